/*
 * Runs one cycle of a staged boiler demand sequence. A shared float register is passed in turn
 * through addSeq1, addSeq2, delSeq1 and delSeq2; each returns the updated value and drives two
 * timers, whose outputs become the public stage flags. Execute first copies eight environment
 * parameters through idt10 into the slots the eight timers later read, then resets or keeps the
 * register, gates it into output_122 and runs the stages in a fixed order. Several signals
 * (output_339, output_330, compare6, orE) are read before they are recomputed, so they carry the
 * previous cycle's value. The tail derives output_441 from stage activity and a second register
 * read, feeds every stage flag to blocking, and latches an OR of all flags one cycle late in
 * output_585.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfOr;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

/**
 * The caller sets the public input fields before calling Execute and reads the output fields
 * afterwards. register_0 and every sub-block are fields, so their values persist from one Execute
 * call to the next; register_0 starts at 0, and Start does not reset it.
 */
public class CmBoiler_Demand_seq {

  // ==================================
  // ================================== Global variables
  // ==================================

  protected float register_0 = 0;

  // ==================================
  // ================================== Public interface
  // ==================================

  public float CmBoiler_Demand_seq_input_1 ;
  public float CmBoiler_Demand_seq_input_2 ;
  public boolean CmBoiler_Demand_seq_input_322 ;
  public boolean CmBoiler_Demand_seq_input_350 ;
  public boolean CmBoiler_Demand_seq_input_313 ;
  public boolean CmBoiler_Demand_seq_input_285 ;
  public boolean CmBoiler_Demand_seq_input_338 ;
  public boolean CmBoiler_Demand_seq_input_331 ;
  public boolean CmBoiler_Demand_seq_input_316 ;
  public boolean CmBoiler_Demand_seq_input_351 ;
  public boolean CmBoiler_Demand_seq_input_341 ;
  public boolean CmBoiler_Demand_seq_input_516 ;

  /**
   * Execute writes these outputs. output_339 and output_330 are also read at the start of the next
   * cycle by orInput and orDelay2, so their current values affect the following call.
   */
  public float CmBoiler_Demand_seq_output_122 ;
  public boolean CmBoiler_Demand_seq_output_131 ;
  public boolean CmBoiler_Demand_seq_output_297 ;
  public boolean CmBoiler_Demand_seq_output_298 ;
  public boolean CmBoiler_Demand_seq_output_339 ;
  public boolean CmBoiler_Demand_seq_output_330 ;
  public boolean CmBoiler_Demand_seq_output_314 ;
  public boolean CmBoiler_Demand_seq_output_315 ;
  public boolean CmBoiler_Demand_seq_output_329 ;
  public boolean CmBoiler_Demand_seq_output_340 ;
  public boolean CmBoiler_Demand_seq_output_441 ;
  public float CmBoiler_Demand_seq_output_564 ;
  public boolean CmBoiler_Demand_seq_output_585 ;

  // ==================================
  // ================================== Helper methods
  // ==================================

  private float BooleanToFloat(boolean input) {
    // Lets boolean signals feed float-valued blocks such as lastValue1..3 and idtFlag.
    return input ? (float) 1.0 : (float) 0.0;
  }

  private int BooleanToInt(boolean input) {
    // Used as a multiplexer select index, so true picks input[1] and false picks input[0].
    return input ? 1 : 0;
  }

  private boolean FloatToBoolean(float input) {
    // Any value of at least 0.5 counts as true. For example, 0.5 and 1.0 give true, while 0.49 and
    // any negative value give false; this is applied to output_122, so any register value from 0.5
    // up sets orF.
    return input >= 0.5f;
  }

  // ==================================
  // ================================== Control function definitions
  // ==================================

  protected CmIDT10 idt10 = new CmIDT10();
  protected CmRead_Group_Register readRegister1 = new CmRead_Group_Register();
  protected CfCompare2 compareTemp = new CfCompare2();
  protected CfInputMultiplexer selectRegister = new CfInputMultiplexer();
  protected CmEnable_Demand_seq enableDemand = new CmEnable_Demand_seq();
  protected CfInputMultiplexer muxOutput = new CfInputMultiplexer();
  protected CfOr startupOr = new CfOr();
  protected CfOr orInput = new CfOr();
  protected CmBoiler_Demand_add_seq_1 addSeq1 = new CmBoiler_Demand_add_seq_1();
  protected CmTimer timer1 = new CmTimer();
  protected CmTimer timer2 = new CmTimer();
  protected CfOr orFeedback1 = new CfOr();
  protected CmBoiler_Demand_add_seq_2 addSeq2 = new CmBoiler_Demand_add_seq_2();
  protected CmTimer timer3 = new CmTimer();
  protected CmTimer timer4 = new CmTimer();
  protected CfOr orFeedback2 = new CfOr();
  protected CmBoiler_Demand_add_seq_3 addSeq3 = new CmBoiler_Demand_add_seq_3();
  protected CfIdt idtFlag = new CfIdt();
  protected CfOr orDelayInput1 = new CfOr();
  protected CmBoiler_Demand_del_seq_1 delSeq1 = new CmBoiler_Demand_del_seq_1();
  protected CmTimer timer5 = new CmTimer();
  protected CmTimer timer6 = new CmTimer();
  protected CfOr orDelay2 = new CfOr();
  protected CfOr orDelay3 = new CfOr();
  protected CmBoiler_Demand_del_seq_2 delSeq2 = new CmBoiler_Demand_del_seq_2();
  protected CmTimer timer7 = new CmTimer();
  protected CmTimer timer8 = new CmTimer();
  protected CfOr orOutput = new CfOr();
  protected CfOr orDelayOut = new CfOr();
  protected CfCompare1 compare1 = new CfCompare1();
  protected CmRead_Group_Register readRegister2 = new CmRead_Group_Register();
  protected CfCompare1 compare2 = new CfCompare1();
  protected CfLastValue lastValue1 = new CfLastValue();
  protected CfCompare1 compare3 = new CfCompare1();
  protected CfCompare1 compare4 = new CfCompare1();
  protected CfAnd andA = new CfAnd();
  protected CfOr orB = new CfOr();
  protected CfAnd andB = new CfAnd();
  protected CfLastValue lastValue2 = new CfLastValue();
  protected CfCompare1 compare5 = new CfCompare1();
  protected CfAnd andC = new CfAnd();
  protected CfOr orC = new CfOr();
  protected CfAnd andD = new CfAnd();
  protected CfOr orD = new CfOr();
  protected CfCompare2 compare6 = new CfCompare2();
  protected CfCompare2 compare7 = new CfCompare2();
  protected CfOr orE = new CfOr();
  protected CmBlocking blocking = new CmBlocking();
  protected CfOr orF = new CfOr();
  protected CfLastValue lastValue3 = new CfLastValue();

  // ==================================
  // ================================== Constructor
  // ==================================

  public CmBoiler_Demand_seq() {
    // Each count matches the number of input slots that Execute fills for that gate, such as 4 for
    // startupOr and 10 for orF. Gates not configured here are given only input[0] and input[1] in
    // Execute.
    startupOr.configure(4);
    orOutput.configure(4);
    orDelayOut.configure(4);
    andA.configure(3);
    orB.configure(3);
    andB.configure(3);
    orC.configure(3);
    orE.configure(3);
    orF.configure(10);
  }

  // ==================================
  // ================================== Start method
  // ==================================

  public void Start() {
      // Starts every Cm sub-block and the three CfLastValue blocks; the compare, logic,
      // multiplexer and CfIdt blocks are not started here.
      idt10.Start();
      readRegister1.Start();
      enableDemand.Start();
      addSeq1.Start();
      timer1.Start();
      timer2.Start();
      addSeq2.Start();
      timer3.Start();
      timer4.Start();
      addSeq3.Start();
      delSeq1.Start();
      timer5.Start();
      timer6.Start();
      delSeq2.Start();
      timer7.Start();
      timer8.Start();
      readRegister2.Start();
      lastValue1.Start();
      lastValue2.Start();
      blocking.Start();
      lastValue3.Start();
  }

  // ==================================
  // ================================== Execute method
  // ==================================

  void Execute(IEnvironment env, int offset) {
    // Parameters offset+0 to offset+7 are the only idt10 inputs taken from the environment.
    idt10.CmIDT10_input_1 = env.getParameter(offset+0) ;
    idt10.CmIDT10_input_2 = env.getParameter(offset+1) ;
    idt10.CmIDT10_input_3 = env.getParameter(offset+2) ;
    idt10.CmIDT10_input_4 = env.getParameter(offset+3) ;
    idt10.CmIDT10_input_5 = env.getParameter(offset+4) ;
    idt10.CmIDT10_input_6 = env.getParameter(offset+5) ;
    idt10.CmIDT10_input_7 = env.getParameter(offset+6) ;
    idt10.CmIDT10_input_8 = env.getParameter(offset+7) ;
    // Inputs 9 and 10 are pinned to 0 on every cycle.
    idt10.CmIDT10_input_9 = 0 ;
    idt10.CmIDT10_input_10 = 0 ;
    idt10.Execute();
    // Each destination slot is the base offset later passed to one timer: +10/+12 for
    // timer1/timer2, +14/+16 for timer3/timer4, +18/+20 for timer5/timer6 and +22/+24 for
    // timer7/timer8. The slots are spaced two apart.
    env.setParameter(offset+10, idt10.CmIDT10_output_21);
    env.setParameter(offset+12, idt10.CmIDT10_output_22);
    env.setParameter(offset+14, idt10.CmIDT10_output_23);
    env.setParameter(offset+16, idt10.CmIDT10_output_24);
    // Outputs 25 and 26 go to the timer7/timer8 slots and outputs 27 and 28 to the timer5/timer6
    // slots, so the order of idt10 outputs does not follow the order of the timers.
    env.setParameter(offset+22, idt10.CmIDT10_output_25);
    env.setParameter(offset+24, idt10.CmIDT10_output_26);
    env.setParameter(offset+18, idt10.CmIDT10_output_27);
    env.setParameter(offset+20, idt10.CmIDT10_output_28);
    // Reads with selector 1012.0. compareTemp tests the result against -3.0.
    readRegister1.CmRead_Group_Register_input_2 = CmBoiler_Demand_seq_input_2;
    readRegister1.CmRead_Group_Register_input_53 = (float) 1012.0;
    readRegister1.Execute();
    compareTemp.inputA = readRegister1.CmRead_Group_Register_output_31;
    compareTemp.inputB = (float) -3.0;
    compareTemp.Execute();
    // When the read value is at or below -3, select index 1 picks the constant 0 and the register
    // is cleared. For example, a reading of -5 sets register_0 to 0, while a reading of 2 keeps
    // it.
    selectRegister.inputSelect = BooleanToInt(compareTemp.outputEqualOrLess);
    selectRegister.input[0] = register_0;
    selectRegister.input[1] = (float) 0.0;
    selectRegister.Execute();
    register_0 = selectRegister.output;
    enableDemand.CmEnable_Demand_seq_input_1 = CmBoiler_Demand_seq_input_1;
    enableDemand.CmEnable_Demand_seq_input_2 = CmBoiler_Demand_seq_input_2;
    enableDemand.CmEnable_Demand_seq_input_201 = CmBoiler_Demand_seq_input_322;
    enableDemand.CmEnable_Demand_seq_input_301 = CmBoiler_Demand_seq_input_516;
    enableDemand.Execute();
    // output_122 is the register after the reset step but before any stage updates it this cycle.
    // It is 0 whenever enableDemand output_297 is false.
    muxOutput.inputSelect = BooleanToInt(enableDemand.CmEnable_Demand_seq_output_297);
    muxOutput.input[0] = (float) 0.0;
    muxOutput.input[1] = register_0;
    muxOutput.Execute();
    CmBoiler_Demand_seq_output_122 = muxOutput.output;
    // compare6 is evaluated further down, so this uses its value from the previous cycle
    startupOr.input[0] = ControlFunction.GetStartupFlag();
    startupOr.input[1] = CmBoiler_Demand_seq_input_322;
    startupOr.input[2] = compare6.outputEqualOrLess;
    startupOr.input[3] = compareTemp.outputEqualOrLess;
    startupOr.Execute();
    // output_339 comes from timer7, which runs later in this method, so this OR sees the previous
    // cycle's value.
    orInput.input[0] = CmBoiler_Demand_seq_input_285;
    orInput.input[1] = CmBoiler_Demand_seq_output_339;
    orInput.Execute();
    addSeq1.CmBoiler_Demand_add_seq_1_input_1 = CmBoiler_Demand_seq_input_1;
    addSeq1.CmBoiler_Demand_add_seq_1_input_2 = CmBoiler_Demand_seq_input_2;
    // The three add stages take enableDemand output_278, while the two del stages take output_288.
    addSeq1.CmBoiler_Demand_add_seq_1_input_278 = enableDemand.CmEnable_Demand_seq_output_278;
    addSeq1.CmBoiler_Demand_add_seq_1_input_279 = register_0;
    addSeq1.CmBoiler_Demand_add_seq_1_input_285 = orInput.outputOR;
    addSeq1.Execute();
    // Each stage receives the register as updated by the stage before it, so the order addSeq1,
    // addSeq2, delSeq1, delSeq2 determines the final value.
    register_0 = addSeq1.CmBoiler_Demand_add_seq_1_output_280;
    timer1.CmTimer_input_1 = addSeq1.CmBoiler_Demand_add_seq_1_output_297;
    // Timers 1 and 2 take this cycle's startupOr result as their second input.
    timer1.CmTimer_input_2 = startupOr.outputOR;
    timer1.Execute(env,offset+10);
    CmBoiler_Demand_seq_output_297 = timer1.CmTimer_output_3;
    timer2.CmTimer_input_1 = addSeq1.CmBoiler_Demand_add_seq_1_output_298;
    timer2.CmTimer_input_2 = startupOr.outputOR;
    timer2.Execute(env,offset+12);
    CmBoiler_Demand_seq_output_298 = timer2.CmTimer_output_3;
    // output_298 was set by timer2 just above, so this feedback is from the same cycle.
    orFeedback1.input[0] = CmBoiler_Demand_seq_input_313;
    orFeedback1.input[1] = CmBoiler_Demand_seq_output_298;
    orFeedback1.Execute();
    addSeq2.CmBoiler_Demand_add_seq_2_input_1 = CmBoiler_Demand_seq_input_1;
    addSeq2.CmBoiler_Demand_add_seq_2_input_2 = CmBoiler_Demand_seq_input_2;
    addSeq2.CmBoiler_Demand_add_seq_2_input_278 = enableDemand.CmEnable_Demand_seq_output_278;
    addSeq2.CmBoiler_Demand_add_seq_2_input_279 = register_0;
    addSeq2.CmBoiler_Demand_add_seq_2_input_285 = orFeedback1.outputOR;
    addSeq2.Execute();
    register_0 = addSeq2.CmBoiler_Demand_add_seq_2_output_280;
    timer3.CmTimer_input_1 = addSeq2.CmBoiler_Demand_add_seq_2_output_297;
    // orE is computed near the end of Execute, so timers 3 to 6 get the previous cycle's orE.
    timer3.CmTimer_input_2 = orE.outputOR;
    timer3.Execute(env,offset+14);
    CmBoiler_Demand_seq_output_314 = timer3.CmTimer_output_3;
    timer4.CmTimer_input_1 = addSeq2.CmBoiler_Demand_add_seq_2_output_298;
    timer4.CmTimer_input_2 = orE.outputOR;
    timer4.Execute(env,offset+16);
    CmBoiler_Demand_seq_output_315 = timer4.CmTimer_output_3;
    orFeedback2.input[0] = CmBoiler_Demand_seq_input_316;
    orFeedback2.input[1] = CmBoiler_Demand_seq_output_315;
    orFeedback2.Execute();
    addSeq3.CmBoiler_Demand_add_seq_3_input_1 = CmBoiler_Demand_seq_input_1;
    addSeq3.CmBoiler_Demand_add_seq_3_input_2 = CmBoiler_Demand_seq_input_2;
    addSeq3.CmBoiler_Demand_add_seq_3_input_278 = enableDemand.CmEnable_Demand_seq_output_278;
    addSeq3.CmBoiler_Demand_add_seq_3_input_279 = register_0;
    addSeq3.CmBoiler_Demand_add_seq_3_input_285 = orFeedback2.outputOR;
    addSeq3.Execute();
    // addSeq3 reads the register but does not write it back; its only effect here is output_131.
    CmBoiler_Demand_seq_output_131 = addSeq3.CmBoiler_Demand_add_seq_3_output_349;
    // Passes startupOr through CfIdt as a float. Timers 7 and 8 convert it back with the 0.5
    // threshold.
    idtFlag.input = BooleanToFloat(startupOr.outputOR);
    idtFlag.Execute();
    orDelayInput1.input[0] = CmBoiler_Demand_seq_input_331;
    orDelayInput1.input[1] = CmBoiler_Demand_seq_output_314;
    orDelayInput1.Execute();
    delSeq1.CmBoiler_Demand_del_seq_1_input_1 = CmBoiler_Demand_seq_input_1;
    delSeq1.CmBoiler_Demand_del_seq_1_input_2 = CmBoiler_Demand_seq_input_2;
    delSeq1.CmBoiler_Demand_del_seq_1_input_278 = enableDemand.CmEnable_Demand_seq_output_288;
    delSeq1.CmBoiler_Demand_del_seq_1_input_279 = register_0;
    delSeq1.CmBoiler_Demand_del_seq_1_input_285 = orDelayInput1.outputOR;
    delSeq1.Execute();
    register_0 = delSeq1.CmBoiler_Demand_del_seq_1_output_280;
    timer5.CmTimer_input_1 = delSeq1.CmBoiler_Demand_del_seq_1_output_297;
    timer5.CmTimer_input_2 = orE.outputOR;
    timer5.Execute(env,offset+18);
    CmBoiler_Demand_seq_output_329 = timer5.CmTimer_output_3;
    timer6.CmTimer_input_1 = delSeq1.CmBoiler_Demand_del_seq_1_output_298;
    timer6.CmTimer_input_2 = orE.outputOR;
    timer6.Execute(env,offset+20);
    CmBoiler_Demand_seq_output_340 = timer6.CmTimer_output_3;
    orDelay2.input[0] = CmBoiler_Demand_seq_input_338;
    // output_330 comes from timer8 further down, so it is the previous cycle's value. output_340
    // on the next OR was already set by timer6 this cycle.
    orDelay2.input[1] = CmBoiler_Demand_seq_output_330;
    orDelay2.Execute();
    orDelay3.input[0] = CmBoiler_Demand_seq_input_341;
    orDelay3.input[1] = CmBoiler_Demand_seq_output_340;
    orDelay3.Execute();
    delSeq2.CmBoiler_Demand_del_seq_2_input_1 = CmBoiler_Demand_seq_input_1;
    delSeq2.CmBoiler_Demand_del_seq_2_input_2 = CmBoiler_Demand_seq_input_2;
    delSeq2.CmBoiler_Demand_del_seq_2_input_278 = enableDemand.CmEnable_Demand_seq_output_288;
    delSeq2.CmBoiler_Demand_del_seq_2_input_279 = register_0;
    delSeq2.CmBoiler_Demand_del_seq_2_input_285 = orDelay2.outputOR;
    delSeq2.CmBoiler_Demand_del_seq_2_input_336 = orDelay3.outputOR;
    delSeq2.CmBoiler_Demand_del_seq_2_input_456 = CmBoiler_Demand_seq_input_322;
    // Input 467 of delSeq2 is held false on every cycle.
    delSeq2.CmBoiler_Demand_del_seq_2_input_467 = false;
    delSeq2.Execute();
    register_0 = delSeq2.CmBoiler_Demand_del_seq_2_output_280;
    timer7.CmTimer_input_1 = delSeq2.CmBoiler_Demand_del_seq_2_output_297;
    timer7.CmTimer_input_2 = FloatToBoolean(idtFlag.output[0]);
    timer7.Execute(env,offset+22);
    CmBoiler_Demand_seq_output_339 = timer7.CmTimer_output_3;
    timer8.CmTimer_input_1 = delSeq2.CmBoiler_Demand_del_seq_2_output_298;
    timer8.CmTimer_input_2 = FloatToBoolean(idtFlag.output[0]);
    timer8.Execute(env,offset+24);
    CmBoiler_Demand_seq_output_330 = timer8.CmTimer_output_3;
    // orOutput is true while any add-stage timer output (297, 298, 314, 315) is set. orDelayOut
    // does the same for the del-stage outputs (329, 330, 339, 340).
    orOutput.input[0] = CmBoiler_Demand_seq_output_297;
    orOutput.input[1] = CmBoiler_Demand_seq_output_298;
    orOutput.input[2] = CmBoiler_Demand_seq_output_314;
    orOutput.input[3] = CmBoiler_Demand_seq_output_315;
    orOutput.Execute();
    orDelayOut.input[0] = CmBoiler_Demand_seq_output_329;
    orDelayOut.input[1] = CmBoiler_Demand_seq_output_330;
    orDelayOut.input[2] = CmBoiler_Demand_seq_output_339;
    orDelayOut.input[3] = CmBoiler_Demand_seq_output_340;
    orDelayOut.Execute();
    // compare1 tests output_122 against 2 and compare2 tests it against 0. Their flags gate andA
    // and andB.
    compare1.inputA = CmBoiler_Demand_seq_output_122;
    compare1.inputB = (float) 2.0;
    compare1.Execute();
    // Takes the same arguments as readRegister1. compare4 splits its result by sign, and a reading
    // of exactly 0 sets neither the greater nor the less flag.
    readRegister2.CmRead_Group_Register_input_2 = CmBoiler_Demand_seq_input_2;
    readRegister2.CmRead_Group_Register_input_53 = (float) 1012.0;
    readRegister2.Execute();
    compare2.inputA = CmBoiler_Demand_seq_output_122;
    compare2.inputB = (float) 0.0;
    compare2.Execute();
    // lastValue1 gives the current and previous 0/1 samples of orOutput. compare3's less flag is
    // set only when current is 0 and last is 1, which marks the cycle on which add-stage activity
    // drops.
    lastValue1.input = BooleanToFloat(orOutput.outputOR);
    lastValue1.Execute();
    compare3.inputA = lastValue1.outputCurrent;
    compare3.inputB = lastValue1.outputLast;
    compare3.Execute();
    compare4.inputA = readRegister2.CmRead_Group_Register_output_31;
    compare4.inputB = (float) 0.0;
    compare4.Execute();
    // andA is set only while the add stages are active, output_122 is below 2 and the second
    // reading is positive.
    andA.input[0] = orOutput.outputOR;
    andA.input[1] = compare1.outputLess;
    andA.input[2] = compare4.outputGreater;
    andA.Execute();
    orB.input[0] = compare3.outputLess;
    orB.input[1] = andA.outputAND;
    orB.input[2] = orOutput.outputOR;
    orB.Execute();
    andB.input[0] = orDelayOut.outputOR;
    andB.input[1] = compare4.outputLess;
    andB.input[2] = compare2.outputGreater;
    andB.Execute();
    // compare5 marks the falling edge of del-stage activity in the same way that compare3 does for
    // the add stages.
    lastValue2.input = BooleanToFloat(orDelayOut.outputOR);
    lastValue2.Execute();
    compare5.inputA = lastValue2.outputCurrent;
    compare5.inputB = lastValue2.outputLast;
    compare5.Execute();
    // For a positive reading, output_441 follows add-stage activity or its falling edge. For a
    // negative reading, it follows del-stage activity or its falling edge, for example
    // orDelayOut=1 with reading -1 gives true. A reading of 0 gives false.
    andC.input[0] = orB.outputOR;
    andC.input[1] = compare4.outputGreater;
    andC.Execute();
    orC.input[0] = andB.outputAND;
    orC.input[1] = compare5.outputLess;
    orC.input[2] = orDelayOut.outputOR;
    orC.Execute();
    andD.input[0] = compare4.outputLess;
    andD.input[1] = orC.outputOR;
    andD.Execute();
    orD.input[0] = andC.outputAND;
    orD.input[1] = andD.outputAND;
    orD.Execute();
    CmBoiler_Demand_seq_output_441 = orD.outputOR;
    // Slots offset+8 and offset+9 are only read by this method. compare6's result is used by
    // startupOr on the next cycle.
    compare6.inputA = env.getParameter(offset+8);
    compare6.inputB = (float) 0.0 ;
    compare6.Execute();
    compare7.inputA = env.getParameter(offset+9);
    compare7.inputB = (float) 0.0;
    compare7.Execute();
    // orE is used by timers 3 to 6 on the next cycle. It combines this cycle's startupOr, a
    // reading of offset+9 at or below 0, and the register-reset condition.
    orE.input[0] = startupOr.outputOR;
    orE.input[1] = compare7.outputEqualOrLess;
    orE.input[2] = compareTemp.outputEqualOrLess;
    orE.Execute();
    // Blocking gets the stage outputs in pairs that alternate between an add-stage flag and a
    // del-stage flag.
    blocking.CmBlocking_input_1 = CmBoiler_Demand_seq_output_297;
    blocking.CmBlocking_input_2 = CmBoiler_Demand_seq_output_339;
    blocking.CmBlocking_input_3 = CmBoiler_Demand_seq_output_298;
    blocking.CmBlocking_input_4 = CmBoiler_Demand_seq_output_330;
    blocking.CmBlocking_input_5 = CmBoiler_Demand_seq_output_314;
    blocking.CmBlocking_input_6 = CmBoiler_Demand_seq_output_329;
    blocking.CmBlocking_input_7 = CmBoiler_Demand_seq_output_315;
    blocking.CmBlocking_input_8 = CmBoiler_Demand_seq_output_340;
    blocking.Execute();
    CmBoiler_Demand_seq_output_564 = blocking.CmBlocking_output_9;
    // orF is true if output_122 is at least 0.5, output_131 is set, or any of the eight timer
    // outputs is set.
    orF.input[0] = FloatToBoolean(CmBoiler_Demand_seq_output_122);
    orF.input[1] = CmBoiler_Demand_seq_output_131;
    orF.input[2] = CmBoiler_Demand_seq_output_339;
    orF.input[3] = CmBoiler_Demand_seq_output_297;
    orF.input[4] = CmBoiler_Demand_seq_output_330;
    orF.input[5] = CmBoiler_Demand_seq_output_298;
    orF.input[6] = CmBoiler_Demand_seq_output_329;
    orF.input[7] = CmBoiler_Demand_seq_output_314;
    orF.input[8] = CmBoiler_Demand_seq_output_340;
    orF.input[9] = CmBoiler_Demand_seq_output_315;
    orF.Execute();
    lastValue3.input = BooleanToFloat(orF.outputOR);
    lastValue3.Execute();
    // outputLast is the previous cycle's orF sample, so output_585 lags orF by one Execute call.
    CmBoiler_Demand_seq_output_585 = FloatToBoolean(lastValue3.outputLast);
  }
}
