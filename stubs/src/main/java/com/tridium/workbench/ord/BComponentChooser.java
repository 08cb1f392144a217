/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package com.tridium.workbench.ord;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** The component chooser: it answers the ord a caller set beforehand with setChoice (null: cancelled). */
public class BComponentChooser extends BWidget
{
  public static void setChoice(BOrd ord) { choice = ord; }

  /**
   * All arguments are ignored; no dialog opens.
   */
  public BOrd openChooser(BWidget owner, BObject base, BOrd root, BOrd selected) { return choice; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BComponentChooser.class);

  private static volatile BOrd choice;
}
