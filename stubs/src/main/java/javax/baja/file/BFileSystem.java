/* Stand-in for the host framework: only what the project calls. */
package javax.baja.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The local file system. */
public class BFileSystem extends BObject
{
  public static final BFileSystem INSTANCE = new BFileSystem();

  /** The file at the path, or null if there is none. */
  public BIFile findFile(FilePath path) { return path.toFile().exists() ? new BDataFile(path.toFile()) : null; }

  public void delete(FilePath path) throws IOException { Files.delete(path.toFile().toPath()); }

  /** Makes a new empty file (and its missing directories); fails if the file exists. */
  public BIFile makeFile(FilePath path) throws IOException
  {
    File f = path.toFile();
    if (f.getParentFile() != null) Files.createDirectories(f.getParentFile().toPath());
    Files.createFile(f.toPath());
    return new BDataFile(f);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFileSystem.class);
}
