/*
 * Holds the device's unique id, a random UUID string plus the clock time it was made, and persists
 * it in shared preferences under the DEVICE_ID and TIMESTAMP keys. The first read loads the pair
 * from preferences into a volatile cache, generating and saving a new pair if either key is
 * missing; later reads return the cache until setUniqueDeviceId replaces it and writes it back.
 * The holder is a lazily built singleton created inside the injector's singleton scope.
 */
package com.facebook.device_id;

import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.SecureHashUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UniqueIdForDeviceHolder  {
  private static final Class<?> TAG = UniqueIdForDeviceHolder.class;

  private static volatile UniqueIdForDeviceHolder sMe = null;

  private final FbSharedPreferences mPrefs;
  private final Clock mClock;
  
  /**
   * Null until the first read or write; getCachedId fills it from preferences.
   */
  private volatile UniqueDeviceId mUniqueDeviceId;

  private static UniqueIdForDeviceHolder create(InjectorLike injector) {
    return new UniqueIdForDeviceHolder(
        FbSharedPreferencesImpl.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  public static UniqueIdForDeviceHolder getInstance(@Nullable InjectorLike injector) {
    if (sMe == null) {
      synchronized (UniqueIdForDeviceHolder.class) {
        // Double-checked: the outer read of the volatile field skips the lock once built, and a
        // null injector leaves sMe null so null is returned.
        if ((sMe == null) && (injector != null)) {
          ScopeSet sss = ScopeSet.get();
          // Scope state is saved before entering singleton scope and restored on every exit path,
          // including when entering the scope itself throws.
          byte savedScope = sss.save();
          InjectorThreadStack its;

          try {
            its = injector.getInstance(SingletonScope.class).enterScope();
          } catch(Throwable t) {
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

  @Inject
  public UniqueIdForDeviceHolder(FbSharedPreferences prefs, Clock clock) {
    mPrefs = prefs;
    mClock = clock;
  }

  public final String getDeviceId() {
    final UniqueDeviceId uniqueDeviceId = getCachedId();
    return uniqueDeviceId == null ? null : uniqueDeviceId.getId();
  }

  public final String getHashedDeviceId() {
    // Hashes the id and keeps the first 20 characters of the hash string.
    return SecureHashUtil.hash(getDeviceId()).substring(0, 20);
  }

  public final UniqueDeviceId getUniqueDeviceId() {
    return getCachedId();
  }

  public final synchronized void setUniqueDeviceId(UniqueDeviceId udi) {
    mUniqueDeviceId = udi;
    saveToPrefs(mUniqueDeviceId);
  }

  private synchronized UniqueDeviceId getCachedId() {
    if (mUniqueDeviceId == null) {
      mUniqueDeviceId = loadFromPrefs();
    }
    
    return mUniqueDeviceId;
  }

  private UniqueDeviceId loadFromPrefs() {
    String rs = mPrefs.getString(DeviceIdPrefKeys.DEVICE_ID, (String)null);
    long lrs = mPrefs.getLong(DeviceIdPrefKeys.TIMESTAMP, Long.MAX_VALUE);
    UniqueDeviceId uniqueDeviceId ;
    // Long.MAX_VALUE is the default for a missing timestamp, so it marks an absent entry just as
    // null marks an absent id; a pair missing either half is replaced by a new id.
    if ((rs == null) || (lrs == Long.MAX_VALUE)) {
      uniqueDeviceId = generateDeviceId(mClock);
      saveToPrefs(uniqueDeviceId);
    } else {
      uniqueDeviceId = new UniqueDeviceId(rs, lrs);
    }

    new StringBuilder("loaded device id from shared prefs: ").append(uniqueDeviceId);
    return uniqueDeviceId;
  }
  
  private void saveToPrefs(UniqueDeviceId uniqueDeviceId) {
    new StringBuilder("saving device id from shared prefs: ").append(uniqueDeviceId);
    // Timestamp and id go through one editor and one commit, so both keys are written together.
    mPrefs
      .edit()
      .putLong(DeviceIdPrefKeys.TIMESTAMP, uniqueDeviceId.getTimestamp())
      .putString(DeviceIdPrefKeys.DEVICE_ID, uniqueDeviceId.getId())
      .commit();
  }

  public static Lazy<UniqueIdForDeviceHolder> getLazy(final InjectorLike injector) {
    return new Provider_UniqueIdForDeviceHolder__com_facebook_device_id_UniqueIdForDeviceHolder__INJECTED_BY_TemplateInjector(injector);
  }

  public static UniqueDeviceId generateDeviceId(final Clock clock) {
    return new UniqueDeviceId(SafeUUIDGenerator.randomUUID().toString(), clock.now());
  }

  public final boolean isPersisted() {
    return mPrefs.isInitialized();
  }
}
