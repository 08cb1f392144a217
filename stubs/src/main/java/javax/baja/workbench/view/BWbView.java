/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package javax.baja.workbench.view;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbEditor;

/** A view of an object in the workbench. */
public abstract class BWbView extends BWbEditor
{
  public static final Type TYPE = Sys.loadType(BWbView.class);
}
