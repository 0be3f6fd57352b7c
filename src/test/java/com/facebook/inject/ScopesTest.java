/*
 * Checks two scoping rules of the injector. A singleton asked for by two threads at once, through
 * an activity's injector, must resolve to one instance. A default-scope provider must give a new
 * object on each get, while a Lazy must give the same object on all of its gets.
 */
package com.facebook.inject;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.widget.tokenizedtypeahead.TokenPickerTokenUtil;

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

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class ScopesTest {
  @Test
  public void twoThreadsAskingForASingletonAtOnceGetOneObject() throws Exception {
    FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    // The activity is only built, not started. Its injector is obtained after the application
    // injector exists.
    final InjectorLike activityInjector =
        FbInjector.get(Robolectric.buildActivity(Activity.class).get());
    // Holds both callables until both are submitted, so their getInstance calls start together and
    // race on the singleton's first creation.
    final CountDownLatch go = new CountDownLatch(1);
    Callable<Object> ask = new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        go.await();
        return FbSharedPreferencesImpl.getInstance(activityInjector);
      }
    };
    // Two threads, so the asks run concurrently. With one thread they would run one after the
    // other and prove nothing.
    ExecutorService threads = Executors.newFixedThreadPool(2);
    Future<Object> first = threads.submit(ask);
    Future<Object> second = threads.submit(ask);
    go.countDown();
    // Each get blocks until its task completes, and an exception in either task surfaces here.
    // Identity, not equality, is compared.
    assertSame(first.get(), second.get());
    threads.shutdown();
  }

  @Test
  public void aDefaultScopeProviderGivesANewObjectEachTimeAndALazyOneForAllItsGets() {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    Provider<TokenPickerTokenUtil> provider = TokenPickerTokenUtil
        .getProvider__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector);
    // Two gets on the same provider must return distinct objects.
    assertNotSame(provider.get(), provider.get());

    Lazy<TokenPickerTokenUtil> lazy = TokenPickerTokenUtil
        .getLazy__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector);
    // The Lazy must return the same object every time it is read.
    assertSame(lazy.get(), lazy.get());
  }
}
