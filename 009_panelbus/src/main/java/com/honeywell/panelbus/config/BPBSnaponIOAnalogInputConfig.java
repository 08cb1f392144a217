package com.honeywell.panelbus.config;

import com.honeywell.panelbus.enums.BAIDisplayStatusEnum;
import com.honeywell.panelbus.enums.BCustomSensorReadingLimitsEnum;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.point.BPBSnaponIOAnalogInputProxyExt;
import com.honeywell.panelbus.point.BPanelbusProxyExt;
import com.honeywell.panelbus.point.BSnaponIOPanelbusNumericPoint;
import com.honeywell.panelbus.util.PanelbusSensorUnits;
import com.honeywell.panelbus.util.PanelbusToolkit;
import com.tridium.kitIo.conv.BTabularConversion;
import com.tridium.kitIo.conv.BTabularConversion.XYPoint;

import java.math.BigDecimal;

import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * BPBSnaponIOAnalogInputConfig defines the configuration for an analog input
 * point which sits on an snapon io panelbus device
 * 
 */
@NiagaraType

// contact property
@NiagaraProperty(
  name = "contactProperty",
  type = "boolean",
  defaultValue = "false",
  facets = @Facet("BFacets.make(BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(0x11), BPanelbusPointConfig.PROPERTY_INDEX_FACET, BInteger.make(0)), BFacets.makeBoolean(PanelbusToolkit.getText(\"directreverse.reverse\"), PanelbusToolkit.getText(\"directreverse.direct\")))")
)

// linearization table for custom sensor types
@NiagaraProperty(
    name = "linearization",
    type = "BTabularConversion",
    defaultValue = "BTabularConversion.DEFAULT",
    flags = Flags.HIDDEN
  )
// custom sensor reading limits to specify which default value to take
@NiagaraProperty(
  name = "customSensorReadingLimits",
  type = "BCustomSensorReadingLimitsEnum",
  defaultValue = "BCustomSensorReadingLimitsEnum.valueInvalid",
  flags = Flags.HIDDEN
)
// display sensor id property
@NiagaraProperty(
  name = "displaySensorId",
  type = "BString",
  defaultValue = "BString.DEFAULT",
  flags = Flags.HIDDEN,
  facets = @Facet("BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.DISPLAY_SENSOR_ID))")
)
// display unit id property
@NiagaraProperty(
  name = "displayUnitId",
  type = "BString",
  defaultValue = "BString.DEFAULT",
  flags = Flags.HIDDEN | Flags.READONLY,
  facets = @Facet("BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.DISPLAY_UNIT_ID))")
)
// display status property
@NiagaraProperty(
  name = "displayStatus",
  type = "BAIDisplayStatusEnum",
  defaultValue = "BAIDisplayStatusEnum.DEFAULT",
  flags = Flags.HIDDEN | Flags.READONLY
)
// display id property
@NiagaraProperty(
  name = "displayUnitIdStd",
  type = "BInteger",
  defaultValue = "BInteger.make(62)",
  flags = Flags.HIDDEN | Flags.READONLY,
  facets = {@Facet("BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.DISPLAY_UNIT_ID))"), @Facet("BFacets.make(BPanelbusPointConfig.PROPERTY_LENGTH_FACET, BInteger.make(2))")}
)
// scaling factor property
@NiagaraProperty(
  name = "scalingFactor",
  type = "BInteger",
  defaultValue = "BInteger.make(1)",
  flags = Flags.HIDDEN | Flags.READONLY,
  facets = @Facet("BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.SCALING_FACTOR_ID))")
)
// point name property
@NiagaraProperty(
  name = "pointName",
  type = "BString",
  defaultValue = "BString.DEFAULT",
  flags = Flags.HIDDEN,
  facets = @Facet("BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.POINT_NAME_ID))")
)
public class BPBSnaponIOAnalogInputConfig extends BPanelbusAnalogInputConfig {

  /**
   * Slot for the {@code contactProperty} property.
   * 
   * @see #getContactProperty
   * @see #setContactProperty
   */
  public static final Property contactProperty = newProperty(0, false, BFacets.make(BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(0x11), BPanelbusPointConfig.PROPERTY_INDEX_FACET, BInteger.make(0)), BFacets.makeBoolean(PanelbusToolkit.getText("directreverse.reverse"), PanelbusToolkit.getText("directreverse.direct"))));

  /**
   * Get the {@code contactProperty} property.
   *
   * @see #contactProperty
   */
  public boolean getContactProperty() { return getBoolean(contactProperty); }

  /**
   * Set the {@code contactProperty} property.
   *
   * @see #contactProperty
   */
  public void setContactProperty(boolean v) { setBoolean(contactProperty, v, null); }

  /**
   * Slot for the {@code linearization} property.
   * linearization table for custom sensor types
   * @see #getLinearization
   * @see #setLinearization
   */
  public static final Property linearization = newProperty(Flags.HIDDEN, BTabularConversion.DEFAULT, null);

  /**
   * Get the {@code linearization} property.
   * linearization table for custom sensor types
   * @see #linearization
   */
  public BTabularConversion getLinearization() { return (BTabularConversion)get(linearization); }

  /**
   * Set the {@code linearization} property.
   * linearization table for custom sensor types
   * @see #linearization
   */
  public void setLinearization(BTabularConversion v) { set(linearization, v, null); }  

  /**
   * Slot for the {@code customSensorReadingLimits} property.
   * custom sensor reading limits to specify which default value to take
   * @see #getCustomSensorReadingLimits
   * @see #setCustomSensorReadingLimits
   */
  public static final Property customSensorReadingLimits = newProperty(Flags.HIDDEN, BCustomSensorReadingLimitsEnum.valueInvalid, null);

  /**
   * Get the {@code customSensorReadingLimits} property.
   * custom sensor reading limits to specify which default value to take
   * @see #customSensorReadingLimits
   */
  public BCustomSensorReadingLimitsEnum getCustomSensorReadingLimits() { return (BCustomSensorReadingLimitsEnum)get(customSensorReadingLimits); }

  /**
   * Set the {@code customSensorReadingLimits} property.
   * custom sensor reading limits to specify which default value to take
   * @see #customSensorReadingLimits
   */
  public void setCustomSensorReadingLimits(BCustomSensorReadingLimitsEnum v) { set(customSensorReadingLimits, v, null); }

  /**
   * Slot for the {@code displaySensorId} property.
   * display sensor id property
   * @see #getDisplaySensorId
   * @see #setDisplaySensorId
   */
  public static final Property displaySensorId = newProperty(Flags.HIDDEN, BString.DEFAULT, BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.DISPLAY_SENSOR_ID)));

  /**
   * Get the {@code displaySensorId} property.
   * display sensor id property
   * @see #displaySensorId
   */
  public String getDisplaySensorId() { return getString(displaySensorId); }

  /**
   * Set the {@code displaySensorId} property.
   * display sensor id property
   * @see #displaySensorId
   */
  public void setDisplaySensorId(String v) { setString(displaySensorId, v, null); }

  /**
   * Slot for the {@code displayUnitId} property.
   * display unit id property
   * @see #getDisplayUnitId
   * @see #setDisplayUnitId
   */
  public static final Property displayUnitId = newProperty(Flags.HIDDEN | Flags.READONLY, BString.DEFAULT, BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.DISPLAY_UNIT_ID)));

  /**
   * Get the {@code displayUnitId} property.
   * display unit id property
   * @see #displayUnitId
   */
  public String getDisplayUnitId() { return getString(displayUnitId); }

  /**
   * Set the {@code displayUnitId} property.
   * display unit id property
   * @see #displayUnitId
   */
  public void setDisplayUnitId(String v) { setString(displayUnitId, v, null); }

  /**
   * Slot for the {@code displayStatus} property.
   * display status property
   * @see #getDisplayStatus
   * @see #setDisplayStatus
   */
  public static final Property displayStatus = newProperty(Flags.HIDDEN | Flags.READONLY, BAIDisplayStatusEnum.DEFAULT, null);

  /**
   * Get the {@code displayStatus} property.
   * display status property
   * @see #displayStatus
   */
  public BAIDisplayStatusEnum getDisplayStatus() { return (BAIDisplayStatusEnum)get(displayStatus); }

  /**
   * Set the {@code displayStatus} property.
   * display status property
   * @see #displayStatus
   */
  public void setDisplayStatus(BAIDisplayStatusEnum v) { set(displayStatus, v, null); }

  /**
   * Slot for the {@code displayUnitIdStd} property.
   * display unit id property for standard sensors
   * @see #getDisplayUnitIdStd
   * @see #setDisplayUnitIdStd
   */
  public static final Property displayUnitIdStd = newProperty(Flags.HIDDEN | Flags.READONLY, BInteger.make(62).getInt(), BFacets.make(BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.DISPLAY_UNIT_ID)), BFacets.make(BPanelbusPointConfig.PROPERTY_LENGTH_FACET, BInteger.make(2))));

  /**
   * Get the {@code displayUnitIdStd} property.
   * display unit id property for standard sensors
   * @see #displayUnitIdStd
   */
  public int getDisplayUnitIdStd() { return getInt(displayUnitIdStd); }

  /**
   * Set the {@code displayUnitIdStd} property.
   * display unit id property for standard sensors
   * @see #displayUnitIdStd
   */
  public void setDisplayUnitIdStd(int v) { setInt(displayUnitIdStd, v, null); }

  /**
   * Slot for the {@code scalingFactor} property.
   * scaling factor property
   * @see #getScalingFactor
   * @see #setScalingFactor
   */
  public static final Property scalingFactor = newProperty(Flags.HIDDEN | Flags.READONLY, BInteger.make(1).getInt(), BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.SCALING_FACTOR_ID)));

  /**
   * Get the {@code scalingFactor} property.
   * scaling factor property
   * @see #scalingFactor
   */
  public int getScalingFactor() { return getInt(scalingFactor); }

  /**
   * Set the {@code scalingFactor} property.
   * scaling factor property
   * @see #scalingFactor
   */
  public void setScalingFactor(int v) { setInt(scalingFactor, v, null); }

  /**
   * Slot for the {@code pointName} property.
   * point name property
   * @see #getPointName
   * @see #setPointName
   */
  public static final Property pointName = newProperty(Flags.HIDDEN, BString.DEFAULT, BFacets.make(BPanelbusPointConfig.PROPERTY_ID_FACET, BInteger.make(BPBSnaponIOAnalogInputConfig.POINT_NAME_ID)));

  /**
   * Get the {@code pointName} property.
   * point name property
   * @see #pointName
   */
  public String getPointName() { return getString(pointName); }

  /**
   * Set the {@code pointName} property.
   * point name property
   * @see #pointName
   */
  public void setPointName(String v) { setString(pointName, v, null); }
  
  /**
   * @return the type for the BPBSnaponIOAnalogInputConfig
   */
  @Override
  public Type getType() { return TYPE; }

  /**
   * The module type for the BPBSnaponIOAnalogInputConfig
   */
  public static final Type TYPE = Sys.loadType(BPBSnaponIOAnalogInputConfig.class);
  
  // ********************** property ids **********************
  /** DISPLAY_SENSOR_ID: property id used for display sensor id property */
  public static final int DISPLAY_SENSOR_ID = 23;
  /** DISPLAY_UNIT_ID: property id used for display unit id property */
  public static final int DISPLAY_UNIT_ID = 24;
  /** SCALING_FACTOR_ID: property id used for scaling factor property */
  public static final int SCALING_FACTOR_ID = 25;
  /** POINT_NAME_ID: property id used for point name property */
  public static final int POINT_NAME_ID = 31;
  // *********************** custom sensor limitation ids ***********************
  /** the id for voltage based custom reading of offset. */
  public static final int CUSTOM_SENSOR_VOLTAGE_LIMITATIOM = 10;
  
  /** the id for current based custom reading of offset. */
  public static final int CUSTOM_SENSOR_CURRENT_LIMITATION = 20;
  
  /** Default Minimum Custom Sensor Source value for linearization table.*/
  private static final double DEFAULT_MIN_SOURCE = 0.0;
  
  /** Default Minimum Custom Sensor Result value for linearization table.*/
  private static final double DEFAULT_MIN_RESULT = 0.0;
  
  /** Default Maximum Custom Sensor Voltage Source value for linearization table.*/
  private static final double DEFAULT_VOLTAGE_MAX_SOURCE = 10.0;
  
  /** Default Maximum Custom Sensor Result value for linearization table.*/
  private static final double DEFAULT_MAX_RESULT = 100.0;
  
  /** Default Maximum Custom Sensor Current Source value for linearization table.*/
  private static final double DEFAULT_CURRENT_MAX_SOURCE = 20.0;

  /**
   * Default constructor
   */
  public BPBSnaponIOAnalogInputConfig() {
    super();
  }

  /**
   * @param types dynamic enum
   */
  public BPBSnaponIOAnalogInputConfig(BDynamicEnum types) {
    super(types);
  }

  @Override
  public void updatePropertyFacets(BPanelbusDeviceModel deviceModel, BInteger precision) {

    // get device model when is not provided (maybe null)
    if (deviceModel == null) {
      deviceModel = getDeviceModel();
    }
    // device with display
    boolean deviceHasDisplay = PanelbusToolkit.isDeviceWithDisplay(deviceModel);


    // hide and skip all facets
    hideAndSkipAllFacets();

    if (isCustomSensorType()) {
      updateFacetsCustomSensor(deviceHasDisplay);
    } else {
      updateFacetsStandardSensor(deviceHasDisplay);
    }
    // The superclass runs after the per-type branch, and the offset facets are applied last, so
    // the precision-based range overrides any offset facets set earlier.
    super.updatePropertyFacets(deviceModel, precision);
    updateFacetsOfOffsetPropAndScalingFactor(precision);
  }

  public void updateFacetsOfOffsetPropAndScalingFactor(BInteger precision) {
    // A null precision leaves both the offset facets and the scaling factor unchanged.
    if (null != precision) {
      double minOffsetRange = ((BDouble) getRangeOfOffsetBasedOnPrecision(precision).getFacet("min")).getDouble();
      double maxOffsetRange = ((BDouble) getRangeOfOffsetBasedOnPrecision(precision).getFacet("max")).getDouble();
      // The new numeric facets are merged into the offset's existing facets, so the property id
      // facets stay in place.
      setFacets(offset, BFacets.make(getSlotFacets(offset),
          BFacets.makeNumeric(null, precision.getInt(), minOffsetRange, maxOffsetRange)));
      // The scaling factor always follows the precision, which is what lets getScaledOffsetValue
      // turn a decimal offset into whole units. Without this the device would receive an unscaled
      // offset.
      setScalingFactor(precision.getInt());
    }
  }

  /**
   * This function updates the facets of the properties for Custom Sensor type.
   * @param isDeviceWithDisplay
   */
  public void updateFacetsCustomSensor(boolean isDeviceWithDisplay) {

    setFlags(linearization, (getFlags(linearization) & ~Flags.HIDDEN));
    setFlags(customSensorReadingLimits, (getFlags(customSensorReadingLimits) & ~Flags.HIDDEN));
    setFlags(offset, (getFlags(offset) & ~Flags.HIDDEN));
    setFlags(sensorFail, (getFlags(sensorFail) & ~Flags.HIDDEN));

    // For custom sensors the offset and the linearization table become visible, but only
    // sensorFail is unskipped here.
    skipConfigFacets(sensorFail, false);

    if (isDeviceWithDisplay) {
      setFlags(displaySensorId, (getFlags(displaySensorId) & ~Flags.HIDDEN));
      setFlags(displayUnitId, (getFlags(displayUnitId) & ~Flags.HIDDEN));
      setFlags(displayStatus, (getFlags(displayStatus) & ~Flags.HIDDEN));

      // displayStatus is shown here but not unskipped, because it has no propertyId facet.
      skipConfigFacets(displaySensorId, false);
      skipConfigFacets(displayUnitId, false);
      // The point name is unskipped but stays hidden.
      skipConfigFacets(pointName, false);
    }
  }

  /**
   * This function updates the facets of the properties for standard sensor type.
   * @param isDeviceWithDisplay
   */
  public void updateFacetsStandardSensor(boolean isDeviceWithDisplay) {

    setFlags(noiseFilter, (getFlags(noiseFilter) & ~Flags.HIDDEN));
    setFlags(sendOnDelta, (getFlags(sendOnDelta) & ~Flags.HIDDEN));
    setFlags(offset, (getFlags(offset) & ~Flags.HIDDEN));
    setFlags(sensorFail, (getFlags(sensorFail) & ~Flags.HIDDEN));
    
    skipConfigFacets(noiseFilter, false);
    skipConfigFacets(sendOnDelta, false);
    skipConfigFacets(offset, false);
    skipConfigFacets(sensorFail, false);
    // scalingFactor and displayUnitIdStd stay hidden yet are still sent with the configuration for
    // standard sensors.
    skipConfigFacets(scalingFactor, false);
    skipConfigFacets(displayUnitIdStd, false);

    // update thermistor conversion properties facets
    if (isThermistorType()) {
      setFlags(thermistorConversion, (getFlags(thermistorConversion) & ~Flags.HIDDEN));
    }

    if (isDirectReverseSupported()) {
      setFlags(contactProperty, (getFlags(contactProperty) & ~Flags.HIDDEN));

      skipConfigFacets(contactProperty, false);
    }

    // update point name property facets
    if (isDeviceWithDisplay) {
      skipConfigFacets(pointName, false);
    }
  }

  public void hideAndSkipAllFacets() {
      
    Property[] properties = getPropertiesArray();
    for (Property prop : properties) {
      // inputType and the invalidValue property keep their flags. getProperty may return null when
      // invalidValue is not present, and equals then returns false.
      if (!prop.equals(inputType) && !prop.equals(getProperty("invalidValue"))) {
        setFlags(prop, (getFlags(prop) | Flags.HIDDEN));
        skipConfigFacets(prop, true);
      }
    }
  }

  private void skipConfigFacets(Slot slot, boolean skip) {
    // Only slots that carry a propertyId facet take part in skipping. Other slots are ignored.
    if (slot.getFacets().get("propertyId") != null) {
      PanelbusToolkit.skipConfigFacets(this, slot, skip);
    }
  }
  
  @Override
  public void changed(Property p, Context context) {
      
    // Changes made while the component is not running, such as while it is loading, are ignored
    // entirely.
    if (!isRunning()) {
      return;
    }
    
    super.changed(p, context);
    
    // Writes made under this context return here, after the superclass has been notified, so they
    // do not trigger validation or linearization handling again.
    if (LINEARIZATION_SORT_CONTEXT.equals(context)) {
      return;
    }
    
    if (p.equals(linearization)) {
      BProxyExt proxyExt = getPanelbusProxyExt();
      if (proxyExt instanceof BPBSnaponIOAnalogInputProxyExt) {                
        BPBSnaponIOAnalogInputProxyExt panelbusProxy = (BPBSnaponIOAnalogInputProxyExt) proxyExt;
        panelbusProxy.validateAnalogInputConfiguration();
      }                   
      set(linearization, BTabularConversion.make(getLinearization().getDescription(), getLinearization().getPoints()), LINEARIZATION_SORT_CONTEXT);
    } else if (p.equals(customSensorReadingLimits) && isCustomSensorType()) {
      // A change of reading limits re-evaluates the dynamic properties, which may add or remove
      // invalidValue through shouldAddInvalidValueProperty.
      updateDynamicProperties(false);
    } else if (p.equals(inputType) || p.equals(offset)) {
      BProxyExt proxyExt = getPanelbusProxyExt();
      if (proxyExt instanceof BPanelbusProxyExt) {
        BPanelbusProxyExt panelbusProxy = (BPanelbusProxyExt) proxyExt;
        if (panelbusProxy.getParentPoint() instanceof BSnaponIOPanelbusNumericPoint) {
          ((BSnaponIOPanelbusNumericPoint) panelbusProxy.getParentPoint()).validateConfigurationAndUpdateStatus();
        }
      }
    }
    
    // This runs after the validation above, so a change of input type to a custom sensor can
    // replace a default table with the new type's defaults.
    if (p.equals(inputType) && isCustomSensorType()) {
      handleLineriazationTableForCustomSensorConfig(this);
    }
  }

  /**
   * Performs following operation according to the type of custom sensor-:
   * 1) If its a current type device then for default linearization table/values,
   *    default value of x = 20 and max value of y = 100 will be inserted in the
   *    linearization table.
   * 2) If its a voltage type device then for default linearization table/values,
   *    default value of x = 10 and max value of y = 100 will be inserted in the
   *    linearization table.
   * 3) If its resistive type device then the linearization table will be reset
   *    to the default.
   * 
   * @param config
   */
  public static void handleLineriazationTableForCustomSensorConfig(BPBSnaponIOAnalogInputConfig config) {
    // A null configuration or a non-custom sensor is a no-op.
    if (null != config && config.isCustomSensorType()) {
    
      // The points are sorted first so that index 0 holds the low end and the last index holds the
      // high end, whatever order they were entered in.
      Array<XYPoint> sortedPoints = config.getLinearization().getPoints().sort();
      int noOfEntries = sortedPoints.size();
      // Only a two-point table can match one of the defaults. A table with any other number of
      // points is treated as user data and never replaced.
      if (noOfEntries == 2) {
        XYPoint lowValue = sortedPoints.get(0);
        XYPoint highValue = sortedPoints.get(noOfEntries - 1);
        // A table counts as the current default only at exactly (0, 0) to (20, 100) with an empty
        // description. Any edited point or description keeps the user's table.
        boolean isDefaultValueOfCurrent = Double.compare(lowValue.x(), DEFAULT_MIN_SOURCE) == 0 && Double.compare(lowValue.y(), DEFAULT_MIN_RESULT) == 0
                                          && Double.compare(highValue.x(), DEFAULT_CURRENT_MAX_SOURCE) == 0
                                          && Double.compare(highValue.y(), DEFAULT_MAX_RESULT) == 0
                                          && config.getLinearization().getDescription().equals("");
        boolean isDefaultValueOfVoltage = Double.compare(lowValue.x(), DEFAULT_MIN_SOURCE) == 0 && Double.compare(lowValue.y(), DEFAULT_MIN_RESULT) == 0
                                          && Double.compare(highValue.x(), DEFAULT_VOLTAGE_MAX_SOURCE) == 0
                                          && Double.compare(highValue.y(), DEFAULT_MAX_RESULT) == 0
                                          && config.getLinearization().getDescription().equals("");

        // The library default is tracked separately because a fresh table matches neither the
        // voltage pair nor the current pair.
        boolean isDefaultLinearization = config.getLinearization().equals(BTabularConversion.DEFAULT);
        updateLinearizationAsPerCustomSensorConfig(config, isDefaultValueOfCurrent, isDefaultValueOfVoltage, isDefaultLinearization);
      }
    }
  }

  /**
   * According to custom sensor type linearization table will be updated with appropriate values:
   * 1) If its a current type device then for default linearization table/values,
   *    default value of x = 20 and max value of y = 100 will be inserted in the
   *    linearization table.
   * 2) If its a voltage type device then for default linearization table/values,
   *    default value of x = 10 and max value of y = 100 will be inserted in the
   *    linearization table.
   * 3) If its resistive type device then the linearization table will be reset
   *    to the default.
   * 
   * @param config
   * @param isDefaultValueOfCurrent
   * @param isDefaultValueOfVoltage
   * @param isDefaultLinearization
   */
  private static void updateLinearizationAsPerCustomSensorConfig(BPBSnaponIOAnalogInputConfig config, boolean isDefaultValueOfCurrent,
                                                                 boolean isDefaultValueOfVoltage, boolean isDefaultLinearization) {
    boolean customCurrent = config.isCustomSensorCurrentType();
    boolean customVoltage = config.isCustomSensorVoltageType();
    boolean customResistive = config.isCustomSensorResistiveType();
    
    Array<XYPoint> points = new Array<>(XYPoint.class);
    // Only a table that still holds the other type's default, or the library default, is
    // overwritten. For example, switching to a current input replaces (0,0)-(10,100) with
    // (0,0)-(20,100).
    if (customCurrent && (isDefaultValueOfVoltage || isDefaultLinearization)) {
      points.add(new XYPoint(DEFAULT_MIN_SOURCE, DEFAULT_MIN_RESULT));
      points.add(new XYPoint(DEFAULT_CURRENT_MAX_SOURCE, DEFAULT_MAX_RESULT));
      config.setLinearization(BTabularConversion.make("", points)); 
    } else if (customVoltage && (isDefaultValueOfCurrent || isDefaultLinearization)) {
      points.add(new XYPoint(DEFAULT_MIN_SOURCE, DEFAULT_MIN_RESULT));
      points.add(new XYPoint(DEFAULT_VOLTAGE_MAX_SOURCE, DEFAULT_MAX_RESULT));
      config.setLinearization(BTabularConversion.make("", points));
    } else if (customResistive && (isDefaultValueOfCurrent || isDefaultValueOfVoltage)){
      config.setLinearization(BTabularConversion.DEFAULT); 
    }
  }
  
  @Override
  protected boolean shouldAddInvalidValueProperty() {
    // Custom sensors also get the invalidValue property when their reading limits select
    // valueInvalid.
    return super.shouldAddInvalidValueProperty() || (isCustomSensorType() && getCustomSensorReadingLimits().equals(BCustomSensorReadingLimitsEnum.valueInvalid));
  }

  @Override
  protected boolean usePanelbusPointPropertyExtended(int propId) {
    switch (propId) {
    case DISPLAY_SENSOR_ID:
    case POINT_NAME_ID:
      return true;
    // The display unit id property is written through the extended path only for custom sensors;
    // standard sensors carry it in displayUnitIdStd, which shares the same property id 24 with a
    // length of 2.
    case DISPLAY_UNIT_ID:
      return isCustomSensorType();
    default:
      return false;
    }
  }

  @Override
  public double convertReadValue(double value) {
    // direct reverse    
    if (isDirectReverseSupported() && getContactProperty()) {
      // Reverse contact mirrors the reading within 0 to 100, so 30 becomes 70. This happens before
      // any unit conversion.
      value = 100 - value;
    }
    // unit conversion
    int sensorType = getInputType().getOrdinal();
    // The device unit comes from the input type ordinal and the target unit from the parent
    // point's units facet.
    return convertValue(value, PanelbusSensorUnits.getDeviceUnit(sensorType), (BUnit) getPanelbusProxyExt().getParentPoint().getFacets().get("units"));
  }

  private double convertValue(double value, BUnit inUnit, BUnit outUnit) {
    // if custom sensor type
    if (isCustomSensorType()) {
      // Custom sensor values are returned as read, with no unit conversion.
      return value;
    }
    
    // Conversion is skipped when either unit is missing or null, when the units are identical, or
    // when they cannot be converted into each other.
    if (inUnit == null || outUnit == null || inUnit.isNull() || outUnit.isNull() || (inUnit == outUnit)) {
      return value;
    }
    
    if (!inUnit.isConvertible(outUnit)) {
      return value;
    }
    // convert
    return inUnit.convertTo(outUnit, value);
  }

  /**
   * @return whether the input type supports the direct/reverse contact property
   */
  private boolean isDirectReverseSupported() {
    int type = getInputType().getOrdinal();
    // These ordinals are the input types that show the direct/reverse contact property and that
    // have their reading mirrored when contact is set to reverse.
    return type == 1 || type == 2 || type == 35 || type == 36 || type == 37 || type == 38;
     
  }
  
  @Override
  public double getScaledOffsetValue(double propVal) {
    // The offset is sent as an integer count: movePointRight shifts the decimal point by
    // scalingFactor places, so 1.25 with a scaling factor of 2 becomes 125.0. BigDecimal.valueOf
    // keeps this free of binary rounding, so 0.1 becomes exactly 1.0 at a factor of 1.
    propVal = BigDecimal.valueOf(propVal).movePointRight(getScalingFactor()).doubleValue();
    return propVal;
  }  

  /**
   * @return dynamic enum for analog types
   */
  public static BDynamicEnum makeAnalogTypes() {
    // ranges
    int[] ordinals = new int[]{ 
      44, 9, 16, 7, 76, 85, 79, 15, 78, 3,
      //10
      45, 72, 73, 74, 39, 5, 8, 75, 14, 49,
      //20      
      1, 2, 50, 51, 52, 53, 54, 89, 86, 87,
      //30      
      88, 35, 37, 38, 36, 80, 81, 82, 83, 84,
      //40      
      55, 56, 62, 63, 64, 65, 66, 67, 68, 69,
      //50
      70, 71, 32, 33, 34
    };
    
    // tags
    String[] tags = new String[]{ 
      "analogInputType2C", "analogInputType8", "analogInputType12", 
      "analogInputType6", "analogInputType4C", "analogInputType55",
      "analogInputType4F", "analogInputType11", "analogInputType4E", 
      "analogInputType4",
      //10      
      "analogInputType2D", "analogInputType48", "analogInputType49",
      "analogInputType4A", "analogInputType27", "analogInputType5",
      "analogInputType7", "analogInputType4B","analogInputType10",
      "analogInputType31",
      //20      
      "analogInputType2_snapOn", "analogInputType3_snapOn", "analogInputType32", 
      "analogInputType33", "analogInputType34", "analogInputType35",
      "analogInputType36", "analogInputType59", "analogInputType56",
      "analogInputType57",
      //30      
      "analogInputType58", "analogInputType23", "analogInputType25",
      "analogInputType26", "analogInputType24", "analogInputType50",
      "analogInputType51", "analogInputType52", "analogInputType53",
      "analogInputType54",
      //40
      "analogInputType37", "analogInputType38", "analogInputType3E", 
      "analogInputType3F", "analogInputType40", "analogInputType41",
      "analogInputType42", "analogInputType43", "analogInputType44",
      "analogInputType45",
      //50      
      "analogInputType46", "analogInputType47", "analogInputType20",
      "analogInputType21", "analogInputType22", 
    };
    
    // The ordinals and tags pair up by position, so both arrays must keep the same order and
    // length. The enum starts at ordinal 3, which is the first entry, and its tags are resolved
    // through the clPanelBus lexicon.
    return BDynamicEnum.make(3, BEnumRange.make(null, ordinals, tags, ordinals.length, BFacets.make("lexicon", "clPanelBus")));
  }  
  
  private static final BasicContext LINEARIZATION_SORT_CONTEXT = new BasicContext();
  
}
