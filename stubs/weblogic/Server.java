// Stand-in for the application server: serves the compiled page from Jetty.
package weblogic;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.eclipse.jetty.servlet.ServletContextHandler;

import weblogic.servlet.jsp.StaleChecker;
import jsp_servlet._oracle._bi._presentation._diagnostics._taskflow.__bi_45_soap_45_connection_45_basic_45_test_jspx;

public final class Server {

	public static final String PAGE = "/oracle/bi/presentation/diagnostics/taskflow/bi-soap-connection-basic-test.jspx";

	private Server() {
	}

	public static org.eclipse.jetty.server.Server start(int port, String webRoot) throws Exception {
		org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		ServletContextHandler context = new StaleCheckingContextHandler();
		context.setResourceBase(webRoot);
		context.addServlet(__bi_45_soap_45_connection_45_basic_45_test_jspx.class, PAGE);
		server.setHandler(context);
		server.start();
		return server;
	}

	// A context that tells a page whether its source under the web root has changed since it was compiled.
	static final class StaleCheckingContextHandler extends ServletContextHandler {

		StaleCheckingContextHandler() {
			super(SESSIONS);
			_scontext = new StaleCheckingContext();
		}

		final class StaleCheckingContext extends Context implements StaleChecker {

			@Override
			public boolean isResourceStale(String resource, long timestamp, String release, String timeZone) {
				String source = getRealPath(resource);
				long modified = source == null ? 0 : new File(source).lastModified();
				return modified != 0 && modified != timestamp;
			}
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7001;
		String webRoot = args.length > 1 ? args[1] : ".";
		start(port, webRoot).join();
	}
}
