// Stand-in for the host framework's Column.
package db.column;

public class Column extends ColumnBase
{
  public Column(String name)
  {
    super(name);
  }

  public Column setIsHidden(boolean is_hidden)
  {
    return this;
  }
}
