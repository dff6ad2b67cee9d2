// Stand-in for the host framework's Request.
package db;

import java.io.Writer;

public class Request
{
  public final Writer writer;

  public Request(Writer writer)
  {
    this.writer = writer;
  }
}
