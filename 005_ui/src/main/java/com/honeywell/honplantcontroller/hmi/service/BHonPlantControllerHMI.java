package com.honeywell.honplantcontroller.hmi.service;

import com.honeywell.honbacnethelper.util.BIHonBacnetHelperInterface;
import com.honeywell.honplantcontroller.hmi.helper.BHMINotification;
import com.honeywell.honplantcontroller.hmi.utils.BHMIFirmwareDownloadConfig;

import device.HmiPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.baja.sys.Action;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.sys.BString;

/**
 * The service of the controller's HMI panel. A firmware or language file reaches the station's
 * file space (folder "hmi") in chunks: initiateFileCopy creates the file, copyBinaryString appends
 * each Base64-encoded chunk. firmwareUpdateHMI and getLanguageFileHMI hand such a file to the
 * panel and ask the workbench to refresh its view of the service. It is the station's BACnet
 * helper (the interface's defaults), so fast access lists are created and deleted over BACnet.
 */
public class BHonPlantControllerHMI
    extends BAbstractService
    implements BIHonBacnetHelperInterface
{
    //region 1 Properties
    /** The firmware is picked from the workbench's file system (true) or taken from the station's hmi folder (false). */
    public static final Property HMIFirmwareFromFileSystem = newProperty(0, true, null);
    public boolean getHMIFirmwareFromFileSystem() { return getBoolean(HMIFirmwareFromFileSystem); }
    public void setHMIFirmwareFromFileSystem(boolean v) { setBoolean(HMIFirmwareFromFileSystem, v, null); }

    /** The firmware file the panel was last updated with. */
    public static final Property HMIFirmware = newProperty(Flags.READONLY, "", null);
    public String getHMIFirmware() { return getString(HMIFirmware); }
    public void setHMIFirmware(String v) { setString(HMIFirmware, v, null); }
    //endregion

    //region 2 Actions
    public static final Action firmwareUpdateHMI = newAction(0, BString.DEFAULT, null);
    public void firmwareUpdateHMI(BString fileName) { invoke(firmwareUpdateHMI, fileName, null); }

    public static final Action getLanguageFileHMI = newAction(0, null);
    public void getLanguageFileHMI() { invoke(getLanguageFileHMI, null, null); }

    public static final Action isHMIPresent = newAction(Flags.HIDDEN, null);
    public BBoolean isHMIPresent() { return (BBoolean)invoke(isHMIPresent, null, null); }

    public static final Action initiateFileCopy = newAction(Flags.HIDDEN, BString.DEFAULT, null);
    public BString initiateFileCopy(BString fileName) { return (BString)invoke(initiateFileCopy, fileName, null); }

    public static final Action copyBinaryString = newAction(Flags.HIDDEN, new BHMIFirmwareDownloadConfig(), null);
    public BString copyBinaryString(BHMIFirmwareDownloadConfig config) { return (BString)invoke(copyBinaryString, config, null); }
    //endregion

    //region 3 Type
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHonPlantControllerHMI.class);
    //endregion

    //region 4 Fields
    private static final String SUCCESS = "SUCCESS";
    private static final String FIRMWARE_EXTENSION = ".frm";
    private static final String LANGUAGE_EXTENSION = ".lang";
    private static final Logger LOG = Logger.getLogger("HonPlantControllerHMI");
    /** Files created by initiateFileCopy, to which chunks may be appended. */
    private final Set<String> filesInCopy = ConcurrentHashMap.newKeySet();
    //endregion

    //------------------------------getFileIdent---------------------------//
    /**
     * The ident in the ident bytes of a firmware or language file: the text up to the first NUL.
     */
    public static String getFileIdent(byte[] content)
    {
        // Counts bytes up to the first NUL, or to the end when there is none. ISO_8859_1 turns
        // every byte into one char, so decoding never fails, and trim drops padding. For example,
        // "V2  " followed by a NUL gives "V2".
        int length = 0;
        while (length < content.length && content[length] != 0)
        {
            length++;
        }
        return new String(content, 0, length, StandardCharsets.ISO_8859_1).trim();
    }

    public BBoolean doIsHMIPresent()
    {
        return BBoolean.make(HmiPanel.INSTANCE.isPresent());
    }

    /**
     * Creates the named file, empty, in the station's hmi folder. Only a plain name of a firmware
     * (.frm) or language (.lang) file is taken.
     */
    public BString doInitiateFileCopy(BString fileName)
    {
        String name = fileName.getString();
        // Only word characters, dots and hyphens are allowed, so a name can hold no separator and
        // cannot reach outside the hmi folder. A leading dot refuses ".." and hidden names.
        if (!name.matches("[\\w.\\-]+") || name.startsWith(".")
            || !(name.endsWith(FIRMWARE_EXTENSION) || name.endsWith(LANGUAGE_EXTENSION)))
        {
            return BString.make("Invalid file name: " + name);
        }
        try
        {
            Files.createDirectories(hmiFolder().toPath());
            // Files.write with no options truncates an existing file, so initiating again restarts
            // that file's copy from empty.
            Files.write(new File(hmiFolder(), name).toPath(), new byte[0]);
        }
        catch (IOException e)
        {
            return BString.make("Cannot create " + name + ": " + e);
        }
        // This is added only after the create succeeded, so no chunk is appended to a file that
        // could not be made.
        filesInCopy.add(name);
        return BString.make(SUCCESS);
    }

    /** Appends the chunk's bytes to its file, which initiateFileCopy must have created. */
    public BString doCopyBinaryString(BHMIFirmwareDownloadConfig config)
    {
        String name = config.getFileName();
        // Errors come back as text instead of an exception; callers compare the answer with
        // SUCCESS.
        if (!filesInCopy.contains(name))
        {
            return BString.make("File copy not initiated: " + name);
        }
        // This opens in append mode, so chunks must arrive in order and each one exactly once.
        // Opening does not change the file, and a chunk that is not valid Base64 fails before
        // anything is written, leaving the file as it was.
        try (OutputStream out = new FileOutputStream(new File(hmiFolder(), name), true))
        {
            out.write(Base64.getDecoder().decode(config.getBinaryString()));
        }
        catch (IllegalArgumentException | IOException e)
        {
            return BString.make("Cannot copy to " + name + ": " + e);
        }
        return BString.make(SUCCESS);
    }

    /**
     * Flashes the named firmware file of the hmi folder into the panel; with no name, the newest
     * firmware file there.
     */
    public void doFirmwareUpdateHMI(BString fileName)
        throws IOException
    {
        String name = fileName.getString();
        // A non-empty name must be a bare file name ending in .frm; any path part makes getName
        // differ from it.
        if (!name.isEmpty() && (!new File(name).getName().equals(name) || !name.endsWith(FIRMWARE_EXTENSION)))
        {
            throw new BajaRuntimeException("Invalid HMI firmware file name " + name);
        }
        File file = name.isEmpty() ? newest(FIRMWARE_EXTENSION) : new File(hmiFolder(), name);
        if (file == null || !file.isFile())
        {
            throw new BajaRuntimeException("No HMI firmware file " + fileName);
        }
        // The name is dropped from the copy set before flashing. Even when the update fails, more
        // chunks need a new initiateFileCopy.
        filesInCopy.remove(file.getName());
        if (!HmiPanel.INSTANCE.updateFirmware(file.getName(), Files.readAllBytes(file.toPath())))
        {
            throw new BajaRuntimeException("HMI firmware update with " + file.getName() + " failed");
        }
        // This is set only after the panel reported success, so HMIFirmware names the last
        // firmware actually flashed.
        setHMIFirmware(file.getName());
        raiseRefresh();
    }

    /** Loads the newest language file of the hmi folder into the panel. */
    public void doGetLanguageFileHMI()
        throws IOException
    {
        File file = newest(LANGUAGE_EXTENSION);
        if (file == null)
        {
            throw new BajaRuntimeException("No HMI language file");
        }
        // As with firmware, the file takes no more chunks once it is handed to the panel.
        filesInCopy.remove(file.getName());
        if (!HmiPanel.INSTANCE.loadLanguageFile(file.getName(), Files.readAllBytes(file.toPath())))
        {
            throw new BajaRuntimeException("HMI language file " + file.getName() + " not loaded");
        }
        raiseRefresh();
    }

    private static File hmiFolder()
    {
        return new File(Sys.getStationHome(), "hmi");
    }

    private static File newest(String extension)
    {
        File newest = null;
        // listFiles gives null when the folder is missing or unreadable; that counts as no files,
        // so the result is null.
        File[] files = hmiFolder().listFiles((dir, name) -> name.endsWith(extension));
        for (File f : files == null ? new File[0] : files)
        {
            // Strictly newer wins, so among equal times the first one listed is kept.
            if (newest == null || f.lastModified() > newest.lastModified())
            {
                newest = f;
            }
        }
        return newest;
    }

    /** Asks the workbench to show the service's new values. */
    private static void raiseRefresh()
    {
        BHMINotification notification = new BHMINotification();
        notification.add("refresh", BBoolean.TRUE);
        notification.raise(true);
    }
}
