package com.honeywell.panelbus.messages;

/**
 * Reads the display configuration of the module.
 */
public class PanelbusReadDisplayConfigRequest extends PanelbusMessage {

    public PanelbusReadDisplayConfigRequest(int model, int address, byte value) {
        // The single value byte is the whole data, under the same command the write request uses.
        super(MSG_READ_DEVICE_STATUS, model, address, data(CMD_DISPLAY_CONFIG, new byte[] {value}));
    }
}
