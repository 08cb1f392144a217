/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

/** What a manager keeps of an ord it leaves: whether the learn pane was shown. */
public class MgrState
{
  protected void saveForOrd(BAbstractManager manager) { learnMode = manager.getController().isLearnMode(); }

  protected void restoreForOrd(BAbstractManager manager) { manager.getController().setLearnMode(learnMode); }

  private boolean learnMode;
}
