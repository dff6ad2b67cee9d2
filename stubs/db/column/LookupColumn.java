// Stand-in for the host framework's LookupColumn.
package db.column;

import db.Filter;

public class LookupColumn extends ColumnBase
{
  public LookupColumn(String column, String one_table, String one_columns)
  {
    super(column);
  }

  public LookupColumn setFilter(Filter filter)
  {
    return this;
  }
}
