/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.CommandEvent;
import javax.baja.ui.event.BMouseEvent;

/**
 * The commands of a manager. Add makes a component of the first type learn offers for each
 * discovered object, lets learn fill the row and commits it (the dialog is not shown); match
 * applies the selected discovered object to the selected database component when learn allows it.
 */
public class MgrController
{
  /** A command of a manager. */
  public interface IMgrCommand
  {
    CommandArtifact invoke();
  }

  public MgrController(BAbstractManager manager)
  {
    this.manager = manager;
    learnMode = new MgrCommand("Learn Mode", () -> { setLearnMode(!learnMode_); return null; });
    discover = new MgrCommand("Discover", () -> doDiscover(null));
    add = new MgrCommand("Add", () -> doAdd(null));
    quickAdd = new MgrCommand("Quick Add", () -> doAdd(null));
    match = new MgrCommand("Match", () -> doMatch(null));
    newFolder = new MgrCommand("New Folder", () -> doNewFolder(null));
    allDescendants = new MgrCommand("All Descendants", () -> { allDescendants_ = !allDescendants_; return null; });
    edit = new MgrCommand("Edit", () -> null);
  }

  public BAbstractManager getManager() { return manager; }

  protected IMgrCommand[] makeCommands() { return new IMgrCommand[0]; }

  public IMgrCommand[] getCommands() { if (commands == null) commands = makeCommands(); return commands; }

  public IMgrCommand[] getDropDownCommands(IMgrCommand command) { return null; }

  public boolean isLearnMode() { return learnMode_; }
  public void setLearnMode(boolean on) { learnMode_ = on; }

  public boolean isAllDescendants() { return allDescendants_; }

  public CommandArtifact doDiscover(Context cx) throws Exception
  {
    setLearnMode(true);
    return null;
  }

  public int[] getLearnSelectedRows()
  {
    BLearnTable t = getLearnTable();
    return t == null ? new int[0] : t.getSelection().getRows();
  }

  public BLearnTable getLearnTable()
  {
    MgrLearn learn = manager.getLearn();
    return learn == null ? null : learn.getTable();
  }

  public CommandArtifact doAdd(Context cx) throws Exception
  {
    BLearnTable t = getLearnTable();
    if (t == null) return null;
    int[] rows = getLearnSelectedRows();
    Object[] discovered = new Object[rows.length];
    for (int i = 0; i < rows.length; i++) discovered[i] = t.getObjectAt(rows[i]);
    return doAdd(discovered, cx);
  }

  public CommandArtifact doAdd(Object[] discovered, Context cx) throws Exception
  {
    MgrLearn learn = manager.getLearn();
    MgrEdit edit = new MgrEdit(manager);
    for (Object d : discovered)
    {
      MgrTypeInfo[] types = learn.toTypes(d);
      if (types.length == 0) continue;
      MgrEditRow row = edit.addRow(manager.getModel().newInstance(types[0]), types[0]);
      learn.toRow(d, row);
    }
    return edit.getRows().length == 0 ? null : edit.commit(cx);
  }

  public CommandArtifact doMatch(Context cx) throws Exception
  {
    BLearnTable t = getLearnTable();
    BComponent[] db = manager.getModel().getTable().getSelectedComponents();
    int[] rows = getLearnSelectedRows();
    if (t == null || rows.length != 1 || db.length != 1) return null;
    Object d = t.getObjectAt(rows[0]);
    if (!manager.getLearn().isMatchable(d, db[0])) return null;
    MgrEdit edit = new MgrEdit(manager);
    manager.getLearn().toRow(d, edit.addRow(db[0], manager.getModel().toType(db[0])));
    return edit.commit(cx);
  }

  /** Makes a folder of the model's folder type in the manager's value. */
  public CommandArtifact doNewFolder(Context cx) throws Exception
  {
    BComponent folder = manager.getModel().newFolder();
    if (folder != null) ((BComponent)manager.getCurrentValue()).add("Folder?", folder, 0, cx);
    return null;
  }

  public void cellDoubleClicked(BLearnTable table, BMouseEvent event, int row, int col) { }

  /** A command running one of the controller's do methods. */
  public class MgrCommand extends Command implements IMgrCommand
  {
    MgrCommand(String label, Run run)
    {
      super(manager, label);
      this.run = run;
    }
    public CommandArtifact doInvoke(CommandEvent event) throws Exception { return run.run(); }
    private final Run run;
  }

  interface Run { CommandArtifact run() throws Exception; }

  public final MgrCommand learnMode, discover, add, quickAdd, match, newFolder, allDescendants;
  /** The edit dialog is not shown: nothing is changed. */
  public final MgrCommand edit;

  private final BAbstractManager manager;
  private IMgrCommand[] commands;
  private boolean learnMode_;
  private boolean allDescendants_;
}
