package com.facebook.moments.ui.utils;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Common text manipulations
 */
@Singleton
public class TextUtil {
  /**
   * Written once under the class lock and read without it; volatile makes the double-checked read
   * in getInstance see a fully built instance.
   */
  private static volatile TextUtil instance;

  /**
   * SimpleDateFormat keeps mutable state, so every use goes through the synchronized formatDate.
   */
  @GuardedBy("this")
  private SimpleDateFormat dateFormat = new SimpleDateFormat("LLL dd");

  private static TextUtil createInstance() {
    return new TextUtil();
  }

  /**
   * Get or create an instance of this class
   */
  public static TextUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (TextUtil.class) {
        // With a null injector and no instance yet, nothing is created and null is returned.
        if (instance == null && injector != null) {
          // The scope flags are saved before entering the singleton scope and restored in the
          // outer finally, so a failed creation still leaves the caller's scope unchanged.
          ScopeSet previousScopeSet = ScopeSet.get();
          byte previousScopeFlags = previousScopeSet.save();
          try {
            InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();

            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            previousScopeSet.restoreState(previousScopeFlags);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public TextUtil() { }

  /**
   * Append a bullet to provided text string.
   */
  public static String withBullet(String text) {
    return appendBullet(text);
  }

  /**
   * A null base yields only the bullet, padded by two non-breaking spaces on each side so it never
   * wraps away from its neighbours.
   */
  private static String appendBullet(@Nullable String base) {
    StringBuilder sb = new StringBuilder();
    if (base != null) {
      sb.append(base);
    }
    sb.append("\u00A0\u00A0\u2022\u00A0\u00A0");
    return sb.toString();
  }

  /**
   * Capitalize the first character of the word.
   */
  public static @Nullable String capitalizeFirst(String word) {
    // Null and empty input are returned unchanged, so the result is null only when the input is.
    if (!StringUtil.isEmpty(word)) {
      StringBuilder sb = new StringBuilder(word.length());
      sb.append(Character.toUpperCase(word.charAt(0)));
      sb.append(word.substring(1));
      word = sb.toString();
    }
    return word;
  }

  /**
   * Format the date
   */
  public final synchronized String formatDate(Date date) {
    return dateFormat.format(date);
  }

  /**
   * Format the cities set to be single city, 2 cities or more than 3 cities
   */
  public static String formatCities(Resources resources, Set<String> cities) {
    // Returns null for an empty set despite the non-null signature; callers must check.
    if (cities.isEmpty()) {
      return null;
    }
    Object[] objArray = cities.toArray();
    StringBuilder sb = new StringBuilder();
    if (objArray.length == 1) {
      sb.append(objArray[0]);
    } else if (objArray.length == 2) {
      sb.append(resources.getString(R.string.photo_picker_2_cities_format, objArray[0], objArray[1]));
    } else if (objArray.length >= 3) {
      sb.append(resources.getString(R.string.photo_picker_3_cities_format, objArray[0], objArray[1], objArray[2]));
    }
    return sb.toString();
  }

  /**
   * Get first names from a list of users, return an empty list if there's no user
   */
  private static <T> ImmutableList<String> getFirstNames(ImmutableList<T> users) {
    ImmutableList.Builder<String> builder = ImmutableList.builder();
    for (T user : users) {
      // Null entries and objects of any other type are skipped, so the result can be shorter than
      // the input list.
      if (user != null) {
        if (user instanceof User) {
          builder.add(((User) user).getFirstName());
        } else if (user instanceof SyncXPlatUser) {
          builder.add(((SyncXPlatUser) user).getFirstName());
        }
      }
    }
    return builder.build();
  }

  /**
   * Join the user names in an "X, Y and Z" style.
   * When there are multiple users, we join them with comma and "and",
   * but if there are only two users, only "and" will be joined in between.
   */
  @Nullable
  public static <T> String joinNames(ImmutableList<T> users) {
    ImmutableList<String> firstNames = getFirstNames(users);
    StringBuilder sb = new StringBuilder();
    int size = firstNames.size();
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        // This tests the input list size, not the name count; if a skipped entry makes the sizes
        // differ, commas follow the input count. Three names give "A, B, and C"; two give "A and
        // B".
        if (users.size() != 2) {
          // Unless there are exactly two users, we join them with commas.
          sb.append(",");
        }
        if (i == size - 1) {
          // If it's the last user, we append an extra "and" before that
          sb.append(" and");
        }
        sb.append(" ");
      }
      sb.append(firstNames.get(i));
    }
    return sb.toString();
  }
}
