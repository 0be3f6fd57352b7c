package com.facebook.rti.orca;

import android.content.Context;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * At start, while the lite push token registration gatekeeper is open, points the app's lite push
 * client at its own service, or at the shared one while FbnsSharedGateKeeper is open, starts the
 * service and registers the app for its push token; does it again whenever
 * MqttLiteBroadcastReceiverRegistrar says the registration may have to change.
 */
public class MqttLiteInitializer implements INeedInit {
  static final int OWN_SERVICE = 1;
  static final int SHARED_SERVICE = 2;
  static final int LITE_PUSH_ON = 1;
  private static volatile MqttLiteInitializer instance;

  private final Context context;
  private final FbnsClientWrapper fbnsClient;
  private final Provider<Boolean> tokenRegistrationGate;
  private final Provider<Boolean> sharedGate;
  private final MqttLiteBroadcastReceiverRegistrar registrar;

  MqttLiteInitializer(Context context, FbnsClientWrapper fbnsClient,
      Provider<Boolean> tokenRegistrationGate, Provider<Boolean> sharedGate,
      MqttLiteBroadcastReceiverRegistrar registrar) {
    this.context = context;
    this.fbnsClient = fbnsClient;
    this.tokenRegistrationGate = tokenRegistrationGate;
    this.sharedGate = sharedGate;
    this.registrar = registrar;
  }

  public static MqttLiteInitializer getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttLiteInitializer.class) {
        if (instance == null) {
          Context context = injector.getApplicationInjector().getInstance(Context.class);
          instance = new MqttLiteInitializer(context, new FbnsClientWrapper(context),
              Boolean_FbnsLiteTokenRegistrationGateKeeperGatekeeperAutoProvider.getProvider(injector),
              Boolean_FbnsSharedGateKeeperGatekeeperAutoProvider.getProvider(injector),
              MqttLiteBroadcastReceiverRegistrar.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public void init() {
    refresh();
    registrar.register(new Runnable() {
      @Override
      public void run() {
        refresh();
      }
    });
  }

  private void refresh() {
    if (!tokenRegistrationGate.get()) {
      return;
    }
    String appId = context.getPackageName();
    fbnsClient.setFlags(context, appId, sharedGate.get() ? SHARED_SERVICE : OWN_SERVICE,
        LITE_PUSH_ON);
    fbnsClient.init(context);
    fbnsClient.register(context, appId);
  }
}
