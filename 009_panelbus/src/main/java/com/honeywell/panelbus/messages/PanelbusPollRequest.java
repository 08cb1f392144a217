package com.honeywell.panelbus.messages;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * A poll of a module: the payload holds the values to write (point, float), the answer the values
 * of all points.
 */
public class PanelbusPollRequest extends PanelbusMessage {

    /** @param writes pairs of point number and value */
    public PanelbusPollRequest(int model, int address, List<double[]> writes) {
        super(MSG_POLL, model, address, data(0, encode(writes)));
    }

    private static byte[] encode(List<double[]> writes) {
        // Five bytes per write: point number, then the value as a big endian float, e.g. point 2,
        // value 1.5 gives 02 3F C0 00 00.
        ByteBuffer b = ByteBuffer.allocate(5 * writes.size());
        for (double[] w : writes) {
            b.put((byte) w[0]).putFloat((float) w[1]);
        }
        return b.array();
    }

    @Override
    protected PanelbusResponse makeResponse(byte[] frame) {
        return new PanelbusPollResponse(frame);
    }
}
