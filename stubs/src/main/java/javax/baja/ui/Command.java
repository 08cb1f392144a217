/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.gx.BImage;

/** A user command. invoke() runs doInvoke while enabled; a failure is shown in a dialog. */
public class Command
{
  public Command(BWidget owner, String label) { this(owner, label, null, null, null); }

  public Command(BWidget owner, String label, BImage icon, Accelerator accelerator, String description)
  {
    this.owner = owner;
    this.label = label;
    this.icon = icon;
    this.accelerator = accelerator;
    this.description = description;
  }

  public BWidget getOwner() { return owner; }
  public String getLabel() { return label; }
  public BImage getIcon() { return icon; }
  public Accelerator getAccelerator() { return accelerator; }
  public String getDescription() { return description; }
  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public CommandArtifact invoke()
  {
    if (!enabled) return null;
    try
    {
      return doInvoke(new CommandEvent(this));
    }
    catch (Exception e)
    {
      BDialog.message(owner, label + ": " + e);
      return null;
    }
  }

  public CommandArtifact doInvoke(CommandEvent event) throws Exception { return null; }

  private final BWidget owner;
  private final String label;
  private final BImage icon;
  private final Accelerator accelerator;
  private final String description;
  private boolean enabled = true;
}
