package todos;

import db.DBConnection;
import db.Request;
import db.Site;
import db.View;

import java.io.PrintWriter;

public class Example
{
  // Does the host's part: each argument "task;notes;project;priority" becomes a task, then the list is printed.
  public static void main(String[] args) throws Exception
  {
    DBConnection db = new DBConnection("jdbc:h2:mem:todos");
    Site site = new Site();
    ToDos todos = new ToDos().setGroupByProject(true).setPrioritize(true);
    todos.init(site, db);
    for (String arg : args)
      db.execute("INSERT INTO todos(task,notes,project,priority) VALUES(?,?,?,?)", (Object[]) arg.split(";", -1));
    PrintWriter writer = new PrintWriter(System.out);
    new View(todos.newViewDef("todos", site), db, new Request(writer)).write();
    writer.flush();
  }
}
