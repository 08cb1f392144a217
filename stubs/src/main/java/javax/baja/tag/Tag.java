/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tag;

import java.util.Objects;
import javax.baja.data.BIDataValue;

/** A tag: an id and its value (a marker or a simple value). */
public final class Tag
{
  public Tag(Id id, BIDataValue value) { this.id = id; this.value = value; }

  public Id getId() { return id; }
  public BIDataValue getValue() { return value; }

  public boolean equals(Object o) { return o instanceof Tag && ((Tag)o).id.equals(id) && Objects.equals(((Tag)o).value, value); }
  public int hashCode() { return id.hashCode(); }
  public String toString() { return id + "=" + value; }

  private final Id id;
  private final BIDataValue value;
}
