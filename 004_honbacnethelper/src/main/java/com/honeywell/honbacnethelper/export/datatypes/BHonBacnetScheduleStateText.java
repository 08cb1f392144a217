/*
 * Models one state-text entry of a schedule as a struct with a read-only integer index (default 1)
 * and a read-only string (default "unknown"), and encodes it for BACnet. The two-argument
 * constructor fills both properties through their setters. writeAsn goes through
 * encodeScheduleStateText, which wraps the index and the text in context tag 0. Decoding is
 * refused, so the type only ever flows outward.
 */
package com.honeywell.honbacnethelper.export.datatypes;

import javax.baja.bacnet.datatypes.BIBacnetDataType;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.bacnet.io.AsnOutput;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
        // Both slots carry Flags.READONLY, so user edits are blocked, but the setters below still
        // change the values from code.
        @NiagaraProperty(
                name = "index",
                type = "BInteger",
                defaultValue = "BInteger.make(1)",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "stateText",
                type = "BString",
                defaultValue = "BString.make(\"unknown\")",
                flags = Flags.READONLY
        )
})
@SuppressWarnings("unused")
public final class BHonBacnetScheduleStateText extends BStruct implements BIBacnetDataType {

    //region Properties

    /**
     * Slot for the {@code index} property.
     *
     * @see #getIndex
     * @see #setIndex
     */
    @SuppressWarnings({"unused", "PointlessBooleanExpression"})
    public static final Property index = newProperty(Flags.READONLY, BInteger.make(1).getInt(), null);

    /**
     * Get the {@code index} property.
     *
     * @see #index
     */
    public int getIndex() {
        return getInt(index);
    }

    /**
     * Set the {@code index} property.
     *
     * @see #index
     */
    public void setIndex(int v) {
        setInt(index, v, null);
    }

    /**
     * Slot for the {@code stateText} property.
     */
    @SuppressWarnings({"unused", "PointlessBooleanExpression"})
    public static final Property stateText = newProperty(Flags.READONLY, BString.make("unknown"), null);

    /**
     * Get the {@code stateText} property.
     */
    public String getStateText() {
        return getString(stateText);
    }

    /**
     * Set the {@code stateText} property.
     */
    public void setStateText(String v) {
        setString(stateText, v, null);
    }

    //endregion Properties

    //region Type

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BHonBacnetScheduleStateText.class);
    //endregion Type

    public BHonBacnetScheduleStateText() {}

    // Sets both properties through the setters, which pass a null context, so the usual change
    // handling applies.
    public BHonBacnetScheduleStateText(int index, String stateText) {
        setIndex(index);
        setStateText(stateText);
    }

    @Override
    public void writeAsn(AsnOutput asnOutput) {
        // Delegates fully to encodeScheduleStateText, so both paths produce the same bytes.
        encodeScheduleStateText(asnOutput);
    }

    @Override
    public void readAsn(AsnInput asnInput) throws AsnException {
        // Always throws, whatever the input; an instance can be written to ASN but never read from
        // it.
        throw new AsnException("Access denied");
    }

    //region Encode

    @SuppressWarnings("WeakerAccess")
    public void encodeScheduleStateText(AsnOutput out) {
        // For index 2 and text "occupied" the output is opening tag 0, unsigned 2, character
        // string "occupied", closing tag 0. The order must stay index before text, and the tags
        // must pair.
        out.writeOpeningTag(0);
        out.writeUnsignedInteger(getIndex());
        out.writeCharacterString(getStateText());
        out.writeClosingTag(0);
    }
    //endregion
}
