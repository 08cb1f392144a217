/*
 * Base controller for BHonHMITable that refuses every drag and hands drops back to BTable's own
 * drop through dropInSuper; FalsTableController overrides both methods.
 */
package com.honeywell.honplantcontroller.hmi.ui.view;

import javax.baja.ui.CommandArtifact;
import javax.baja.ui.table.TableController;
import javax.baja.ui.transfer.TransferContext;

public class HonPlantControllerTableController extends TableController
{
	// rejects every drag by default
	public int dragOver(TransferContext cx) 
	{
		return 0;
	}
	
	public CommandArtifact drop(TransferContext cx) throws Exception 
	{
		return ((BHonHMITable)this.getTable()).dropInSuper(cx);
	}
}
