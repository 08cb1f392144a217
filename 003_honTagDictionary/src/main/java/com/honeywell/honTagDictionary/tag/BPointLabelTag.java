/*
 * Builds a string tag whose value is a component's display name. For control points, the name is
 * prefixed with the display name of the nearest enclosing device, joined by the configurable
 * separator property. getTag walks the parent chain upward until it finds a device or runs out of
 * parents.
 */
package com.honeywell.honTagDictionary.tag;

import javax.baja.control.BControlPoint;
import javax.baja.data.BIDataValue;
import javax.baja.driver.BDevice;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Tag;
import javax.baja.tagdictionary.BTagInfo;

@NiagaraType
@NiagaraProperty(
 name = "separator",
 type = "String",
 defaultValue = "_"
)
public class BPointLabelTag
extends BTagInfo {
    /**
     * Empty flags and a default of "_" match the annotation above.
     */
    public static final Property separator = newProperty(0, "_", (BFacets)null);
    public static final Type TYPE;

    public String getSeparator() {
        return this.getString(separator);
    }

    public void setSeparator(String string) {
        this.setString(separator, string, (Context)null);
    }

    public Type getType() {
        return TYPE;
    }

    public BIDataValue getDefaultValue() {
        return BString.DEFAULT;
    }

    public Tag getTag(Entity entity) {
        // Non-point entities are tagged with just this name; the cast requires every entity passed
        // in to be a component.
        Object baseName = ((BComponent)entity).getDisplayName(null);
        if (entity instanceof BControlPoint) {
            BComplex parent = ((BControlPoint)entity).getParent();
            // Prefix the point name with the display name of the nearest enclosing device
            while (parent != null) {
                if (parent instanceof BDevice) {
                    String the_parent = parent.getDisplayName(null);
                    // For example, device "AHU1", point "Temp" and separator "_" give "AHU1_Temp".
                    baseName = new StringBuilder().append(the_parent).append(getSeparator()).append((String)baseName).toString();
                    // Stopping here keeps only the innermost device; a point with no device
                    // ancestor keeps its own name.
                    break;
                }
                parent = parent.getParent();
            }
        }
        return new Tag(this.getTagId(), (BIDataValue)BString.make((String)baseName));
    }

    static {
        TYPE = Sys.loadType(BPointLabelTag.class);
    }
}
