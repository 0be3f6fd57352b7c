/*
 * Broadcast receiver for phone-id requests: on each broadcast it fills its lazy PhoneIdManager
 * field from the injector tied to the receiving context, then hands the intent to the base
 * receiver. The overridden isEnabled and getPhoneId both read through that lazy manager, so the
 * injection in onReceive has to run before the base handling.
 */
package com.facebook.device_id;

import android.content.Context;
import android.content.Intent;

import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.phoneid.AbstractPhoneIdRequestReceiver;
import com.facebook.phoneid.PhoneId;
import com.facebook.phoneid.PhoneIdManager;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class DefaultPhoneIdRequestReceiver extends AbstractPhoneIdRequestReceiver {
  private static final String TAG = DefaultPhoneIdRequestReceiver.class.getSimpleName();

  @Inject
  Lazy<PhoneIdManager> phoneIdManager;

  @Override
  protected final boolean isEnabled() {
    return phoneIdManager.get().isEnabled();
  }

  @Override
  @Nullable
  protected final PhoneId getPhoneId() {
    // Null unless the store reports a stored id, and the store's getPhoneId is only called in that
    // case.
    PhoneId result = null;
    if (phoneIdManager.get().getPhoneIdStore().hasStoredId()) {
      result = phoneIdManager.get().getPhoneIdStore().getPhoneId();
    }
    return result;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Context c = context;

    inject(this, c);
    super.onReceive(c, intent);
  }

  @Deprecated
  private static <T> void inject(T instance, Context context) {
    injectFields(instance, context);
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector fbinjector = FbInjector.get(context);
    ((DefaultPhoneIdRequestReceiver) instance).phoneIdManager = PhoneIdManagerMethodAutoProvider.getLazy(fbinjector);
  }
}
