/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

/** What a command leaves behind (for undo); the project returns none. */
public interface CommandArtifact
{
}
