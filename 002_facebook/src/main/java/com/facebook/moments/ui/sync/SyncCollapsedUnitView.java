package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.moments.ui.suggestion.SuggestionCollapsedRow;
import com.facebook.widget.CustomFrameLayout;

/**
 * A line standing for suggestions the user hid in the list of all suggestions: how many there are,
 * and a button that shows them again.
 */
public class SyncCollapsedUnitView extends CustomFrameLayout {
  private TextView countText;
  private View undoButton;

  public SyncCollapsedUnitView(Context context) {
    super(context);
    initViews();
  }

  public SyncCollapsedUnitView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.sync_suggestion_collapsed_unit_view);
    countText = (TextView) getView(R.id.num_suggestions_text);
    undoButton = getView(R.id.undo);
  }

  /**
   * Only the undo button gets this listener; the rest of the line does not.
   */
  public final void setUndoListener(View.OnClickListener listener) {
    undoButton.setOnClickListener(listener);
  }

  public final void bind(SuggestionCollapsedRow row) {
    // Shows just the count, e.g. three hidden units show "3".
    countText.setText(String.valueOf(row.getUnits().size()));
  }
}
