// Stand-in for the host framework's Site.
package db;

public class Site
{
}
