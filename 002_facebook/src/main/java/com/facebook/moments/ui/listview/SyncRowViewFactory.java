package com.facebook.moments.ui.listview;

import android.content.Context;
import android.view.View;

/**
 * Interface for ListView row view factory
 */
public interface SyncRowViewFactory {
    /**
     * Makes new row views for the adapter. Each result must implement the matching ISync view
     * interface.
     */
    public abstract View createHeaderView(Context context);
    public abstract View createPhotoRowView(Context context);
}
