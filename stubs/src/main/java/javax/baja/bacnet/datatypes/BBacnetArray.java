/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.bacnet.io.AsnOutput;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * A BACnetARRAY: elements are the dynamic slots "element1".."elementN", indexed from 1. An array
 * made with a size has that fixed size.
 */
public class BBacnetArray extends BComponent implements BIBacnetDataType
{
  public static final Property elementType = newProperty(Flags.READONLY, BTypeSpec.NULL, null);
  public static final Property size = newProperty(Flags.READONLY, 0, null);
  public static final Property fixedSize = newProperty(Flags.READONLY, false, null);
  public static final Action addElement = newAction(0, null);

  public BBacnetArray() { }

  public BBacnetArray(Type elementType) { set(BBacnetArray.elementType, BTypeSpec.make(elementType)); }

  public BBacnetArray(Type elementType, int size)
  {
    this(elementType);
    setSize(size);
    setBoolean(fixedSize, true);
  }

  public Type getElementType() { return ((BTypeSpec)get(elementType)).getTypeInfo(); }
  public int getSize() { return getInt(size); }
  public void setSize(int v) { setInt(size, v); }
  public boolean getFixedSize() { return getBoolean(fixedSize); }

  public void addElement(BValue v) { invoke(addElement, v, null); }

  public void doAddElement(BValue v, Context cx)
  {
    if (getFixedSize()) throw new IllegalStateException("fixed size array");
    int n = getSize() + 1;
    add("element" + n, v, 0, cx);
    setSize(n);
  }

  /** The element at 1..size, or null. */
  public BValue getElement(int ndx) { return get("element" + ndx); }

  public void setElement(int ndx, BValue v)
  {
    if (ndx < 1 || (getFixedSize() && ndx > getSize())) throw new ArrayIndexOutOfBoundsException(ndx);
    Property p = getProperty("element" + ndx);
    if (p == null) add("element" + ndx, v);
    else set(p, v);
    if (ndx > getSize()) setSize(ndx);
  }

  public void removeAllElements()
  {
    for (int i = 1; i <= getSize(); i++)
      if (getProperty("element" + i) != null) remove("element" + i);
    setSize(0);
  }

  /** The elements one after the other; each must be a BACnet data type. */
  public void writeAsn(AsnOutput out)
  {
    for (int i = 1; i <= getSize(); i++) ((BIBacnetDataType)getElement(i)).writeAsn(out);
  }

  /** Elements of the element type up to the end of the data. */
  public void readAsn(AsnInput in) throws AsnException
  {
    removeAllElements();
    while (in.peekTag() != -1)
    {
      BIBacnetDataType e = (BIBacnetDataType)getElementType().getInstance();
      e.readAsn(in);
      addElement((BValue)e);
    }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetArray.class);
}
