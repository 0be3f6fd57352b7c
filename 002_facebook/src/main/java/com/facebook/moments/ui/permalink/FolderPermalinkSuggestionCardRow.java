/*
 * List row that holds one suggestion display unit and reports its type as SUGGESTION_CARD_ROW.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.listview.SyncListViewRow;
import com.facebook.moments.ui.listview.SyncListViewRowType;

public class FolderPermalinkSuggestionCardRow implements SyncListViewRow {
    private SyncXPlatSuggestionDisplayUnit suggestionUnit;

    public FolderPermalinkSuggestionCardRow(SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit) {
        // The unit is stored as given, with no null check, and is never replaced afterwards.
        this.suggestionUnit = suggestionDisplayUnit;
    }

    @Override
    public final SyncListViewRowType getType() {
        return FolderPermalinkRowTypes.SUGGESTION_CARD_ROW;
    }

    public final SyncXPlatSuggestionDisplayUnit getSuggestionUnit() {
        return this.suggestionUnit;
    }
}
