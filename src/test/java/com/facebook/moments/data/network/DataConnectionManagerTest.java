/*
 * Checks that losing and regaining connectivity leads to a sync. After an initial sync completes,
 * the active network is removed and a connectivity broadcast is sent. Meanwhile another account
 * shares a folder on the backend. The network is then restored and broadcast again, and the test
 * waits for the folder without calling synchronize itself.
 */
package com.facebook.moments.data.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.facebook.common.network.FbNetworkManager;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.start.AppDriver;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DataConnectionManagerTest {
  @Test
  public void goingOfflineAndBackOnlineSyncs() throws Exception {
    Path accounts = Files.createTempFile("accounts", ".json");
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\"},"
        + " {\"id\": \"2\", \"email\": \"bob@example.com\"}], \"friends\": [[\"1\", \"2\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts);
    try {
      SyncDataManager dataManager = StoreTestUtil.openStore();
      Application app = RuntimeEnvironment.getApplication();
      FbInjector injector = FbInjector.get(app);
      FbNetworkManager.getInstance(injector).init();
      DataConnectionManager.getInstance(injector).init();
      // synchronize returns a sequence number; waiting until finishedSynchronizeSeq reaches it
      // means the first sync has finished before the network goes away.
      int synced = dataManager.synchronize();
      StoreTestUtil.await(() -> dataManager.finishedSynchronizeSeq() >= synced);

      ConnectivityManager connectivity =
          (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
      // Kept so the same network can be restored later.
      NetworkInfo network = connectivity.getActiveNetworkInfo();
      // A null active network means no connection; the broadcast tells receivers to check again,
      // and idling the main looper delivers it.
      shadowOf(connectivity).setActiveNetworkInfo(null);
      app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
      shadowOf(Looper.getMainLooper()).idle();
      // Meanwhile Bob's client shares a folder with Ann.
      HttpURLConnection bob = (HttpURLConnection) new URL(server.url() + "/sync").openConnection();
      bob.setDoOutput(true);
      // Created while the client is offline, so only a sync after reconnecting can bring it in.
      bob.getOutputStream().write(("{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"while-offline\", \"users\": [\"fb:1\"]}]}")
          .getBytes(StandardCharsets.UTF_8));
      assertEquals(200, bob.getResponseCode());
      shadowOf(connectivity).setActiveNetworkInfo(network);
      app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

      // No explicit synchronize call follows, so the folder can only arrive through a sync started
      // in response to the reconnect broadcast.
      StoreTestUtil.await(() -> dataManager.folder("while-offline") != null);
    } finally {
      AppDriver.stopBackend(server);
    }
  }
}
