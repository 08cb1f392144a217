/* Stand-in for the host framework: only what the project calls. */
package javax.baja.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A file on the local disk, as a "file:" ord resolves it. */
public class BDataFile extends BObject implements BIFile
{
  public BDataFile(File file) { this.file = file; }

  public String getFileName() { return file.getName(); }

  public InputStream getInputStream() throws IOException { return new FileInputStream(file); }

  public OutputStream getOutputStream() throws IOException { return new FileOutputStream(file); }

  public String toString() { return file.getPath(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDataFile.class);

  private final File file;
}
