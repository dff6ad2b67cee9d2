// Stand-in for the host framework's OrderBy.
package db;

public class OrderBy
{
  final String m_column;

  public OrderBy(String column)
  {
    m_column = column;
  }
}
