// Stand-in for the host framework's SelectRenderer; it draws forms only, so it keeps nothing.
package db;

public class SelectRenderer
{
  public SelectRenderer(String[] options)
  {
  }
}
