package com.honeywell.panelbus.point;

import com.honeywell.panelbus.config.BPBSnaponIOAnalogInputConfig;
import com.honeywell.panelbus.enums.BPanelbusPointType;
import com.honeywell.panelbus.util.PanelbusToolkit;
import com.tridium.kitIo.conv.BTabularConversion;

import java.util.HashSet;
import java.util.Set;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The proxy of a universal terminal of a snap-on module used as analog input.
 */
@NiagaraType
public class BPBSnaponIOAnalogInputProxyExt extends BPanelbusAnalogInputProxyExt {

    /**
     * The superclass constructor runs first and sets a legacy config. That config is replaced here
     * with the snap-on one, built with the analog sensor types.
     */
    public BPBSnaponIOAnalogInputProxyExt() {
        setConfig(new BPBSnaponIOAnalogInputConfig(BPBSnaponIOAnalogInputConfig.makeAnalogTypes()));
        // Every snap-on terminal proxy has this point type. The proxy class alone says how the
        // terminal is used.
        getPointInfo().setPointType(BPanelbusPointType.universalInputOutput);
    }

    /**
     * Checks the configuration: a custom sensor needs a linearization table of at least two points
     * with different sources, and the offset must lie in its range. The point faults while it is not
     * valid.
     */
    public void validateAnalogInputConfiguration() {
        // With any other config kind, nothing is checked and the fault state stays as it is.
        if (!(getConfig() instanceof BPBSnaponIOAnalogInputConfig)) {
            return;
        }
        BPBSnaponIOAnalogInputConfig cfg = (BPBSnaponIOAnalogInputConfig) getConfig();
        String cause = null;
        if (cfg.isCustomSensorType()) {
            // Sources are gathered in a set, so repeated x values count once. Points at x = 1, 1,
            // 1 give one source and fault, as does an empty table.
            Set<Double> sources = new HashSet<>();
            for (BTabularConversion.XYPoint p : cfg.getLinearization().getPoints()) {
                sources.add(p.x());
            }
            if (sources.size() < 2) {
                cause = PanelbusToolkit.getText("proxy.error.linearization");
            }
        }
        BFacets f = cfg.getSlotFacets(BPBSnaponIOAnalogInputConfig.offset);
        // A missing min or max facet leaves that side unbounded. This check runs last, so when
        // both checks fail, the offset error is the cause shown.
        if (cfg.getOffset() < f.getd(BFacets.MIN, Double.NEGATIVE_INFINITY) || cfg.getOffset() > f.getd(BFacets.MAX, Double.POSITIVE_INFINITY)) {
            cause = PanelbusToolkit.getText("proxy.error.offsetOutOfRange");
        }
        if (cause != null) {
            configFail(cause);
        } else if (getConfigFault()) {
            configOk();
        }
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPBSnaponIOAnalogInputProxyExt.class);
}
