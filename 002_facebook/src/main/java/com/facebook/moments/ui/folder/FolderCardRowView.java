/*
 * Lays out one row of folder cards side by side for the folder grid. createCards must run before
 * any other call, because setActionListener, measuring, layout and bindThumbs all iterate
 * cardViews, which is null until then. onMeasure splits the available width between the cards and
 * stores cardWidth, lastCardWidth and cardHeight, which onLayout then reuses to place each card
 * from left to right. bindThumbs fills the first cards with thumbs and makes the rest invisible so
 * they keep their slots.
 */
package com.facebook.moments.ui.folder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.ui.FolderCardActionListener;
import com.facebook.widget.CustomViewGroup;
import com.google.common.collect.ImmutableList;

/**
 * Displays a single row of {@link com.facebook.moments.ui.folder.FolderCardView}s in the
 * {@link FolderFragment} grid view. The entire row of cards is pre-populated; cards without a
 * thumbnail to bind are hidden.
 */
public class FolderCardRowView extends CustomViewGroup {

  protected int paddingSide;
  protected int verticalSpacing;
  protected int horizontalSpacing;

  /**
   * Width of every card except the last, which takes the rounding remainder in lastCardWidth; all
   * three sizes are set in onMeasure and read by onLayout.
   */
  protected int cardWidth;
  protected int lastCardWidth;
  protected int cardHeight;

  protected ImmutableList<FolderCardView> cardViews;

  public FolderCardRowView(Context context) {
    super(context);
    init();
  }

  private void init() {
    Resources resources = getResources();
    paddingSide = resources.getDimensionPixelSize(
      R.dimen.folder_fragment_grid_padding_side);
    horizontalSpacing = resources.getDimensionPixelSize(
      R.dimen.folder_fragment_grid_spacing_horizontal);
    verticalSpacing = resources.getDimensionPixelSize(
      R.dimen.folder_fragment_grid_spacing_vertical);

    // A view group skips its own draw pass by default; this makes the framework call it.
    setWillNotDraw(false);
  }

  /** Creates a card row with initialized and empty {@link FolderCardView}s. */
  public final void createCards() {
    ImmutableList.Builder<FolderCardView> builder = ImmutableList.builder();
    // One card per grid column, so the row always holds FolderFragment.CARDS_PER_ROW cards,
    // however many thumbs are later bound.
    for (int i = 0; i < FolderFragment.CARDS_PER_ROW; ++i) {
      FolderCardView cardView = new FolderCardView(getContext());
      builder.add(cardView);
      addView(cardView);
    }
    cardViews = builder.build();
  }

  public void setActionListener(FolderCardActionListener actionListener) {
    for (FolderCardView cardView: cardViews) {
      cardView.setActionListener(actionListener);
    }
  }

  @Override
  protected void onMeasure(int width, int hSpec) {
    width = MeasureSpec.getSize(width);

    int allCardsWidth = width - paddingSide * 2;
    int cardsPerRow = cardViews.size();
    int lastIndex = cardsPerRow - 1;
    int subtractedSpacing = horizontalSpacing * lastIndex;
    // Example with two cards: width 721, paddingSide 16 and horizontalSpacing 8 give allCardsWidth
    // 689 and (689 - 8) / 2 = 340 for cardWidth, so the last card gets 689 - 8 - 340 = 341.
    cardWidth = (allCardsWidth - subtractedSpacing) / cardsPerRow;
    cardHeight = BaseFolderCardView.computeCardHeight(getResources(), cardWidth);

    // The last card takes the remainder of the integer division.
    lastCardWidth = allCardsWidth - subtractedSpacing - cardWidth * lastIndex;

    // Use exact specs for cards for alignment.
    int cardWidthSpec = MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY);
    int lastCardWidthSpec = MeasureSpec.makeMeasureSpec(lastCardWidth, MeasureSpec.EXACTLY);
    int cardHeightSpec = MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY);

    for (int col = 0; col < cardsPerRow; ++col) {
      FolderCardView card = cardViews.get(col);
      int widthSpec =
          col < lastIndex ? cardWidthSpec : lastCardWidthSpec;
      card.measure(widthSpec, cardHeightSpec);
    }

    // The row is verticalSpacing taller than its cards, and onLayout places the cards from top 0,
    // so the extra space ends up as a gap below the row.
    setMeasuredDimension(width, cardHeight + verticalSpacing);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int row = cardViews.size();
    // Cards start after the side padding, and each next card begins horizontalSpacing past the
    // previous right edge, matching the widths that onMeasure used.
    int nextCardLeft = paddingSide;
    for (int col = 0; col < row; ++col) {
      FolderCardView cardView = cardViews.get(col);
      int cardWidth = this.cardWidth;
      if (col == row - 1) {
        cardWidth = lastCardWidth;
      }
      int cardRight = nextCardLeft + cardWidth;
      cardView.layout(nextCardLeft, 0, cardRight, cardHeight);
      nextCardLeft = cardRight + horizontalSpacing;
    }
  }

  /** Populates and shows views with {@code FolderThumbs}; hides the remaining cards. */
  public final void bindThumbs(
      ImmutableList<SyncXPlatFolderThumb> thumbs,
      FolderCardActionListener actionListener) {
    // A null list counts as empty and hides every card. INVISIBLE hides a card while it keeps its
    // space, so a partial last row keeps the same column positions.
    int itemCount = thumbs == null ? 0 : thumbs.size();
    for (int col = 0; col < cardViews.size(); ++col) {
      if (col < itemCount) {
        cardViews.get(col).setVisibility(View.VISIBLE);
        // bind also sets the card's action listener, so rows bound here need no separate
        // setActionListener call.
        cardViews.get(col).bind(thumbs.get(col), actionListener);
      } else {
        cardViews.get(col).setVisibility(View.INVISIBLE);
      }
    }
  }

  public ImmutableList<FolderCardView> getItems() {
    return cardViews;
  }
}
