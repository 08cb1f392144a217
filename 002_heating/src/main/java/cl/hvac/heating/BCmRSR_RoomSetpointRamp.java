/*
 * Computes a ramped room setpoint each cycle from a network of small blocks. doExecute gates the
 * network on enabledIn, and Execute feeds the setpoint input, an offset input and two rate
 * parameters through the blocks; each block reads fields set just before its Execute call. The
 * network picks one of two targets: the present setpoint plus offset, or the next scheduled
 * setpoint plus offset. It switches to the next one early once the time left before the schedule
 * change is no more than a ramp at the rising rate would need. CfValueRamp2 moves toward that
 * target, and the output is forced to 0 while startupMonoflop's output is true or both rates are
 * 0. The previous output feeds back into the next cycle, so block order matters, and started must
 * run Start before the first cycle.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNegate;
import cl.hvac.base.CfNextSchedule;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfValueRamp2;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;
import cl.hvac.base.TuncosInformation;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCmRSR_RoomSetpointRamp
  extends BControlFunctionSupport
  implements IEnvironment
{
  /**
   * Runs the network only when enabledIn is true, and sets the output status back to ok after a
   * disabled period. While disabled, neither the network nor lastSystemTicks advances, so the next
   * enabled cycle's lastCycleTime spans the whole disabled time.
   */
  public void doExecute() 
  {
    if (getEnabledIn().getBoolean()) 
    { 
      Execute();
      if (getCmRSR_RoomSetpointRamp_output_2().getStatus() == BStatus.disabled) setOutputStatusOk();
    }
    else setOutputStatusDisabled();
  }

  public void setOutputStatusDisabled() { getCmRSR_RoomSetpointRamp_output_2().setStatus(BStatus.disabled); }

  public void setOutputStatusOk() { getCmRSR_RoomSetpointRamp_output_2().setStatus(BStatus.ok); }

  //////////////////////////////////////////////////////////////////////////	
  ////////////////////  CONTROL FUNCTION NETWORK  /////////////////////////	
  //////////////////////////////////////////////////////////////////////////	

  void Execute()
  {
   // lastCycleTime is the tick difference since the previous Execute divided by 1000. started
   // seeds lastSystemTicks so the first cycle does not measure from tick 0.
   long ticks = ControlFunction.GetSystemTicks();
   lastCycleTime = (float)(ticks - lastSystemTicks) / 1000;
   lastSystemTicks = ticks;

   // Execute control function network
  
   // ---------------------------------------------------------	
   startupLastValue.input = BooleanToFloat(ControlFunction.GetStartupFlag());
   // startupLastValue keeps the startup flag as 1 or 0 for this cycle and the previous one, so the
   // comparison below can see the flag change between cycles.
   startupLastValue.Execute();

   // ---------------------------------------------------------	
   startupCompare.inputA = startupLastValue.outputCurrent;
   startupCompare.inputB = startupLastValue.outputLast;
   // outputLess, current below last, is the edge that triggers startupMonoflop: the flag going
   // from 1 to 0.
   startupCompare.Execute();

   // ---------------------------------------------------------	
   startupMonoflop.input = BooleanToFloat(startupCompare.outputLess);
   // Index 0 goes with this environment; getParameter(0) reads parameterList[0], default 61.
   startupMonoflop.Execute(this,0);

   // ---------------------------------------------------------	
   notMonoflop.input = startupMonoflop.output;
   notMonoflop.Execute();

   // ---------------------------------------------------------	
   parameter3Compare.inputA = (float)getCmRSR_RoomSetpointRamp_parameter_3();
   parameter3Compare.inputB = 0;
   // The rising and falling rate parameters are each tested against 0. With both at their minimum
   // of 0, parameterOr is false and the output is held at 0.
   parameter3Compare.Execute();

   // ---------------------------------------------------------	
   parameter4Compare.inputA = (float)getCmRSR_RoomSetpointRamp_parameter_4();
   parameter4Compare.inputB = 0;
   parameter4Compare.Execute();

   // ---------------------------------------------------------	
   parameterOr.input[0] = parameter3Compare.outputGreater;
   parameterOr.input[1] = parameter4Compare.outputGreater; 
   parameterOr.Execute();

   // ---------------------------------------------------------	
   enableAnd.input[0] = notMonoflop.output;
   enableAnd.input[1] = parameterOr.outputOR; 
   // enableAnd is true only when the monoflop output is false and at least one rate is above 0. It
   // gates both the choice of target and the final output.
   enableAnd.Execute();

   // ---------------------------------------------------------	
   nextSchedule.input = (float) getCmRSR_RoomSetpointRamp_input_45().getValue();
   // nextSchedule takes the present setpoint and index 1 (parameterList[1], default 3). It
   // supplies the next scheduled value and the time until that change.
   nextSchedule.Execute(this,1);

   // ---------------------------------------------------------	
   difference.input[0] = (float) getCmRSR_RoomSetpointRamp_output_2().getValue();
   // input[0] is the output written last cycle, not this cycle's ramp. After a cycle where
   // outputSelect chose 0, this reads 0.
   difference.input[1] = nextSchedule.outputNextValue; 
   difference.Execute();

   // ---------------------------------------------------------	
   rateRising.inputA = (float)getCmRSR_RoomSetpointRamp_parameter_3();
   rateRising.inputB = 60;
   // Both rates are divided by 60, so the default of 1 gives 1/60 ≈ 0.0167.
   rateRising.Execute();

   // ---------------------------------------------------------	
   rateFalling.inputA = (float)getCmRSR_RoomSetpointRamp_parameter_4();
   rateFalling.inputB = 60;
   rateFalling.Execute();

   // ---------------------------------------------------------	
   rampDelta.inputA = difference.output;
   rampDelta.inputB = rateRising.output;
   // rampDelta divides by the rising rate only, giving the time a ramp would need. For example,
   // output 20, next 22 and parameter_3 of 1 give (20 − 22) / (1/60) = −120.
   rampDelta.Execute();

   // ---------------------------------------------------------	
   negatedTimeUntilChange.input = IntToFloat(nextSchedule.outputTimeUntilChange);
   negatedTimeUntilChange.Execute();

   // ---------------------------------------------------------	
   withinRampCompare.inputA = rampDelta.output;
   withinRampCompare.inputB = negatedTimeUntilChange.output;
   // The next target is chosen once rampDelta <= −timeUntilChange. With rampDelta −120, 100 left
   // gives −120 <= −100, true; 150 left gives −120 <= −150, false, so the present setpoint stays
   // the target.
   withinRampCompare.Execute();

   // ---------------------------------------------------------	
   addSetpointSum.input[0] = (float) getCmRSR_RoomSetpointRamp_input_141().getValue();
   addSetpointSum.input[1] = (float) getCmRSR_RoomSetpointRamp_input_45().getValue(); 
   // input_141 is added to both the present and the next setpoint, so the same offset applies to
   // whichever target is chosen.
   addSetpointSum.Execute();

   // ---------------------------------------------------------	
   addNextSetpoint.input[0] = nextSchedule.outputNextValue;
   addNextSetpoint.input[1] = (float) getCmRSR_RoomSetpointRamp_input_141().getValue(); 
   addNextSetpoint.Execute();

   // ---------------------------------------------------------	
   selectAnd.input[0] = enableAnd.outputAND;
   selectAnd.input[1] = withinRampCompare.outputEqualOrLess; 
   selectAnd.Execute();

   // ---------------------------------------------------------	
   targetSelect.inputSelect = BooleanToInt(selectAnd.outputAND);
   targetSelect.input[0] = addSetpointSum.output;
   targetSelect.input[1] = addNextSetpoint.output;
   targetSelect.Execute();

   // ---------------------------------------------------------	
   risingSlopeSelect.inputSelect = BooleanToInt(startupMonoflop.output);
   risingSlopeSelect.input[0] = rateRising.output;
   risingSlopeSelect.input[1] = 0;
   risingSlopeSelect.Execute();

   // ---------------------------------------------------------	
   fallingSlopeSelect.inputSelect = BooleanToInt(startupMonoflop.output);
   fallingSlopeSelect.input[0] = rateFalling.output;
   fallingSlopeSelect.input[1] = 0;
   fallingSlopeSelect.Execute();

   // ---------------------------------------------------------	
   valueRamp.inputValue = targetSelect.output;
   valueRamp.inputRisingSlope = risingSlopeSelect.output;
   valueRamp.inputFallingSlope = fallingSlopeSelect.output;
   // valueRamp receives this environment and keeps its own state across cycles; Start resets it.
   valueRamp.Execute(this);

   // ---------------------------------------------------------	
   outputSelect.inputSelect = BooleanToInt(enableAnd.outputAND);
   outputSelect.input[0] = 0;
   outputSelect.input[1] = valueRamp.output; 
   outputSelect.Execute();

   // Only the value is written here, through the float setter; doExecute manages the status.
   setCmRSR_RoomSetpointRamp_output_2(outputSelect.output);
  }

///////////////////////////
  /// Global parameters  ////
/////////////////////////// 

  // Set default parameter values
  protected float parameterList[] = { 61,3 };

  /**
   * Blocks that receive this environment read these defaults by index. Any index other than 0 or 1
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override public float getParameter(int index) { return parameterList[index]; }

  @Override public void setParameter(int index,float value) { parameterList[index] = value; }

// -------------- Dynamic point definition -------------- //

  public static final Property CmRSR_RoomSetpointRamp_output_2 = newProperty(267,new BStatusNumeric(0,BStatus.disabled),null);

  /**
   * The output starts at 0 with disabled status, and doExecute switches it to ok on the first
   * enabled cycle.
   */
  public BStatusNumeric getCmRSR_RoomSetpointRamp_output_2() { return (BStatusNumeric)get(CmRSR_RoomSetpointRamp_output_2); }
  public void setCmRSR_RoomSetpointRamp_output_2(BStatusNumeric v) { set(CmRSR_RoomSetpointRamp_output_2,v,null); }
  /**
   * Changes the value inside the current BStatusNumeric instead of replacing the property value.
   */
  public void setCmRSR_RoomSetpointRamp_output_2(float v) { getCmRSR_RoomSetpointRamp_output_2().setValue(v); }

  /**
   * Rising rate, default 1, limited by facets to 0..500. It is divided by 60 for the rising slope
   * and also serves as the divisor in rampDelta.
   */
  public static final Property CmRSR_RoomSetpointRamp_parameter_3 = newProperty(0,BDouble.make(1),BFacets.make(BFacets.make("max",BDouble.make(500)),BFacets.make("min",BDouble.make(0))));

  public double getCmRSR_RoomSetpointRamp_parameter_3() { return getDouble(CmRSR_RoomSetpointRamp_parameter_3); }
  public void setCmRSR_RoomSetpointRamp_parameter_3(double v) { setDouble(CmRSR_RoomSetpointRamp_parameter_3,v,null); }

  /**
   * Falling rate with the same default and range. It is used only for the falling slope and the
   * enable test.
   */
  public static final Property CmRSR_RoomSetpointRamp_parameter_4 = newProperty(0,BDouble.make(1),BFacets.make(BFacets.make("max",BDouble.make(500)),BFacets.make("min",BDouble.make(0))));

  public double getCmRSR_RoomSetpointRamp_parameter_4() { return getDouble(CmRSR_RoomSetpointRamp_parameter_4); }
  public void setCmRSR_RoomSetpointRamp_parameter_4(double v) { setDouble(CmRSR_RoomSetpointRamp_parameter_4,v,null); }

  /**
   * Present setpoint, starting with null status. Execute reads only its value, and getTuncosInfo
   * id 3 maps to it.
   */
  public static final Property CmRSR_RoomSetpointRamp_input_45 = newProperty(8,new BStatusNumeric(0,BStatus.nullStatus),null);

  public BStatusNumeric getCmRSR_RoomSetpointRamp_input_45() { return (BStatusNumeric)get(CmRSR_RoomSetpointRamp_input_45); }
  public void setCmRSR_RoomSetpointRamp_input_45(BStatusNumeric v) { set(CmRSR_RoomSetpointRamp_input_45,v,null); }
  public void setCmRSR_RoomSetpointRamp_input_45(float v) { getCmRSR_RoomSetpointRamp_input_45().setValue(v); }

  /**
   * Offset input, default 0, added to either target.
   */
  public static final Property CmRSR_RoomSetpointRamp_input_141 = newProperty(8,new BStatusNumeric(0),null);

  public BStatusNumeric getCmRSR_RoomSetpointRamp_input_141() { return (BStatusNumeric)get(CmRSR_RoomSetpointRamp_input_141); }
  public void setCmRSR_RoomSetpointRamp_input_141(BStatusNumeric v) { set(CmRSR_RoomSetpointRamp_input_141,v,null); }
  public void setCmRSR_RoomSetpointRamp_input_141(float v) { getCmRSR_RoomSetpointRamp_input_141().setValue(v); }

//////////////////
/// Property   ///
////////////////// 

  public static final Property enabledIn = newProperty(0,new BStatusBoolean(true),null);
  /**
   * Defaults to true, so the network runs unless this input is switched off.
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }
  public void setEnabledIn(boolean v) { getEnabledIn().setValue(v); }

  public static final Property versionInfo = newProperty(1,BString.make("51.01 [16] 10.01.2017-14:47").getString(),null);
  public String getVersionInfo() { return getString(versionInfo); }
  public void setVersionInfo(String v) { setString(versionInfo,v,null); }

  public static final Property macroId = newProperty(5,BString.make("6363531357383033058").getString(),null);
  public String getMacroId() { return getString(macroId); }
  public void setMacroId(String v) { setString(macroId,v,null); }

  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BCmRSR_RoomSetpointRamp.class);

  //////////////////
  /// Other     ///
  ////////////////

  protected long lastSystemTicks = 0;		
  protected float lastCycleTime = 0;		

  /**
   * Returns the length of the last cycle as computed at the top of Execute.
   */
  public float getCycleTime() { return lastCycleTime; }

  //////////////////////////////////////////////////////////////////////////	
  ///////////////////  Tags and tuncos info  /////////////////////////////	
  //////////////////////////////////////////////////////////////////////////	

  // Override started to start control function network
  @Override public void started() throws Exception
  {
    super.started();
    Start();
    // Ticks are taken after Start, so the first Execute measures cycle time from start-up.
    lastSystemTicks = ControlFunction.GetSystemTicks();
  }

  /**
   * Only id 3 resolves, to input_45. Any other id, or an exception from getTuncos, returns null.
   */
  public TuncosInformation getTuncosInfo(int tuncosId)
  {
    TuncosInformation tuncos = null;

    try {
      Property prop = null;

      switch(tuncosId)
      {
      case 3: prop = CmRSR_RoomSetpointRamp_input_45; break;
      }

      if (prop != null) tuncos = super.getTuncos(prop);
    } catch (Exception e) {}

    return tuncos;
  }

  /**
   * No priority levels are kept: the highest priority is always 0.
   */
  public int getHighestPriority(int inputId) 
  {
    return 0;
  }

  public float getPriorityValue(int inputId,int priorityIndex) 
  {
    // Every priority value reads as NaN, and setPriorityValue below ignores writes.
    return Float.NaN;
  }

  public void setPriorityValue(int outputId,int priorityIndex, float value,boolean setNull) 
  {
  }
  
  //////////////////////////////////////////////////////////////////////////	
  ///////////////////////  Helper functions  /////////////////////////////	
  //////////////////////////////////////////////////////////////////////////

  private float BooleanToFloat(boolean value) { return value ? 1:0; }

  /**
   * Used to pass nextSchedule's integer time until change into the float negate block.
   */
  private float IntToFloat(int value) { return value; }

  private int BooleanToInt(boolean value) { return value ? 1:0; }

  //////////////////////////////////////////////////////////////////////////	
  /////////////////  Control function definitions  ////////////////////////	
  //////////////////////////////////////////////////////////////////////////

  protected CfLastValue	startupLastValue	= new CfLastValue();
  /**
   * Each block is created once and keeps its outputs between cycles. Execute sets their inputs in
   * dependency order, so a block always reads results from earlier in the same cycle.
   */
  protected CfCompare1 startupCompare 	= new CfCompare1();
  protected CfMonoflop startupMonoflop	= new CfMonoflop();
  protected CfNot	notMonoflop			= new CfNot();
  protected CfCompare1 parameter3Compare = new CfCompare1();
  protected CfCompare1 parameter4Compare = new CfCompare1();
  protected CfOr	parameterOr			= new CfOr();
  protected CfAnd	enableAnd			= new CfAnd();
  protected CfNextSchedule	nextSchedule= new CfNextSchedule();
  protected CfSubtract difference		= new CfSubtract();
  protected CfDivide rateRising		    = new CfDivide();
  protected CfDivide rateFalling		= new CfDivide();
  protected CfDivide rampDelta		    = new CfDivide();
  protected CfNegate negatedTimeUntilChange = new CfNegate();
  protected CfCompare2 withinRampCompare = new CfCompare2();
  protected CfAddition addSetpointSum = new CfAddition();
  protected CfAddition addNextSetpoint = new CfAddition();
  protected CfAnd	selectAnd			= new CfAnd();
  protected CfInputMultiplexer	targetSelect = new CfInputMultiplexer();
  protected CfInputMultiplexer	risingSlopeSelect = new CfInputMultiplexer();
  protected CfInputMultiplexer	fallingSlopeSelect = new CfInputMultiplexer();
  protected CfValueRamp2 valueRamp		= new CfValueRamp2();
  protected CfInputMultiplexer	outputSelect = new CfInputMultiplexer();

  ///////////////////////////////////////	
  /////////////// Start   ////////////////	
  ///////////////////////////////////////

  public void Start()
  {
    // Only startupLastValue, startupMonoflop and valueRamp are started here, from started before
    // the ticks are seeded.
    startupLastValue.Start();
    startupMonoflop.Start();
    valueRamp.Start(); 
  }
}
