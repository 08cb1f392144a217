package com.honeywell.panelbus.messages;

/**
 * Writes what the module does when it loses communication.
 */
public class PanelbusWriteLostCommConfigRequest extends PanelbusMessage {

    public PanelbusWriteLostCommConfigRequest(int model, int address, byte[] data) {
        // The bytes go as given; their length is not checked here.
        super(MSG_WRITE_DEVICE_STATUS, model, address, data(CMD_LOST_COMM_CONFIG, data));
    }
}
