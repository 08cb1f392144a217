/* Stand-in for the host framework: only what the project calls. */
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.baja.sys.BInterface;

/** A file of a file space. */
public interface BIFile extends BInterface
{
  String getFileName();

  InputStream getInputStream() throws IOException;

  OutputStream getOutputStream() throws IOException;
}
