package com.honeywell.panelbus.messages;

/**
 * Writes the display configuration byte of the module.
 */
public class PanelbusWriteDisplayConfigRequest extends PanelbusMessage {

    public PanelbusWriteDisplayConfigRequest(int model, int address, byte value) {
        // The one value byte is the whole data, under the command the display read uses.
        super(MSG_WRITE_DEVICE_STATUS, model, address, data(CMD_DISPLAY_CONFIG, new byte[] {value}));
    }
}
