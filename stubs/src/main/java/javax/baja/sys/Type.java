/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

/** Runtime type of a framework class: "module:Name", the class name less its leading B. */
public final class Type
{
  /** Package prefix to module name; the one place this mapping is kept. */
  static final Map<String, String> MODULES = new LinkedHashMap<>();
  static
  {
    MODULES.put("cl.hvac", "clHVAC");
    MODULES.put("com.honeywell.honplantcontroller.hmi", "honPlantControllerHMI");
    MODULES.put("com.honeywell.iobase", "honIOBase");
    MODULES.put("com.honeywell.smartedgedevices", "honIOBase");
    MODULES.put("com.honeywell.ui", "honIOBase");
    MODULES.put("com.honeywell.panelbus", "clPanelBus");
    MODULES.put("com.honeywell.platPanelbus", "clPanelBus");
    MODULES.put("com.honeywell.honTagDictionary", "honTagDictionary");
    MODULES.put("com.honeywell.honbacnethelper", "honBacnetHelper");
    MODULES.put("com.honeywell.onboardio", "onboardIO");
    MODULES.put("com.honeywell.iocreation", "honIOCreation");
    MODULES.put("com.honeywell.npsdkJniled", "npsdkJniled");
    MODULES.put("javax.baja.sys", "baja");
    MODULES.put("javax.baja.status", "baja");
    MODULES.put("javax.baja.util", "baja");
    MODULES.put("javax.baja.naming", "baja");
    MODULES.put("javax.baja.collection", "baja");
    MODULES.put("javax.baja.control", "control");
    MODULES.put("javax.baja.units", "baja");
    MODULES.put("javax.baja.schedule", "schedule");
    MODULES.put("javax.baja.driver", "driver");
  }

  /**
   * In this stub a type's module is derived from its Java package through the MODULES table, with
   * the longest matching prefix winning; in the framework, types and their modules come from the
   * type lists that each module declares.
   */
  static String moduleOf(Class<?> c)
  {
    String pkg = c.getName().substring(0, Math.max(0, c.getName().lastIndexOf('.')));
    String best = null;
    int len = -1;
    for (Map.Entry<String, String> e : MODULES.entrySet())
      if ((pkg.equals(e.getKey()) || pkg.startsWith(e.getKey() + ".")) && e.getKey().length() > len)
      {
        best = e.getValue();
        len = e.getKey().length();
      }
    if (best != null) return best;
    String[] parts = pkg.split("\\.");
    if (pkg.startsWith("javax.baja.") || pkg.startsWith("com.tridium.")) return parts[2];
    return parts[parts.length - 1];
  }

  static Type of(Class<?> c)
  {
    Type t = BY_CLASS.get(c);
    if (t == null)
    {
      t = new Type(c);
      Type old = BY_CLASS.putIfAbsent(c, t);
      if (old != null) return old;
      BY_SPEC.putIfAbsent(t.toString(), t);
    }
    return t;
  }

  /**
   * In this stub a spec missing from the cache is resolved by scanning the class path for a class
   * named "B" plus the type name, and an unknown spec gives null; the framework instead looks the
   * spec up among the types its modules declare.
   */
  static Type forSpec(String spec)
  {
    Type t = BY_SPEC.get(spec);
    if (t != null) return t;
    int colon = spec.indexOf(':');
    if (colon < 0) return null;
    String module = spec.substring(0, colon), name = spec.substring(colon + 1);
    for (Map.Entry<String, String> e : MODULES.entrySet())
    {
      if (!e.getValue().equals(module)) continue;
      try
      {
        String c = findClass(e.getKey(), name);
        if (c != null) return of(Class.forName(c));
      }
      catch (Exception ex) { }
    }
    return null;
  }

  /** The name of the class "B" + name in the package or a sub-package of it, on the class path (folders and jars). */
  private static String findClass(String pkg, String name) throws Exception
  {
    String dir = pkg.replace('.', '/') + "/";
    List<String> files = new ArrayList<>();
    for (URL url : Collections.list(Type.class.getClassLoader().getResources(dir)))
      if (url.getProtocol().equals("jar"))
        for (JarEntry f : Collections.list(((JarURLConnection)url.openConnection()).getJarFile().entries())) files.add(f.getName());
      else
      {
        Path root = Paths.get(url.toURI());
        try (Stream<Path> s = Files.walk(root)) { s.forEach(f -> files.add(dir + root.relativize(f).toString().replace(File.separatorChar, '/'))); }
      }
    for (String f : files)
      if (f.startsWith(dir) && f.endsWith("/B" + name + ".class")) return f.substring(0, f.length() - 6).replace('/', '.');
    return null;
  }

  private Type(Class<?> c)
  {
    this.cls = c;
    this.module = moduleOf(c);
    String n = c.getSimpleName();
    this.name = n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)) ? n.substring(1) : n;
  }

  public String getTypeName() { return name; }
  public BModule getModule() { return BModule.make(module); }
  public String getModuleName() { return module; }
  public String getTypeSpec() { return toString(); }
  public Class<?> getTypeClass() { return cls; }

  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }

  public Type getSuperType()
  {
    Class<?> s = cls.getSuperclass();
    return s == null ? null : of(s);
  }

  public boolean isAbstract() { return Modifier.isAbstract(cls.getModifiers()); }
  public boolean isInterface() { return cls.isInterface(); }
  public boolean isComplex() { return BComplex.class.isAssignableFrom(cls); }
  public boolean isComponent() { return BComponent.class.isAssignableFrom(cls); }
  public boolean isSimple() { return BSimple.class.isAssignableFrom(cls); }

  /** A new instance, or for a simple type its DEFAULT. */
  public BObject getInstance()
  {
    try
    {
      if (isSimple())
      {
        Field f = cls.getField("DEFAULT");
        return (BObject)f.get(null);
      }
      java.lang.reflect.Constructor<?> k = cls.getDeclaredConstructor();
      k.setAccessible(true);
      return (BObject)k.newInstance();
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException("Cannot instantiate " + this, e);
    }
  }

  public String toString() { return module + ":" + name; }

  /** The frozen slots of a class, superclass slots first; names come from the static fields. */
  static List<Slot> slotsOf(Class<?> c)
  {
    List<Slot> s = SLOTS.get(c);
    if (s != null) return s;
    List<Slot> list = new ArrayList<>();
    boolean complete = true;
    if (c.getSuperclass() != null && BComplex.class.isAssignableFrom(c.getSuperclass()))
      list.addAll(slotsOf(c.getSuperclass()));
    for (Field f : c.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
      try
      {
        f.setAccessible(true);
        Slot slot = (Slot)f.get(null);
        if (slot == null) { complete = false; continue; }
        if (slot.name == null) slot.name = f.getName();
        if (!list.contains(slot)) list.add(slot);
      }
      catch (IllegalAccessException e) { complete = false; }
    }
    list = Collections.unmodifiableList(list);
    if (complete) SLOTS.put(c, list);
    return list;
  }

  private final Class<?> cls;
  private final String module;
  private final String name;

  private static final Map<Class<?>, Type> BY_CLASS = new ConcurrentHashMap<>();
  private static final Map<String, Type> BY_SPEC = new ConcurrentHashMap<>();
  private static final Map<Class<?>, List<Slot>> SLOTS = new ConcurrentHashMap<>();
}
