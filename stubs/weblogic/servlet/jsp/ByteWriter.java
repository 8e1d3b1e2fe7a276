// Stand-in for the application server's class: the page's writer, which takes each block as bytes and as text.
package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter {

	void setInitCharacterEncoding(String encoding, boolean encodedBytesOk);

	void write(byte[] bytes, String text) throws IOException;
}
