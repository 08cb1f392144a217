/*
 * Workbench device manager for an onboard IO network, built on the driver manager framework: the
 * make methods supply inner Model, Controller, Learn and State classes that share the manager's
 * column fields and its lastLearn array. Discover asks the network to submit a learn job and
 * attaches it to the learn support. When that job completes, or a value is loaded, updateLearnData
 * reads the job's learned entries, calls loadSlots on each, and sets them as learn-table roots.
 * State carries those entries across navigation, and the controller only adds learned entries that
 * have no existing device.
 */
package com.honeywell.onboardio.ui;

import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.BOnboardIODeviceFolder;
import com.honeywell.onboardio.BOnboardIONetwork;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;
import com.honeywell.onboardio.learn.BOnboardIOLearnDeviceEntry;
import com.honeywell.onboardio.learn.BOnboardIOLearnDevicesJob;
import com.tridium.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;

import javax.baja.driver.BDevice;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.BLearnTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrState;
import javax.baja.workbench.mgr.MgrTypeInfo;

public class BOnboardIODeviceManager extends BDeviceManager
{
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BOnboardIODeviceManager.class);

	/**
	 * A device folder yields its network and the network itself is returned as is; any other value
	 * gives null, so discovery needs the manager opened on one of these two.
	 */
	public BOnboardIONetwork getNetwork()
	{
		BObject owner = getCurrentValue();
		if (owner instanceof BOnboardIODeviceFolder)
			return    (BOnboardIONetwork)((BOnboardIODeviceFolder)owner).getNetwork();
		else
		if (owner instanceof BOnboardIONetwork)
			return (BOnboardIONetwork)owner;
		else
			return null;
	}

	@Override
	public void doLoadValue(BObject value, Context cx)
	{
		// After the base load, the learn table is refreshed from whatever job the learn support
		// currently holds.
		super.doLoadValue(value, cx);
		updateLearnData();
	}

	/// <summary>
	/// Reloads the learned device entries of the current learn job into the learn table.
	/// </summary>
	 void updateLearnData()
	{
		// The cast assumes any job on the learn support is a BOnboardIOLearnDevicesJob. With no
		// job, lastLearn and the table roots are left unchanged.
		BOnboardIOLearnDevicesJob learnJob = (BOnboardIOLearnDevicesJob)getLearn().getJob();
		if (learnJob != null)
		{
			// lastLearn is replaced here and later copied by State.saveForOrd. loadSlots runs on
			// every entry before the entries become learn-table roots.
			lastLearn = learnJob.getLearnedDevices().getChildren(BOnboardIOLearnDeviceEntry.class);
			for (int i = 0; i < lastLearn.length; i++)
			{
				((BOnboardIOLearnDeviceEntry)lastLearn[i]).loadSlots();
			}
			getLearn().updateRoots(lastLearn);
		}
	}
	
	public BOnboardIODevice[] getSelectedDevices()
	{
		// With no model or table there is no selection, so an empty array is returned rather than
		// null.
		if ((getModel() == null) || (getModel().getTable() == null))
			return new BOnboardIODevice[0];
		
		BComponent[] selection = getModel().getTable().getSelectedComponents();
		BOnboardIODevice[] devices = new BOnboardIODevice[0];
		for (int i = 0; i < selection.length; i++)
		{
			// Only components of type BOnboardIODevice or a subtype are kept, and the array grows
			// by one per match. For example, selecting two devices and one folder yields an array
			// of length 2.
			if (selection[i].getType().is(BOnboardIODevice.TYPE))
				devices = (BOnboardIODevice[])ArrayUtil.addOne(devices,(BOnboardIODevice)selection[i]);
		}
		return devices;
	}

	@Override
	protected MgrModel makeModel() { return new Model(this); }

	@Override
	protected MgrController makeController() { return new Controller(this); }

	@Override
	protected MgrLearn makeLearn() { return new Learn(this); }
	
	@Override
	protected MgrState makeState()  //  Capture the last learn jobs.
	{
		// The state keeps the learned entries so they can be shown again when the view is
		// reopened.
		return new State();
	}
	
	//  //////////////////////////////////////////////////////////////
	//  Static variables
	//  //////////////////////////////////////////////////////////////
	
	private static Lexicon lex = Lexicon.make(BOnboardIODeviceManager.class);
	
	/**
	 * A single icon that Learn.getIcon returns for every discovery row.
	 */
	private static BImage deviceIcon = BImage.make("module://icons/x16/device.png");

	//  //////////////////////////////////////////////////////////////
	//  Instance variables
	//  //////////////////////////////////////////////////////////////
	
	private BComponent[] lastLearn = new BComponent[0];
	
	//  //////////////////////////////////////////////////////////////
	//  Columns
	//  //////////////////////////////////////////////////////////////
	
	   private MgrColumn colName = new MgrColumn.Name();
	   
	   private MgrColumn colType = new MgrColumn.Type(6);
	   
	   private MgrColumn colDeviceExts = new DeviceExtsColumn(new BOnboardIODevice());
	   
	   private MgrColumn colStatus = new MgrColumn.Prop(BDevice.status);
	   
	   private MgrColumn colEnabled  = new MgrColumn.Prop(BDevice.enabled,3);
	   
	   private MgrColumn colHealth = new MgrColumn.Prop(BDevice.health,0);
	   
	   private MgrColumn colFaultCause = new MgrColumn.Prop(BDevice.faultCause,4);
	   
	  /**
	   * ModelProp offers an editor only for rows whose target is not yet mounted. Learn.toRow
	   * writes into this same column instance, so it must stay in cols.
	   */
	  private MgrColumn colModel = new ModelProp(BOnboardIODevice.model, 1);
	   
	   /**
	    * Array order is the column order of the main device table.
	    */
	   private MgrColumn[] cols =
	   {
			colName,
			colType,
			colDeviceExts,
			colModel,
			colStatus,
			colEnabled,
			colHealth,
			colFaultCause
	   };
	   
	  
	   //  //////////////////////////////////////////////////////////////
	   //  State
	   //  //////////////////////////////////////////////////////////////

	   /// <summary>
	   /// State for a BOnboardIODeviceManager.
	   /// </summary>
	   class State extends MgrState
	   {
		   @Override
		   protected void saveForOrd(BAbstractManager abMgr)
		   {
			   super.saveForOrd(abMgr);
			   // Only the reference to the manager's current array is kept; the entries themselves
			   // are not copied.
			   lastLearn = ((BOnboardIODeviceManager)abMgr).lastLearn;
		   }

		   /// <summary>
		   /// Restore the last learned entries that are still mounted.
		   /// </summary>
		   @Override
		   protected void restoreForOrd(BAbstractManager abMgr)
		   {
			   // restore base
			   super.restoreForOrd(abMgr);

			   // Saved entries that are no longer mounted, or whose mount check throws, are
			   // dropped. For example, three saved entries with one unmounted give the manager a
			   // new lastLearn of length 2.
			   if (lastLearn != null)
			   {
				   ArrayList<BComponent> array = new ArrayList<BComponent>();
				   for (int i = 0; i < lastLearn.length; i++)
				   {
					   try
					   {
						   if (lastLearn[i].isMounted())
							   array.add(lastLearn[i]);
					   }
					   catch (Exception e) {            }
				   }

				   // reset lastLearns
				   ((BOnboardIODeviceManager)abMgr).lastLearn = new BOnboardIOLearnDeviceEntry[array.size()];
				   // The manager's new array is typed BOnboardIOLearnDeviceEntry[], so each kept
				   // component must be of that class or the cast throws.
				   int i = 0;
				   for (Iterator<BComponent> it = array.iterator(); it.hasNext(); )
					   ((BOnboardIODeviceManager)abMgr).lastLearn[i++] = (BOnboardIOLearnDeviceEntry)it.next();
			   }

			   // The learn-table roots are set from this state's captured array.
			   if (lastLearn != null)
			   {
				   abMgr.getLearn().updateRoots(lastLearn);
			   }         
		   }

		   private BComponent[] lastLearn;

	   }
	   
	   //  //////////////////////////////////////////////////////////////
	   //  Model
	   //  //////////////////////////////////////////////////////////////
	   /// <summary>
	   /// Model for a BOnboardIODeviceManager.
	   /// </summary>
	   class Model extends DeviceModel
	   {
		   Model(BDeviceManager manager)
		   {
			   super(manager);
		   }

		   @Override
		   protected MgrColumn[] makeColumns() { return cols; }
		   
		   /**
		    * Only BOnboardIODevice components are listed in the main table.
		    */
		   public Type[] getIncludeTypes() { return new Type[] { BOnboardIODevice.TYPE }; }

		   @Override
		   public MgrTypeInfo[] getNewTypes()
		   { 
			   // This single-entry list also serves as the type list for every discovery, through
			   // Learn.toTypes.
			   return MgrTypeInfo.makeArray(BOnboardIODevice.TYPE); 
		   }
	   }
	   
	   
	   //  //////////////////////////////////////////////////////////////
	   //  Learn
	   //  //////////////////////////////////////////////////////////////
	   /// <summary>
	   /// Learn for a BOnboardIODeviceManager.
	   /// </summary>
	   class Learn extends MgrLearn
	   {
		   Learn(BDeviceManager manager)
		   {
			   super(manager);
		   }

		   @Override
		   protected MgrColumn[] makeColumns()
		   {
			   // The learn table shows each discovered entry's name and model.
			   return new MgrColumn[]
					   {
					   new MgrColumn.Name(),
					   new MgrColumn.Prop(BOnboardIOLearnDeviceEntry.model)
					   };
		   }
		   
		   @Override
		   public BImage getIcon(Object discovery)
		   {
			   return  deviceIcon;
		   }

		   @Override
		   public MgrTypeInfo[] toTypes(Object discovery)
		   {
			   // Every discovery maps to the same single new type, whatever the entry holds.
			   return BOnboardIODeviceManager.this.getModel().getNewTypes();
		   }
		
		   @Override
		   public void toRow(Object discovery, MgrEditRow row)
		   {        
			   BOnboardIOLearnDeviceEntry learnEntry = (BOnboardIOLearnDeviceEntry)discovery;
			   // The entry's model ordinal is carried over into BOnboardIODeviceModel, which
			   // relies on both enums sharing the same ordinals.
			   row.setCell(colModel, BOnboardIODeviceModel.make(learnEntry.getModel().getOrdinal()));
			   row.setDefaultName(learnEntry.getName());           
		   }

		   public boolean isExisting(Object discovery,BComponent database)
		   {        

			   // Objects that are not learn entries are never reported as existing or matchable.
			   if (discovery instanceof BOnboardIOLearnDeviceEntry)
				   return ((BOnboardIOLearnDeviceEntry)discovery).isExisting(database);
			   else
				   return false;
		   }

		   public boolean isMatchable(Object discovery,BComponent database)
		   {
			   if (discovery instanceof BOnboardIOLearnDeviceEntry)
				   return ((BOnboardIOLearnDeviceEntry)discovery).isMatchable(database);
			   else
				   return false;
		   }

		   public void jobComplete(BJob job)
		   {
				super.jobComplete(job);
				
				// Only a completed learn-devices job refreshes the learned entries; other jobs
				// leave them as they are.
				if(job instanceof BOnboardIOLearnDevicesJob)
				{
					BOnboardIODeviceManager.this.updateLearnData();
				}
		   } 
	   }

	// //////////////////////////////////////////////////////////////
	// Controller
	// //////////////////////////////////////////////////////////////
	 /// <summary>
	 /// Controller for a BOnboardIODeviceManager.
	 /// </summary>
	 class Controller extends DeviceController
	 {
		Controller(BDeviceManager manager)
		{
			super(manager);
		}

		@Override
		protected IMgrCommand[] makeCommands()
		{
			// Only these three commands appear in the toolbar.
			return new IMgrCommand[] { learnMode, discover, quickAdd }; 
		}

		public IMgrCommand[] getDropDownCommands(IMgrCommand command)
		{
			// Returning null gives no drop-down command list.
			return null;
		}
		 
		/// <summary>
		/// Start a DeviceDiscoveryJob. 
		/// </summary>
		public CommandArtifact doDiscover(Context cx) throws Exception
		{
			super.doDiscover(cx);
			// The base discover runs first, then the job submitted by the network is attached to
			// the learn support. Its completion triggers updateLearnData through
			// Learn.jobComplete.
			BOnboardIODeviceManager.this.getLearn().setJob(BOnboardIODeviceManager.this.getNetwork().submitDeviceDiscoveryJob());         
			return null;
		}
          
		/// <summary>
		/// Provide rows available for selection by user.
		/// </summary>
		public int[] getLearnSelectedRows()
		{
			BLearnTable table = getLearnTable();
			// With no learn table nothing can be selected, so an empty array is returned.
			if (table == null)
				return new int[0];

			// get selected rows
			int[] rows = super.getLearnSelectedRows();

			// remove any existing objects and collect in an array
			ArrayList<Integer> array = new ArrayList<Integer>();
			// Only rows whose object is a learn entry and has no existing device are kept. For
			// example, with rows 0, 2 and 5 selected and row 2 already matched, the result is 0
			// and 5.
			for (int i = 0; i < rows.length; i++)
			{
				Object object = table.getObjectAt(rows[i]);
				BComponent exist = BOnboardIODeviceManager.this.getLearn().getExisting(object);
				if (exist == null)
				{
					if (object instanceof BOnboardIOLearnDeviceEntry)
						array.add(new Integer(rows[i]));
				}
			}

			// reset rows to collected array
			rows = new int[array.size()];
			for (int i = 0; i < array.size(); i++)
				rows[i] = array.get(i).intValue();

			return rows;
		}
		
		/// <summary>
		/// Add the selected learned devices that do not exist yet.
		/// </summary>
		public CommandArtifact doAdd(Context cx) throws Exception
		{
			if (getManager().getLearn() != null)
			{
				BLearnTable table = getLearnTable();

				// Rows come from the filtered override, so entries that already exist are never
				// added again. When nothing remains, null is returned.
				int[] rows = getLearnSelectedRows();
				Object[] objects = new Object[rows.length];
				for (int i = 0; i < objects.length; i++)
					objects[i] = table.getObjectAt(rows[i]);
  
				if (objects.length > 0)
					return doAdd(objects,cx);
			}
			return null;
		}
		
		/// <summary>
		/// Cell double click.
		/// </summary>
		public void cellDoubleClicked(BLearnTable table,BMouseEvent event,int x,int y)
		{
			// The x argument is used as the learn-table row index.
			Object object = table.getObjectAt(x);
			BComponent exist = BOnboardIODeviceManager.this.getLearn().getExisting(object);
			  
			// The add command runs only for a row with no existing device.
			if (exist == null)     //  add device(s)
				add.invoke();
		}
	 }

	
	//  //////////////////////////////////////////////////////////////
	//  ModelProp
	//  //////////////////////////////////////////////////////////////
	/// <summary>
	/// Model column that is only editable for unmounted targets.
	/// </summary>
	public static class ModelProp extends MgrColumn.Prop
	{
	   public ModelProp(Property property,int loadFlags)
	   {
		   super(property,loadFlags);
	   }
	      
       public BWbEditor toEditor(MgrEditRow[] rows, int col,BWbEditor editor)
       {
          // Only the first row's target decides. An unmounted target, such as a row being created,
          // gets the normal editor. A mounted device, or an empty rows array, gets null, meaning
          // the column is not edited.
          if (rows.length > 0)
          {
        	  BComponent target = rows[0].getTarget();
        	  if(target != null && !target.isMounted())
        	  {
        		  return super.toEditor(rows,col,editor);
        	  }
          }
          
          return null;
       }
	}
}
