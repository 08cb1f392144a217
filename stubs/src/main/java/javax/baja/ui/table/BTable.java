/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.table;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.transfer.TransferContext;

/** A table showing a model's rows, with a controller and a row selection. */
public class BTable extends BWidget
{
  public BTable() { this(null, new TableController()); }

  public BTable(TableModel model, TableController controller)
  {
    this.model = model;
    this.controller = controller;
    if (model != null) model.table = this;
    controller.table = this;
  }

  public TableModel getModel() { return model; }
  public TableController getController() { return controller; }
  public TableSelection getSelection() { return selection; }

  /** The table's own drop: it takes nothing in; a controller that accepts drops calls this. */
  public CommandArtifact drop(TransferContext cx) throws Exception { return null; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTable.class);

  private final TableModel model;
  private final TableController controller;
  private final TableSelection selection = new TableSelection();
}
