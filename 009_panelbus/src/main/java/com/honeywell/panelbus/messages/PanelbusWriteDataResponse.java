/*
 * Reads the fields of a write data answer by position in its payload. Each getter takes a fresh
 * payload copy and falls back to 0 or an empty array when the payload is too short.
 */
package com.honeywell.panelbus.messages;

import java.util.Arrays;

/**
 * The answer to a write data request: data type, index, offset and the area written.
 */
public class PanelbusWriteDataResponse extends PanelbusResponse {

    public PanelbusWriteDataResponse(byte[] frame) {
        super(frame);
    }

    public int getDataType() { return getPayload().length > 0 ? getPayload()[0] & 0xFF : 0; }
    public int getIndex() { return getPayload().length > 1 ? getPayload()[1] & 0xFF : 0; }
    public int getOffset() { return getPayload().length > 2 ? getPayload()[2] & 0xFF : 0; }
    /**
     * Everything after the data type, index and offset is the area written. A payload of 3 bytes
     * or fewer gives an empty array.
     */
    public byte[] getBytes() { return getPayload().length > 3 ? Arrays.copyOfRange(getPayload(), 3, getPayload().length) : new byte[0]; }

    @Override
    public String toString() {
        // The status byte is shown with the fields, so a rejected write shows its code.
        return "WriteData address " + getAddress() + " type " + getDataType() + " index " + getIndex() + " offset "
                + getOffset() + " status " + getStatusByte() + " data [" + toHex(getBytes()) + "]";
    }
}
