/*
 * Tests the MQTT push service against a local broker. The cases cover a start by the intent the
 * service manager sends, connecting, handling a push that triggers a sync, and reconnecting after
 * the broker restarts. Before each test, the setup opens the store, marks app init as done, starts
 * the broker and points the service at it through a system property. startService builds the
 * service from the intent the manager sent and registers a listener that queues each connection
 * state, and awaitState then reads that queue. Calls on the binder run on the MQTT thread's
 * handler through onMqttThread, which posts them and then idles that looper.
 */
package com.facebook.push.mqtt.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;

import com.facebook.common.init.AppInitLockHelper;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.start.AppDriver;
import com.facebook.mqttlite.Handler_MqttThreadMethodAutoProvider;
import com.facebook.push.mqtt.ipc.IMqttPushService;
import com.facebook.push.mqtt.receiver.LocalMqttBroadcastReceiver;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.backend.BackendServer;
import standin.mqtt.MqttBroker;

@RunWith(RobolectricTestRunner.class)
public class MqttPushServiceTest {
  /**
   * The channel state listener fills this queue and awaitState reads it, each read with a timeout.
   */
  private final BlockingQueue<ConnectionState> states = new LinkedBlockingQueue<>();
  private SyncDataManager dataManager;
  private FbInjector injector;
  private MqttBroker broker;
  private ServiceController<MqttPushService> service;

  @Before
  public void startBroker() throws Exception {
    dataManager = StoreTestUtil.openStore();
    injector = FbInjector.get(RuntimeEnvironment.getApplication());
    AppInitLockHelper.markInitialized();
    broker = MqttBroker.start();
    // Sets the broker's URL as a system property, which stop() clears again.
    System.setProperty(MqttBroker.URL_PROPERTY, broker.url());
  }

  @After
  public void stop() {
    if (service != null) {
      service.destroy();
      // Runs an empty task on the MQTT thread only to idle its looper, so work queued by destroy
      // finishes before the broker stops.
      onMqttThread(() -> { });
    }
    broker.stop();
    System.clearProperty(MqttBroker.URL_PROPERTY);
  }

  /** Starts the service as the app's start does, and listens to its channel through its binder. */
  private void startService() throws Exception {
    MqttPushServiceManager.getInstance(injector).init();
    // init is expected to start the service; getNextStartedService returns the intent it sent, or
    // null if none was sent.
    Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    // The service is created and then started with flags 0 and start id 1, from the same intent.
    service = Robolectric.buildService(MqttPushService.class, start).create().startCommand(0, 1);
    IMqttPushService binder = IMqttPushService.Stub.asInterface(service.get().onBind(start));
    onMqttThread(() -> binder.registerChannelStateListener(
        info -> states.add(info.getConnectionState())));
  }

  /**
   * Consumes states until the expected one appears, waiting up to 10 s for each. For example, if
   * CONNECTED is expected and the queue holds DISCONNECTED then CONNECTED, both are consumed. A
   * timeout yields null and fails the assertEquals.
   */
  private void awaitState(ConnectionState expected) throws InterruptedException {
    ConnectionState state;
    do {
      state = states.poll(10, TimeUnit.SECONDS);
    } while (state != null && state != expected);
    assertEquals(expected, state);
  }

  private static void onMqttThread(ThrowingRunnable runnable) {
    Handler handler = Handler_MqttThreadMethodAutoProvider.getInstance(null);
    handler.post(() -> {
      try {
        runnable.run();
      } catch (Exception e) {
        // Checked exceptions from the task are rethrown as AssertionError, so a failed call fails
        // the test.
        throw new AssertionError(e);
      }
    });
    // idle runs the posted task before onMqttThread returns.
    shadowOf(handler.getLooper()).idle();
  }

  private interface ThrowingRunnable {
    void run() throws Exception;
  }

  @Test
  public void theServiceStartedByItsIntentConnectsToTheBroker() throws Exception {
    startService();
    awaitState(ConnectionState.CONNECTED);
  }

  @Test
  public void aPushOnTheBrokerReachesThePushHandlerAndASyncFollows() throws Exception {
    Path accounts = Files.createTempFile("accounts", ".json");
    // Two accounts, ids 1 and 2, linked as friends, so the second account can share a folder with
    // the first.
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\"}, {\"id\": \"2\"}],"
        + " \"friends\": [[\"1\", \"2\"]]}").getBytes(StandardCharsets.UTF_8));
    BackendServer backend = AppDriver.startBackend(accounts);
    try {
      LocalMqttBroadcastReceiver.getInstance(injector).init(); // as the app's start does
      startService();
      awaitState(ConnectionState.CONNECTED);
      // User 2's client shares a folder with user 1; the server pushes to user 1.
      HttpURLConnection sync =
          (HttpURLConnection) new URL(backend.url() + "/sync").openConnection();
      sync.setDoOutput(true);
      sync.getOutputStream().write(("{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"shared\", \"users\": [\"fb:1\"]}]}")
          .getBytes(StandardCharsets.UTF_8));
      assertEquals(200, sync.getResponseCode());
      // The push sent on user 1's topic carries only "{}", so the folder can reach the store only
      // through the sync that follows the push.
      broker.publish(MqttConnectionManager.USER_TOPIC_PREFIX + "1",
          "{}".getBytes(StandardCharsets.UTF_8));

      // Polls the store until a folder named "shared" appears.
      StoreTestUtil.await(() -> dataManager.folder("shared") != null);
    } finally {
      AppDriver.stopBackend(backend);
    }
  }

  @Test
  public void theChannelDisconnectsWhenTheBrokerGoesAndReconnectsWhenItIsBack() throws Exception {
    startService();
    awaitState(ConnectionState.CONNECTED);

    broker.stop();
    awaitState(ConnectionState.DISCONNECTED);

    // The broker restarts on its old port, so the URL the service was given still points at it.
    broker = MqttBroker.start(broker.port());
    Handler handler = Handler_MqttThreadMethodAutoProvider.getInstance(null);
    // Runs up to 20 rounds, each advancing the MQTT looper by 1 s of time and sleeping 100 ms of
    // real time, so delayed tasks on that looper up to 20 s ahead can run. The loop stops once
    // CONNECTED is in the queue.
    for (int i = 0; i < 20 && !states.contains(ConnectionState.CONNECTED); i++) {
      shadowOf(handler.getLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(100);
    }
    // contains() did not consume anything, so awaitState still reads through to the new CONNECTED;
    // the earlier DISCONNECTED was already consumed.
    awaitState(ConnectionState.CONNECTED);
  }
}
