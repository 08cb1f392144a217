package com.honeywell.panelbus.config;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The configuration of a point that has nothing to configure on its module.
 */
@NiagaraType
public class BPanelbusNullPointConfig extends BPanelbusPointConfig {

  @Override
  public Type getType() { return TYPE; }

  /**
   * It declares no properties of its own, so it adds nothing to send.
   */
  public static final Type TYPE = Sys.loadType(BPanelbusNullPointConfig.class);
}
