package com.honeywell.honplantcontroller.hmi.utils;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One chunk of a file on its way to the HMI: the target file name and the chunk's bytes as a
 * Base64 string.
 */
public class BHMIFirmwareDownloadConfig
    extends BStruct
{
    //region 1 Properties
    public static final Property fileName = newProperty(0, "", null);
    /**
     * This must equal the name passed to initiateFileCopy, or the chunk is refused.
     */
    public String getFileName() { return getString(fileName); }
    public void setFileName(String v) { setString(fileName, v, null); }

    /**
     * This is standard Base64, decoded with Base64.getDecoder, so URL-safe text fails. An empty
     * string appends nothing.
     */
    public static final Property binaryString = newProperty(0, "", null);
    public String getBinaryString() { return getString(binaryString); }
    public void setBinaryString(String v) { setString(binaryString, v, null); }
    //endregion

    //region 2 Type
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHMIFirmwareDownloadConfig.class);
    //endregion

    public static BHMIFirmwareDownloadConfig make(String fileName, String binaryString)
    {
        BHMIFirmwareDownloadConfig config = new BHMIFirmwareDownloadConfig();
        config.setFileName(fileName);
        config.setBinaryString(binaryString);
        return config;
    }
}
