package todos;

import static org.junit.Assert.*;

import db.DBConnection;
import db.Request;
import db.View;
import java.io.StringWriter;
import java.sql.SQLException;
import org.junit.Test;

public class ToDosTest
{
  @Test
  public void initMakesTableFromOptions() throws Exception
  {
    DBConnection db = new DBConnection("jdbc:h2:mem:init");
    db.execute("CREATE TABLE people(id INT PRIMARY KEY);INSERT INTO people VALUES(1);CREATE TABLE lists(id INT PRIMARY KEY)");
    new ToDos().setAssignTasks(true).setGroupByProject(true).setPrioritize(true).setOwnersTable("people").init(null, db);
    // The insert names every column the options should add, so it fails unless init made them all.
    // Dropping the table lets the second init create it again.
    db.execute("INSERT INTO todos(task,notes,assigned_to,project,priority,people_id) VALUES('t','n',1,'p','1',1);DROP TABLE todos");
    new ToDos().setOneTable("lists").init(null, db);
    // The lists table is empty, so a lists_id of 7 is expected to break the reference.
    assertThrows(SQLException.class, () -> db.execute("INSERT INTO todos(task,lists_id) VALUES('t',7)"));
  }

  @Test
  public void listSortsByProjectThenPriority() throws Exception
  {
    DBConnection db = new DBConnection("jdbc:h2:mem:list");
    ToDos todos = new ToDos().setGroupByProject(true).setPrioritize(true);
    todos.init(null, db);
    db.execute("INSERT INTO todos(task,notes,project,priority) VALUES('m&','','p2','3'),('a','n<','p1','2'),('z',NULL,'p1','1')");
    StringWriter out = new StringWriter();
    new View(todos.newViewDef("todos", null), db, new Request(out)).write();
    // p1 comes before p2, and within p1 priority '1' puts z before a. Only a has notes, shown in
    // an inner div. Div attributes are stripped, so the check covers structure and escaping only.
    assertEquals("<table><tr><th>p1</th></tr><tr><td>z</td></tr><tr><td><div>a<div>n&lt;</div></div></td></tr><tr><th>p2</th></tr><tr><td>m&amp;</td></tr></table>", out.toString().replaceAll("<div [^>]*>", "<div>"));
    assertNull(todos.newViewDef("other", null));
  }
}
