/*
 * Checks two injected executors under Robolectric. The serial executor must run submitted tasks
 * one at a time and in submission order. The UI-thread executor must hold a task until the main
 * looper is idled, and then run it on the main looper's thread. Each test builds its own
 * application injector and takes the executor from that injector.
 */
package com.facebook.common.executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.inject.FbInjector;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ExecutorsTest {
  @Test
  public void theSerialExecutorRunsTasksOneAtATimeInOrder() throws Exception {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    SerialListeningExecutorService serial =
        DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider
            .getInstance(injector);
    // The list is thread-safe because tasks append to it from executor threads, and the test
    // thread reads it after the wait.
    final List<Integer> ran = new CopyOnWriteArrayList<>();
    // Counts the tasks currently inside run. The assert at entry sees 1 only when no other task
    // overlaps this one.
    final AtomicInteger running = new AtomicInteger();
    ListenableFuture<?> last = null;
    for (int i = 0; i < 20; i++) {
      final int n = i;
      last = serial.submit(new Runnable() {
        @Override
        public void run() {
          assertEquals(1, running.incrementAndGet());
          try {
            // Sleeps 0, 1 or 2 ms (n % 3), so tasks take different times and any overlap or
            // reordering is more likely to show.
            Thread.sleep(n % 3);
          } catch (InterruptedException e) {
            throw new AssertionError(e);
          }
          ran.add(n);
          running.decrementAndGet();
        }
      });
    }
    // Waits only on the last future, for at most 10 seconds. A task whose assert fails never
    // appends its number, so that failure shows up in the order check below.
    last.get(10, TimeUnit.SECONDS);
    for (int i = 0; i < 20; i++) {
      assertEquals(i, (int) ran.get(i));
    }
  }

  @Test
  public void theUiThreadExecutorRunsTasksWhenTheMainLooperDoes() {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    final List<Thread> ranOn = new CopyOnWriteArrayList<>();
    ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector)
        .execute(new Runnable() {
          @Override
          public void run() {
            ranOn.add(Thread.currentThread());
          }
        });
    // Before idling, the task must not have run on the main thread, because Robolectric runs
    // queued main-looper work only when the looper is idled.
    assertFalse(ranOn.contains(Looper.getMainLooper().getThread()));
    // Runs everything queued on the main looper, including the posted task.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ranOn.contains(Looper.getMainLooper().getThread()));
  }
}
