/*
 * Carries one build result from the fetch executor to the UI executor: the stack state, null when
 * the data manager returned none, and the suggestion display units taken from its suggestion
 * cards.
 */
package com.facebook.moments.data.suggestion;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.google.common.collect.ImmutableList;

class SyncSuggestionStackStore$StackState {
    SyncXPlatSuggestionStackState stackState;
    ImmutableList<SyncXPlatSuggestionDisplayUnit> displayUnits;
    final SyncSuggestionStackStore store;

    SyncSuggestionStackStore$StackState(SyncSuggestionStackStore syncSuggestionStackStore, SyncXPlatSuggestionStackState syncXPlatSuggestionStackState, ImmutableList<SyncXPlatSuggestionDisplayUnit> immutableList) {
        this.store = syncSuggestionStackStore;
        this.stackState = syncXPlatSuggestionStackState;
        this.displayUnits = immutableList;
    }
}
