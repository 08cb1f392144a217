/*
 * Outputs a power value taken from Param(parameterOffset), scaled in mode 2 by the cube of input_1
 * expressed as a fraction. Every block is computed each cycle, and the mode window picks the
 * result at the end.
 */
package cl.hvac.heating;

import cl.hvac.base.CfDivide;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

// CmElectrical_Power
// Outputs Param(parameterOffset), or, when Param(parameterOffset + 1) is about 2,
// Param(parameterOffset) scaled by the cube of input_1 / 100.
public class CmElectrical_Power {
  
  // Inputs
  public float CmElectrical_Power_input_1;
  
  // Outputs
  public float CmElectrical_Power_output_2;
  
  protected CfDivide percentDivide = new CfDivide();
  protected CfWindow rangeWindow = new CfWindow();
  protected CfMultiply squareFirst = new CfMultiply();
  protected CfMultiply productMul = new CfMultiply();
  protected CfMultiply scaledMul = new CfMultiply();
  protected CfInputMultiplexer powerSelect = new CfInputMultiplexer();
  
  public void Start() {}
  
  // Parameters at parameterOffset:
  //   Param(parameterOffset)     = power value
  //   Param(parameterOffset + 1) = mode
  void Execute(IEnvironment env, int parameterOffset) {
    // input_1 is treated as a percentage, so 50 becomes 0.5.
    percentDivide.inputA = CmElectrical_Power_input_1;
    percentDivide.inputB = 100.0f;
    percentDivide.Execute();
    
    // The window 1.8 to 2.2 lets a float parameter that is near 2 count as mode 2.
    rangeWindow.inputValue = env.getParameter(parameterOffset + 1);
    rangeWindow.inputMinimum = 1.8f;
    rangeWindow.inputMaximum = 2.2f;
    rangeWindow.Execute();
    
    // Two multiplications build the cube. For example, 0.5 gives 0.125, and with a power value of
    // 2000 scaledMul gives 250.
    squareFirst.input[0] = percentDivide.output;
    squareFirst.input[1] = percentDivide.output;
    squareFirst.Execute();
    
    productMul.input[0] = squareFirst.output;
    productMul.input[1] = percentDivide.output;
    productMul.Execute();
    
    scaledMul.input[0] = productMul.output;
    scaledMul.input[1] = env.getParameter(parameterOffset);
    scaledMul.Execute();
    
    // Select 0 passes the unscaled parameter, and select 1 passes the cubic scaling.
    powerSelect.inputSelect = BooleanToInt(rangeWindow.output);
    powerSelect.input[0] = env.getParameter(parameterOffset);
    powerSelect.input[1] = scaledMul.output;
    powerSelect.Execute();
    CmElectrical_Power_output_2 = powerSelect.output;
  }
  private int BooleanToInt(boolean in) { return in ? 1 : 0; }
  
}
