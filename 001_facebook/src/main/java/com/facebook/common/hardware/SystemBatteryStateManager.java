/*
 * Reads the battery charge from the system's sticky battery-changed broadcast each time it is
 * asked. getInstance builds a new manager on each call, on the application Context.
 */
package com.facebook.common.hardware;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.facebook.inject.InjectorLike;

/** Reads the battery state from the system's sticky battery broadcast. */
public class SystemBatteryStateManager implements BatteryStateManager {
  private final Context context;

  SystemBatteryStateManager(Context context) {
    this.context = context;
  }

  public static SystemBatteryStateManager getInstance(InjectorLike injector) {
    return new SystemBatteryStateManager(
        injector.getApplicationInjector().getInstance(Context.class));
  }

  @Override
  public float getBatteryLevel() {
    // With a null receiver nothing is registered: the call just returns the last sticky broadcast,
    // or null.
    Intent battery =
        context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (battery == null) {
      return -1;
    }
    int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    // Missing or bad extras give -1; otherwise, for example, level 45 and scale 100 give 0.45.
    return level < 0 || scale <= 0 ? -1 : level / (float) scale;
  }
}
