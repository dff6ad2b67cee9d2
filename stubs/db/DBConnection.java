// Stand-in for the host framework's DBConnection, over a real JDBC database (H2 here).
package db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Runs SQL over one JDBC connection; createTable adds an auto-increment id key and optional owner
 * reference, rethrowing SQL failures unchecked.
 */
public class DBConnection
{
  private final Connection m_connection;

  public DBConnection(String jdbc_url) throws SQLException
  {
    m_connection = DriverManager.getConnection(jdbc_url);
  }

  public void createManyTable(String one_table, String many_table, String columns, String owners_table, boolean flag)
  {
    createTable(many_table, false, one_table + "_id INT REFERENCES " + one_table + "," + columns, owners_table, flag);
  }

  public void createTable(String table, boolean flag_1, String columns, String owners_table, boolean flag_2)
  {
    try
    {
      execute("CREATE TABLE " + table + "(id INT AUTO_INCREMENT PRIMARY KEY," + columns + (owners_table == null ? "" : "," + owners_table + "_id INT REFERENCES " + owners_table) + ")");
    }
    catch (SQLException e)
    {
      throw new RuntimeException(e);
    }
  }

  public ResultSet execute(String sql, Object... values) throws SQLException
  {
    PreparedStatement statement = m_connection.prepareStatement(sql);
    for (int i = 0; i < values.length; i++)
      statement.setObject(i + 1, values[i]);
    return statement.execute() ? statement.getResultSet() : null;
  }
}
