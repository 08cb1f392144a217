/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.sys.Topic;

/**
 * A widget: a component whose child widgets are its slots. Links from a widget's topic to another
 * widget's action are kept as links on the target and carry the fired events at once.
 */
public class BWidget extends BComponent
{
  /**
   * Does nothing here; the real widget schedules a repaint.
   */
  public void repaint() { }

  public void setSize(double width, double height) { this.width = width; this.height = height; }
  public double getWidth() { return width; }
  public double getHeight() { return height; }

  public BLink linkTo(BComponent source, Slot sourceSlot, Slot targetSlot) { return linkTo(null, source, sourceSlot, targetSlot); }

  public BLink linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    BLink link = new BLink(BOrd.NULL, sourceSlot.getName(), targetSlot.getName(), true);
    add(name, link);
    if (source instanceof BWidget) ((BWidget)source).links.add(link);
    return link;
  }

  /** Invokes the actions linked to the topic, on the targets still holding the link. */
  public void fire(Topic t, BValue event, Context cx)
  {
    for (BLink l : links)
    {
      BComponent target = l.getTargetComponent();
      if (target == null || !l.getSourceSlotName().equals(t.getName())) continue;
      Slot s = target.getSlot(l.getTargetSlotName());
      if (s instanceof Action) target.invoke((Action)s, event, cx);
    }
  }

  /** Puts the child widget into the named slot, in place of the one there. */
  protected void setChild(String name, BWidget child)
  {
    if (getProperty(name) != null) remove(name);
    if (child != null) add(name, child);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWidget.class);

  private final List<BLink> links = new CopyOnWriteArrayList<>();
  private double width, height;
}
