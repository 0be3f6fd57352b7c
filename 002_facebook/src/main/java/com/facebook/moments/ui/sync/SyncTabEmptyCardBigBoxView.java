package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;

/**
 * The single, wide box of the empty stack's card, shown when there is nothing to suggest: it only
 * offers to choose photos.
 */
public class SyncTabEmptyCardBigBoxView extends SyncTabEmptyCardBoxView {
  public SyncTabEmptyCardBigBoxView(Context context) {
    this(context, null);
  }

  public SyncTabEmptyCardBigBoxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // These defaults are set at construction; later setImage or setTitle calls replace them.
    setImage(R.drawable.photo_small);
    setTitle(getResources().getString(R.string.sync_stack_empty_state_choose_photo));
  }
}
