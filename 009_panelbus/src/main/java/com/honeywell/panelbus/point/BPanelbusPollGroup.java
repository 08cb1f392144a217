/*
 * Runs one poll of the module that owns the group as a single synchronous exchange. Pending writes
 * are gathered from the proxies first, so they go out in the same request that reads the values
 * back. The device's state is updated before the proxies, and each failure path faults the proxies
 * so no point keeps an old value with good status.
 */
package com.honeywell.panelbus.point;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.messages.PanelbusPollRequest;
import com.honeywell.panelbus.messages.PanelbusPollResponse;
import com.honeywell.panelbus.messages.PanelbusResponse;
import com.honeywell.panelbus.structs.PanelbusPointValue;
import com.honeywell.panelbus.util.PanelbusToolkit;
import com.tridium.basicdriver.point.BBasicProxyExt;
import com.tridium.basicdriver.util.BBasicPollGroup;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The points of one module. A poll is one exchange with the module: the pending writes of its
 * output points go out, the values of all its points come back and go to the proxies.
 */
@NiagaraType
public class BPanelbusPollGroup extends BBasicPollGroup {

    @Override
    protected void doPoll() {
        // The poll group code must be a panelbus device; for any other code the poll does nothing.
        if (!(getPollGroupCode() instanceof BPanelbusDevice)) {
            return;
        }
        BPanelbusDevice device = (BPanelbusDevice) getPollGroupCode();
        BBasicProxyExt[] proxies = getProxies();
        // No request is sent when there are no proxies, the device is disabled or its address is
        // undefined.
        if (proxies.length == 0 || !device.getEnabled() || device.isPanelBusDeviceAddressUndefined()) {
            return;
        }

        List<double[]> writes = new ArrayList<>();
        for (BBasicProxyExt p : proxies) {
            BPanelbusProxyExt proxy = (BPanelbusProxyExt) p;
            BStatusValue out = proxy.getWriteValue();
            // A write goes out only when the proxy has a change, is in a write mode, its value
            // does not have null status and its terminal address is set.
            if (proxy.changed() && proxy.getMode().isWrite() && !out.getStatus().isNull()
                    && !proxy.getPointInfo().getAddress().isNull()) {
                // A boolean is sent as 1 or 0, a number after the proxy's conversion; e.g. true on
                // point 5 becomes {5, 1}.
                double value = out instanceof BStatusBoolean ? (((BStatusBoolean) out).getValue() ? 1 : 0)
                        : proxy.convertWriteValue(((BStatusNumeric) out).getValue());
                writes.add(new double[] {proxy.getPointAddress(), value});
            }
        }

        // Blocks until the module answers; the request carries the model ordinal, the module
        // address and the collected writes.
        PanelbusResponse rsp = (PanelbusResponse) getNetwork().sendSync(
                new PanelbusPollRequest(device.getModel().getOrdinal(), device.getDeviceAddress(), writes));
        // A null or foreign reply or an unsuccessful one counts as no response: the device fails
        // and every proxy, enabled or not, gets a read fault.
        if (!(rsp instanceof PanelbusPollResponse) || !rsp.getSuccessfulResponse()) {
            device.pollFail(PanelbusToolkit.getText("PanelbusDevice.noResponse"));
            for (BBasicProxyExt p : proxies) {
                ((BPanelbusProxyExt) p).readFault(PanelbusToolkit.getText("PanelbusDevice.noResponse"));
            }
            return;
        }

        List<PanelbusPointValue> values = ((PanelbusPollResponse) rsp).getPointValues();
        boolean overridden = false;
        // Any point with override code 2 or 3 marks the module overridden; codes 0, 3, 0 give
        // true.
        for (PanelbusPointValue v : values) {
            overridden |= v.getOverride() == 2 || v.getOverride() == 3;
        }
        device.pollOk(overridden);

        for (BBasicProxyExt p : proxies) {
            BPanelbusProxyExt proxy = (BPanelbusProxyExt) p;
            // Disabled proxies and those without a terminal keep their current state.
            if (!proxy.getEnabled() || proxy.getPointInfo().getAddress().isNull()) {
                continue;
            }
            PanelbusPointValue value = null;
            // No break, so if a module reports an address twice, the last entry wins.
            for (PanelbusPointValue v : values) {
                if (v.getPointAddress() == proxy.getPointAddress()) {
                    value = v;
                }
            }
            // The module answered but left this terminal out, so only this point faults.
            if (value == null) {
                proxy.readFault(PanelbusToolkit.getText("proxy.error.pointNotOnModule"));
            } else {
                proxy.pollData(value);
            }
        }
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusPollGroup.class);
}
