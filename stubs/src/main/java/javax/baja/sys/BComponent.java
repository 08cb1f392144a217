/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.space.BComponentSpace;

/**
 * A node of the station tree: dynamic slots, handles, life cycle (started, descendantsStarted,
 * stopped), actions called through invoke, and links that carry values while running.
 */
public class BComponent extends BComplex implements javax.baja.tag.Entity
{
  public BComponent() { }

  public static final Type TYPE = Sys.loadType(BComponent.class);

  public boolean isComponent() { return true; }

////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  public void started() throws Exception { }
  public void stopped() throws Exception { }
  public void descendantsStarted() throws Exception { }
  public void descendantsStopped() throws Exception { }
  public void atSteadyState() throws Exception { }
  public void changed(Property p, Context cx) { }
  public void added(Property p, Context cx) { }
  public void removed(Property p, BValue oldValue, Context cx) { }
  public void renamed(Property p, String oldName, Context cx) { }
  public void reordered(Context cx) { }
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx) { }
  public void checkRemove(Property p, Context cx) { }
  public void checkRename(Property p, String newName, Context cx) { }
  public void checkReorder(Property[] order, Context cx) { }
  public boolean isParentLegal(BComponent parent) { return true; }
  public boolean isChildLegal(BComponent child) { return true; }
  public void subscribed() { }
  public void unsubscribed() { }

////////////////////////////////////////////////////////////////
// Dynamic slots
////////////////////////////////////////////////////////////////

  public Property add(String name, BValue v) { return add(name, v, 0, null, null); }
  public Property add(String name, BValue v, int flags) { return add(name, v, flags, null, null); }
  public Property add(String name, BValue v, int flags, Context cx) { return add(name, v, flags, null, cx); }
  public Property add(String name, BValue v, int flags, BFacets facets) { return add(name, v, flags, facets, null); }

  public Property add(String name, BValue v, int flags, BFacets facets, Context cx)
  {
    if (name == null) name = uniqueName(v instanceof BComplex ? v.getType().getTypeName() : "slot", true);
    else if (name.endsWith("?")) name = uniqueName(name.substring(0, name.length() - 1), false);
    if (!SlotPath.isValidName(name)) throw new IllegalNameException(name);
    if (getSlot(name) != null) throw new DuplicateSlotException(name);
    checkAdd(name, v, flags, facets, cx);
    if (v instanceof BComponent)
    {
      BComponent c = (BComponent)v;
      if (!c.isParentLegal(this) || !isChildLegal(c)) throw new IllegalParentException(c.getType() + " in " + getType());
    }
    // Throws IllegalStateException here, where the framework throws AlreadyParentedException.
    if (v instanceof BComplex && ((BComplex)v).getParent() != null) throw new IllegalStateException("already parented: " + name);
    Property p = addSlot(name, v, flags, facets);
    if (v instanceof BComponent && mounted) ((BComponent)v).mount();
    if (v instanceof BLink && mounted) ((BLink)v).activate();
    if (v instanceof BComponent && running) ((BComponent)v).start();
    if (running)
    {
      added(p, cx);
      event(BComponentEvent.PROPERTY_ADDED, p, v);
    }
    return p;
  }

  private String uniqueName(String base, boolean lowerFirst)
  {
    if (lowerFirst && base.length() > 0) base = Character.toLowerCase(base.charAt(0)) + base.substring(1);
    if (getSlot(base) == null) return base;
    for (int i = 1; ; i++)
      if (getSlot(base + i) == null) return base + i;
  }

  public void remove(String name) { remove(getProperty(name)); }
  public void remove(String name, Context cx) { remove(getProperty(name), cx); }
  public void remove(Property p) { remove(p, null); }

  public void remove(BValue v)
  {
    for (Property p : getDynamicPropertiesArray())
      if (get(p) == v) { remove(p, null); return; }
  }

  public void remove(Property p, Context cx)
  {
    // A frozen slot gives NoSuchSlotException here, where the framework throws
    // FrozenSlotException.
    if (p == null || !p.isDynamic()) throw new NoSuchSlotException(String.valueOf(p));
    checkRemove(p, cx);
    BValue old = get(p);
    if (old instanceof BComponent)
    {
      BComponent c = (BComponent)old;
      if (c.running) c.stop();
      if (c.mounted) c.unmount();
    }
    if (old instanceof BLink) ((BLink)old).deactivate();
    removeSlot(p);
    if (running)
    {
      removed(p, old, cx);
      event(BComponentEvent.PROPERTY_REMOVED, p, old);
    }
  }

  public void rename(Property p, String newName) { rename(p, newName, null); }

  public void rename(Property p, String newName, Context cx)
  {
    // Throws IllegalStateException here, where the framework throws FrozenSlotException for a
    // frozen slot.
    if (!p.isDynamic()) throw new IllegalStateException("frozen slot " + p);
    if (getSlot(newName) != null) throw new DuplicateSlotException(newName);
    checkRename(p, newName, cx);
    String old = p.getName();
    renameSlot(p, newName);
    if (running)
    {
      renamed(p, old, cx);
      event(BComponentEvent.PROPERTY_RENAMED, p, null);
    }
  }

  public void reorder(Property[] order) { reorder(order, null); }

  public void reorder(Property[] order, Context cx)
  {
    checkReorder(order, cx);
    reorderSlots(order);
    if (running) reordered(cx);
  }

  public BComponent[] getChildComponents() { return getChildren(BComponent.class); }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> c)
  {
    List<T> l = new ArrayList<>();
    for (Property p : getPropertiesArray())
    {
      BValue v = get(p);
      if (c.isInstance(v)) l.add((T)v);
    }
    return l.toArray((T[])java.lang.reflect.Array.newInstance(c, l.size()));
  }

////////////////////////////////////////////////////////////////
// Identity
////////////////////////////////////////////////////////////////

  public Object getHandle() { return handle; }

  public BOrd getHandleOrd() { return handle == null ? null : BOrd.make("h:" + handle); }

  public SlotPath getSlotPath()
  {
    if (getParent() == null) return mounted ? new SlotPath("slot:/") : null;
    BComponent pc = getParentComponent();
    SlotPath pp = pc == null ? null : pc.getSlotPath();
    if (pp == null) return null;
    String base = pp.getBody();
    StringBuilder sb = new StringBuilder(base.endsWith("/") ? base : base + "/");
    // structs between this component and its parent component
    List<String> names = new ArrayList<>();
    BComplex c = this;
    while (c != pc) { names.add(0, c.getName()); c = c.getParent(); }
    sb.append(String.join("/", names));
    return new SlotPath("slot:" + sb);
  }

  public BOrd getNavOrd()
  {
    SlotPath sp = getSlotPath();
    return sp == null ? null : BOrd.make("station:|" + sp);
  }

  public BOrd getAbsoluteOrd() { return getNavOrd(); }

  public BOrd getSlotPathOrd()
  {
    SlotPath sp = getSlotPath();
    return sp == null ? null : BOrd.make(sp.toString());
  }

  /** The ord of this component in its session: its handle ord. */
  public BOrd getOrdInSession() { return getHandleOrd(); }

  /** All slots are loaded at once in this stand-in. */
  public void loadSlots() { }

  /** Writes diagnostics; subclasses add their own. */
  public void spy(javax.baja.spy.SpyWriter out) throws Exception { out.prop("type", getType()); }

  public boolean isRunning() { return running; }

  public boolean isMounted() { return mounted; }

  public void lease() { }

  public void lease(int depth) { }

  public void lease(int depth, long time) { }

  /** The space of the station this component is mounted in, or null. */
  public BComponentSpace getComponentSpace()
  {
    if (!mounted) return null;
    BComplex c = this;
    while (c.getParent() != null) c = c.getParent();
    return c instanceof BStation ? ((BStation)c).space : null;
  }

////////////////////////////////////////////////////////////////
// Actions and topics
////////////////////////////////////////////////////////////////

  public BValue invoke(Action a, BValue arg) { return invoke(a, arg, null); }

  public BValue invoke(Action a, BValue arg, Context cx)
  {
    if (arg == null && a.arg != null) arg = a.arg.newCopy(true);
    String n = a.getName();
    String mname = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    BValue result;
    try
    {
      result = (BValue)call(mname, arg, cx);
    }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException) throw (RuntimeException)t;
      if (t instanceof Error) throw (Error)t;
      throw new BajaRuntimeException(mname + " failed", t);
    }
    for (Knob k : knobs)
      if (k.getSourceSlotName().equals(n)) k.propagateAction(arg);
    return result;
  }

  private Object call(String mname, BValue arg, Context cx) throws InvocationTargetException
  {
    Method found = null;
    Object[] args = null;
    for (Class<?> c = getClass(); c != null && found == null; c = c.getSuperclass())
    {
      for (Method m : c.getDeclaredMethods())
      {
        if (!m.getName().equals(mname)) continue;
        Class<?>[] pt = m.getParameterTypes();
        Object[] a = null;
        if (pt.length == 0) a = new Object[0];
        else if (pt.length == 1 && pt[0] == Context.class) a = new Object[] { cx };
        else if (pt.length == 1 && (arg == null || pt[0].isInstance(arg))) a = new Object[] { arg };
        else if (pt.length == 2 && pt[1] == Context.class && (arg == null || pt[0].isInstance(arg))) a = new Object[] { arg, cx };
        if (a != null && (args == null || a.length > args.length))
        {
          found = m;
          args = a;
        }
      }
    }
    if (found == null) throw new NoSuchSlotException(getType() + "." + mname);
    try
    {
      found.setAccessible(true);
      return found.invoke(this, args);
    }
    catch (IllegalAccessException e)
    {
      throw new BajaRuntimeException(mname, e);
    }
  }

  public void fire(Topic t, BValue event, Context cx)
  {
    if (!running) return;
    for (Knob k : knobs)
      if (k.getSourceSlotName().equals(t.getName())) k.propagateAction(event);
    for (Subscriber s : subscribers) s.event(new BComponentEvent(BComponentEvent.TOPIC_FIRED, this, t, event));
  }

////////////////////////////////////////////////////////////////
// Links
////////////////////////////////////////////////////////////////

  /** The links on this component whose target is the slot. */
  public BLink[] getLinks(Slot slot)
  {
    List<BLink> l = new ArrayList<>();
    for (BLink k : getChildren(BLink.class))
      if (slot == null || slot.getName().equals(k.getTargetSlotName())) l.add(k);
    return l.toArray(new BLink[0]);
  }

  public BLink[] getLinks() { return getLinks(null); }

  /** The active links that leave this component from the slot. */
  public Knob[] getKnobs(Slot slot)
  {
    List<Knob> l = new ArrayList<>();
    for (Knob k : knobs)
      if (slot == null || slot.getName().equals(k.getSourceSlotName())) l.add(k);
    return l.toArray(new Knob[0]);
  }

  public Knob[] getKnobs() { return getKnobs(null); }

  public BLink makeLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx)
  {
    return new BLink(source.getHandleOrd(), sourceSlot.getName(), targetSlot.getName(), true);
  }

  /** Links the source slot of another component to a slot of this one. */
  public BLink linkTo(BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    BLink link = makeLink(source, sourceSlot, targetSlot, null);
    add(null, link);
    return link;
  }

  final List<Knob> knobs = new CopyOnWriteArrayList<>();

////////////////////////////////////////////////////////////////
// Subscription
////////////////////////////////////////////////////////////////

  void subscribe(Subscriber s)
  {
    if (!subscribers.contains(s))
    {
      subscribers.add(s);
      if (subscribers.size() == 1) subscribed();
    }
  }

  void unsubscribe(Subscriber s)
  {
    if (subscribers.remove(s) && subscribers.isEmpty()) unsubscribed();
  }

  public boolean isSubscribed() { return !subscribers.isEmpty(); }

  /** Added and removed events carry the value added or removed. */
  private void event(int id, Slot slot, BValue value)
  {
    for (Subscriber s : subscribers) s.event(new BComponentEvent(id, this, slot, value));
  }

  private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

////////////////////////////////////////////////////////////////
// Change, mount and life cycle
////////////////////////////////////////////////////////////////

  void fireChanged(Property p, Context cx)
  {
    if (!running) return;
    changed(p, cx);
    event(BComponentEvent.PROPERTY_CHANGED, p, null);
    for (Knob k : knobs)
      if (k.getSourceSlotName().equals(p.getName())) k.propagate(get(p));
  }

  void replaced(BValue old, BValue v)
  {
    if (old == v) return;
    if (old instanceof BComponent)
    {
      BComponent c = (BComponent)old;
      if (c.running) c.stop();
      if (c.mounted) c.unmount();
    }
    if (v instanceof BComponent)
    {
      if (mounted) ((BComponent)v).mount();
      if (running) ((BComponent)v).start();
    }
  }

  void mount()
  {
    mounted = true;
    if (handle == null)
    {
      handle = Integer.toHexString(NEXT_HANDLE.incrementAndGet());
    }
    if (this instanceof BIService) Sys.register(this);
    for (BComponent c : getChildComponents()) c.mount();
    for (BLink l : getChildren(BLink.class)) l.activate();
  }

  void unmount()
  {
    for (BComponent c : getChildComponents()) c.unmount();
    for (BLink l : getChildren(BLink.class)) l.deactivate();
    if (this instanceof BIService) Sys.unregister(this);
    mounted = false;
  }

  void start()
  {
    running = true;
    try { started(); } catch (Exception e) { log(e); }
    for (BLink l : getChildren(BLink.class)) l.propagateNow();
    for (BComponent c : getChildComponents()) c.start();
    try { descendantsStarted(); } catch (Exception e) { log(e); }
    // started in a station already at steady state: at steady state right away
    if (Sys.isStationStarted()) try { atSteadyState(); } catch (Exception e) { log(e); }
  }

  void steadyState()
  {
    try { atSteadyState(); } catch (Exception e) { log(e); }
    for (BComponent c : getChildComponents()) c.steadyState();
  }

  void stop()
  {
    for (BComponent c : getChildComponents()) c.stop();
    try { descendantsStopped(); } catch (Exception e) { log(e); }
    try { stopped(); } catch (Exception e) { log(e); }
    running = false;
  }

  private void log(Exception e)
  {
    System.err.println("[" + getType() + " " + getName() + "] " + e);
  }

  volatile boolean running;
  boolean mounted;
  private String handle;

  private static final AtomicInteger NEXT_HANDLE = new AtomicInteger();
}
