// Stand-in for the application server's class: the base of a compiled page, and the JspFactory it asks for.
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.springframework.mock.web.MockJspWriter;
import org.springframework.mock.web.MockPageContext;

public abstract class JspBase extends HttpServlet implements HttpJspPage {

	static {
		JspFactory.setDefaultFactory(new JspFactory() {
			@Override
			public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
					String errorPageURL, boolean needsSession, int buffer, boolean autoflush) {
				ServletContext context = servlet.getServletConfig().getServletContext();
				PageWriter out = new PageWriter((HttpServletResponse) response);
				return new MockPageContext(context, (HttpServletRequest) request, (HttpServletResponse) response,
						servlet.getServletConfig()) {
					@Override
					public JspWriter getOut() {
						return out;
					}
				};
			}

			// This stub throws UnsupportedOperationException here, whereas a container's
			// JspFactory releases the page context for reuse. getEngineInfo and
			// getJspApplicationContext below also throw instead of returning a value.
			@Override
			public void releasePageContext(PageContext pageContext) {
				throw new UnsupportedOperationException();
			}

			@Override
			public JspEngineInfo getEngineInfo() {
				throw new UnsupportedOperationException();
			}

			@Override
			public JspApplicationContext getJspApplicationContext(ServletContext context) {
				throw new UnsupportedOperationException();
			}
		});
	}

	@Override
	public void init() throws ServletException {
		jspInit();
	}

	@Override
	public void destroy() {
		jspDestroy();
	}

	@Override
	public void jspInit() {
	}

	@Override
	public void jspDestroy() {
	}

	@Override
	public void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		if (this instanceof StaleIndicator && ((StaleIndicator) this)._isStale()) {
			getServletContext().log(getClass().getName() + " is older than its source; serving the compiled page");
		}
		_jspService(request, response);
	}

	private static final class PageWriter extends MockJspWriter implements ByteWriter {

		private final HttpServletResponse response;

		PageWriter(HttpServletResponse response) {
			super(response);
			this.response = response;
		}

		@Override
		public void setInitCharacterEncoding(String encoding, boolean encodedBytesOk) {
			response.setCharacterEncoding(encoding);
		}

		@Override
		public void write(byte[] bytes, String text) throws IOException {
			write(text);
		}
	}
}
