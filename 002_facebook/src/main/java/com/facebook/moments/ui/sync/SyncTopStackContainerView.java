package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.common.internal.Preconditions;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardShimmerState;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncTopStackContainerView extends CustomFrameLayout {
  private static String logTag = SyncTopStackContainerView.class.getSimpleName();
  /**
   * Shared by every instance. Overshoot clamping is turned on where the spring is built, so the
   * cross-fade value stays between its start and end.
   */
  private static final SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0);

  /**
   * Set by injectSpringSystem inside initViews, before frontSpring is created from it.
   */
  @Inject
  SpringSystem springSystem;

  /**
   * Package-private because CrossFadeSpringListener reads it on each spring update.
   */
  SyncStackView stackView;
  private SyncStackEmptyCardView emptyCardView;
  private View loadingSpinner;

  private SyncSeeAllButton seeAllButton;

  private FrameLayout stackContainer;
  /**
   * Stand-alone copy of the top card that gesture code moves, rotates and scales. It stays GONE
   * outside of a swipe.
   */
  private SyncTabOverlayedCardView firstCardAnimateView;
  /**
   * Second stack holding every config after the first. It is drawn at 0.95 scale under the dragged
   * front card.
   */
  private SyncStackView backCardView;
  /**
   * Fades in over the static front card while frontSpring runs.
   */
  SyncTabCardView crossFadeCardView;
  /**
   * Covers the front card, whose content is hidden, while the top suggestion is shimmering.
   */
  private FrameLayout shimmerMask;
  private SyncRecentStoriesHeaderView stickyHeaderView;

  /**
   * Cross-fade progress. At 0 the front card is fully shown, and at 1 the cross-fade card fully
   * replaces it.
   */
  private Spring frontSpring;
  private SimpleSpringListener crossFadeListener;

  /**
   * Last state that passed the checks in setStackState. It is not updated when a state is rejected
   * and the spinner is shown. showBackCardAt reads it, so a state must have been accepted first.
   */
  private SyncXPlatSuggestionStackState stackState;
  /**
   * Kept so the cross-fade listener can re-apply its pending state with the same animation flag.
   */
  boolean animateTransitions;

  public interface OnTransitionFinishCallback {
    void onTransitionStart();
    void onTransitionEnd();
  }

  /**
   * Holds the state to bind and the caller's callback until the cross-fade finishes.
   */
  private class CrossFadeSpringListener extends SimpleSpringListener {
    private SyncXPlatSuggestionStackState pendingState;
    private OnTransitionFinishCallback transitionCallback;

    public void setPendingState(SyncXPlatSuggestionStackState pendingStackState) {
      this.pendingState = pendingStackState;
    }

    public void setTransitionCallback(OnTransitionFinishCallback callback) {
      this.transitionCallback = callback;
    }

    @Override
    public void onSpringActivate(Spring spring) {
      if (transitionCallback != null) {
        transitionCallback.onTransitionStart();
      }
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      // The two alphas always sum to 1. At 0.25, for example, the front card is at 0.75 and the
      // cross-fade card at 0.25.
      float value = (float) spring.getCurrentValue();
      stackView.setFrontCardAlpha(1 - value);
      crossFadeCardView.setAlpha(value);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // Rest at any other value does nothing, so the pending state is applied only after a full
      // fade.
      if (spring.currentValueIsApproximately(1.0f)) {
        // Overlays are reset and the cross-fade card hidden before rebinding. This way the newly
        // bound front card shows at full alpha with nothing covering it.
        resetCardViews();
        hideCrossFadeCard();
        setStackState(pendingState, animateTransitions);
        if (transitionCallback != null) {
          transitionCallback.onTransitionEnd();
        }
      }
    }
  }

  public SyncTopStackContainerView(Context context) {
    super(context);
    // All three constructors funnel into initViews so the children and the spring exist whichever
    // one inflation uses.
    initViews();
  }

  public SyncTopStackContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncTopStackContainerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    // Must run before the spring is created below, because it fills springSystem.
    injectView(this);
    setContentView(R.layout.sync_stack_container_view);
    stackView = (SyncStackView) getView(R.id.stack);
    stackView.setFakeCardCount(2);
    seeAllButton = (SyncSeeAllButton) getView(R.id.see_all);
    stackContainer = (FrameLayout) getView(R.id.stack_container);
    firstCardAnimateView = (SyncTabOverlayedCardView) getView(R.id.first_card_animate_view);
    // Each overlay starts GONE and is shown only on demand by the methods below.
    firstCardAnimateView.setVisibility(View.GONE);
    firstCardAnimateView.setType(SyncTabCardView$Type.CARD_TYPE_TWO_ROWS);
    firstCardAnimateView.setMode(SyncTabCardMode.TWO_BUTTON);
    backCardView = (SyncStackView) getView(R.id.back_card);
    backCardView.setVisibility(View.GONE);
    backCardView.setFakeCardCount(1);
    crossFadeCardView = (SyncTabCardView) getView(R.id.cross_fade_card);
    crossFadeCardView.setVisibility(View.GONE);
    crossFadeCardView.setType(SyncTabCardView$Type.CARD_TYPE_TWO_ROWS);
    shimmerMask = (FrameLayout) getView(R.id.shimmer_mask);
    shimmerMask.setVisibility(View.GONE);
    emptyCardView = (SyncStackEmptyCardView) getView(R.id.empty_card);
    emptyCardView.setVisibility(View.GONE);
    loadingSpinner = getView(R.id.loading_spinner);
    stickyHeaderView = (SyncRecentStoriesHeaderView) getView(R.id.recent_stories_header);

    // The spring starts at 0 to match the resting, un-faded look. Clamping keeps 1 - value inside
    // the valid alpha range.
    frontSpring = springSystem.createSpring().setSpringConfig(springConfig).setOvershootClampingEnabled(true)
        .setCurrentValue(0.0);
    crossFadeListener = new CrossFadeSpringListener();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The listener is registered only while attached. Spring updates and rest events arriving
    // while detached never touch these views or apply a pending state.
    frontSpring.addListener(crossFadeListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    frontSpring.removeListener(crossFadeListener);
  }

  /**
   * Set the stack of cards to show
   */
  public final void setStackState(SyncXPlatSuggestionStackState state, boolean animated) {
    // Stored even when the state is rejected below.
    animateTransitions = animated;

    // if we animate, first set card can not be empty
    if (state == null || state.getConfigs().isEmpty()
        || (SyncModelUtils.hasEmptyFirstCard(state) && animated)) {
      // A null or empty state, or an empty first card while animating, shows the spinner and
      // returns without touching stackState. The previous binding stays in place underneath.
      stackView.setVisibility(View.INVISIBLE);
      loadingSpinner.setVisibility(View.VISIBLE);
      return;
    } else {
      loadingSpinner.setVisibility(View.GONE);
      stackView.setVisibility(View.VISIBLE);
    }

    stackState = state;
    if (state.getShouldShowSeeAll()) {
      seeAllButton.setVisibility(View.VISIBLE);
    } else {
      seeAllButton.setVisibility(View.GONE);
    }
    ImmutableList<SyncXPlatSuggestionCardConfig> configs = state.getConfigs();
    // At most three configs are allowed, and a fourth fails this check. lastConfig below is then
    // the second or third entry, or the only one.
    Preconditions.checkArgument(configs.size() <= 3);
    SyncXPlatSuggestionCardConfig lastConfig = configs.get(configs.size() - 1);
    // The empty card is shown only for stacks of one or two configs whose last card is an empty
    // type. For example, three configs ending in an empty card leave it hidden. The stack is
    // raised so it draws above the empty card.
    if (SyncModelUtils.isEmptyCard(lastConfig.getCardType()) && configs.size() <= 2) {
      emptyCardView.setConfig(lastConfig);
      emptyCardView.setVisibility(View.VISIBLE);
      stackView.bringToFront();
    } else {
      emptyCardView.setVisibility(View.GONE);
    }
    SyncXPlatSuggestionCardConfig topCardConfig = configs.get(0);
    if (configs.size() > 0) {
      // The animated overlay always mirrors the top card. The back card gets entries 1..n, so with
      // one config it keeps whatever it was bound to before.
      firstCardAnimateView.setCardConfig(topCardConfig);
      if (configs.size() >= 2) {
        backCardView.bindCards(configs.subList(1, configs.size()));
      }
    }
    // Only a suggestion-type top card that is shimmering gets the mask. Any other state hides the
    // mask and restores the front card's content.
    if (state.getConfigs().get(0).getCardType() ==
            SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion &&
        state.getConfigs().get(0).getSuggestionContext().getShimmerState() ==
            SyncXPlatSuggestionCardShimmerState.SuggestionCardShimmerStateShimmering) {
      // showShimmerMask reads the stack view's size and position, so wait for layout
      stackView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          if (state.getConfigs().get(0).getCardType() ==
              SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion &&
              state.getConfigs().get(0).getSuggestionContext().getShimmerState() ==
                  SyncXPlatSuggestionCardShimmerState.SuggestionCardShimmerStateShimmering) {
            showShimmerMask();
          }
          // Removing itself here means the mask is placed once per setStackState call, on the
          // first layout pass.
          stackView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
    } else {
      hideShimmerMask();
    }

    // The stack is bound last, after the overlays and mask have been prepared for the same
    // configs.
    stackView.bindCards(configs);
  }

  public final void setSeeAllProgress(double progress) {
    seeAllButton.setProgress(progress);
  }

  /**
   * @return The see all button
   */
  public View getSeeAllButtonView() {
    return seeAllButton;
  }

  public final void bindTabs(SyncViewPagerTabs selectedTab, boolean tabOutsideActionArea,
                             boolean emptyCardViewVisible) {
    // Passed straight through to the header, which owns the tab indicator.
    stickyHeaderView.updateHeader(selectedTab, tabOutsideActionArea, emptyCardViewVisible);
  }

  public final void startCrossFade(SyncXPlatSuggestionStackState state,
                                   OnTransitionFinishCallback callback) {
    // Only a non-empty state whose first card is a suggestion starts a fade. Otherwise nothing
    // changes and neither callback method is called.
    if (state != null
        && !state.getConfigs().isEmpty()
        && state.getConfigs().get(0).getCardType()
           == SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion) {
      if (state.getConfigs().get(0).getSuggestionContext().getShimmerState()
          == SyncXPlatSuggestionCardShimmerState.SuggestionCardShimmerStateShimmering) {
        showShimmerMask();
      }
      // Rewinding to 0 makes every fade start from a fully visible front card, even if the
      // previous one ended at 1.
      frontSpring.setCurrentValue(0);
      crossFadeCardView.setCardConfig(state.getConfigs().get(0));
      // Bound and shown at alpha 0 before the spring moves, so the first update fades it in
      // without a flash.
      showCrossFadeCard();
      ((CrossFadeSpringListener) crossFadeListener).setPendingState(state);
      ((CrossFadeSpringListener) crossFadeListener).setTransitionCallback(callback);
      // Moving the end value starts the spring. The listener then reports onTransitionStart on
      // activation and binds the pending state at rest.
      frontSpring.setEndValue(1);
    }
  }


  private void showCrossFadeCard() {
    // Sized like the front card and placed at the stack view's x and y, so it overlays that spot
    // exactly.
    FrameLayout.LayoutParams crossCardParams = new FrameLayout.LayoutParams(stackView.getFrontCardViewWidth(),
                                                   stackView.getFrontCardViewHeight());
    crossFadeCardView.setLayoutParams(crossCardParams);
    setViewPosition(crossFadeCardView, (int) stackView.getX(), (int) stackView.getY());
    crossFadeCardView.setVisibility(View.VISIBLE);
    crossFadeCardView.setAlpha(0);
  }

  final void hideCrossFadeCard() {
    crossFadeCardView.setVisibility(View.GONE);
  }

  /**
   * Reads the front card's measured size and the stack's position, so it only gives correct bounds
   * after layout. That is why setStackState defers it.
   */
  final void showShimmerMask() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        stackView.getFrontCardViewWidth(), stackView.getFrontCardViewHeight());
    shimmerMask.setLayoutParams(params);
    setViewPosition(shimmerMask, (int) stackView.getX(), (int) stackView.getY());
    stackView.getFrontCard().setContentVisible(false);
    shimmerMask.setVisibility(View.VISIBLE);
  }

  private void hideShimmerMask() {
    stackView.getFrontCard().setContentVisible(true);
    shimmerMask.setVisibility(View.GONE);
  }

  public NuxedSyncTabCardView getFrontCard() {
    return stackView.getFrontCard();
  }

  public SyncTabPageIndicator getPageIndicator() {
    return stickyHeaderView.getPageIndicator();
  }

  public SyncRecentStoriesHeaderView getStickyHeaderView() {
    return stickyHeaderView;
  }

  /**
   * Sized to the front card and placed at the given coordinates. Raising it ensures the dragged
   * copy draws above the static stack.
   */
  public final void showAnimateCardAt(int originLeft, int originTop) {
    FrameLayout.LayoutParams paginatedCardParams = new FrameLayout.LayoutParams(
        stackView.getFrontCardViewWidth(), stackView.getFrontCardViewHeight());
    firstCardAnimateView.setLayoutParams(paginatedCardParams);
    positionAnimateCard(originLeft, originTop);
    firstCardAnimateView.setVisibility(View.VISIBLE);

    // make sure we bring it to the front
    firstCardAnimateView.bringToFront();
  }

  /**
   * Nothing happens for a one-card stack. The 0.95 scale matches the start of
   * setBackCardViewScaleBasedOnSpring's range, so the scale-up begins without a jump.
   */
  public final void showBackCardAt(int originLeft, int originTop) {
    if (stackState.getConfigs().size() > 1) {
      positionBackCard(originLeft, originTop);
      ViewHelper.setScaleX(backCardView, 0.95f);
      ViewHelper.setScaleY(backCardView, 0.95f);
      backCardView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Restores the resting look after a gesture. Overlays are hidden, the static stack is shown at
   * full front alpha, and rotation and cross-fade alpha are cleared. The animated card's pivot is
   * also recentred.
   */
  public final void resetCardViews() {
    setAnimateCardViewVisibility(View.GONE);
    stackView.resetFrontCardAlpha();
    setStaticStackViewVisibility(View.VISIBLE);
    setFrontCardViewRotationAngle(0f);
    centerAnimateCard();
    firstCardAnimateView.setCrossFadeAlpha(0f);
  }

  public void setBackCardViewScaleBasedOnSpring(float springProgress) {
    // Linear mapping of progress onto scale. For example, 0 gives 0.95, 0.5 gives 0.975 and 1
    // gives full size.
    float scale = (float) SpringUtil.mapValueFromRangeToRange(
        springProgress,
        0f,
        1f,
        0.95f,
        1f);
    setBackCardViewScale(scale);
  }

  public final void bringBackCardToFront() {
    backCardView.bringToFront();
  }

  public MarginLayoutParams getContainerMarginParams() {
    // Cast assumes the container's parent supplies margin layout params.
    return (MarginLayoutParams) stackContainer.getLayoutParams();
  }

  public final void fillStackPosition(int[] out) {
    stackView.getFrontCardLocation(out);
  }

  public final void fillStackSize(int[] out) {
    // Filled from stackView.getStackLocation, not from a size getter.
    stackView.getStackLocation(out);
  }

  public final void fillScreenLocation(int[] out) {
    stackView.getLocationOnScreen(out);
  }

  public int getFrontCardViewHeight() {
    return stackView.getFrontCardViewHeight();
  }

  public int getFrontCardViewWidth() {
    return stackView.getFrontCardViewWidth();
  }

  public int getStackViewWidth() {
    return stackView.getMeasuredWidth();
  }

  public float getFrontCardPivotX() {
    return stackView.getFrontCardPivotX();
  }

  public float getFrontCardPivotY() {
    return stackView.getFrontCardPivotY();
  }

  public void setStaticStackViewVisibility(int visibility) {
    // Skips the call when the visibility already matches.
    if (stackView.getVisibility() != visibility) {
      stackView.setVisibility(visibility);
    }
  }

  /**
   * Shows or hides the front overlay and the back card together, unlike
   * setAnimatedFrontCardVisibility.
   */
  public void setAnimateCardViewVisibility(int visibility) {
    firstCardAnimateView.setVisibility(visibility);
    backCardView.setVisibility(visibility);
  }

  public void setAnimatedFrontCardVisibility(int visibility) {
    firstCardAnimateView.setVisibility(visibility);
  }

  public int getAnimatedFrontCardVisibility() {
    return firstCardAnimateView.getVisibility();
  }

  private void positionAnimateCard(int originLeft, int originTop) {
    setViewPosition(firstCardAnimateView, originLeft, originTop);
  }

  public void setFrontCardViewScale(float scale) {
    setViewScale(firstCardAnimateView, scale);
  }

  public final void positionBackCard(int originLeft, int originTop) {
    setViewPosition(backCardView, originLeft, originTop);
  }

  public void setBackCardViewScale(float scale) {
    setViewScale(backCardView, scale);
  }

  public final void setAnimateCardPivot(float focusX, float focusY) {
    ViewHelper.setPivotX(firstCardAnimateView, focusX);
    ViewHelper.setPivotY(firstCardAnimateView, focusY);
  }

  private void centerAnimateCard() {
    // Pivot is the stack's origin plus half the card's measured size, using integer halves. For
    // example, a stack at (20, 40) with a 300x200 card gives (170, 140).
    float left = stackView.getX() + firstCardAnimateView.getMeasuredWidth() / 2;
    float top = stackView.getY() + firstCardAnimateView.getMeasuredHeight() / 2;
    setViewPivot(firstCardAnimateView, left, top);
  }

  public void setFrontCardViewRotationAngle(float angle) {
    ViewHelper.setRotation(firstCardAnimateView, angle);
  }

  /**
   *
   * @param angleDegree range from -6 to +6
   */
  public final void setFrontCardCrossFadeAlphaBasedOnAngleValue(float angleDegree) {
    // Maps the absolute angle from 0..6 onto 0..1. For example, -3 and +3 degrees both give 0.5,
    // and 6 degrees gives 1.
    double value = SpringUtil.mapValueFromRangeToRange(Math.abs(angleDegree), 0f, 6f, 0f, 1f);
    firstCardAnimateView.setCrossFadeAlpha((float) value);
  }

  public final void setFrontCardScaleBasedOnAngleValue(float angleDegree) {
    // Same angle range mapped to 0.7..1. For example, 0 degrees gives 0.7 and 3 degrees gives
    // 0.85.
    double value = SpringUtil.mapValueFromRangeToRange(Math.abs(angleDegree), 0f, 6f, 0.7f, 1f);
    firstCardAnimateView.setIconViewScale((float) value);
  }

  public void setFrontCardOverlayMode(SyncTabOverlayedCardView$SwipeDirection swipeDirection) {
    firstCardAnimateView.setSwipeDirection(swipeDirection);
  }

  public void setCardNuxListener(MessengerNuxCardView.StateListener listener) {
    stackView.setCardNuxListener(listener);
  }

  /**
   * Every area of this view that getTouchTarget can report.
   */
  public enum SyncTabTouchTarget {
    SEE_ALL,
    SHIMMER_MASK,
    MESSENGER_NUX_SYNC_BUTTON,
    MESSENGER_NUX_NOT_NOW_BUTTON,
    SYNC_BUTTON,
    NOT_NOW_BUTTON,
    CARD,
    LOADING_CARD,
    MESSENGER_NUX_CARD,  // The card as a nux for Messenger
    EMPTY_CARD_CHOOSE_PHOTO,
    EMPTY_CARD_SEE_ALL,
    TAB_RECENT,
    TAB_ALL,
    TAB_FOLDERS,
    STACK_CONTAINER,
  }

  public final SyncTopStackContainerView.SyncTabTouchTarget getTouchTarget(MotionEvent event) {
    // The first matching rect wins. Header tabs and see-all are checked before card parts, and the
    // whole container is checked last as a catch-all. A rect of a hidden view is null and never
    // matches. With no match the result is null.
    SyncTopStackContainerView.SyncTabTouchTarget target = null;
    if (isEventInRect(event, getActivityTabRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.TAB_RECENT;
    } else if (isEventInRect(event, getAllPhotosTabRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.TAB_ALL;
    } else if (isEventInRect(event, getFolderTabRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.TAB_FOLDERS;
    } else if (isEventInRect(event, getSeeAllButtonRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.SEE_ALL;
    } else if (isEventInRect(event, getShimmerMaskRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.SHIMMER_MASK;
    } else if (isEventInRect(event, getNotNowButtonRect())) {
      // When the front card's hideLoadingState is true, each card-area hit is reported as its
      // MESSENGER_NUX_ variant instead.
      target = getFrontCard().hideLoadingState()
          ? SyncTopStackContainerView.SyncTabTouchTarget.MESSENGER_NUX_NOT_NOW_BUTTON
          : SyncTopStackContainerView.SyncTabTouchTarget.NOT_NOW_BUTTON;
    } else if (isEventInRect(event, getSyncButtonRect())) {
      target = getFrontCard().hideLoadingState()
          ? SyncTopStackContainerView.SyncTabTouchTarget.MESSENGER_NUX_SYNC_BUTTON
          : SyncTopStackContainerView.SyncTabTouchTarget.SYNC_BUTTON;
    } else if (isEventInRect(event, getCardTapRect())) {
      target = getFrontCard().hideLoadingState()
          ? SyncTopStackContainerView.SyncTabTouchTarget.MESSENGER_NUX_CARD
          : SyncTopStackContainerView.SyncTabTouchTarget.CARD;
    } else if (isEventInRect(event, getLoadingCardTapRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.LOADING_CARD;
    } else if (isEventInRect(event, getEmptyStateChoosePhotoButtonRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.EMPTY_CARD_CHOOSE_PHOTO;
    } else if (isEventInRect(event, getEmptyStateSuggestionSeeAllButtonRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.EMPTY_CARD_SEE_ALL;
    } else if (isEventInRect(event, getStackContainerRect())) {
      target = SyncTopStackContainerView.SyncTabTouchTarget.STACK_CONTAINER;
    }
    return target;
  }


  public final void setTouchTargetPressed(SyncTopStackContainerView.SyncTabTouchTarget target, boolean pressed) {
    // A null target is ignored.
    if (target != null) {
      // Each variant presses the same view as its plain target. Tapping the card presses both the
      // static card and the animated copy so they look alike. Targets with no pressable view fall
      // through, and an unlisted value throws.
      switch (target) {
        case TAB_RECENT:
          getPageIndicator().getTabView(SyncViewPagerTabs.TAB_RECENT_STORIES).setPressed(pressed);
          break;
        case TAB_ALL:
          getPageIndicator().getTabView(SyncViewPagerTabs.TAB_ALL_PHOTOS).setPressed(pressed);
          break;
        case TAB_FOLDERS:
          getPageIndicator().getTabView(SyncViewPagerTabs.TAB_FOLDERS).setPressed(pressed);
          break;
        case SYNC_BUTTON:
        case MESSENGER_NUX_SYNC_BUTTON:
          stackView.getCardView().getSyncButton().setPressed(pressed);
          break;
        case NOT_NOW_BUTTON:
        case MESSENGER_NUX_NOT_NOW_BUTTON:
          stackView.getCardView().getNotNowButton().setPressed(pressed);
          break;
        case CARD:
          stackView.getCardView().setPressed(pressed);
          firstCardAnimateView.getCardView().setPressed(pressed);
          break;
        case SEE_ALL:
          seeAllButton.setPressed(pressed);
          break;
        case EMPTY_CARD_CHOOSE_PHOTO:
          emptyCardView.setChoosePhotoButtonPressed(pressed);
          break;
        case EMPTY_CARD_SEE_ALL:
          emptyCardView.setSuggestionSeeAllButtonPressed(pressed);
          break;
        case SHIMMER_MASK:
          break;
        case LOADING_CARD:
        case MESSENGER_NUX_CARD:
        case STACK_CONTAINER:
          break;
        default:
          throw new IllegalStateException("Illegal touch target type");
      }
    }
  }

  private static boolean isEventInRect(MotionEvent event, Rect rect) {
    // Uses raw screen coordinates, so every rect passed in must also be in screen coordinates. A
    // null event or rect never matches.
    return event != null && rect != null && rect.contains((int) event.getRawX(), (int) event.getRawY());
  }

  @Nullable
  public Rect getCardTapRect() {
    return stackView.getVisibility() != View.VISIBLE ? null : stackView.getCardTapRect();
  }

  @Nullable
  public Rect getLoadingCardTapRect() {
    return stackView.getVisibility() != View.VISIBLE ? null : stackView.getLoadingCardTapRect();
  }

  @Nullable
  public Rect getCardSwipeRect() {
    // Because && binds tighter than ||, the first clause needs both the stack and the animated
    // card hidden. A visible shimmer mask or a true hideLoadingState also disables swiping.
    return stackView.getVisibility() != View.VISIBLE && firstCardAnimateView.getVisibility() != View.VISIBLE
        //  if shimmer mask is visible, no swipe is allowed
        || shimmerMask.getVisibility() == View.VISIBLE
        // disable swipe interaction when the messenger nux is visible
        || stackView.getCardView().hideLoadingState() ? null : stackView.getCardSwipeRect();
  }

  public Rect getSeeAllButtonRect() {
    return seeAllButton.getVisibility() != View.VISIBLE ? null
        : ViewUtil.getScreenRect(seeAllButton);
  }

  public Rect getShimmerMaskRect() {
    return shimmerMask.getVisibility() != View.VISIBLE ? null
        : ViewUtil.getScreenRect(shimmerMask);
  }

  @Nullable
  public Rect getNotNowButtonRect() {
    return stackView.getVisibility() != View.VISIBLE ? null
        : stackView.getNotNowButtonRect();
  }
  @Nullable
  public Rect getSyncButtonRect() {
    return stackView.getVisibility() != View.VISIBLE ? null
        : stackView.getSyncButtonRect();
  }

  @Nullable
  public Rect getEmptyStateButtonRect() {
    return emptyCardView.getVisibility() != View.VISIBLE ? null
        : ViewUtil.getScreenRect(emptyCardView);
  }

  @Nullable
  public Rect getEmptyStateChoosePhotoButtonRect() {
    return emptyCardView.getVisibility() != View.VISIBLE ? null
        : emptyCardView.getChoosePhotoButtonRect();
  }

  @Nullable
  public Rect getEmptyStateSuggestionSeeAllButtonRect() {
    return emptyCardView.getVisibility() != View.VISIBLE ? null
        : emptyCardView.getSuggestionSeeAllButtonRect();
  }

  @Nullable
  public Rect getStackContainerRect() {
    // The container's own screen bounds, which is the lowest-priority hit area.
    return this.getVisibility() != View.VISIBLE ? null : ViewUtil.getScreenRect(this);
  }

  @Nullable
  public Rect getActivityTabRect() {
    return stickyHeaderView.getVisibility() != View.VISIBLE ? null
        : stickyHeaderView.getActivityTabRect();
  }

  @Nullable
  public Rect getAllPhotosTabRect() {
    return stickyHeaderView.getVisibility() != View.VISIBLE ? null
        : stickyHeaderView.getAllPhotoTabRect();
  }

  @Nullable
  public Rect getFolderTabRect() {
    return stickyHeaderView.getVisibility() != View.VISIBLE ? null
        : stickyHeaderView.getFolderTabRect();
  }

  /**
   * ViewHelper sets translation-based positions, so the view's layout position is left unchanged.
   */
  private static void setViewPosition(View view, int x, int y) {
    ViewHelper.setX(view, x);
    ViewHelper.setY(view, y);
  }

  private static void setViewScale(View view, float scale) {
    ViewHelper.setScaleX(view, scale);
    ViewHelper.setScaleY(view, scale);
  }

  private static void setViewPivot(View view, float focusX, float focusY) {
    ViewHelper.setPivotX(view, focusX);
    ViewHelper.setPivotY(view, focusY);
  }

  private static <T extends View> void injectView(T view) {
    Context context = view.getContext();
    injectSpringSystem(view, context);
  }

  private static void injectSpringSystem(Object copyFrom, Context context) {
    // The cast requires copyFrom to be a SyncTopStackContainerView, which injectView's only
    // caller, initViews, guarantees.
    FbInjector fbInjector = FbInjector.get(context);
    ((SyncTopStackContainerView)copyFrom).springSystem =
        SpringSystem.getInstance(fbInjector);
  }

}
