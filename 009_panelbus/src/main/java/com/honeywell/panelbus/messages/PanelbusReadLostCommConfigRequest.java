package com.honeywell.panelbus.messages;

/**
 * Reads what the module does when it loses communication.
 */
public class PanelbusReadLostCommConfigRequest extends PanelbusMessage {

    public PanelbusReadLostCommConfigRequest(int model, int address, byte[] data) {
        // The read and write requests share CMD_LOST_COMM_CONFIG; only the message id tells them
        // apart.
        super(MSG_READ_DEVICE_STATUS, model, address, data(CMD_LOST_COMM_CONFIG, data));
    }
}
