/*
 * Records where a point sits: its terminal address and point type, and the bus number, module
 * address and module model of its module. The last three have flag value 1, which is the read-only
 * flag in Baja, so users see but do not edit them. Each field is a Niagara property, so a change
 * persists with the station and fires property events.
 */
package com.honeywell.panelbus.point;

import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceAddress;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.enums.BPanelbusPointAddress;
import com.honeywell.panelbus.enums.BPanelbusPointType;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BEnum;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Where a point is: its terminal and kind, and the technical address of its module (bus, module
 * address and model), kept up to date by the device.
 */
@NiagaraType
@NiagaraProperty(name = "address", type = "BPanelbusPointAddress", defaultValue = "BPanelbusPointAddress.DEFAULT")
@NiagaraProperty(name = "pointType", type = "BPanelbusPointType", defaultValue = "BPanelbusPointType.DEFAULT")
@NiagaraProperty(name = "busNumber", type = "BPanelbusCommPort", defaultValue = "BPanelbusCommPort.DEFAULT", flags = 1)
@NiagaraProperty(name = "moduleAddress", type = "BEnum", defaultValue = "BPanelbusDeviceAddress.DEFAULT", flags = 1)
@NiagaraProperty(name = "moduleModel", type = "BPanelbusDeviceModel", defaultValue = "BPanelbusDeviceModel.DEFAULT", flags = 1)
public class BPanelbusPointInfo extends BStruct {

    /**
     * A null address stops the poll group from writing or reading the point.
     */
    public static final Property address = newProperty(0, BPanelbusPointAddress.DEFAULT, null);
    public BPanelbusPointAddress getAddress() { return (BPanelbusPointAddress) get(address); }
    public void setAddress(BPanelbusPointAddress v) { set(address, v, null); }

    /**
     * The kind of point on the terminal, set together with the address by the two-argument
     * constructor.
     */
    public static final Property pointType = newProperty(0, BPanelbusPointType.DEFAULT, null);
    public BPanelbusPointType getPointType() { return (BPanelbusPointType) get(pointType); }
    public void setPointType(BPanelbusPointType v) { set(pointType, v, null); }

    public static final Property busNumber = newProperty(1, BPanelbusCommPort.DEFAULT, null);
    public BPanelbusCommPort getBusNumber() { return (BPanelbusCommPort) get(busNumber); }
    public void setBusNumber(BPanelbusCommPort v) { set(busNumber, v, null); }

    /**
     * Typed as BEnum, not BPanelbusDeviceAddress, so the setter accepts any enum; the default is
     * still a BPanelbusDeviceAddress.
     */
    public static final Property moduleAddress = newProperty(1, BPanelbusDeviceAddress.DEFAULT, null);
    public BEnum getModuleAddress() { return (BEnum) get(moduleAddress); }
    public void setModuleAddress(BEnum v) { set(moduleAddress, v, null); }

    /**
     * Model of the owning module, at its default until the module's values are copied in.
     */
    public static final Property moduleModel = newProperty(1, BPanelbusDeviceModel.DEFAULT, null);
    public BPanelbusDeviceModel getModuleModel() { return (BPanelbusDeviceModel) get(moduleModel); }
    public void setModuleModel(BPanelbusDeviceModel v) { set(moduleModel, v, null); }

    /**
     * Needed by the Niagara type system to create the struct; all five fields keep their defaults.
     */
    public BPanelbusPointInfo() {
    }

    /**
     * Sets only the terminal and kind; bus number, module address and model stay at defaults until
     * they are set.
     */
    public BPanelbusPointInfo(BPanelbusPointAddress address, BPanelbusPointType pointType) {
        setAddress(address);
        setPointType(pointType);
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusPointInfo.class);
}
