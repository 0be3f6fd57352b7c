/*
 * Text label shown over a cell to report how many more photos exist; it is inflated from a layout
 * once and updated through setMorePhotoCount.
 */
package com.facebook.moments.ui.base;

import android.content.Context;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomViewGroup;

public class SyncMorePhotosIndicator extends CustomViewGroup {
  private FbTextView countText;

  public SyncMorePhotosIndicator(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    setContentView(R.layout.sync_more_photos_indicator);
    countText = (FbTextView) getView(R.id.more_text);
  }

  public void setMorePhotoCount(int morePhotoCount) {
    // Counts above 99 are capped: a count of 150 shows the plus string formatted with 99.
    if (morePhotoCount <= 99) {
      countText.setText(getResources().getString(R.string.sync_more_photos, morePhotoCount));
    } else {
      countText.setText(getResources().getString(R.string.sync_more_photos_plus, 99));
    }
  }
}
