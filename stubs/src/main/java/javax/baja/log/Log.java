/* Stand-in for the host framework: only what the project calls. */
package javax.baja.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A named log; levels 0 trace, 1 message, 2 warning, 3 error. Warnings and errors print by default. */
public class Log
{
  public static final int TRACE = 0;
  public static final int MESSAGE = 1;
  public static final int WARNING = 2;
  public static final int ERROR = 3;

  public static Log getLog(String name) { return LOGS.computeIfAbsent(name, Log::new); }

  public static void deleteLog(String name) { LOGS.remove(name); }

  private Log(String name) { this.name = name; }

  public String getLogName() { return name; }
  public void setSeverity(int severity) { this.severity = severity; }
  public int getSeverity() { return severity; }

  public boolean isLoggable(int level) { return level >= severity; }
  public boolean isTraceOn() { return isLoggable(TRACE); }

  public void trace(String msg) { log(TRACE, msg, null); }
  public void message(String msg) { log(MESSAGE, msg, null); }
  public void warning(String msg) { log(WARNING, msg, null); }
  public void error(String msg) { log(ERROR, msg, null); }
  public void error(String msg, Throwable t) { log(ERROR, msg, t); }
  public void warning(String msg, Throwable t) { log(WARNING, msg, t); }

  public void log(int level, String msg) { log(level, msg, null); }

  public void log(int level, String msg, Throwable t)
  {
    if (!isLoggable(level)) return;
    String[] names = { "TRACE", "MESSAGE", "WARNING", "ERROR" };
    System.err.println(names[Math.max(0, Math.min(3, level))] + " [" + name + "] " + msg + (t == null ? "" : " " + t));
  }

  private final String name;
  private volatile int severity = WARNING;
  private static final Map<String, Log> LOGS = new ConcurrentHashMap<>();
}
