/*
 * Records which class asked for an image or request, with an optional analytics tag and feature
 * tag, for use in logs. The class stores the simple class name, not the Class object.
 */
package com.facebook.common.callercontext;

import com.facebook.analytics.tagging.AnalyticsTag;

import javax.annotation.Nullable;

/** Tells who asked for an image or a request: the calling class and where in the app it was. */
public class CallerContext {
  private final String callingClass;
  @Nullable private final AnalyticsTag analyticsTag;
  @Nullable private final String featureTag;

  private CallerContext(String callingClass, @Nullable AnalyticsTag analyticsTag,
      @Nullable String featureTag) {
    this.callingClass = callingClass;
    this.analyticsTag = analyticsTag;
    this.featureTag = featureTag;
  }

  public static CallerContext create(Class<?> callingClass) {
    return create(callingClass, null, null);
  }

  public static CallerContext create(Class<?> callingClass, AnalyticsTag analyticsTag) {
    return create(callingClass, analyticsTag, null);
  }

  public static CallerContext create(Class<?> callingClass, @Nullable AnalyticsTag analyticsTag,
      @Nullable String featureTag) {
    // Nested and anonymous classes give short or empty simple names, so different callers can look
    // alike.
    return new CallerContext(callingClass.getSimpleName(), analyticsTag, featureTag);
  }

  @Override
  public String toString() {
    // A context made only from a class prints, for example, "FeedFragment/null/null", because
    // missing tags are written as null.
    return callingClass + "/" + analyticsTag + "/" + featureTag;
  }
}
