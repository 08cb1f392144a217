package com.honeywell.panelbus.messages;

/**
 * Writes the challenge data the module signs.
 */
public class PanelbusWriteChallengeDataRequest extends PanelbusMessage {

    public PanelbusWriteChallengeDataRequest(int model, int address, byte[] data) {
        // This shares the signature command with the signature read; the write device status
        // message makes it a write.
        super(MSG_WRITE_DEVICE_STATUS, model, address, data(CMD_SIGNATURE_OR_CHALLENGE, data));
    }
}
