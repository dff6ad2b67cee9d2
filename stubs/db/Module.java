// Stand-in for the host framework's Module.
package db;

public abstract class Module
{
  public abstract void init(Site site, DBConnection db);

  public abstract ViewDef newViewDef(String name, Site site);
}
