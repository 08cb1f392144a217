package com.honeywell.panelbus.firmware;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.LocalizableException;

/**
 * An image file of several firmwares:
 * <pre>
 *   "PBFW" | count (1 byte) | count x ( device type (2 bytes) | version major, minor (1 byte each)
 *                                      | name (16 bytes, ASCII, zero padded) | length (4 bytes) | firmware )
 * </pre>
 * Numbers are big endian.
 */
public class PanelbusFwImage
{
  public PanelbusFwImage(String fileName)
    throws LocalizableException
  {
    try (DataInputStream in = new DataInputStream(new FileInputStream(fileName)))
    {
      byte[] magic = new byte[4];
      in.readFully(magic);
      // A file without the "PBFW" start fails before any firmware is read.
      if (!"PBFW".equals(new String(magic, StandardCharsets.US_ASCII)))
      {
        throw new IOException("not a firmware image");
      }
      // An image holds at most 255 firmwares.
      int count = in.readUnsignedByte();
      for (int i = 0; i < count; i++)
      {
        int type = in.readUnsignedShort();
        int major = in.readUnsignedByte();
        int minor = in.readUnsignedByte();
        byte[] name = new byte[16];
        in.readFully(name);
        byte[] fw = new byte[in.readInt()];
        in.readFully(fw);
        // trim drops the zero padding of the name, along with spaces.
        heads.add(new PanelbusFwHead(type, major, minor, new String(name, StandardCharsets.US_ASCII).trim(), fw.length));
        images.add(fw);
      }
    }
    catch (IOException e)
    {
      // Every read error, a file cut short included, becomes one LocalizableException naming the
      // file.
      throw new LocalizableException("clPanelBus", "PanelbusFwUpdate.error.imageFile", new Object[]{fileName, e});
    }
  }

  public int getNumberOfFirmwares()
  {
    return heads.size();
  }

  public PanelbusFwHead getFirmwareInfo(int index)
  {
    return heads.get(index);
  }

  public byte[] getFirmware(int index)
  {
    // A copy, so callers cannot change the image's firmware.
    return images.get(index).clone();
  }

  /** The index of the firmware for the device type, -1 when there is none. */
  public int getFirmwareIndex(byte deviceType)
  {
    for (int i = 0; i < heads.size(); i++)
    {
      // Only the low byte of the device type is compared; the first match wins.
      if (heads.get(i).getDeviceType() == deviceType)
      {
        return i;
      }
    }
    return -1;
  }

  private final List<PanelbusFwHead> heads = new ArrayList<>();
  private final List<byte[]> images = new ArrayList<>();
}
