package com.facebook.inject;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.facebook.common.executors.DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class ScopesTest {
  @Test
  public void twoThreadsAskingForASingletonAtOnceGetOneObject() throws Exception {
    FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    final InjectorLike activityInjector =
        FbInjector.get(Robolectric.buildActivity(Activity.class).get());
    final CountDownLatch go = new CountDownLatch(1);
    Callable<Object> ask = new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        go.await();
        return FbSharedPreferencesImpl.getInstance(activityInjector);
      }
    };
    ExecutorService threads = Executors.newFixedThreadPool(2);
    Future<Object> first = threads.submit(ask);
    Future<Object> second = threads.submit(ask);
    go.countDown();
    assertSame(first.get(), second.get());
    threads.shutdown();
  }

  @Test
  public void aDefaultScopeProviderGivesANewObjectEachTime() {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    assertNotSame(
        DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider
            .getInstance(injector),
        DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider
            .getInstance(injector));
  }
}
