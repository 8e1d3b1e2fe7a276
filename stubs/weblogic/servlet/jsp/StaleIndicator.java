// Stand-in for the application server's class: a page that can tell whether it is older than its source.
package weblogic.servlet.jsp;

public interface StaleIndicator {

	boolean _isStale();
}
