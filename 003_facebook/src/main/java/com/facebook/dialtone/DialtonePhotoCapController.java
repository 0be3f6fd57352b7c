/*
 * Keeps the photo quota in memory: remaining count, reset time and a list of unblocked URL regex
 * strings. onQuotaFetched unpacks a fetched quota model into updateQuota. updateQuota sets the
 * fields and writes the reset time and the serialized URL list to shared preferences. getResetTime
 * returns the in-memory reset time. One shared instance comes from getInstance, which uses the
 * same locked, scope-restoring creation as the other singletons here.
 */
package com.facebook.dialtone;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.facebook.dialtone.common.IsDialtonePhotoCapFeatureEnabled;
import com.facebook.dialtone.protocol.DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ui.toaster.Toaster;
import com.facebook.zero.common.FbStringListDataSerializer;
import com.facebook.zero.sdk.constants.DialtonePrefKeys;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class DialtonePhotoCapController {

  private final Context context;
  private FbSharedPreferences prefs;

  private static volatile DialtonePhotoCapController instance;

  private final Provider<Boolean> photoCapEnabledProvider;
  private FbStringListDataSerializer urlListSerializer;

  private final Toaster toaster;

  /**
   * Stays 0 until the first quota is applied.
   */
  private int quotaCount = 0;
  /**
   * getResetTime returns 0 until a quota with an expiration has been applied.
   */
  private long quotaResetTime = 0;

  /**
   * Null until the first updateQuota call. After that the same list object is reused.
   */
  private List<String> unblockedUrlRegexes = null;

  private static DialtonePhotoCapController createInstance(InjectorLike injector) {
    return new DialtonePhotoCapController(
        (Context) injector.getInstance(Context.class),
        Boolean_IsDialtonePhotoCapFeatureEnabledMethodAutoProvider.createProvider(injector),
        (Toaster) Toaster.getInstance(injector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        (FbStringListDataSerializer) FbStringListDataSerializer.getInstance(injector));
  }

  public static DialtonePhotoCapController getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DialtonePhotoCapController.class) {
        if (instance == null && injector != null) {
          // Create the instance inside the singleton scope and restore the previous scope afterwards.
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScope = scopeSet.save();
          try {
            InjectorThreadStack threadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.restoreState(oldScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject()
  public DialtonePhotoCapController(
      Context context,
      @IsDialtonePhotoCapFeatureEnabled Provider<Boolean> photoCapEnabledProvider,
      Toaster toaster,
      FbSharedPreferences fbSharedPreferences,
      FbStringListDataSerializer urlListSerializer) {
    this.context = context;
    this.photoCapEnabledProvider = photoCapEnabledProvider;
    this.toaster = toaster;
    this.prefs = fbSharedPreferences;
    this.urlListSerializer = urlListSerializer;
  }

  public final long getResetTime() {
    return this.quotaResetTime;
  }

  /**
   * Synchronized, so two fetched quotas applied at once cannot interleave their field, list and
   * preference writes.
   */
  private synchronized void updateQuota(int remaining, long resetTime, ImmutableList<String> unblockedUrls) {
    this.quotaCount = remaining;
    this.quotaResetTime = resetTime;

    // The reset time is persisted on every call, whether or not the URL list can be serialized
    // below.
    this.prefs.edit()
        .putLong(DialtonePrefKeys.PHOTO_QUOTA_RESET_TIME, this.quotaResetTime)
        .commit();

    // The first call copies the URLs into a new list. Later calls clear and refill that same list,
    // so anyone holding it sees the new contents. For example, [a, b] followed by [c] leaves it
    // holding only [c].
    if (this.unblockedUrlRegexes == null) {
      this.unblockedUrlRegexes = Lists.newArrayList(unblockedUrls);
    } else {
      this.unblockedUrlRegexes.clear();
      this.unblockedUrlRegexes.addAll(unblockedUrls);
    }

    String serializedUrls = null;

    // If serialization throws IOException, the error is logged and serializedUrls stays null. The
    // in-memory list is still updated.
    try {
      serializedUrls = this.urlListSerializer.serialize(unblockedUrls);
    } catch (IOException e) {
      BLog.error(this.getClass(), "Error serializing unblocked photo url regexes.", e);
    }

    // When serialization failed, the stored regex string keeps its previous value, so preferences
    // can disagree with the in-memory list.
    if (serializedUrls != null) {
      this.prefs.edit()
          .putString(DialtonePrefKeys.UNBLOCKED_PHOTO_URL_REGEXES, serializedUrls)
          .commit();
    }
  }

  /**
   * The model's expiration becomes the reset time, and its remaining quota becomes the count.
   */
  public final void onQuotaFetched(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel dialtonePhotoQuota) {
    // A null model is ignored, leaving the previous quota, reset time and list in place.
    if (dialtonePhotoQuota != null) {
      this.updateQuota(
          dialtonePhotoQuota.getRemainingQuota(),
          dialtonePhotoQuota.getExpiration(),
          dialtonePhotoQuota.getUnblockedUrls());
    }
  }
}
