package com.facebook.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * The state of the device's network. Once initialized it turns each change the system broadcasts
 * into the app's local ACTION_NETWORK_CONNECTIVITY_CHANGED broadcast.
 */
public class FbNetworkManager implements INeedInit {
  public static final String ACTION_NETWORK_CONNECTIVITY_CHANGED =
      "com.facebook.orca.ACTION_NETWORK_CONNECTIVITY_CHANGED";
  private static volatile FbNetworkManager instance;
  private final Context context;
  private final ConnectivityManager connectivityManager;
  private final LocalFbBroadcastManager broadcastManager;

  FbNetworkManager(Context context, LocalFbBroadcastManager broadcastManager) {
    this.context = context;
    // Looked up once; every query below asks it afresh.
    this.connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    this.broadcastManager = broadcastManager;
  }

  public static FbNetworkManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (FbNetworkManager.class) {
        if (instance == null) {
          instance = new FbNetworkManager(
              injector.getApplicationInjector().getInstance(Context.class),
              LocalFbBroadcastManager.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public void init() {
    // Never unregistered, so it lasts as long as the context. The connectivity broadcast is
    // sticky, so one local broadcast goes out right after registering.
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Carries no details; receivers query this manager.
        broadcastManager.sendBroadcast(new Intent(ACTION_NETWORK_CONNECTIVITY_CHANGED));
      }
    }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Nullable
  private NetworkInfo activeNetwork() {
    return connectivityManager.getActiveNetworkInfo();
  }

  public boolean isConnected() {
    NetworkInfo info = activeNetwork();
    return info != null && info.isConnected();
  }

  /** The kind of the active network, such as "WIFI" or "MOBILE"; "none" without one. */
  public String getNetworkType() {
    NetworkInfo info = activeNetwork();
    return info == null ? "none" : info.getTypeName();
  }

  public String getNetworkDetails() {
    NetworkInfo info = activeNetwork();
    // Extra info may be null and then shows as "null", as in "MOBILE/LTE/null".
    return info == null ? "none"
        : info.getTypeName() + "/" + info.getSubtypeName() + "/" + info.getExtraInfo();
  }

  /** The state of the active network as a number; -1 without one. */
  public int getNetworkStateCode() {
    NetworkInfo info = activeNetwork();
    // The ordinal of NetworkInfo.State, so the codes follow that enum's order.
    return info == null ? -1 : info.getState().ordinal();
  }

  /** A number that stays the same as long as the device is on the same network. */
  public long getNetworkId() {
    // Different networks may share an id, and having no network still gives the fixed hash of
    // "none".
    return getNetworkDetails().hashCode();
  }

  public boolean isBackgroundDataRestricted() {
    // False also when the app is exempt or the restriction is off.
    return connectivityManager.getRestrictBackgroundStatus()
        == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
  }
}
