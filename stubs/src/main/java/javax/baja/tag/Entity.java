/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tag;

/** Something that tags and relations are given for; components are entities. */
public interface Entity
{
}
