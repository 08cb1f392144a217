/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tag;

/** A tag or relation id: "dictionary:name" (the dictionary part may be empty). */
public final class Id
{
  /** Parses "ns:name" or "name"; throws IllegalArgumentException for anything else. */
  public static Id newId(String qname)
  {
    int colon = qname.indexOf(':');
    return colon < 0 ? newId("", qname) : newId(qname.substring(0, colon), qname.substring(colon + 1));
  }

  public static Id newId(String dictionary, String name)
  {
    if (name == null || name.trim().isEmpty() || name.indexOf(':') >= 0 || dictionary.indexOf(':') >= 0)
      throw new IllegalArgumentException("bad id: " + dictionary + ":" + name);
    return new Id(dictionary, name);
  }

  private Id(String dictionary, String name) { this.dictionary = dictionary; this.name = name; }

  public String getDictionary() { return dictionary; }
  public String getName() { return name; }
  public String getQName() { return dictionary.isEmpty() ? name : dictionary + ":" + name; }

  public boolean equals(Object o) { return o instanceof Id && ((Id)o).getQName().equals(getQName()); }
  public int hashCode() { return getQName().hashCode(); }
  public String toString() { return getQName(); }

  private final String dictionary;
  private final String name;
}
