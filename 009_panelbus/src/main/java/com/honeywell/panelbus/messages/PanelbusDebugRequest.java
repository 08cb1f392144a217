package com.honeywell.panelbus.messages;

/**
 * Any frame, as the operator gives it: message id, model, address and the data bytes (command,
 * status, payload).
 */
public class PanelbusDebugRequest extends PanelbusMessage {

    public PanelbusDebugRequest(int messageId, int model, int address, byte[] data) {
        // data is sent as given, command and status included.
        super(messageId, model, address, data);
    }
}
