/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package com.tridium.workbench.propsheet;

import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.view.BWbView;

/** The property sheet: one row per property, its display name and a label named after it with its value. */
public class BPropertySheet extends BWbView
{
  protected void doLoadValue(BObject value, Context cx)
  {
    BGridPane grid = new BGridPane(2);
    BComplex c = (BComplex)value;
    for (Property p : c.getPropertiesArray())
    {
      grid.add(null, new BLabel(c.getDisplayName(p, cx)));
      grid.add(p.getName(), new BLabel(String.valueOf(c.get(p))));
    }
    setContent(grid);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPropertySheet.class);
}
