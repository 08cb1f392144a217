/* Stand-in for the host framework: only what the project calls. */
package javax.baja.naming;

import java.util.ArrayList;
import java.util.List;
import javax.baja.collection.BITable;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An object resolution descriptor: queries joined by "|". Schemes: station:, local:, slot:,
 * h: (handle), alarm: (the alarm database) and bql:select * from module:Type (or
 * bql:select * order by a field, over a table such as the alarm database).
 */
public final class BOrd extends BSimple
{
  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;

  public static BOrd make(String s) { return s == null || s.isEmpty() || s.equals("null") ? NULL : new BOrd(s); }

  public static BOrd make(BOrd base, String child) { return make(base.isNull() ? child : base.ord + "|" + child); }

  public static BOrd make(String base, String child) { return make(make(base), child); }

  private BOrd(String ord) { this.ord = ord; }

  public boolean isNull() { return this == NULL || ord.equals("null"); }

  public OrdTarget resolve() { return resolve(null, null); }

  public OrdTarget resolve(BObject base) { return resolve(base, null); }

  public OrdTarget resolve(BObject base, Context cx)
  {
    if (isNull()) throw new UnresolvedException(ord);
    BObject cur = base == null ? Sys.getStation() : base;
    for (String q : ord.split("\\|"))
    {
      q = q.trim();
      int colon = q.indexOf(':');
      String scheme = colon < 0 ? "slot" : q.substring(0, colon);
      String body = colon < 0 ? q : q.substring(colon + 1);
      cur = resolveQuery(cur, scheme, body);
      if (cur == null) throw new UnresolvedException(ord);
    }
    return new OrdTarget(cur);
  }

  public BObject get() { return resolve().get(); }

  public BObject get(BObject base) { return resolve(base).get(); }

  public BObject get(BObject base, Context cx) { return resolve(base, cx).get(); }

  private static BObject resolveQuery(BObject cur, String scheme, String body)
  {
    switch (scheme)
    {
      case "station":
      case "local":
        return Sys.getStation();
      case "fox":
      case "foxs":
        // the workbench's session to the station: here both run in one process
        return Sys.getStation();
      case "h":
        return handle(body);
      case "slot":
        return slot(cur, body);
      case "bql":
        return bql(cur, body);
      case "file":
        java.io.File f = body.startsWith("^") ? new java.io.File(Sys.getStationHome(), body.substring(1)) : new java.io.File(body);
        return f.isDirectory() ? new javax.baja.file.BDirectory(f) : new javax.baja.file.BDataFile(f);
      case "alarm":
        return ((javax.baja.alarm.BAlarmService)Sys.getService(javax.baja.alarm.BAlarmService.TYPE)).getAlarmDb();
      default:
        throw new UnresolvedException(scheme + ":" + body);
    }
  }

  private static BObject handle(String h)
  {
    BStation st = Sys.getStation();
    return st == null ? null : st.getComponentSpace().findByHandle(h);
  }

  private static BObject slot(BObject cur, String path)
  {
    BObject o = cur;
    if (path.startsWith("/"))
    {
      o = Sys.getStation();
      if (cur instanceof BComplex)
      {
        BComplex c = (BComplex)cur;
        while (c.getParent() != null) c = c.getParent();
        o = c;
      }
    }
    for (String name : path.split("/"))
    {
      if (name.isEmpty() || name.equals(".")) continue;
      if (!(o instanceof BComplex)) return null;
      if (name.equals("..")) { o = ((BComplex)o).getParent(); continue; }
      BValue v = ((BComplex)o).get(name);
      if (v == null) v = ((BComplex)o).get(SlotPath.unescape(name));
      if (v == null) return null;
      o = v;
    }
    return o;
  }

  /** "select * from module:Type": every component of that type below the current one. */
  private static BObject bql(BObject cur, String query)
  {
    String q = query.trim();
    int from = q.toLowerCase().indexOf(" from ");
    if (from < 0 && cur instanceof BITable) return tableQuery((BITable<?>)cur, q);
    if (!q.toLowerCase().startsWith("select") || from < 0) throw new UnresolvedException("bql:" + query);
    String rest = q.substring(from + 6).trim();
    // Only the type spec right after "from" is used; any where clause or column list after it is
    // ignored in this stub, whereas BQL in the framework filters the rows and picks the columns.
    String typeSpec = rest.split("\\s+")[0];
    Type t = Sys.getType(typeSpec);
    List<BObject> rows = new ArrayList<>();
    if (cur instanceof BComponent) collect((BComponent)cur, t, rows);
    return new BITable.ListTable(rows);
  }

  /** "select * [order by field [asc|desc]]" over the rows of a table (e.g. the alarm database). */
  private static BObject tableQuery(BITable<?> table, String q)
  {
    List<BObject> rows = new ArrayList<>();
    javax.baja.collection.TableCursor<?> c = table.cursor();
    while (c.next()) rows.add((BObject)c.get());
    String[] order = q.replaceAll("(?i).*\\border\\s+by\\s+", "").split("\\s+");
    if (q.toLowerCase().matches(".*\\border\\s+by\\s+.*"))
    {
      java.util.Comparator<BObject> byField = (a, b) -> compare(((BComplex)a).get(order[0]), ((BComplex)b).get(order[0]));
      rows.sort(order.length > 1 && order[1].equalsIgnoreCase("desc") ? byField.reversed() : byField);
    }
    return new BITable.ListTable(rows);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  private static int compare(BValue a, BValue b)
  {
    if (a instanceof Comparable && b != null) return ((Comparable)a).compareTo(b);
    return String.valueOf(a).compareTo(String.valueOf(b));
  }

  private static void collect(BComponent c, Type t, List<BObject> rows)
  {
    if (c.getType().is(t)) rows.add(c);
    for (BComponent k : c.getChildComponents()) collect(k, t, rows);
  }

  public String toString() { return ord; }
  public String encodeToString() { return ord; }
  public BObject decodeFromString(String s) { return make(s); }

  /**
   * Returns the ord unchanged in this stub; the framework's version drops the host and session
   * queries so the ord is relative to the session.
   */
  public BOrd relativizeToSession() { return this; }

  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrd.class);

  private final String ord;
}
