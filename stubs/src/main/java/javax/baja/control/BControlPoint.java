/* Stand-in for the host framework: only what the project calls. */
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.control.enums.BPriorityLevel;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A point: facets, proxy extension and an out value. Writable points compute out from the
 * first of in1..in16 that is not null, else from fallback, whenever an input changes.
 */
public abstract class BControlPoint extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BNullProxyExt(), null);

  public BFacets getFacets() { return (BFacets)get(facets); }
  public void setFacets(BFacets v) { set(facets, v, null); }
  public BAbstractProxyExt getProxyExt() { return (BAbstractProxyExt)get(proxyExt); }
  public void setProxyExt(BAbstractProxyExt v) { set(proxyExt, v, null); }

  public BStatusValue getOutStatusValue() { return (BStatusValue)get("out"); }
  public BStatus getStatus() { return getOutStatusValue().getStatus(); }

  public boolean isWritablePoint() { return this instanceof BIWritablePoint; }

  public BPointExtension[] getExtensions() { return getChildren(BPointExtension.class); }

  /** Computes out (for writables) and lets each extension see it. */
  public void execute()
  {
    if (this instanceof BIWritablePoint) executeWritable();
    for (BPointExtension e : getExtensions()) e.onExecute(getOutStatusValue(), null);
  }

  public void started() throws Exception
  {
    if (this instanceof BIWritablePoint) executeWritable();
  }

  public void changed(Property p, Context cx)
  {
    if (!isRunning()) return;
    String n = p.getName();
    if (n.equals("fallback") || n.matches("in\\d+")) execute();
  }

  /** The active level: the first of in1..in16 that is not null, else fallback. */
  public BPriorityLevel getActiveLevel()
  {
    for (int i = 1; i <= 16; i++)
    {
      BStatusValue v = (BStatusValue)get("in" + i);
      if (v != null && !v.getStatus().isNull()) return BPriorityLevel.make(i);
    }
    return BPriorityLevel.fallback;
  }

  public BStatusValue getInStatusValue(BPriorityLevel level) { return (BStatusValue)get(getInProperty(level)); }

  public Property getInProperty(BPriorityLevel level)
  {
    return getProperty(level.getOrdinal() <= 16 ? "in" + level.getOrdinal() : "fallback");
  }

  private void executeWritable()
  {
    BPriorityLevel level = getActiveLevel();
    BStatusValue src = getInStatusValue(level);
    BStatusValue out = (BStatusValue)src.newCopy(true);
    int lv = level.getOrdinal();
    BStatus st = BStatus.makeOverridden(src.getStatus(), lv == 1 || lv == 8);
    out.setStatus(BStatus.make(st, "activeLevel", lv));
    BValue cur = get("out");
    if (cur == null || !cur.equivalent(out)) set("out", out);
  }

  /** Writes a value at a level (null status clears it). */
  void write(int level, BValue v)
  {
    BStatusValue in = (BStatusValue)getInStatusValue(BPriorityLevel.make(level)).newCopy(true);
    if (v == null) in.setStatus(BStatus.nullStatus);
    else
    {
      in.setValueValue(v);
      in.setStatus(BStatus.ok);
    }
    set(getInProperty(BPriorityLevel.make(level)), in);
  }

  public static final Type TYPE = Sys.loadType(BControlPoint.class);
}
