/* Stand-in for the host framework: only what the project calls. */
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

/** The log of a job: its messages in order. */
public class JobLog
{
  public synchronized void message(String msg) { items.add("message: " + msg); }
  public synchronized void failed(String msg) { items.add("failed: " + msg); }
  public synchronized String[] getItems() { return items.toArray(new String[0]); }

  private final List<String> items = new ArrayList<>();
}
