package todos;

import db.DBConnection;
import db.Filter;
import db.Module;
import db.OrderBy;
import db.Request;
import db.SectionDef;
import db.SelectRenderer;
import db.Site;
import db.View;
import db.ViewDef;
import db.column.Column;
import db.column.LookupColumn;

import java.io.IOException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Map;

public class ToDos extends Module implements Filter
{
  private boolean m_assign_tasks;
  private boolean m_group_by_project;
  private String  m_one_table;
  private String  m_owners_table;
  private boolean m_prioritize;

  /**
   * As the row filter for the assigned_to lookup, this accepts every row, so all people are
   * offered.
   */
  @Override
  public boolean accept(ResultSet rs, Request request)
  {
    return true;
  }

  @Override
  public void init(Site site, DBConnection db)
  {
    // With assigning and priorities enabled this builds "task VARCHAR(60),notes
    // VARCHAR,assigned_to INT,priority VARCHAR".
    StringBuilder columns  = new StringBuilder("task VARCHAR(60),notes VARCHAR");

    if (m_assign_tasks)
      columns.append(",assigned_to INT");
    if (m_group_by_project)
      columns.append(",project VARCHAR(30)");
    if (m_prioritize)
      columns.append(",priority VARCHAR");

    if (m_one_table != null)
      db.createManyTable(m_one_table, "todos", columns.toString(), m_owners_table, false);

    else
    {
      db.createTable("todos", true, columns.toString(), m_owners_table, false);
    }
  }


  @Override
  public ViewDef newViewDef(String name, Site site)
  {
    if (name.equals("todos"))
    {
      ViewDef view_def = new ViewDef(name);
      view_def.setDefaultOrderBy("task");
      view_def.setRecordName("Task");

      ArrayList<String> column_names_form = new ArrayList<String>();
      column_names_form.add("task");
      column_names_form.add("notes");

      if (m_group_by_project)
      {
        column_names_form.add("project");
        view_def.setColumn(new Column("project").setPostText("(optional)"));
        // Groups listed tasks under separator rows, one per distinct project value.
        view_def.setSectionDef(new SectionDef("project", SectionDef.Type.SEPARATOR_ROWS, new OrderBy("project")));
      }

      if (m_prioritize)
      {
        // Overrides the task ordering; the digit prefixes make "1 - high" sort before "3 - low".
        view_def.setDefaultOrderBy("priority");

        column_names_form.add("priority");
        view_def.setColumn(new Column("priority").setInputRenderer(new SelectRenderer(new String[] {"1 - high", "2 - medium", "3 - low"})));
      }

      if (m_assign_tasks)
      {
        column_names_form.add("assigned_to");
        // New tasks default to the current user as assignee, chosen from people by first and last
        // name.
        view_def.setColumn(new LookupColumn("assigned_to", "people", "first,last").setFilter(this).setDefaultToUserId());
      }

      if (m_one_table != null)
      {
        // For a one-table name "teams" this adds a hidden "teams_id" column filled from the
        // session attribute.
        column_names_form.add(m_one_table + "_id");
        view_def.setColumn(((Column) new Column(m_one_table + "_id").setDefaultToSessionAttribute()).setIsHidden(true));
      }

      view_def.setColumnNamesForm(column_names_form.toArray(new String[column_names_form.size()]));
      // Only the task is listed; its notes appear through the custom writer below.
      view_def.setColumnNamesTable(new String[] {"task"});

      // task column shows its notes in a slide-out panel on mouse over
      view_def.setColumn(new Column("task")
      {
        @Override
        public boolean writeValue(View view, Map<String, Object> data, Request request) throws IOException
        {
          String notes = view.data().getString("notes");
          // On the first hover, the script wraps the hidden notes div in a slide effect and adds a
          // mouseout handler that slides it away unless the pointer moves into a child. Every
          // hover then slides the notes in.
          if (notes.length() > 0)
            request.writer.write("<div onmouseover=\"if(!this.f){var e=$(this.lastChild);this.f=new Fx.Slide(e,{link:'cancel'});this.f.hide();e.setStyle('display','');$(this).addEvent('mouseout',function(e){if(!this.isAncestor(e.relatedTarget))this.f.slideOut()}.bind(this))}this.f.slideIn()\">");

          // The task text is escaped before writing; the notes are written through the view's own
          // column rendering.
          request.writer.write(escapeHTML(view.data().getString("task")));

          if (notes.length() > 0)
          {
            request.writer.write("<div style=\"background-color:white;padding:5px;font-size:smaller;display:none\">");
            view.writeColumnHTML("notes");
            request.writer.write("</div></div>");
          }

          // Returning true reports that this column wrote its own value.
          return true;
        }
      });

      return view_def;
    }

    return null;
  }


  /**
   * Escapes the five HTML-special characters, so "a<b" becomes "a&lt;b".
   */
  private static String escapeHTML(String s)
  {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }


  /**
   * Each setter returns this so options can be chained before init is called.
   */
  public ToDos setAssignTasks(boolean assign_tasks)
  {
    m_assign_tasks = assign_tasks;
    return this;
  }


  public ToDos setGroupByProject(boolean group_by_project)
  {
    m_group_by_project = group_by_project;
    return this;
  }


  public ToDos setOneTable(String one_table)
  {
    m_one_table = one_table;
    return this;
  }


  public ToDos setOwnersTable(String owners_table)
  {
    m_owners_table = owners_table;
    return this;
  }


  public ToDos setPrioritize(boolean prioritize)
  {
    m_prioritize = prioritize;
    return this;
  }
}
