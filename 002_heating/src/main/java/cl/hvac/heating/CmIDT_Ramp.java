package cl.hvac.heating;

import cl.hvac.base.CfIdt;
import cl.hvac.base.CfRamp;
import cl.hvac.base.IEnvironment;

public class CmIDT_Ramp {
  public float CmIDT_Ramp_input_46;
  public float CmIDT_Ramp_input_1;
  public float CmIDT_Ramp_input_2;
  public float CmIDT_Ramp_input_3;
  public float CmIDT_Ramp_input_4;
  public float CmIDT_Ramp_input_5;
  public float CmIDT_Ramp_input_6;
  public float CmIDT_Ramp_input_7;
  public float CmIDT_Ramp_input_8;
  public float CmIDT_Ramp_input_9;
  public float CmIDT_Ramp_input_10;
  public float CmIDT_Ramp_input_11;
  
  public float CmIDT_Ramp_output_47;
  
  void Execute(IEnvironment env, int parameterOffset) {
    ramp.input = CmIDT_Ramp_input_46;
    ramp.Execute(env, parameterOffset);
    CmIDT_Ramp_output_47 = ramp.output;
    
    idt1.input = CmIDT_Ramp_input_1;
    idt1.Execute();
    env.setParameter(parameterOffset+2, idt1.output[0]);
    
    idt2.input = CmIDT_Ramp_input_2;
    idt2.Execute();
    env.setParameter(parameterOffset+3, idt2.output[0]);
    
    idt5.input = CmIDT_Ramp_input_5;
    idt5.Execute();
    env.setParameter(parameterOffset+4, idt5.output[0]);
    
    idt6.input = CmIDT_Ramp_input_6;
    idt6.Execute();
    env.setParameter(parameterOffset+6, idt6.output[0]);
    
    idt7.input = CmIDT_Ramp_input_7;
    idt7.Execute();
    env.setParameter(parameterOffset+7, idt7.output[0]);
    
    idt8.input = CmIDT_Ramp_input_8;
    idt8.Execute();
    env.setParameter(parameterOffset+9, idt8.output[0]);
    
    
    idt3.input = CmIDT_Ramp_input_3;
    idt3.Execute();
    env.setParameter(parameterOffset, idt3.output[0]);
    
    idt4.input = CmIDT_Ramp_input_4;
    idt4.Execute();
    env.setParameter(parameterOffset+1, idt4.output[0]);
    
    idt9.input = CmIDT_Ramp_input_9;
    idt9.Execute();
    env.setParameter(parameterOffset+5, idt9.output[0]);
    
    idt10.input = CmIDT_Ramp_input_10;
    idt10.Execute();
    env.setParameter(parameterOffset+8, idt10.output[0]);
    
    idt11.input = CmIDT_Ramp_input_11;
    idt11.Execute();
    env.setParameter(parameterOffset+10, idt11.output[0]);
  }
  
  /***** DO NOT EDIT BELOW *****/
  public void Start() {
    
  }
  
  protected CfRamp ramp = new CfRamp();
  
  protected CfIdt idt1 = new CfIdt();
  protected CfIdt idt2 = new CfIdt();
  protected CfIdt idt5 = new CfIdt();
  protected CfIdt idt6 = new CfIdt();
  protected CfIdt idt7 = new CfIdt();
  protected CfIdt idt8 = new CfIdt();
  
  protected CfIdt idt3 = new CfIdt();
  protected CfIdt idt4 = new CfIdt();
  protected CfIdt idt9 = new CfIdt();
  protected CfIdt idt10 = new CfIdt();
  protected CfIdt idt11 = new CfIdt();
  
}
