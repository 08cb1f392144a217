package com.honeywell.panelbus.messages;

/**
 * Reads back the module's memory: the data are the start address and, optionally, the count (default 16).
 */
public class PanelbusReadBackMemoryRequest extends PanelbusMessage {

    public PanelbusReadBackMemoryRequest(int model, int address, byte[] data) {
        // The start address and the optional count go in as given, under command 0.
        super(MSG_READ_BACK_MEMORY, model, address, data(0, data));
    }
}
