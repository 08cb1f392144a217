/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.util;

import javax.baja.util.Lexicon;

public final class UiLexicon
{
  public static Lexicon bajaui() { return Lexicon.make("bajaui"); }

  private UiLexicon() {}
}
