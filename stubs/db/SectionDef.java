// Stand-in for the host framework's SectionDef.
package db;

public class SectionDef
{
  public enum Type { SEPARATOR_ROWS }

  final String  m_column;
  final OrderBy m_order_by;

  public SectionDef(String column, Type type, OrderBy order_by)
  {
    m_column = column;
    m_order_by = order_by;
  }
}
