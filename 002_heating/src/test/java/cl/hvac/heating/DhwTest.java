/*
 * Checks the domestic hot water macros by setting a block's inputs, running it in a MacroStation
 * for a few cycles and reading its outputs; the tank test covers charging and its block, the
 * circulation test covers a valve that moves over several cycles and a setpoint raise.
 */
package cl.hvac.heating;

import static cl.hvac.heating.MacroStation.bool;
import static cl.hvac.heating.MacroStation.num;
import static org.junit.Assert.*;

import org.junit.Test;

/** Domestic hot water: the tank is charged below its setpoint, the circulation held at its temperature. */
public class DhwTest
{
  @Test public void dhwTank() throws Exception
  {
    BCmDHA_DHW d = new BCmDHA_DHW();
    d.setCmDHA_DHW_input_8(num(60)); // setpoint
    d.setCmDHA_DHW_input_6(num(45)); // tank
    MacroStation st = new MacroStation(d);
    st.cycles(3, 10);
    assertEquals(60, d.getCmDHA_DHW_output_22().getValue(), 0);
    assertEquals("charging", 100, d.getCmDHA_DHW_output_20().getValue(), 0);
    assertEquals("heat demand 10 K above the setpoint", 70, d.getCmDHA_DHW_output_23().getValue(), 0);

    // A tank at 65 degC is above the 60 degC setpoint, so charging stops.
    d.setCmDHA_DHW_input_6(num(65));
    st.cycles(3, 10);
    assertEquals(0, d.getCmDHA_DHW_output_20().getValue(), 0);

    d.setCmDHA_DHW_input_6(num(45));
    // The tank is back at 45 degC, which charged before, so a zero charge output shows the block
    // input overrides the demand.
    d.setCmDHA_DHW_input_14(bool(true)); // charging blocked
    st.cycles(3, 10);
    assertEquals(0, d.getCmDHA_DHW_output_20().getValue(), 0);
    assertEquals(12, d.getCmDHA_DHW_output_28().getValue(), 0);
  }

  @Test public void circulationTemperature() throws Exception
  {
    BCmDHA_CircTempControl c = new BCmDHA_CircTempControl();
    c.setCmDHA_CircTempControl_input_2(num(55)); // circulation setpoint
    c.setCmDHA_CircTempControl_input_1(num(40)); // circulation return
    MacroStation st = new MacroStation(c);
    st.cycles(3, 10);
    assertEquals(55, c.getCmDHA_CircTempControl_output_6().getValue(), 0);
    // A return 15 K below the setpoint opens the valve fully.
    assertEquals(100, c.getCmDHA_CircTempControl_output_7().getValue(), 0.01);

    c.setCmDHA_CircTempControl_input_1(num(60));
    st.cycles(1, 10);
    // Sampled after a single cycle, the valve is only part-way closed, so it moves over cycles
    // rather than jumping; 40 more cycles let it reach 0.
    double valve = c.getCmDHA_CircTempControl_output_7().getValue();
    assertTrue(valve > 0 && valve < 100);
    st.cycles(40, 10);
    assertEquals("closes above the setpoint", 0, c.getCmDHA_CircTempControl_output_7().getValue(), 0.01);

    c.setCmDHA_CircTempControl_input_4(bool(true)); // setpoint raised by parameter 12 (5 K)
    st.cycles(1, 10);
    // 55 degC plus the 5 K raise gives 60 degC.
    assertEquals(60, c.getCmDHA_CircTempControl_output_6().getValue(), 0);
  }
}
