/*
 * Reports whether a class, or a class and method, appears anywhere on the current thread's call
 * stack by comparing names in its stack trace.
 */
package valvatia.sandbox;

import java.lang.reflect.Method;

public class StackTraceChecker {
  public static boolean originatedFrom(String className) {
    for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
      if (e.getClassName().equals(className))
        return true;
    }
    return false;
  }
  
  public static boolean originatedFrom(String className, String methodName) {
    for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
      if (e.getClassName().equals(className) && e.getMethodName().equals(methodName))
        return true;
    }
    return false;
  }
  
  public static boolean originatedFrom(Class<?> clazz) {
    return originatedFrom(clazz.getName());
  }
  
  /**
   * Only the method name is compared, so any overload of m on the stack counts as a match.
   */
  public static boolean originatedFrom(Method m) {
    return originatedFrom(m.getDeclaringClass().getName(), m.getName());
  }
}
