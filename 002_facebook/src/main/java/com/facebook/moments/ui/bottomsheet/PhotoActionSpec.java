/*
 * Describes one photo action as an immutable bundle of type, title, icon and optional target
 * activity. Its enabled and visible states are not stored; they are asked of the callbacks each
 * time isEnabled or isVisible runs, so they can change without rebuilding the spec.
 */
package com.facebook.moments.ui.bottomsheet;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

public class PhotoActionSpec {

  public enum ActionType { UNSHARE, COPY_TO, DOWNLOAD, FACES, SHARE }

  /**
   * Decides enablement per action; the activity info passed in is the spec's own value and may be
   * null.
   */
  public interface EnableStateCallback {
    boolean isEnabled(ActionType actionType, @Nullable ActivityInfo activityInfo);
  }

  public interface VisibilityStateCallback {
    boolean isVisible(ActionType actionType);
  }

  private final ActionType actionType;
  private final CharSequence title;
  private final Drawable icon;
  @Nullable private final EnableStateCallback enableStateCallback;
  @Nullable private final VisibilityStateCallback visibilityStateCallback;
  @Nullable private final ActivityInfo activityInfo;

  public PhotoActionSpec(
      ActionType actionType,
      CharSequence title,
      Drawable icon,
      @Nullable EnableStateCallback enableStateCallback,
      @Nullable VisibilityStateCallback visibilityStateCallback,
      @Nullable ActivityInfo activityInfo) {
    this.actionType = actionType;
    this.title = title;
    this.icon = icon;
    this.enableStateCallback = enableStateCallback;
    this.visibilityStateCallback = visibilityStateCallback;
    this.activityInfo = activityInfo;
  }

  public final ActionType getActionType() {
    return actionType;
  }

  public final Drawable getIcon() {
    return icon;
  }

  /**
   * A missing callback means always enabled; otherwise the callback gets this spec's type and
   * activity info, e.g. a SHARE spec built without an ActivityInfo passes null.
   */
  public final boolean isEnabled() {
    return enableStateCallback == null ?
        true :
        enableStateCallback.isEnabled(actionType, activityInfo);
  }

  /**
   * Same default as isEnabled: with no callback the action is visible.
   */
  public final boolean isVisible() {
    return visibilityStateCallback == null ?
        true :
        visibilityStateCallback.isVisible(actionType);
  }

  public final CharSequence getTitle() {
    return title;
  }

  public final ActivityInfo getActivityInfo() {
    return activityInfo;
  }

}
