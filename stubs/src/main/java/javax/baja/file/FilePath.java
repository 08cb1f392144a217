/* Stand-in for the host framework: only what the project calls. */
package javax.baja.file;

import java.io.File;

/** A path in the local file system. */
public class FilePath
{
  public FilePath(String path) { this.path = path; }

  /** The path of the named child. */
  public FilePath merge(String name) { return new FilePath(new File(path, name).getPath()); }

  File toFile() { return new File(path); }

  public String toString() { return path; }

  private final String path;
}
