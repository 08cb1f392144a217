/*
 * Runs the workbench point manager for an onboard I/O device: it discovers hardware terminals,
 * offers point types for each one, and creates configured control points from them. A discovery
 * job started by Controller fills Learn's table through updateLearnData. Learn turns each
 * discovered entry into type infos and edit rows, using the device's hardware config entry for
 * that terminal. OnboardIOMgrTypeInfo builds the control point and its proxy ext, and Model moves
 * the built points into the add container. State keeps the last learned entries across navigation,
 * and ConfigProp keeps the facets column in step with edits to the config column.
 */
package com.honeywell.onboardio.ui;

import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.config.BControlPointTypeSelectionEntry;
import com.honeywell.onboardio.config.BHwIOConfigFileEntry;
import com.honeywell.onboardio.config.BOnboardIOPointConfig;
import com.honeywell.onboardio.enums.BOnboardIOCharacteristicEnum;
import com.honeywell.onboardio.enums.BOnboardIOControlPointType;
import com.honeywell.onboardio.enums.BOnboardIOHwIOType;
import com.honeywell.onboardio.learn.BOnboardIOLearnPointEntry;
import com.honeywell.onboardio.learn.BOnboardIOLearnPointsJob;
import com.honeywell.onboardio.point.BOnboardIONumericPoint;
import com.honeywell.onboardio.point.BOnboardIOProxyExt;
import com.honeywell.onboardio.util.DriverLog;

import java.util.ArrayList;
import java.util.Iterator;

import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BDefaultProxyConversion;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.driver.point.BProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.SlotPath;
import javax.baja.space.Mark;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.BLearnTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrState;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Ties the generic point manager framework to onboard I/O points by supplying its own model,
 * controller, learn and state objects.
 */
public class BOnboardIOPointManager
  extends BPointManager
{

   @Override
public javax.baja.sys.Type getType() { return TYPE; }
  
   public static final javax.baja.sys.Type TYPE = Sys.loadType(BOnboardIOPointManager.class);

////////////////////////////////////////////////////////////////////////
//// Point Manager infrastructure
////////////////////////////////////////////////////////////////////////
  
  /**
   * Called when a learn job completes.  Loads the learned point
   * entries of the job and shows them as the learn table roots.
   */
  void updateLearnData()
  {
    // The cast assumes the learn job is a point discovery job; jobComplete only calls this after
    // checking that.
    BOnboardIOLearnPointsJob job = (BOnboardIOLearnPointsJob)getLearn().getJob();
    if (job != null)
    {
      // The result is stored in lastLearn so that State can save it and restore it when the
      // manager is shown again.
      lastLearn = job.getLearnedPoints().getChildren(BOnboardIOLearnPointEntry.class);
      // Each entry loads its slots before it becomes a table root, so the ioType, address and
      // terminalInfo columns have values to show.
      for (int i = 0; i < lastLearn.length; i++)
        lastLearn[i].loadSlots();
      getLearn().updateRoots(lastLearn);
    }
  }

  /**
   * Get the device that this point manager lives under.
   */

  private BOnboardIODevice getDevice()
  {
    // Returns null when the viewed component is not a point folder; Learn.isMatchable checks for
    // that, while the other callers use the result directly.
    BObject root = getCurrentValue();
    if (root instanceof BIPointFolder)
    {
      return (BOnboardIODevice)((BIPointFolder)root).getDevice();
    }

    return null;
  }

  /**
   * The manager calls this factory and the next three to build its parts, and each part receives
   * this manager.
   */
  @Override
  protected MgrModel makeModel() 
  { 
    return new Model(this); 
  }

  @Override
  protected MgrController makeController() 
  { 
    return new Controller(this); 
  }

  @Override
  protected MgrLearn makeLearn() 
  { 
    return new Learn(this); 
  }

  @Override
  protected MgrState makeState()
  {
    return new State();
  }

  /**
   * Carries the learned entries across a save and restore, so the learn table is not empty when
   * the view comes back.
   */
  class State
    extends MgrState 
  {
        
    @Override
    protected void saveForOrd(BAbstractManager manager)
    {
      super.saveForOrd(manager);
      BOnboardIOPointManager m = (BOnboardIOPointManager)manager;
      // Only the array reference is kept; the entries are not copied.
      this.lastLearn = m.lastLearn;
    }
      
    @Override
    protected void restoreForOrd(BAbstractManager manager)
    {
      super.restoreForOrd(manager);
      if (lastLearn != null)
      {
        // Only entries that are still mounted are given back to the manager, and an entry whose
        // mount check throws is dropped. With four saved entries and one of them unmounted,
        // m.lastLearn gets three.
        ArrayList liveLearnObjects = new ArrayList();
        for (int i = 0; i < lastLearn.length; i++)
        {
          try
          {
            if (lastLearn[i].isMounted())
            {
              liveLearnObjects.add(lastLearn[i]);
            }
          }
          catch (Exception e)
          {                    
          }
        }
      
        BOnboardIOPointManager m = (BOnboardIOPointManager)manager;
        // The list is copied into a typed array because the manager field is an array of learn
        // entries.
        m.lastLearn = new BOnboardIOLearnPointEntry[liveLearnObjects.size()];
      
        int i = 0;
        Iterator ii = liveLearnObjects.iterator();
        while (ii.hasNext())
        {
          m.lastLearn[i++] = (BOnboardIOLearnPointEntry)ii.next();
        }
      }
      
      // call updateRoots
      if (lastLearn != null)
      {
        // Refers to this state's own saved array, not the filtered copy set on the manager.
        manager.getLearn().updateRoots(lastLearn);
      }
    }
      
    /**
     * Null until saveForOrd runs, so a restore before any save does nothing beyond the base
     * restore.
     */
    private BComponent[] lastLearn;
      
  }
  
////////////////////////////////////////////////////////////////////////
//// MgrTypeInfo
////////////////////////////////////////////////////////////////////////
     
  /**
   * The Model and Learn tables use the MgrTypeInfo class to represent
   * available component types that can be matched or added on a given row.
   */
   public static class OnboardIOMgrTypeInfo
     extends MgrTypeInfo 
   {
    /**
     * Used by Learn.toTypes, once for each distinct control point type that a terminal offers. The
     * selected characteristic may be null when the type has none.
     */
    public OnboardIOMgrTypeInfo(BOnboardIOHwIOType hwIOType, BOnboardIOControlPointType ctrlPointType, 
      BOnboardIOCharacteristicEnum pointCharacteristics[], BOnboardIOCharacteristicEnum selectedCharacteristic) 
    {
      _hwIOType = hwIOType;
      _config = new BOnboardIOPointConfig(ctrlPointType, pointCharacteristics, selectedCharacteristic);
      // Points created from discovery start with the default conversion; the other constructor
      // takes the conversion from an existing point instead.
      _conversion = BDefaultProxyConversion.DEFAULT;

      // compose the displayName
      _displayName = ctrlPointType.getDisplayTag(null);
    }
    
    /**
     * Describes an existing database point. It requires a control point whose proxy ext is a
     * BOnboardIOProxyExt, because the cast fails otherwise.
     */
    public OnboardIOMgrTypeInfo(BComponent comp)
    {
      BControlPoint point = (BControlPoint)comp;
      BOnboardIOProxyExt proxy = (BOnboardIOProxyExt)point.getProxyExt();
      _hwIOType = proxy.getIoType();
      _config = proxy.getConfig();
      _conversion = proxy.getConversion();

      // compose the displayName
      BOnboardIOControlPointType ctrlPointType = _config.getControlPointType();
      _displayName = ctrlPointType.getDisplayTag(null);
    }

    public String getDisplayName()
    {
      return _displayName;
    }

    public BOnboardIOPointConfig getConfig()
    {
      return _config;
    }

    public BOnboardIOHwIOType getHwIOType()
    {
      return _hwIOType;
    }
  
    @Override
    public BImage getIcon()
    {
      // The icon comes from a fresh instance of the point class for the config's control point
      // type.
      return BImage.make(_config.getControlPointType().toOnboardIOPointTypeInfo().getInstance().getIcon());
    }

    /**
     * Builds a fresh control point with a proxy ext for this hardware type, a config and default
     * facets.
     */
    @Override
    public BComponent newInstance()
    {
      //create point instance
      BControlPoint point = (BControlPoint)_config.getControlPointType().toOnboardIOPointTypeInfo().getInstance();
    
      //create proxy ext
      BOnboardIOProxyExt ext = new BOnboardIOProxyExt();
      // The I/O type is set first because createDynamicProperties below reads it back from the
      // ext.
      ext.setIoType(_hwIOType);
  
      //set the writable value
      if (point instanceof BBooleanWritable)
      {
        ((BBooleanWritable)point).set(BBoolean.FALSE);
      }
      else if (point instanceof BNumericWritable)
      {
        ((BNumericWritable)point).set(BDouble.make(0.0));
      }
    
      // A deep copy is taken so that each created point owns its config, and later edits do not
      // reach this type info or other points.
      ext.setConfig((BOnboardIOPointConfig)_config.newCopy(true));
      // The dynamic properties are created on the ext's own copy after it is set, so they depend
      // on the hardware I/O type of this terminal.
      ext.getConfig().createDynamicProperties(ext.getIoType());

      ext.setConversion(_conversion);
      point.setProxyExt(ext);

      // Only counter input points get the set action made visible; all other types keep the point
      // class defaults.
      if (_config.getControlPointType().equals(BOnboardIOControlPointType.counterInput))
      {
        ((BOnboardIONumericPoint)point).unhideSetActionForCounterInput();
      }
    
      //set default Facets
      point.setFacets(ext.getConfig().makeDefaultFacets());
    
      return point;
    }
  
    @Override
    public boolean isMatchable(BComponent point) 
    {
      // This type info never claims an existing point; matching is decided by Learn.isMatchable
      // instead.
      return false;
    }

    /**
     * All four fields are set in the constructors and never changed afterward.
     */
    private BOnboardIOHwIOType _hwIOType;
    private BOnboardIOPointConfig _config;
    private BProxyConversion _conversion;
    private String _displayName;
}  
  
  
////////////////////////////////////////////////////////////////////////
//// Model
////////////////////////////////////////////////////////////////////////

  class Model 
    extends PointModel 
  {
    Model(BPointManager manager)
    {
      super(manager);
    }

    @Override
    protected MgrColumn[] makeColumns() 
    { 
      // Every model shares the manager's cols array, so the column order there is the order shown
      // in the table.
      return cols; 
    }
    
    @Override
    public BComponent newInstance(MgrTypeInfo type) throws Exception
    {
      // The cast assumes that every type given to the model was built by this manager's learn or
      // toType.
      OnboardIOMgrTypeInfo t = (OnboardIOMgrTypeInfo)type;
      return (BControlPoint)t.newInstance();
    }
    
    @Override
    public MgrTypeInfo toType(BComponent c) 
    { 
      // Requires an onboard I/O control point, as the OnboardIOMgrTypeInfo(BComponent) constructor
      // does.
      return new OnboardIOMgrTypeInfo(c); 
    }
  
    /**
     * Move the targets of the new rows into the add container.
     */
    @Override
    public CommandArtifact addInstances(MgrEditRow[] rows, Context cx) throws Exception
    {
      // The names and targets are collected in pairs so that row i keeps name i when the targets
      // are moved.
      String[] names = new String[rows.length];
      BComponent[] values = new BComponent[rows.length];
      
      for (int i = 0; i < rows.length; i++)
      {
        names[i]  = rows[i].getName();
        values[i] = rows[i].getTarget();
      }
      Mark mark = new Mark(values, names);
      // The container is taken from the first row, so rows must not be empty and all rows go to
      // the same place.
      BComponent container = rows[0].getEdit().getAddContainer();
  
      // One move puts every new point into the container at once.
      mark.moveTo(container, null);

      // Returns no artifact, so the add cannot be undone through the manager.
      return null;
    }
  }
  
////////////////////////////////////////////////////////////////////////
//// Learn
////////////////////////////////////////////////////////////////////////
  
  class Learn 
    extends MgrLearn
  {
    Learn(BPointManager manager) { super(manager); }

    @Override
    protected MgrColumn[] makeColumns()
    {
      // The learn table shows only the hardware type, address and terminal info of each discovered
      // entry.
      return new MgrColumn[]
      {
        new MgrColumn.Prop(BOnboardIOLearnPointEntry.ioType),
        new MgrColumn.Prop(BOnboardIOLearnPointEntry.address),              
        new MgrColumn.Prop(BOnboardIOLearnPointEntry.terminalInfo)
      };
    }
    
    /**
     * Compare a discovered entry with a database point.  A point that does
     * not already exist for the entry matches if the device accepts its
     * proxy ext on the entry's terminal.
     */
    @Override
    public boolean isMatchable(Object dis, BComponent db)
    {
      //to prevent the existing point show in learn table
      if (isExisting(dis, db) != true && db instanceof BControlPoint)
      {
        // Without a device there is no terminal configuration to check against, so nothing
        // matches.
        if (getDevice() == null)
        {
          return false;
        }
        
        // The terminal identifier is built from the entry's I/O type and address, and the device
        // then decides whether the point's proxy ext config fits that terminal.
        BControlPoint point = (BControlPoint)db;
        //invoking the isValidOnTerminal method to check the proxyext validation
        return getDevice().isPointConfigValidOnTerminal((BOnboardIOProxyExt)point.getProxyExt(), BHwIOConfigFileEntry.makeIdentifier(((BOnboardIOLearnPointEntry)dis).getIoType(), ((BOnboardIOLearnPointEntry)dis).getAddress()));
      }
      else
        return false;
       
    }
    
    @Override
    public BImage getIcon(Object dis)
    {
      // Universal inputs can become either kind of point, so they get the mixed icon. Binary
      // inputs and outputs get the boolean icon, and every other type gets the numeric one.
      if (((BOnboardIOLearnPointEntry)dis).getIoType().equals(BOnboardIOHwIOType.universalInput))
      {
        return mixedIcon;
      }
      else if (((BOnboardIOLearnPointEntry)dis).getIoType().equals (BOnboardIOHwIOType.binaryInput)
          || ((BOnboardIOLearnPointEntry)dis).getIoType().equals (BOnboardIOHwIOType.binaryOutput))
      {
        return booleanIcon; 
      }
      else
      {
        return numericIcon;
      }

    }
    
    /**
     * Return a list of the available types that match the 
     * discovered point.
     */
    @Override
    public MgrTypeInfo[] toTypes(Object dis)
    {
      // Collects one type info for each distinct control point type that the terminal's config
      // entry allows.
      ArrayList list = new ArrayList();
      
      //ControlPointType
      BOnboardIOLearnPointEntry learnPoint = (BOnboardIOLearnPointEntry)dis;
      // The config entry is looked up by the same identifier format that isMatchable uses.
      BHwIOConfigFileEntry hwIOConfig = getDevice().getHwIOConfigFileEntry(BString.make(BHwIOConfigFileEntry.makeIdentifier(learnPoint.getIoType(), learnPoint.getAddress())));
      // A terminal with no config entry offers no types, so it cannot be added.
      if (hwIOConfig == null)
        return new MgrTypeInfo[0];
      
      // Used only as a set of type tags already seen; the escape makes each tag a legal slot name.
      BVector pointList = new BVector();

      BControlPointTypeSelectionEntry[] typeEntries = hwIOConfig.getControlPointTypeSelectionEntries();
      for (int x=0; x < typeEntries.length; x++)
      {
        BOnboardIOControlPointType controlPointType = typeEntries[x].getControlPointType();
        
        // When two selection entries share a control point type, only the first one yields a type
        // info.
        if (pointList.get(SlotPath.escape(controlPointType.getTag())) == null)
        {
          pointList.add(SlotPath.escape(controlPointType.getTag()), controlPointType);
          BOnboardIOCharacteristicEnum[] characList = typeEntries[x].getCharacteristicEnums();
          // The first characteristic becomes the selected one, or null if the list is empty. For
          // example, a list of two voltage ranges preselects the first range.
          list.add(new OnboardIOMgrTypeInfo(hwIOConfig.getIoType(), controlPointType, characList, (characList.length > 0)?characList[0]:null));
        }
      }
      
      MgrTypeInfo[] array = new MgrTypeInfo[list.size()];
      list.toArray(array);
      return array;
    }

    
    /**
     * Builds a fresh config from the terminal's selection entry whose control point type equals
     * the given one, picking its first characteristic as toTypes does.
     */
    private BOnboardIOPointConfig getConfig(BOnboardIOLearnPointEntry entry, BOnboardIOControlPointType controlPointType)
    {
      // This assumes a config entry exists for the terminal; toTypes only returns types when one
      // does.
      BHwIOConfigFileEntry hwIOConfig = getDevice().getHwIOConfigFileEntry(BString.make(BHwIOConfigFileEntry.makeIdentifier(entry.getIoType(), entry.getAddress())));

      BControlPointTypeSelectionEntry[] typeEntries = hwIOConfig.getControlPointTypeSelectionEntries();
      for (int x=0; x < typeEntries.length; x++)
      {
        BOnboardIOControlPointType ctrlPointType = typeEntries[x].getControlPointType();
    
        if (ctrlPointType.equals(controlPointType))
        {
          BOnboardIOCharacteristicEnum[] pointCharacteristics = typeEntries[x].getCharacteristicEnums();
          return new BOnboardIOPointConfig(ctrlPointType, pointCharacteristics, (pointCharacteristics.length > 0)?pointCharacteristics[0]:null);
        }
        
      }
  
      //this should not happen
      DriverLog.error("Error in BOnboardIOPointManager! No config found!");
      // Callers receive null when no selection entry has the requested type.
      return null;
    }
      
    /**
     * Initialize the edit model given all the info for this point
     * including discovered data, default name, and target type.
     */
    @Override
    public void toRow(Object dis, MgrEditRow row) throws Exception
    {
      // Fills a new edit row: it sets the default name and the hardware type and address cells,
      // and sets the config cell only when the characteristic needs to change.
      BOnboardIOLearnPointEntry learnPoint = (BOnboardIOLearnPointEntry)dis;
      
      // The row type is one of the type infos from toTypes, so its config carries that type's
      // first characteristic.
      OnboardIOMgrTypeInfo tInfo = (OnboardIOMgrTypeInfo)row.getType();
      BOnboardIOPointConfig pointConfig = tInfo.getConfig();

      //make a default name
      if (pointConfig.getControlPointType().equals(BOnboardIOControlPointType.analogInput))
      {
        // The name is the lexicon text plus the terminal address; for example, an analog input at
        // address 3 gets the analog input text followed by "_3".
        row.setDefaultName(lex.getText("default.analogInputName") + '_' + Integer.toString(learnPoint.getAddress()));
      }
      else if  (pointConfig.getControlPointType().equals(BOnboardIOControlPointType.analogOutput))
      {
        row.setDefaultName(lex.getText("default.analogOutputName") + '_' + Integer.toString(learnPoint.getAddress()));
      }
      else if (pointConfig.getControlPointType().equals(BOnboardIOControlPointType.binaryInput))
      {
        row.setDefaultName(lex.getText("default.binaryInputName") + '_' + Integer.toString(learnPoint.getAddress()));
      }
      else if (pointConfig.getControlPointType().equals(BOnboardIOControlPointType.binaryOutput))
      {
        row.setDefaultName(lex.getText("default.binaryOutputName") + '_' + Integer.toString(learnPoint.getAddress()));
      }
      else if (pointConfig.getControlPointType().equals(BOnboardIOControlPointType.counterInput))
      {
        row.setDefaultName(lex.getText("default.counterInputName") + '_' + Integer.toString(learnPoint.getAddress()));
      }
      else
        row.setDefaultName("somethingWrong");

      // A new enum value is made from the entry's I/O type ordinal rather than reusing the entry's
      // own value.
      row.setCell(colHwPointType, BOnboardIOHwIOType.make(learnPoint.getIoType().getOrdinal()));
      row.setCell(colAddress, BInteger.make(learnPoint.getAddress()));
      
      //create a new config for this point from the matching type entry
      //of the terminal and set it on the row if the characteristic differs
      
      BOnboardIOPointConfig configNew = getConfig(learnPoint, pointConfig.getControlPointType());
      BDynamicEnum oldCharac = pointConfig.getCharacteristic();
      BDynamicEnum newCharac = configNew.getCharacteristic();

      // The new config replaces the row's config only when the characteristic ordinal differs or
      // the two ranges have a different number of ordinals.
      if (oldCharac.getOrdinal() != newCharac.getOrdinal() || oldCharac.getRange().getOrdinals().length != newCharac.getRange().getOrdinals().length)
      {
        // The old ordinal is kept if the new range has it. If not, VOLTAGE_0_TO_10V and
        // VOLTAGE_2_TO_10V swap with each other, and any other ordinal falls back to the first of
        // the new range; an old ordinal 9 in a range of {5, 7} becomes 5.
        int ordinal = oldCharac.getOrdinal();
        BEnumRange newRange = newCharac.getRange();
        if (!newRange.isOrdinal(ordinal))
        {
          //ordinals 1 and 3 map to each other, otherwise take the first of the new range
          if (ordinal == BOnboardIOCharacteristicEnum.VOLTAGE_0_TO_10V)
            ordinal = BOnboardIOCharacteristicEnum.VOLTAGE_2_TO_10V;
          else if (ordinal == BOnboardIOCharacteristicEnum.VOLTAGE_2_TO_10V)
            ordinal = BOnboardIOCharacteristicEnum.VOLTAGE_0_TO_10V;
          else
          {
            if (newRange.getOrdinals().length > 0)
              ordinal = newRange.getOrdinals()[0];
          }
        }
        // The value from the swap may still be outside the new range, and then configNew keeps the
        // characteristic it was built with.
        if (newRange.isOrdinal(ordinal))
        {
          configNew.setCharacteristic(BDynamicEnum.make(ordinal, newRange));
        }
        // The dynamic properties are rebuilt for the terminal's I/O type before any values are
        // copied over.
        configNew.createDynamicProperties(learnPoint.getIoType());
        // Values from the row's current config are copied onto the new one, and the copy runs
        // again after the optional sensor fail and invalid value properties are rebuilt.
        pointConfig.copyExistingDynamicProperties(configNew);
        configNew.createOrRemoveSensorFailProperty();
        configNew.createOrRemoveInvalidValueProperty();
        pointConfig.copyExistingDynamicProperties(configNew);
        // The cell receives the new config; the row type's config object is left in place.
        row.setCell(colConfig, configNew);
      }

    }    
    
    /**
     * Return if the discovered entry represents the given database point.
     */
    public boolean isExisting(Object dis, BComponent db) 
    {
      // Any object that is not a learn entry never counts as existing.
      if (dis instanceof BOnboardIOLearnPointEntry)
      {
        BOnboardIOLearnPointEntry entry = (BOnboardIOLearnPointEntry)dis;
        // Whether the entry stands for the point is decided by the entry itself.
        return entry.is(db);
      }
      return false;
    }
    
    @Override
    public void jobComplete(BJob job)
    {
      // The base handling runs first. Only a point discovery job then reloads the learn roots, and
      // other jobs leave them alone.
      super.jobComplete(job);
      if (job instanceof BOnboardIOLearnPointsJob)
      {
        updateLearnData();
      }
    }
    
  }

////////////////////////////////////////////////////////////////////////
//// Controller
////////////////////////////////////////////////////////////////////////
  
  class Controller 
    extends PointController
  {            
    Controller(BPointManager manager)
    {
      super(manager);
    }
  
    @Override
    protected MgrController.IMgrCommand[] makeCommands()
    {
      // The set of toolbar and menu commands that this manager offers.
      return new MgrController.IMgrCommand[]
        {
          newFolder, allDescendants, edit, learnMode, discover, add, quickAdd, match 
        };
    }
  
    /** 
     * Return the commands to include in the add drop down, or null.
     */
    @Override
    public MgrController.IMgrCommand[] getDropDownCommands(MgrController.IMgrCommand cmd)
    {
      // Returning null gives the add command no drop-down list.
      return null;
    }

    @Override
    public CommandArtifact doDiscover(Context cx) throws Exception
    {
      // After the base discover, the device's discovery job is attached to the learn pane; its
      // completion reaches updateLearnData through jobComplete.
      super.doDiscover(cx);
      getLearn().setJob(getDevice().submitPointDiscoveryJob());
      return null;
    }
    
    /**
     * Override to only select undiscovered rows
     */
    @Override
    public int[] getLearnSelectedRows()
    {
      // With no learn table there is nothing to select.
      BLearnTable learnTable = getLearnTable();
      if (learnTable == null) 
        return new int[0];
      
      // Only selected rows that are learn entries and have no existing database point are kept, so
      // points that are already added are never added twice.
      int[] sel = super.getLearnSelectedRows();

      ArrayList list = new ArrayList();
      for (int i=0; i<sel.length; ++i)
      {
        Object dis = learnTable.getObjectAt(sel[i]);
        BComponent db = getLearn().getExisting(dis);
        if (db == null) 
        {
          if (dis instanceof BOnboardIOLearnPointEntry)
            list.add(new Integer(sel[i]));
        }
      }
      
      // The kept indexes are unboxed into the array that callers expect.
      sel = new int[list.size()];
      for (int i=0; i<sel.length; ++i) 
        sel[i] = ((Integer)list.get(i)).intValue();
      
      return sel;
    }
  
    /**
     * Override to get the current edit rows from learnTable.
     */
    @Override
    public CommandArtifact doAdd(Context cx) throws Exception
    {
      // Add works only from the learn table; without a learn pane it does nothing.
      if (getManager().getLearn() == null) 
        return null;       

      BLearnTable learnTable = getLearnTable();
              
      // This is the filtered selection from getLearnSelectedRows, so existing entries are skipped.
      int[] sel = getLearnSelectedRows();
      Object[] dis = new Object[sel.length];
      for (int j=0; j<dis.length; ++j)
        dis[j] = learnTable.getObjectAt(sel[j]);
              
      // When every selected row already exists, or nothing is selected, no add runs.
      if (dis.length > 0)
        return doAdd(dis, cx);
      else
        return null;
    }
  
    /**
     * Handle double click to add point
     */
    @Override
    public void cellDoubleClicked(BLearnTable t, BMouseEvent event, int row, int col) 
    {
      // Double clicking a row that already has a point does nothing; otherwise the add command
      // runs on the current learn selection.
      Object dis = t.getObjectAt(row);
      BComponent db = getLearn().getExisting(dis);        

      if (db == null) 
      {
        add.invoke();
      }
         
    }
  }
  
////////////////////////////////////////////////////////////////////////
//// Column Manager Col cls and Instances
////////////////////////////////////////////////////////////////////////
  
  
  public static class PointType
    extends MgrColumn.Type 
  {
    @Override
    public String getDisplayName()
    {
      // The column header text comes from the lexicon instead of the base Type column's name.
      return lex.getText("pointmanager.type");
    }
  }
  
  public static class FacetsProp extends MgrColumn.PropPath
  {
    public FacetsProp(Property[] props, int flags) 
    {
      // The column is named after the default display name of the last property in the path.
      super(props[props.length-1].getDefaultDisplayName(null), props, flags);  
    }
    
    @Override
    public Object get(Object row)
    {

      return super.get(row);
    }
    
    @Override
    public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor editor)
    {
      // The editor is remembered so that ConfigProp can reload it when the config changes.
      _currentEditor = super.toEditor(rows, col, editor);
      return _currentEditor;
    }
    
    public BWbEditor getCurrentEditor()
    {
      return _currentEditor;
    }
    
    @Override
    public void fromEditor(MgrEditRow[] rows, int col, BWbEditor editor) throws Exception
    {
      // Only the base behavior runs here; updates driven by the config column arrive through
      // ConfigProp.fromEditor instead.
      super.fromEditor(rows, col, editor);
    }
    
    private BWbEditor _currentEditor;
  }
  
  /**
   * Edits the proxy ext's config property and keeps the facets column in step with it.
   */
  public class ConfigProp extends MgrColumn.PropPath
  {
    public ConfigProp(Property[] props, int flags, FacetsProp facetsProp) 
    {
      super(props[props.length-1].getDefaultDisplayName(null), props, flags);  
      this.props = props;
      // The facets column is held so that its current editor can be refreshed after a config edit.
      _colFacets = facetsProp;
    }

    @Override
    public Object get(Object row)
    {
      // Walks every property of the path except the last, starting from the row's base, and then
      // reads the last one. For the config column that path runs proxyExt, then config.
      BComplex base  = getRowBase(row);
      for (int i=0; i<props.length-1; ++i) 
      {
        base  = (BComplex)base.get(props[i]);
      }
      Property p = props[props.length-1];
      // Component values are leased before they are returned, so their slots are loaded for the
      // editor.
      BValue target  = base.get(p);

      // if target is a component, lease it
      if (target instanceof BComponent)
        ((BComponent)target).lease();

      
      return target;
    }

    public void save(MgrEditRow row, BValue val, Context cx)
    {
        // Walks the path on the target side; for the config column the base that this reaches is
        // the proxy ext, which the cast below depends on.
        BComplex base  = getTargetBase(row);
        int len = props.length;
        
        for (int i=0; i<len-1; ++i) 
        {
          base = (BComplex)base.get(props[i]);
        }
      
        Property prop = props[len-1];
      
        // lease the old value and the proxy ext, then set a copy of the new config
        BComponent oldval = base.get(prop).asComponent();
        // Both the old config and the ext are leased before the new value is set.
        oldval.lease();
        
        BOnboardIOProxyExt o = (BOnboardIOProxyExt)base;
        o.lease();
        // The ext receives a deep copy, so the value held by the edit row is never shared with the
        // saved point.
        o.setConfig((BOnboardIOPointConfig)(val.newCopy(true)));
    }
  
    @Override
    public void fromEditor(MgrEditRow[] rows, int col, BWbEditor editor) throws Exception
    {
      // One value from the editor is applied to every selected row.
      BValue value = (BValue)((BWbFieldEditor)editor).saveValue();
        
        for (int i=0; i < rows.length; i++)
        {
          rows[i].setCell(col, value);
          // Only the config column rebuilds the optional properties and resets the facets; other
          // columns only set the cell.
          if (col == rows[i].getColumnIndex(colConfig))
          {
            //rebuild the optional properties of the edited config
            BOnboardIOPointConfig point = (BOnboardIOPointConfig)value;
            // Sensor fail and invalid value properties are added or removed to suit the edited
            // config.
            point.createOrRemoveSensorFailProperty();
            point.createOrRemoveInvalidValueProperty();
                  
            //update the facets column and its current editor
            BFacets facets = point.makeDefaultFacets();
            // The facets cell is replaced with defaults made from the new config, so any facets
            // edited by hand for these rows are overwritten.
            rows[i].setCell(rows[i].getColumnIndex(colFacets), facets);
            
            // The facets editor exists only when that column has been opened for editing, so it is
            // refreshed only in that case.
            if (_colFacets.getCurrentEditor() != null)
            {
              _colFacets.getCurrentEditor().loadValue(facets);
            }
            
            //we must also load current editor
            editor.loadValue(point);
          }
        }
    
      
    }

    
    private Property[] props;
    private FacetsProp _colFacets;
  }


////////////////////////////////////////////////////////////////////////
//// Fields
////////////////////////////////////////////////////////////////////////
  
  private static Lexicon lex = Lexicon.make(BOnboardIOPointManager.class);
  /**
   * Set by updateLearnData and by State.restoreForOrd, and read by State.saveForOrd.
   */
  private BOnboardIOLearnPointEntry[] lastLearn  = null;

  //columns
  private MgrColumn colPath           = new MgrColumn.Path(2);
  private MgrColumn colName           = new MgrColumn.Name();
  private MgrColumn colType           = new PointType();
  private MgrColumn colToString       = new MgrColumn.ToString("Out", 0);
  private MgrColumn colEnabled      = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BProxyExt.enabled}, 3);
  private FacetsProp     colFacets  = new FacetsProp(new Property[] {BControlPoint.facets}, 3);
  private MgrColumn    colTuning    = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BProxyExt.tuningPolicyName}, 1);
  private MgrColumn    colDeviceFacets = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BProxyExt.deviceFacets}, 3);
  private MgrColumn    colConversion   = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BProxyExt.conversion}, 2);
  private MgrColumn    colFaultCause   = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BProxyExt.faultCause}, 4);
  private MgrColumn    colReadValue    = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BProxyExt.readValue}, 2);
  private MgrColumn    colWriteValue   = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BProxyExt.writeValue}, 2);
  private MgrColumn    colHwPointType  = new MgrColumn.PropPath(lex.getText("pointmanager.hwPointType"), new Property[] {BControlPoint.proxyExt, BOnboardIOProxyExt.ioType}, 5);
  private MgrColumn    colAddress      = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BOnboardIOProxyExt.address}, 5);
  /**
   * The config column receives the facets column so that config edits can update it.
   */
  private MgrColumn    colConfig       = new ConfigProp( new Property[] {BControlPoint.proxyExt, BOnboardIOProxyExt.config}, 3, colFacets);
  private MgrColumn    colPollFrequency  = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BOnboardIOProxyExt.pollFrequency}, 3);
  private MgrColumn    colDescription    = new MgrColumn.PropPath( new Property[] {BControlPoint.proxyExt, BOnboardIOProxyExt.description}, 1);
  /**
   * Gives the model's column order, with the hardware type and address placed just after the name
   * and type columns.
   */
  private MgrColumn[] cols = { colPath, colName, colType, 
      colHwPointType, colAddress,
      colEnabled, colFacets, colDescription,colConfig, colToString, colTuning, colPollFrequency, colDeviceFacets, 
      colConversion, colFaultCause, colReadValue, colWriteValue};

  /**
   * The icons used by Learn.getIcon for numeric, boolean and mixed discovered entries.
   */
  private BImage numericIcon    = BImage.make("module://icons/x16/statusNumeric.png");
  private BImage booleanIcon    = BImage.make("module://icons/x16/statusBoolean.png");
  private BImage mixedIcon      = BImage.make("module://icons/x16/statusMixed.png");

}
