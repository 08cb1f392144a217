package com.honeywell.panelbus.structs;

/**
 * One point's value as a module reports it in a poll: the value, the override code (2 or 3: a
 * manual override on the module) and the open and short circuit flags.
 */
public class PanelbusPointValue {

    /**
     * Address, value and override are fixed once built. Only the circuit flags can change
     * afterwards.
     */
    public PanelbusPointValue(int pointAddress, double value, int override, boolean openCircuit, boolean shortCircuit) {
        this.pointAddress = pointAddress;
        this.value = value;
        this.override = override;
        this.openCircuit = openCircuit;
        this.shortCircuit = shortCircuit;
    }

    public int getPointAddress() {
        return pointAddress;
    }

    public double getValue() {
        return value;
    }

    public int getOverride() {
        return override;
    }

    public boolean isOpenCircuit() {
        return openCircuit;
    }

    /**
     * Mutable so the flag can be adjusted after the value is built.
     */
    public void setOpenCircuit(boolean openCircuit) {
        this.openCircuit = openCircuit;
    }

    public boolean isShortCircuit() {
        return shortCircuit;
    }

    public void setShortCircuit(boolean shortCircuit) {
        this.shortCircuit = shortCircuit;
    }

    @Override
    public String toString() {
        // Example: address 3, value 21.5, override 0, open circuit gives "point 3 = 21.5 override
        // 0 open".
        return "point " + pointAddress + " = " + value + " override " + override + (openCircuit ? " open" : "")
                + (shortCircuit ? " short" : "");
    }

    private final int pointAddress;
    private final double value;
    private final int override;
    private boolean openCircuit;
    private boolean shortCircuit;
}
