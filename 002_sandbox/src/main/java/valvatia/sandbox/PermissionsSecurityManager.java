/*
 * Grants a permission only if some stored permission implies it, so an empty list denies
 * everything, and each denial throws SecurityException naming the requested permission.
 */
package valvatia.sandbox;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

public class PermissionsSecurityManager extends SecurityManager {
  private ArrayList<Permission> permissions = new ArrayList<Permission>();
  
  public PermissionsSecurityManager() {
    this(new Permission[0]);
  }
  
  public PermissionsSecurityManager(Permission... permissions) {
    this.permissions.addAll(Arrays.asList(permissions));
  }
  
  public void addPermission(Permission p) {
    permissions.add(p);
  }
  
  public void addPermission(Permission... p) {
    permissions.addAll(Arrays.asList(p));
  }
  
  public void removePermission(Permission p) {
    permissions.remove(p);
  }
  
  public void removePermission(Permission... p) {
    permissions.removeAll(Arrays.asList(p));
  }
  
  @Override
  public void checkPermission(Permission p) {
    // Null entries are skipped rather than failing; for example, a FilePermission on "/tmp/-" with
    // read implies a read of "/tmp/a".
    for (Permission perm : permissions) if (perm != null && perm.implies(p)) return;
    throw new SecurityException("access denied " + p);
  }
  
  @Override
  public void checkPermission(Permission p, Object context) {
    // The context is ignored, so context-based checks get the same answer as ordinary ones.
    checkPermission(p);
  }
}
