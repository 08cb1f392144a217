package com.honeywell.panelbus.util;

import com.honeywell.panelbus.config.BPanelbusPointConfig;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;

import javax.baja.log.Log;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.Slot;
import javax.baja.util.Lexicon;

/**
 * Helpers of the driver: texts of the clPanelBus lexicon, the driver log and the configuration
 * facets.
 */
public final class PanelbusToolkit {

    /** The facet that keeps a configuration property from being written to the module. */
    public static final String SKIP_FACET = "skip";

    /**
     * Every driver text comes from the clPanelBus lexicon.
     */
    private static final Lexicon LEXICON = Lexicon.make("clPanelBus");

    /**
     * Volatile so that a log replaced by setLog is seen by every thread that logs afterwards.
     */
    private static volatile Log log = Log.getLog("clPanelBus");

    private PanelbusToolkit() {
    }

    public static String getText(String key) {
        return LEXICON.getText(key);
    }

    public static void setLog(Log newLog) {
        // A null log is ignored, so trace, message and error always have a log to call.
        if (newLog != null) {
            log = newLog;
        }
    }

    public static Log getLog() {
        return log;
    }

    public static void trace(String msg) {
        log.trace(msg);
    }

    public static void message(String msg) {
        log.message(msg);
    }

    public static void error(String msg) {
        log.error(msg);
    }

    /** Modules with a display show analog inputs and their names and units. */
    public static boolean isDeviceWithDisplay(BPanelbusDeviceModel model) {
        // Only these two models count as having a display; every other model returns false.
        return model == BPanelbusDeviceModel.IOD16UIOS || model == BPanelbusDeviceModel.IOD8DORS;
    }

    /** Marks a configuration property as left out of (skip) or sent with the module configuration. */
    public static void skipConfigFacets(BComplex config, Slot slot, boolean skip) {
        // Merges the skip facet into the slot's existing facets, keeping the others and replacing
        // any earlier skip value.
        config.setFacets(slot, BFacets.make(config.getSlotFacets(slot), BFacets.make(SKIP_FACET, BBoolean.make(skip))));
    }

    /** Whether a configuration property is sent to the module: it has a property id and is not skipped. */
    public static boolean isConfigProperty(BComplex config, Slot slot) {
        BFacets f = config.getSlotFacets(slot);
        // A slot without a skip facet counts as not skipped, so having a property id alone is
        // enough.
        return f.get(BPanelbusPointConfig.PROPERTY_ID_FACET) != null && !f.getb(SKIP_FACET, false);
    }
}
