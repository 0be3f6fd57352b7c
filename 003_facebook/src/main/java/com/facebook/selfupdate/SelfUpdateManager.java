/*
 * Runs the update check on the background executor. It reads the server base URL from a system
 * property, fetches the JSON version list, stamps the check time in prefs, and compares the
 * installed version code with the server's minimum. From that comparison it sets or lifts the
 * UPGRADE_REQUIRED block through AppUsageBlockCheckHelper. The stamped time is what
 * SelfUpdateChecker reads to space checks a day apart. One instance is shared app-wide, built on
 * first request from the application injector.
 */
package com.facebook.selfupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.moments.appusageblock.AppUsageBlockCheckHelper;
import com.facebook.moments.appusageblock.AppUsageBlockReason;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.annotation.Nullable;

/**
 * Asks the update server (its base URL is the setting app.update.url) which versions of the app
 * it holds: the latest one, with the address to get it, and the oldest one still served. An
 * installed version older than that oldest one blocks the app until it is updated; a newer
 * install lifts that block.
 */
public class SelfUpdateManager {
  public static final String UPDATE_URL_PROPERTY = "app.update.url";
  private static final String TAG = "SelfUpdateManager";
  private static final ObjectMapper JSON = new ObjectMapper();
  /**
   * Volatile, so the double-checked locking in getInstance hands other threads a fully constructed
   * object.
   */
  private static volatile SelfUpdateManager instance;

  private final Context context;
  private final ExecutorService executor;
  private final FbSharedPreferences prefs;
  private final AppUsageBlockCheckHelper appUsageBlockCheckHelper;
  private final Clock clock;

  SelfUpdateManager(Context context, ExecutorService executor, FbSharedPreferences prefs,
      AppUsageBlockCheckHelper appUsageBlockCheckHelper, Clock clock) {
    this.context = context;
    this.executor = executor;
    this.prefs = prefs;
    this.appUsageBlockCheckHelper = appUsageBlockCheckHelper;
    this.clock = clock;
  }

  public static SelfUpdateManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (SelfUpdateManager.class) {
        if (instance == null) {
          // Takes its dependencies from the application injector, so the shared instance never
          // holds objects scoped to whichever injector asked first.
          InjectorLike app = injector.getApplicationInjector();
          instance = new SelfUpdateManager(
              app.getInstance(Context.class),
              ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(app),
              FbSharedPreferencesImpl.getInstance(app),
              AppUsageBlockCheckHelper.getInstance(app),
              SystemClockMethodAutoProvider.getInstance(app));
        }
      }
    }
    return instance;
  }

  public static Lazy<SelfUpdateManager> getLazy(InjectorLike injector) {
    return new Provider_SelfUpdateManager__com_facebook_selfupdate_SelfUpdateManager__INJECTED_BY_TemplateInjector(
        injector);
  }

  /** Checks in the background; the future ends once the answer has been applied. */
  public Future<?> checkForUpdate() {
    // IOException and NameNotFoundException are logged and swallowed, so the future completes
    // normally on those. Other unchecked exceptions end it exceptionally instead.
    return executor.submit(new Runnable() {
      @Override
      public void run() {
        try {
          check();
        } catch (IOException | PackageManager.NameNotFoundException e) {
          BLog.error(TAG, "update check failed: %s", e);
        }
      }
    });
  }

  private void check() throws IOException, PackageManager.NameNotFoundException {
    // With no property set, the check does nothing: there is no request and no stamp, so
    // SelfUpdateChecker keeps reporting a check as due.
    String serverUrl = System.getProperty(UPDATE_URL_PROPERTY);
    if (serverUrl == null) {
      return;
    }
    JsonNode versions = fetchVersions(serverUrl);
    // Stamped before the null test so a 404 answer still counts as a check. An exception from
    // fetchVersions skips the stamp, so the next check is due again at once.
    prefs.edit().putLong(SelfUpdateChecker.LAST_CHECK_TIME, clock.now()).commit();
    if (versions == null) {
      return;
    }
    PackageInfo installed =
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    // path() gives a missing node rather than null, and asLong(0) turns an absent or non-numeric
    // minimum into 0, which never blocks. For example, installed 120 with minimum 130 sets the
    // block; installed 130 is not below, so an existing UPGRADE_REQUIRED block is cleared.
    long minimum = versions.path("minimum").asLong(0);
    if (installed.versionCode < minimum) {
      // The URL passed is null when the answer has no latest.url, so the block can be set without
      // a download address.
      appUsageBlockCheckHelper.setBlock(AppUsageBlockReason.UPGRADE_REQUIRED,
          versions.path("latest").path("url").asText(null));
    } else if (appUsageBlockCheckHelper.getBlockReason() == AppUsageBlockReason.UPGRADE_REQUIRED) {
      appUsageBlockCheckHelper.clearBlock();
    }
  }

  /** The server's answer, or null when it holds no version of this app. */
  @Nullable
  private JsonNode fetchVersions(String serverUrl) throws IOException {
    // Trailing slashes are stripped so a base ending in "/" or "//" still yields a single
    // "/versions". The package name is URL-encoded into the query.
    URL url = new URL(serverUrl.replaceAll("/+$", "") + "/versions?package="
        + URLEncoder.encode(context.getPackageName(), "UTF-8"));
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    try {
      // A 404 answer means the server holds no entry for this package and yields null. Any other
      // code but 200 raises an IOException, which checkForUpdate logs.
      if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
        return null;
      }
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("update server answered " + connection.getResponseCode());
      }
      try (InputStream in = connection.getInputStream()) {
        return JSON.readTree(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
    } finally {
      // Runs on every path, including the 404 return and thrown exceptions, so the connection is
      // always released.
      connection.disconnect();
    }
  }
}
