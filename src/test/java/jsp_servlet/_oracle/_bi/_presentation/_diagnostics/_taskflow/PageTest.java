/*
 * Tests the compiled diagnostics page inside the Jetty-backed weblogic.Server stub, with a new
 * empty temporary web root for each test. One test fetches the page over HTTP and checks the
 * status, content type, session cookie and markup. Another calls _jspService directly with proxy
 * request and response objects to see how a writer failure reaches the caller. The last drives
 * _isStale by creating the page's source file under the web root and changing its modification
 * time.
 */
package jsp_servlet._oracle._bi._presentation._diagnostics._taskflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PageTest {

	private org.eclipse.jetty.server.Server server;

	private File webRoot;

	@Before
	public void start() throws Exception {
		webRoot = Files.createTempDirectory("webroot").toFile();
		// Port 0 lets the system pick a free port, which servesThePage reads back from the
		// connector. The web root starts empty, so the page's source file does not exist yet.
		server = weblogic.Server.start(0, webRoot.getPath());
	}

	@After
	public void stop() throws Exception {
		server.stop();
	}

	private __bi_45_soap_45_connection_45_basic_45_test_jspx page() throws Exception {
		// Server.start registers only this page class, so the first servlet holder is that page.
		// This is the instance that serves requests and that the tests ask about staleness.
		return (__bi_45_soap_45_connection_45_basic_45_test_jspx) ((ServletContextHandler) server.getHandler())
				.getServletHandler().getServlets()[0].getServlet();
	}

	@Test
	public void servesThePage() throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + weblogic.Server.PAGE)
				.openConnection();
		assertEquals(200, connection.getResponseCode());
		assertTrue("text/html;charset=UTF-8".equalsIgnoreCase(connection.getContentType()));
		assertTrue(connection.getHeaderField("Set-Cookie").startsWith("JSESSIONID="));
		String body;
		try (InputStream in = connection.getInputStream()) {
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(body.startsWith("<f:view><af:document title=\"bi-soap-connection-basic-test.jspx\" id=\"d1\"><af:form id=\"f1\">"));
		assertTrue(body.contains("<af:commandButton text=\"Diagnose\" id=\"doDiagnosis\" actionListener=\"#{basicDiagnostics.doDiagnosis}\"/>"));
		assertTrue(body.endsWith("</af:form></af:document></f:view>"));
	}

	@Test
	public void aFailureWhileWritingReachesTheCaller() throws Exception {
		IOException failure = new IOException("writer broken");
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> null);
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletResponse.class }, (proxy, method, args) -> {
					if (method.getName().equals("getWriter")) {
						throw failure;
					}
					return null;
				});
		try {
			page()._jspService(request, response);
			fail();
		} catch (ServletException e) {
			// assertSame requires the page to wrap the very IOException thrown by getWriter, not a
			// new exception that only carries the same message.
			assertSame(failure, e.getRootCause());
		}
	}

	@Test
	public void isStaleOnlyOnceItsSourceChanges() throws Exception {
		// No source file exists yet, so its lastModified is 0, which the checker treats as not
		// stale.
		assertFalse(page()._isStale());
		File source = new File(webRoot, weblogic.Server.PAGE);
		source.getParentFile().mkdirs();
		source.createNewFile();
		source.setLastModified(1299653044000L);
		// The page is not stale at 1299653044000, so this time must equal the timestamp the page
		// passes. The checker reports stale only for a nonzero time that differs from that
		// timestamp.
		assertFalse(page()._isStale());
		// One second later the two times differ, so the page becomes stale.
		source.setLastModified(1299653045000L);
		assertTrue(page()._isStale());
	}
}
