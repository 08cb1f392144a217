/* Stand-in for the host framework (PDF export): only what the project calls; nothing is drawn. */
package com.tridium.pdf;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A pane whose children follow one another, split over as many pages as they need. */
public class BPdfFlowPane extends BWidget
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPdfFlowPane.class);
}
