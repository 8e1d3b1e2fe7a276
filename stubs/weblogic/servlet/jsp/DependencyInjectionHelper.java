// Stand-in for the application server's class: runs a tag's @PreDestroy methods when the page releases it.
package weblogic.servlet.jsp;

import java.lang.reflect.Method;

import javax.annotation.PreDestroy;
import javax.servlet.jsp.PageContext;

public final class DependencyInjectionHelper {

	public static void preDestroy(PageContext pageContext, Object tag) {
		for (Method method : tag.getClass().getMethods()) {
			if (method.isAnnotationPresent(PreDestroy.class)) {
				try {
					method.invoke(tag);
				} catch (Exception e) {
					pageContext.getServletContext().log("@PreDestroy " + method + " failed", e);
				}
			}
		}
	}
}
