/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

/** Lays its child slots out in rows of the given number of columns. */
public class BGridPane extends BWidget
{
  public BGridPane(int columnCount) { this.columnCount = columnCount; }

  public int getColumnCount() { return columnCount; }
  public void setHalign(BHalign halign) { this.halign = halign; }
  public void setValign(BValign valign) { this.valign = valign; }
  public void setRowAlign(BValign rowAlign) { this.rowAlign = rowAlign; }
  public void setColumnGap(double gap) { columnGap = gap; }
  public void setRowGap(double gap) { rowGap = gap; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BGridPane.class);

  private final int columnCount;
  private BHalign halign;
  private BValign valign, rowAlign;
  private double columnGap, rowGap;
}
