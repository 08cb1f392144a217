package com.honeywell.panelbus.messages;

/**
 * Reads the configuration version of the module.
 */
public class PanelbusReadConfigVersionRequest extends PanelbusMessage {

    public PanelbusReadConfigVersionRequest(int model, int address, byte[] data) {
        // This shares the read device status message; CMD_CONFIG_VERSION picks which value the
        // module returns.
        super(MSG_READ_DEVICE_STATUS, model, address, data(CMD_CONFIG_VERSION, data));
    }
}
