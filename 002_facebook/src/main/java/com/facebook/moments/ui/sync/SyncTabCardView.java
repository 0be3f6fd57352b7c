/*
 * Shows one sync suggestion as a card. A regular container holds the header, the photo rows and
 * the bottom buttons; a separate loading container holds an animation and "hang tight" text.
 * Content comes from setSuggestionDisplayUnit or setCardConfig. Each decides whether the regular
 * container or the loading state is visible, then hands the unit to the header, bottom view and
 * photo rows. For initial-loading configs, a Runnable reposted on the UI handler every second
 * rewrites the remaining-seconds text until the duration passes or the config changes. Taps and
 * button clicks reach the listeners with the stored display unit, and the rect getters report
 * screen areas, returning null while the relevant container is hidden.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.ui.base.SyncPhotoThumbnailActionListener;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncTabCardView extends CustomFrameLayout {

  private static final CallerContext callerContext = CallerContext.create(SyncTabCardView.class, AnalyticsTag.UNKNOWN);

  /**
   * Read in seconds (divided by 1000) to measure how long the initial-loading state has lasted.
   */
  @Inject Clock clock;

  @ForUiThread
  @Inject android.os.Handler uiHandler;

  private SyncTabCardHeaderView headerView;

  private SyncTabPhotoRowsView photoRowsView;

  private SyncTabCardBottomView bottomView;

  private LinearLayout regularCardContainer;

  private LinearLayout loadingStateContainer;

  private SyncLoadingGifView loadingGifView;

  private FbTextView hangTightText;

  private SyncTabCardView$Type type;

  /**
   * Only setSuggestionDisplayUnit changes this field; setCardConfig leaves it as it was, and the
   * tap and button callbacks report whatever it holds.
   */
  SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit;

  /**
   * Current non-empty config or null; the tick Runnable re-reads it on every run, so the countdown
   * follows config changes.
   */
  SyncXPlatSuggestionCardConfig cardConfig;

  SyncTabCardView$CardOnTapListener cardTapListener;

  private SyncPhotoThumbnailActionListener thumbnailActionListener;

  private SyncTabCardView$OnButtonActionListener buttonActionListener;

  /**
   * True while a tick is pending or repeating; it stops duplicate posts and tells a pending tick
   * whether to keep going.
   */
  boolean initialLoadingPosted;

  /**
   * Stops when the config is gone or no longer initial-loading, and exits without reposting once
   * clearLoadingTick has reset the flag. Otherwise it posts the next tick before updating the
   * text, so the chain continues until the duration runs out.
   */
  Runnable initialLoadingRunnable =
      new Runnable() {
        @Override
        public void run() {
          if (cardConfig == null) {
            clearLoadingTick();
            return;
          }
          if (cardConfig.getCardType() != SyncXPlatSuggestionCardType.SuggestionCardTypeInitialLoading) {
            clearLoadingTick();
            return;
          }
          if (!initialLoadingPosted) {
            return;
          }

          // Example: start 100, duration 30, clock reading 120000 gives 120 and 20 elapsed, which
          // is under 30, so the tick reposts and shows 10. At 130, 30 elapsed is not under 30, so
          // the chain ends.
          double currentTimeSecs = clock.now() / 1000;
          if (SyncTabCardView.difference(currentTimeSecs, cardConfig.getInitialLoadingContext().getStartTime())
              < cardConfig.getInitialLoadingContext().getDuration()) {
            uiHandler.postDelayed(initialLoadingRunnable, 1000);
            updateLoadingCountdown();
          } else {
            clearLoadingTick();
          }
        }
      };

  public SyncTabCardView(Context context) {
    super(context);
    initView();
  }

  public SyncTabCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SyncTabCardView(Context context, AttributeSet attrs, int defaultStyle) {
    super(context, attrs, defaultStyle);
    initView();
  }

  /**
   * Injection comes first because the tick and countdown need clock and uiHandler. The card starts
   * with its content invisible and the loading state hidden until data is bound.
   */
  private void initView() {
    inject(this);
    setContentView(R.layout.sync_tab_card_view);
    setBackgroundResource(R.drawable.feed_card_pressable_background);

    headerView = (SyncTabCardHeaderView) getView(R.id.header_view);
    photoRowsView = (SyncTabPhotoRowsView) getView(R.id.photos_view);
    bottomView = (SyncTabCardBottomView) getView(R.id.buttons_view);
    regularCardContainer = (LinearLayout) getView(R.id.regular_card_container);
    loadingStateContainer = (LinearLayout) getView(R.id.loading_state_container);
    loadingGifView = (SyncLoadingGifView) getView(R.id.loading_animation);
    hangTightText = (FbTextView) getView(R.id.hang_tight_text);

    bottomView.setSyncButtonOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            onSyncClicked();
          }
        });
    bottomView.setNotNowButtonOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            onNotNowClicked();
          }
        });

    // INVISIBLE rather than GONE keeps the card's height in the layout while it is empty.
    setRegularCardVisibility(View.INVISIBLE);
    hideLoadingState();
  }

  public final void setType(SyncTabCardView$Type type) {
    this.type = type;
    photoRowsView.setRowCount(true);
  }

  public void setMode(SyncTabCardMode mode) {
    bottomView.setMode(mode);
  }

  public void setTitleMode(SyncTabCardHeaderView$TitleMode titleMode) {
    headerView.setTitleMode(titleMode);
  }

  public SyncTabCardView$Type getType() {
    return type;
  }

  public final void resetButtons() {
    bottomView.disableButtons();
  }

  /**
   * A null unit clears the stored unit and hides both the content and the loading state. The
   * reference check runs after the null check, so the same unit is not rebound. cardConfig is not
   * touched here.
   */
  public final void setSuggestionDisplayUnit(@Nullable SyncXPlatSuggestionDisplayUnit displayUnit) {
    if (displayUnit == null) {
      suggestionDisplayUnit = null;
      setRegularCardVisibility(View.INVISIBLE);
      hideLoadingState();
      return;
    }
    if (suggestionDisplayUnit == displayUnit) {
      return;
    }
    // Content becomes visible and loading is hidden before binding, so a previous loading state
    // never overlaps real content.
    setRegularCardVisibility(View.VISIBLE);
    hideLoadingState();

    suggestionDisplayUnit = displayUnit;
    headerView.setSuggestionDisplayUnit(displayUnit);
    bottomView.bindDisplayUnit(displayUnit);
    SyncXPlatPhotoCollection photoCollection = displayUnit.getPhotoCollection();
    photoRowsView.setPhotoCollection(photoCollection);
  }

  public final void setCardConfig(@Nullable SyncXPlatSuggestionCardConfig config) {
    // Hidden card types are treated like a null config. This check runs before the identity check,
    // and clears the stored config.
    if (config == null || SyncModelUtils.isEmptyCard(config.getCardType())) {
      cardConfig = null;
      setRegularCardVisibility(View.INVISIBLE);
      hideLoadingState();
      return;
    }
    // A reference check, so passing the same config object again skips rebinding.
    if (cardConfig == config) {
      return;
    }

    cardConfig = config;
    // Loading configs show only the loading container; their suggestion unit is not bound.
    if (SyncModelUtils.isLoadingCard(config.getCardType())) {
      setRegularCardVisibility(View.INVISIBLE);
      showLoadingState();
      return;
    }

    setRegularCardVisibility(View.VISIBLE);
    hideLoadingState();
    SyncXPlatSuggestionUnit unit = config.getSuggestionContext().getSuggestionUnit();
    headerView.setSuggestionUnit(unit);
    bottomView.bindUnit(unit);
    // The asset list is passed as a raw List to build a photo collection for the rows.
    SyncXPlatPhotoCollection photoCollection =
        SyncXPlatModelFactories.createPhotoCollection((List) unit.getAssets());
    photoRowsView.setPhotoCollection(photoCollection);
  }

  public final boolean hasMessengerBadge() {
    return headerView.isMessengerBadgeShown();
  }

  /**
   * Requires a non-null cardConfig; it is called only from setCardConfig after the field is
   * assigned. Initial-loading cards get a live countdown and a tick, while other loading types get
   * fixed text.
   */
  private void showLoadingState() {
    if (cardConfig.getCardType() == SyncXPlatSuggestionCardType.SuggestionCardTypeInitialLoading) {
      updateLoadingCountdown();
      scheduleLoadingTick();
    } else {
      hangTightText.setText(R.string.sync_tab_hang_tight);
    }

    loadingStateContainer.setVisibility(View.VISIBLE);
    loadingGifView.setVisibility(View.VISIBLE);
    loadingGifView.startAnimation();
  }

  /**
   * GONE takes the loading block out of the layout. The tick flag is not reset here, because a
   * pending tick stops itself once cardConfig is null or no longer initial-loading.
   */
  private void hideLoadingState() {
    loadingStateContainer.setVisibility(View.GONE);
    loadingGifView.stopAnimation();
  }

  /**
   * Posts the first tick one second ahead only when none is outstanding, so repeated calls to
   * showLoadingState do not stack runnables.
   */
  private void scheduleLoadingTick() {
    if (!initialLoadingPosted) {
      uiHandler.postDelayed(initialLoadingRunnable, 1000 /* millis */);
      initialLoadingPosted = true;
    }
  }

  /**
   * Only resets the flag without removing the posted runnable; that runnable runs once more, sees
   * false and ends without reposting.
   */
  final void clearLoadingTick() {
    initialLoadingPosted = false;
  }

  /**
   * The remaining time is duration minus elapsed, and the int cast truncates toward zero. Example:
   * duration 30, start 100.5, reading 113000 gives 113, so 12.5 has elapsed and 17.5 becomes 17.
   */
  final void updateLoadingCountdown() {
    double currentTimeSecs = clock.now() / 1000;
    int diff =
        (int)
            (cardConfig.getInitialLoadingContext().getDuration()
                - SyncTabCardView.difference(
                    currentTimeSecs, cardConfig.getInitialLoadingContext().getStartTime()));
    hangTightText.setText(getResources().getString(R.string.sync_tab_hang_tight_seconds, diff));
  }

  /** Shows or hides what the card holds, keeping its place in the layout. */
  public final void setContentVisible(boolean visible) {
    setRegularCardVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  private void setRegularCardVisibility(int visibility) {
    regularCardContainer.setVisibility(visibility);
  }

  public void setActionListener(SyncPhotoThumbnailActionListener listener) {
    thumbnailActionListener = listener;
    photoRowsView.setActionListener(listener);
  }

  public void setLastItemActionListener(SyncPhotoThumbnailActionListener listener) {
    photoRowsView.setLastItemActionListener(listener);
  }

  public void setButtonActionListener(SyncTabCardView$OnButtonActionListener listener) {
    buttonActionListener = listener;
  }

  /**
   * Returns null whenever the regular container is INVISIBLE or GONE, so callers do not measure
   * buttons on an empty card.
   */
  @Nullable
  public Rect getNotNowButtonRect() {
    if (regularCardContainer.getVisibility() != View.VISIBLE) {
      return null;
    }
    return bottomView.getNotNowButtonRect();
  }

  @Nullable
  public Rect getSyncButtonRect() {
    if (regularCardContainer.getVisibility() != View.VISIBLE) {
      return null;
    }
    return bottomView.getSyncButtonRect();
  }

  public View getNotNowButton() {
    return bottomView.getNotNowButton();
  }

  public View getSyncButton() {
    return bottomView.getSyncButton();
  }

  public final void setButtonsVisible(boolean visible) {
    if (visible) {
      bottomView.setVisibility(View.VISIBLE);
    } else {
      bottomView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Return the Rect of the header view and photo rows in this card. This excludes the bottom view.
   */
  @Nullable
  public Rect getCardTapRect() {
    if (regularCardContainer.getVisibility() != View.VISIBLE) {
      return null;
    }
    // The rectangle starts at the header's screen origin and uses the header's width. Its height
    // adds the header and photo-row measured heights, treating the rows as stacked right below the
    // header. Example: header at (0, 200), 1080×150, rows 600 gives (0, 200, 1080, 950).
    int[] location = new int[2];
    headerView.getLocationOnScreen(location);
    int x = location[0];
    int y = location[1];
    final Rect r = new Rect();
    r.set(
        x,
        y,
        x + headerView.getMeasuredWidth(),
        y + headerView.getMeasuredHeight() + photoRowsView.getMeasuredHeight());
    return r;
  }

  /**
   * Covers the whole card, and only while the loading container is visible.
   */
  @Nullable
  public Rect getLoadingCardTabRect() {
    if (loadingStateContainer.getVisibility() != VISIBLE) {
      return null;
    }
    return ViewUtil.getScreenRect(this);
  }

  @Nullable
  public Rect getCardSwipeRect() {
    if (regularCardContainer.getVisibility() != VISIBLE) {
      return null;
    }
    return ViewUtil.getScreenRect(regularCardContainer);
  }

  @Nullable
  public Rect getMessengerBadgeRect() {
    return headerView.getMessengerBadgeRect();
  }

  /**
   * Unlike the other getters, this one does not check visibility.
   */
  @Nullable
  public Rect getHeaderRect() {
    return ViewUtil.getScreenRect(headerView);
  }

  /**
   * The touch listener consults this; it returns true here, so taps always go through.
   */
  public boolean isCardTapEnabled() {
    return true;
  }

  /**
   * A null argument clears only the field. Touch listeners already installed stay attached and
   * then only toggle the pressed state. The same listener serves both the header and the photo
   * rows.
   */
  public void setCardOnTapListener(SyncTabCardView$CardOnTapListener cardViewCardOnTapListener) {
    if (cardViewCardOnTapListener == null) {
      cardTapListener = null;
      return;
    }

    cardTapListener = cardViewCardOnTapListener;

    View.OnTouchListener touchListener =
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Every event is consumed, even when tapping is off, so the rest of the gesture keeps
            // arriving here.
            if (!isCardTapEnabled()) {
              return true;
            }
            switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:
                // The pressed state is set on the card itself, which drives its pressable
                // background.
                setPressed(true);
                break;

              case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;

              // Any ACTION_UP that is not preceded by ACTION_CANCEL counts as a tap; the finger's
              // position is not checked.
              case MotionEvent.ACTION_UP:
                setPressed(false);
                if (cardTapListener != null) {
                  cardTapListener.onCardTapped(suggestionDisplayUnit);
                }
                break;
            }

            return true;
          }
        };

    photoRowsView.setOnTouchListener(touchListener);
    headerView.setOnTouchListener(touchListener);
  }

  /**
   * Wired to the bottom view's sync button in initView. It passes the stored display unit, which
   * may be null or older than a config bound later.
   */
  public final void onSyncClicked() {
    if (buttonActionListener != null) {
      buttonActionListener.onSyncButtonClicked(suggestionDisplayUnit);
    }
  }

  public final void onNotNowClicked() {
    if (buttonActionListener != null) {
      buttonActionListener.onNotNowButtonClicked(suggestionDisplayUnit);
    }
  }

  public SyncXPlatSuggestionDisplayUnit getSuggestionDisplayUnit() {
    return suggestionDisplayUnit;
  }

  public SyncTabPhotoRowsView getAllSyncTabPhotoRowsView() {
    return photoRowsView;
  }

  /**
   * Used as now minus start time, giving elapsed time in the unit of the config's start time.
   */
  static double difference(double a, double b) {
    return a - b;
  }

  private static <T extends View> void inject(T instance) {
    injectMembers(instance, instance.getContext());
  }

  /**
   * Fills clock and uiHandler from the injector tied to the view's context.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncTabCardView instance_ = (SyncTabCardView) instance;
    instance_.clock = (Clock) SystemClockMethodAutoProvider.getInstance(injector);
    instance_.uiHandler = (android.os.Handler) Handler_ForUiThreadMethodAutoProvider.getInstance(injector);
  }
}
