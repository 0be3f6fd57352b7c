package com.facebook.common.alarm;

import android.app.PendingIntent;

/** Sets and cancels the app's alarms. */
public interface FbAlarmManager {
  /**
   * type and triggerAtMillis as in AlarmManager, e.g. RTC_WAKEUP with wall-clock milliseconds.
   */
  void set(int type, long triggerAtMillis, PendingIntent operation);

  void cancel(PendingIntent operation);
}
