/* Stand-in for the on-board I/O hardware: the controller's own terminals, simulated. */
package device;

import java.util.HashMap;
import java.util.Map;

/**
 * The controller's on-board I/O board. It tells its model number and its hardware I/O config file:
 * one line per terminal with its type, address, label and the point types it takes, each with the
 * characteristics it supports. An input holds the value the simulation set (in the unit its
 * characteristic measures; NaN for a broken sensor), an output the value last written. A board
 * that is not present answers nothing.
 */
public final class OnboardIo
{
  public static final OnboardIo INSTANCE = new OnboardIo();

  public static final int MODEL = 1;

  private OnboardIo()
  {
    setInput("universalInput", 1, 21.5);
    setInput("universalInput", 2, 5.0);
    setInput("binaryInput", 1, 1);
  }

  public boolean isPresent() { return present; }
  public void setPresent(boolean present) { this.present = present; }

  public int getModel() { check(); return MODEL; }

  public String getConfigFile()
  {
    check();
    return "# type address terminal pointType[:characteristics]...\n"
      + "universalInput 1 T1/T2 analogInput:ntc20k,pt1000,voltage0to10V,voltage2to10V binaryInput\n"
      + "universalInput 2 T3/T4 analogInput:ntc20k,pt1000,voltage0to10V,voltage2to10V binaryInput\n"
      + "binaryInput 1 T5/T6 binaryInput counterInput\n"
      + "binaryInput 2 T7/T8 binaryInput counterInput\n"
      + "binaryOutput 1 T9/T10 binaryOutput\n"
      + "binaryOutput 2 T11/T12 binaryOutput\n"
      + "analogOutput 1 T13/T14 analogOutput:voltage0to10V,voltage2to10V\n"
      + "analogOutput 2 T15/T16 analogOutput:voltage2to10V\n";
  }

  public synchronized double read(String type, int address)
  {
    check();
    Double v = values.get(type + address);
    return v == null ? 0 : v;
  }

  public synchronized void write(String type, int address, double value)
  {
    check();
    values.put(type + address, value);
  }

  /** The simulation puts a value on an input terminal. */
  public synchronized void setInput(String type, int address, double value) { values.put(type + address, value); }

  private void check()
  {
    if (!present) throw new IllegalStateException("on-board I/O not present");
  }

  private volatile boolean present = true;
  private final Map<String, Double> values = new HashMap<>();
}
