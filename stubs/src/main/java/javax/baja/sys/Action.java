/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class Action extends Slot
{
  Action(int flags, BValue arg, Type returnType, BFacets facets, String declaringClass)
  {
    super(flags, facets, declaringClass);
    this.arg = arg;
    this.returnType = returnType;
  }

  public BValue getParameterDefault() { return arg; }
  public Type getParameterType() { return arg == null ? null : arg.getType(); }
  public Type getReturnType() { return returnType; }

  public boolean isAction() { return true; }

  final BValue arg;
  final Type returnType;
}
