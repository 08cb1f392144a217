package com.honeywell.panelbus.messages;

/**
 * The constants of the panelbus frames (see {@link PanelbusMessage} for the layout).
 */
public interface PanelbusMessageConst {

    /**
     * Start byte of every frame; readFrame skips bytes until it sees it.
     */
    int SYNC = 0xA5;
    /** Bit 7 of the message id marks an answer. */
    int RESPONSE_BIT = 0x80;
    /** Model byte: the module at the address answers, whatever its model. */
    int ANY_MODEL = 0xFF;
    /** Model byte: any snap-on module at the address answers. */
    int SNAPON_MODEL = 0xFE;
    /** Status byte of an answer: done. */
    int STATUS_OK = 0;

    /**
     * Message ids of requests; an answer's id is the same with RESPONSE_BIT set, e.g. 0x81 answers
     * a ping.
     */
    int MSG_PING = 0x01;
    int MSG_POLL = 0x02;
    int MSG_WRITE_CONFIG = 0x04;
    int MSG_WRITE_CONFIG_EXTENDED = 0x05;
    int MSG_READ_DEVICE_STATUS = 0x06;
    int MSG_WRITE_DEVICE_STATUS = 0x07;
    int MSG_WRITE_SERIAL_NUMBER = 0x08;
    int MSG_WRITE_OS_NUMBER = 0x09;
    int MSG_READ_BACK_MEMORY = 0x0A;
    int MSG_READ_DATA = 0x0B;
    int MSG_WRITE_DATA = 0x0C;
    /**
     * Firmware frames, sent by PanelbusFwMessage.
     */
    int MSG_FW_DISCOVER = 0x10;
    int MSG_FW_DOWNLOAD = 0x11;
    int MSG_FW_ACTIVATE = 0x12;

    /** Command bytes of the device status messages. */
    int CMD_SIGNATURE_OR_CHALLENGE = 0x20;
    int CMD_CONFIG_VERSION = 0x21;
    int CMD_DISPLAY_CONFIG = 0x22;
    int CMD_LOST_COMM_CONFIG = 0x23;

    /** Flags of a point value in a poll answer. */
    int FLAG_OPEN_CIRCUIT = 0x01;
    int FLAG_SHORT_CIRCUIT = 0x02;
}
