/*
 * Checks a downloaded APK before it may replace the installed app. The archive's package name must
 * match the running app's, its version code must be higher, and its signer certificates, after
 * sorting, must equal the installed ones. Both package infos come from PackageManager with
 * signatures requested. An archive that cannot be read, or an installed package that cannot be
 * found, gives false rather than an exception.
 */
package com.facebook.selfupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.facebook.inject.InjectorLike;

import java.io.File;
import java.util.Arrays;

/**
 * Tells whether a downloaded package may replace the installed app: it is this app, of a newer
 * version, signed with the installed app's certificates.
 */
public class PackageValidator {
  private final Context context;

  PackageValidator(Context context) {
    this.context = context;
  }

  public static PackageValidator getInstance(InjectorLike injector) {
    return new PackageValidator(injector.getApplicationInjector().getInstance(Context.class));
  }

  @SuppressWarnings("deprecation")
  public boolean isValidUpdate(File apk) {
    PackageManager packageManager = context.getPackageManager();
    PackageInfo update = packageManager.getPackageArchiveInfo(
        apk.getPath(), PackageManager.GET_SIGNATURES);
    // getPackageArchiveInfo yields null for a file it cannot parse as a package, so a broken or
    // partial download fails here.
    if (update == null || !context.getPackageName().equals(update.packageName)) {
      return false;
    }
    try {
      PackageInfo installed = packageManager.getPackageInfo(
          context.getPackageName(), PackageManager.GET_SIGNATURES);
      // Strictly greater, so a reinstall of the same build is refused: installed 100 and update
      // 100 gives false.
      return update.versionCode > installed.versionCode
          && update.signatures != null
          && Arrays.equals(sorted(update.signatures), sorted(installed.signatures));
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Compares signatures as strings so the order of signers does not matter: {B, A} and {A, B} both
   * sort to {A, B}. Duplicates still count, so {A, A} differs from {A}.
   */
  private static String[] sorted(Signature[] signatures) {
    String[] values = new String[signatures.length];
    for (int i = 0; i < signatures.length; i++) {
      values[i] = signatures[i].toCharsString();
    }
    Arrays.sort(values);
    return values;
  }
}
