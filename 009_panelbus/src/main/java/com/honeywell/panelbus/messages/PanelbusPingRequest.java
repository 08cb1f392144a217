package com.honeywell.panelbus.messages;

/**
 * Asks whether the module is there.
 */
public class PanelbusPingRequest extends PanelbusMessage {

    public PanelbusPingRequest(int model, int address) {
        // Command 0 and status 0, no payload: two data bytes.
        super(MSG_PING, model, address, data(0, new byte[0]));
    }
}
