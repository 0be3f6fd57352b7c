package com.facebook.moments.ui.folder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.moments.ui.FolderCardActionListener;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

/**
 * Base class for {@link FolderCardView}. Sets the card mask, forwards clicks to the action
 * listener and sizes the card from its width.
 */
public abstract class BaseFolderCardView extends CustomFrameLayout {
  /**
   * Every card's image controller uses this caller context.
   */
  protected static final CallerContext callerContext = CallerContext.create(
      BaseFolderCardView.class,
      AnalyticsTag.UNKNOWN);

  @Nullable
  FolderCardActionListener actionListener;

  protected Drawable placeholderImage;

  /** Item bound to {@link FolderCardView}. */
  @Nullable
  protected Object item;

  public BaseFolderCardView(Context context) {
    super(context);
    init();
  }

  private void init() {
    setForeground(getResources().getDrawable(R.drawable.folder_card_mask));
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (actionListener != null) {
          // item is null until the card is bound, and the listener receives it as is.
          actionListener.onCardAction(item);
        }
      }
    });
  }

  /** Sets placeholder drawable. */
  public void setPlaceholderImage(Drawable placeholder) {
    placeholderImage = placeholder;
    updatePlaceholder();
  }

  /** Applies the placeholder image; does nothing by default. */
  public void updatePlaceholder() {
  }

  /**
   * Given the width of the card, returns the height of the card: the width without the side
   * shadow margins plus the height of the info area and shadow.
   */
  public static int computeCardHeight(Resources resources, int width) {
    // Example: width 300, side margin 8 and info height 60 give 300 - 16 + 60 = 344.
    return width -
        resources.getDimensionPixelSize(R.dimen.folder_card_shadow_margin_side) * 2 +
        resources.getDimensionPixelSize(R.dimen.folder_card_info_and_shadow_height);
  }

  @Override
  public void onMeasure(int viewWidth, int hSpec) {
    int width = MeasureSpec.getSize(viewWidth);
    int cardHeight = computeCardHeight(getResources(), width);
    // The height is forced from the width, so any height the parent offers is ignored.
    int vSpec = MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY);
    super.onMeasure(viewWidth, vSpec);
    setMeasuredDimension(viewWidth, vSpec);
  }

  /** Sets the listener notified when the card is clicked. */
  public void setActionListener(@Nullable FolderCardActionListener actionListener) {
    this.actionListener = actionListener;
  }
}
