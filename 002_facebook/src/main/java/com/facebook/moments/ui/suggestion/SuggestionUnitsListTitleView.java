package com.facebook.moments.ui.suggestion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;

/**
 * The title of a section of the list of all suggestions, with a divider above it.
 */
public class SuggestionUnitsListTitleView extends CustomFrameLayout {
  private final TextView titleText;
  private final View divider;

  public SuggestionUnitsListTitleView(Context context) {
    super(context);
    setContentView(R.layout.sync_suggestion_list_title_view);
    titleText = (TextView) getView(R.id.title_text);
    divider = getView(R.id.divider);
  }

  /**
   * Without a divider it is GONE rather than invisible, so the title moves up instead of leaving a
   * gap.
   */
  public final void bind(String title, boolean needDivider) {
    titleText.setText(title);
    divider.setVisibility(needDivider ? View.VISIBLE : View.GONE);
  }
}
