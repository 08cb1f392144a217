package com.honeywell.platPanelbus;

import com.tridium.platform.BPlatformService;

import java.io.File;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The panelbus platform service: where the firmware images of the I/O modules are, and whether the
 * controller is a BEATS advanced controller. The firmware folder is the system property
 * "clPanelBus.firmwareDir" (default "firmware").
 */
@NiagaraType
@NiagaraProperty(name = "isBEATS", type = "boolean", defaultValue = "false", flags = Flags.READONLY)
public class BPanelbusPlatformServiceNpsdk extends BPlatformService {

    /**
     * Read-only through its flags and false until set.
     */
    public static final Property isBEATS = newProperty(Flags.READONLY, false, null);

    public boolean getIsBEATS() {
        return getBoolean(isBEATS);
    }

    public void setIsBEATS(boolean v) {
        setBoolean(isBEATS, v, null);
    }

    /** The firmware image of the legacy I/O modules. */
    public static String getFirmwareFilename() {
        // Example: with the property set to "target/fw" this gives "target/fw/panelbusIO.fw".
        return new File(getFirmwareDir(), "panelbusIO.fw").getPath();
    }

    /** The firmware image of the snap-on I/O modules. */
    public static String getSnaponFirmwareFilename() {
        return new File(getFirmwareDir(), "snaponIO.fw").getPath();
    }

    private static String getFirmwareDir() {
        // Read on every call, so a changed property affects later lookups. The default "firmware"
        // is a relative path.
        return System.getProperty("clPanelBus.firmwareDir", "firmware");
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusPlatformServiceNpsdk.class);
}
