package com.facebook.device_id;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;

/**
 * Hears the device id another app of the maker on this device holds ({@link #EXTRA_DEVICE_ID},
 * created at {@link #EXTRA_TIMESTAMP}) and takes it when it is older than this app's, so that
 * the apps on one device end up with the oldest id.
 */
public class DeviceIdReceiver extends BroadcastReceiver {
  public static final String EXTRA_DEVICE_ID = "device_id";
  public static final String EXTRA_TIMESTAMP = "device_id_generated_timestamp_ms";

  private final UniqueIdForDeviceHolder holder;

  DeviceIdReceiver(UniqueIdForDeviceHolder holder) {
    this.holder = holder;
  }

  public static DeviceIdReceiver getInstance(InjectorLike injector) {
    return new DeviceIdReceiver(UniqueIdForDeviceHolder.getInstance(injector));
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String id = intent.getStringExtra(EXTRA_DEVICE_ID);
    // A missing timestamp counts as Long.MAX_VALUE, so it never wins.
    long timestamp = intent.getLongExtra(EXTRA_TIMESTAMP, Long.MAX_VALUE);
    // Only a strictly older id is taken; an equal timestamp keeps this app's id. A missing id is
    // ignored.
    if (id != null && timestamp < holder.getUniqueDeviceId().getTimestamp()) {
      // The incoming timestamp is kept with the id, so a later broadcast must be older still.
      holder.setUniqueDeviceId(new UniqueDeviceId(id, timestamp));
    }
  }
}
