/*
 * Forwards every check to one of two managers: the set manager while a passcode is held, otherwise
 * the manager that was installed when set was called. set may only be called again after a reset
 * with the same passcode object.
 */
package valvatia.sandbox;

import java.security.Permission;

public class SwitchableSecurityManager extends SecurityManager {
  private Object secretPasscode = null;
  private SecurityManager set;
  private SecurityManager reset;
  
  public SwitchableSecurityManager() { }
  
  public SwitchableSecurityManager(SecurityManager set, Object passcode) {
    set(set, passcode);
  }
  
  public void set(SecurityManager set, Object passcode) {
    if (secretPasscode != null)
      throw new SecurityException("Security manager must be reset before being set again");
    this.reset = System.getSecurityManager();
    this.set = set;
    this.secretPasscode = passcode;
  }
  
  public boolean reset(Object passcode) {
    return reset(reset, passcode);
  }
  
  public boolean reset(SecurityManager next, Object passcode) {
    // The passcode is compared by identity, so only the exact object given to set unlocks it.
    if (passcode == secretPasscode) {
      // Clearing the passcode first sends the permission check made by setSecurityManager to the
      // previous manager rather than the set one.
      secretPasscode = null;
      System.setSecurityManager(next);
      return true;
    }
    return false;
  }
  
  public boolean isSet() {
    if (secretPasscode != null) return true;
    return false;
  }
  
  @Override
  public void checkPermission(Permission p) {
    if (secretPasscode != null) {
      if (set != null) set.checkPermission(p);
    } else {
      if (reset != null) reset.checkPermission(p);
    }
  }
  
  @Override
  public void checkPermission(Permission p, Object context) {
    if (secretPasscode != null) {
      if (set != null) set.checkPermission(p, context);
    } else {
      if (reset != null) reset.checkPermission(p, context);
    }
  }
}
