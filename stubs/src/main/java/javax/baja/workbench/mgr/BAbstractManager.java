/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import java.util.HashMap;
import java.util.Map;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.view.BWbView;

/**
 * A manager view of a component: a model (the database table of its children), a controller (the
 * commands), an optional learn (the discovery table) and a state saved when the view leaves an ord
 * and restored when it comes back to it. The parts are made on first use.
 */
public abstract class BAbstractManager extends BWbView
{
  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();
  protected MgrLearn makeLearn() { return null; }
  protected MgrState makeState() { return new MgrState(); }

  public MgrModel getModel() { if (model == null) model = makeModel(); return model; }
  public MgrController getController() { if (controller == null) controller = makeController(); return controller; }
  public MgrLearn getLearn() { if (learn == null) learn = makeLearn(); return learn; }

  /** Saves the state of the ord shown so far and restores the one saved for the new ord. */
  public void doLoadValue(BObject value, Context cx)
  {
    if (key != null)
    {
      MgrState s = makeState();
      s.saveForOrd(this);
      states.put(key, s);
    }
    key = value instanceof BComponent ? String.valueOf(((BComponent)value).getNavOrd()) : null;
    MgrState s = key == null ? null : states.remove(key);
    if (s != null) s.restoreForOrd(this);
  }

  public static final Type TYPE = Sys.loadType(BAbstractManager.class);

  private MgrModel model;
  private MgrController controller;
  private MgrLearn learn;
  private String key;
  private final Map<String, MgrState> states = new HashMap<>();
}
