/*
 * Checks that a notification carrying a refresh makes the workbench reload the open property
 * sheet, and that a plain notification does not. The station's HMI service takes its firmware name
 * from a file in the station home. The shell shows a property sheet of that service, and a handler
 * hook passes every raised notification to BHMINotificationHandler together with that shell.
 */
package com.honeywell.honplantcontroller.hmi.ui.helper;

import static org.junit.Assert.assertEquals;

import com.honeywell.honplantcontroller.hmi.service.BHonPlantControllerHMI;
import com.tridium.workbench.propsheet.BPropertySheet;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.ui.BLabel;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BHMINotificationHandlerTest
{
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test
    public void refreshFromTheServiceReloadsTheActivePropertySheet() throws Exception
    {
        System.setProperty("station.home", home.getRoot().getPath());
        // A 300-byte file in the station home's hmi folder; with
        // setHMIFirmwareFromFileSystem(false) the service takes its name from here.
        Files.write(home.newFolder("hmi").toPath().resolve("HMI_FW_v3.frm"), new byte[300]);
        BStation station = new BStation("hmi");
        BHonPlantControllerHMI hmi = new BHonPlantControllerHMI();
        station.add("HMI", hmi);
        station.startStation();

        BWbShell shell = new BWbShell();
        BPropertySheet sheet = new BPropertySheet();
        sheet.loadValue(hmi);
        shell.setActiveView(sheet);
        // Each notification raised in the station reaches the handler along with the shell, whose
        // active view is the sheet.
        Consumer<BNotification> workbench = n -> new BHMINotificationHandler().handle(shell, n, null);
        BNotification.HANDLERS.add(workbench);
        try
        {
            // firmware taken from the station's hmi folder
            hmi.setHMIFirmwareFromFileSystem(false);
            hmi.firmwareUpdateHMI(BString.DEFAULT);
            assertEquals("HMI_FW_v3.frm", ((BLabel)sheet.getContent().get("HMIFirmware")).getText());

            // a notification without "refresh" leaves the sheet as it is
            hmi.setHMIFirmware("other");
            // The property now reads "other", yet the label keeps the old name, because this
            // notification asks for no refresh.
            new com.honeywell.honplantcontroller.hmi.helper.BHMINotification().raise(true);
            assertEquals("HMI_FW_v3.frm", ((BLabel)sheet.getContent().get("HMIFirmware")).getText());
        }
        finally
        {
            // Removed in finally so the hook does not outlive the test even when an assertion
            // fails.
            BNotification.HANDLERS.remove(workbench);
            station.stopStation();
        }
    }
}
