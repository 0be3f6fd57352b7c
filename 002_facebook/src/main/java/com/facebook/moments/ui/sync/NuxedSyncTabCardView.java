/*
 * Extends SyncTabCardView with a MessengerNuxCardView child that each constructor creates and
 * adds. While that overlay is fully shown (hideLoadingState returns true), card taps and pressed
 * state are off, and the button views and rectangles come from the overlay instead of the card.
 * setButtonActionListener puts a wrapper in front of the caller's listener; on a sync click the
 * wrapper marks the nux seen, forwards the click and then hides the overlay.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.inject.FbInjector;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class NuxedSyncTabCardView extends SyncTabCardView {
  @Inject FbSharedPreferences preferences;
  private MessengerNuxCardView messengerNuxCard;

  private NuxedSyncTabCardView.NuxedSyncButtonClickListener buttonClickListener;

  public NuxedSyncTabCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Every constructor ends here, so each instance gets its preferences, its overlay child and
    // its wrapper listener.
    scheduleLoadingTick();
  }

  public NuxedSyncTabCardView(Context context) {
    super(context);

    scheduleLoadingTick();
  }

  public NuxedSyncTabCardView(Context context, AttributeSet attrs) {
    super(context, attrs);

    scheduleLoadingTick();
  }

  private void scheduleLoadingTick() {
    inject(this);
    messengerNuxCard = new MessengerNuxCardView(getContext());
    addView(messengerNuxCard);

    buttonClickListener = new NuxedSyncButtonClickListener();
  }

  /**
   * This is true only when the invite nux has been seen, the sync nux has not, and the card has a
   * badge.
   */
  public final boolean initView() {
    return SyncNuxUtil.isMessengerInviteNuxSeen(preferences)
           && !SyncNuxUtil.isSyncNuxSeen(preferences)
           && hasMessengerBadge();
  }

  public final void showLoadingState() {
    // This starts the overlay's fade-in, or does nothing if it is already shown or the badge
    // geometry is missing.
    messengerNuxCard.attachToCard(this);
  }

  public final void dismissNux(boolean fromSync) {
    messengerNuxCard.hide(fromSync);
  }

  @Override
  public final boolean isCardTapEnabled() {
    // Card taps stay off while the overlay is fully shown, so taps reach only its buttons.
    return !hideLoadingState();
  }

  public final boolean hideLoadingState() {
    return messengerNuxCard.isNuxShown();
  }

  @Override
  public void setButtonActionListener(SyncTabCardView$OnButtonActionListener listener) {
    // The caller's listener is stored in the wrapper, and only the wrapper is registered with the
    // superclass.
    buttonClickListener.setListener(listener);
    super.setButtonActionListener(buttonClickListener);
  }

  @Nullable
  @Override
  public Rect getSyncButtonRect() {
    return hideLoadingState() ? messengerNuxCard.getSyncButtonRect() : super.getSyncButtonRect();
  }

  @Nullable
  @Override
  public Rect getNotNowButtonRect() {
    return hideLoadingState() ? messengerNuxCard.getNotNowButtonRect() : super.getNotNowButtonRect();
  }

  @Override
  public View getSyncButton() {
    return hideLoadingState() ? messengerNuxCard.getSyncButton() :  super.getSyncButton();
  }

  @Override
  public View getNotNowButton() {
    return hideLoadingState() ? messengerNuxCard.getNotNowButton() : super.getNotNowButton();
  }

  @Override
  public void setPressed(boolean pressed) {
    if (!hideLoadingState()) {
      super.setPressed(pressed);
    }
  }

  public void setNuxListener(MessengerNuxCardView.StateListener stateListener) {
    messengerNuxCard.setStateListener(stateListener);
  }

  private static <T extends View> void inject(T view) {
    injectMembers(view, view.getContext());
  }

  private static void injectMembers(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    NuxedSyncTabCardView instance = (NuxedSyncTabCardView)component;
    instance.preferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector);
  }

  private class NuxedSyncButtonClickListener implements SyncTabCardView$OnButtonActionListener {

    private SyncTabCardView$OnButtonActionListener listener;

    public void setListener(SyncTabCardView$OnButtonActionListener listener) {
      this.listener = listener;
    }

    @Override
    public void onNotNowButtonClicked(SyncXPlatSuggestionDisplayUnit displayUnit) {
      listener.onNotNowButtonClicked(displayUnit);
    }

    @Override
    public void onSyncButtonClicked(SyncXPlatSuggestionDisplayUnit displayUnit) {
      // The seen flag is saved before the click is forwarded, and hide(true) runs last, passing
      // fromSync true to the nux listener.
      messengerNuxCard.markSeen();
      listener.onSyncButtonClicked(displayUnit);
      messengerNuxCard.hide(true);
    }
  }
}
