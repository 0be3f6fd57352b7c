package com.facebook.moments.ui.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.listview.BetterListView;

/** The list the photo screens show their rows of photos in. */
public class SyncListView extends BetterListView {
  public SyncListView(Context context) {
    super(context);
  }

  /**
   * Layout inflation calls this constructor when the view is declared in XML.
   */
  public SyncListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
