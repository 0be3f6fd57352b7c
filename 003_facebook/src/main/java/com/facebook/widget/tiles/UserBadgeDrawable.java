/*
 * Draws at most one badge, chosen by the current TileBadge and pinned to the bottom-right corner
 * of the bounds at the badge's intrinsic size. Each of the two badge drawables is loaded lazily
 * from a resource id read from the BadgedView attributes, then cached. On load, a badge receives
 * the current alpha, color filter and bounds, and later changes to these are pushed to whichever
 * badges already exist. As a Drawable.Callback, the class passes invalidation and scheduling
 * upward only for the badge that is currently selected. A build-wide switch can disable badges,
 * making every lookup return null.
 */
package com.facebook.widget.tiles;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.Callback;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.common.build.BuildConstants;

import javax.annotation.Nullable;

/**
 * Draws a badge in the bottom-right corner of its bounds. By default, no badge is
 * drawn; see {@link #setTileBadge} to enable a badge.
 */
public class UserBadgeDrawable extends Drawable implements Callback {

  /**
   * Static resources
   */
  private final Resources mResources;
  /**
   * Zero when the attribute is absent; safeGetDrawable treats any id that is not positive as no
   * badge.
   */
  private final int mFacebookBadgeResourceId;
  private final int mMessengerBadgeResourceId;

  /**
   * Kept so that badges loaded later start with the same alpha and color filter as the ones
   * already loaded.
   */
  private int mAlpha = 255;
  private ColorFilter mColorFilter;

  private Drawable mFacebookBadgeDrawable;
  private Drawable mMessengerBadgeDrawable;
  private TileBadge mTileBadge;

  public UserBadgeDrawable(Context context, AttributeSet attrs, int defStyle) {
    mResources = context.getResources();

    final TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.BadgedView, defStyle, 0);

    mFacebookBadgeResourceId = a.getResourceId(R.styleable.BadgedView_facebookBadge, 0);
    mMessengerBadgeResourceId = a.getResourceId(R.styleable.BadgedView_messengerBadge, 0);

    a.recycle();
  }

  public void setTileBadge(TileBadge tileBadge) {
    // Compares by reference, so setting the same badge again triggers no redraw.
    if (tileBadge != mTileBadge) {
      this.mTileBadge = tileBadge;
      invalidateSelf();
    }
  }

  /**
   * Returns null for a null or other badge, when badges are disabled, or when the resource id is
   * missing. A failed load leaves the cache null, so the load is retried on the next call.
   */
  @Nullable
  private Drawable getTileBadgeDrawable(@Nullable TileBadge tileBadge) {

    if (BuildConstants.areTileBadgesDisabled()) {
      return null;
    }

    Drawable drawableToDraw = null;
    if (tileBadge == TileBadge.MESSENGER) {
      if (mMessengerBadgeDrawable == null) {
        mMessengerBadgeDrawable = safeGetDrawable(mMessengerBadgeResourceId);
      }
      drawableToDraw = mMessengerBadgeDrawable;
    } else if (tileBadge == TileBadge.FACEBOOK) {
      if (mFacebookBadgeDrawable == null) {
        mFacebookBadgeDrawable = safeGetDrawable(mFacebookBadgeResourceId);
      }
      drawableToDraw = mFacebookBadgeDrawable;
    }
    return drawableToDraw;
  }

  private Drawable safeGetDrawable(int resourceId) {
    if (resourceId > 0) {
      final Drawable loadedDrawable = mResources.getDrawable(resourceId);
      if (loadedDrawable != null) {
        // mutate() gives this drawable its own state, so the alpha and filter set here do not leak
        // into other drawables loaded from the same resource.
        loadedDrawable.mutate();

        loadedDrawable.setAlpha(mAlpha);
        loadedDrawable.setColorFilter(mColorFilter);
        // Bounds are applied at load time because setBounds may have run before this badge
        // existed.
        safeUpdateBounds(loadedDrawable);
        return loadedDrawable;
      }
    }

    return null;
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    // Badges not yet loaded are null and skipped here; they get their bounds when they load.
    safeUpdateBounds(mMessengerBadgeDrawable);
    safeUpdateBounds(mFacebookBadgeDrawable);
  }

  private void safeUpdateBounds(@Nullable Drawable badge) {
    if (badge != null) {
      Rect bounds = getBounds();

      int requiredWidth = badge.getIntrinsicWidth();
      int requiredHeight = badge.getIntrinsicHeight();
      // With bounds (0,0,100,100) and a 24x24 badge, the badge gets (76,76,100,100). A badge
      // larger than the bounds extends past the top or left edge.
      badge.setBounds(
          bounds.right - requiredWidth,
          bounds.bottom - requiredHeight,
          bounds.right,
          bounds.bottom);
    }
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    // This lookup can itself lazily load the selected badge before the comparison.
    if (who == getTileBadgeDrawable(mTileBadge)) {
      invalidateSelf();
    }
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    if (who == getTileBadgeDrawable(mTileBadge)) {
      scheduleSelf(what, when);
    }
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    if (who == getTileBadgeDrawable(mTileBadge)) {
      unscheduleSelf(what);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    Drawable drawable = getTileBadgeDrawable(mTileBadge);
    if (drawable != null) {
      drawable.draw(canvas);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    mAlpha = alpha;
    if (mMessengerBadgeDrawable != null) {
      mMessengerBadgeDrawable.setAlpha(mAlpha);
    }

    if (mFacebookBadgeDrawable != null) {
      mFacebookBadgeDrawable.setAlpha(mAlpha);
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    mColorFilter = cf;
    if (mMessengerBadgeDrawable != null) {
      mMessengerBadgeDrawable.setColorFilter(mColorFilter);
    }
    if (mFacebookBadgeDrawable != null) {
      mFacebookBadgeDrawable.setColorFilter(mColorFilter);
    }
  }

  @Override
  public int getOpacity() {
    Drawable drawable = getTileBadgeDrawable(mTileBadge);
    // With no badge to draw, opacity is reported as PixelFormat.UNKNOWN.
    return drawable != null ? drawable.getOpacity() : PixelFormat.UNKNOWN;
  }
}
