package com.honeywell.panelbus.messages;

/**
 * Writes one configuration property of a point: payload point, property id, index, value bytes.
 * Texts go with the extended message.
 */
public class PanelbusWriteConfigRequest extends PanelbusMessage {

    /**
     * The extended flag only picks the message id. Point, property id and index keep just their
     * low 8 bits, and the value bytes follow them unchanged.
     */
    public PanelbusWriteConfigRequest(int model, int address, int point, int propertyId, int index, byte[] value,
                                      boolean extended) {
        super(extended ? MSG_WRITE_CONFIG_EXTENDED : MSG_WRITE_CONFIG, model, address,
              data(0, concat(new byte[] {(byte) point, (byte) propertyId, (byte) index}, value)));
    }

    /**
     * Returns a followed by b, for example {1, 2, 3} and {9} give {1, 2, 3, 9}. Neither array may
     * be null. PanelbusWriteDataRequest uses this too.
     */
    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
