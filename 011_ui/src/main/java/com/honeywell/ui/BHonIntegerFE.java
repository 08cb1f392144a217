/*
 * Integer field editor used for the alarm limit fields. Its doSaveValue override only delegates to
 * BIntegerFE, but declaring it in this package lets BHonAlarmLimitsConfigFE call the protected
 * method directly.
 */
package com.honeywell.ui;

import com.tridium.workbench.fieldeditors.BIntegerFE;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BHonIntegerFE extends BIntegerFE {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
   public Type getType() {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BHonIntegerFE.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
   @Override
   protected BObject doSaveValue(BObject baseValue, Context cx) throws Exception {
      return super.doSaveValue(baseValue, cx);
   }
}
