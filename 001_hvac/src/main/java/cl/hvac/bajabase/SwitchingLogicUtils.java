package cl.hvac.bajabase;

import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;

/**
 * Shared values of the switching logic block: the context under which the block itself edits its
 * truth table (the vector refuses any other) and the lexicon module of its messages.
 */
public final class SwitchingLogicUtils
{
  /**
   * One shared instance: the block's own edits to its truth table must carry exactly this context.
   */
  public static final Context swlHandlingSlot = new BasicContext();

  public static final String LEXICON_MODULE = "clHVAC";

  private SwitchingLogicUtils()
  {
  }
}
