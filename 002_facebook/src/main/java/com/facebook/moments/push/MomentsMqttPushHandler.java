/*
 * Reacts to MQTT push messages by asking SyncDataManager for a rate-limited sync; the topic and
 * payload are never read. getInstance builds the single shared handler once, taking
 * SyncDataManager from the application injector inside the singleton scope.
 */
package com.facebook.moments.push;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.push.mqtt.external.MqttPushHandler;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handler to Moment's specific mqtt push messages.
 */
@Singleton
public class MomentsMqttPushHandler implements MqttPushHandler {
  private static final String TAG = MomentsMqttPushHandler.class.getSimpleName();

  private static volatile MomentsMqttPushHandler instance;

  private final SyncDataManager syncDataManager;


  private static MomentsMqttPushHandler createInstance(InjectorLike injector) {
    return new MomentsMqttPushHandler(SyncDataManager.getInstance(injector));
  }

  @Inject
  public MomentsMqttPushHandler(SyncDataManager syncDataManager) {
    this.syncDataManager = syncDataManager;
  }

  @Override
  public final void onMessage(String topic, byte[] payload) {
    // Every message triggers the same call, whatever its content, so any throttling happens inside
    // SyncDataManager.
    syncDataManager.trySyncRateLimited();
  }

  /**
   * Returns null while no instance exists and the injector is null; the first non-null injector
   * decides which SyncDataManager the handler keeps.
   */
  public static MomentsMqttPushHandler getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MomentsMqttPushHandler.class) {
        if (instance == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte savedScopes = scopes.save();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies are resolved from the application injector rather than from the
              // injector that was passed in.
              InjectorLike applicationInjector = injector.getApplicationInjector();
              instance = createInstance(applicationInjector);
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            // Restored in finally so a failure during creation leaves the thread's scope state as
            // it was.
            scopes.restoreState(savedScopes);
          }
        }
      }
    }
    return instance;
  }

}
