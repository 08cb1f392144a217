package com.honeywell.panelbus.util;

import java.util.Arrays;

import javax.baja.units.BUnit;

/**
 * The unit a module reports a sensor type in (the input type ordinal of an analog input).
 */
public final class PanelbusSensorUnits {

    /** Temperature sensors (thermistors, RTDs): reported in degrees Celsius. */
    static final int[] TEMPERATURE_TYPES = {3, 5, 7, 8, 9, 14, 15, 16, 39, 44, 45, 49, 72, 73, 74, 75, 76, 78, 79, 85};

    /** Ratio inputs: reported in percent of the range. */
    static final int[] PERCENT_TYPES = {1, 2, 35, 36, 37, 38, 50, 51, 52, 53, 54, 55, 56, 62, 63, 64, 65, 66, 67, 68,
        69, 70, 71, 80, 81, 82, 83, 84, 86, 87, 88, 89};

    /** Custom sensors: resistive (ohm), voltage (volt), current (milliampere). */
    public static final int CUSTOM_RESISTIVE = 32;
    /**
     * The custom types are in neither list, so they reach the switch in getDeviceUnit.
     */
    public static final int CUSTOM_VOLTAGE = 33;
    public static final int CUSTOM_CURRENT = 34;

    private PanelbusSensorUnits() {
    }

    public static boolean isTemperatureType(int sensorType) {
        // A linear scan of a short list; 3 is a temperature type, 32 is not.
        return Arrays.stream(TEMPERATURE_TYPES).anyMatch(t -> t == sensorType);
    }

    /** The unit of the sensor type's readings, or null when unknown. */
    public static BUnit getDeviceUnit(int sensorType) {
        // The lists are checked before the switch, so a listed type never gets a custom unit.
        if (isTemperatureType(sensorType)) {
            return BUnit.getUnit("celsius");
        }
        if (Arrays.stream(PERCENT_TYPES).anyMatch(t -> t == sensorType)) {
            return BUnit.getUnit("percent");
        }
        // Examples: 3 gives celsius, 1 gives percent, 33 gives volt, and 0 or any unlisted type
        // gives null.
        switch (sensorType) {
            case CUSTOM_RESISTIVE:
                return BUnit.getUnit("ohm");
            case CUSTOM_VOLTAGE:
                return BUnit.getUnit("volt");
            case CUSTOM_CURRENT:
                return BUnit.getUnit("milliampere");
            default:
                // Callers must handle null, which means the module's unit for the type is not
                // known.
                return null;
        }
    }
}
