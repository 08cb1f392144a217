/* Device stand-in: a simulated serial line for the host stand-in's serial ports. */
package sim;

/** A device on a serial line: gets the bytes the host sends, answers through the line. */
public interface SerialDevice
{
  void received(byte[] bytes, SerialLine line);
}
