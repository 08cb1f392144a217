package com.honeywell.panelbus.messages;

import com.honeywell.panelbus.util.PanelbusToolkit;

import java.util.Arrays;

/**
 * A frame received from a module.
 */
public class PanelbusResponse extends PanelbusMessage {

    /**
     * Field positions: byte 3 is the message id, 2 the model, 1 the address. The data are bytes 5
     * up to, but not including, the last byte. So an 8-byte frame has data of 2 bytes, and a frame
     * shorter than 6 bytes throws.
     */
    public PanelbusResponse(byte[] frame) {
        super(frame[3], frame[2], frame[1], Arrays.copyOfRange(frame, 5, frame.length - 1));
    }

    /** The module did what was asked: the status byte is 0. */
    public boolean getSuccessfulResponse() {
        // A frame with fewer than two data bytes never counts as successful.
        return getData().length >= 2 && getStatusByte() == STATUS_OK;
    }

    /** Logs the answer and returns its text. */
    public String toDebugString() {
        String s = "response: address " + getAddress() + " model 0x" + Integer.toHexString(getModel()) + " id 0x"
                + Integer.toHexString(getMessageId()) + " command 0x" + Integer.toHexString(getCommand()) + " status "
                + getStatusByte() + " payload [" + toHex(getPayload()) + "]";
        // Every call logs, even when only the text is wanted.
        PanelbusToolkit.message(s);
        return s;
    }
}
