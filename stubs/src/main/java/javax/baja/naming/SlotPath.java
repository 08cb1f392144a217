/* Stand-in for the host framework: only what the project calls. */
package javax.baja.naming;

/** A "slot:/a/b" path; names escape every character but letters, digits and '_' as $xx. */
public class SlotPath
{
  public SlotPath(String s) { this.body = s.startsWith("slot:") ? s.substring(5) : s; }

  public String getBody() { return body; }

  public String[] getNames()
  {
    String b = body.startsWith("/") ? body.substring(1) : body;
    return b.isEmpty() ? new String[0] : b.split("/");
  }

  public String toString() { return "slot:" + body; }

  public String toDisplayString() { return unescape(toString()); }

  public static String escape(String s)
  {
    if (s == null) return null;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (Character.isLetterOrDigit(c) && c < 128 && !(i == 0 && Character.isDigit(c)) || c == '_') sb.append(c);
      else if (c < 256) sb.append('$').append(String.format("%02x", (int)c));
      else sb.append("$u").append(String.format("%04x", (int)c));
    }
    return sb.toString();
  }

  public static String unescape(String s)
  {
    if (s == null || s.indexOf('$') < 0) return s;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '$' && i + 1 < s.length() && s.charAt(i + 1) == 'u' && i + 5 < s.length())
      {
        sb.append((char)Integer.parseInt(s.substring(i + 2, i + 6), 16));
        i += 5;
      }
      else if (c == '$' && i + 2 < s.length())
      {
        sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
        i += 2;
      }
      else sb.append(c);
    }
    return sb.toString();
  }

  public static boolean isValidName(String s)
  {
    if (s == null || s.isEmpty()) return false;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // This stub accepts any Unicode letter or digit anywhere, a leading digit included, even
      // though escape encodes leading digits and non-ASCII characters; the framework is stricter
      // about which names are valid.
      if (!(Character.isLetterOrDigit(c) || c == '_' || c == '$')) return false;
    }
    return true;
  }

  public static void verifyValidName(String s)
  {
    if (!isValidName(s)) throw new javax.baja.sys.IllegalNameException(s);
  }

  private final String body;
}
