package cl.hvac.heating;

import static cl.hvac.heating.MacroStation.num;
import static org.junit.Assert.*;

import org.junit.Test;

/** The heat buffers: charging is asked for when the top of the buffer is below the demand, and stops when it is charged. */
public class BufferTest
{
  @Test public void heatBuffer() throws Exception
  {
    BCmBUF_HeatBuffer b = new BCmBUF_HeatBuffer();
    b.setCmBUF_HeatBuffer_input_1(num(55)); // demanded temperature
    b.setCmBUF_HeatBuffer_input_3(num(40)); // upper buffer
    b.setCmBUF_HeatBuffer_input_4(num(40)); // lower buffer
    MacroStation st = new MacroStation(b);
    // A top of 40 is below 55, so charging is asked for at 55.
    st.cycles(3, 10);
    assertEquals("charge at the demanded temperature", 55, b.getCmBUF_HeatBuffer_output_60().getValue(), 0);
    assertEquals(40, b.getCmBUF_HeatBuffer_output_23().getValue(), 0);
    assertTrue(b.getCmBUF_HeatBuffer_output_220().getValue());

    b.setCmBUF_HeatBuffer_input_3(num(70));
    // Both 70 values are above 55 + 8 = 63, so charging stops.
    b.setCmBUF_HeatBuffer_input_4(num(70)); // above 55 + 8 K
    st.cycles(3, 10);
    assertEquals(0, b.getCmBUF_HeatBuffer_output_60().getValue(), 0);
    assertFalse(b.getCmBUF_HeatBuffer_output_220().getValue());

    b.setCmBUF_HeatBuffer_input_4(num(40)); // lower part cools, upper still warm: no new charge
    st.cycles(3, 10);
    assertEquals(0, b.getCmBUF_HeatBuffer_output_60().getValue(), 0);
    // 40 is below 55 - 5 = 50, so charging restarts.
    b.setCmBUF_HeatBuffer_input_3(num(40)); // below 55 - 5 K
    st.cycles(3, 10);
    assertEquals(55, b.getCmBUF_HeatBuffer_output_60().getValue(), 0);
  }

  @Test public void stratifiedBuffer() throws Exception
  {
    BCmBUF_StratHeatBuffer b = new BCmBUF_StratHeatBuffer();
    b.setCmBUF_StratHeatBuffer_input_1(num(60)); // demanded temperature
    // Inputs 2..8 are set by name; every layer sits at 50, below the demand of 60.
    for (int i = 2; i <= 8; i++) b.set("CmBUF_StratHeatBuffer_input_" + i, num(50)); // layer sensors
    MacroStation st = new MacroStation(b);
    st.cycles(3, 10);
    assertTrue(b.getCmBUF_StratHeatBuffer_output_10().getValue());
    assertEquals(60, b.getCmBUF_StratHeatBuffer_output_9().getValue(), 0);
    // Output 17 reads 2 while charging and 1 once stopped.
    assertEquals(2, b.getCmBUF_StratHeatBuffer_output_17().getValue(), 0);

    b.setCmBUF_StratHeatBuffer_input_3(num(75)); // top layer above 60 + 8 K
    st.cycles(3, 10);
    assertFalse(b.getCmBUF_StratHeatBuffer_output_10().getValue());
    assertEquals(0, b.getCmBUF_StratHeatBuffer_output_9().getValue(), 0);
    assertEquals(1, b.getCmBUF_StratHeatBuffer_output_17().getValue(), 0);

    // 58 lies between 57 and 68, so the off state holds.
    b.setCmBUF_StratHeatBuffer_input_3(num(58)); // inside the band: stays off
    st.cycles(3, 10);
    assertFalse(b.getCmBUF_StratHeatBuffer_output_10().getValue());
    b.setCmBUF_StratHeatBuffer_input_3(num(55)); // below 60 - 3 K
    st.cycles(3, 10);
    assertTrue(b.getCmBUF_StratHeatBuffer_output_10().getValue());
  }
}
