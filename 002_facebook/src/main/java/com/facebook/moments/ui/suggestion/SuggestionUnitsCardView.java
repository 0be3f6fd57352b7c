/*
 * Wraps a two-row sync tab card in a frame and lays a plain coloured cover over it for a fade. The
 * setters forward to the inner card. A fade runs as prepareCrossFade, then any number of
 * setCrossFadeAlpha calls, then finishCrossFade.
 */
package com.facebook.moments.ui.suggestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.sync.NuxedSyncTabCardView;
import com.facebook.moments.ui.sync.SyncTabCardMode;
import com.facebook.moments.ui.sync.SyncTabCardView$CardOnTapListener;
import com.facebook.moments.ui.sync.SyncTabCardView$OnButtonActionListener;
import com.facebook.moments.ui.sync.SyncTabCardView$Type;
import com.facebook.widget.CustomFrameLayout;

/**
 * A suggestion card in the list of all suggestions. While the suggestion is being synced, a
 * cover fades in over the card before its row goes away.
 */
public class SuggestionUnitsCardView extends CustomFrameLayout {
  private NuxedSyncTabCardView cardView;
  private View crossFadeCover;

  public SuggestionUnitsCardView(Context context) {
    super(context);
    initViews();
  }

  public SuggestionUnitsCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    int sideMargin = getResources().getDimensionPixelOffset(R.dimen.sync_tab_card_side_margin);
    cardView = new NuxedSyncTabCardView(getContext());
    cardView.setType(SyncTabCardView$Type.CARD_TYPE_TWO_ROWS);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The card gets the side margin on the left, top and right, and no margin at the bottom.
    params.setMargins(sideMargin, sideMargin, sideMargin, 0);
    addView(cardView, params);

    crossFadeCover = new View(getContext());
    crossFadeCover.setBackgroundColor(getResources().getColor(R.color.sync_primary_color));
    // The cover is added after the card, so the frame draws it on top. It stays hidden until a
    // fade starts.
    crossFadeCover.setVisibility(View.GONE);
    // A copy of the card's params gives the cover the same size and margins without the two views
    // sharing one params object.
    addView(crossFadeCover, new FrameLayout.LayoutParams(params));
  }

  public final void setMode(SyncTabCardMode mode) {
    cardView.setMode(mode);
  }

  public final void setCardOnTapListener(SyncTabCardView$CardOnTapListener listener) {
    cardView.setCardOnTapListener(listener);
  }

  public final void setButtonActionListener(SyncTabCardView$OnButtonActionListener listener) {
    cardView.setButtonActionListener(listener);
  }

  public final NuxedSyncTabCardView getNuxedSyncTabCardView() {
    return cardView;
  }

  public final void bind(SyncXPlatSuggestionDisplayUnit unit) {
    cardView.setSuggestionDisplayUnit(unit);
  }

  public final void prepareCrossFade() {
    // Alpha is set to zero before the cover is shown, so a fade starts clear rather than at the
    // alpha a previous fade left.
    crossFadeCover.setAlpha(0f);
    crossFadeCover.setVisibility(View.VISIBLE);
  }

  public final void setCrossFadeAlpha(float alpha) {
    crossFadeCover.setAlpha(alpha);
  }

  public final void finishCrossFade() {
    // Hiding the cover ends the fade. The alpha stays as it is until the next prepareCrossFade
    // resets it.
    crossFadeCover.setVisibility(View.GONE);
  }
}
