/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.services.confirmed.ReadRangeAck;
import com.tridium.bacnet.services.error.NChangeListError;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.ChangeListError;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyReference;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.io.RangeData;
import javax.baja.bacnet.io.RangeReference;
import javax.baja.bacnet.io.RejectException;
import javax.baja.naming.BOrd;
import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An object the local device serves over BACnet. */
public interface BIBacnetExportObject extends BInterface
{
  /** Asks for names usable as slot names. */
  Context nameContext = new BasicContext();

  BObject getObject();
  BOrd getObjectOrd();
  void setObjectOrd(BOrd ord, Context cx);

  BBacnetObjectIdentifier getObjectId();
  void setObjectId(BBacnetObjectIdentifier id);
  String getObjectName();
  void setObjectName(String name);

  /** In fault for good (e.g. a duplicate id): not served. */
  default boolean isFatalFault() { return false; }

  PropertyValue readProperty(PropertyReference ref) throws RejectException;

  default PropertyValue[] readPropertyMultiple(PropertyReference[] refs) throws RejectException
  {
    PropertyValue[] r = new PropertyValue[refs.length];
    for (int i = 0; i < refs.length; i++) r[i] = readProperty(refs[i]);
    return r;
  }

  /** Services, property is not a list: objects without list properties. */
  default RangeData readRange(RangeReference ref) throws RejectException { return new ReadRangeAck(5, 22); }

  ErrorType writeProperty(PropertyValue value) throws BacnetException;

  /** Property, write access denied: objects without writable lists. */
  default ChangeListError addListElements(PropertyValue value) throws BacnetException { return new NChangeListError(8, new NErrorType(2, 40), 0); }

  default ChangeListError removeListElements(PropertyValue value) throws BacnetException { return new NChangeListError(9, new NErrorType(2, 40), 0); }

  Type TYPE = Sys.loadType(BIBacnetExportObject.class);
}
