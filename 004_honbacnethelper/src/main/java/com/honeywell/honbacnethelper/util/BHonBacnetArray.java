/*
 * BACnet array whose elements are slots named "element1" to "elementN", with a deleteEntry action
 * that removes one slot. The action also shifts the slots after it down to close the gap and
 * shrinks the size by one. removeAllElements removes every element slot. Both operations then
 * notify the parent component that this property changed. Arrays with a fixed size ignore
 * deleteEntry.
 */
package com.honeywell.honbacnethelper.util;

import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraAction(
  name = "deleteEntry",
  parameterType = "BInteger",
  defaultValue = "BInteger.make(\"1\")"
)
public class BHonBacnetArray extends BBacnetArray
{
//region Action "deleteEntry"
/**
 * method deleteEntry
 */
public static final Action deleteEntry = newAction(0, BInteger.make("1"), null);
/**
 * Invoke method deleteEntry
 *
 * @see BHonBacnetArray#deleteEntry
 */
public void deleteEntry(BInteger parameter) { invoke(deleteEntry, parameter, null); }
//endregion "deleteEntry"
//region Override
    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BHonBacnetArray.class);
    //endregion Type

public BHonBacnetArray(Type type)
{
  super(type);
}

public BHonBacnetArray()
{}

public void doDeleteEntry(BInteger index)
{
  // A fixed-size array is left unchanged, with no error and no change event.
  if (getFixedSize()) return;
  
  // The argument is zero-based: an index of 1 removes the slot "element2".
  remove(elementName(index.getInt()));         // Delete it
  reIndexArray();                              // Compact remaining elements
  // The size drops only after reIndexArray runs, so the compaction still scans the old length.
  setSize(getSize()-1);                        // Make it known

  // The parent is notified so that it sees the changed slots and size.
  getParent().asComponent().changed(getPropertyInParent(), null);  
}

@Override
public void removeAllElements(){
  int siz = getSize();
  for (int ndx = 0; ndx<siz; ndx++)
    remove(elementName(ndx));
    
  setSize(0);
  getParent().asComponent().changed(getPropertyInParent(), null);
}

/**
 * Maps a zero-based index to a 1-based slot name: 0 gives "element1".
 */
protected String elementName(int ndx) { return "element" + (ndx+1);}


protected void reIndexArray()
{
  if (getFixedSize()) return;
  
  BValue elem ;
  int siz = getSize();
  for (int ndx = 1; ndx<siz; ndx++)
  {  
    elem = getElement(ndx);
    if (elem == null)
    {     
      // Find the next present element after the gap
      int i;
      // Example: with size 3 and "element2" just removed, the outer loop reaches the gap at ndx 2.
      // This loop stops at i = 3 with the element from "element3". Then "element3" is removed and
      // re-added as "element2".
      for (i = ndx; elem == null && i<siz; i++, elem = getElement(i))
        {}
        
      remove(elementName(i-1));
      add(elementName(ndx-1), elem);
    }
  }
}
//endregion Override

}
