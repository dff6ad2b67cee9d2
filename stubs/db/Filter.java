// Stand-in for the host framework's Filter.
package db;

import java.sql.ResultSet;

public interface Filter
{
  boolean accept(ResultSet rs, Request request);
}
