/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;
import javax.baja.bacnet.io.PropertyValue;

/** An object that answers Property_List (371), an array of property identifiers. */
public interface BacnetPropertyListProvider
{
  int[] getPropertyList();

  /** Index -1: the whole array; 0: its length; 1..n: one entry; else invalid array index. */
  default PropertyValue readPropertyList(int ndx)
  {
    int[] list = getPropertyList();
    if (ndx == 0) return new NReadPropertyResult(371, ndx, AsnUtil.toAsnUnsigned(list.length));
    if (ndx > 0)
      return ndx <= list.length ? new NReadPropertyResult(371, ndx, AsnUtil.toAsnEnumerated(list[ndx - 1]))
        : new NReadPropertyResult(371, ndx, new NErrorType(2, 42));
    AsnOutputStream out = new AsnOutputStream();
    for (int p : list) out.writeEnumerated(p);
    return new NReadPropertyResult(371, ndx, out.toByteArray());
  }
}
