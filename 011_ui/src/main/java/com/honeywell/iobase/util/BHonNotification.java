package com.honeywell.iobase.util;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BNotification;

/**
 * A notification of the I/O modules to the workbench; notifyType tells "refresh" (reload the view)
 * from "error" (show the message).
 */
public class BHonNotification extends BNotification {
   /**
    * Defaults to "refresh", so a notification whose type was never set makes the handler reload
    * the active view.
    */
   public static final Property notifyType = newProperty(0, "refresh", null);
   public String getNotifyType() { return getString(notifyType); }
   public void setNotifyType(String v) { setString(notifyType, v, null); }

   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BHonNotification.class);
}
