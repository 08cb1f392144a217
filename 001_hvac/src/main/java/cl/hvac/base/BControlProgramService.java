package cl.hvac.base;

import cl.hvac.BControlFunctionSupport;

import java.util.LinkedList;
import java.util.ListIterator;

import javax.baja.collection.BITable;
import javax.baja.collection.TableCursor;
import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BServiceContainer;
import javax.baja.util.Lexicon;

/**
 * BControlProgramService - periodically executes the registered control functions
 */
public class BControlProgramService
  extends BAbstractService
{

  ////////////////////////////////////////////////////////////////
  // Property "cycleTime"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code cycleTime} property.
  * @see #getCycleTime
  * @see #setCycleTime
  */
  public static final Property cycleTime = newProperty(8, BRelTime.make(2000), BFacets.make(BFacets.make(BFacets.MIN, BRelTime.make(1000)), BFacets.make(BFacets.MAX, BRelTime.make(10000))));

  /**
   * Get the {@code cycleTime} property.
   * @see #cycleTime
   */
  public BRelTime getCycleTime() { 
    return (BRelTime)get(cycleTime); 
  }

  /**
   * Set the {@code cycleTime} property.
   * @see #cycleTime
   */
  public void setCycleTime(BRelTime v) { 
    set(cycleTime, v, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Property "startupDelay"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code startupDelay} property.
  * @see #getStartupDelay
  * @see #setStartupDelay
  */
  public static final Property startupDelay = newProperty(8, BRelTime.make(10000), BFacets.make(BFacets.make(BFacets.MIN, BRelTime.make(0)), BFacets.make(BFacets.MAX, BRelTime.make(600000))));

  /**
   * Get the {@code startupDelay} property.
   * @see #startupDelay
   */
  public BRelTime getStartupDelay() { 
    return (BRelTime)get(startupDelay); 
  }

  /**
   * Set the {@code startupDelay} property.
   * @see #startupDelay
   */
  public void setStartupDelay(BRelTime v) { 
    set(startupDelay, v, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Property "pulse"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code pulse} property.
  * @see #getPulse
  * @see #setPulse
  */
  public static final Property pulse = newProperty(3, false, null);

  /**
   * Get the {@code pulse} property.
   * @see #pulse
   */
  public boolean getPulse() { 
    return getBoolean(pulse); 
  }

  /**
   * Set the {@code pulse} property.
   * @see #pulse
   */
  public void setPulse(boolean v) { 
    setBoolean(pulse, v, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Property "startup"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code startup} property.
  * @see #getStartup
  * @see #setStartup
  */
  public static final Property startup = newProperty(3, false, null);

  /**
   * Get the {@code startup} property.
   * @see #startup
   */
  public boolean getStartup() { 
    return getBoolean(startup); 
  }

  /**
   * Set the {@code startup} property.
   * @see #startup
   */
  public void setStartup(boolean v) { 
    setBoolean(startup, v, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Property "functions"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code functions} property.
  * @see #getFunctions
  * @see #setFunctions
  */
  public static final Property functions = newProperty(3, 0, null);

  /**
   * Get the {@code functions} property.
   * @see #functions
   */
  public int getFunctions() { 
    return getInt(functions); 
  }

  /**
   * Set the {@code functions} property.
   * @see #functions
   */
  public void setFunctions(int v) { 
    setInt(functions, v, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Property "execTime"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code execTime} property.
  * @see #getExecTime
  * @see #setExecTime
  */
  public static final Property execTime = newProperty(3, 0.0, BFacets.make(BFacets.make("units", BUnit.getUnit("millisecond")), BFacets.make("precision", 0)));

  /**
   * Get the {@code execTime} property.
   * @see #execTime
   */
  public double getExecTime() { 
    return getDouble(execTime); 
  }

  /**
   * Set the {@code execTime} property.
   * @see #execTime
   */
  public void setExecTime(double v) { 
    setDouble(execTime, v, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Action "triggerPulse"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code triggerPulse} action.
  * @see #triggerPulse()
  */
  public static final Action triggerPulse = newAction(20, null);

  /**
   * Invoke the {@code triggerPulse} action.
   * @see #triggerPulse
   */
  public void triggerPulse() { 
    invoke(triggerPulse, null, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Action "setStartupFlag"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code setStartupFlag} action.
  * @see #setStartupFlag()
  */
  public static final Action setStartupFlag = newAction(16, null);

  /**
   * Invoke the {@code setStartupFlag} action.
   * @see #setStartupFlag
   */
  public void setStartupFlag() { 
    invoke(setStartupFlag, null, null); 
  }

  ////////////////////////////////////////////////////////////////
  // Action "clearStartupFlag"
  ////////////////////////////////////////////////////////////////
  /**
  * Slot for the {@code clearStartupFlag} action.
  * @see #clearStartupFlag()
  */
  public static final Action clearStartupFlag = newAction(16, null);

  /**
   * Invoke the {@code clearStartupFlag} action.
   * @see #clearStartupFlag
   */
  public void clearStartupFlag() { 
    invoke(clearStartupFlag, null, null); 
  }

  
  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////  
  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BControlProgramService.class);
  
  
  /**
   * Executes all registered control functions once per cycle.
   */
  public void doTriggerPulse()
  {
    // Check for HIT license
    if ( !_licenseCheckDone ) {
      // The license is evaluated once and the result is cached. It is checked again only after the
      // service restarts or is re-enabled, because both of those clear _licenseCheckDone.
      _isLicenseValid  = isLicenseValid();
      _licenseCheckDone = true;
      
      if ( !_isLicenseValid ) {
        // The fault status and cause stay set until enabling or a service start resets them to ok.
        setStatus(BStatus.fault);
        setFaultCause(Lexicon.make(BControlProgramService.class).get("invalidHITlicense", "HIT License expired or not valid!"));
      }
    }

    // While the license is invalid, every pulse returns here, so no function runs and the pulse
    // slot stops toggling.
    if ( !_isLicenseValid ) return;
    
    if( getEnabled() )
    {
      // The pulse flips on every executed cycle, so a steady toggle shows the program is running.
      setPulse(!getPulse());
      // execute each control function
      synchronized (functionList)
      {
        long startTicks, nowTicks, runTime;
    
        startTicks = ControlFunction.GetSystemTicks();
        // Zero means the startup phase was restarted by doSetStartupFlag, so its timing begins at
        // this cycle.
        if(_ticksAtStartup == 0)
          _ticksAtStartup = startTicks;
        
        int cnt=0;
        for(ListIterator i = functionList.listIterator(); i.hasNext(); )
         {
          Object x = i.next();
          if(x instanceof BControlFunctionSupport )
          {
              // After every 100 functions the loop sleeps 20 ms. For example, 350 functions cause
              // 3 pauses, adding about 60 ms to execTime, and the lock on functionList is held
              // throughout.
              if(++cnt > 100) {
                cnt = 0;
                try { Thread.sleep(20);  } catch (InterruptedException ex) { }                
              }
              ((BControlFunctionSupport) x).doExecute();
          }
        }
        nowTicks = ControlFunction.GetSystemTicks();
        // Runtime is measured in the same millisecond units as cycleTime, so the two can be
        // compared directly below.
        runTime = nowTicks - startTicks;
        // update slot with function exec runtime stats
        this.setExecTime(runTime);
        
        // sanity check, is runtime > cycletime
        if(runTime > this.getCycleTime().getMillis()){
          _myLog.error("Control program runtime excceeds scheduled cycletime!");
        }
        
        if (this.getStartup()){
          long delay = getStartupDelay().getMillis();
          
          // A startup delay of 0 disables automatic clearing, and startup then stays true until
          // clearStartupFlag is invoked.
          if(delay > 0) {              
            // With the default delay of 10000 ms and a 2000 ms cycle, startup clears on roughly
            // the fifth or sixth pulse.
            long diff = nowTicks - _ticksAtStartup;
            if(diff >= delay)
              setStartup(false);
          }
        }
      }
    }
  }

  /**
   * Restarts the startup phase.
   */
  public void doSetStartupFlag()
  {
    // Resetting to zero makes the next pulse record fresh start ticks rather than reusing the old
    // start time.
    _ticksAtStartup = 0;
    setStartup(true);
  }

  /**
   * Ends the startup phase.
   */
  public void doClearStartupFlag()
  {
    setStartup(false);
  }

  
  public Type[] getServiceTypes() { return _serviceTypes; }
 
  
  public boolean isParentLegal(BComponent parent)
  {    
    // Sys.getServices is used only to see whether another instance exists. It is called for its
    // exception, and its result is ignored.
    try
    {
      // look for another control program service
      Sys.getServices(TYPE);
    }
    catch (ServiceNotFoundException ex)
    {  
      // no control program service found, there can be only one
      return parent.getType().is(BServiceContainer.TYPE);
    }
    
    // When an instance already exists, a parent is accepted only while it is not running, so a
    // second copy cannot be added to a live station.
    return parent.getType().is(BServiceContainer.TYPE) && !parent.isRunning();
  }
  
  @Override
  public BIcon getIcon()
  {
    try {      
       return BIcon.make( getEnabled() ? 
                         "module://clHVAC/res/Light.png" : 
                         "module://clHVAC/res/LightOff.png");

    } catch (Exception ex)   { }
    
    return super.getIcon();
  }

  @Override
  public void changed(Property property, Context context)
  {
    // Changes made before the service runs are ignored, because descendantsStarted creates the
    // schedule from the current values.
    if (!this.isRunning())  return;
    
    if (property.equals(cycleTime))  
    {
      // The old schedule is cancelled first so that only one periodic trigger is ever active after
      // a cycleTime change.
      if (_ticket != null) 
         _ticket.cancel();
      _ticket = Clock.schedulePeriodically(this, getCycleTime(), triggerPulse,null);
   }
    
    if (property.equals(enabled) && getEnabled() )
    {
      // Re-enabling forces a fresh license check and clears any earlier fault.
      _licenseCheckDone = false;
      this.setStatus(BStatus.ok);
      this.setFaultCause("");
    }
  }

  
  /**
   * If no instance is registered, this tries to create one and add it under the station's Services
   * container. It returns null when that also fails.
   */
  public static BControlProgramService getService()
  {
    BControlProgramService clService = null;
    
    try
    {
      // look for the control program service
      clService = (BControlProgramService)Sys.getService(TYPE);
    }
    catch (ServiceNotFoundException ex)
    {
      StringBuffer sb = new StringBuffer();
      sb.append("CentraLine control program service not installed");      
  
      sb.append("\nTrying to auto install");
      
      if(_myLog.isTraceOn()) _myLog.trace(sb.toString());
    
      try
      {
        // The instance is created from this module's name and the class name, so it must stay
        // loadable from this module.
        clService = (BControlProgramService)Sys.newInstance( TYPE.getModule().getModuleName(),
                                                             BControlProgramService.class.getName() );
        
        BOrd serviceOrd = BOrd.make("station:|slot:/Services");
        OrdTarget  ot = serviceOrd.resolve();
        BServiceContainer services = (BServiceContainer) ot.get() ;       
        services.add ( clService.getType().getTypeName(), clService); 

      }
      catch (Exception ie)
      {
        sb = new StringBuffer();
        sb.append("CentraLine Service cannot be instantiated");      
        sb.append("\n" + ie.getMessage());

        if(_myLog.isTraceOn()) _myLog.trace(sb.toString());

      }
    }
    
    return clService;
  }
  
  
  public void serviceStarted()
  {
    _licenseCheckDone = false;
    this.setStatus(BStatus.ok);
    this.setFaultCause("");
    if(_myLog.isTraceOn()) _myLog.trace(this.getName() + " Service started");
    
    // ticks counter for use by functions
    ControlFunction.StartProgram();
  }

   
  @Override
  public void descendantsStarted()
    throws Exception
  {
    setStartup(true);
    // The startup timer starts here, and the first pulse keeps this value because it is nonzero.
    _ticksAtStartup = ControlFunction.GetSystemTicks();
    // start schedule for control program execution
    _ticket = Clock.schedulePeriodically(this, getCycleTime(), triggerPulse,null);
  }
  
   
  public void serviceStopped()
  {
    if(_myLog.isTraceOn()) _myLog.trace(this.getName() + " Service stopped");
  }
  
  
  @Override
  public void started()
    throws Exception
  {
    super.started();
    
    setFunctions(functionList.size());
  }

  
  @Override
  public void stopped()
    throws Exception
  {
    super.stopped();
  }

  /**
   * Cancels the cycle schedule and ends the startup phase.
   */
  public void descendantsStopped() throws Exception  
  {
    if (_ticket != null) 
       _ticket.cancel();
    setStartup(false);
  }
  
  
  /**
   * Add/Remove control function to execution list
   *
   * @param  f (CF to add/update)
   * @param  add (true=Add, false=Remove)
   */
  public void FunctionList(BControlFunctionSupport f, boolean add)
  {
    // functionList is static and shared by every instance. It is locked here and in doTriggerPulse
    // so that adds and removes never overlap a running cycle.
    synchronized (functionList)
    {
      if(add)
        functionList.add(f);
      else
        functionList.remove(f);
      
      setFunctions(functionList.size());
    }
  }
  
  private static Type[] _serviceTypes = { TYPE };
  public static final Log _myLog = Log.getLog("clHVAC");
  private Clock.Ticket _ticket;
  private static LinkedList functionList =  new LinkedList();
   
  // startup timing and license check state
  private long _ticksAtStartup =0 ;
  private boolean _licenseCheckDone = false;
  private boolean _isLicenseValid = false;
  
  /////////////////////////////////////////
  // checks for valid BMS BRAND and HIT License
  ////////////////////////////////////////
  public static final boolean isLicenseValid()
  {                 
    // is the BMS a BRAND
    if (!isBrandValid()) return false; 
    
    // check if HIT macros were used in this BMS
    // HIT Feature is not needed if no HIT macro used
    boolean hitTool = false;    
    try
    {       
      // This queries the whole station for control functions. Any one that has an "instanceId"
      // slot means the license feature below is required.
      BOrd query = BOrd.make("slot:/|bql:select * from clHVAC:ControlFunctionSupport"); 
      
      BITable table = (BITable)query.get(Sys.getStation());
      TableCursor cursor = table.cursor();
      
      // The scan stops at the first match. Query errors are swallowed, which leaves hitTool false.
      while(((Cursor)cursor).next() && !hitTool)
      {
        BControlFunctionSupport cfs = (BControlFunctionSupport)((Cursor)cursor).get();
       
        if(cfs.get("instanceId") != null)
            hitTool = true;
      }
     
    }
    catch (Exception e)
    {
      // ignore
    }  
    
    
    // A station with no such functions needs only a valid brand.
    if(!hitTool)
        return true;
    
    // the BMS contains HIT macros(s)
    // so check for HIT Feature
    try
    {
      // Three feature vendors are tried in turn. The first check that passes is enough, and each
      // failure simply falls through to the next.
      Feature f = Sys.getLicenseManager().getFeature("HoneywellCentraLine", "honHit");
      f.check(); 
      return true;
    }
    catch(Exception ex)
    {
         
    }   
    
    try
    {
      Feature f = Sys.getLicenseManager().getFeature("Honeywell", "honHit");
      f.check(); 
      return true;
    }
    catch(Exception ex)
    {
         
    }
    
    try
    {
      Feature f = Sys.getLicenseManager().getFeature("HBS_CP", "honHit");
      f.check(); 
      return true;
    }
    catch(Exception ex)
    {
    }
    
    // hit feature needed but not found
    return false;
  }
  /////////////////////////////////////////
  // checks for valid BMS BRAND 
  ////////////////////////////////////////
  public static final boolean isBrandValid()
  {           
    try
    { 
      Feature f = Sys.getLicenseManager().getFeature("Tridium", "brand");
      f.check();
      
      // get the brand Id
      String brandId = f.get("brandId");
      
      // Only these brand ids are accepted. Any other id throws so that it reaches the same false
      // result as a missing feature.
      if(brandId.equals("CentraLine") || 
         brandId.equals("ComfortPoint") || 
         brandId.equals("ComfortAndEnergy") ||
         brandId.equals("Webs") ||
         brandId.equals("WebsOpen") ||
         brandId.equals("SBC") ||
         brandId.equals("Trend") ||
         brandId.equals("HoneywellMVC"))
         return true;
      
      throw new FeatureNotLicensedException(); 
    }
    catch(Exception ex)
    {
    }

    // no BRAND !!!
    return false;
  }
  
}
