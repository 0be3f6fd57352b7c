/*
 * Empty-state card that offers a choose-photo action, either next to a see-suggestions box or
 * alone as one large box. setConfig picks the mode from the card type, and setMode swaps which
 * container is visible. The rect and pressed-state methods then route to the box shown in the
 * current mode.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

public class SyncStackEmptyCardView extends CustomFrameLayout {
  private ImageView carrotView;
  private FrameLayout twoBoxesView;
  private LinearLayout oneBoxView;

  /**
   * The mode decides which container is visible and which boxes the rect and pressed methods
   * address. initView sets it to the two-box mode, and every later call passes a named mode.
   */
  private SyncStackEmptyCardView$EmptyCardMode mode;
  private SyncTabEmptyCardBoxView choosePhotoBox;
  private SyncTabEmptyCardBoxView suggestionBox;
  private SyncTabEmptyCardBigBoxView choosePhotoBigBox;

  public SyncStackEmptyCardView(Context context) {
    super(context);
    initView();
  }

  public SyncStackEmptyCardView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SyncStackEmptyCardView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    setContentView(R.layout.sync_stack_empty_card_view);
    twoBoxesView = (FrameLayout) getView(R.id.two_boxes_view);
    oneBoxView = (LinearLayout) getView(R.id.one_box_view);
    choosePhotoBox = (SyncTabEmptyCardBoxView) getView(R.id.choose_photo_box);
    suggestionBox = (SyncTabEmptyCardBoxView) getView(R.id.see_suggestion_box);
    choosePhotoBox.setImage(R.drawable.photo_small);
    choosePhotoBox.setTitle(getResources().getString(R.string.sync_stack_empty_state_choose_photo));
    suggestionBox.setImage(R.drawable.suggestion);
    suggestionBox.setTitle(getResources().getString(R.string.sync_stack_empty_state_see_suggestions));
    choosePhotoBigBox = (SyncTabEmptyCardBigBoxView) getView(R.id.choose_photo_big_box);
    carrotView = (ImageView)getView(R.id.carrot_view);
    // Raises the pointer view to the top of its parent's drawing order.
    carrotView.bringToFront();
    setMode(SyncStackEmptyCardView$EmptyCardMode.SUGGESTION_AND_CHOOSE_PHOTO);
  }

  private void setMode(SyncStackEmptyCardView$EmptyCardMode mode) {
    if (mode == SyncStackEmptyCardView$EmptyCardMode.SUGGESTION_AND_CHOOSE_PHOTO) {
      this.mode = mode;
      twoBoxesView.setVisibility(VISIBLE);
      oneBoxView.setVisibility(View.GONE);
    } else {
      this.mode = mode;
      oneBoxView.setVisibility(VISIBLE);
      twoBoxesView.setVisibility(View.GONE);
    }
  }

  public final void setConfig(SyncXPlatSuggestionCardConfig newConfig) {
    // Only the EmptyWithSeeAll card type shows the suggestion box. Every other card type uses the
    // single large choose-photo box.
    if (newConfig.getCardType() == SyncXPlatSuggestionCardType.SuggestionCardTypeEmptyWithSeeAll) {
      setMode(SyncStackEmptyCardView$EmptyCardMode.SUGGESTION_AND_CHOOSE_PHOTO);
    } else {
      setMode(SyncStackEmptyCardView$EmptyCardMode.CHOOSE_PHOTO_ONLY);
    }
  }

  @Nullable
  public Rect getChoosePhotoButtonRect() {
    // Returns the screen rect of the choose-photo box for the current mode: the big box in single
    // mode and the small one otherwise.
    if (mode == SyncStackEmptyCardView$EmptyCardMode.CHOOSE_PHOTO_ONLY) {
      return ViewUtil.getScreenRect(choosePhotoBigBox);
    }
    return ViewUtil.getScreenRect(choosePhotoBox);
  }

  @Nullable
  public Rect getSuggestionSeeAllButtonRect() {
    // Single mode has no suggestion box on screen, so this returns null there, as the Nullable
    // annotation warns.
    if (mode == SyncStackEmptyCardView$EmptyCardMode.CHOOSE_PHOTO_ONLY) {
      return null;
    }
    return ViewUtil.getScreenRect(suggestionBox);
  }

  /**
   * A press goes only to the choose-photo box of the current mode.
   */
  public void setChoosePhotoButtonPressed(boolean pressed) {
    if (mode == SyncStackEmptyCardView$EmptyCardMode.CHOOSE_PHOTO_ONLY) {
      choosePhotoBigBox.setPressed(pressed);
    }
    else {
      choosePhotoBox.setPressed(pressed);
    }
  }

  public void setSuggestionSeeAllButtonPressed(boolean pressed) {
    // Ignored in single mode. Otherwise the pointer takes the suggestion box's pressed state, so
    // both highlight together.
    if (mode == SyncStackEmptyCardView$EmptyCardMode.SUGGESTION_AND_CHOOSE_PHOTO) {
      suggestionBox.setPressed(pressed);
      carrotView.setPressed(pressed);
    }
  }
}
