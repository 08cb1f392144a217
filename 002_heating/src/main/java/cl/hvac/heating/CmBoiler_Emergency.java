/*
 * Computes a 1.0/0.0 emergency output for a boiler from a register picked by input 20, a bit of
 * group register 1007 and two boolean inputs. Input 20, truncated to int, picks one of the
 * register numbers 1012, 1011 or 1010 through tempSelector, and the value read from that register
 * is compared with -2. That comparison is ANDed with input 1 ORed with a latch set by input 33.
 * Execute runs the blocks in data order, each block's result feeding the next.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Emergency {
  // Entradas
  public boolean CmBoiler_Emergency_input_1;
  public float CmBoiler_Emergency_input_20;
  public boolean CmBoiler_Emergency_input_33;
  public float CmBoiler_Emergency_input_49;

  // Salidas
  public float CmBoiler_Emergency_output_2;

  void Execute() {
    // Selección del número de registro a leer
    tempSelector.inputSelect = FloatToInt(CmBoiler_Emergency_input_20);
    tempSelector.input[0] = 1012.0f;
    tempSelector.input[1] = 1012.0f;
    tempSelector.input[2] = 1011.0f;
    tempSelector.input[3] = 1010.0f;
    tempSelector.Execute();

    // Leer registro de referencia
    registerReader.inputRegister = FloatToInt(tempSelector.output);
    registerReader.inputReset = false;
    registerReader.inputResetValue = 0.0f;
    registerReader.Execute();

    // Comparar el valor del registro con -2
    comparator.inputA = registerReader.output;
    comparator.inputB = -2.0f;
    comparator.Execute();

    // Calcular el índice del bit (entrada 49 - 1)
    offsetCalc.input[0] = CmBoiler_Emergency_input_49;
    offsetCalc.input[1] = 1.0f;
    offsetCalc.Execute();

    // Leer bit del registro de grupo 1007
    groupBitReader.CmGet_Group_Reg_Bit_input_1 = 1007.0f;
    groupBitReader.CmGet_Group_Reg_Bit_input_2 = offsetCalc.output;
    // Input 20 is passed here as the raw float, not the truncated int used for tempSelector.
    groupBitReader.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Emergency_input_20;
    groupBitReader.Execute();

    // OR con la entrada 33
    startOr.input[0] = groupBitReader.CmGet_Group_Reg_Bit_output_38;
    startOr.input[1] = CmBoiler_Emergency_input_33;
    startOr.Execute();

    // Flip-flop RS
    latch.inputSet = CmBoiler_Emergency_input_33;
    latch.inputReset = startOr.outputNOR;
    latch.Execute();
    // OR con la entrada 1
    enableOr.input[0] = CmBoiler_Emergency_input_1;
    enableOr.input[1] = latch.output;
    enableOr.Execute();

    // Combinación final
    outputAnd.input[0] = comparator.outputEqualOrGreater;
    outputAnd.input[1] = enableOr.outputOR;
    outputAnd.Execute();

    // BooleanToFloat maps true to 1.0 and false to 0.0.
    CmBoiler_Emergency_output_2 = BooleanToFloat(outputAnd.outputAND);
  }

  private float BooleanToFloat(boolean value) {
    return value ? 1.0f : 0.0f;
  }

  private int FloatToInt(float value) {
    return (int)value;
  }

  // Funciones básicas
  protected CfInputMultiplexer tempSelector = new CfInputMultiplexer();
  protected CfRdGlobalRegister registerReader = new CfRdGlobalRegister();
  protected CfCompare2 comparator = new CfCompare2();
  protected CfSubtract offsetCalc = new CfSubtract();
  protected CmGet_Group_Reg_Bit groupBitReader = new CmGet_Group_Reg_Bit();
  protected CfOr startOr = new CfOr();
  protected CfRsFlipFlop latch = new CfRsFlipFlop();
  protected CfOr enableOr = new CfOr();
  protected CfAnd outputAnd = new CfAnd();

  public CmBoiler_Emergency() {
    tempSelector.configure(5);
  }

  /**
   * Start is forwarded to groupBitReader and latch; the other blocks get no Start call.
   */
  public void Start() {
    groupBitReader.Start();
    latch.Start();
  }
}
