/*
 * Checks that the network manager, once initialized, turns a system connectivity broadcast into
 * the app's local connectivity-changed action. A local receiver is registered first and the
 * manager is initialized next. Then a system broadcast is sent and the main looper is idled, so
 * both deliveries happen before the count is read.
 */
package com.facebook.common.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FbNetworkManagerTest {
  @Test
  public void aConnectivityChangeReachesTheAppsLocalReceivers() {
    Application app = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.createApplicationInjector(app);
    // Counts deliveries. Exactly one is expected, so a duplicate relay fails the test as surely as
    // a missing one.
    final AtomicInteger received = new AtomicInteger();
    LocalFbBroadcastManager.getInstance(injector).newReceiverBuilder()
        .addActionReceiver(FbNetworkManager.ACTION_NETWORK_CONNECTIVITY_CHANGED,
            new ActionReceiver() {
              @Override
              public void onReceive(Context context, Intent intent, BroadcastReceiverLike r) {
                received.incrementAndGet();
              }
            })
        .build()
        .register();
    // Runs after the receiver is registered and before the broadcast, so the one expected delivery
    // can only come through the manager's relay.
    FbNetworkManager.getInstance(injector).init();

    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // Both broadcasts are delivered on the main looper, which Robolectric advances only when
    // idled.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, received.get());
  }
}
