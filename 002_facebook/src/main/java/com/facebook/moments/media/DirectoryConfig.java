/*
 * Holds the set of media directories chosen for scanning and answers whether a given directory is
 * included. The set and a "user configured" flag are kept in shared preferences and read back once
 * in the constructor; the set is stored as one "|"-joined string. Until the flag is set, inclusion
 * is decided only by the default exclusion set; setDirectories takes the first user list and sets
 * the flag, and setDirectoryIncluded then edits single entries. All state access goes through
 * methods synchronized on the instance, and getInstance lazily builds one shared instance.
 */
package com.facebook.moments.media;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DirectoryConfig {

  // Directories excluded as long as the user has not configured the list
  public static final Set<String> defaultExcludedDirectories =
    new HashSet<>(Arrays.asList("Screenshots"));

  /**
   * Only consulted by isDirectoryIncluded once userConfigured is true; before that it may hold
   * entries that have no effect.
   */
  @GuardedBy("this")
  private final HashSet<String> directories;
  /**
   * Mirrors the persisted suggestion-directory flag; once true, setDirectories returns without
   * changes.
   */
  @GuardedBy("this")
  private boolean userConfigured;
  private final FbSharedPreferences prefs;

  @Inject
  public DirectoryConfig(FbSharedPreferences prefs) {
    directories = new HashSet<>();
    userConfigured = false;
    this.prefs = prefs;
    // Restores the flag and, if it is set, the saved list, so a configuration outlives a restart.
    loadFromPrefs();
  }

  /**
   * Takes effect only once: after the flag is set, later calls return without changes, including
   * after a restart since the flag is persisted. Example: ["Camera", "Screenshots"] leaves
   * {Camera} and stores "Camera".
   */
  public final synchronized void setDirectories(List<String> directories) {
    if (userConfigured) {
      return;
    }
    this.directories.clear();
    this.directories.addAll(directories);
    this.directories.removeAll(defaultExcludedDirectories);
    saveToPrefs(this.directories);
    userConfigured = true;
    prefs.edit()
         .putBoolean(MomentsPrefKeys.IS_INITIAL_SUGGESTION_DIRECTORY_SET, true)
         .commit();
  }

  /**
   * Does not set userConfigured, so before setDirectories the change is saved but ignored by
   * isDirectoryIncluded, and the next setDirectories clears it.
   */
  public final synchronized void setDirectoryIncluded(String directory, boolean isIncluded) {
    if (isIncluded) {
      directories.add(directory);
    } else {
      directories.remove(directory);
    }
    saveToPrefs(directories);
  }

  public final synchronized boolean isDirectoryIncluded(String directory) {
    // A null or empty name is always reported as included.
    if (StringUtil.isEmpty(directory)) {
      return true;
    }

    // default behaviour includes all directories not in the defaultExclusion list
    if (!userConfigured) {
      // Example: "Screenshots" gives false and "Camera" gives true while unconfigured.
      return !defaultExcludedDirectories.contains(directory);
    } else {
      return directories.contains(directory);
    }
  }

  private synchronized void loadFromPrefs() {
    // An absent key reads as false, so a fresh install starts unconfigured with an empty set.
    userConfigured = prefs.getBoolean(MomentsPrefKeys.IS_INITIAL_SUGGESTION_DIRECTORY_SET, false);
    if (userConfigured) {
      directories.clear();
      String directoriesStr = prefs.getString(MomentsPrefKeys.DIRECTORIES_FOR_SCANNING, null);
      // A null or empty stored string leaves the set empty, so only empty names count as included.
      if (!StringUtil.isEmpty(directoriesStr)) {
        directories.addAll(splitDirectories(directoriesStr));
      }
    }
  }

  private void saveToPrefs(Collection<String> directories) {
    prefs.edit()
         .putString(MomentsPrefKeys.DIRECTORIES_FOR_SCANNING, joinDirectories(directories))
         .commit();
  }

  private static String joinDirectories(Collection<String> items) {
    // Example: {Camera, DCIM} becomes "Camera|DCIM" or "DCIM|Camera", since HashSet order is not
    // fixed.
    return StringUtil.join("|", items);
  }

  private static Collection<String> splitDirectories(String bytes) {
    // Splits on the single '|' char, the inverse of joinDirectories.
    return StringUtil.split(bytes, "|".charAt(0));
  }

  // Thread safe lazy initialization
  private static volatile DirectoryConfig instance = null;

  /**
   * Double-checked locking on the volatile field builds the instance once; with a null injector
   * and no instance yet it returns null. The singleton scope is entered around creation, and the
   * finally blocks exit it and restore the saved scope state even if creation throws.
   */
  public static DirectoryConfig getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (DirectoryConfig.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte scopeSetId = scopeSet.save();
            InjectorThreadStack stack = null;
            try {
              stack = injector.getInstance(SingletonScope.class).enterScope();
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              try {
                if (stack != null) {
                  SingletonScope.exitScope(stack);
                }
              } finally {
                scopeSet.restoreState(scopeSetId);
              }
            }
          }
        }
      }
    }
    return instance;
  }

  private static DirectoryConfig createInstance(InjectorLike injector) {
    // Preferences come from the application injector passed in by getInstance.
    return new DirectoryConfig(FbSharedPreferencesImpl.getInstance(injector));
  }
}
