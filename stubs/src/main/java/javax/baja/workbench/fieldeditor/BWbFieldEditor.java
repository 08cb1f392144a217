/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbEditor;

/** An editor of one property's value. */
public abstract class BWbFieldEditor extends BWbEditor
{
  public static final Type TYPE = Sys.loadType(BWbFieldEditor.class);
}
