/*
 * Subclasses put their code in run. The package runs it with a SwitchableSecurityManager installed
 * as the system manager and, unless reset is false, restores the previous manager afterwards even
 * if run throws. One static lock serializes these runs across all actions and threads.
 */
package valvatia.sandbox;

public abstract class UntrustedAction<T> {
  private SecurityManager securityManager;
  private boolean reset = true;
  private static final Object SECURITY_MANAGER_LOCK = new Object();
  
  public UntrustedAction() {
    this(new SecurityManager(), true);
  }
  
  public UntrustedAction(SecurityManager securityManager) {
    this(securityManager, true);
  }
  
  public UntrustedAction(SecurityManager securityManager, boolean reset) {
    this.securityManager = securityManager;
    this.reset = reset;
  }
  
  public SecurityManager getSecurityManager() {
    return securityManager;
  }
  
  public void setSecurityManager(SecurityManager securityManager) {
    this.securityManager = securityManager;
  }
  
  T runUntrustedCodeOnThread(Thread runOn) {
    synchronized (SECURITY_MANAGER_LOCK) {
      Object passcode = new Object();
      // Only runOn is restricted: checks from other threads match no restriction and pass.
      SwitchableSecurityManager ssm = new SwitchableSecurityManager(new CheckingSecurityManager(securityManager, new Restriction(runOn, false)), passcode);
      System.setSecurityManager(ssm);
      T retVal = null;
      try {
        retVal = run();
      } finally {
        if (this.reset) ssm.reset(passcode);
      }
      return retVal;
    }
  }
  
  T runUntrustedCode() {
    synchronized (SECURITY_MANAGER_LOCK) {
      Object passcode = new Object();
      // Here the manager applies to every thread for as long as it stays installed.
      SwitchableSecurityManager ssm = new SwitchableSecurityManager(securityManager, passcode);
      System.setSecurityManager(ssm);
      T retVal = null;
      try {
        retVal = run();
      } finally {
        if (this.reset) ssm.reset(passcode);
      }
      return retVal;
    }
  }
  
  protected abstract T run();
}
