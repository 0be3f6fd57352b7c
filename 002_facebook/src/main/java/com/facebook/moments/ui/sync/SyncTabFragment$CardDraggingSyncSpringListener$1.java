/*
 * After-nux callback for a card swiped toward sync. On completion it hides the overlay mask,
 * animates the suggestion as synced, notifies the suggestion change listener if one is set, and
 * resets the card views. On cancel it only resets the cards and logs the cancel with source
 * "swipe".
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.nux.SyncNuxUtil;

class SyncTabFragment$CardDraggingSyncSpringListener$1 implements SyncNuxUtil.AfterNuxCallback {
    final SyncTabFragment$CardDraggingSyncSpringListener listener;

    SyncTabFragment$CardDraggingSyncSpringListener$1(SyncTabFragment$CardDraggingSyncSpringListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNuxDone() {
        // getRequiredUnit checks that the stack still holds a unit; animateSuggestionSynced drops it
        // into the recent stories, where the dropdown's end saves it.
        this.listener.fragment.hideOverlayMask();
        SyncXPlatSuggestionDisplayUnit unit = this.listener.fragment.getRequiredUnit();
        this.listener.fragment.animateSuggestionSynced();
        // The change listener is optional; when it is null, the notification is skipped.
        if (this.listener.fragment.suggestionChangeListener != null) {
            this.listener.fragment.suggestionChangeListener.onSuggestionsChanged();
        }
        // Card views are reset on both the done and the cancel paths, so either way the stack ends
        // reset.
        this.listener.fragment.topStackContainer.resetCardViews();
    }

    @Override
    public final void onNuxCancelled() {
        this.listener.fragment.topStackContainer.resetCardViews();
        this.listener.fragment.loggingUtil.logCancelNux("swipe");
    }
}
