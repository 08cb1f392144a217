package cl.hvac.heating;

import cl.hvac.base.IEnvironment;

public class CmLast_Boiler {
  public float CmLast_Boiler_input_1;
  public float CmLast_Boiler_output_14;

  void Execute(IEnvironment env, int parameterOffset) {
    getNewPos.CmgetNewPos_input_16 = CmLast_Boiler_input_1;
    getNewPos.CmgetNewPos_input_29 = 1007.0f;
    getNewPos.Execute(env, parameterOffset+0);
    CmLast_Boiler_output_14 = getNewPos.CmgetNewPos_output_27;
  }

  /***** DO NOT EDIT BELOW *****/
  public void Start() {
    getNewPos.Start();
  }

  protected CmgetNewPos getNewPos = new CmgetNewPos();
}
