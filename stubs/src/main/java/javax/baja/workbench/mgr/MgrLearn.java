/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

/**
 * The discovery side of a manager: the roots of its learn table, the discovery job it watches
 * (jobComplete is called once when the job ends) and how a discovered object maps to components.
 */
public class MgrLearn
{
  public MgrLearn(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected MgrColumn[] makeColumns() { return new MgrColumn[0]; }

  public MgrColumn[] getColumns() { if (columns == null) columns = makeColumns(); return columns; }

  public BLearnTable getTable() { if (table == null) table = new BLearnTable(this); return table; }

  public BImage getIcon(Object discovery) { return null; }

  public MgrTypeInfo[] toTypes(Object discovery) { return new MgrTypeInfo[0]; }

  public void toRow(Object discovery, MgrEditRow row) throws Exception { }

  public boolean isExisting(Object discovery, BComponent component) { return false; }

  public boolean isMatchable(Object discovery, BComponent component) { return false; }

  /** The database row the discovered object already stands for, or null. */
  public BComponent getExisting(Object discovery)
  {
    for (BComponent c : manager.getModel().getRows())
      if (isExisting(discovery, c)) return c;
    return null;
  }

  public void updateRoots(Object[] roots)
  {
    getTable().getSelection().deselectAll();
    this.roots = roots.clone();
  }

  public Object[] getRoots() { return roots.clone(); }

  public BJob getJob() { return job; }

  /** Watches the job at the ord (a job submitted to the station's job service). */
  public void setJob(BOrd ord) { setJob(ord == null || ord.isNull() ? null : (BJob)ord.get()); }

  public void setJob(BJob job)
  {
    watcher.unsubscribeAll();
    synchronized (this) { this.job = job; done = false; }
    if (job == null) return;
    watcher.subscribe(job);
    if (job.getJobState().isComplete()) complete(job);
  }

  public void jobComplete(BJob job) { }

  private void complete(BJob j)
  {
    synchronized (this)
    {
      if (j != job || done) return;
      done = true;
    }
    jobComplete(j);
  }

  private final Subscriber watcher = new Subscriber()
  {
    public void event(BComponentEvent e)
    {
      BJob j = (BJob)e.getSourceComponent();
      if (e.getSlot() == BJob.jobState && j.getJobState().isComplete()) complete(j);
    }
  };

  private final BAbstractManager manager;
  private MgrColumn[] columns;
  private BLearnTable table;
  private Object[] roots = new Object[0];
  private BJob job;
  private boolean done;
}
