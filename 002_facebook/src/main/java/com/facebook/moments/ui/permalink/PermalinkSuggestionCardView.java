/*
 * View that wraps one card from the permalink_suggestion_card layout. The constructor inflates the
 * layout and sets the card up as a two-row card with two text buttons and the permalink title
 * mode. Callers then bind a suggestion unit and listeners, and can read back the unit, the inner
 * card or its screen position. Each of these calls is passed straight to the inner card.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.sync.NuxedSyncTabCardView;
import com.facebook.moments.ui.sync.SyncTabCardHeaderView$TitleMode;
import com.facebook.moments.ui.sync.SyncTabCardMode;
import com.facebook.moments.ui.sync.SyncTabCardView$CardOnTapListener;
import com.facebook.moments.ui.sync.SyncTabCardView$OnButtonActionListener;
import com.facebook.moments.ui.sync.SyncTabCardView$Type;
import com.facebook.widget.CustomViewGroup;

public class PermalinkSuggestionCardView extends CustomViewGroup {
    private NuxedSyncTabCardView cardView;

    public PermalinkSuggestionCardView(Context context) {
        super(context);
        setUpCard();
    }

    private void setUpCard() {
        setContentView(R.layout.permalink_suggestion_card);
        // The cast requires the suggestion_card element in the layout to be a
        // NuxedSyncTabCardView.
        this.cardView = (NuxedSyncTabCardView) getView(R.id.suggestion_card);
        this.cardView.setType(SyncTabCardView$Type.CARD_TYPE_TWO_ROWS);
        this.cardView.setMode(SyncTabCardMode.TWO_BUTTON_TEXT);
        this.cardView.setTitleMode(SyncTabCardHeaderView$TitleMode.PERMALINK);
    }

    public final void bindSuggestion(SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit) {
        this.cardView.setSuggestionDisplayUnit(suggestionDisplayUnit);
    }

    public void setCardOnTapListener(SyncTabCardView$CardOnTapListener listener) {
        this.cardView.setCardOnTapListener(listener);
    }

    public void setButtonActionListener(SyncTabCardView$OnButtonActionListener listener) {
        this.cardView.setButtonActionListener(listener);
    }

    /**
     * Writes the card's on-screen x and y into the caller's array, as View.getLocationOnScreen
     * does, so the array needs at least two slots.
     */
    public final void getCardLocation(int[] topLeftLocation) {
        this.cardView.getLocationOnScreen(topLeftLocation);
    }

    public NuxedSyncTabCardView getNuxedSyncTabCardView() {
        return this.cardView;
    }

    public SyncXPlatSuggestionDisplayUnit getSuggestionDisplayUnit() {
        return this.cardView.getSuggestionDisplayUnit();
    }
}
