package com.facebook.rti.orca;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;

/**
 * Runs an action again whenever the app's registration with the lite push service may have to
 * change: when the MQTT configuration changes or this app is updated (not inside the Messenger
 * app, which runs the service itself), and when one of the maker's apps that may lead the shared
 * service is installed, changed or removed.
 */
public class MqttLiteBroadcastReceiverRegistrar {
  static final Class<?> TAG = MqttLiteBroadcastReceiverRegistrar.class;
  static final String ACTION_MQTT_CONFIG_CHANGED = "com.facebook.mqtt.ACTION_MQTT_CONFIG_CHANGED";
  private static volatile MqttLiteBroadcastReceiverRegistrar instance;

  private final Context context;
  private final FbBroadcastManager localBroadcastManager;

  MqttLiteBroadcastReceiverRegistrar(Context context, FbBroadcastManager localBroadcastManager) {
    this.context = context;
    this.localBroadcastManager = localBroadcastManager;
  }

  public static MqttLiteBroadcastReceiverRegistrar getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttLiteBroadcastReceiverRegistrar.class) {
        if (instance == null) {
          instance = new MqttLiteBroadcastReceiverRegistrar(
              injector.getApplicationInjector().getInstance(Context.class),
              LocalFbBroadcastManager.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public void register(Runnable action) {
    localBroadcastManager.newReceiverBuilder()
        .addActionReceiver(ACTION_MQTT_CONFIG_CHANGED,
            new MqttLiteBroadcastReceiverRegistrar$2(this, action))
        .build()
        .register();
    registerSystemReceiver(new IntentFilter(Intent.ACTION_MY_PACKAGE_REPLACED),
        new MqttLiteBroadcastReceiverRegistrar$3(this, action));
    IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
    packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
    packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
    packages.addDataScheme("package");
    registerSystemReceiver(packages, new MqttLiteBroadcastReceiverRegistrar$4(this, action));
  }

  private void registerSystemReceiver(IntentFilter filter, ActionReceiver receiver) {
    context.registerReceiver(new SystemReceiver(receiver), filter);
  }

  /** Hands a system broadcast to an ActionReceiver. */
  private static class SystemReceiver extends BroadcastReceiver implements BroadcastReceiverLike {
    private final ActionReceiver receiver;

    SystemReceiver(ActionReceiver receiver) {
      this.receiver = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      receiver.onReceive(context, intent, this);
    }
  }
}
