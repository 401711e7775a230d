/*
 * Runs an UntrustedAction either on the calling thread or on a new UntrustedThread, which stores
 * the action's result and tells listeners when it is done. Callers can poll isFinished and then
 * read getReturnValue, or register listeners.
 */
package valvatia.sandbox;

import java.util.ArrayList;
import java.util.Arrays;

public class Sandbox {
  
  private Sandbox() { }
  
  public static <T> T doUntrusted(UntrustedAction<T> action) {
    return action.runUntrustedCode();
  }
  
  /**
   * With start false the thread is returned unstarted, so listeners can be added before calling
   * start.
   */
  public static <T> UntrustedThread<T> doUntrustedOnNewThread(UntrustedAction<T> action, boolean start) {
    UntrustedThread<T> thread = new UntrustedThread<T>(action);
    if (start) thread.start();
    return thread;
  }
  
  @SafeVarargs
  public static <T> UntrustedThread<T> doUntrustedOnNewThread(UntrustedAction<T> action, boolean start, UntrustedThreadListener<T>... l) {
    UntrustedThread<T> thread = new UntrustedThread<T>(action, l);
    if (start) thread.start();
    return thread;
  }
  
  public static class UntrustedThread<T> extends Thread {
    private UntrustedAction<T> action;
    private volatile boolean finished = false;
    private volatile T retVal;
    private ArrayList<UntrustedThreadListener<T>> listeners = new ArrayList<UntrustedThreadListener<T>>();
    
    public UntrustedThread(UntrustedAction<T> action) {
      this.action = action;
    }
    
    @SafeVarargs
    public UntrustedThread(UntrustedAction<T> action, UntrustedThreadListener<T>... l) {
      this.action = action;
      listeners.addAll(Arrays.asList(l));
    }
    
    @Override
    public void run() {
      // Passing this thread means only this thread is restricted while the action runs.
      retVal = action.runUntrustedCodeOnThread(this);
      // retVal is written before finished, so a reader that sees finished true also sees the
      // result; if run throws, finished stays false and no listener is called.
      finished = true;
      for (UntrustedThreadListener<T> l : listeners) {
        l.finished(retVal);
      }
    }
    
    public boolean isFinished() {
      return finished;
    }
    
    public T getReturnValue() {
      return retVal;
    }
    
    public void addUntrustedThreadListener(UntrustedThreadListener<T> l) {
      listeners.add(l);
    }
  }
  
  public interface UntrustedThreadListener<T> {
    public void finished(T result);
  }
  
}
