/*
 * A Workbench view for editing which points a fast access list holds. doLoadValue checks the value
 * and builds the layout: a caption, a two-column table in a scroll pane, and four buttons linked
 * to hidden actions. Those actions run the do-methods, which add, remove or reorder entries
 * directly on the live hmiViewFal component. Drops through FalsTableController also add entries
 * this way. Each path ends with the model's update, which rebuilds the rows from the list's
 * objects vector, and then a repaint. doLoadValue must run first, because hmiViewFal and _table
 * are only set there.
 */
package com.honeywell.honplantcontroller.hmi.ui.view;

import com.honeywell.honplantcontroller.hmi.enums.BHMISyncStatus;
import com.honeywell.honplantcontroller.hmi.limitations.HonHMILimitations;
import com.honeywell.honplantcontroller.hmi.view.BFalAssignment;
import com.honeywell.honplantcontroller.hmi.view.BFastAccessList;
import com.tridium.data.BDataRow;
import com.tridium.workbench.ord.BComponentChooser;

import java.util.Vector;

import javax.baja.collection.BITable;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.control.BControlPoint;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.space.Mark;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIObject;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.table.TableModel;
import javax.baja.ui.transfer.TransferContext;
import javax.baja.ui.transfer.TransferFormat;
import javax.baja.util.Lexicon;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.view.BWbView;

/**
 *  This class is used to edit the Fast Access List object content in the Workbench
 */
@NiagaraActions ( { @NiagaraAction ( name = "addObject", parameterType = "BWidgetEvent", defaultValue = "new BWidgetEvent()", flags = Flags.HIDDEN), 
					@NiagaraAction ( name = "removeObject", parameterType = "BWidgetEvent", defaultValue = "new BWidgetEvent()", flags = Flags.HIDDEN),
					@NiagaraAction ( name = "moveUp", parameterType = "BWidgetEvent", defaultValue = "new BWidgetEvent()", flags = Flags.HIDDEN),
					@NiagaraAction ( name = "moveDown", parameterType = "BWidgetEvent", defaultValue = "new BWidgetEvent()", flags = Flags.HIDDEN)
				  }) 

@NiagaraType(
         agent = @AgentOn(
         types = 
         { 
           "honPlantControllerHMI:FastAccessList"
         },
         requiredPermissions = "r"
         )
)
public class BFastAccessListView extends BWbView
{
  // Invoking each hidden action with the button's BWidgetEvent dispatches to the matching doXxx
  // method. This is how the buttons linked in doLoadValue reach their handlers.
  public static final Action addObject = newAction(Flags.HIDDEN, new BWidgetEvent(), null);
  public void addObject(BWidgetEvent parameter) { invoke(addObject, parameter, null); }
  
  public static final Action removeObject = newAction(Flags.HIDDEN, new BWidgetEvent(), null);
  public void removeObject(BWidgetEvent parameter) { invoke(removeObject, parameter, null); }
  
  public static final Action moveUp = newAction(Flags.HIDDEN, new BWidgetEvent(), null);
  public void moveUp(BWidgetEvent parameter) { invoke(moveUp, parameter, null); }
  
  public static final Action moveDown = newAction(Flags.HIDDEN, new BWidgetEvent(), null);
  public void moveDown(BWidgetEvent parameter) { invoke(moveDown, parameter, null); }
  
  /**
   *  This is the type metadata
   */
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFastAccessListView.class);
  
  // The list being edited. doLoadValue sets it, and both the action handlers and the inner table
  // classes read it.
  BFastAccessList hmiViewFal;
  
  // Its model is always a FalsTableModel, which is why every handler casts getModel() to that
  // class.
  BHonHMITable _table;
  
  @Override
  protected void doLoadValue(final BObject value, final Context context) throws Exception 
  {                                 
	  // Rejects any other value before the cast below, so the view never loads against a non-list
	  // object.
	  if (!(value instanceof BFastAccessList))
	  {
		  String msg = new String("Called doLoadValue against a object of type " + value);
		  throw new Exception(msg);
	  }
	  
	  hmiViewFal = (BFastAccessList)value;
	  
	  // The list must sit in a station's component space; otherwise loading stops with a localized
	  // error instead of building the view.
	  if(!(hmiViewFal.getComponentSpace().getRootComponent() instanceof BStation))
		  throw new LocalizableRuntimeException(
	      "honPlantControllerHMI", "BFastAccess.fal.not.instaceof.bstation"); 
		  
	BEdgePane edgePane = new BEdgePane();

	/*
	 * ************************************************************
	 * Top Pane
	 * ************************************************************
	 */

	BGridPane gridPaneTop = new BGridPane(1);
	gridPaneTop.setHalign(BHalign.left);
	gridPaneTop.setValign(BValign.top);

	BLabel label = new BLabel(LEX.getText("hmi.view.fal.view.caption"));
	label.setFont(HEADING_FONT);
	gridPaneTop.add(null, label);

	BBorderPane borderPaneTop = new BBorderPane(gridPaneTop);
	borderPaneTop.setBorder(BBorder.none);
	borderPaneTop.setMargin(BInsets.make(0, 0, 0, 0));
	borderPaneTop.setPadding(BInsets.make(5, 5, 5, 5));
	edgePane.setTop(borderPaneTop);
	
	/*
	 * ************************************************************
	 * Center Pane Table
	 * ************************************************************
	 */
	_table = new BHonHMITable(new FalsTableModel(), new FalsTableController());
    BScrollPane scrollPane = new BScrollPane(_table);
    scrollPane.setHpolicy(BScrollBarPolicy.asNeeded);
    scrollPane.setVpolicy(BScrollBarPolicy.asNeeded);
    
    edgePane.setCenter(scrollPane);
    
    /*
     * ************************************************************
     * Bottom Buttons Panel
     * ************************************************************
     */   
    BGridPane gridPaneBottom = new BGridPane(4);
    // The grid was made with four columns, so the four buttons below fill one centered row.
    gridPaneBottom.setHalign(BHalign.center);
    gridPaneBottom.setValign(BValign.center);
    gridPaneBottom.setColumnGap(10);
    gridPaneBottom.setRowGap(8);
    
    BButton addObjectButton = new BButton(LEX.get("hmiViewFalView_addObject", "Add Object"));
    // Linking the button's actionPerformed topic to the action means a click invokes addObject and
    // so runs doAddObject; the three buttons below are wired the same way.
    linkTo(addObjectButton, BAbstractButton.actionPerformed, addObject);
    gridPaneBottom.add(null, addObjectButton);
    
    BButton removeObjectButton = new BButton(LEX.get("hmiViewFalView_removeObject", "Remove Object"));
    linkTo(removeObjectButton, BAbstractButton.actionPerformed, removeObject);
    gridPaneBottom.add(null, removeObjectButton);
    
    BButton moveUpButton = new BButton(LEX.get("hmiViewFalView_moveUp", "Move Up"));
    moveUpButton.setImage(BImage.make(BIcon.make("module://icons/x16/arrowUp.png")));
    linkTo(moveUpButton, BAbstractButton.actionPerformed, moveUp);
    gridPaneBottom.add(null, moveUpButton);
    
    BButton moveDownButton = new BButton(LEX.get("hmiViewFalView_moveDown", "Move Down"));
    moveDownButton.setImage(BImage.make(BIcon.make("module://icons/x16/arrowDown.png")));
    linkTo(moveDownButton, BAbstractButton.actionPerformed, moveDown);
    gridPaneBottom.add(null, moveDownButton);
    
    BBorderPane borderPaneBottom = new BBorderPane(gridPaneBottom);
    borderPaneBottom.setBorder(BBorder.none);
    borderPaneBottom.setMargin(BInsets.make(0, 0, 0, 0));
    borderPaneBottom.setPadding(BInsets.make(5, 5, 5, 5));
    edgePane.setBottom(borderPaneBottom);

	/*
	 * ************************************************************
	 * Set whole view inside the Content
	 * ************************************************************
	 */   
    setContent(edgePane);
    
    // The list is synced before the model's first update, so the first rows are read from the list
    // as it stands after that call.
    hmiViewFal.syncObjectList();
    // update the presentation of the table
    ((FalsTableModel)_table.getModel()).update();
	_table.repaint();
  }
  
  // Every edit is applied to the component at the moment a button or drop acts, so saving adds
  // nothing beyond the base view's behaviour.
  @Override
  protected BObject doSaveValue(final BObject value, final Context cx) throws CannotSaveException, Exception
  {
	  return super.doSaveValue(value, cx);
  }
  
  // Finds a driver container, opens a modal chooser rooted there, resolves the chosen point and
  // adds it unless the list is full. When the list is full, a warning naming the per-list maximum
  // is shown instead. Any exception ends the method with no dialog and no refresh.
  public void doAddObject(BWidgetEvent widgetEvent, Context cx) 
  {
	 try{
		 
		 BOrd ordDrivers = null;
		 
		 // Obtain the drivers on the station
		 
		 BOrd query = BOrd.make("slot:/|bql:select * from driver:DriverContainer");
		 
		 // The BQL query is resolved with the list as its base and returns a table with one row
		 // per driver container.
		 BITable table = (BITable) query.get(hmiViewFal);
		  
		 ColumnList columnList = table.getColumns();
		  
		 try (TableCursor<BIObject> cursor = table.cursor()) 
		 {
			 // Only the first row is used. If the station has no driver container, ordDrivers
			 // stays null and the method returns before any chooser opens.
			 if (cursor.next())
			 {
				 BObject obj = (BObject) cursor.get();
				 // A row may come back as a BDataRow, whose first column holds a slot path string,
				 // or as the component itself, whose handle ord is used instead.
				 if (obj instanceof BDataRow)
				 {
					 BString slotPath = (BString) cursor.cell(columnList.get(0));
					 ordDrivers = BOrd.make(slotPath.getString());
				 }
				 else 
				 {
					 ordDrivers = ((BComponent)obj).getHandleOrd();
				 }
				  
			  }
		   }
		  
		  if (ordDrivers == null) return;

          // Create the chooser instance
          BComponentChooser chooser = new BComponentChooser();

          // Open the chooser dialog, this fires a modal dialog
          BOrd ordPoint = chooser.openChooser(this, hmiViewFal, ordDrivers, null);

          // With no ord returned from the chooser, the list is left unchanged and the table is not
          // refreshed.
          if (ordPoint == null) return;
          
          // Get the selected point
          BObject obj = ordPoint.get(hmiViewFal);
          
          //check if it is not over the limit
          if(!hmiViewFal.hasPointLimitExceeded())
        	  hmiViewFal.addObject((BComponent)obj);
          else
        	  BDialog.warning(this, "Limit exceeded", 
   					LEX.getText("hmi.limitations.exceeded.fal.max.number.pointsPerList", 
   							new Object[]{HonHMILimitations.getMaxNumberOfPointsPerFastAccessList()}));
		
          ((FalsTableModel)_table.getModel()).update();
          _table.repaint();
          
	 }catch(Exception ex){}

  }
  
  // removeObjects updates the model itself, so only the repaint is left to do here.
  public void doRemoveObject(BWidgetEvent widgetEvent, Context cx) 
  {
	  ((FalsTableModel)_table.getModel()).removeObjects();
	  _table.repaint();
  }
  
  // Moves each selected row up by one place; the rules for blocked rows are in reorder.
  public void doMoveUp(BWidgetEvent widgetEvent, Context cx) 
  {
	  ((FalsTableModel)_table.getModel()).reorder(true);
	  _table.repaint();
  }
  
  public void doMoveDown(BWidgetEvent widgetEvent, Context cx) 
  {
	  ((FalsTableModel)_table.getModel()).reorder(false);
	  _table.repaint();
  }
  
  // Accepts a drag when at least one dragged object passes isValidToAssign. On drop it adds each
  // valid object, so objects that fail the check are skipped.
  private class FalsTableController extends HonPlantControllerTableController
  {
	  @Override
	  public int dragOver(TransferContext cx) 
	  {
		  // The drag data is read as a Mark of the dragged objects' values.
		  Mark mark = (Mark) cx.getEnvelope().getData(TransferFormat.mark);
		  BObject[] objects = mark.getValues();
		  // One valid object is enough to accept the drag. For example, with two objects where
		  // only the second is valid, the loop returns 1 on its second pass.
		  for (int o = 0; o < objects.length; o++)
		  {
			  // 1 accepts the drag, 0 rejects it
			  if (hmiViewFal.isValidToAssign(objects[o]))
				  return 1;
		  }
		  return 0;
	  }
	  
	  @Override
	  public CommandArtifact drop(TransferContext cx) throws Exception 
	  {
		  // An exception from addObject stops the loop, so objects added earlier in the same drop
		  // stay in the list.
		  try
		  {
			  Mark mark = (Mark) cx.getEnvelope().getData(TransferFormat.mark);
			  BObject[] objects = mark.getValues();
			  for (int o = 0; o < objects.length; o++)
			  {
				  if (hmiViewFal.isValidToAssign(objects[o]))
				  {
					  BComponent comp = (BComponent)objects[o];
					  // The component is leased before the list reads it, which loads its current
					  // state into the Workbench proxy.
					  comp.lease();
					  hmiViewFal.addObject(comp);
				  }
			  }
		  }
		  catch(Exception ex) 
		  { 
			  // Any exception in the loop is reported with this limit-exceeded warning, whatever
			  // its cause.
			  BDialog.warning(_table, "Limit exceeded", 
					LEX.getText("hmi.limitations.exceeded.fal.max.number.pointsPerList", 
							new Object[]{HonHMILimitations.getMaxNumberOfPointsPerFastAccessList()}));
		  }
		  ((FalsTableModel)this.getModel()).update();
		  _table.repaint();
		  // After the list is updated, the drop passes through the base controller to BTable's own
		  // drop handling.
		  return super.drop(cx);
	  }
  }
  
  // Each row is a BFalAssignment from _entries, shown as two columns: the display name and the
  // point type text that update fills in.
  private class FalsTableModel extends TableModel {

	    public FalsTableModel()
	    {
	    }
	    
	    public void removeObjects()
	    {
	    	// Get the rows selected
	    	   int[] selectedRows = getTable().getSelection().getRows();
	    	   // With nothing selected, nothing changes and no update runs.
	    	   if (selectedRows.length < 1) return;
	    	   
	    	   // Deselect all
	    	   getTable().getSelection().deselectAll();
	    	   
	      BVector objects = hmiViewFal.getObjectsList();
	      // Leasing to depth 10 loads the assignments under the vector so their object ords can be
	      // resolved against it.
	      objects.lease(10);

	      for (int s = 0; s < selectedRows.length; s++)
	      {
	    	  // _entries is not rebuilt until update runs after the loop, so each selected row
	    	  // index still points to the same entry on every pass.
	    	  BObject obj = _entries.get(selectedRows[s]).getObjectOrd().get(objects);
	    	  ((BComponent)obj).lease();
	    	  hmiViewFal.removeObject((BComponent)obj);
	      }
	      update();
	    }
	    
	    /**
	     * Moves every selected row one place up or down by swapping properties in a copy of the
	     * current order. The new order is applied to the vector and the moved rows are reselected.
	     * For example, with rows A B C D and rows 1 and 3 selected, moving up gives B A D C with
	     * rows 0 and 2 selected. Moving up with rows 0 and 1 selected changes nothing: row 0
	     * cannot move, and row 1 is blocked by it.
	     */
	    public void reorder(boolean moveUp)
	    {
	    	// Get the rows selected
	    	   int[] selectedRows = getTable().getSelection().getRows();
	    	   if (selectedRows.length < 1) return;
	    	   
      		   // The copy follows _entries, so index e here is table row e.
      		   Property[] properties = new Property[_entries.size()];
	      	   for (int e = 0; e < _entries.size(); e++)
	      	   {
	      		   properties[e] = _entries.get(e).getPropertyInParent();
	      	   }
	      	   
	      	   if (moveUp) 
	      	   {
	      		   // The scan starts at 1 because row 0 cannot move up. It runs upward so that a
	      		   // block such as rows 1 and 2 moves as a unit: row 1 moves first, which frees
	      		   // row 1 for row 2.
	      		   for (int e = 1; e < _entries.size(); e++)
		      	   {
		      		   for (int s = 0; s < selectedRows.length; s++)
		      		   {
		      			   if (e == selectedRows[s])
		      			   {
		      				   // A selected row that stayed in place just above keeps this one in place too.
		      				   if (isSelected(selectedRows, e - 1)) break;
		      				   Property p = properties[e - 1];
		      				   properties[e - 1] = properties[e];
		      				   properties[e] = p;
		      				   // The selection index follows its row, so later blocking checks and
		      				   // the final reselect use the new position.
		      				   selectedRows[s] = selectedRows[s] - 1;
		      				   break;
		      			   }
		      		   }
		      	   }
	      	   }
	      	   else 
	      	   {
	      		   // The scan starts at the second-to-last row, because the last row cannot move
	      		   // down, and runs backward so a selected block moves down as a unit.
	      		   for (int e = _entries.size() - 2; e >= 0; e--)
		      	   {
		      		   for (int s = 0; s < selectedRows.length; s++)
		      		   {
		      			   if (e == selectedRows[s])
		      			   {
		      				   // A selected row that stayed in place just below keeps this one in place too.
		      				   if (isSelected(selectedRows, e + 1)) break;
		      				   Property p = properties[e + 1];
		      				   properties[e + 1] = properties[e];
		      				   properties[e] = p;
		      				   selectedRows[s] = selectedRows[s] + 1;
		      				   break;
		      			   }
		      		   }
		      	   }
	      	   }
	      	   
	      	   BVector objects = hmiViewFal.getObjectsList();
	      	   // The list is flagged outOfSync before its vector's children are put in the new
	      	   // order.
	      	   hmiViewFal.setSyncStatus(BHMISyncStatus.outOfSync);
	    	   objects.lease(10);
	      	   objects.reorder(properties);
	      	   update();
	      	   // The old selection is cleared and the moved rows are selected at their new
	      	   // indices, so pressing the button again keeps moving the same rows.
	      	   getTable().getSelection().deselectAll();
	      	   getTable().getSelection().select(selectedRows);
	    }

	    /** Whether the row is one of the selected rows. */
	    private boolean isSelected(int[] selectedRows, int row)
	    {
	    	for (int s = 0; s < selectedRows.length; s++)
	    	{
	    		if (selectedRows[s] == row) return true;
	    	}
	    	return false;
	    }

	    /**
	     * Rebuilds _entries from scratch in the vector's child order. It keeps only BFalAssignment
	     * children whose object ord resolves to a non-null object. For each kept child it sets
	     * _displayName and _type, and a child whose ord throws on resolution is skipped with no
	     * message.
	     */
	    public void update()
	    {
	      	   hmiViewFal.lease();
	      	   BVector objects = hmiViewFal.getObjectsList();
	    	   objects.lease(10);
	    		      	   
	           // A fresh vector each time means entries whose children were removed from the list
	           // drop out of the table.
	           _entries = new Vector<BFalAssignment>();
	           BComponent[] children = objects.getChildComponents();
	           for (int i = 0; i < children.length; i++)
	           {
	        	   BComponent child = children[i];
	        	   child.lease();
	        	   
	          if (child instanceof BFalAssignment) 
	          {
	              BFalAssignment entry = (BFalAssignment)child;
	              try 
	              {
	                // The assignment's ord is resolved relative to the objects vector.
	                BObject obj = entry.getObjectOrd().get(objects);
	                if (obj != null) {
	                	
	                	((BFalAssignment)child)._displayName = hmiViewFal.makeHmiDisplayName((BComponent)obj);
	                	
	                	// Only BControlPoint objects get the control point label; any other
	                	// resolved object is shown as a reference point.
	                	if (obj instanceof BControlPoint)
	                	{
	                		((BFalAssignment)child)._type = LEX.get("hmiViewFalView_controlPointType", "Control Point");
	                	}
	                	else
	                	{
	                		((BFalAssignment)child)._type = LEX.get("hmiViewFalView_referencePointType", "Reference Point");
	                	}
	                	_entries.add((BFalAssignment)child);                		
	   
	                } 
	              } catch (Exception e) { }
	          }
	         }
	     }
	    
	    /** 
	     * Return the number of rows of data to display.
	     */
	    public int getRowCount() { return _entries.size(); }
	    
	    /**
	     * Return the number of columns.
	     */
	    public int getColumnCount() { return 2; }
	    
	    /**
	     * Return the name of the column.
	     */
	    public String getColumnName(int col) 
	    { 
      		// Column 0 shows the display name and column 1 the type, matching getValueAt; any
      		// other index gets null.
      		switch(col)
      		{
      			case 0: return LEX.get("hmiViewFalView_headerName", "Name");
      			case 1: return LEX.get("hmiViewFalView_headerType", "Type");
      			default: return null;
      		}
	    }
	
	    /** 
	     * Return the value of a cell
	     */
	    public Object getValueAt(int row, int col) 
	    {
	      // row must be below _entries.size(), which getRowCount reports to the table.
	      BFalAssignment entry = _entries.get(row);
	      switch(col) 
	      {
	         case 0: return entry._displayName;
	      	 case 1: return entry._type;
	      	 default: return null;
	      }
	    }

	    /**
	     * Assigned only by update, which doLoadValue calls once the table has been built.
	     */
	    Vector<BFalAssignment> _entries;
	    
	  }

  // style 1 is bold
  public static final BFont HEADING_FONT = BFont.make("Tahoma", 11.0, 1);
  
  // Keys missing from the lexicon fall back to the default strings passed to LEX.get.
  private static final Lexicon LEX = Lexicon.make(BFastAccessListView.class);
}
