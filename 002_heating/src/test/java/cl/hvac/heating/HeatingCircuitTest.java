/*
 * Checks the heating circuit macros in a MacroStation: a plain circuit driven by outdoor, room and
 * flow values, an optimised circuit whose room setpoint comes from a linked schedule, and a room
 * setpoint ramp. Each test sets inputs, runs cycles and compares outputs, and the schedule tests
 * link the schedule's out slot to the block's room setpoint input before the first cycle.
 */
package cl.hvac.heating;

import static cl.hvac.heating.MacroStation.num;
import static org.junit.Assert.*;

import javax.baja.status.BStatus;

import org.junit.Test;

/** Heating circuits: the flow setpoint follows the heating curve, the valve and pump follow the flow. */
public class HeatingCircuitTest
{
  @Test public void heatingCircuit() throws Exception
  {
    BCmVTB_HtgCirc c = new BCmVTB_HtgCirc();
    c.setCmVTB_HtgCirc_input_8(num(-5));    // outdoor
    c.setCmVTB_HtgCirc_input_3312(num(21)); // room setpoint
    c.setCmVTB_HtgCirc_input_2(num(30));    // flow
    MacroStation st = new MacroStation(c);
    st.cycles(3, 10);
    // The heating curve (gradient 1.6) at -5 degC outdoor and 21 degC room.
    assertEquals(66.34, c.getCmVTB_HtgCirc_output_17().getValue(), 0.01);
    // The heat demand passed on equals the flow setpoint from the curve.
    assertEquals("heat demand", 66.34, c.getCmVTB_HtgCirc_output_3482().getValue(), 0.01);
    assertEquals(21, c.getCmVTB_HtgCirc_output_1859().getValue(), 0);
    assertEquals(100, c.getCmVTB_HtgCirc_output_12().getValue(), 0.01);
    assertTrue(c.getCmVTB_HtgCirc_output_13().getValue());
    assertEquals(2, c.getCmVTB_HtgCirc_output_1858().getValue(), 0);

    c.setCmVTB_HtgCirc_input_2(num(75));
    st.cycles(1, 10);
    // The valve is read once after a single cycle and again after ten more, so the assertion shows
    // it still falling, not just below 100.
    double valve = c.getCmVTB_HtgCirc_output_12().getValue();
    st.cycles(10, 10);
    assertTrue("valve closes above the flow setpoint", valve < 100 && c.getCmVTB_HtgCirc_output_12().getValue() < valve);

    // A summer outdoor temperature drives the setpoint, demand and valve to 0, stops the pump and
    // changes output_1858 from 2 to 7.
    c.setCmVTB_HtgCirc_input_8(num(25)); // summer
    st.cycles(3, 10);
    assertEquals(0, c.getCmVTB_HtgCirc_output_17().getValue(), 0);
    assertEquals(0, c.getCmVTB_HtgCirc_output_3482().getValue(), 0);
    assertEquals(0, c.getCmVTB_HtgCirc_output_12().getValue(), 0);
    assertFalse(c.getCmVTB_HtgCirc_output_13().getValue());
    assertEquals(7, c.getCmVTB_HtgCirc_output_1858().getValue(), 0);

    // Disabling the block turns its output status to disabled within one cycle; enabling it again
    // restores ok one cycle later.
    c.setEnabledIn(false);
    st.cycles(1, 10);
    assertEquals(BStatus.disabled, c.getCmVTB_HtgCirc_output_17().getStatus());
    c.setEnabledIn(true);
    st.cycles(1, 10);
    assertEquals(BStatus.ok, c.getCmVTB_HtgCirc_output_17().getStatus());
  }

  /** Room setpoint from a schedule at 16 degC that goes to 21 degC in the given minutes. */
  static BCmVTB_HtgCircOptim optimised(int switchInMinutes) throws Exception
  {
    BCmVTB_HtgCircOptim o = new BCmVTB_HtgCircOptim();
    o.setCmVTB_HtgCircOptim_input_8(num(0));  // outdoor
    o.setCmVTB_HtgCircOptim_input_1(num(16)); // room
    o.setCmVTB_HtgCircOptim_input_2(num(30)); // flow
    MacroStation st = new MacroStation(o);
    // The schedule outputs 16 degC and switches to 21 degC after switchInMinutes; five cycles
    // follow so the block sees it.
    st.schedule("RoomSchedule", 16, 21, switchInMinutes);
    st.link(o, "CmVTB_HtgCircOptim_input_3312", "RoomSchedule", "out");
    st.cycles(5, 10);
    return o;
  }

  @Test public void optimisedHeatingCircuit() throws Exception
  {
    // With the switch 600 minutes away the circuit stays on setback; its flow setpoint is kept to
    // compare against.
    BCmVTB_HtgCircOptim o = optimised(600);
    assertEquals(16, o.getCmVTB_HtgCircOptim_output_1859().getValue(), 0);
    assertEquals("setback on the curve", 2, o.getCmVTB_HtgCircOptim_output_1858().getValue(), 0);
    double setback = o.getCmVTB_HtgCircOptim_output_17().getValue();

    // With the switch 30 minutes away the circuit enters optimum start, raising the flow setpoint
    // above the setback value, and output_3442 follows output_17.
    o = optimised(30);
    assertEquals("optimum start", 3, o.getCmVTB_HtgCircOptim_output_1858().getValue(), 0);
    assertTrue(o.getCmVTB_HtgCircOptim_output_17().getValue() > setback);
    assertEquals(o.getCmVTB_HtgCircOptim_output_17().getValue(), o.getCmVTB_HtgCircOptim_output_3442().getValue(), 0.01);
  }

  @Test public void roomSetpointRamp() throws Exception
  {
    BCmRSR_RoomSetpointRamp r = new BCmRSR_RoomSetpointRamp();
    r.setCmRSR_RoomSetpointRamp_parameter_3(5); // 5 K/h: from the initial 0 to 21 degC takes 252 min, the switch is 280 min off
    MacroStation st = new MacroStation(r);
    st.schedule("RoomSchedule", 16, 21, 280);
    st.link(r, "CmRSR_RoomSetpointRamp_input_45", "RoomSchedule", "out");
    // The ramp starts from its initial 0, and 252 minutes are needed against a switch 280 minutes
    // off, so the output stays at the schedule's 16 degC.
    st.cycles(1, 10);
    assertEquals("switch still out of reach", 16, r.getCmRSR_RoomSetpointRamp_output_2().getValue(), 0.001);

    r.setCmRSR_RoomSetpointRamp_parameter_3(0.5); // 0.5 K/h: 16 -> 21 degC takes 600 min, start now
    // Each 1800 s cycle at 0.5 K/h adds 0.25 K: 16 to 16.25, then 16.5.
    st.cycles(1, 1800);
    assertEquals(16.25, r.getCmRSR_RoomSetpointRamp_output_2().getValue(), 0.001);
    st.cycles(1, 1800);
    assertEquals(16.5, r.getCmRSR_RoomSetpointRamp_output_2().getValue(), 0.001);

    st.endStartup().cycles(1, 10);
    assertEquals("held at 0 just after start-up", 0, r.getCmRSR_RoomSetpointRamp_output_2().getValue(), 0);
  }
}
