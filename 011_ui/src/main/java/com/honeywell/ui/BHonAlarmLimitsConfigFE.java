/*
 * Workbench field editor for an alarm limits configuration: each load rebuilds a two-column grid
 * of labels and editors, with a drop-down choosing which limits are enabled and four integer
 * editors for low limit, high limit, deadband and time delay, whose min, max and units facets come
 * from the parent sensor configuration. Links wire the child editors back to this one: a drop-down
 * change fires the configModified action, which marks the editor modified and recomputes which
 * integer editors are read-only, and each integer editor's pluginModified fires setModified.
 * Saving writes the selected mode and the four integers into the same config object and then
 * rejects a low limit above the high limit. doLoadValue must run before save or configModified,
 * since it creates every editor those methods read.
 */
package com.honeywell.ui;

import com.honeywell.smartedgedevices.enums.BAlarmLimitEnableEnum;
import com.honeywell.smartedgedevices.smartsensorconfig.BAlarmLimitsConfig;
import com.honeywell.smartedgedevices.smartsensorconfig.BSmartSensorConfig;
import com.tridium.workbench.fieldeditors.BIntegerFE;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.units.BUnit;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Registered as the Workbench agent for honIOBase:AlarmLimitsConfig values.
 */
@NiagaraType(agent = @AgentOn(types = { "honIOBase:AlarmLimitsConfig" }))
@NiagaraAction(
   name = "configModified"
)
public class BHonAlarmLimitsConfigFE extends BWbFieldEditor {
   /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Action "configModified"

  /**
   * Slot for the {@code configModified} action.
   * @see com.honeywell.ui.BHonAlarmLimitsConfigFE#configModified()
   */
  public static final Action configModified = newAction(0, null);
  
  /**
   * Invoke the {@code configModified} action.
   * @see com.honeywell.ui.BHonAlarmLimitsConfigFE#configModified
   */
  public void configModified() { invoke(configModified, null, null); }

  //endregion Action "configModified"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonAlarmLimitsConfigFE.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
   private static final String ALARM_LOW_LIMIT_PROPERTY = "alarmLowLimit";
   // Replaced with a fresh grid on every load, so rows from an earlier load never accumulate.
   private BGridPane editPane;
   // Position i in this list stands for enum ordinal i + 1; load, save and configEditors all
   // depend on that offset.
   private BListDropDown limitEnableEditor;
   private BHonIntegerFE lowLimitEditor;
   private BHonIntegerFE highLimitEditor;
   private BHonIntegerFE deadbandEditor;
   private BHonIntegerFE timeDelayEditor;

   // Builds an empty placeholder grid so the editor has content before the first value is loaded.
   public BHonAlarmLimitsConfigFE() {
      this.initilize();
   }

   private void initilize() {
      int columnSize;
      columnSize = 2;
      // Two columns, so each row holds a label followed by its editor.
      this.editPane = new BGridPane(2);
      this.editPane.setHalign(BHalign.left);
      this.setContent(this.editPane);
   }

   protected void doSetReadonly(boolean newState) {
   }

   // Casts assume the value is a BAlarmLimitsConfig whose parent is a BSmartSensorConfig; any
   // other shape fails with a ClassCastException.
   protected void doLoadValue(BObject inputValue, Context cx) {
      BAlarmLimitsConfig limitsConfig = (BAlarmLimitsConfig)inputValue;
      BSmartSensorConfig config = (BSmartSensorConfig)limitsConfig.getParent();
      String dispName = limitsConfig.getDisplayName(limitsConfig.getProperty("alarmLowLimit"), (Context)null);
      String dispNameLow = "Alarm Low Limit";
      String disable = "Disable";
      // Item wording depends on the low-limit property's display name: "Alarm Low Limit" gives
      // Low/High wording, any other name gives High/High High, for example "High Limit Enable" and
      // "High High Limit Enable".
      String lowLimitEnable = dispName.equals("Alarm Low Limit")?"Low Limit Enable":"High Limit Enable";
      String highLimitEnable = dispName.equals("Alarm Low Limit")?"High Limit Enable":"High High Limit Enable";
      String lowAndHighLimitEnable = dispName.equals("Alarm Low Limit")?"Low And High Limit Enable":"High And High High Limit Enable";
      // Items are added in ordinal order (Disable first), which the index-to-ordinal mapping
      // requires.
      this.limitEnableEditor = new BListDropDown();
      this.limitEnableEditor.getList().addItem(disable);
      this.limitEnableEditor.getList().addItem(lowLimitEnable);
      this.limitEnableEditor.getList().addItem(highLimitEnable);
      this.limitEnableEditor.getList().addItem(lowAndHighLimitEnable);
      // enum ordinals start at 1, list indices at 0
      this.limitEnableEditor.setSelectedIndex(limitsConfig.getAlarmLimitEnable().getOrdinal() - 1);
      this.lowLimitEditor = new BHonIntegerFE();
      // Low and high limits are both bounded by the sensor's value range and shown in the sensor's
      // unit.
      this.lowLimitEditor.loadValue(BInteger.make(limitsConfig.getAlarmLowLimit()), new BasicContext(cx, BFacets.make("min", BInteger.make(config.getSensorValueMin()), "max", BInteger.make(config.getSensorValueMax()), "units", config.getUnit())));
      this.highLimitEditor = new BHonIntegerFE();
      this.highLimitEditor.loadValue(BInteger.make(limitsConfig.getAlarmHighLimit()), new BasicContext(cx, BFacets.make("min", BInteger.make(config.getSensorValueMin()), "max", BInteger.make(config.getSensorValueMax()), "units", config.getUnit())));
      this.deadbandEditor = new BHonIntegerFE();
      // Deadband uses its own min/max from the sensor config, but the same unit as the limits.
      this.deadbandEditor.loadValue(BInteger.make(limitsConfig.getAlarmDeadband()), new BasicContext(cx, BFacets.make("min", BInteger.make(config.getAlarmDeadbandLimitMin()), "max", BInteger.make(config.getAlarmDeadbandLimitMax()), "units", config.getUnit())));
      this.timeDelayEditor = new BHonIntegerFE();
      // Time delay is always shown in seconds, whatever the sensor unit is.
      this.timeDelayEditor.loadValue(BInteger.make(limitsConfig.getAlarmTimeDelay()), new BasicContext(cx, BFacets.make("min", BInteger.make(config.getAlarmTimeDelayMin()), "max", BInteger.make(config.getAlarmTimeDelayMax()), "units", BUnit.getUnit("second"))));
      int columnCount = 2;
      this.editPane = new BGridPane(2);
      // Labels take the property display names, so they follow any display-name facets on the
      // config.
      this.editPane.add((String)null, new BLabel(limitsConfig.getDisplayName(limitsConfig.getProperty("alarmLimitEnable"), (Context)null)));
      // Editor slots are named after the config properties they edit.
      this.editPane.add("alarmLimitEnable", this.limitEnableEditor);
      this.editPane.add((String)null, new BLabel(limitsConfig.getDisplayName(limitsConfig.getProperty("alarmLowLimit"), (Context)null)));
      this.editPane.add("alarmLowLimit", this.lowLimitEditor);
      this.editPane.add((String)null, new BLabel(limitsConfig.getDisplayName(limitsConfig.getProperty("alarmHighLimit"), (Context)null)));
      this.editPane.add("alarmHighLimit", this.highLimitEditor);
      this.editPane.add((String)null, new BLabel(limitsConfig.getDisplayName(limitsConfig.getProperty("alarmDeadband"), (Context)null)));
      this.editPane.add("alarmDeadband", this.deadbandEditor);
      this.editPane.add((String)null, new BLabel(limitsConfig.getDisplayName(limitsConfig.getProperty("alarmTimeDelay"), (Context)null)));
      this.editPane.add("alarmTimeDelay", this.timeDelayEditor);
      // replace any links left over from a previous load
      if(this.getProperty("lk0") != null) {
         this.remove("lk0");
      }

      // A drop-down change invokes configModified, which runs doConfigModified to mark the editor
      // modified and refresh the read-only states.
      this.linkTo("lk0", this.limitEnableEditor, BListDropDown.valueModified, configModified);
      if(this.getProperty("lk1") != null) {
         this.remove("lk1");
      }

      // Edits in an integer editor mark this whole editor as modified through setModified.
      this.linkTo("lk1", this.lowLimitEditor, BIntegerFE.pluginModified, BHonIntegerFE.setModified);
      if(this.getProperty("lk2") != null) {
         this.remove("lk2");
      }

      this.linkTo("lk2", this.highLimitEditor, BIntegerFE.pluginModified, BHonIntegerFE.setModified);
      if(this.getProperty("lk3") != null) {
         this.remove("lk3");
      }

      this.linkTo("lk3", this.deadbandEditor, BIntegerFE.pluginModified, BHonIntegerFE.setModified);
      if(this.getProperty("lk4") != null) {
         this.remove("lk4");
      }

      this.linkTo("lk4", this.timeDelayEditor, BIntegerFE.pluginModified, BHonIntegerFE.setModified);
      // Applies the read-only states for the loaded mode before the grid is shown.
      this.configEditors();
      this.setContent(this.editPane);
   }

   // Mutates and returns the passed-in config rather than a copy. Fields are written one by one,
   // so a failure keeps the values already set on it, including the enable mode.
   protected BObject doSaveValue(BObject inputValue, Context cx) throws Exception {
      BAlarmLimitsConfig config = (BAlarmLimitsConfig)inputValue;
      // Example: the fourth item has index 3, which becomes BAlarmLimitEnableEnum.make(4).
      int index = this.limitEnableEditor.getSelectedIndex() + 1;
      config.setAlarmLimitEnable(BAlarmLimitEnableEnum.make(index));
      // Tracks the field being saved, so a rethrown CannotSaveException names that field in front
      // of the original message.
      String propName = "";

      try {
         propName = "Alarm Low Limt";
         // Calls the child's protected doSaveValue directly, which is allowed because
         // BHonIntegerFE is in this package. The result is read as a BInteger holding the edited
         // number.
         config.setAlarmLowLimit(((BInteger)this.lowLimitEditor.doSaveValue(inputValue, cx)).getInt());
         propName = "Alarm High Limt";
         config.setAlarmHighLimit(((BInteger)this.highLimitEditor.doSaveValue(inputValue, cx)).getInt());
         propName = "Alarm Deadband";
         config.setAlarmDeadband(((BInteger)this.deadbandEditor.doSaveValue(inputValue, cx)).getInt());
         propName = "Alarm Time Delay";
         config.setAlarmTimeDelay(((BInteger)this.timeDelayEditor.doSaveValue(inputValue, cx)).getInt());
      } catch (CannotSaveException e) {
         String msg = propName + " " + e;
         throw new CannotSaveException(msg);
      }

      // Checked only after all four values are written. Equal limits pass, while low 30 with high
      // 20 is rejected.
      if(config.getAlarmLowLimit() > config.getAlarmHighLimit()) {
         String msg = "Invalid configuration: Alarm Low Limit >  Alarm High Limit";
         throw new CannotSaveException(msg);
      } else {
         return config;
      }
   }

   // Implementation of the configModified action, fired by drop-down changes through link lk0.
   public void doConfigModified() {
      super.setModified();
      this.configEditors();
   }

   // Maps the selected list index to an enum constant and sets read-only flags. Disable locks all
   // four editors; low-only or high-only locks the other limit; low-and-high unlocks everything.
   // Deadband and time delay stay editable whenever any limit is enabled.
   private void configEditors() {
      int index = this.limitEnableEditor.getSelectedIndex() + 1;
      switch(index) {
      case BAlarmLimitEnableEnum.DISABLE:
         this.lowLimitEditor.setReadonly(true);
         this.highLimitEditor.setReadonly(true);
         this.deadbandEditor.setReadonly(true);
         this.timeDelayEditor.setReadonly(true);
         break;
      case BAlarmLimitEnableEnum.LOW_LIMIT_ENABLE:
         this.lowLimitEditor.setReadonly(false);
         this.highLimitEditor.setReadonly(true);
         this.deadbandEditor.setReadonly(false);
         this.timeDelayEditor.setReadonly(false);
         break;
      case BAlarmLimitEnableEnum.HIGH_LIMIT_ENABLE:
         this.lowLimitEditor.setReadonly(true);
         this.highLimitEditor.setReadonly(false);
         this.deadbandEditor.setReadonly(false);
         this.timeDelayEditor.setReadonly(false);
         break;
      case BAlarmLimitEnableEnum.LOW_AND_HIGH_LIMIT_ENABLE:
         this.lowLimitEditor.setReadonly(false);
         this.highLimitEditor.setReadonly(false);
         this.deadbandEditor.setReadonly(false);
         this.timeDelayEditor.setReadonly(false);
      }

   }
}
