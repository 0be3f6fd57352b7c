/*
 * Keeps an in-memory PhoneId that mirrors the unique device id held by UniqueIdForDeviceHolder,
 * and is itself a lazily built process-wide singleton. Reads rebuild the cached PhoneId from the
 * holder whenever its id or timestamp differ, and writes push the new value down to the holder,
 * which saves it to shared preferences. getPhoneId and setPhoneId are both synchronized on this
 * instance, so a read never sees a write that is only half applied.
 */
package com.facebook.device_id;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.phoneid.PhoneId;
import com.facebook.phoneid.PhoneIdStore;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultPhoneIdStore implements PhoneIdStore {

  PhoneId phoneId;
  private static volatile DefaultPhoneIdStore sMe = null;

  UniqueIdForDeviceHolder uniqueIdHolder;

  private static DefaultPhoneIdStore create(InjectorLike injector) {
    return new DefaultPhoneIdStore(
        UniqueIdForDeviceHolder.getInstance(injector)
        );
  }

  @Inject
  public DefaultPhoneIdStore(UniqueIdForDeviceHolder uidh) {
    uniqueIdHolder = uidh;
  }

  @Override
  public final synchronized PhoneId getPhoneId() {
    PhoneId rs;

    // The holder is asked on every call, so an id changed directly through the holder shows up on
    // the next read.
    UniqueDeviceId udi = uniqueIdHolder.getUniqueDeviceId();
    // Reuse the cached PhoneId only while it still matches the stored device id
    if ((phoneId == null) ||
        (phoneId.getTimestamp() != udi.getTimestamp()) ||
        (phoneId.getId() != udi.getId())) {
      phoneId = new PhoneId(udi.getId(), udi.getTimestamp());
    }
    rs = phoneId;

    return rs;
  }

  public static DefaultPhoneIdStore getInstance(@Nullable InjectorLike injector) {
    if (sMe == null) {
      synchronized (DefaultPhoneIdStore.class) {
        // A null injector leaves sMe unset and null is returned; the second check stops two racing
        // threads from each building a store.
        if ((sMe == null) && (injector != null)) {
          ScopeSet sss = ScopeSet.get();
          byte savedScope = sss.save();
          InjectorThreadStack its;

          try {
            its = injector.getInstance(SingletonScope.class).enterScope();
          } catch (Throwable t) {
            sss.restoreState(savedScope);
            throw t;
          }

          try {
            sMe = create(injector.getApplicationInjector());
          } finally {
            try {
              SingletonScope.exitScope(its);
            } finally {
              sss.restoreState(savedScope);
            }
          }
        }
      }
    }

    return sMe;
  }

  @Override
  public final synchronized void setPhoneId(PhoneId id) {
    phoneId = id;
    uniqueIdHolder.setUniqueDeviceId(new UniqueDeviceId(phoneId.getId(), phoneId.getTimestamp()));
  }

  @Override
  public final boolean hasStoredId() {
    return uniqueIdHolder.isPersisted();
  }

}
