package com.honeywell.panelbus.messages;

import com.tridium.basicdriver.message.Message;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A panelbus frame; the one place that knows its layout:
 * <pre>
 *   0xA5 | address (0..15) | model | message id | n | n data bytes | checksum
 * </pre>
 * The model is the device type of the module (or ANY_MODEL, SNAPON_MODEL); an answer carries the
 * message id with bit 7 set and the model of the module that answers. The data are a command
 * byte, a status byte (0 in a request; in an answer 0 = done, else an error code) and the
 * payload. The checksum is the XOR of the bytes from the address to the last data byte.
 */
public class PanelbusMessage extends Message implements PanelbusMessageConst {

    public PanelbusMessage(int messageId, int model, int address, byte[] data) {
        this.messageId = messageId & 0xFF;
        this.model = model & 0xFF;
        this.address = address & 0xFF;
        // Copied, so later changes to the caller's array do not alter the frame.
        this.data = data.clone();
    }

    /** Data of a request: the command, status 0, the payload. */
    protected static byte[] data(int command, byte[] payload) {
        // Byte 1, the status, stays 0 as requests require.
        byte[] d = new byte[2 + payload.length];
        d[0] = (byte) command;
        System.arraycopy(payload, 0, d, 2, payload.length);
        return d;
    }

    public int getMessageId() { return messageId; }
    public int getModel() { return model; }
    public int getAddress() { return address; }
    public byte[] getData() { return data.clone(); }
    public int getCommand() { return data.length > 0 ? data[0] & 0xFF : 0; }
    public int getStatusByte() { return data.length > 1 ? data[1] & 0xFF : 0; }
    public byte[] getPayload() { return data.length > 2 ? Arrays.copyOfRange(data, 2, data.length) : new byte[0]; }

    public byte[] toFrame() {
        byte[] f = new byte[6 + data.length];
        f[0] = (byte) SYNC;
        f[1] = (byte) address;
        f[2] = (byte) model;
        f[3] = (byte) messageId;
        f[4] = (byte) data.length;
        System.arraycopy(data, 0, f, 5, data.length);
        // Checksum over address through last data byte, e.g. a ping to address 3 of any model is
        // A5 03 FF 01 02 00 00 FF.
        f[f.length - 1] = checksum(f, 1, f.length - 1);
        return f;
    }

    private static byte checksum(byte[] b, int from, int to) {
        int x = 0;
        for (int i = from; i < to; i++) {
            x ^= b[i];
        }
        return (byte) x;
    }

    /** Reads the next frame; null when its checksum is wrong. */
    public static PanelbusResponse readFrame(InputStream in) throws IOException {
        int b;
        // Bytes before the sync byte are skipped; end of stream throws EOFException.
        do {
            b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
        } while (b != SYNC);
        byte[] head = new byte[5];
        head[0] = (byte) SYNC;
        readFully(in, head, 1, 4);
        // n is unsigned, 0..255, and sizes the rest: n data bytes plus the checksum.
        int n = head[4] & 0xFF;
        byte[] f = Arrays.copyOf(head, 6 + n);
        readFully(in, f, 5, n + 1);
        // A bad checksum gives null; the frame's bytes are already consumed, so the next read
        // resumes at the next sync byte.
        if (checksum(f, 1, 5 + n) != f[5 + n]) {
            return null;
        }
        return new PanelbusResponse(f);
    }

    private static void readFully(InputStream in, byte[] b, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            int c = in.read();
            if (c < 0) {
                throw new EOFException();
            }
            b[off + i] = (byte) c;
        }
    }

    /** The answer to this request comes from its address, with its message id and a model it asked. */
    @Override
    public boolean isResponse(Message received) {
        if (!(received instanceof PanelbusResponse)) {
            return false;
        }
        PanelbusResponse r = (PanelbusResponse) received;
        // The answer must come from the request's address and carry its id with bit 7 set; with
        // ANY_MODEL or SNAPON_MODEL any model may answer.
        return r.getAddress() == address && r.getMessageId() == (messageId | RESPONSE_BIT)
                && (model == ANY_MODEL || model == SNAPON_MODEL || r.getModel() == model);
    }

    @Override
    public Message toResponse(Message received) {
        // Rebuilds the received frame through makeResponse, so a poll gets a PanelbusPollResponse.
        return received instanceof PanelbusMessage ? makeResponse(((PanelbusMessage) received).toFrame()) : received;
    }

    /** The answer of this request's kind. */
    protected PanelbusResponse makeResponse(byte[] frame) {
        return new PanelbusResponse(frame);
    }

    public static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + toHex(toFrame()) + "]";
    }

    private final int messageId;
    private final int model;
    private final int address;
    private final byte[] data;
}
