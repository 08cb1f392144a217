/* Stand-in for the host framework (PDF export): only what the project calls; nothing is drawn. */
package com.tridium.pdf;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BBorderPane;

/** A border pane laid out for a PDF page; its content is its child "content". */
public class BPdfBorderPane extends BBorderPane
{
  public BPdfBorderPane() { super(null); }

  public void setContent(BWidget content) { setChild("content", content); }
  public void setPreferredSize(double width, double height) { prefWidth = width; prefHeight = height; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPdfBorderPane.class);

  private double prefWidth, prefHeight;
}
