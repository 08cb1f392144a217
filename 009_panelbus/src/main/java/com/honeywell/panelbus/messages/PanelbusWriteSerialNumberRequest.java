package com.honeywell.panelbus.messages;

/**
 * Writes the serial number into the module's memory (from 0x00).
 */
public class PanelbusWriteSerialNumberRequest extends PanelbusMessage {

    public PanelbusWriteSerialNumberRequest(int model, int address, byte[] data) {
        // The caller's bytes go under command 0; their length is not checked here.
        super(MSG_WRITE_SERIAL_NUMBER, model, address, data(0, data));
    }
}
