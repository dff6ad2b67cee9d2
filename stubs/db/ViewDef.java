// Stand-in for the host framework's ViewDef; the form settings draw no form and are not kept.
package db;

import db.column.ColumnBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds name, table columns, default order, section and name-keyed column objects that View reads
 * directly.
 */
public class ViewDef
{
  String[]                      m_column_names_table;
  final Map<String, ColumnBase> m_columns = new HashMap<>();
  String                        m_default_order_by;
  final String                  m_name;
  SectionDef                    m_section_def;

  public ViewDef(String name)
  {
    m_name = name;
  }

  public void setColumn(ColumnBase column)
  {
    m_columns.put(column.getName(), column);
  }

  public void setColumnNamesForm(String[] column_names)
  {
  }

  public void setColumnNamesTable(String[] column_names)
  {
    m_column_names_table = column_names;
  }

  public void setDefaultOrderBy(String column)
  {
    m_default_order_by = column;
  }

  public void setRecordName(String record_name)
  {
  }

  public void setSectionDef(SectionDef section_def)
  {
    m_section_def = section_def;
  }
}
