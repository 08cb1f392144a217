/*
 * Tests the two commands of the HMI service's menu. The firmware command copies a chosen file into
 * the station's hmi folder chunk by chunk, flashes the panel and records the firmware name.
 * start() runs a station in a temporary home, and command() finds a menu item by its text.
 * choose() writes a reproducible file with an ident at a fixed offset and makes it the file
 * chooser's answer. A file with the wrong ident, or a chunk the service refuses, leaves the
 * firmware unchanged.
 */
package com.honeywell.honplantcontroller.hmi.ui.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.honplantcontroller.hmi.service.BHonPlantControllerHMI;
import com.honeywell.honplantcontroller.hmi.utils.BHMIFirmwareDownloadConfig;

import device.HmiPanel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import javax.baja.naming.BOrd;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.Command;
import javax.baja.ui.file.BFileChooser;
import javax.baja.util.BServiceContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BHonPlantControllerHMIMenuAgentTest
{
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    /** Starts a station in the temporary home with the HMI service. */
    private BStation start(BHonPlantControllerHMI hmi)
    {
        // The hmi folder the firmware is copied into lies under this temporary home.
        System.setProperty("station.home", home.getRoot().getPath());
        BStation station = new BStation("hmi");
        BServiceContainer services = new BServiceContainer();
        station.add("Services", services);
        services.add("HMI", hmi);
        station.startStation();
        return station;
    }

    /** The command of the service's menu item with the given text. */
    private static Command command(BHonPlantControllerHMI hmi, String text)
    {
        BMenu menu = BHonPlantControllerHMIMenuAgent.INSTANCE.makeMenu(null, hmi, null);
        // The service's commands are the items of the first submenu under the "actions" item; a
        // missing text yields null.
        for (BMenuItem item : ((BMenuItem)menu.get("actions")).getChildren(BMenu.class)[0].getMenuItems())
        {
            if (item.getText().equals(text)) return item.getCommand();
        }
        return null;
    }

    /** Chooses a file of 12000 bytes, three chunks, whose ident sits at bytes 256..295. */
    private byte[] choose(String ident) throws IOException
    {
        // The fixed seed gives the same 12000 bytes on every run. The 40 bytes from 256 to 295 are
        // zeroed and then start with the ident, one byte per character in ISO-8859-1. For example,
        // "HMI_FW_v2.1" fills 11 of them and the rest stay zero.
        byte[] image = new byte[12000];
        new Random(7).nextBytes(image);
        java.util.Arrays.fill(image, 256, 296, (byte)0);
        byte[] bytes = ident.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(bytes, 0, image, 256, bytes.length);
        File chosen = new File(home.getRoot(), "chosen.bin");
        Files.write(chosen.toPath(), image);
        // The next file chooser dialog returns this file without asking.
        BFileChooser.setChoice(BOrd.make("file:" + chosen.getPath()));
        return image;
    }

    @Test
    public void firmwareCommandCopiesTheChosenFileInChunksAndUpdatesThePanel() throws Exception
    {
        BHonPlantControllerHMI hmi = new BHonPlantControllerHMI();
        BStation station = start(hmi);
        // The class-name checks pin each menu text to its command class.
        Command firmware = command(hmi, "firmwareUpdateHMI"), language = command(hmi, "getLanguageFileHMI");
        assertTrue(firmware.getClass().getName().endsWith("$FirmwareUpdateHMICommand"));
        assertTrue(language.getClass().getName().endsWith("$LanguageFileHMICommand"));

        byte[] image = choose("HMI_FW_v2.1");
        firmware.invoke();
        File hmiFolder = new File(home.getRoot(), "hmi");
        // The copy matches the chosen bytes exactly. It is named after the ident plus ".frm", and
        // the panel and the service both report that name and the full size.
        assertArrayEquals(image, Files.readAllBytes(new File(hmiFolder, "HMI_FW_v2.1.frm").toPath()));
        assertEquals("HMI_FW_v2.1.frm", HmiPanel.INSTANCE.getFirmware());
        assertEquals(12000, HmiPanel.INSTANCE.getFirmwareSize());
        assertEquals("HMI_FW_v2.1.frm", hmi.getHMIFirmware());

        // a file whose ident lacks the firmware prefix is refused: nothing is copied
        choose("XMI_FW_v2.1");
        firmware.invoke();
        // Still only the first copy is in the folder, since the "XMI" ident lacks the firmware
        // prefix.
        assertEquals(1, hmiFolder.list().length);
        station.stopStation();
    }

    /** A chunk that the service refuses stops the copy, and the panel is not flashed. */
    @Test
    public void firmwareIsNotUpdatedWhenAChunkIsRefused() throws Exception
    {
        // This service answers the second chunk with a message instead of copying it; the other
        // chunks go to the normal copy.
        BHonPlantControllerHMI hmi = new BHonPlantControllerHMI()
        {
            int chunks;

            @Override
            public BString doCopyBinaryString(BHMIFirmwareDownloadConfig config)
            {
                return ++chunks == 2 ? BString.make("Cannot copy to " + config.getFileName()) : super.doCopyBinaryString(config);
            }
        };
        BStation station = start(hmi);
        Command firmware = command(hmi, "firmwareUpdateHMI");
        choose("HMI_FW_v5");
        firmware.invoke();
        // The firmware name stays empty, so a refused chunk ends the update before the panel or
        // the name changes.
        assertEquals("", hmi.getHMIFirmware());
        station.stopStation();
    }
}
