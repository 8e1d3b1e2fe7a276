// Stand-in for the application server: serves the compiled page from Jetty.
package weblogic;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.eclipse.jetty.servlet.ServletContextHandler;

import jsp_servlet._oracle._bi._presentation._diagnostics._taskflow.__bi_45_soap_45_connection_45_basic_45_test_jspx;

public final class Server {

	public static final String PAGE = "/oracle/bi/presentation/diagnostics/taskflow/bi-soap-connection-basic-test.jspx";

	private Server() {
	}

	public static org.eclipse.jetty.server.Server start(int port, String webRoot) throws Exception {
		org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setResourceBase(webRoot);
		context.addServlet(__bi_45_soap_45_connection_45_basic_45_test_jspx.class, PAGE);
		server.setHandler(context);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 7001;
		String webRoot = args.length > 1 ? args[1] : ".";
		start(port, webRoot).join();
	}
}
