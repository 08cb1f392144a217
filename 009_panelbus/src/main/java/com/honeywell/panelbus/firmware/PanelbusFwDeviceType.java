package com.honeywell.panelbus.firmware;

import com.honeywell.panelbus.messages.PanelbusResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.job.BSimpleJob;

/**
 * The firmware update of the modules of one device type (0xFE: all snap-on modules): discovers
 * them, decides which need the image's firmware, downloads it, activates and verifies it.
 */
public class PanelbusFwDeviceType
{
  public static final int ERROR_DOWNLOAD = 0x01;
  public static final int ERROR_ACTIVATE = 0x02;
  public static final int ERROR_VERIFY = 0x04;

  /** The bytes of firmware per download frame. */
  private static final int BLOCK_SIZE = 128;

  public PanelbusFwDeviceType(byte deviceType, PanelbusFwMessage message)
  {
    // Kept unsigned, so the snap-on type compares as 0xFE, not -2.
    this.deviceType = deviceType & 0xFF;
    this.message = message;
  }

  public boolean isSnapon()
  {
    return deviceType == 0xFE;
  }

  /** Discovers the modules at all addresses; 0, or the error status a module answered. */
  public int discover(BSimpleJob job)
  {
    List<Integer> all = new ArrayList<>();
    for (int a = 0; a < 16; a++)
    {
      all.add(a);
    }
    return discover(all, job);
  }

  /** Discovers the modules at the addresses; 0, or the error status a module answered. */
  public int discover(List<Integer> addresses, BSimpleJob job)
  {
    // A null answer means no module there and is skipped; the first module answering with an error
    // ends the scan with its status, leaving later addresses unscanned.
    for (int addr : addresses)
    {
      PanelbusResponse rsp = message.discover(deviceType, addr);
      if (rsp == null)
      {
        continue;
      }
      if (!rsp.getSuccessfulResponse())
      {
        return rsp.getStatusByte();
      }
      byte[] p = rsp.getPayload();
      PanelbusFwModuleProps props = getOrMake(rsp.getModel(), addr);
      props.setMode(PanelbusFwModuleProps.MODE_DISCOVERED);
      // The payload is model, version major, minor; stored as "major.minor", e.g. bytes 1 and 10
      // give "1.10".
      props.setFwVersion((p[1] & 0xFF) + "." + (p[2] & 0xFF));
    }
    message.getNetwork().updateProgress(job);
    return 0;
  }

  private PanelbusFwModuleProps getOrMake(int model, int addr)
  {
    // Per model an array of 16 entries is made on first sight, so every address has a non-null
    // entry; addresses without a module stay MODE_NONE.
    PanelbusFwModuleProps[] a = modules.get(model);
    if (a == null)
    {
      a = new PanelbusFwModuleProps[16];
      for (int i = 0; i < 16; i++)
      {
        a[i] = new PanelbusFwModuleProps();
      }
      modules.put(model, a);
    }
    return a[addr];
  }

  /** The module of that model at the address; null when no module of that model was discovered. */
  public PanelbusFwModuleProps getModuleProperties(int devType, byte addr)
  {
    PanelbusFwModuleProps[] a = modules.get(devType & 0xFF);
    // addr is a signed byte; values outside 0..15 give null rather than an index error.
    return a == null || addr < 0 || addr > 15 ? null : a[addr];
  }

  public boolean needFwUpdate(PanelbusFwImage image, int index, boolean allowFwDowngrade)
  {
    return needFwUpdate(image, index, null, allowFwDowngrade);
  }

  /**
   * Marks the discovered modules at the addresses (all when null) as up to date or needing the
   * firmware: a newer one, or with downgrades allowed any other one.
   */
  public boolean needFwUpdate(PanelbusFwImage image, int index, List<Integer> addresses, boolean allowFwDowngrade)
  {
    checkedImage = image;
    checkedIndex = index;
    PanelbusFwHead head = image.getFirmwareInfo(index);
    // Versions compare as major*256+minor, so 1.10 (266) is newer than 1.9 (265), which a string
    // compare would get wrong.
    int imageVersion = head.getVersionMajor() * 256 + head.getVersionMinor();
    boolean need = false;
    for (PanelbusFwModuleProps[] a : modules.values())
    {
      for (int addr = 0; addr < 16; addr++)
      {
        PanelbusFwModuleProps m = a[addr];
        if (m.getMode() == PanelbusFwModuleProps.MODE_NONE || (addresses != null && !addresses.contains(addr)))
        {
          continue;
        }
        String[] v = m.getFwVersion().split("\\.");
        int version = Integer.parseInt(v[0]) * 256 + Integer.parseInt(v[1]);
        // Without downgrades only an older module is updated; with them any module whose version
        // differs.
        boolean update = allowFwDowngrade ? version != imageVersion : version < imageVersion;
        m.setMode(update ? PanelbusFwModuleProps.MODE_UPDATE_NEEDED : PanelbusFwModuleProps.MODE_UP_TO_DATE);
        need |= update;
      }
    }
    return need;
  }

  /**
   * Downloads and activates the firmware on the modules that need it and, with verify, discovers
   * them again to check their version. Returns 0 or the ERROR_ bits of what failed.
   */
  public int fwUpdate(PanelbusFwImage image, int index, boolean snapon, BSimpleJob job, boolean verify,
                      String logUserMsgPrefix)
  {
    PanelbusFwHead head = image.getFirmwareInfo(index);
    byte[] fw = image.getFirmware(index);
    // The 16 bit sum of all firmware bytes that the activate frame carries, e.g. bytes 0xFF, 0x02
    // give 0x0101.
    int sum = 0;
    for (byte b : fw)
    {
      sum = (sum + (b & 0xFF)) & 0xFFFF;
    }
    int error = 0;
    for (Map.Entry<Integer, PanelbusFwModuleProps[]> e : modules.entrySet())
    {
      // Snap-on modules are addressed by their own model, legacy modules by this device type.
      int model = snapon ? e.getKey() : deviceType;
      for (int addr = 0; addr < 16; addr++)
      {
        PanelbusFwModuleProps m = e.getValue()[addr];
        if (m.getMode() != PanelbusFwModuleProps.MODE_UPDATE_NEEDED)
        {
          continue;
        }
        PanelbusResponse rsp = null;
        // Blocks of 128 bytes, the last holding the rest: 300 bytes give 128, 128 and 44 at
        // offsets 0, 128, 256.
        for (int off = 0; off < fw.length; off += BLOCK_SIZE)
        {
          byte[] block = new byte[Math.min(BLOCK_SIZE, fw.length - off)];
          System.arraycopy(fw, off, block, 0, block.length);
          rsp = message.download(model, addr, off, block);
          if (rsp == null || !rsp.getSuccessfulResponse())
          {
            break;
          }
          message.getNetwork().updateProgress(job);
        }
        if (rsp == null || !rsp.getSuccessfulResponse())
        {
          // 0xFF records that no answer came; otherwise the module's status byte.
          m.setDownloadStatus(rsp == null ? 0xFF : rsp.getStatusByte());
          m.setMode(PanelbusFwModuleProps.MODE_DOWNLOAD_FAILED);
          error |= ERROR_DOWNLOAD;
          continue;
        }
        rsp = message.activate(model, addr, head.getVersionMajor(), head.getVersionMinor(), sum, fw.length);
        if (rsp == null || !rsp.getSuccessfulResponse())
        {
          m.setDownloadStatus(rsp == null ? 0xFF : rsp.getStatusByte());
          m.setMode(PanelbusFwModuleProps.MODE_DOWNLOAD_FAILED);
          error |= ERROR_ACTIVATE;
          continue;
        }
        m.setMode(PanelbusFwModuleProps.MODE_DOWNLOADED);
        if (verify)
        {
          rsp = message.discover(model, addr);
          byte[] p = rsp == null ? new byte[0] : rsp.getPayload();
          if (p.length >= 3)
          {
            m.setFwVersion((p[1] & 0xFF) + "." + (p[2] & 0xFF));
          }
          // When the verify discover gets no answer, the module keeps its old version, which
          // differs from the image's, so it is marked verifyFailed.
          boolean ok = m.getFwVersion().equals(head.getFwVersion());
          m.setMode(ok ? PanelbusFwModuleProps.MODE_FW_VERIFIED : PanelbusFwModuleProps.MODE_VERIFY_FAILED);
          error |= ok ? 0 : ERROR_VERIFY;
        }
      }
    }
    return error;
  }

  public String fwUpdateErrorToString(int errorStatus)
  {
    if (errorStatus == 0)
    {
      return "ok";
    }
    List<String> s = new ArrayList<>();
    if ((errorStatus & ERROR_DOWNLOAD) != 0)
    {
      s.add("download failed");
    }
    if ((errorStatus & ERROR_ACTIVATE) != 0)
    {
      s.add("activate failed");
    }
    if ((errorStatus & ERROR_VERIFY) != 0)
    {
      s.add("verify failed");
    }
    return String.join(", ", s);
  }

  private final int deviceType;
  private final PanelbusFwMessage message;
  private final Map<Integer, PanelbusFwModuleProps[]> modules = new HashMap<>();
  /** The image and index the last needFwUpdate checked against, which the update job flashes. */
  PanelbusFwImage checkedImage;
  int checkedIndex;
}
