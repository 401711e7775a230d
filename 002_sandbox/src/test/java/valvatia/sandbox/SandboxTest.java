/*
 * Checks the sandbox types by running code under a security manager and seeing what is refused.
 * Each test uses one route: Sandbox.doUntrusted, an untrusted thread, a class loader's manager, or
 * a manager called directly. canRead is the probe, since File.exists asks the installed manager
 * for read access first. An @After check requires that no JVM-wide manager is left behind.
 */
package valvatia.sandbox;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FilePermission;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;

public class SandboxTest {

  /**
   * Runs after each test, so a test that leaves a manager installed fails here rather than
   * breaking later tests.
   */
  @After
  public void noManagerLeft() {
    assertNull(System.getSecurityManager());
  }

  static boolean canRead(String path) {
    // Under a manager, exists() first makes a read check that throws SecurityException when
    // refused. The || true makes the result true whenever that check passes, whether or not the
    // file is there.
    return new File(path).exists() || true;
  }

  /** Refused under the given manager, and the previous manager is back afterwards. */
  @Test
  public void doUntrustedRefusesWhatTheManagerRefusesAndResets() {
    try {
      Sandbox.doUntrusted(new UntrustedAction<Boolean>(new PermissionsSecurityManager()) {
        protected Boolean run() {
          return canRead("/etc/hostname");
        }
      });
      fail("the file read was let through");
    } catch (SecurityException expected) {
      // The refusal must name the path that was read.
      assertTrue(expected.getMessage().contains("/etc/hostname"));
    }
    // Checked after the exception as well, so the previous manager, here none, must be restored on
    // the failing path too.
    assertNull(System.getSecurityManager());
    FilePermission read = new FilePermission("/etc/hostname", "read");
    // With read on that exact path granted, the same probe passes and its true comes back through
    // doUntrusted.
    assertTrue(Sandbox.doUntrusted(new UntrustedAction<Boolean>(new PermissionsSecurityManager(read)) {
      protected Boolean run() {
        return canRead("/etc/hostname");
      }
    }));
  }

  /** On a new thread; listeners get the result, and only that thread is restricted. */
  @Test
  public void doUntrustedOnNewThreadTellsListeners() throws Exception {
    AtomicReference<String> told = new AtomicReference<>();
    AtomicReference<Throwable> refused = new AtomicReference<>();
    Sandbox.UntrustedThread<String> t = Sandbox.doUntrustedOnNewThread(
        new UntrustedAction<String>(new PermissionsSecurityManager()) {
          protected String run() {
            try {
              // The refusal is caught inside the thread, so the action still returns "done" and
              // refused records that the check fired.
              canRead("/etc/hostname");
            } catch (SecurityException e) {
              refused.set(e);
            }
            return "done";
          }
        }, true, told::set);
    // The assertions that follow need the thread ended.
    t.join();
    assertTrue(t.isFinished());
    assertEquals("done", t.getReturnValue());
    assertEquals("done", told.get());
    assertNotNull(refused.get());
    Sandbox.UntrustedThread<String> idle = Sandbox.doUntrustedOnNewThread(new UntrustedAction<String>() {
      protected String run() {
        return "x";
      }
    }, false);
    // The test expects false to leave the thread unstarted: not alive and not finished.
    assertFalse(idle.isAlive());
    assertFalse(idle.isFinished());
  }

  /**
   * Swallows the interrupt but sets the flag again, so run() need not declare
   * InterruptedException.
   */
  static void await(CountDownLatch latch) {
    try {
      latch.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Of two overlapping untrusted threads, the second is still refused once the first ends. */
  @Test
  public void anOverlappingUntrustedThreadStaysRestricted() throws Exception {
    // The latches fix the order: first is inside its run, second starts and enters, first is
    // released and ends, and only then does second read.
    CountDownLatch firstIn = new CountDownLatch(1), firstGo = new CountDownLatch(1);
    CountDownLatch secondIn = new CountDownLatch(1), secondGo = new CountDownLatch(1);
    Sandbox.UntrustedThread<String> first = Sandbox.doUntrustedOnNewThread(
        new UntrustedAction<String>(new PermissionsSecurityManager()) {
          protected String run() {
            firstIn.countDown();
            await(firstGo);
            return "first";
          }
        }, true);
    firstIn.await();
    Sandbox.UntrustedThread<String> second = Sandbox.doUntrustedOnNewThread(
        new UntrustedAction<String>(new PermissionsSecurityManager()) {
          protected String run() {
            secondIn.countDown();
            await(secondGo);
            try {
              canRead("/etc/hostname");
              return "read";
            } catch (SecurityException e) {
              return "refused";
            }
          }
        }, true);
    // Waits at most one second for second to enter; after that the test goes on anyway.
    secondIn.await(1, TimeUnit.SECONDS);
    firstGo.countDown();
    first.join();
    secondGo.countDown();
    second.join();
    assertEquals("refused", second.getReturnValue());
  }

  static void denied() {
    new CheckingSecurityManager(new PermissionsSecurityManager(),
        new Restriction(SandboxTest.class.getName(), "denied", false)).checkPermission(new RuntimePermission("x"));
  }

  /** Restrictions by class, by method and by thread, allowing or denying. */
  @Test
  public void checkingManagerRestrictsByClassMethodAndThread() throws Exception {
    RuntimePermission p = new RuntimePermission("x");
    PermissionsSecurityManager none = new PermissionsSecurityManager();
    // A denying restriction on this class refuses p; one on another class, or an allowing one,
    // lets it through below.
    CheckingSecurityManager byClass = new CheckingSecurityManager(none, new Restriction(SandboxTest.class.getName(), false));
    assertThrows(SecurityException.class, () -> byClass.checkPermission(p));
    new CheckingSecurityManager(none, new Restriction("some.OtherClass", false)).checkPermission(p);
    new CheckingSecurityManager(none, new Restriction(SandboxTest.class.getName(), true)).checkPermission(p);
    // The test expects that an allowing restriction added to a manager built from none twice still
    // refuses p.
    CheckingSecurityManager allowing = new CheckingSecurityManager(none, none);
    allowing.addRestriction(new Restriction(SandboxTest.class.getName(), true));
    assertThrows(SecurityException.class, () -> allowing.checkPermission(p));

    assertThrows(SecurityException.class, SandboxTest::denied);
    new CheckingSecurityManager(none, new Restriction(SandboxTest.class.getName(), "notThisOne", false)).checkPermission(p);

    // Bound to the test thread only: p is refused here, passes on the thread t, and passes here
    // too once the restriction is removed.
    Restriction me = new Restriction(Thread.currentThread(), false);
    CheckingSecurityManager byThread = new CheckingSecurityManager(none, me);
    assertThrows(SecurityException.class, () -> byThread.checkPermission(p));
    AtomicReference<Throwable> other = new AtomicReference<>();
    Thread t = new Thread(() -> {
      try {
        byThread.checkPermission(p);
      } catch (Throwable e) {
        other.set(e);
      }
    });
    t.start();
    t.join();
    assertNull(other.get());
    byThread.removeRestriction(me);
    byThread.checkPermission(p);
  }

  /** Only the listed permissions pass. */
  @Test
  public void permissionsManagerPassesOnlyListed() {
    // "/tmp/-" covers every file under /tmp at any depth, so reading /tmp/a/b passes, but writing
    // is not granted and /etc/passwd lies outside.
    PermissionsSecurityManager m = new PermissionsSecurityManager(new FilePermission("/tmp/-", "read"));
    m.checkPermission(new FilePermission("/tmp/a/b", "read"));
    assertThrows(SecurityException.class, () -> m.checkPermission(new FilePermission("/tmp/a", "write")));
    assertThrows(SecurityException.class, () -> m.checkPermission(new FilePermission("/etc/passwd", "read"), null));
    m.addPermission(new FilePermission("/etc/passwd", "read"));
    m.checkPermission(new FilePermission("/etc/passwd", "read"));
  }

  /** Set and reset with the passcode; a wrong passcode is refused. */
  @Test
  public void switchableManagerNeedsItsPasscode() {
    // The passcode is matched by identity, so a fresh Object never works as one.
    Object code = new Object();
    SwitchableSecurityManager s = new SwitchableSecurityManager(new PermissionsSecurityManager(), code);
    assertTrue(s.isSet());
    assertThrows(SecurityException.class, () -> s.set(new SecurityManager(), new Object()));
    org.junit.function.ThrowingRunnable unset = () -> System.setSecurityManager(null);
    System.setSecurityManager(s);
    try {
      // While s is installed, even clearing the manager is refused.
      assertThrows(SecurityException.class, unset);
      assertFalse(s.reset(new Object()));
      assertTrue(s.isSet());
      assertSame(s, System.getSecurityManager());
    } finally {
      // In finally, so the manager is removed even when an assertion above fails, keeping the
      // @After check and later tests sound.
      assertTrue(s.reset(code));
    }
    assertFalse(s.isSet());
    assertNull(System.getSecurityManager());
  }

  /** originatedFrom by name, by class and method, by Class and by Method. */
  @Test
  public void stackTraceChecker() throws Exception {
    assertTrue(StackTraceChecker.originatedFrom(SandboxTest.class.getName()));
    assertTrue(StackTraceChecker.originatedFrom(SandboxTest.class));
    assertFalse(StackTraceChecker.originatedFrom("no.such.Class"));
    // This method is on the stack while it runs, so it matches; "denied" is not on the stack at
    // that moment.
    assertTrue(StackTraceChecker.originatedFrom(SandboxTest.class.getName(), "stackTraceChecker"));
    assertFalse(StackTraceChecker.originatedFrom(SandboxTest.class.getName(), "denied"));
    assertTrue(StackTraceChecker.originatedFrom(SandboxTest.class.getMethod("stackTraceChecker")));
    assertFalse(StackTraceChecker.originatedFrom(SandboxTest.class.getMethod("noManagerLeft")));
  }

  /** Classes the untrusted loader finds are restricted. */
  @Test
  public void untrustedClassLoaderRestrictsWhatItFinds() throws Exception {
    java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("plugin");
    java.nio.file.Path src = dir.resolve("Plugin.java");
    java.nio.file.Files.writeString(src, "public class Plugin implements java.util.concurrent.Callable<Boolean> {"
        + " public Boolean call() { return new java.io.File(\"/etc/hostname\").exists() || true; } }");
    // Needs a JDK compiler; a run result of 0 means Plugin.class was written next to the source.
    assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, src.toString()));
    UntrustedClassLoader loader = new UntrustedClassLoader(new PermissionsSecurityManager()) {
      // Reads the class file from the temp directory and defines it through this loader; when the
      // file cannot be read, null is returned.
      protected Class<?> findUntrustedClass(String name) {
        try {
          byte[] b = java.nio.file.Files.readAllBytes(dir.resolve(name + ".class"));
          return defineClass(name, b, 0, b.length);
        } catch (java.io.IOException e) {
          return null;
        }
      }
    };
    @SuppressWarnings("unchecked")
    Callable<Boolean> untrusted = (Callable<Boolean>) loader.loadClass("Plugin").getDeclaredConstructor().newInstance();
    // Taken as a method reference before the manager is installed, so only the call itself runs
    // under it.
    org.junit.function.ThrowingRunnable call = untrusted::call;
    System.setSecurityManager(loader.getClassLoaderSecurityManager());
    try {
      assertThrows(SecurityException.class, call);
      // This class did not come from the untrusted loader, so its own read still passes under the
      // same manager.
      assertTrue(canRead("/etc/hostname"));
    } finally {
      System.setSecurityManager(null);
    }
  }
}
