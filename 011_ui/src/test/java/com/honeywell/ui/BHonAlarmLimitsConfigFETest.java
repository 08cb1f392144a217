/*
 * Drives the alarm limits field editor as a user would: it loads limits held in a
 * BSmartSensorConfig, changes the enable drop-down, checks which integer fields are read-only, and
 * saves, expecting a refusal when the low limit exceeds the high one. A second test loads and
 * saves the integer editor on its own.
 */
package com.honeywell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.smartedgedevices.enums.BAlarmLimitEnableEnum;
import com.honeywell.smartedgedevices.smartsensorconfig.BAlarmLimitsConfig;
import com.honeywell.smartedgedevices.smartsensorconfig.BSmartSensorConfig;

import javax.baja.sys.BasicContext;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.CannotSaveException;

import org.junit.Test;

public class BHonAlarmLimitsConfigFETest
{
   @Test
   public void editorLocksFieldsByEnableModeAndRefusesLowAboveHigh() throws Exception {
      BSmartSensorConfig config = new BSmartSensorConfig();
      BAlarmLimitsConfig limits = config.getAlarmLimits();
      limits.setAlarmLimitEnable(BAlarmLimitEnableEnum.lowLimitEnable);
      limits.setAlarmLowLimit(10);
      limits.setAlarmHighLimit(80);
      BHonAlarmLimitsConfigFE fe = new BHonAlarmLimitsConfigFE();
      fe.loadValue(limits);

      BGridPane pane = (BGridPane)fe.getContent();
      // The editor's grid pane names its children after the BAlarmLimitsConfig slots they edit.
      BListDropDown enable = (BListDropDown)pane.get("alarmLimitEnable");
      BHonIntegerFE low = (BHonIntegerFE)pane.get("alarmLowLimit");
      BHonIntegerFE high = (BHonIntegerFE)pane.get("alarmHighLimit");
      assertEquals("Low Limit Enable", enable.getList().getItem(enable.getSelectedIndex()));
      assertFalse(low.isReadonly());
      assertTrue(high.isReadonly());

      // the user picks "Disable": every field is locked and the editor is modified
      enable.setSelectedIndex(0);
      // After setSelectedIndex the test fires valueModified itself, and that event is what the
      // assertions below expect the editor to react to.
      enable.fire(BListDropDown.valueModified, null, null);
      assertTrue(low.isReadonly() && high.isReadonly() && fe.isModified());

      // Index 3 is the fourth value, ordinal 4, lowAndHighLimitEnable, as the last assertion
      // confirms after saving.
      enable.setSelectedIndex(3);
      enable.fire(BListDropDown.valueModified, null, null);
      assertFalse(low.isReadonly() || high.isReadonly());
      // 90 is above the high limit of 80 loaded earlier, so saving must throw CannotSaveException;
      // 20 then lies below 80 and saves.
      low.setText("90");
      try {
         fe.saveValue();
         fail("low limit above high limit saved");
      } catch (CannotSaveException e) {
      }
      low.setText("20");
      fe.saveValue();
      assertEquals(20, limits.getAlarmLowLimit());
      assertEquals(BAlarmLimitEnableEnum.lowAndHighLimitEnable, limits.getAlarmLimitEnable());
   }

   @Test
   public void integerEditorSavesItsValue() throws Exception {
      BHonIntegerFE fe = new BHonIntegerFE();
      // The facets give the editor a range of 0 to 10, so 7 lies inside it.
      fe.loadValue(BInteger.make(5), new BasicContext(BFacets.makeInt(0, 10)));
      fe.setText("7");
      assertEquals(BInteger.make(7), fe.saveValue());
   }
}
