/*
 * Describes one sandbox rule: a target that is a class name, a class and method name, or a thread,
 * plus whether matching code is allowed or restricted.
 */
package valvatia.sandbox;

public class Restriction {
  private String clazz = null;
  private String method = null;
  private Thread thread = null;
  private boolean allow;
  
  public Restriction(String clazz, boolean allow) {
    this.clazz = clazz;
    this.allow = allow;
  }
  
  public Restriction(String clazz, String method, boolean allow) {
    this.clazz = clazz;
    this.method = method;
    this.allow = allow;
  }
  
  public Restriction(Thread thread, boolean allow) {
    this.thread = thread;
    this.allow = allow;
  }
  
  // library private access, only for valvatia to use
  boolean isClassValue() {
    // A class rule only counts when no method is set, so a class-and-method rule never matches on
    // class name alone.
    if (clazz != null && method == null) return true;
    return false;
  }
  
  boolean isMethodValue() {
    if (method != null) return true;
    return false;
  }
  
  boolean isThreadValue() {
    if (thread != null) return true;
    return false;
  }
  
  boolean isAllowing() {
    return allow;
  }
  
  String getClassValue() {
    return clazz;
  }
  
  String getMethodValue() {
    return method;
  }
  
  Thread getThreadValue() {
    return thread;
  }
}
