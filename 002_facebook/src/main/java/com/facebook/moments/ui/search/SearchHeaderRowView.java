/*
 * Row view for a search section header. The constructor inflates the header layout and caches its
 * label view, and setLabelText then fills that label, so the label is set only after construction.
 */
package com.facebook.moments.ui.search;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;

public class SearchHeaderRowView extends CustomFrameLayout {

  private TextView label;

  public SearchHeaderRowView(Context context) {
    super(context);
    initView();
  }

  public final void setLabelText(String text) {
    label.setText(text);
  }

  private void initView() {
    setContentView(R.layout.search_row_header);
    label = (TextView) getView(R.id.label);
  }
}
