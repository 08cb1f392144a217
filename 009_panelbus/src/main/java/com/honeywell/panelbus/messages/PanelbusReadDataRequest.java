package com.honeywell.panelbus.messages;

/**
 * Reads bytes of a data area of the module: payload data type, index, offset, count.
 */
public class PanelbusReadDataRequest extends PanelbusMessage {

    /**
     * Each int is cast to a byte, so only its low 8 bits go out (300 becomes 44). A count above
     * 127 must be passed as a negative byte.
     */
    public PanelbusReadDataRequest(int model, int address, int dataType, int index, int offset, byte count) {
        super(MSG_READ_DATA, model, address, data(0, new byte[] {(byte) dataType, (byte) index, (byte) offset, count}));
    }

    /**
     * Replies are parsed as PanelbusReadDataResponse, so callers get the typed fields.
     */
    @Override
    protected PanelbusResponse makeResponse(byte[] frame) {
        return new PanelbusReadDataResponse(frame);
    }
}
