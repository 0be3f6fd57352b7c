/*
 * Click listener for a recent-unit card that passes each tap to the card's tap listener, along
 * with the card's current notification and photo collection.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

class SyncRecentUnitCardView$1 implements View.OnClickListener {
    final SyncRecentUnitCardView cardView;

    SyncRecentUnitCardView$1(SyncRecentUnitCardView syncRecentUnitCardView) {
        this.cardView = syncRecentUnitCardView;
    }

    @Override
    public void onClick(View view) {
        // With no tap listener set, taps do nothing. Both arguments stay null until
        // setNotification has run on the card.
        if (this.cardView.tapListener != null) {
            this.cardView.tapListener.onCardTap(this.cardView.notification, this.cardView.photoCollection);
        }
    }
}
