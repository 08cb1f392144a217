/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package javax.baja.workbench;

import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * A widget that edits a value: loadValue shows it (doLoadValue), saveValue gives the edited value
 * (doSaveValue); a change marks it modified and fires pluginModified.
 */
public abstract class BWbEditor extends BWidget
{
  public static final Action setModified = newAction(Flags.HIDDEN, null);
  public void setModified() { invoke(setModified, null, null); }

  public static final Topic pluginModified = newTopic(0, null);

  public void doSetModified()
  {
    modified = true;
    fire(pluginModified, null, null);
  }

  public boolean isModified() { return modified; }

  public void loadValue(BObject value) { loadValue(value, null); }

  public void loadValue(BObject value, Context cx)
  {
    this.value = value;
    try
    {
      doLoadValue(value, cx);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException("cannot load " + value, e);
    }
    modified = false;
  }

  protected void doLoadValue(BObject value, Context cx) throws Exception { }

  public BObject getCurrentValue() { return value; }

  public BObject saveValue() throws Exception
  {
    value = doSaveValue(value, null);
    modified = false;
    return value;
  }

  protected BObject doSaveValue(BObject value, Context cx) throws Exception { return value; }

  public boolean isReadonly() { return readonly; }

  public void setReadonly(boolean readonly)
  {
    this.readonly = readonly;
    doSetReadonly(readonly);
  }

  protected void doSetReadonly(boolean readonly) { }

  public BWidget getContent() { return (BWidget)get("content"); }
  public void setContent(BWidget content) { setChild("content", content); }

  public static final Type TYPE = Sys.loadType(BWbEditor.class);

  private BObject value;
  private boolean modified;
  private boolean readonly;
}
