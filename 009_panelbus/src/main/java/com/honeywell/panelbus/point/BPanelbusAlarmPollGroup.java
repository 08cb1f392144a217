package com.honeywell.panelbus.point;

import com.honeywell.panelbus.BPanelbusNetwork;
import com.tridium.basicdriver.point.BBasicProxyExt;
import com.tridium.basicdriver.util.BBasicPollGroup;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The points of a module that have an alarm extension, polled on the network's alarm poll
 * scheduler as well, so that their open and short circuit alarms show even when they are polled
 * slowly.
 */
@NiagaraType
public class BPanelbusAlarmPollGroup extends BPanelbusPollGroup {

    /**
     * The network cast throws if the proxy is not under a BPanelbusNetwork. The alarm poll
     * scheduler keeps this group apart from the point's normal poll group.
     */
    public static BPanelbusAlarmPollGroup getPollGroup(BBasicProxyExt proxy) {
        BPanelbusNetwork network = (BPanelbusNetwork) proxy.getNetwork();
        return (BPanelbusAlarmPollGroup) BBasicPollGroup.getPollGroup(proxy, TYPE, network.getAlarmPollScheduler());
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusAlarmPollGroup.class);
}
