/* Stand-in for the host framework: only what the project calls. */
package javax.baja.file;

import java.io.File;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A directory on the local disk, as a "file:" ord resolves it. */
public class BDirectory extends BObject
{
  public BDirectory(File dir) { this.dir = dir; }

  public FilePath getFilePath() { return new FilePath(dir.getPath()); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDirectory.class);

  private final File dir;
}
