package com.honeywell.panelbus.messages;

/**
 * Reads the module's signature of its challenge data, with the key bytes given.
 */
public class PanelbusReadSignatureRequest extends PanelbusMessage {

    public PanelbusReadSignatureRequest(int model, int address, byte[] data) {
        // This uses the same command as the challenge write; the read device status message makes
        // it a read.
        super(MSG_READ_DEVICE_STATUS, model, address, data(CMD_SIGNATURE_OR_CHALLENGE, data));
    }
}
