/*
 * Checks that only a BHonNotification of type refresh reloads the workbench's active property
 * sheet. An error notification or a plain BNotification leaves the shown value stale.
 */
package com.honeywell.ui;

import static org.junit.Assert.assertEquals;

import com.honeywell.iobase.util.BHonNotification;
import com.honeywell.smartedgedevices.smartsensorconfig.BSmartSensorConfig;
import com.tridium.workbench.propsheet.BPropertySheet;

import javax.baja.ui.BLabel;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;

import org.junit.Test;

public class BHonNotificationHandlerTest
{
   @Test
   public void refreshReloadsTheActiveViewOtherTypesDoNot() {
      BSmartSensorConfig config = new BSmartSensorConfig();
      BWbShell shell = new BWbShell();
      BPropertySheet sheet = new BPropertySheet();
      sheet.loadValue(config);
      shell.setActiveView(sheet);
      BHonNotificationHandler handler = new BHonNotificationHandler();

      // This change comes after the sheet loaded the config, so the sheet still shows the default
      // 100 until a refresh.
      config.setSensorValueMax(50);
      BHonNotification error = new BHonNotification();
      error.setNotifyType("error");
      handler.handle(shell, error, null);
      handler.handle(shell, new BNotification(), null);
      assertEquals("100", ((BLabel)sheet.getContent().get("sensorValueMax")).getText());

      // A new BHonNotification has notifyType refresh by default, so the sheet reloads and shows
      // 50.
      handler.handle(shell, new BHonNotification(), null);
      assertEquals("50", ((BLabel)sheet.getContent().get("sensorValueMax")).getText());
   }
}
