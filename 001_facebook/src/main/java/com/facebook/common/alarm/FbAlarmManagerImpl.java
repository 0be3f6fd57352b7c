/*
 * Sets and cancels alarms by passing each call to the platform AlarmManager, which is taken from
 * the application context. Every injector shares one lazily built instance.
 */
package com.facebook.common.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.facebook.inject.InjectorLike;

/** The alarms, set with Android's AlarmManager. */
public class FbAlarmManagerImpl implements FbAlarmManager {
  /**
   * Volatile, so the double-checked locking in getInstance publishes a fully built object.
   */
  private static volatile FbAlarmManagerImpl instance;
  private final AlarmManager alarmManager;

  FbAlarmManagerImpl(AlarmManager alarmManager) {
    this.alarmManager = alarmManager;
  }

  public static FbAlarmManagerImpl getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (FbAlarmManagerImpl.class) {
        if (instance == null) {
          Context context = injector.getApplicationInjector().getInstance(Context.class);
          // The service comes from the application context, so no activity is held for the life of
          // the process.
          instance = new FbAlarmManagerImpl(
              (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        }
      }
    }
    return instance;
  }

  @Override
  public void set(int type, long triggerAtMillis, PendingIntent operation) {
    // The platform cancels any alarm already set for an equal PendingIntent before setting this
    // one.
    alarmManager.set(type, triggerAtMillis, operation);
  }

  @Override
  public void cancel(PendingIntent operation) {
    alarmManager.cancel(operation);
  }
}
