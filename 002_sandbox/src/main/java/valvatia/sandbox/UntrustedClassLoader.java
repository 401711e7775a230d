/*
 * Subclasses supply the actual class lookup. Every class this loader finds is added to its
 * CheckingSecurityManager as a restricting class rule, so frames from loaded classes get the
 * restricted checks. The loader never installs that manager itself; it is only exposed through the
 * getter.
 */
package valvatia.sandbox;

public abstract class UntrustedClassLoader extends ClassLoader {
  private CheckingSecurityManager securityManager;
  
  public UntrustedClassLoader() {
    securityManager = new CheckingSecurityManager();
  }
  
  public UntrustedClassLoader(Restriction... restrictions) {
    securityManager = new CheckingSecurityManager(restrictions);
  }
  
  public UntrustedClassLoader(SecurityManager restricted, Restriction... restrictions) {
    securityManager = new CheckingSecurityManager(restricted, restrictions);
  }
  
  public UntrustedClassLoader(SecurityManager restricted, SecurityManager unrestricted, Restriction... restrictions) {
    securityManager = new CheckingSecurityManager(restricted, unrestricted, restrictions);
  }
  
  public CheckingSecurityManager getClassLoaderSecurityManager() {
    return securityManager;
  }
  
  @Override
  protected final Class<?> findClass(String name) {
    Class<?> clazz = findUntrustedClass(name);
    // The rule is added after the lookup even if that lookup returned null.
    securityManager.addRestriction(new Restriction(name, false));
    return clazz;
  }
  
  protected abstract Class<?> findUntrustedClass(String name);
}
