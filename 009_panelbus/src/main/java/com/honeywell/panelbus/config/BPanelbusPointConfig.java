package com.honeywell.panelbus.config;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.point.BPanelbusProxyExt;
import com.honeywell.panelbus.util.PanelbusToolkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BNumber;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The configuration of a point on its module. Each property with a property id facet (and not
 * skipped) is written to the module: the property id, its index and its value in "length" bytes.
 */
public abstract class BPanelbusPointConfig extends BComponent {

  /** Facet: the id of the property on the module. */
  public static final String PROPERTY_ID_FACET = "propertyId";
  /** Facet: the index of the property on the module (default 0). */
  public static final String PROPERTY_INDEX_FACET = "propertyIndex";
  /** Facet: the number of bytes of the value (default 1). */
  public static final String PROPERTY_LENGTH_FACET = "propertyLength";

  public static final Type TYPE = Sys.loadType(BPanelbusPointConfig.class);

  /** Shows, hides and skips the properties for the module model and the point's precision. */
  public void updatePropertyFacets(BPanelbusDeviceModel deviceModel, BInteger precision) {
  }

  /** The model of the module the point is on. */
  public BPanelbusDeviceModel getDeviceModel() {
    BProxyExt proxy = getPanelbusProxyExt();
    // The device is checked because a proxy under a device of another driver yields no panelbus
    // model.
    if (proxy != null && proxy.getDevice() instanceof BPanelbusDevice) {
      return ((BPanelbusDevice) proxy.getDevice()).getModel();
    }
    // A detached configuration reports the unknown model.
    return BPanelbusDeviceModel.DEFAULT;
  }

  public BProxyExt getPanelbusProxyExt() {
    // Null whenever the configuration is not a direct child of a proxy extension.
    return getParent() instanceof BProxyExt ? (BProxyExt) getParent() : null;
  }

  /** Whether the property is written with the extended configuration request (texts). */
  protected boolean usePanelbusPointPropertyExtended(int propId) {
    return false;
  }

  /** The value of a number property as it is sent. */
  protected double scaleValue(Property p, double value) {
    return value;
  }

  /** One entry per property sent to the module: property id, index, extended, value bytes. */
  public List<Object[]> getConfigEntries() {
    List<Object[]> entries = new ArrayList<>();
    for (Property p : getPropertiesArray()) {
      // isConfigProperty decides; properties without a property id facet, or marked skipped, are
      // not sent.
      if (!PanelbusToolkit.isConfigProperty(this, p)) {
        continue;
      }
      // A missing id facet yields 0.
      int id = getSlotFacets(p).geti(PROPERTY_ID_FACET, 0);
      int index = getSlotFacets(p).geti(PROPERTY_INDEX_FACET, 0);
      // Entries follow slot order, and the extended flag is decided by the property id.
      entries.add(new Object[] {id, index, usePanelbusPointPropertyExtended(id), encode(p)});
    }
    return entries;
  }

  private byte[] encode(Property p) {
    BValue v = get(p);
    // Without a length facet, a value is sent as one byte.
    int len = getSlotFacets(p).geti(PROPERTY_LENGTH_FACET, 1);
    if (v instanceof BString) {
      // Strings go out as their UTF-8 bytes; the length facet does not apply to them.
      return ((BString) v).getString().getBytes(StandardCharsets.UTF_8);
    }
    long n;
    if (v instanceof BBoolean) {
      n = ((BBoolean) v).getBoolean() ? 1 : 0;
    } else if (v instanceof BEnum) {
      n = ((BEnum) v).getOrdinal();
    } else if (v instanceof BNumber) {
      // Rounded to the nearest whole count after scaling, e.g. 2.35 scaled by 10 gives 24.
      n = Math.round(scaleValue(p, ((BNumber) v).getDouble()));
    } else {
      // Any other value type is sent as zero.
      n = 0;
    }
    byte[] b = new byte[len];
    for (int i = 0; i < len; i++) {
      // Big-endian and cut to len bytes: 300 in one byte gives 0x2C, and in two bytes gives 0x01
      // 0x2C.
      b[len - 1 - i] = (byte) (n >> (8 * i));
    }
    return b;
  }

  @Override
  public void changed(Property p, Context cx) {
    // a change of a property sent to the module sends the configuration again
    if (isRunning() && getPanelbusProxyExt() instanceof BPanelbusProxyExt && PanelbusToolkit.isConfigProperty(this, p)) {
      BPanelbusProxyExt proxy = (BPanelbusProxyExt) getPanelbusProxyExt();
      // The configuration is sent again only for a point under a panelbus device.
      if (proxy.getDevice() instanceof BPanelbusDevice) {
        proxy.getPanelbusDevice().configurationChanged();
      }
    }
  }
}
