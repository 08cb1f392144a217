/* Stand-in for the host framework: only what the project calls. */
package javax.baja.spy;

import java.io.PrintWriter;
import java.io.Writer;

/** Writes a component's diagnostic page, here as plain text lines. */
public class SpyWriter extends PrintWriter
{
  public SpyWriter(Writer out) { super(out, true); }

  public void startProps() { }
  public void endProps() { println(); }
  public void trTitle(Object title, int span) { println("== " + title); }
  public void prop(Object name, Object value) { println(name + ": " + value); }
}
