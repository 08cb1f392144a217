package cl.hvac.heating;

import static cl.hvac.heating.MacroStation.num;
import static org.junit.Assert.*;

import org.junit.Test;

/** Solar control: the collector pump runs while the collector is warmer than the tank by the switch-on difference. */
public class SolarControlTest
{
  @Test public void solarControl() throws Exception
  {
    BCmSOL_SolarControl s = new BCmSOL_SolarControl();
    s.setCmSOL_SolarControl_parameter_16(1); // variant: DHW tank only
    // With no run-on and no pause, the pump follows the temperatures within the next cycles.
    s.setCmSOL_SolarControl_parameter_25(0); // no pump run-on
    s.setCmSOL_SolarControl_parameter_27(0); // no minimum pause
    s.setCmSOL_SolarControl_input_1(num(60)); // collector
    s.setCmSOL_SolarControl_input_4(num(40)); // tank
    s.setCmSOL_SolarControl_input_5(num(40));
    MacroStation st = new MacroStation(s);
    st.cycles(3, 10);
    assertEquals("collector - tank", 20, s.getCmSOL_SolarControl_output_15().getValue(), 0.01);
    assertTrue(s.getCmSOL_SolarControl_output_10().getValue());
    assertEquals(100, s.getCmSOL_SolarControl_output_11().getValue(), 0.01);

    // At 45 degC the difference is 5 K: the pump still runs, but below full speed.
    s.setCmSOL_SolarControl_input_1(num(45));
    st.cycles(3, 10);
    double speed = s.getCmSOL_SolarControl_output_11().getValue();
    assertTrue("slower at a smaller difference", speed > 30 && speed < 100);

    // At 30 degC the collector is colder than the 40 degC tank, so the pump stops and its speed
    // goes to 0.
    s.setCmSOL_SolarControl_input_1(num(30));
    st.cycles(3, 10);
    assertFalse(s.getCmSOL_SolarControl_output_10().getValue());
    assertEquals(0, s.getCmSOL_SolarControl_output_11().getValue(), 0);
  }
}
