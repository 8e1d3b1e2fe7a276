// Stand-in for the application server's class: the context that tells whether a page's source has changed.
package weblogic.servlet.jsp;

public interface StaleChecker {

	boolean isResourceStale(String resource, long timestamp, String release, String timeZone);
}
