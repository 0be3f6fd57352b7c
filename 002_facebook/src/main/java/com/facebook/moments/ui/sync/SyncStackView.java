/*
 * Draws a pile of suggestion cards: one real front card on top of up to two plain background views
 * that peek out below it to suggest more cards waiting. Callers first fix how many background
 * views exist with setFakeCardCount, then call bindCards with the card configs; bindCards binds
 * the first config to the front card and chooses how many background views show. onMeasure and
 * onLayout make each background view 5% narrower than the one before and push it further down. The
 * remaining getters expose the front card's screen position, size, pivots and tap rectangles.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.widget.CustomViewGroup;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class SyncStackView extends CustomViewGroup {

  /**
   * Vertical step in pixels that each background view adds below the one above it; also the extra
   * height per view in onMeasure and the downward shift in getStackLocation.
   */
  private int cardOffsetY;
  /**
   * Fixed pixel height of every background view; onLayout places its bottom edge and its top is
   * that bottom minus this height.
   */
  private int fakeCardHeight;
  private NuxedSyncTabCardView frontCard;
  /**
   * Background views ordered from nearest the front card (index 0) to farthest; empty until
   * setFakeCardCount runs, so before then bindCards only toggles the front card.
   */
  private ImmutableList<View> stackedCards;

  public SyncStackView(Context context) {
    super(context);
    init(context);
  }

  public SyncStackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SyncStackView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    cardOffsetY = getResources().getDimensionPixelOffset(R.dimen.sync_tab_stack_card_offset_y);
    fakeCardHeight = getResources().getDimensionPixelOffset(
        R.dimen.sync_tab_stack_card_fake_card_height);
    frontCard = new NuxedSyncTabCardView(context);
    frontCard.setType(SyncTabCardView$Type.CARD_TYPE_TWO_ROWS);
    frontCard.resetButtons();
    addView(frontCard);
    stackedCards = ImmutableList.of();

    setWillNotDraw(false);
  }

  /**
   * Only 1 or 2 pass the precondition; any other count throws IllegalArgumentException before any
   * view is created.
   */
  public final void setFakeCardCount(int count) {
    Preconditions.checkArgument(count <= 2 && count > 0);

    ImmutableList.Builder<View> builder = ImmutableList.builder();
    for (int i = 0; i < count; i++) {
      View card = createFakeCard();
      builder.add(card);
      addView(card);
    }
    stackedCards = builder.build();
  }

  public final void bindCards(ImmutableList<SyncXPlatSuggestionCardConfig> cards) {
    if (cards.isEmpty()) {
      hideAllCards();
      return;
    }

    // A trailing empty-card config is not counted, so [A, B, empty] gives 2 and shows the front
    // card plus one background view, while [empty] alone gives 0 and hides everything.
    int cardCount = cards.size();
    if (SyncModelUtils.isEmptyCard(cards.get(cards.size() - 1).getCardType())) {
      cardCount--;
    }

    if (cardCount == 0) {
      hideAllCards();
    } else if (cardCount == 1) {
      frontCard.setCardConfig(cards.get(0));
      showSingleCard();
    } else if (cardCount == 2) {
      frontCard.setCardConfig(cards.get(0));
      showTwoCards();
    } else {
      // Three or more real configs show every background view; only the first config is bound, and
      // the rest only decide how deep the pile looks.
      frontCard.setCardConfig(cards.get(0));
      showStackedCards();
    }
  }

  private void showSingleCard() {
    frontCard.setMode(SyncTabCardMode.TWO_BUTTON);
    // Raising the front card keeps it above background views raised by an earlier showTwoCards or
    // showStackedCards call.
    frontCard.bringToFront();
    frontCard.setVisibility(View.VISIBLE);

    // hideView uses INVISIBLE, not GONE, so hidden views still take part in measure and layout and
    // the stack's height does not change with the card count.
    for (View view : stackedCards) {
      hideView(view);
    }
  }

  private void showTwoCards() {
    frontCard.setMode(SyncTabCardMode.TWO_BUTTON);
    frontCard.setVisibility(View.VISIBLE);

    int index = 0;
    for (View cardView : stackedCards) {
      if (index == 0) {
        cardView.setVisibility(View.VISIBLE);
        cardView.bringToFront();
      } else {
        hideView(cardView);
      }
      index++;
    }
    frontCard.bringToFront();
  }

  private void showStackedCards() {
    frontCard.setMode(SyncTabCardMode.TWO_BUTTON);
    frontCard.setVisibility(View.VISIBLE);

    // Raising from the last index down to 0 leaves index 0 above the farther views, and raising
    // the front card afterward puts it on top of all.
    for (int i = stackedCards.size() - 1; i >= 0; i--) {
      stackedCards.get(i).setVisibility(View.VISIBLE);
      stackedCards.get(i).bringToFront();
    }

    frontCard.bringToFront();
  }

  private void hideAllCards() {
    hideView(frontCard);

    for (View view : stackedCards) {
      hideView(view);
    }
  }

  private View createFakeCard() {
    View card = new View(getContext());
    card.setBackground(getResources().getDrawable(R.drawable.card_stack));

    return card;
  }

  private static void hideView(View v) {
    v.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    frontCard.measure(widthMeasureSpec, heightMeasureSpec);

    int childWidth = frontCard.getMeasuredWidth();
    int childHeight = frontCard.getMeasuredHeight();
    int desiredFakeCardHeightSpec = MeasureSpec.makeMeasureSpec(fakeCardHeight, MeasureSpec.EXACTLY);
    for (int i = 0; i < stackedCards.size(); i++) {
      // The int is multiplied by 0.95 and truncated on each pass, so widths compound: a 1000 px
      // front card gives 950, then 902 (902.5 truncated).
      childWidth *= 0.95f;

      int desiredWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
      stackedCards.get(i).measure(desiredWidthSpec, desiredFakeCardHeightSpec);
      // Height grows by one step per background view, invisible ones included: a 400 px front
      // card, two views and a step of 20 give 440.
      childHeight += cardOffsetY;
    }

    setMeasuredDimension(width, childHeight);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    frontCard.layout(0, 0, frontCard.getMeasuredWidth(), frontCard.getMeasuredHeight());

    // A small negative correction worth 5% of half the front card's height: 400 px gives 200 ×
    // -0.05, truncated to -10, which pulls each bottom edge up against the full step.
    int offsetY = (int) ((frontCard.getMeasuredHeight() / 2) * -0.050000012f);
    int childHeight = frontCard.getMeasuredHeight();
    int cameraBarPixelWidth = frontCard.getMeasuredWidth();
    int childWidth = frontCard.getMeasuredWidth();
    for (int i = 0; i < stackedCards.size(); i++) {
      childWidth *= 0.95f;

      // Each bottom edge is the previous one plus the step plus the correction; with height 400,
      // step 20 and correction -10, the first bottom lands at 410.
      int startHeight = cardOffsetY + childHeight + offsetY;
      childHeight = startHeight;
      int mStartX = cameraBarPixelWidth / 2 - childWidth / 2;
      int mEndX = cameraBarPixelWidth / 2 + childWidth / 2;
      stackedCards.get(i).layout(mStartX, startHeight - fakeCardHeight, mEndX,
          startHeight);
      // The correction shrinks 5% per view with truncation, -10 then -9, so the second bottom in
      // that example is 410 + 20 - 9 = 421.
      offsetY *= 0.95f;
    }
  }

  public void setButtonActionListener(SyncTabCardView$OnButtonActionListener buttonActionListener) {
    frontCard.setButtonActionListener(buttonActionListener);
  }

  public void setFirstCardOnTapListener(SyncTabCardView$CardOnTapListener cardOnTapListener) {
    frontCard.setCardOnTapListener(cardOnTapListener);
  }

  public void setCardNuxListener(MessengerNuxCardView.StateListener listener) {
    frontCard.setNuxListener(listener);
  }

  public final void getFrontCardLocation(int[] loc) {
    frontCard.getLocationOnScreen(loc);
  }

  /**
   * The reported point is the front card's screen position shifted down by one step, not the
   * position of any background view.
   */
  public final void getStackLocation(int[] loc) {
    frontCard.getLocationOnScreen(loc);
    loc[1] += cardOffsetY;
  }

  public int getFrontCardViewHeight() {
    return frontCard.getMeasuredHeight();
  }

  public int getFrontCardViewWidth() {
    return frontCard.getMeasuredWidth();
  }

  public float getFrontCardPivotX() {
    return frontCard.getPivotX();
  }

  public float getFrontCardPivotY() {
    return frontCard.getPivotY();
  }

  /**
   * These rectangle getters return null whenever the front card is not VISIBLE, so callers can
   * skip hit testing while nothing is shown.
   */
  @Nullable
  public Rect getCardTapRect() {
    if (frontCard.getVisibility() != View.VISIBLE) {
      return null;
    }
    return frontCard.getCardTapRect();
  }

  @Nullable
  public Rect getLoadingCardTapRect() {
    return frontCard.getVisibility() != View.VISIBLE ? null : frontCard.getLoadingCardTabRect();
  }

  @Nullable
  public Rect getCardSwipeRect() {
    return frontCard.getVisibility() != View.VISIBLE ? null : frontCard.getCardSwipeRect();
  }

  @Nullable
  public Rect getNotNowButtonRect() {
    return frontCard.getVisibility() != View.VISIBLE ? null : frontCard.getNotNowButtonRect();
  }

  @Nullable
  public Rect getSyncButtonRect() {
    return frontCard.getVisibility() != View.VISIBLE ? null : frontCard.getSyncButtonRect();
  }

  public NuxedSyncTabCardView getFrontCard() {
    return frontCard;
  }

  public NuxedSyncTabCardView getCardView() {
    return frontCard;
  }

  public void setFrontCardAlpha(float alpha) {
    frontCard.setAlpha(alpha);
  }

  public final void resetFrontCardAlpha() {
    frontCard.setAlpha(1f);
  }
}
