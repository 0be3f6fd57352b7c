package com.facebook.moments.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.UserBuilder;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Logs user 1 in and opens the native store through SyncDataManager, as the app does. */
public final class StoreTestUtil {
  static final String USER_ID = "1";

  public static SyncDataManager openStore() {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    LoggedInUserSessionManager session = LoggedInUserSessionManager.getInstance(injector);
    session.setCredentials(new ViewerContext(USER_ID, "token"));
    session.setLoggedInUser(new UserBuilder().setFbId(USER_ID).build());
    SyncDataManager dataManager = SyncDataManager.getInstance(injector);
    await(dataManager::isNativeStoreReady);
    return dataManager;
  }

  /** Runs the main looper until the condition holds; fails after ten seconds. */
  public static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private StoreTestUtil() {
  }
}
