package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfNot;
import cl.hvac.base.IEnvironment;

/**
 * Output is input_1, capped at 1 unless parameter offset+1 is above 0 and input_27 is false, and
 * forced to 0 when parameter offset is 0 or less.
 */
public class CmStaged_capacity_switch_off {
   
   public float CmStaged_capacity_switch_off_input_1;
   public boolean CmStaged_capacity_switch_off_input_27;
   
   public float CmStaged_capacity_switch_off_output_2;

   void Execute(IEnvironment env, int parameterOffset)
   {
      
      //	P560 Switch-off staged capacity
      //	K560.0 Staged capacity falling stages
      //	K560.1 Staged capacity all stages
      compareParam1.inputA = env.getParameter(parameterOffset+1);
      compareParam1.inputB = 0.0f;
      compareParam1.Execute();

      notFlag.input = CmStaged_capacity_switch_off_input_27;
      notFlag.Execute();

      andFlag.input[0] = compareParam1.outputGreater;
      andFlag.input[1] = notFlag.output;
      andFlag.Execute();

      minimum.input[0] = CmStaged_capacity_switch_off_input_1;
      minimum.input[1] = 1.0f;
      minimum.Execute();

      mux1.inputSelect = BooleanToInt(andFlag.outputAND);
      mux1.input[0] = minimum.output;
      mux1.input[1] = CmStaged_capacity_switch_off_input_1;
      mux1.Execute();

      //	P399: a parameter value <= 0 selects 0 as output
      compare2.inputA = env.getParameter(parameterOffset);
      compare2.inputB = 0.0f;
      compare2.Execute();

      // This test comes after the cap, so a parameter of 0 or less overrides everything with 0.
      mux2.inputSelect = BooleanToInt(compare2.outputEqualOrLess);
      mux2.input[0] = mux1.output;
      mux2.input[1] = 0.0f;
      mux2.Execute();
      
      CmStaged_capacity_switch_off_output_2 = mux2.output;
   }
   
   private int BooleanToInt(boolean b)
   {
      return b ? 1 : 0;
   }

   protected CfCompare1 compareParam1 = new CfCompare1();
   protected CfNot notFlag = new CfNot();
   protected CfAnd andFlag = new CfAnd();
   protected CfMinimum minimum = new CfMinimum();
   protected CfInputMultiplexer mux1 = new CfInputMultiplexer();
   protected CfCompare2 compare2 = new CfCompare2();
   protected CfInputMultiplexer mux2 = new CfInputMultiplexer();
  
    public void Start() {
    }
}
