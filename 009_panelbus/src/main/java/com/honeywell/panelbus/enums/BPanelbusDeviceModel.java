package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The model of a panelbus I/O module. The ordinal is the device type the module answers to on
 * the bus; genSnapon (0xFE) is the type all snap-on modules answer to. The display model is the
 * name printed on the module.
 */
@NiagaraType
public final class BPanelbusDeviceModel extends BFrozenEnum {

    public static final BPanelbusDeviceModel unknown = new BPanelbusDeviceModel(0, "unknown");
    public static final BPanelbusDeviceModel CLIOP821 = new BPanelbusDeviceModel(1, "CLIOP821");
    public static final BPanelbusDeviceModel CLIOP822 = new BPanelbusDeviceModel(2, "CLIOP822");
    public static final BPanelbusDeviceModel CLIOP823 = new BPanelbusDeviceModel(3, "CLIOP823");
    public static final BPanelbusDeviceModel CLIOP824 = new BPanelbusDeviceModel(4, "CLIOP824");
    /**
     * Ordinal 6 is shown as "CLIOP830/831" while CLIOP831 has its own ordinal 7; no model uses 5.
     */
    public static final BPanelbusDeviceModel CLIOP830 = new BPanelbusDeviceModel(6, "CLIOP830/831");
    public static final BPanelbusDeviceModel CLIOP831 = new BPanelbusDeviceModel(7, "CLIOP831");
    public static final BPanelbusDeviceModel CLIOP832 = new BPanelbusDeviceModel(8, "CLIOP832");
    public static final BPanelbusDeviceModel CLIOP833 = new BPanelbusDeviceModel(9, "CLIOP833");
    public static final BPanelbusDeviceModel CLIOP825 = new BPanelbusDeviceModel(10, "CLIOP825");
    /**
     * The CLIOPR models (52..55) are not snap-on, so they count 8 points.
     */
    public static final BPanelbusDeviceModel CLIOPR822 = new BPanelbusDeviceModel(52, "CLIOPR822");
    public static final BPanelbusDeviceModel CLIOPR824 = new BPanelbusDeviceModel(54, "CLIOPR824");
    public static final BPanelbusDeviceModel CLIOPR825 = new BPanelbusDeviceModel(55, "CLIOPR825");
    public static final BPanelbusDeviceModel IO16UIS = new BPanelbusDeviceModel(0x41, "IO16UIS");
    public static final BPanelbusDeviceModel IO16UIOS = new BPanelbusDeviceModel(0x42, "IO16UIOS");
    public static final BPanelbusDeviceModel IOD16UIOS = new BPanelbusDeviceModel(0x43, "IOD16UIOS");
    public static final BPanelbusDeviceModel IO16DIS = new BPanelbusDeviceModel(0x44, "IO16DIS");
    public static final BPanelbusDeviceModel IO8DORS = new BPanelbusDeviceModel(0x45, "IO8DORS");
    public static final BPanelbusDeviceModel IOD8DORS = new BPanelbusDeviceModel(0x46, "IOD8DORS");
    public static final BPanelbusDeviceModel genSnapon = new BPanelbusDeviceModel(0xFE, "Snapon IO");

    public static final BPanelbusDeviceModel DEFAULT = unknown;

    public static BPanelbusDeviceModel make(int ordinal) {
        // Only the low byte is used, so a signed byte read from a frame maps correctly: -2 gives
        // 0xFE, which is genSnapon.
        return (BPanelbusDeviceModel) DEFAULT.getRange().get(ordinal & 0xFF);
    }

    /** The name printed on the module, e.g. "CLIOP830/831". */
    public String getDisplayModel(Context cx) {
        // The context is ignored; the name is the same in every locale.
        return displayModel;
    }

    /** Snap-on modules share one firmware and answer the generic snap-on type. */
    public boolean isSnaponIOModel() {
        // Only 0x41..0x46 and genSnapon count; every legacy model, unknown included, does not.
        return getOrdinal() >= 0x41 && getOrdinal() <= 0x46 || this == genSnapon;
    }

    /** The number of points (terminals) of the module. */
    public int getPointCount() {
        // IO8DORS and IOD8DORS have 8 points, other snap-ons 16, and all legacy models 8.
        return this == IO8DORS || this == IOD8DORS ? 8 : isSnaponIOModel() ? 16 : 8;
    }

    private BPanelbusDeviceModel(int ordinal, String displayModel) {
        super(ordinal);
        this.displayModel = displayModel;
    }

    private final String displayModel;

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusDeviceModel.class);
}
