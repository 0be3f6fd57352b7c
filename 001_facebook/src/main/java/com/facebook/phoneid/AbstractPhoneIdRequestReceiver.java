package com.facebook.phoneid;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.annotation.Nullable;

/**
 * Answers another app's ordered broadcast {@value #ACTION} with this app's phone id: the result
 * data is the id, the result extras its timestamp and this app's package. Nothing is answered
 * while sharing is off or no id is kept.
 */
public abstract class AbstractPhoneIdRequestReceiver extends BroadcastReceiver {
  public static final String ACTION = "com.facebook.GET_PHONE_ID";
  public static final String EXTRA_TIMESTAMP = "timestamp";
  public static final String EXTRA_ORIGIN = "origin";

  protected abstract boolean isEnabled();

  @Nullable
  protected abstract PhoneId getPhoneId();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Other actions are ignored, as is every request while sharing is off; the broadcast's result
    // is then left as it was.
    if (!ACTION.equals(intent.getAction()) || !isEnabled()) {
      return;
    }
    PhoneId phoneId = getPhoneId();
    if (phoneId == null) {
      return;
    }
    Bundle extras = new Bundle();
    extras.putLong(EXTRA_TIMESTAMP, phoneId.getTimestamp());
    extras.putString(EXTRA_ORIGIN, context.getPackageName());
    // The result reaches the sender only through an ordered broadcast, which passes it back when
    // all receivers have run.
    setResult(Activity.RESULT_OK, phoneId.getId(), extras);
  }
}
