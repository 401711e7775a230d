/*
 * Decides each permission check by walking the current thread's stack. A frame whose class, or
 * class and method, a restriction names, or a thread a restriction names, hands the check to the
 * unrestricted delegate if that restriction allows and to the restricted one otherwise. A check
 * that matches nothing passes.
 */
package valvatia.sandbox;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

public class CheckingSecurityManager extends SecurityManager {
  private ArrayList<Restriction> restrictions = new ArrayList<Restriction>();
  private SecurityManager restricted; // Security manager to use for restricted code (null skips the check)
  private SecurityManager unrestricted; // Security manager to use for allowed code (null skips the check)
  
  public CheckingSecurityManager() {
    this(new Restriction[0]);
  }
  
  /**
   * Defaults to a plain SecurityManager for restricted code and no delegate for allowed code.
   */
  public CheckingSecurityManager(Restriction... restrictions) {
    this(new SecurityManager(), restrictions);
  }
  
  public CheckingSecurityManager(SecurityManager restricted, Restriction... restrictions) {
    this(restricted, null, restrictions);
  }
  
  public CheckingSecurityManager(SecurityManager restricted, SecurityManager unrestricted, Restriction... restrictions) {
    this.restricted = restricted;
    this.unrestricted = unrestricted;
    addRestrictions(restrictions);
  }
  
  public void addRestriction(Restriction r) {
    synchronized (restrictions) { restrictions.add(r); }
  }
  
  public void addRestrictions(Restriction... r) {
    synchronized (restrictions) { restrictions.addAll(Arrays.asList(r)); }
  }
  
  public void removeRestriction(Restriction r) {
    synchronized (restrictions) { restrictions.remove(r); }
  }
  
  public void removeRestrictions(Restriction... r) {
    synchronized (restrictions) { restrictions.removeAll(Arrays.asList(r)); }
  }
  
  @Override
  public void checkPermission(Permission p) {
    Restriction[] snapshot;
    // Copying under the lock lets the loops below call delegates without holding it and without
    // the list changing mid-iteration.
    synchronized (restrictions) { snapshot = restrictions.toArray(new Restriction[0]); }
    // Each frame is tested against each restriction, so a thread rule delegates once per frame
    // whenever the current thread is its thread.
    for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
      for (Restriction r : snapshot) {
        if (r.isMethodValue() && e.getMethodName().equals(r.getMethodValue()) && e.getClassName().equals(r.getClassValue()))
          delegate(r, p);
        else if (r.isClassValue() && e.getClassName().equals(r.getClassValue()))
          delegate(r, p);
        else if (r.isThreadValue() && Thread.currentThread() == r.getThreadValue())
          delegate(r, p);
      }
    }
  }
  
  /**
   * A delegate that throws SecurityException ends the whole check; a null delegate lets the
   * permission through.
   */
  private void delegate(Restriction r, Permission p) {
    if (r.isAllowing()) {
      if (unrestricted != null) unrestricted.checkPermission(p);
    } else {
      if (restricted != null) restricted.checkPermission(p);
    }
  }
}
