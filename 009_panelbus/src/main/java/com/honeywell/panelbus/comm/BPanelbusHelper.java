/*
 * Holds the serial port chosen for a panelbus network and tells its parent when that choice
 * changes. The parent registers itself through setPanelbusHelperParent. Until it does, or while
 * the component is not running, a port change is only stored. When running, a change calls
 * reopenPort and then updateInfos, in that order.
 */
package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.BIPanelbusHelperParent;
import com.honeywell.panelbus.enums.BPanelbusCommPort;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The port settings of a panelbus network. A change of the port reopens the port and updates the
 * information that names it.
 */
@NiagaraType
@NiagaraProperty(name = "panelbusPort", type = "BPanelbusCommPort", defaultValue = "BPanelbusCommPort.noPort")
public class BPanelbusHelper extends BComponent
{
  public static final Property panelbusPort = newProperty(0, BPanelbusCommPort.noPort, null);

  public BPanelbusCommPort getPanelbusPort()
  {
    return (BPanelbusCommPort) get(panelbusPort);
  }

  public void setPanelbusPort(BPanelbusCommPort v)
  {
    set(panelbusPort, v, null);
  }

  public void setPanelbusHelperParent(BIPanelbusHelperParent parent)
  {
    this.parent = parent;
  }

  @Override
  public void changed(Property p, Context cx)
  {
    // All three checks are needed: no reopen happens while the station loads before start, and
    // there is no call before a parent has registered.
    if (isRunning() && p == panelbusPort && parent != null)
    {
      parent.reopenPort();
      parent.updateInfos();
    }
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BPanelbusHelper.class);

  /**
   * A plain field, not a property: it is not persisted, so the parent has to register again on
   * each run.
   */
  private BIPanelbusHelperParent parent;
}
