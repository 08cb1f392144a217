package com.honeywell.onboardio.util;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BNotification;

/**
 * An error of the on-board I/O driver, sent to the workbench: the station's host, the slot path
 * of the component it concerns and the message. The workbench shows it when it can reach that
 * component (BOnboardIOErrorNotificationHandler).
 */
public class BOnboardIOErrorNotification
  extends BNotification
{
  /**
   * Prefixed "ip:" with the station's host name, so the workbench can tell which station sent the
   * error.
   */
  public static final Property hostId = newProperty(0, "", null);
  public String getHostId() { return getString(hostId); }
  public void setHostId(String v) { setString(hostId, v, null); }

  /**
   * Set to BOrd.NULL when the source has no slot path.
   */
  public static final Property sourceSlotPathOrd = newProperty(0, BOrd.NULL, null);
  public BOrd getSourceSlotPathOrd() { return (BOrd)get(sourceSlotPathOrd); }
  public void setSourceSlotPathOrd(BOrd v) { set(sourceSlotPathOrd, v, null); }

  public static final Property message = newProperty(0, "", null);
  public String getMessage() { return getString(message); }
  public void setMessage(String v) { setString(message, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOErrorNotification.class);

  /**
   * Logs the error and sends it to the workbench.
   */
  public static void raise(BComponent source, String msg)
  {
    // The error is logged before it is sent, so it stays in the log even if no workbench shows it.
    DriverLog.error(msg);
    BOnboardIOErrorNotification n = new BOnboardIOErrorNotification();
    n.setHostId("ip:" + Sys.getHostName());
    BOrd ord = source.getSlotPathOrd();
    n.setSourceSlotPathOrd(ord == null ? BOrd.NULL : ord);
    n.setMessage(msg);
    n.raise(true);
  }
}
