/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.baja.util.BFormat;

/**
 * A value made of slots. Frozen slots come from the static Property/Action/Topic fields of the
 * class and its superclasses; components may add dynamic properties.
 */
public abstract class BComplex extends BValue
{
  protected BComplex()
  {
    for (Slot s : Type.slotsOf(getClass()))
    {
      slots.put(s.getName(), s);
      if (s instanceof Property)
      {
        Property p = (Property)s;
        BValue v = p.def == null ? null : p.def.newCopy(true);
        values.put(p, v);
        adopt(p, v);
      }
    }
    // a subclass that declares a property of the same name overrides its default: one slot
    values.keySet().removeIf(p -> slots.get(p.getName()) != p);
  }

  public static final Type TYPE = Sys.loadType(BComplex.class);

////////////////////////////////////////////////////////////////
// Slot factories
////////////////////////////////////////////////////////////////

  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(null, def, flags, facets, caller()); }
  protected static Property newProperty(int flags, BValue def) { return new Property(null, def, flags, null, caller()); }
  protected static Property newProperty(int flags, boolean def, BFacets facets) { return new Property(null, BBoolean.make(def), flags, facets, caller()); }
  protected static Property newProperty(int flags, int def, BFacets facets) { return new Property(null, BInteger.make(def), flags, facets, caller()); }
  protected static Property newProperty(int flags, long def, BFacets facets) { return new Property(null, BLong.make(def), flags, facets, caller()); }
  protected static Property newProperty(int flags, float def, BFacets facets) { return new Property(null, BFloat.make(def), flags, facets, caller()); }
  protected static Property newProperty(int flags, double def, BFacets facets) { return new Property(null, BDouble.make(def), flags, facets, caller()); }
  protected static Property newProperty(int flags, String def, BFacets facets) { return new Property(null, BString.make(def), flags, facets, caller()); }
  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, null, null, facets, caller()); }
  protected static Action newAction(int flags, BValue arg, BFacets facets) { return new Action(flags, arg, null, facets, caller()); }
  protected static Topic newTopic(int flags, BFacets facets) { return new Topic(flags, null, facets, caller()); }

  private static String caller()
  {
    for (StackTraceElement e : new Throwable().getStackTrace())
      if (!e.getClassName().equals(BComplex.class.getName())) return e.getClassName();
    return null;
  }

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public Slot getSlot(String name) { return slots.get(name); }

  public Property getProperty(String name)
  {
    Slot s = slots.get(name);
    return s instanceof Property ? (Property)s : null;
  }

  public Action getAction(String name)
  {
    Slot s = slots.get(name);
    return s instanceof Action ? (Action)s : null;
  }

  public Topic getTopic(String name)
  {
    Slot s = slots.get(name);
    return s instanceof Topic ? (Topic)s : null;
  }

  public SlotCursor<Slot> getSlots() { return new SlotCursor<>(this, new ArrayList<>(slots.values())); }

  public SlotCursor<Property> getProperties() { return new SlotCursor<>(this, propertyList(false)); }

  public Property[] getPropertiesArray() { return propertyList(false).toArray(new Property[0]); }

  public Property[] getDynamicPropertiesArray() { return propertyList(true).toArray(new Property[0]); }

  public Property[] getFrozenPropertiesArray()
  {
    List<Property> l = propertyList(false);
    l.removeIf(Slot::isDynamic);
    return l.toArray(new Property[0]);
  }

  public Slot[] getSlotsArray() { return slots.values().toArray(new Slot[0]); }

  public Action[] getActionsArray()
  {
    List<Action> l = new ArrayList<>();
    for (Slot s : slots.values()) if (s instanceof Action) l.add((Action)s);
    return l.toArray(new Action[0]);
  }

  private List<Property> propertyList(boolean dynamicOnly)
  {
    List<Property> l = new ArrayList<>();
    for (Slot s : slots.values())
      if (s instanceof Property && (!dynamicOnly || s.isDynamic())) l.add((Property)s);
    return l;
  }

  public int getFlags(Slot slot)
  {
    Integer f = flagOverrides.get(slot);
    return f != null ? f : slot.flags;
  }

  public void setFlags(Slot slot, int flags) { setFlags(slot, flags, null); }

  public void setFlags(Slot slot, int flags, Context cx)
  {
    if (slot.isDynamic()) slot.flags = flags;
    else flagOverrides.put(slot, flags);
  }

  public BFacets getSlotFacets(Slot slot)
  {
    if (slot == null) return BFacets.NULL;
    BFacets f = facetOverrides.get(slot);
    return f != null ? f : slot.getFacets();
  }

  public void setFacets(Slot slot, BFacets facets) { setFacets(slot, facets, null); }

  public void setFacets(Slot slot, BFacets facets, Context cx)
  {
    if (slot.isDynamic()) slot.facets = facets == null ? BFacets.NULL : facets;
    else facetOverrides.put(slot, facets == null ? BFacets.NULL : facets);
  }

////////////////////////////////////////////////////////////////
// Values
////////////////////////////////////////////////////////////////

  public BValue get(Property p)
  {
    BValue v = values.get(p);
    if (v == null && p != null && !values.containsKey(p) && getProperty(p.getName()) != null) v = values.get(getProperty(p.getName()));
    return v;
  }

  public BValue get(String name)
  {
    Property p = getProperty(name);
    return p == null ? null : values.get(p);
  }

  public void set(Property p, BValue v) { set(p, v, null); }

  public void set(String name, BValue v) { set(name, v, null); }

  public void set(String name, BValue v, Context cx)
  {
    Property p = getProperty(name);
    if (p == null) throw new NoSuchSlotException(name);
    set(p, v, cx);
  }

  public void set(Property p, BValue v, Context cx)
  {
    if (!values.containsKey(p))
    {
      Property byName = p == null ? null : getProperty(p.getName());
      if (byName == null) throw new NoSuchSlotException(String.valueOf(p));
      p = byName;
    }
    // A value that already has another parent is copied here, unlike the framework, which throws
    // AlreadyParentedException.
    if (v instanceof BComplex && ((BComplex)v).parent != null && ((BComplex)v).parent != this) v = v.newCopy(true);
    BValue old = values.put(p, v);
    if (old instanceof BComplex && old != v) disown((BComplex)old);
    adopt(p, v);
    replaced(old, v);
    fireChanged(p, cx);
  }

  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public int getInt(Property p) { return ((BNumber)get(p)).getInt(); }
  public long getLong(Property p) { return ((BNumber)get(p)).getLong(); }
  public float getFloat(Property p) { return ((BNumber)get(p)).getFloat(); }
  public double getDouble(Property p) { return ((BNumber)get(p)).getDouble(); }
  public String getString(Property p) { return ((BString)get(p)).getString(); }

  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public void setLong(Property p, long v, Context cx) { set(p, BLong.make(v), cx); }
  public void setFloat(Property p, float v, Context cx) { set(p, BFloat.make(v), cx); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }
  public void setBoolean(Property p, boolean v) { setBoolean(p, v, null); }
  public void setInt(Property p, int v) { setInt(p, v, null); }
  public void setDouble(Property p, double v) { setDouble(p, v, null); }
  public void setString(Property p, String v) { setString(p, v, null); }

  /** Tells the owning component that a property changed, a struct reporting its own slot. */
  void fireChanged(Property p, Context cx)
  {
    if (parent != null) parent.fireChanged(propInParent, cx);
  }

  /** A component child put in place of another by set(); components mount and start it. */
  void replaced(BValue old, BValue v) { }

  void adopt(Property p, BValue v)
  {
    if (v instanceof BComplex)
    {
      BComplex c = (BComplex)v;
      c.parent = this;
      c.propInParent = p;
    }
  }

  void disown(BComplex c)
  {
    c.parent = null;
    c.propInParent = null;
  }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }

  public Property getPropertyInParent() { return propInParent; }

  public String getName() { return propInParent == null ? null : propInParent.getName(); }

  public BComponent getParentComponent()
  {
    BComplex p = parent;
    while (p != null && !(p instanceof BComponent)) p = p.parent;
    return (BComponent)p;
  }

  public String getDisplayName(Context cx)
  {
    if (parent == null) return getName() == null ? getType().getTypeName() : getName();
    return parent.getDisplayName(propInParent, cx);
  }

  public String getDisplayName(Slot slot, Context cx)
  {
    BFormat f = displayNames.get(slot.getName());
    return f != null ? f.format(this, cx) : javax.baja.naming.SlotPath.unescape(slot.getName());
  }

  public void setDisplayName(Property p, BFormat name, Context cx) { displayNames.put(p.getName(), name); }

  public boolean isComplex() { return true; }

  /** A deep copy: the same class with copies of every property. */
  public BValue newCopy(boolean exact)
  {
    BComplex copy = (BComplex)getType().getInstance();
    for (Slot s : slots.values())
    {
      if (!(s instanceof Property)) continue;
      Property p = (Property)s;
      BValue v = values.get(p);
      BValue vc = v == null ? null : v.newCopy(exact);
      if (p.isDynamic()) copy.addSlot(p.getName(), vc, p.flags, p.facets);
      else
      {
        BValue old = copy.values.put(p, vc);
        if (old instanceof BComplex) copy.disown((BComplex)old);
        copy.adopt(p, vc);
      }
    }
    copy.flagOverrides.putAll(flagOverrides);
    return copy;
  }

  public boolean equivalent(Object o)
  {
    if (o == this) return true;
    if (o == null || o.getClass() != getClass()) return false;
    BComplex c = (BComplex)o;
    for (Slot s : slots.values())
    {
      if (!(s instanceof Property)) continue;
      BValue a = get((Property)s), b = c.get(s.getName());
      if (a == null ? b != null : !a.equivalent(b)) return false;
    }
    return true;
  }

  /** Adds a dynamic property without any callbacks; used by components and copies. */
  Property addSlot(String name, BValue v, int flags, BFacets facets)
  {
    Property p = new com.tridium.sys.schema.NProperty(name, v, flags, facets);
    p.dynamic = true;
    slots.put(name, p);
    values.put(p, v);
    adopt(p, v);
    return p;
  }

  BValue removeSlot(Property p)
  {
    slots.remove(p.getName());
    BValue old = values.remove(p);
    if (old instanceof BComplex) disown((BComplex)old);
    return old;
  }

  void renameSlot(Property p, String newName)
  {
    LinkedHashMap<String, Slot> copy = new LinkedHashMap<>();
    for (Map.Entry<String, Slot> e : slots.entrySet())
      copy.put(e.getValue() == p ? newName : e.getKey(), e.getValue());
    p.name = newName;
    slots.clear();
    slots.putAll(copy);
  }

  void reorderSlots(Property[] order)
  {
    LinkedHashMap<String, Slot> copy = new LinkedHashMap<>();
    for (Map.Entry<String, Slot> e : slots.entrySet())
      if (e.getValue().isFrozen()) copy.put(e.getKey(), e.getValue());
    for (Property p : order) if (slots.containsKey(p.getName())) copy.put(p.getName(), p);
    for (Map.Entry<String, Slot> e : slots.entrySet()) copy.putIfAbsent(e.getKey(), e.getValue());
    slots.clear();
    slots.putAll(copy);
  }

  final LinkedHashMap<String, Slot> slots = new LinkedHashMap<>();
  final Map<Property, BValue> values = new IdentityHashMap<>();
  private final Map<Slot, Integer> flagOverrides = new IdentityHashMap<>();
  private final Map<Slot, BFacets> facetOverrides = new IdentityHashMap<>();
  private final Map<String, BFormat> displayNames = new HashMap<>();
  BComplex parent;
  Property propInParent;
}
