package com.honeywell.panelbus.messages;

/**
 * Writes the configuration version of the module.
 */
public class PanelbusWriteConfigVersionRequest extends PanelbusMessage {

    public PanelbusWriteConfigVersionRequest(int model, int address, byte[] data) {
        // Same command as the config version read, under the write device status message.
        super(MSG_WRITE_DEVICE_STATUS, model, address, data(CMD_CONFIG_VERSION, data));
    }
}
