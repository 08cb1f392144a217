package com.honeywell.honplantcontroller.hmi.ui.view;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableModel;
import javax.baja.ui.transfer.TransferContext;

/**
 * Table that sends drag-over and drop to its HonPlantControllerTableController, so each view
 * chooses what it accepts.
 */
@NiagaraType
public class BHonHMITable extends BTable
{
  /* This is the type metadata */
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonHMITable.class);
  
  HonPlantControllerTableController _controller;
  
  public BHonHMITable()
  {
	  super();
  }
  
  public BHonHMITable(TableModel model, HonPlantControllerTableController controller)
  {
      super(model, controller);
      
      // Stays null when the no-argument constructor is used, and then dragOver refuses the drag and
      // drop falls back to the base BTable drop, as HonPlantControllerTableController does.
      _controller=controller;
  }
  
  public int dragOver(TransferContext cx)
  {
	  if (_controller == null) return 0;
	  return _controller.dragOver(cx);
  }
  
  @Override
  public CommandArtifact drop(TransferContext cx) throws Exception
  {
	  if (_controller == null) return super.drop(cx);
	  return _controller.drop(cx);
  }
  
  /**
   * Lets the controller reach the base BTable drop without coming back to the overriding drop
   * here.
   */
  CommandArtifact dropInSuper(TransferContext cx) throws Exception
  {
	  return super.drop(cx);
  }
}
