/* Stand-in for the host framework (PDF export): only what the project calls; nothing is drawn. */
package com.tridium.pdf;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.pane.BGridPane;

/** A grid pane laid out for a PDF page. */
public class BPdfGridPane extends BGridPane
{
  public BPdfGridPane() { super(1); }

  public void setColumnCount(int count) { columnCount = count; }
  public int getColumnCount() { return columnCount; }
  public void setColorRows(boolean colorRows) { this.colorRows = colorRows; }
  public void setUniformColumnWidth(boolean uniform) { this.uniform = uniform; }
  public void setPreferredSize(double width, double height) { prefWidth = width; prefHeight = height; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPdfGridPane.class);

  private int columnCount = 1;
  private boolean colorRows, uniform;
  private double prefWidth, prefHeight;
}
