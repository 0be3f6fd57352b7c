/*
 * Shows up to two suggestion cards as a stack: the first card on top, and the second behind it at
 * 0.98 scale, shifted down by a resource dimension. bindSuggestions picks one or two cards from
 * the list. Callers can then move either card, or grow the second card toward full size, which
 * only takes effect while that card is visible.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.widget.CustomViewGroup;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.view.ViewHelper;

public class SyncExtensibleStackView extends CustomViewGroup {
  /**
   * Pixel distance the second card is shifted down when stacked, read once from resources in
   * initViews.
   */
  private int cardOffsetY;
  private SyncTabCardView firstCard;
  private SyncTabCardView secondCard;
  private ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestions;

  public SyncExtensibleStackView(Context context) {
    super(context);
    initViews();
  }

  public SyncExtensibleStackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncExtensibleStackView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Every constructor ends here, so both cards exist before any bind or position call, and both
   * share the same two-row, two-button setup.
   */
  private void initViews() {
    setContentView(R.layout.sync_extensible_stack_view);
    cardOffsetY = getResources().getDimensionPixelSize(R.dimen.sync_tab_stack_card_offset_y);
    firstCard = getView(R.id.first_card);
    secondCard = getView(R.id.second_card);
    firstCard.setType(SyncTabCardView$Type.CARD_TYPE_TWO_ROWS);
    secondCard.setType(SyncTabCardView$Type.CARD_TYPE_TWO_ROWS);
    firstCard.setMode(SyncTabCardMode.TWO_BUTTON_TEXT);
    secondCard.setMode(SyncTabCardMode.TWO_BUTTON_TEXT);
  }

  public final void bindSuggestions(ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestions) {
    this.suggestions = suggestions;
    // An empty list changes nothing, so the cards keep whatever they showed after an earlier bind.
    if (!suggestions.isEmpty()) {
      if (suggestions.size() < 2) {
        firstCard.setSuggestionDisplayUnit(suggestions.get(0));
        firstCard.setVisibility(0);
        firstCard.bringToFront();
        hideView(secondCard);
      } else {
        firstCard.setSuggestionDisplayUnit(suggestions.get(0));
        secondCard.setSuggestionDisplayUnit(suggestions.get(1));
        // Bringing the second card forward first and then the first card leaves the first card on
        // top.
        secondCard.bringToFront();
        firstCard.bringToFront();
        firstCard.setVisibility(0);
        stackSecondCard();
      }
    }
  }

  private void stackSecondCard() {
    // Visibility must be set before scaling, because setViewScale skips views that are not
    // VISIBLE.
    secondCard.setVisibility(0);
    setViewScale(secondCard, 0.98f);
    ViewHelper.setTranslationY(secondCard, (float) cardOffsetY);
  }

  private static void hideView(View view) {
    view.setVisibility(4);
  }

  private static void setViewScale(View view, float scale) {
    if (view.getVisibility() == 0) {
      ViewHelper.setScaleX(view, scale);
      ViewHelper.setScaleY(view, scale);
    }
  }

  public final void setFirstCardPosition(int x, int y) {
    ViewHelper.setX(firstCard, (float) x);
    ViewHelper.setY(firstCard, (float) y);
  }

  public final void setSecondCardPosition(int x, int y) {
    ViewHelper.setX(secondCard, (float) x);
    ViewHelper.setY(secondCard, (float) y);
  }

  // Scales the second card from 0.98 (ratio 0) up to full size (ratio 1).
  public void setSecondViewScale(float ratio) {
    // A ratio of 0.5 gives 0.98 + 0.01, about 0.99. While the second card is hidden, nothing
    // changes.
    setViewScale(secondCard, (0.01999998f * ratio) + 0.98f);
  }
}
