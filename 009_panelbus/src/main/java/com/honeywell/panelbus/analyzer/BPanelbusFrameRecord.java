/*
 * Captures one panelbus frame as a struct for the frame analyzer view. The two factory methods
 * hand a request or a response to make, which stamps the current time and copies the module
 * address, model and message id from the message. It also stores the frame bytes as hex text, and
 * toString puts an arrow for the direction in front of that text.
 */
package com.honeywell.panelbus.analyzer;

import com.honeywell.panelbus.messages.PanelbusMessage;
import com.honeywell.panelbus.messages.PanelbusResponse;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One frame seen by the frame analyzer: when, which way, to or from which module, the message id
 * and the bytes.
 */
@NiagaraType
@NiagaraProperty(name = "timestamp", type = "BAbsTime", defaultValue = "BAbsTime.NULL")
@NiagaraProperty(name = "request", type = "boolean", defaultValue = "true")
@NiagaraProperty(name = "address", type = "int", defaultValue = "0")
@NiagaraProperty(name = "model", type = "int", defaultValue = "0")
@NiagaraProperty(name = "messageId", type = "int", defaultValue = "0")
@NiagaraProperty(name = "frame", type = "String", defaultValue = "")
public class BPanelbusFrameRecord extends BStruct
{
  public static final Property timestamp = newProperty(0, BAbsTime.NULL, null);
  public BAbsTime getTimestamp() { return (BAbsTime) get(timestamp); }

  /**
   * True for a frame that was sent and false for one that was received; makeRequest and
   * makeResponse set it.
   */
  public static final Property request = newProperty(0, true, null);
  public boolean getRequest() { return getBoolean(request); }

  public static final Property address = newProperty(0, 0, null);
  public int getAddress() { return getInt(address); }

  public static final Property model = newProperty(0, 0, null);
  public int getModel() { return getInt(model); }

  public static final Property messageId = newProperty(0, 0, null);
  public int getMessageId() { return getInt(messageId); }

  /**
   * Holds the frame as hex text rather than raw bytes, as PanelbusMessage.toHex renders it.
   */
  public static final Property frame = newProperty(0, "", null);
  public String getFrame() { return getString(frame); }

  public static BPanelbusFrameRecord makeRequest(PanelbusMessage msg)
  {
    return make(msg, true);
  }

  public static BPanelbusFrameRecord makeResponse(PanelbusResponse rsp)
  {
    return make(rsp, false);
  }

  private static BPanelbusFrameRecord make(PanelbusMessage msg, boolean isRequest)
  {
    BPanelbusFrameRecord r = new BPanelbusFrameRecord();
    // The timestamp is taken when the record is built, not when the frame crossed the wire.
    r.set(timestamp, BAbsTime.now());
    r.setBoolean(request, isRequest);
    r.setInt(address, msg.getAddress());
    r.setInt(model, msg.getModel());
    r.setInt(messageId, msg.getMessageId());
    // toFrame is called again here, so the record shows the bytes the message renders at this
    // moment.
    r.setString(frame, PanelbusMessage.toHex(msg.toFrame()));
    return r;
  }

  @Override
  public String toString()
  {
    // For example, a sent frame prints as "-> " followed by its hex, and a received one as "<- "
    // followed by its hex.
    return (getRequest() ? "-> " : "<- ") + getFrame();
  }

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusFrameRecord.class);
}
