package com.honeywell.panelbus.messages;

/**
 * Writes the OS number into the module's memory (from 0x10).
 */
public class PanelbusWriteOsNumberRequest extends PanelbusMessage {

    public PanelbusWriteOsNumberRequest(int model, int address, byte[] data) {
        // The caller's bytes go under command 0; their length is not checked here.
        super(MSG_WRITE_OS_NUMBER, model, address, data(0, data));
    }
}
