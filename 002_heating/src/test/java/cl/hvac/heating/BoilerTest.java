package cl.hvac.heating;

import static cl.hvac.heating.MacroStation.bool;
import static cl.hvac.heating.MacroStation.num;
import static org.junit.Assert.*;

import cl.hvac.base.ControlFunction;
import org.junit.Test;

/**
 * The boiler strategy and the boilers it commands, as one station runs them: the strategy writes
 * its setpoint and stage command into the control program's global registers and the boilers
 * read them there.
 */
public class BoilerTest
{
  /** A strategy asked for 60 degC by the consumers, with the common flow at 40 degC. */
  static BCmCSB_HtgStrategy_1gr_SST strategy()
  {
    BCmCSB_HtgStrategy_1gr_SST s = new BCmCSB_HtgStrategy_1gr_SST();
    s.setCmCSB_HtgStrategy_1gr_SST_input_133(num(60));
    s.setCmCSB_HtgStrategy_1gr_SST_input_131(num(40));
    s.setCmCSB_HtgStrategy_1gr_SST_input_132(num(40));
    // Its fixed 10 s release delay after the start-up phase (slot 71) would need real waiting.
    s.setParameter(71, 0);
    return s;
  }

  /** In the delayed sequence of the modulating boiler, input 278 gates the forced stage 1. */
  @Test public void delayedSequenceStageIsGatedByItsEnable() throws Exception
  {
    BCmBOB_ModBoiler env = new BCmBOB_ModBoiler();
    ControlFunction.SetGlobalRegister(1004, 0);
    CmBoiler_Demand_del_seq_1_mod d = new CmBoiler_Demand_del_seq_1_mod();
    d.Start();
    d.CmBoiler_Demand_del_seq_1_mod_input_1 = 1;
    d.CmBoiler_Demand_del_seq_1_mod_input_2 = 1;
    d.CmBoiler_Demand_del_seq_1_mod_input_279 = 2;
    d.Execute(env, 0);
    assertEquals(2, d.CmBoiler_Demand_del_seq_1_mod_output_280, 0);
    d.CmBoiler_Demand_del_seq_1_mod_input_278 = true;
    d.Execute(env, 0);
    assertEquals(1, d.CmBoiler_Demand_del_seq_1_mod_output_280, 0);
  }

  /** Without input 278, the add sequence still forces stage 1 when the group registers ask for it. */
  @Test public void addSequenceStageIsEnabledByTheGroupRegisters()
  {
    ControlFunction.SetGlobalRegister(1007, 1);
    ControlFunction.SetGlobalRegister(983, 0);
    ControlFunction.SetGlobalRegister(1012, 2);
    ControlFunction.SetGlobalRegister(971, 5);
    CmBoiler_Demand_add_seq_1 a = new CmBoiler_Demand_add_seq_1();
    a.Start();
    a.CmBoiler_Demand_add_seq_1_input_1 = 1;
    a.CmBoiler_Demand_add_seq_1_input_2 = 1;
    a.Execute();
    assertEquals(1, a.CmBoiler_Demand_add_seq_1_output_280, 0);
  }

  /** The demand step and the digits of a register follow their input in the same cycle. */
  @Test public void demandStepAndRegisterDigitsAreCurrent()
  {
    BCmBOB_ModBoiler env = new BCmBOB_ModBoiler();
    env.setParameter(0, 2);
    env.setParameter(1, 5);
    env.setParameter(2, 5);
    Cmheat_generator_demand d = new Cmheat_generator_demand();
    d.Cmheat_generator_demand_input_84 = true;
    d.Cmheat_generator_demand_input_2 = 3;
    d.Execute(env, 0);
    assertEquals(1, d.Cmheat_generator_demand_output_3, 0);

    ControlFunction.SetGlobalRegister(1012, 345);
    CmRead_digit_Register r = new CmRead_digit_Register();
    r.CmRead_digit_Register_input_53 = 1012;
    r.CmRead_digit_Register_input_2 = 1;
    r.Execute();
    assertEquals(4, r.CmRead_digit_Register_output_31, 0);
  }

  @Test public void boilerStrategy() throws Exception
  {
    BCmCSB_HtgStrategy_1gr_SST s = strategy();
    MacroStation st = new MacroStation(s);
    st.cycles(2, 10);
    assertEquals("setpoint = request + 5 K boost", 65, s.getCmCSB_HtgStrategy_1gr_SST_output_137().getValue(), 0.01);
    assertEquals("held off (-2) during start-up", -2, s.getCmCSB_HtgStrategy_1gr_SST_output_142().getValue(), 0);

    st.endStartup().cycles(10, 10);
    assertEquals(100, s.getCmCSB_HtgStrategy_1gr_SST_output_349().getValue(), 0.01);
    assertEquals("stage step: +2", 2, s.getCmCSB_HtgStrategy_1gr_SST_output_142().getValue(), 0);

    s.setCmCSB_HtgStrategy_1gr_SST_input_131(num(75));
    st.cycles(20, 10);
    assertTrue(s.getCmCSB_HtgStrategy_1gr_SST_output_349().getValue() < 100);
    assertTrue("flow above setpoint: no stage added", s.getCmCSB_HtgStrategy_1gr_SST_output_142().getValue() <= 0);

    s.setCmCSB_HtgStrategy_1gr_SST_input_134(bool(true));
    st.cycles(1, 10);
    assertEquals("emergency stop", -3, s.getCmCSB_HtgStrategy_1gr_SST_output_142().getValue(), 0);

    s.setCmCSB_HtgStrategy_1gr_SST_input_134(bool(false));
    s.setCmCSB_HtgStrategy_1gr_SST_input_133(num(0));
    st.cycles(2, 10);
    assertEquals(0, s.getCmCSB_HtgStrategy_1gr_SST_output_137().getValue(), 0);
    assertEquals(0, s.getCmCSB_HtgStrategy_1gr_SST_output_349().getValue(), 0);
  }

  @Test public void stagedBoiler() throws Exception
  {
    BCmBOA_StagedBoiler b = new BCmBOA_StagedBoiler();
    b.setCmBOA_StagedBoiler_input_112(num(40));
    b.setCmBOA_StagedBoiler_input_113(num(40));
    b.setCmBOA_StagedBoiler_input_245(num(40));
    b.setCmBOA_StagedBoiler_parameter_90(0); // stage 2 without its 600 s release delay
    MacroStation st = new MacroStation(strategy(), b);
    st.cycles(3, 10);
    assertFalse("no stage while the strategy holds off", b.getCmBOA_StagedBoiler_output_73().getValue());

    st.endStartup().cycles(10, 10);
    assertTrue(b.getCmBOA_StagedBoiler_output_73().getValue());
    assertTrue(b.getCmBOA_StagedBoiler_output_74().getValue());
    assertEquals("stage powers 10 + 10 kW", 20, b.getCmBOA_StagedBoiler_output_109().getValue(), 0.01);

    b.setCmBOA_StagedBoiler_input_112(num(95)); // above its 90 degC limit
    st.cycles(2, 10);
    assertFalse(b.getCmBOA_StagedBoiler_output_73().getValue());
    assertFalse(b.getCmBOA_StagedBoiler_output_74().getValue());
    assertEquals(0, b.getCmBOA_StagedBoiler_output_109().getValue(), 0);
  }

  @Test public void modulatingBoiler() throws Exception
  {
    BCmCSB_HtgStrategy_1gr_SST s = strategy();
    BCmBOB_ModBoiler b = new BCmBOB_ModBoiler();
    b.setCmBOB_ModBoiler_input_111(num(40));
    b.setCmBOB_ModBoiler_input_112(num(40));
    b.setCmBOB_ModBoiler_input_348(num(40));
    b.setCmBOB_ModBoiler_parameter_90(0); // modulation without its 600 s release delay
    MacroStation st = new MacroStation(s, b);
    st.endStartup().cycles(30, 10);
    assertTrue(b.getCmBOB_ModBoiler_output_73().getValue());
    assertEquals(100, b.getCmBOB_ModBoiler_output_75().getValue(), 0.01);
    assertEquals(30, b.getCmBOB_ModBoiler_output_126().getValue(), 0.01);

    s.setCmCSB_HtgStrategy_1gr_SST_input_131(num(66)); // common flow just above its setpoint
    st.cycles(10, 10);
    double demand = s.getCmCSB_HtgStrategy_1gr_SST_output_349().getValue();
    assertTrue(demand < 100);
    assertEquals("modulation follows the demand", demand, b.getCmBOB_ModBoiler_output_75().getValue(), 0.01);
    assertEquals(10 + 20 * demand / 100, b.getCmBOB_ModBoiler_output_126().getValue(), 0.01);

    b.setCmBOB_ModBoiler_input_111(num(95)); // above its 90 degC limit
    st.cycles(2, 10);
    assertFalse(b.getCmBOB_ModBoiler_output_73().getValue());
    assertEquals(0, b.getCmBOB_ModBoiler_output_75().getValue(), 0);
  }

  /** Continuous flow (mode 2) waits for its time limit (default 100 = 1 h) of low demand. */
  @Test public void continuousFlowAfterTimeLimit() throws Exception
  {
    BCmCSB_HtgStrategy_1gr_SST s = strategy();
    s.setCmCSB_HtgStrategy_1gr_SST_parameter_190(2);
    s.setCmCSB_HtgStrategy_1gr_SST_input_135(num(20));    // outdoor, no frost
    s.setCmCSB_HtgStrategy_1gr_SST_input_133(num(10));    // demand below parameter_350 (20 degC)
    MacroStation st = new MacroStation(s);
    st.cycles(2, 10);
    assertFalse(s.getCmCSB_HtgStrategy_1gr_SST_output_146().getValue());
    s.continuousFlowG1.timeCounter.regRuntimeMilliSec = 61 * 60000L;
    st.cycles(1, 10);
    assertTrue(s.getCmCSB_HtgStrategy_1gr_SST_output_146().getValue());
  }
}
