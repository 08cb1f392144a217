/* Device stand-in: a simulated panelbus of I/O modules that answers the driver's frames. */
package sim;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A panelbus with modules at addresses 0-15. A frame: 0xA5, address, model (0xFF: any model,
 * 0xFE: any snap-on model), message id (bit 7 set in an answer), n, n data bytes (command,
 * status, payload), checksum (XOR of the bytes from address to the last data byte). A module
 * answers the frames to its address and model; the answer carries its own model and status 0
 * when done.
 */
public class SimPanelbus implements SerialDevice
{
  public static final int PING = 0x01, POLL = 0x02, WRITE_CONFIG = 0x04, WRITE_CONFIG_EXT = 0x05,
    READ_STATUS = 0x06, WRITE_STATUS = 0x07, WRITE_SERIAL = 0x08, WRITE_OS = 0x09, READ_MEMORY = 0x0A,
    READ_DATA = 0x0B, WRITE_DATA = 0x0C, FW_DISCOVER = 0x10, FW_DOWNLOAD = 0x11, FW_ACTIVATE = 0x12;

  /** Puts a module on the bus; snap-on modules also answer the model 0xFE. */
  public synchronized SimIoModule addModule(int address, int model, int points, boolean snapon)
  {
    modules[address] = new SimIoModule(address, model, points, snapon);
    return modules[address];
  }

  public synchronized SimIoModule getModule(int address) { return modules[address]; }

  public synchronized void removeModule(int address) { modules[address] = null; }

  public synchronized void received(byte[] bytes, SerialLine line)
  {
    rx.write(bytes, 0, bytes.length);
    byte[] b = rx.toByteArray();
    int i = 0;
    while (true)
    {
      while (i < b.length && (b[i] & 0xFF) != 0xA5) i++;
      if (i + 5 > b.length) break;
      int n = b[i + 4] & 0xFF;
      if (i + 6 + n > b.length) break;
      byte[] frame = Arrays.copyOfRange(b, i, i + 6 + n);
      i += 6 + n;
      if (checksum(frame, 1, 5 + n) != frame[5 + n]) continue;
      byte[] answer = answer(frame);
      if (answer != null) line.send(answer);
    }
    rx.reset();
    rx.write(b, i, b.length - i);
  }

  static byte checksum(byte[] b, int from, int to)
  {
    int x = 0;
    for (int i = from; i < to; i++) x ^= b[i];
    return (byte)x;
  }

  private byte[] answer(byte[] f)
  {
    int addr = f[1] & 0x0F, model = f[2] & 0xFF, id = f[3] & 0xFF, n = f[4] & 0xFF;
    SimIoModule m = modules[addr];
    if (m == null || m.silent || (model != m.model && model != 0xFF && !(model == 0xFE && m.snapon))) return null;
    int cmd = n > 0 ? f[5] & 0xFF : 0;
    byte[] p = n > 2 ? Arrays.copyOfRange(f, 7, 5 + n) : new byte[0];
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int status = 0;
    synchronized (m)
    {
      switch (id)
      {
        case PING: break;
        case POLL:
          for (int k = 0; k + 5 <= p.length; k += 5)
          {
            int pt = p[k] & 0xFF;
            if (pt < m.values.length && m.override[pt] != 2 && m.override[pt] != 3) m.values[pt] = ByteBuffer.wrap(p, k + 1, 4).getFloat();
          }
          for (int pt = 0; pt < m.values.length; pt++)
          {
            out.write(pt);
            out.write(ByteBuffer.allocate(4).putFloat((float)m.values[pt]).array(), 0, 4);
            out.write(m.override[pt]);
            out.write(m.flags[pt]);
          }
          break;
        case WRITE_CONFIG:
        case WRITE_CONFIG_EXT:
          if (p.length < 3) { status = 1; break; }
          m.config.put((p[0] & 0xFF) + "/" + (p[1] & 0xFF) + "/" + (p[2] & 0xFF), Arrays.copyOfRange(p, 3, p.length));
          break;
        case WRITE_STATUS:
          if (cmd < 0x20 || cmd > 0x23) { status = 1; break; }
          m.status.put(cmd, p);
          break;
        case READ_STATUS:
          if (cmd < 0x20 || cmd > 0x23) { status = 1; break; }
          byte[] s = m.status.getOrDefault(cmd, new byte[0]);
          // the signature answers the challenge: each byte XOR the key byte sent
          if (cmd == 0x20) { s = s.clone(); for (int k = 0; k < s.length; k++) s[k] ^= p.length > 0 ? p[0] : 0; }
          out.write(s, 0, s.length);
          break;
        case WRITE_SERIAL:
        case WRITE_OS:
          System.arraycopy(p, 0, m.memory, id == WRITE_SERIAL ? 0x00 : 0x10, Math.min(16, p.length));
          break;
        case READ_MEMORY:
          if (p.length < 1) { status = 1; break; }
          byte[] mem = m.getMemory(p[0] & 0xFF, p.length > 1 ? p[1] & 0xFF : 16);
          out.write(mem, 0, mem.length);
          break;
        case READ_DATA:
        case WRITE_DATA:
        {
          if (p.length < (id == READ_DATA ? 4 : 3)) { status = 1; break; }
          String key = (p[0] & 0xFF) + "/" + (p[1] & 0xFF);
          int off = p[2] & 0xFF;
          byte[] area = m.data.getOrDefault(key, new byte[0]);
          out.write(p, 0, 3);
          if (id == WRITE_DATA)
          {
            area = Arrays.copyOf(area, Math.max(area.length, off + p.length - 3));
            System.arraycopy(p, 3, area, off, p.length - 3);
            m.data.put(key, area);
          }
          else
          {
            byte[] r = Arrays.copyOf(Arrays.copyOfRange(area, Math.min(off, area.length), area.length), p[3] & 0xFF);
            out.write(r, 0, r.length);
          }
          break;
        }
        case FW_DISCOVER:
          out.write(m.model);
          out.write(m.fwMajor);
          out.write(m.fwMinor);
          break;
        case FW_DOWNLOAD:
          if (m.isOverridden() || p.length < 2) { status = 2; break; }
          int off = ((p[0] & 0xFF) << 8) | (p[1] & 0xFF);
          if (off == 0) m.image = new byte[0];
          m.image = Arrays.copyOf(m.image, Math.max(m.image.length, off + p.length - 2));
          System.arraycopy(p, 2, m.image, off, p.length - 2);
          break;
        case FW_ACTIVATE:
        {
          if (p.length < 6) { status = 1; break; }
          int sum = 0;
          for (byte x : m.image) sum = (sum + (x & 0xFF)) & 0xFFFF;
          int len = ((p[4] & 0xFF) << 8) | (p[5] & 0xFF);
          if (m.isOverridden() || len != m.image.length || sum != (((p[2] & 0xFF) << 8) | (p[3] & 0xFF))) { status = 3; break; }
          m.fwMajor = p[0] & 0xFF;
          m.fwMinor = p[1] & 0xFF;
          break;
        }
        default:
          status = 0xFF;
      }
    }
    byte[] payload = out.toByteArray();
    byte[] a = new byte[8 + payload.length];
    a[0] = (byte)0xA5;
    a[1] = (byte)addr;
    a[2] = (byte)m.model;
    a[3] = (byte)(id | 0x80);
    a[4] = (byte)(2 + payload.length);
    a[5] = (byte)cmd;
    a[6] = (byte)status;
    System.arraycopy(payload, 0, a, 7, payload.length);
    a[a.length - 1] = checksum(a, 1, a.length - 1);
    return a;
  }

  private final SimIoModule[] modules = new SimIoModule[16];
  private final ByteArrayOutputStream rx = new ByteArrayOutputStream();
}
