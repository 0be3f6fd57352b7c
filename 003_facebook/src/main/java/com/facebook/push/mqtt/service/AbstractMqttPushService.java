/*
 * Keeps one MQTT push connection alive from an Android background service, driven by start and
 * stop intents, local broadcasts and binder calls. onServiceCreate injects collaborators and
 * records timestamps; onStart dispatches on the intent action, and a null intent from a system
 * restart consults the persisted running state. startConnection flips the shared started flag,
 * registers receivers on the MQTT thread handler and calls maybeConnect, then queues finishStart
 * on the executor; stopConnection mirrors it with finishStop. maybeConnect gates every connect on
 * started, connectivity, credentials, config changes and network-change timing, and
 * setConnectionState persists and broadcasts each state change.
 */
package com.facebook.push.mqtt.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;

import com.facebook.analytics.MqttAnalyticsLogger;
import com.facebook.analytics.ReliabilityAnalyticsLogger;
import com.facebook.auth.credentials.UserTokenCredentials;
import com.facebook.auth.module.UserTokenCredentialsMethodAutoProvider;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.service.FbBackgroundService;
import com.facebook.common.hardware.ScreenPowerState;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.network.FbNetworkManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.debug.coldstart.ColdStartTimer;
import com.facebook.debug.log.BLog;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.FbInjector;
import com.facebook.mqtt.MqttHealthStatsHelper;
import com.facebook.mqtt.MqttWakeLockManager;
import com.facebook.mqtt.MqttWakeLockType;
import com.facebook.mqtt.clientexecutors.ClientExecutorsManager;
import com.facebook.mqtt.messages.MqttQOSLevel;
import com.facebook.mqttlite.Handler_MqttThreadMethodAutoProvider;
import com.facebook.mqttlite.Looper_MqttThreadMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.push.mqtt.Boolean_IsMqttPublishArriveFastPathEnabledGatekeeperAutoProvider;
import com.facebook.push.mqtt.MqttServicePersistence_HighestMqttPersistenceMethodAutoProvider;
import com.facebook.push.mqtt.TriState_MqttScreenOnKeepaliveGatekeeperGatekeeperAutoProvider;
import com.facebook.push.mqtt.annotations.HighestMqttPersistence;
import com.facebook.push.mqtt.annotations.IsMqttPublishArriveFastPathEnabled;
import com.facebook.push.mqtt.config.MqttConfigManager;
import com.facebook.push.mqtt.config.MqttConnectionConfig;
import com.facebook.push.mqtt.connectivity.CompositeMqttConnectivityMonitor;
import com.facebook.push.mqtt.connectivity.MqttConnectivityMonitor;
import com.facebook.push.mqtt.connectivity.MqttConnectivityMonitorDispatcher;
import com.facebook.push.mqtt.external.MqttThread;
import com.facebook.push.mqtt.external.PublishedPayloadDescriptor;
import com.facebook.push.mqtt.external.PushStateBroadcaster;
import com.facebook.push.mqtt.external.ServiceChannelStateListenerManager;
import com.facebook.push.mqtt.foreground.MqttForegroundStateSender;
import com.facebook.push.mqtt.ipc.IMqttPushService;
import com.facebook.push.mqtt.ipc.MqttChannelStateInfo;
import com.facebook.push.mqtt.ipc.MqttChannelStateListener;
import com.facebook.push.mqtt.ipc.MqttPublishArrivedListener;
import com.facebook.push.mqtt.ipc.MqttPublishListener;
import com.facebook.push.mqtt.ipc.StickySubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SyncQueueTracker;
import com.facebook.push.mqtt.persistence.MqttServicePersistence;
import com.facebook.push.mqtt.receiver.MqttPushHandlerHelper;
import com.facebook.push.mqtt.receiver.MqttReceiver;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.RealQuickPerformanceLogger;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * MQTT push service.
 */
@NotThreadSafe
public abstract class AbstractMqttPushService extends FbBackgroundService {

  /**
   * Tag passed to BLog by the publish listener adapter and by publishAndWait when they log errors.
   */
  static final Class<?> LOG_TAG = AbstractMqttPushService.class;

  /**
   * True from the first startConnection until the next stopConnection; isConnectionAllowed returns
   * false while it is false, and start and stop use it to run their one-time setup or teardown
   * only on the real transition.
   */
  private boolean started;
  /**
   * Monotonic clock reading taken in onServiceCreate and handed to the health stats helper as the
   * service creation time.
   */
  private long startTimeMs;
  /**
   * Last state passed to setConnectionState, used only to skip repeated writes and broadcasts for
   * an unchanged state; getConnectionState asks the connection manager instead of reading it.
   */
  private ConnectionState connectionState = ConnectionState.DISCONNECTED;
  /**
   * Set in markConnected; maybeConnect compares it with networkChangedTimeMs, and
   * setConnectionState persists it as the CONNECTED value.
   */
  private long lastConnectedTimeMs;
  /**
   * Clock reading of the last connectivity broadcast that was not skipped; starts at 0, so with a
   * live connection and no network change maybeConnect sees 0 <= lastConnectedTimeMs and only
   * refreshes.
   */
  long networkChangedTimeMs;
  /**
   * Network id seen by the last connectivity broadcast that was not skipped; starts at 0.
   */
  long lastNetworkId;

  /**
   * Static counter shared by all instances in the process; getAndIncrement gives the first
   * instance id 0, the next 1, and so on.
   */
  private static final AtomicInteger instanceCount = new AtomicInteger();
  /**
   * Used only by toString, to tell instances apart in flight recorder events that pass this.
   */
  private final int instanceId;

  /**
   * Encodes the connection state as one long: a negative clock reading when disconnected, 0 while
   * connecting, and the positive lastConnectedTimeMs when connected; for example, a disconnect at
   * clock 5000 stores -5000.
   */
  public static final PrefKey CONNECT_STATE_KEY =
      SharedPrefKeys.ROOT.extend("mqtt").extend("connect_state");

  /**
   * Holds the network manager's state code, written when receivers register and again on each
   * connectivity broadcast.
   */
  public static final PrefKey NETWORK_STATE_KEY =
      SharedPrefKeys.ROOT.extend("mqtt").extend("network_state");

  /**
   * Clock reading stored when the service is created.
   */
  public static final PrefKey SERVICE_CREATED_KEY =
      SharedPrefKeys.ROOT.extend("mqtt").extend("service_created");

  FbSharedPreferences sharedPreferences;
  /**
   * Handler of the MQTT thread; the broadcast receivers and the screen power listener are
   * dispatched through it, so their callbacks run on that thread.
   */
  @MqttThread private Handler mqttThreadHandler;
  QuickPerformanceLogger quickPerformanceLogger;
  private ColdStartTimer coldStartTimer;

  MqttConnectionManager connectionManager;
  FbNetworkManager networkManager;
  private MqttConnectivityMonitor connectivityMonitor;
  private Provider<UserTokenCredentials> userTokenCredentialsProvider;
  MonotonicClock clock;
  MqttAnalyticsLogger analyticsLogger;
  MqttHealthStatsHelper healthStatsHelper;
  private FbBroadcastManager broadcastManager;
  /**
   * Non-null only between registerReceivers and unregisterReceivers; unregisterReceivers nulls it,
   * so a second call skips the unregister.
   */
  private FbBroadcastManager.SelfRegistrableReceiver receiver = null;
  private Provider<MqttServicePersistence> persistenceProvider;
  private MqttConfigManager configManager;
  private ObjectMapper objectMapper;
  private ScreenPowerState screenPowerState;
  private MqttForegroundStateSender foregroundStateSender;
  private Provider<TriState> screenOnKeepaliveProvider;
  private Provider<Boolean> fastPathEnabledProvider;
  private PushStateBroadcaster stateBroadcaster;
  /**
   * Snapshot of the config that maybeConnect compares against and then replaces on every call.
   */
  private MqttConnectionConfig connectionConfig;
  MqttPushHandlerHelper pushHandlerHelper;
  MqttPushServicePeerManager peerManager;
  /**
   * Its wake lock is acquired on the fast publish path before the publish is handed to the
   * executor.
   */
  MqttPushWakeLockHolder wakeLockHolder;
  ServiceAppForegroundStateTracker appForegroundStateTracker;
  ServiceChannelStateListenerManager channelStateListenerManager;
  /**
   * Records, per service class, whether the service should be running; written by finishStart and
   * finishStop and read by restartIfAllowed.
   */
  private PersistedServiceRunningState persistedRunningState;
  /**
   * Taken from ClientExecutorsManager; finishStart, finishStop and fast-path publish handling run
   * on it rather than on the calling thread.
   */
  private ExecutorService executor;
  private MqttPushServiceDeviceUseTracker deviceUseTracker;
  private MqttPushServiceLifecycleFlightRecorder flightRecorder;
  private MqttDiagnosticNotification diagnosticNotification;
  private ReliabilityAnalyticsLogger reliabilityLogger;
  private MqttWakeLockManager wakeLockManager;

  /**
   * Builds an intent with action "Orca.START" and the Messenger under "MESSENGER"; onStart routes
   * it to startConnection, which acks through that Messenger from finishStart.
   */
  public static Intent createStartIntent(Messenger messenger) {
    return new Intent("Orca.START").putExtra("MESSENGER", messenger);
  }

  /**
   * Counterpart with action "Orca.STOP"; onStart stops the connection, acks from finishStop and
   * calls stopSelf.
   */
  public static Intent createStopIntent(Messenger messenger) {
    return new Intent("Orca.STOP").putExtra("MESSENGER", messenger);
  }

  public AbstractMqttPushService() {
    // Gives each instance the next process-wide id.
    instanceId = instanceCount.getAndIncrement();
  }

  /**
   * Called once, through injectDependencies, from onServiceCreate; the parameter order must match
   * the argument order there, and every field read elsewhere is null until this has run.
   */
  @Inject
  private void setDependencies(
      MqttConnectionManager connectionManager,
      FbNetworkManager networkManager,
      @MqttConnectivityMonitorDispatcher MqttConnectivityMonitor connectivityMonitor,
      Provider<UserTokenCredentials> userTokenCredentialsProvider,
      MonotonicClock clock,
      MqttAnalyticsLogger analyticsLogger,
      MqttHealthStatsHelper healthStatsHelper,
      @LocalBroadcast FbBroadcastManager broadcastManager,
      @HighestMqttPersistence Provider<MqttServicePersistence> persistenceProvider,
      MqttConfigManager configManager,
      ObjectMapper objectMapper,
      ScreenPowerState screenPowerState,
      MqttForegroundStateSender foregroundStateSender,
      @MqttScreenOnKeepaliveGatekeeper Provider<TriState> screenOnKeepaliveProvider,
      @IsMqttPublishArriveFastPathEnabled Provider<Boolean> fastPathEnabledProvider,
      PushStateBroadcaster stateBroadcaster,
      MqttPushHandlerHelper pushHandlerHelper,
      MqttPushWakeLockHolder wakeLockHolder,
      MqttPushServicePeerManager peerManager,
      ServiceAppForegroundStateTracker appForegroundStateTracker,
      ServiceChannelStateListenerManager channelStateListenerManager,
      PersistedServiceRunningState persistedRunningState,
      ClientExecutorsManager executorsManager,
      MqttPushServiceDeviceUseTracker deviceUseTracker,
      MqttPushServiceLifecycleFlightRecorder flightRecorder,
      MqttDiagnosticNotification diagnosticNotification,
      ReliabilityAnalyticsLogger reliabilityLogger,
      MqttWakeLockManager wakeLockManager,
      FbSharedPreferences sharedPreferences,
      @MqttThread Handler mqttThreadHandler,
      QuickPerformanceLogger quickPerformanceLogger,
      ColdStartTimer coldStartTimer) {
    this.connectionManager = connectionManager;
    this.networkManager = networkManager;
    this.connectivityMonitor = connectivityMonitor;
    this.userTokenCredentialsProvider = userTokenCredentialsProvider;
    this.clock = clock;
    this.analyticsLogger = analyticsLogger;
    this.healthStatsHelper = healthStatsHelper;
    this.broadcastManager = broadcastManager;
    this.persistenceProvider = persistenceProvider;
    this.configManager = configManager;
    this.objectMapper = objectMapper;
    this.screenPowerState = screenPowerState;
    this.foregroundStateSender = foregroundStateSender;
    this.screenOnKeepaliveProvider = screenOnKeepaliveProvider;
    this.fastPathEnabledProvider = fastPathEnabledProvider;
    this.stateBroadcaster = stateBroadcaster;
    this.pushHandlerHelper = pushHandlerHelper;
    this.wakeLockHolder = wakeLockHolder;
    this.peerManager = peerManager;

    // Snapshot of the current connection config; later kicks compare against it.
    this.connectionConfig = this.configManager.getConnectionConfig();
    // Hands this instance to the connection manager during injection, before any startConnection
    // can ask it to connect.
    this.connectionManager.setPushService(this);

    this.appForegroundStateTracker = appForegroundStateTracker;
    this.channelStateListenerManager = channelStateListenerManager;
    this.persistedRunningState = persistedRunningState;
    // The executor is resolved once here and reused for every queued finish step and fast-path
    // publish.
    this.executor = executorsManager.getExecutorService();
    this.deviceUseTracker = deviceUseTracker;
    this.flightRecorder = flightRecorder;
    this.diagnosticNotification = diagnosticNotification;
    this.reliabilityLogger = reliabilityLogger;
    this.wakeLockManager = wakeLockManager;
    this.sharedPreferences = sharedPreferences;

    this.mqttThreadHandler = mqttThreadHandler;
    this.quickPerformanceLogger = quickPerformanceLogger;
    this.coldStartTimer = coldStartTimer;
  }

  @Override
  protected final Looper getMqttLooper() {
    // Looks the MQTT thread Looper up from the injector on each call rather than from an injected
    // field.
    return (Looper) Looper_MqttThreadMethodAutoProvider.getInstance(getInjector());
  }

  @Override
  public String toString() {
    // Prints the runtime class's simple name with the instance id, such as "{id=0}" after the name
    // for the first instance.
    return MoreObjects.toStringHelper(this).add("id", instanceId).toString();
  }

  @Override
  protected final void onServiceCreate() {
    // Paired with Tracer.end in the finally block, so the trace section closes even when
    // initialization throws.
    Tracer.begin("AbstractMqttPushService.onCreate");
    try {
      // Waits on the app init lock before injecting, so every field used below is read only after
      // that wait and the injection return.
      AppInitLockHelper.waitForInit(this);
      injectMembers(this);
      startTimeMs = clock.now();
      healthStatsHelper.setServiceCreatedTime(startTimeMs);
      // Stores the disconnected encoding (negative now) and the creation time; each clock.now()
      // call is separate, so the values may differ slightly.
      sharedPreferences.edit()
          .putLong(CONNECT_STATE_KEY, -clock.now())
          .putLong(SERVICE_CREATED_KEY, clock.now())
          .commit();

      // Seeds health stats with the network state at creation, before any connectivity broadcast
      // arrives.
      healthStatsHelper.onNetworkChanged(
          networkManager.isConnected(), networkManager.getNetworkType(), clock.now());

      // Passes this, so the event carries toString's instance id.
      flightRecorder.recordEvent(this, "onCreate");
    } finally {
      Tracer.end();
    }
  }

  @Override
  protected final Integer getStartFlags() {
    // START_STICKY lets the system restart the service after it is killed, delivering a null
    // intent that onStart hands to restartIfAllowed.
    return Service.START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Every bind gets the same stub instance.
    return serviceStub;
  }

  @Override
  protected final void onServiceDestroy() {
    // A started service goes through the full stop, whose queued finishStop records the service as
    // not running, so a later sticky restart with a null intent reaches stopSelf in
    // restartIfAllowed.
    if (started) {
      flightRecorder.recordEvent(this, "onDestroy: stopping");
      stopConnection(MqttHealthStatsHelper.DisconnectDetailReason.SERVICE_DESTROY, null);
    } else {
      flightRecorder.recordEvent(this, "onDestroy: already stopped");
    }
    // Make sure we disconnect (should be done already if stopConnection was called, but it's not
    // bad to be sure).
    connectionManager.disconnect(MqttHealthStatsHelper.DisconnectDetailReason.SERVICE_DESTROY);
  }

  @Override
  protected final void onStart(@Nullable Intent intent) {
    try {
      // The wake lock covers the whole dispatch, and the finally block releases it even when a
      // branch throws.
      wakeLockManager.acquire(MqttWakeLockType.MQTT_SERVICE_START);
      flightRecorder.recordEvent(this, "Service started with intent=" + intent);
      // A null intent is logged as "RESTART"; otherwise the intent's action is logged, together
      // with the current started flag.
      analyticsLogger.logServiceIntent(true, intent == null ? "RESTART" : intent.getAction(), started);
      if (intent == null) {
        // If intent is null, the service was restarted by the system.
        restartIfAllowed();
      } else {
        String action = intent.getAction();
        if ("Orca.STOP".equals(action)) {
          // The ack goes out later from finishStop on the executor, not before stopSelf.
          stopConnection(
              MqttHealthStatsHelper.DisconnectDetailReason.SERVICE_STOP, getMessengerExtra(intent));
          stopSelf();
        } else if ("Orca.START".equals(action)) {
          startConnection(
              MqttHealthStatsHelper.ConnectTriggerReason.SERVICE_START, getMessengerExtra(intent));
        } else if ("Orca.PERSISTENT_KICK".equals(action)) {
          // A kick sends only a keepalive when a connection is both allowed and up; otherwise
          // maybeConnect either connects or, when not allowed (for example, started is false),
          // disconnects with KICK_SHOULD_NOT_CONNECT.
          if (isConnectionAllowed() && connectionManager.isConnected()) {
            connectionManager.sendKeepalive();
          } else {
            maybeConnect(MqttHealthStatsHelper.ConnectTriggerReason.PERSISTENT_KICK);
          }
        } else if ("Orca.EXPIRE_CONNECTION".equals(action)) {
          // A missing "EXPIRED_SESSION" extra passes 0; actions other than the four handled here
          // are ignored apart from the logging above.
          connectionManager.expireConnection(intent.getLongExtra("EXPIRED_SESSION", 0L));
        }
      }
    } finally {
      wakeLockManager.release(MqttWakeLockType.MQTT_SERVICE_START);
    }
  }

  /**
   * Only a persisted "should be running" flag for this concrete class reconnects after a system
   * restart, with no Messenger to ack.
   */
  private void restartIfAllowed() {
    if (persistedRunningState.shouldBeRunning(getClass())) {
      // The service previously persisted the state indicating that it should be running.
      startConnection(MqttHealthStatsHelper.ConnectTriggerReason.SERVICE_RESTART, null);
    } else {
      // Do not restart, and immediately stop the service.
      stopSelf();
    }
  }

  /**
   * The first start does the one-time setup, and a repeat start only calls maybeConnect; both
   * queue finishStart, and initStart tells it whether to run the once-only work.
   */
  private void startConnection(
      MqttHealthStatsHelper.ConnectTriggerReason reason, @Nullable final Messenger messenger) {
    final boolean initStart;
    if (started) {
      initStart = false;
      flightRecorder.recordEvent(this, "start: already started");
      maybeConnect(reason);
    } else {
      flightRecorder.recordEvent(this, "start: starting");
      initStart = true;
      started = true;
      // The trigger reason is recorded only on the first start.
      healthStatsHelper.setConnectTriggerReason(reason.name());
      registerReceivers();

      // Log that we have transitioned from a cold start to the first service start
      int coldStartmMs = (int) coldStartTimer.getElapsedTimeMs();
      // A nonzero elapsed reading means a cold start timing is pending; it is ended and the timer
      // reset, so the following starts skip this; the long is narrowed to int first.
      if (coldStartmMs != 0) {
        quickPerformanceLogger.markerEnd(coldStartmMs);
        coldStartTimer.reset();
      }

      quickPerformanceLogger.markerStart(5832712);
      maybeConnect(reason);
    }
    // Queued after the connection work, so the running flag is persisted and the caller acked off
    // the calling thread.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            finishStart(initStart, messenger);
          }
        });
  }

  /**
   * peerManager.start and device-use tracking run only for the first start; a peer manager return
   * above 1 is recorded as multiple starts, while the persisted flag and ack happen on every
   * start.
   */
  private void finishStart(final boolean initStart, @Nullable Messenger messenger) {
    if (initStart) {
      flightRecorder.recordEvent(this, "start: starting peer manager");
      if (peerManager.start() > 1) {
        flightRecorder.recordMultipleStarts();
      }
      deviceUseTracker.startTracking();
    }
    persistedRunningState.setRunning(getClass(), true);
    sendAck(messenger);
    flightRecorder.recordEvent(this, "start: completed");
  }

  /**
   * Called only on the first start and undone by unregisterReceivers in stopConnection; it starts
   * the foreground state sender, registers five local broadcast actions and the screen listener,
   * then stores the current network state code.
   */
  private void registerReceivers() {
    foregroundStateSender.start();

    receiver =
        broadcastManager.newReceiverBuilder()
        .addActionReceiver("com.facebook.orca.ACTION_NETWORK_CONNECTIVITY_CHANGED",
              new ActionReceiver() {
          @Override
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
            // Health stats and analytics see every connectivity broadcast, including the ones the
            // check below skips.
            healthStatsHelper.onNetworkChanged(
                networkManager.isConnected(), networkManager.getNetworkType(), clock.now());
            analyticsLogger.logConnectivityChange(
                networkManager.getNetworkType(),
                networkManager.isBackgroundDataRestricted(),
                networkManager.getNetworkDetails());
            // Read before the preference write, and used later to choose between connecting and
            // cancelling.
            final boolean online = networkManager.isConnected();
            networkManager.isBackgroundDataRestricted();
            sharedPreferences.edit()
                .putInt(NETWORK_STATE_KEY, networkManager.getNetworkStateCode())
                .commit();

            final long latestNetworkId = networkManager.getNetworkId();

            // Nothing to do while still connecting on the same network.
            if (latestNetworkId == lastNetworkId && connectionManager.isConnecting()) {
              return;
            }

            lastNetworkId = latestNetworkId;
            // A time later than lastConnectedTimeMs makes the next maybeConnect reconnect an
            // existing connection instead of just refreshing it.
            networkChangedTimeMs = clock.now();
            if (online) {
              maybeConnect(MqttHealthStatsHelper.ConnectTriggerReason.CONNECTIVITY_CHANGED);
            } else {
              // Going offline only cancels a pending attempt; an established connection is not
              // disconnected here.
              connectionManager.cancelConnectAttempt();
            }
          }
        })
        .addActionReceiver("com.facebook.common.hardware.ACTION_INET_CONDITION_CHANGED",
          new ActionReceiver() {
            @Override
            public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
              analyticsLogger.logInetConditionChange();
            }})
            .addActionReceiver("com.facebook.mqtt.ACTION_MQTT_CONFIG_CHANGED", new ActionReceiver() {
              @Override
              public void onReceive(
                  Context context, Intent intent, BroadcastReceiverLike receiver) {
                // maybeConnect compares the new config with the snapshot and disconnects first if
                // the host, ports or SSL setting differ.
                maybeConnect(MqttHealthStatsHelper.ConnectTriggerReason.CONFIG_CHANGED);
              }
            })
            .addActionReceiver("Orca.UPDATE_CAPABILITIES", new ActionReceiver() {
              @Override
              public void onReceive(
                  Context context, Intent intent, BroadcastReceiverLike receiver) {
                // Refreshes the connection directly, without the started or isConnectionAllowed
                // checks that maybeConnect applies.
                connectionManager.refreshConnection();
              }
            })
            .addActionReceiver("com.facebook.common.netchecker.ACTION_NETCHECK_STATE_CHANGED",
                new ActionReceiver() {
              @Override
              public void onReceive(
                  Context context, Intent intent, BroadcastReceiverLike receiver) {
                maybeConnect(MqttHealthStatsHelper.ConnectTriggerReason.NETCHECK_STATE);
              }
            })
            .setHandler(mqttThreadHandler)
            .build();
    receiver.register();

    // The listener is dispatched on the MQTT thread, like the broadcast receivers.
    screenPowerState.registerListener(powerChangeListener, mqttThreadHandler);
    sharedPreferences.edit()
        .putInt(NETWORK_STATE_KEY, networkManager.getNetworkStateCode())
        .commit();
  }

  /**
   * initStop records whether this call did the teardown, so finishStop stops the peer manager and
   * device tracking only once; the ack and persisted flag are handled on every call.
   */
  private void stopConnection(
      MqttHealthStatsHelper.DisconnectDetailReason reason, @Nullable final Messenger messenger) {
    final boolean initStop = started;

    if (!started) {
      flightRecorder.recordEvent(this, "stop: already stopped");
    } else {
      flightRecorder.recordEvent(this, "stop: stopping");
      // Cleared first, so isConnectionAllowed returns false for anything that runs during the rest
      // of the teardown.
      started = false;
      // Receivers go before the disconnect, so no broadcast can call maybeConnect partway through
      // stopping.
      unregisterReceivers();
      connectionManager.cancelConnectAttempt();
      disconnect(reason);
    }
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            finishStop(initStop, messenger);
          }
        });
  }

  /**
   * Runs on the executor; with initStop false it only records the service as not running and acks.
   */
  final void finishStop(boolean initStop, @Nullable Messenger messenger) {
    if (initStop) {
      deviceUseTracker.stopTracking();
      peerManager.stop();
    }
    persistedRunningState.setRunning(getClass(), false);
    sendAck(messenger);
    flightRecorder.recordEvent(this, "stop: completed");
  }

  private void unregisterReceivers() {
    // Reverses registerReceivers; safe to call when receiver is already null because of the check
    // below.
    foregroundStateSender.stop();
    screenPowerState.unregisterListener(powerChangeListener);
    if (receiver != null) {
      receiver.unregister();
      receiver = null;
    }
  }

  /**
   * One stub per service instance, returned by every onBind.
   */
  private final AbstractMqttPushService.MqttPushServiceStub serviceStub =
      new MqttPushServiceStub();

  /**
   * Binder face of the service; each method calls checkCallerThread before delegating to the
   * connection manager, peer manager or listener managers.
   */
  private class MqttPushServiceStub extends IMqttPushService.Stub {
    private void checkCallerThread() {
      checkThread();
    }

    @Override
    public final void registerChannelStateListener(MqttChannelStateListener listener)
        throws RemoteException {
      checkCallerThread();
      channelStateListenerManager.register(listener);
    }

    @Override
    public final void unregisterChannelStateListener(MqttChannelStateListener listener) {
      checkCallerThread();
      channelStateListenerManager.unregister(listener);
    }

    @Override
    public final boolean isConnecting() {
      checkCallerThread();
      return AbstractMqttPushService.this.isConnecting();
    }

    @Override
    public final boolean isConnected() {
      checkCallerThread();
      return AbstractMqttPushService.this.isConnected();
    }

    @Override
    public final boolean checkConnection(final long prevId) {
      checkCallerThread();
      // Returns the connection manager's answer for the caller's previous connection id.
      return connectionManager.checkConnection(prevId);
    }

    @Override
    public final void registerSyncQueueTracker(SyncQueueTracker tracker) {
      // The adapter constructor throws NullPointerException for a null tracker, so a null tracker
      // fails before the tracking update.
      checkCallerThread();
      MqttConnectionManager manager = connectionManager;
      new SyncQueueTrackerAdapter(tracker);
      manager.updateSyncQueueTracking();
    }

    @Override
    public final int publish(
        String topic,
        byte[] payload,
        int qos,
        @Nullable MqttPublishListener publishListener) {
      checkCallerThread();
      // The integer QoS from the caller is converted by MqttQOSLevel.fromInt before reaching the
      // manager.
      final MqttQOSLevel qosLevel = MqttQOSLevel.fromInt(qos);
      // A null listener stays null; a non-null one is wrapped so a RemoteException from the caller
      // is logged rather than thrown into the connection manager.
      return connectionManager.publish(
          topic,
          payload,
          qosLevel,
          publishListener == null ? null : new MqttPublishListenerAdapter(publishListener));
    }

    @Override
    public final boolean publishAndWait(
        final String topic,
        final byte[] payload,
        final long timeoutMs,
        @Nullable MqttPublishListener publishListener,
        final long maxWaitMs) throws RemoteException {
      // Blocks the binder thread while waiting; the return value comes straight from the
      // connection manager.
      checkCallerThread();
      CoalescedPublishListener listener =
          publishListener == null ? null : new MqttPublishListenerAdapter(publishListener);
      try {
        return connectionManager.publishAndWait(topic, payload, timeoutMs, listener, maxWaitMs);
      } catch (InterruptedException e) {
        BLog.error(LOG_TAG, "Unexpected interrupt on a binder thread!");
        // An interrupt is turned into RemoteException, the exception type this binder method
        // declares.
        throw new RemoteException();
      }
    }

    @Override
    public final void subscribe(List<String> topics, MqttPublishArrivedListener listener) {
      checkCallerThread();
      peerManager.subscribe(topics, listener);
    }

    @Override
    public final void unsubscribe(List<String> topics, MqttPublishArrivedListener listener) {
      checkCallerThread();
      peerManager.unsubscribe(topics, listener);
    }

    @Override
    public final void subscribeTopics(
        List<SubscribeTopic> topics, MqttPublishArrivedListener listener) {
      checkCallerThread();
      peerManager.subscribeTopics(topics, listener);
    }

    @Override
    public final void unsubscribeTopics(List<String> topics, MqttPublishArrivedListener listener) {
      checkCallerThread();
      peerManager.unsubscribeTopics(topics, listener);
    }

    @Override
    public final void setStickySubscriptions(List<StickySubscribeTopic> topics) {
      checkCallerThread();
      // Binder.getCallingUid gives the uid of the process making this incoming call, and it is
      // passed on with the topics.
      peerManager.setStickySubscriptions(topics, Binder.getCallingUid());
    }

    @Override
    public final void setAppForeground(boolean opt) {
      checkCallerThread();
      appForegroundStateTracker.setAppForeground(opt);
    }

    @Override
    public final String getConnectionStateName() {
      checkCallerThread();
      // Gives the enum constant's name, such as "CONNECTED", from the state derived by
      // getConnectionState.
      return getConnectionState().toString();
    }

    @Override
    public final MqttChannelStateInfo getChannelStateInfo() {
      checkCallerThread();
      return AbstractMqttPushService.this.getChannelStateInfo();
    }
  }

  public final MqttChannelStateInfo getChannelStateInfo() {
    // Taken from the connection manager; setConnectionState broadcasts the same info on every
    // state change.
    return connectionManager.getChannelStateInfo();
  }

  @Nullable
  private static Messenger getMessengerExtra(Intent intent) {
    // Returns null when the intent carries no "MESSENGER" extra, which sendAck then skips.
    return (Messenger) intent.getParcelableExtra("MESSENGER");
  }

  /**
   * Acknowledges the handled request to the caller, if it passed a Messenger.
   * @param messenger Messenger that is used to send an ack.
   */
  private static void sendAck(@Nullable Messenger messenger) {
    if (messenger != null) {
      try {
        // Acks through the caller's Messenger.
        IpcAckHandler.sendAck(messenger);
      } catch (RemoteException e) {
        // The ack is best effort.
      }
    }
  }

  /**
   * Registered on the MQTT handler in registerReceivers; each screen change is passed to
   * applyAutoConnectSetting with screenOn.
   */
  private ScreenPowerState.PowerChangeListener powerChangeListener =
      new ScreenPowerState.PowerChangeListener() {
    @Override
    public void onPowerChanged(boolean screenOn) {
      applyAutoConnectSetting(screenOn);
    }
  };

  /**
   * Derived from the connection manager rather than the connectionState field; connected wins over
   * connecting.
   */
  public final ConnectionState getConnectionState() {
    checkThread();
    return isConnected() ? ConnectionState.CONNECTED :
        (isConnecting() ? ConnectionState.CONNECTING : ConnectionState.DISCONNECTED);
  }

  /**
   * resetBackoff runs on every call; when a connection exists, it is reconnected only if the
   * network changed after it was made, for example connected at 1000 and changed at 1500 falls
   * through to connect, while a change at 900 only refreshes.
   */
  private void maybeConnect(MqttHealthStatsHelper.ConnectTriggerReason reason) {
    connectionManager.resetBackoff();
    // Not allowed means stopped, no connectivity or no credentials, and any existing connection is
    // dropped.
    if (!isConnectionAllowed()) {
      // Close any existing connection when conditions aren't satisfied.
      disconnect(MqttHealthStatsHelper.DisconnectDetailReason.KICK_SHOULD_NOT_CONNECT);
      return;
    }

    if (configChanged(configManager.getConnectionConfig(), connectionConfig)) {
      disconnect(MqttHealthStatsHelper.DisconnectDetailReason.KICK_CONFIG_CHANGED);
    }
    // The current config becomes the new snapshot, so the next call compares against it.
    connectionConfig = configManager.getConnectionConfig();

    if (connectionManager.isConnected()) {
      // Reconnect only if the network changed after the last connection was established.
      if (networkChangedTimeMs <= lastConnectedTimeMs) {
        connectionManager.refreshConnection();
        return;
      }
    } else if (connectionManager.isConnecting()) {
      // An attempt already in flight is left alone.
      return;
    }

    connectionManager.connect(reason);
  }

  private static boolean configChanged(
      @Nonnull MqttConnectionConfig config1, @Nonnull MqttConnectionConfig config2) {
    // Only the host names, the two ports and SSL count as a change; the host names use equals, so
    // config1's must be non-null.
    return !config1.mHostName.equals(config2.mHostName) ||
        !config1.mHostNameIpv6.equals(config2.mHostNameIpv6) ||
        config1.mWifiPort != config2.mWifiPort ||
        config1.mDefaultPort != config2.mDefaultPort ||
        config1.mUseSsl != config2.mUseSsl;
  }

  /**
   * Updates the recorded state right away; setConnectionState ignores a repeat, so a later
   * markDisconnected broadcasts nothing more.
   */
  private void disconnect(MqttHealthStatsHelper.DisconnectDetailReason reason) {
    connectionManager.disconnect(reason);
    setConnectionState(ConnectionState.DISCONNECTED);
  }

  /**
   * Check whether the connection should be allowed.
   */
  public final boolean isConnectionAllowed() {
    // Returns before checkThread while stopped.
    if (!started) {
      return false;
    }
    checkThread();
    final HashMap<String, String> reasons = Maps.newHashMap();
    // The monitor fills reasons with why a connection cannot be made.
    if (!connectivityMonitor.canConnect(reasons)) {
      try {
        objectMapper.writeValueAsString(reasons);
      } catch (JsonProcessingException e) {
        // The serialized reasons are only diagnostic.
      }
      return false;
    }
    // A null credential from the provider blocks the connection.
    if (userTokenCredentialsProvider.get() == null) {
      return false;
    }
    return true;
  }

  /**
   * markConnecting, markConnected and markDisconnected each check the thread and then record the
   * state through setConnectionState.
   */
  final void markConnecting() {
    checkThread();
    setConnectionState(ConnectionState.CONNECTING);
  }

  final void markConnected() {
    checkThread();
    // Set before setConnectionState, so the CONNECTED branch persists this new time.
    lastConnectedTimeMs = clock.now();
    setConnectionState(ConnectionState.CONNECTED);
  }

  final void markDisconnected() {
    checkThread();
    setConnectionState(ConnectionState.DISCONNECTED);
  }

  final boolean isConnected() {
    return connectionManager.isConnected();
  }

  final boolean isConnecting() {
    return connectionManager.isConnecting();
  }

  /**
   * With the fast path on, the publish is broadcast and handled on the executor under a wake lock;
   * otherwise it goes to the peer manager.
   */
  final void deliverPublish(final String topic, final byte[] payload, final long serverReceiveTs) {
    checkThread();
    if (fastPathEnabledProvider.get()) {
      // serverReceiveTs is narrowed to int and used as the marker argument and passed on to
      // handlePublish.
      final int t = (int) serverReceiveTs;
      try {
        quickPerformanceLogger.markerStart(5832710, t);

        // Acquired before building the intent; if anything in this try throws, the catch releases
        // it, and on success it stays held after this method returns.
        wakeLockHolder.wakeLock.acquire();
        final PublishedPayloadDescriptor descriptor =
            new PublishedPayloadDescriptor(topic, payload, serverReceiveTs);
        final Intent intent = new Intent("com.facebook.push.mqtt.ACTION_MQTT_PUBLISH_ARRIVED");
        intent.putExtras(descriptor.toBundle());
        intent.putExtra("fast_path", true);
        // The intent targets MqttReceiver within this context and is handed to handlePublish.
        intent.setClassName(this, MqttReceiver.class.getName());
        // The second argument is true.
        stateBroadcaster.broadcastPublishArrived(descriptor, true);

        // Runs the publish handler on the executor, off the calling thread.
        executor.submit(new Runnable() {
          @Override
          public void run() {
            pushHandlerHelper.handlePublish(intent, t);
          }
        });
      } catch (Exception e) {
        wakeLockHolder.wakeLock.release();
      }
    } else {
      // Slow path: the peer manager receives the same descriptor fields.
      peerManager.onPublishArrived(new PublishedPayloadDescriptor(topic, payload, serverReceiveTs));
    }
  }

  final void checkConnectionLifecycle() {
    // Only checks the thread.
    checkThread();
  }

  final void notifyListenersReady() {
    checkThread();
    // Lets registered channel state listeners know the channel is ready.
    channelStateListenerManager.notifyReady();
  }

  // Passes the screen state on to the keepalive only when the screen-on keepalive gatekeeper is on.
  private void applyAutoConnectSetting(boolean autoConnect) {
    // Gatekeeper YES turns screenOn into a TriState and forwards the resulting keepalive interval
    // in seconds; any other gatekeeper value sets UNSET.
    if (TriState.YES.equals(screenOnKeepaliveProvider.get())) {
      connectionManager.setScreenOnState(TriState.valueOf(autoConnect));
      int pingIntervalS = connectionManager.getKeepaliveIntervalSeconds();
      foregroundStateSender.setKeepaliveInterval(pingIntervalS);
    } else {
      connectionManager.setScreenOnState(TriState.UNSET);
    }
  }

  private void setConnectionState(ConnectionState state) {
    // A repeat of the current state is a no-op, so each transition updates the notification,
    // preferences, listeners and reliability log once.
    if (state != connectionState) {
      connectionState = state;

      long value;
      String logValue;
      switch (state) {
        case CONNECTING:
          logValue = "connecting";
          // CONNECTING is stored as 0.
          value = 0L;
          break;
        case CONNECTED:
          logValue = "connected";
          value = lastConnectedTimeMs;
          break;
        case DISCONNECTED:
        // DISCONNECTED, and any other value, store the negative current time, matching what
        // onServiceCreate writes.
        default:
          logValue = "disconnected";
          value = -clock.now();
      }

      diagnosticNotification.update(state);

      sharedPreferences.edit()
          .putLong(CONNECT_STATE_KEY, value)
          .commit();

      // Listeners get the connection manager's channel info, not just the state enum.
      channelStateListenerManager.broadcastChannelState(connectionManager.getChannelStateInfo());

      reliabilityLogger.logEvent(
          "mqtt_connection", logValue, (Map) null, (String) null, (String) null);
    }
  }

  @Override
  protected final void dumpState(FileDescriptor fd, PrintWriter out, String[] args) {
    // Prints the persistence level and network change time, then the connection manager's own
    // dump.
    out.println("persistence=" + persistenceProvider.get());
    out.println("networkChangedTime=" + formatTime(networkChangedTimeMs));
    connectionManager.dump(out);
  }

  private static String formatTime(long timeMs) {
    // Positive values print as a Date string; 0 or negative print as the raw number, so a
    // never-changed network prints "0".
    return timeMs > 0 ? new Date(timeMs).toString() : String.valueOf(timeMs);
  }

  public final boolean isPersistenceAlways() {
    checkThread();
    // Compares the provider's current value with ALWAYS on every call.
    return persistenceProvider.get() == MqttServicePersistence.ALWAYS;
  }

  private static <T extends Context> void injectMembers(T context) {
    // The context is both the object to inject into and the source of the injector.
    injectDependencies(context, context);
  }

  private static void injectDependencies(Object instance, Context context) {
    // Each dependency comes from the FbInjector of the context, in setDependencies' parameter
    // order; the instance must be an AbstractMqttPushService or the cast throws.
    FbInjector injector = FbInjector.get(context);
    ((AbstractMqttPushService) instance).setDependencies(
        (MqttConnectionManager) MqttConnectionManager.getInstance(injector),
        (FbNetworkManager) FbNetworkManager.getInstance(injector),
        (MqttConnectivityMonitor) CompositeMqttConnectivityMonitor.getInstance(injector),
        UserTokenCredentialsMethodAutoProvider.getProvider(injector),
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        (MqttAnalyticsLogger) MqttAnalyticsLogger.getInstance(injector),
        (MqttHealthStatsHelper) MqttHealthStatsHelper.getInstance(injector),
        (FbBroadcastManager) LocalFbBroadcastManager.getInstance(injector),
        MqttServicePersistence_HighestMqttPersistenceMethodAutoProvider.getProvider(injector),
        (MqttConfigManager) MqttConfigManager.getInstance(injector),
        (ObjectMapper) (Object) FbObjectMapperMethodAutoProvider.getInstance(injector),
        (ScreenPowerState) ScreenPowerState.getInstance(injector),
        (MqttForegroundStateSender) MqttForegroundStateSender.getInstance(injector),
        TriState_MqttScreenOnKeepaliveGatekeeperGatekeeperAutoProvider.getProvider(injector),
        Boolean_IsMqttPublishArriveFastPathEnabledGatekeeperAutoProvider.getProvider(injector),
        (PushStateBroadcaster) PushStateBroadcaster.getInstance(injector),
        (MqttPushHandlerHelper) MqttPushHandlerHelper.getInstance(injector),
        (MqttPushWakeLockHolder) MqttPushWakeLockHolder.getInstance(injector),
        (MqttPushServicePeerManager) MqttPushServicePeerManager.getInstance(injector),
        (ServiceAppForegroundStateTracker) ServiceAppForegroundStateTracker.getInstance(injector),
        (ServiceChannelStateListenerManager) ServiceChannelStateListenerManager.getInstance(injector),
        (PersistedServiceRunningState) PersistedServiceRunningState.getInstance(injector),
        (ClientExecutorsManager) ClientExecutorsManager.getInstance(injector),
        (MqttPushServiceDeviceUseTracker) MqttPushServiceDeviceUseTracker.getInstance(injector),
        (MqttPushServiceLifecycleFlightRecorder)
            MqttPushServiceLifecycleFlightRecorder.getInstance(injector),
        (MqttDiagnosticNotification) MqttDiagnosticNotification.getInstance(injector),
        (ReliabilityAnalyticsLogger) ReliabilityAnalyticsLogger.getInstance(injector),
        (MqttWakeLockManager) MqttWakeLockManagerImpl.getInstance(injector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        (Handler) Handler_MqttThreadMethodAutoProvider.getInstance(injector),
        (QuickPerformanceLogger) RealQuickPerformanceLogger.getInstance(injector),
        (ColdStartTimer) ColdStartTimer.getInstance(injector));
  }

  /**
   * Wraps a remote publish listener: RemoteException from either callback is logged, not
   * propagated; the constructor throws NullPointerException on null.
   */
  private static class MqttPublishListenerAdapter extends CoalescedPublishListener {
    final MqttPublishListener delegate;

    public MqttPublishListenerAdapter(MqttPublishListener publishListener) {
      this.delegate = Preconditions.checkNotNull(publishListener);
    }

    @Override
    public void onSuccess() {
      try {
        delegate.onSuccess();
      } catch (RemoteException e) {
        BLog.error(LOG_TAG, e, "Error notifying publish listener.");
      }
    }

    @Override
    public void onFailure(int errorCode) {
      try {
        delegate.onFailure(errorCode);
      } catch (RemoteException e) {
        BLog.error(LOG_TAG, e, "Error notifying publish listener.");
      }
    }
  }

  /**
   * Holds a non-null tracker, checked in the constructor.
   */
  static class SyncQueueTrackerAdapter {
    private final SyncQueueTracker tracker;

    public SyncQueueTrackerAdapter(SyncQueueTracker tracker) {
      this.tracker = Preconditions.checkNotNull(tracker);
    }
  }
}
