package com.honeywell.iobase.point;

/**
 * The proxy extension of an I/O point: its pending write and its configuration state.
 */
public interface IIOProxyExt {

    /** Whether a write is pending. */
    boolean changed();

    /** The point's configuration is not valid: the point faults and is not polled. */
    void configFail(String cause);

    /** The point's configuration is valid again. */
    void configOk();
}
