/*
 * Runs the DHW and district-heating exchanger macros for a number of MacroStation cycles, changing
 * the setpoint and measured temperatures between runs. After each run the tests check the valve,
 * pump, setpoint and state outputs. The exchangers' CfValueRamp is also run on its own, against an
 * exchanger used only as the source of its parameters.
 */
package cl.hvac.heating;

import static cl.hvac.heating.MacroStation.bool;
import static cl.hvac.heating.MacroStation.num;
import static org.junit.Assert.*;

import cl.hvac.base.CfValueRamp;
import org.junit.Test;

/** The district-heat exchangers: the primary valve opens while the secondary side is below its setpoint. */
public class HeatExchangerTest
{
  @Test public void exchangerForDhw() throws Exception
  {
    BCmBOD_HeatExch_DHW x = new BCmBOD_HeatExch_DHW();
    x.setCmBOD_HeatExch_DHW_input_2(num(55)); // DHW setpoint
    x.setCmBOD_HeatExch_DHW_input_1(num(45)); // DHW tank
    x.setCmBOD_HeatExch_DHW_parameter_37(0);  // pump off without its 5 s run-on
    MacroStation st = new MacroStation(x);
    st.cycles(5, 10);
    // The tank at 45 is below the setpoint of 55, so the valve is fully open at 100 and the
    // primary setpoint is 55 + 5 = 60.
    assertEquals(55, x.getCmBOD_HeatExch_DHW_output_18().getValue(), 0);
    assertEquals("primary setpoint 5 K above", 60, x.getCmBOD_HeatExch_DHW_output_352().getValue(), 0);
    assertEquals(100, x.getCmBOD_HeatExch_DHW_output_16().getValue(), 0.01);
    assertTrue(x.getCmBOD_HeatExch_DHW_output_15().getValue());

    // The tank at 70 is above 55, so the valve closes to 0, but the pump keeps running while input
    // 7 still releases DHW.
    x.setCmBOD_HeatExch_DHW_input_1(num(70));
    st.cycles(5, 10);
    assertEquals(0, x.getCmBOD_HeatExch_DHW_output_16().getValue(), 0);
    assertTrue("pump runs while DHW is released", x.getCmBOD_HeatExch_DHW_output_15().getValue());

    x.setCmBOD_HeatExch_DHW_input_7(bool(false));
    // With the run-on set to 0 at step 305, two cycles are enough for the pump to stop.
    st.cycles(2, 10);
    assertFalse(x.getCmBOD_HeatExch_DHW_output_15().getValue());
  }

  /** The setpoint ramp of the exchangers follows its input unlimited while a slope is 0. */
  @Test public void rampWithASlopeOfZeroFollowsItsInput()
  {
    BCmBOD_HeatExch_DistrHtg env = new BCmBOD_HeatExch_DistrHtg();
    // Both parameters are set to 0, so the ramp has no slope limit; each jump, 40 to 60 and then
    // 60 to 20, appears after a single Execute.
    env.setParameter(0, 0);
    env.setParameter(1, 0);
    CfValueRamp ramp = new CfValueRamp();
    ramp.Start();
    ramp.inputValue = 40;
    ramp.Execute(env, 0);
    ramp.inputValue = 60;
    ramp.Execute(env, 0);
    assertEquals(60, ramp.output, 0);
    ramp.inputValue = 20;
    ramp.Execute(env, 0);
    assertEquals(20, ramp.output, 0);
  }

  @Test public void exchangerForHeating() throws Exception
  {
    BCmBOD_HeatExch_DistrHtg x = new BCmBOD_HeatExch_DistrHtg();
    x.setCmBOD_HeatExch_DistrHtg_input_2(num(60)); // demanded flow temperature
    x.setCmBOD_HeatExch_DistrHtg_input_1(num(40)); // secondary flow
    MacroStation st = new MacroStation(x);
    st.cycles(3, 10);
    double ramp = x.getCmBOD_HeatExch_DistrHtg_output_17().getValue();
    // After three cycles the setpoint is still rising toward its end value of 60 + 5 = 65.
    assertTrue("setpoint ramps up", ramp > 0 && ramp < 65);
    st.cycles(20, 10);
    assertEquals(65, x.getCmBOD_HeatExch_DistrHtg_output_17().getValue(), 0.01);
    assertEquals(100, x.getCmBOD_HeatExch_DistrHtg_output_15().getValue(), 0.01);
    assertTrue(x.getCmBOD_HeatExch_DistrHtg_output_14().getValue());
    // A state of 2 while heat is demanded, against 1 once the demand is 0 at step 363.
    assertEquals(2, x.getCmBOD_HeatExch_DistrHtg_output_21().getValue(), 0);

    // The secondary flow at 75 is above the 65 setpoint, so the valve closes within one cycle,
    // without waiting for the ramp.
    x.setCmBOD_HeatExch_DistrHtg_input_1(num(75));
    st.cycles(1, 10);
    assertEquals(0, x.getCmBOD_HeatExch_DistrHtg_output_15().getValue(), 0);

    x.setCmBOD_HeatExch_DistrHtg_input_2(num(0));
    st.cycles(20, 10);
    assertEquals(0, x.getCmBOD_HeatExch_DistrHtg_output_17().getValue(), 0);
    assertEquals("no demand", 1, x.getCmBOD_HeatExch_DistrHtg_output_21().getValue(), 0);
  }
}
