package com.facebook.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The app's vertical linear layout manager for RecyclerViews.
 */
public class BetterLinearLayoutManager extends LinearLayoutManager {

  /**
   * Uses LinearLayoutManager's defaults: vertical orientation, not reversed.
   */
  public BetterLinearLayoutManager(Context context) {
    super(context);
  }
}
