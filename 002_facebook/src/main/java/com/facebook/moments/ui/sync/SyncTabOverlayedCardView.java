/*
 * Wraps a SyncTabCardView with an overlay and an icon that react to a swipe on the card. The type,
 * mode and config setters pass straight through to the inner card. setCrossFadeAlpha,
 * setSwipeDirection and setIconViewScale drive the overlay: its alpha, which of two preloaded
 * icons is shown, and the icon's scale.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.widget.CustomViewGroup;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;

public class SyncTabOverlayedCardView extends CustomViewGroup {
  /**
   * Last direction passed to setSwipeDirection; null until the first call.
   */
  private SyncTabOverlayedCardView$SwipeDirection swipeDirection;
  private SyncTabCardView cardView;
  private View overlayedView;
  private ImageView iconView;
  private Drawable checkDrawable;
  private Drawable crossDrawable;

  public SyncTabOverlayedCardView(Context context) {
    super(context);
    init();
  }

  public SyncTabOverlayedCardView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  public SyncTabOverlayedCardView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    init();
  }

  private void init() {
    setContentView(R.layout.sync_tab_overlayed_card_view);
    this.cardView = (SyncTabCardView) getView(R.id.card_view);
    this.overlayedView = getView(R.id.overlayed_view);
    // The overlay starts fully transparent until setCrossFadeAlpha raises it.
    this.overlayedView.setAlpha(0.0F);
    this.iconView = (ImageView) getView(R.id.icon_view);
    // Both icons are loaded once here, so swipe updates only swap drawables on the icon view.
    this.checkDrawable = getResources().getDrawable(R.drawable.swipe_overlay_check);
    this.crossDrawable = getResources().getDrawable(R.drawable.swipe_overlay_x);
  }

  public final void setType(SyncTabCardView$Type type) {
    this.cardView.setType(type);
  }

  public void setMode(SyncTabCardMode syncTabCardMode) {
    this.cardView.setMode(syncTabCardMode);
  }

  public final void setCardConfig(@Nullable SyncXPlatSuggestionCardConfig syncXPlatSuggestionCardConfig) {
    this.cardView.setCardConfig(syncXPlatSuggestionCardConfig);
  }

  public void setCrossFadeAlpha(float alpha) {
    this.overlayedView.setAlpha(alpha);
  }

  public void setSwipeDirection(SyncTabOverlayedCardView$SwipeDirection syncTabOverlayedCardView$SwipeDirection) {
    // The icon changes only when the direction changes: LEFT shows the cross and RIGHT the check.
    // Any other value, including null, keeps the current icon but is still stored.
    if (syncTabOverlayedCardView$SwipeDirection == SyncTabOverlayedCardView$SwipeDirection.LEFT && syncTabOverlayedCardView$SwipeDirection != this.swipeDirection) {
      this.iconView.setImageDrawable(this.crossDrawable);
    } else if (syncTabOverlayedCardView$SwipeDirection == SyncTabOverlayedCardView$SwipeDirection.RIGHT && syncTabOverlayedCardView$SwipeDirection != this.swipeDirection) {
      this.iconView.setImageDrawable(this.checkDrawable);
    }
    this.swipeDirection = syncTabOverlayedCardView$SwipeDirection;
  }

  public void setIconViewScale(float scale) {
    // Scales both axes by the same factor through the nineoldandroids helper.
    ViewHelper.setScaleX(this.iconView, scale);
    ViewHelper.setScaleY(this.iconView, scale);
  }

  public SyncTabCardView getCardView() {
    return this.cardView;
  }
}
