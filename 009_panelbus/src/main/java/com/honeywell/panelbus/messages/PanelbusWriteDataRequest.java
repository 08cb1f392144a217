package com.honeywell.panelbus.messages;

/**
 * Writes bytes into a data area of the module: payload data type, index, offset, bytes.
 */
public class PanelbusWriteDataRequest extends PanelbusMessage {

    /**
     * An offset above 255 wraps, because it is cast to a byte, for example 256 becomes 0. The
     * bytes follow the three header bytes unchanged.
     */
    public PanelbusWriteDataRequest(int model, int address, int dataType, int index, int offset, byte[] bytes) {
        super(MSG_WRITE_DATA, model, address,
              data(0, PanelbusWriteConfigRequest.concat(new byte[] {(byte) dataType, (byte) index, (byte) offset}, bytes)));
    }

    /**
     * Replies are parsed as PanelbusWriteDataResponse.
     */
    @Override
    protected PanelbusResponse makeResponse(byte[] frame) {
        return new PanelbusWriteDataResponse(frame);
    }
}
