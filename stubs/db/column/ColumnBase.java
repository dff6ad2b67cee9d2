// Stand-in for the host framework's ColumnBase; its form setters draw no form and keep nothing.
package db.column;

import db.Request;
import db.SelectRenderer;
import db.View;

import java.io.IOException;
import java.util.Map;

/**
 * Writes the current row's named value HTML-escaped, null as empty; escaping ampersand first keeps
 * entities intact.
 */
public class ColumnBase
{
  private final String m_name;

  public ColumnBase(String name)
  {
    m_name = name;
  }

  public static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }

  public String getName()
  {
    return m_name;
  }

  public ColumnBase setDefaultToSessionAttribute()
  {
    return this;
  }

  public ColumnBase setDefaultToUserId()
  {
    return this;
  }

  public ColumnBase setInputRenderer(SelectRenderer input_renderer)
  {
    return this;
  }

  public ColumnBase setPostText(String post_text)
  {
    return this;
  }

  public boolean writeValue(View view, Map<String, Object> data, Request request) throws IOException
  {
    request.writer.write(escape(view.data().getString(m_name)));
    return true;
  }
}
