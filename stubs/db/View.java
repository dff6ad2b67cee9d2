// Stand-in for the host framework's View: it lists a view's rows as an HTML table and draws no form.
package db;

import db.column.ColumnBase;

import java.io.IOException;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * write selects every row of the view's table, sorted by section column first, adds a header row
 * whenever that value changes, and renders listed columns through their ColumnBase.
 */
public class View
{
  private final DBConnection m_db;
  private final Request      m_request;
  private ResultSet          m_rs;
  private final ViewDef      m_view_def;

  public View(ViewDef view_def, DBConnection db, Request request)
  {
    m_view_def = view_def;
    m_db = db;
    m_request = request;
  }

  public View data()
  {
    return this;
  }

  public String getString(String column)
  {
    try
    {
      String value = m_rs.getString(column);
      return value == null ? "" : value;
    }
    catch (SQLException e)
    {
      throw new RuntimeException(e);
    }
  }

  public void write() throws IOException, SQLException
  {
    Writer writer = m_request.writer;
    SectionDef section_def = m_view_def.m_section_def;
    m_rs = m_db.execute("SELECT * FROM " + m_view_def.m_name + " ORDER BY " + (section_def == null ? "" : section_def.m_order_by.m_column + ",") + m_view_def.m_default_order_by);
    String section = null;
    writer.write("<table>");
    while (m_rs.next())
    {
      if (section_def != null && !getString(section_def.m_column).equals(section))
      {
        section = getString(section_def.m_column);
        writer.write("<tr><th>" + ColumnBase.escape(section) + "</th></tr>");
      }
      writer.write("<tr>");
      for (String column : m_view_def.m_column_names_table)
      {
        writer.write("<td>");
        writeColumnHTML(column);
        writer.write("</td>");
      }
      writer.write("</tr>");
    }
    writer.write("</table>");
  }

  public void writeColumnHTML(String column) throws IOException
  {
    m_view_def.m_columns.getOrDefault(column, new ColumnBase(column)).writeValue(this, null, m_request);
  }
}
