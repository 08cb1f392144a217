/*
 * Decodes the payload of a poll answer into point values; reading and checking the frame is left
 * to PanelbusResponse.
 */
package com.honeywell.panelbus.messages;

import com.honeywell.panelbus.structs.PanelbusPointValue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a poll: per point its number, value (float), override code and flags.
 */
public class PanelbusPollResponse extends PanelbusResponse {

    public PanelbusPollResponse(byte[] frame) {
        super(frame);
    }

    public List<PanelbusPointValue> getPointValues() {
        List<PanelbusPointValue> values = new ArrayList<>();
        ByteBuffer b = ByteBuffer.wrap(getPayload());
        // Each record is 7 bytes: the point, a big-endian float, the override code and the flags.
        // A shorter tail is ignored, so a 16-byte payload gives two values and an empty one gives
        // an empty list.
        while (b.remaining() >= 7) {
            int point = b.get() & 0xFF;
            double value = b.getFloat();
            int override = b.get() & 0xFF;
            int flags = b.get() & 0xFF;
            // Only flag bits 0 and 1 are read; any other bits are dropped.
            values.add(new PanelbusPointValue(point, value, override, (flags & FLAG_OPEN_CIRCUIT) != 0,
                                              (flags & FLAG_SHORT_CIRCUIT) != 0));
        }
        return values;
    }
}
