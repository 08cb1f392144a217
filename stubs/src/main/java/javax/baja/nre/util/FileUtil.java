/* Stand-in for the host framework: only what the project calls. */
package javax.baja.nre.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil
{
  /** Copies everything from in to out. */
  public static void pipe(InputStream in, OutputStream out) throws IOException
  {
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) >= 0; ) out.write(buf, 0, n);
  }

  private FileUtil() {}
}
