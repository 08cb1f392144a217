package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfIntegral;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

// CmE_Filter
// Integrating filter: the output follows input_23 through an integrator whose time parameter is
// derived from the module parameter and input_47; a non-positive parameter bypasses the filter.
// 初始化:
// - 起动延迟模块和积分器模块.
public class CmE_Filter {
  
  // Inputs
  public float CmE_Filter_input_23;
  public float CmE_Filter_input_47;
  public float CmE_Filter_input_67;
  
  // Outputs
  public float CmE_Filter_output_24;
  
  protected CfNot startupNot = new CfNot();
  protected CfDelay startupDelay = new CfDelay();
  protected CfDivide divider = new CfDivide();
  protected CfInputMultiplexer modeMux = new CfInputMultiplexer();
  protected CfIdt flowIdt = new CfIdt();
  protected CfMaximum flowMax = new CfMaximum();
  protected CfIdt outputIdt = new CfIdt();
  protected CfCompare1 tempCompare = new CfCompare1();
  protected CfOr tempOr = new CfOr();
  protected CfIdt sensorIdt = new CfIdt();
  protected CfSubtract errorSubtract = new CfSubtract();
  protected CfIntegral integrator = new CfIntegral();
  protected CfInputMultiplexer integratorMux = new CfInputMultiplexer();
  protected CfIdt finalIdt = new CfIdt();
  
  /**
   * Must run before the first Execute so the startup delay and the integrator begin from their
   * initial state.
   */
  public void Start() {
    startupDelay.Start();
    integrator.Start();
  }
  
  // Parameters at parameterOffset:
  //   Param(parameterOffset)     = filter parameter (divided by 5; <= 0 bypasses the filter)
  //   Param(parameterOffset + 1) = used by the startup delay
  //   Param(parameterOffset + 2) = written here, used by the integrator
  void Execute(IEnvironment env, int parameterOffset) {
    // The delay is fed the inverted startup flag, so its delayed output turns true only some time
    // after startup has ended.
    startupNot.input = ControlFunction.GetStartupFlag();
    startupNot.Execute();
    startupDelay.inputA = startupNot.output;
    startupDelay.inputB = startupNot.output;
    startupDelay.Execute(env, parameterOffset + 1);
    
    // Example: a parameter of 10 gives 2 after division by 5.
    divider.inputA = env.getParameter(parameterOffset);
    divider.inputB = 5.0f;
    divider.Execute();
    
    // 1 until the startup delay has passed, then the scaled parameter
    modeMux.inputSelect = BooleanToInt(startupDelay.outputDelayedA);
    modeMux.input[0] = 1.0f;
    modeMux.input[1] = divider.output;
    modeMux.Execute();
    
    flowIdt.input = CmE_Filter_input_47;
    flowIdt.Execute();
    
    // The integrator time written below is never less than the muxed value, so during startup it
    // is at least 1 and later at least the scaled parameter; a larger input_47 raises it further.
    flowMax.input[0] = modeMux.output;
    flowMax.input[1] = flowIdt.output[0];
    flowMax.Execute();
    
    outputIdt.input = flowMax.output;
    outputIdt.Execute();
    // Must be written before the integrator executes, because the integrator reads its time from
    // parameterOffset + 2 in this same cycle.
    env.setParameter(parameterOffset + 2, outputIdt.output[0]);
    
    // Compares the raw parameter, not the scaled one; zero or negative selects bypass.
    tempCompare.inputA = env.getParameter(parameterOffset);
    tempCompare.inputB = 0.0f;
    tempCompare.Execute();
    
    tempOr.input[0] = tempCompare.outputEqual;
    tempOr.input[1] = tempCompare.outputLess;
    tempOr.Execute();
    
    sensorIdt.input = CmE_Filter_input_23;
    sensorIdt.Execute();
    
    // Uses the integrator output of the previous cycle
    errorSubtract.input[0] = sensorIdt.output[0];
    errorSubtract.input[1] = integrator.output;
    errorSubtract.Execute();
    
    integrator.inputX = errorSubtract.output;
    integrator.inputMax = CmE_Filter_input_67;
    integrator.Execute(env, parameterOffset + 2);
    
    // When bypassed, the output equals input_23 directly, but the integrator keeps running and
    // keeps tracking input_23.
    integratorMux.inputSelect = BooleanToInt(tempOr.outputOR);
    integratorMux.input[0] = integrator.output;
    integratorMux.input[1] = sensorIdt.output[0];
    integratorMux.Execute();
    
    finalIdt.input = integratorMux.output;
    finalIdt.Execute();
    CmE_Filter_output_24 = finalIdt.output[0];
  }
  private int BooleanToInt(boolean in) { return in ? 1 : 0; }
  
}
