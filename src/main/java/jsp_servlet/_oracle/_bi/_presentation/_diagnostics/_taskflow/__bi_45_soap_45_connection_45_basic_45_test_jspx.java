/*
 * Serves one fixed page of view markup as UTF-8 text. The page is a vertical panel with a row
 * holding a connection-name input and two buttons bound to diagnostic actions, followed by an ECID
 * input and two output fields. Each markup block is kept as a string constant and as bytes encoded
 * once when the class loads, and the request handler writes these pairs in nesting order so that
 * every opened tag is closed. _isStale asks the servlet context's staleness checker whether the
 * page source has changed. On a failure, the handler unwinds body writers, releases tags and
 * passes the error to the page context.
 */
package jsp_servlet._oracle._bi._presentation._diagnostics._taskflow;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

public final class __bi_45_soap_45_connection_45_basic_45_test_jspx extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Walks from the given tag up through its parents and runs pre-destroy cleanup on each one.
	 * Tag instances also get release(), and its exceptions are swallowed so that one failing tag
	 * does not stop the rest of the walk. A null start does nothing.
	 */
	private static void _releaseTags(
			javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag t) {

		Object current = t;
		while (current != null) {
			weblogic.servlet.jsp.DependencyInjectionHelper
					.preDestroy(pageContext, current);
			if (current instanceof javax.servlet.jsp.tagext.Tag) {
				final javax.servlet.jsp.tagext.Tag tag = (javax.servlet.jsp.tagext.Tag) current;
				// The parent is read before release so the walk can still move upward even if
				// release resets the tag's state.
				current = ((javax.servlet.jsp.tagext.Tag) current).getParent();
				try {
					tag.release();
				} catch (Exception e) {
				}
			} else {
				// Any handler that is not a Tag is cast to SimpleTag and only climbs to its
				// parent, with no release step.
				current = ((javax.servlet.jsp.tagext.SimpleTag) current)
						.getParent();
			}
		}

	}

	public boolean _isStale() {
		// The cast requires the servlet context to implement StaleChecker, otherwise a
		// ClassCastException is thrown here.
		final boolean _stale = _staticIsStale((weblogic.servlet.jsp.StaleChecker) getServletConfig()
				.getServletContext());
		return _stale;

	}

	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalenessChecker) {
		// Passes the page path, a recorded timestamp, a version and a time zone to the checker,
		// and reports stale only when the checker says so.
		if (stalenessChecker
				.isResourceStale(
						"/oracle/bi/presentation/diagnostics/taskflow/bi-soap-connection-basic-test.jspx",
						1299653044000L, "10.3.6.0", "PST8PDT")) {
			return true;
		}

		return false;

	}

	/**
	 * _getBytes clears this flag when the encoding is unsupported, and _jspService hands it to the
	 * writer along with the encoding.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;

	private static final String _WL_ORIGINAL_ENCODING = "UTF-8".intern();

	private static final String _wl_block0 = "<f:view>";
	/**
	 * Returns null and clears the flag instead of throwing, so an unsupported encoding cannot make
	 * class loading fail.
	 */
	private static byte[] _getBytes(String block) {
		try {
			return block.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (java.io.UnsupportedEncodingException u) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	/**
	 * Static initializers run in textual order, so the encoding name and the flag above are set
	 * before this first call.
	 */
	private final static byte[] _wl_block0Bytes = _getBytes(_wl_block0);

	private static final String _wl_block1 = "</f:view>";
	private final static byte[] _wl_block1Bytes = _getBytes(_wl_block1);

	private static final String _wl_block2 = "<af:document title=\"bi-soap-connection-basic-test.jspx\" id=\"d1\">";
	private final static byte[] _wl_block2Bytes = _getBytes(_wl_block2);

	private static final String _wl_block3 = "</af:document>";
	private final static byte[] _wl_block3Bytes = _getBytes(_wl_block3);

	private static final String _wl_block4 = "<af:form id=\"f1\">";
	private final static byte[] _wl_block4Bytes = _getBytes(_wl_block4);

	private static final String _wl_block5 = "</af:form>";
	private final static byte[] _wl_block5Bytes = _getBytes(_wl_block5);

	private static final String _wl_block6 = "<af:panelGroupLayout id=\"pgl1\" layout=\"vertical\">";
	private final static byte[] _wl_block6Bytes = _getBytes(_wl_block6);

	private static final String _wl_block7 = "</af:panelGroupLayout>";
	private final static byte[] _wl_block7Bytes = _getBytes(_wl_block7);

	private static final String _wl_block8 = "<af:panelGroupLayout id=\"pgl2\" layout=\"horizontal\">";
	private final static byte[] _wl_block8Bytes = _getBytes(_wl_block8);

	private static final String _wl_block9 = "<af:inputText label=\"Enter connection name\" id=\"connectionName\" value=\"#{basicDiagnostics.connectionName}\"/>";
	private final static byte[] _wl_block9Bytes = _getBytes(_wl_block9);

	private static final String _wl_block10 = "";
	private final static byte[] _wl_block10Bytes = _getBytes(_wl_block10);

	private static final String _wl_block11 = "<af:commandButton text=\"Diagnose\" id=\"doDiagnosis\" actionListener=\"#{basicDiagnostics.doDiagnosis}\"/>";
	private final static byte[] _wl_block11Bytes = _getBytes(_wl_block11);

	private static final String _wl_block12 = "<af:commandButton text=\"DiagnoseCachedConnection\" id=\"doCachedDiagnosis\" actionListener=\"#{basicDiagnostics.doCachedDiagnosis}\"/>";
	private final static byte[] _wl_block12Bytes = _getBytes(_wl_block12);

	/**
	 * The partialTriggers ids name the doDiagnosis button and the connectionName input written
	 * earlier. If either id is renamed, these lists must be changed too.
	 */
	private static final String _wl_block13 = "<af:inputText label=\"ECID\" id=\"ecid\" value=\"#{basicDiagnostics.ecid}\" partialTriggers=\"doDiagnosis connectionName\" columns=\"400\"/>";
	private final static byte[] _wl_block13Bytes = _getBytes(_wl_block13);

	private static final String _wl_block14 = "<af:outputText id=\"diagnosis\" value=\"#{basicDiagnostics.diagnosis}\" partialTriggers=\"doDiagnosis connectionName\" escape=\"false\"/>";
	private final static byte[] _wl_block14Bytes = _getBytes(_wl_block14);

	private static final String _wl_block15 = "<af:outputText id=\"diagnosticDetail\" value=\"#{basicDiagnostics.diagnosticDetail}\" partialTriggers=\"doDiagnosis connectionName\" escape=\"false\"/>";
	private final static byte[] _wl_block15Bytes = _getBytes(_wl_block15);

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		javax.servlet.jsp.tagext.JspTag _activeTag = null;
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;
		javax.servlet.jsp.JspWriter _originalOut;
		javax.servlet.jsp.PageContext pageContext;
		javax.servlet.http.HttpSession session = null;

		// Arguments: no error page URL, a session is required, an 8192-byte buffer, and autoflush
		// on.
		pageContext = JspFactory.getDefaultFactory().getPageContext(this,
				request, response, (String) null, true, 8192, true);
		response.setHeader("Content-Type", "text/html;charset=UTF-8");
		out = pageContext.getOut();
		// The cast requires the container's JspWriter to be a ByteWriter. That lets each block be
		// written as pre-encoded bytes, with its string as well.
		final weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;
		_bw.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);
		// Kept so the error path can pop nested body writers back to this one.
		_originalOut = out;

		session = request.getSession(true);

		try {
			response.setContentType("text/html;charset=UTF-8");
			_bw.write(_wl_block0Bytes, _wl_block0);

			_bw.write(_wl_block2Bytes, _wl_block2);

			_bw.write(_wl_block4Bytes, _wl_block4);

			_bw.write(_wl_block6Bytes, _wl_block6);

			// Block 8 opens the horizontal row and the first block 7 closes it after the buttons.
			// The second block 7 closes the vertical panel opened by block 6.
			_bw.write(_wl_block8Bytes, _wl_block8);
			_bw.write(_wl_block9Bytes, _wl_block9);
			_bw.write(_wl_block10Bytes, _wl_block10);
			_bw.write(_wl_block11Bytes, _wl_block11);
			_bw.write(_wl_block10Bytes, _wl_block10);
			_bw.write(_wl_block12Bytes, _wl_block12);
			_bw.write(_wl_block10Bytes, _wl_block10);
			_bw.write(_wl_block7Bytes, _wl_block7);

			_bw.write(_wl_block13Bytes, _wl_block13);

			_bw.write(_wl_block10Bytes, _wl_block10);

			_bw.write(_wl_block14Bytes, _wl_block14);

			_bw.write(_wl_block10Bytes, _wl_block10);

			_bw.write(_wl_block15Bytes, _wl_block15);

			_bw.write(_wl_block10Bytes, _wl_block10);

			_bw.write(_wl_block7Bytes, _wl_block7);

			// Form, document and view close in the reverse of the order they were opened.
			_bw.write(_wl_block5Bytes, _wl_block5);

			_bw.write(_wl_block3Bytes, _wl_block3);

			_bw.write(_wl_block1Bytes, _wl_block1);

		} catch (Throwable __ee) {
			// SkipPageException means the page stops quietly, so it gets no cleanup and no error
			// handling.
			if (!(__ee instanceof javax.servlet.jsp.SkipPageException)) {
				// Pops body writers until out is the original writer again, so the error goes to
				// the page's own output.
				while (out != null && out != _originalOut)
					out = pageContext.popBody();
				_releaseTags(pageContext, _activeTag);
				pageContext.handlePageException(__ee);
			}
		}

	}
}
