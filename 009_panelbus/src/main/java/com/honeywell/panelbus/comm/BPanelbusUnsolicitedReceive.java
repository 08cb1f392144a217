/*
 * Receives responses that match no pending request, traces each one and keeps the text of the most
 * recent in lastFrame. Each call overwrites the previous value.
 */
package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.messages.PanelbusResponse;
import com.honeywell.panelbus.util.PanelbusToolkit;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Takes the frames that answer no request (late answers, frames of other masters); shows the last.
 */
@NiagaraType
@NiagaraProperty(name = "lastFrame", type = "String", defaultValue = "", flags = Flags.READONLY | Flags.TRANSIENT)
public class BPanelbusUnsolicitedReceive extends BComponent
{
  /**
   * Read-only for users and transient, so it is not saved and starts empty after each restart.
   */
  public static final Property lastFrame = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);

  public String getLastFrame()
  {
    return getString(lastFrame);
  }

  public void received(PanelbusResponse frame)
  {
    // The trace runs before the overwrite, so every frame is logged even though only the last one
    // is kept.
    PanelbusToolkit.trace("unsolicited " + frame);
    setString(lastFrame, frame.toString(), null);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BPanelbusUnsolicitedReceive.class);
}
