/* Device stand-in: a simulated serial line for the host stand-in's serial ports. */
package sim;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;

/** The host's end of a serial line: what it writes goes to the device, what the device sends is read. */
public class SerialLine
{
  public SerialLine(SerialDevice device) { this.device = device; }

  public InputStream getInputStream() { return in; }
  public OutputStream getOutputStream() { return out; }

  /** Called by the device: bytes for the host to read. */
  public void send(byte[] bytes)
  {
    synchronized (buf)
    {
      for (byte b : bytes) buf.add(b);
      buf.notifyAll();
    }
  }

  public void close()
  {
    synchronized (buf)
    {
      closed = true;
      buf.notifyAll();
    }
  }

  private final InputStream in = new InputStream()
  {
    public int read() throws IOException
    {
      synchronized (buf)
      {
        while (buf.isEmpty() && !closed)
        {
          try { buf.wait(); }
          catch (InterruptedException e) { throw new IOException(e); }
        }
        return buf.isEmpty() ? -1 : buf.poll() & 0xFF;
      }
    }

    public int available() { synchronized (buf) { return buf.size(); } }
  };

  private final OutputStream out = new OutputStream()
  {
    public void write(int b) throws IOException { write(new byte[] { (byte)b }, 0, 1); }

    public void write(byte[] b, int off, int len) throws IOException
    {
      if (closed) throw new IOException("closed");
      byte[] copy = new byte[len];
      System.arraycopy(b, off, copy, 0, len);
      if (device != null) device.received(copy, SerialLine.this);
    }
  };

  private final SerialDevice device;
  private final ArrayDeque<Byte> buf = new ArrayDeque<>();
  private volatile boolean closed;
}
