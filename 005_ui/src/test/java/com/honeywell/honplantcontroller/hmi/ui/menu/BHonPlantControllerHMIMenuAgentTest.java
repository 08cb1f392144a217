package com.honeywell.honplantcontroller.hmi.ui.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.honplantcontroller.hmi.service.BHonPlantControllerHMI;

import device.HmiPanel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import javax.baja.naming.BOrd;
import javax.baja.sys.BStation;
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

    @Test
    public void firmwareCommandCopiesTheChosenFileInChunksAndUpdatesThePanel() throws Exception
    {
        System.setProperty("station.home", home.getRoot().getPath());
        BStation station = new BStation("hmi");
        BServiceContainer services = new BServiceContainer();
        station.add("Services", services);
        BHonPlantControllerHMI hmi = new BHonPlantControllerHMI();
        services.add("HMI", hmi);
        station.startStation();

        BMenu menu = BHonPlantControllerHMIMenuAgent.INSTANCE.makeMenu(null, hmi, null);
        Command firmware = null, language = null;
        for (BMenuItem item : ((BMenuItem)menu.get("actions")).getChildren(BMenu.class)[0].getMenuItems())
        {
            if (item.getText().equals("firmwareUpdateHMI")) firmware = item.getCommand();
            if (item.getText().equals("getLanguageFileHMI")) language = item.getCommand();
        }
        assertTrue(firmware.getClass().getName().endsWith("$FirmwareUpdateHMICommand"));
        assertTrue(language.getClass().getName().endsWith("$LanguageFileHMICommand"));

        // 12000 bytes go as three chunks; the ident sits at bytes 256..295
        byte[] image = new byte[12000];
        new Random(7).nextBytes(image);
        java.util.Arrays.fill(image, 256, 296, (byte)0);
        byte[] ident = "HMI_FW_v2.1".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(ident, 0, image, 256, ident.length);
        File chosen = home.newFile("chosen.bin");
        Files.write(chosen.toPath(), image);
        BFileChooser.setChoice(BOrd.make("file:" + chosen.getPath()));
        firmware.invoke();
        File hmiFolder = new File(home.getRoot(), "hmi");
        assertArrayEquals(image, Files.readAllBytes(new File(hmiFolder, "HMI_FW_v2.1.frm").toPath()));
        assertEquals("HMI_FW_v2.1.frm", HmiPanel.INSTANCE.getFirmware());
        assertEquals(12000, HmiPanel.INSTANCE.getFirmwareSize());
        assertEquals("HMI_FW_v2.1.frm", hmi.getHMIFirmware());

        // a file whose ident lacks the firmware prefix is refused: nothing is copied
        image[256] = 'X';
        Files.write(chosen.toPath(), image);
        firmware.invoke();
        assertEquals(1, hmiFolder.list().length);
        station.stopStation();
    }
}
