/*
 * Shows the cloud photos from the cached data store as rows of thumbnails in a list view, framed
 * by a blank spacer header and footer. Creation builds the adapter, helper listeners, row factory
 * and selection controller before any view exists. The view step attaches the spacers and adapter.
 * Resume reloads the rows and subscribes to store updates, which call refresh again until pause
 * unsubscribes. The header height follows the scroll offset set by the host, and the footer is
 * sized after layout so short content still reaches the minimum height.
 */
package com.facebook.moments.ui.allphotos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.ui.base.PhotoSelectionController;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.gallery.SyncGalleryLauncher;
import com.facebook.moments.ui.gallery.SyncGalleryPhotoWrapper;
import com.facebook.moments.ui.listview.SyncListViewAdapter;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncRowViewFactory;
import com.facebook.moments.ui.permalink.SyncFolderPermalinkRowProcessor;
import com.facebook.moments.ui.sync.ScrollableFragmentWithPlaceHolder;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for displaying a list view that contains all the photos in the app
 */
public class SyncAllPhotosFragment extends FbFragment implements SyncGalleryLauncher, ScrollableFragmentWithPlaceHolder {
    private static final String TAG = SyncAllPhotosFragment.class.getSimpleName();
    /**
     * Footer spacer height in pixels, recomputed by updateFooterHeight each time the rows are
     * refreshed.
     */
    private int footerHeight;
    /**
     * Kept so that a header spacer created in onViewCreated starts at the latest offset, even when
     * setScrollOffset ran before the view existed.
     */
    private int headerHeight;
    private View headerView;
    private SyncListViewAdapter adapter;
    private SyncAllPhotosFragment$AllPhotoFragmentOnDataLoadedListener dataLoadedListener;
    /**
     * Stored so a listener added before the list view exists is still attached in onViewCreated.
     */
    private AbsListView.OnScrollListener scrollListener;
    private SyncXPlatPhotoCollection photoCollection;
    BetterListView listView;
    private View footerView;
    /**
     * Target total height of the photo rows, which the footer pads up to. It stays zero unless
     * setMinimumHeight is called, and zero means no footer space.
     */
    private int minimumHeight;
    /**
     * Read by the adapter and the row factory each time a photo row is bound or created.
     */
    boolean selectable;
    private SyncRowViewFactory rowViewFactory;
    /**
     * Height of one photo row, measured once from row 0 and then reused. Zero means it has not
     * been measured yet.
     */
    private int rowHeight;
    @Inject
    CachedDataStore dataStore;
    @Inject
    TransitionManager transitionManager;
    @Inject
    SyncFolderPermalinkRowProcessor permalinkRowProcessor;
    SyncAllPhotosFragment$PhotoActionListener actionListener;
    SelectionController selectionController;

    @Override
    public final void onFragmentCreate(final android.os.Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        inject(this);
        // All helpers are built here, before any view exists. The row factory is handed to the
        // adapter so the first getView already creates configured three-photo rows.
        adapter = new SyncAllPhotosFragment$AllPhotosListViewAdapter(this, getContext());
        this.dataLoadedListener = new SyncAllPhotosFragment$AllPhotoFragmentOnDataLoadedListener(this, (byte) 0);
        this.actionListener = new SyncAllPhotosFragment$PhotoActionListener(this, (byte) 0);
        this.photoCollection = null;
        this.rowViewFactory=new SyncAllPhotosFragment$RowViewFactoryImpl(this, (byte) 0);
        this.adapter.setRowViewFactory(this.rowViewFactory);
        this.selectionController = new PhotoSelectionController();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.all_photo_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header and footer are plain blank views, added with null data and as non-selectable. The
        // header is list position 0, so the first photo row is position 1. A width of -1 means
        // match parent.
        this.listView = (BetterListView) findViewById(view, R.id.photo_collection_list_view);
        this.headerView = new View(getContext());
        this.headerView.setLayoutParams(new AbsListView.LayoutParams(-1, headerHeight));

        this.footerView = new View(getContext());
        this.footerView.setLayoutParams(new AbsListView.LayoutParams(-1, footerHeight));

        this.listView.addHeaderView(this.headerView, null, false);
        this.listView.addFooterView(this.footerView, null, false);

        this.listView.setAdapter(adapter);
        this.listView.setDivider(null);
        if (this.scrollListener != null) {
            this.listView.setOnScrollListener(this.scrollListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are loaded before subscribing, so the list is filled immediately; later cloud
        // updates call refresh again. Refresh touches the list view, so it relies on onViewCreated
        // having run first.
        refresh();
        this.dataStore.addListener(this.dataLoadedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing here means no store update refreshes the list while the fragment is
        // paused.
        this.dataStore.removeListener(this.dataLoadedListener);
    }

    @Override
    public final void setScrollOffset(final int scrollOffset) {
        // The header spacer is exactly as tall as the offset. This pushes the first photo row
        // below whatever the host draws on top.
        headerHeight = scrollOffset;
        if (headerView != null) {
            headerView.setLayoutParams(new AbsListView.LayoutParams(-1, headerHeight));
        }
    }

    public final void setMinimumHeight(final int minimumHeight) {
        this.minimumHeight = minimumHeight;
    }

    @Override
    public final void addScrollListener(final AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        if (listView != null) {
            listView.setOnScrollListener(scrollListener);
        }
    }

    @Override
    public final void setPlaceholderHeight(final int offset) {
        // Puts photo row 1, the first one after the header, offset pixels from the list top, which
        // scrolls part of the header out of view.
        listView.setSelectionFromTop(1, offset);
    }

    @Override
    public final void setHeaderOffset(final int offset) {
        // Only scrolls the list up, and only while the header is still visible with its bottom
        // below the offset. For example, with the header bottom at 300 and an offset of 120, row 1
        // moves to 120. If the header bottom is already at or above 120, nothing happens.
        if (listView.getFirstVisiblePosition() == 0 && (headerView != null) && headerView.getBottom() > offset) {
            setPlaceholderHeight(offset);
        }
    }

    @Override
    public final void scrollToPosition(final int position) {
        if (listView != null) {
            // Posted so it runs after pending layout. The argument is passed on as a pixel offset,
            // not as an item index.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    setHeaderOffset(position);
                }
            });
        }
    }

    public final boolean isListView(final AbsListView absListView) {
        return absListView == listView;
    }

    @Override
    public final boolean isAtTop() {
        return listView.getFirstVisiblePosition() == 0;
    }

    @Override
    public final int getScrollOffset() {
        // Reports how much of the header is showing inside the list padding, or 0 once the header
        // is off screen. For example, a header bottom of 250 with a top padding of 50 gives 200.
        return isAtTop()
                ? headerView.getBottom() - listView.getPaddingTop()
                : 0;
    }

    @Override
    public final void clearScroll() {
        listView.smoothScrollToPosition(0);
    }

    @Override
    public final List<SyncGalleryPhotoWrapper> getPhotoWrappers() {
        List<SyncGalleryPhotoWrapper> results = Lists.newArrayList();
        // Walks only the visible positions. The header and footer are skipped by the type check,
        // and unbound thumbnails without a photo are skipped, so the gallery gets one wrapper per
        // photo actually on screen.
        int limit = listView.getLastVisiblePosition();
        for (int i = listView.getFirstVisiblePosition(); i <= limit; i++) {
            View view = listView.getViewFromIndex(i);
            if (view instanceof SyncPhotoRowView) {
                for (SyncPhotoThumbnailView photoView : ((SyncPhotoRowView) view).getBindedPhotoViews()) {
                    if (photoView.getPhoto() != null) {
                        results.add(new SyncGalleryPhotoWrapper(photoView, photoView.getPhoto()));
                    }
                }
            }
        }
        return results;
    }

    final void refresh() {
        // When the store has no cloud photo collection yet, the existing rows are kept. The footer
        // is still recomputed either way.
        photoCollection = this.dataStore.getCloudPhotos();
        if (photoCollection != null) {
            adapter.setRows(permalinkRowProcessor.buildRowsForCollection(photoCollection));
        }
        updateFooterAfterLayout();
    }

    private void updateFooterAfterLayout() {
        // A measured width of zero means the list has not been laid out yet. The footer update
        // then waits for one global layout and removes its listener, so it runs once per refresh.
        if (listView.getMeasuredWidth() == 0) {
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    updateFooterHeight();
                    listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            updateFooterHeight();
        }
    }

    final void updateFooterHeight() {
        footerHeight = computeFooterHeight();
        // Layout params are replaced only when the height actually changes, which avoids a
        // relayout on every refresh.
        if (footerHeight != footerView.getMeasuredHeight()) {
            footerView.setLayoutParams(new AbsListView.LayoutParams(-1, footerHeight));
        }
    }

    private int computeFooterHeight() {
        int result = 0;
        // An empty adapter pads the full minimum height. Otherwise every row is assumed to be as
        // tall as row 0. For example, with a row height of 200, 3 rows and a minimum of 1000, the
        // footer is 400; once the rows reach 1000 or more, the footer is 0. The count comes from
        // this adapter, not the list, so the header and footer rows are not included.
        if (adapter.getCount() == 0) {
            result = minimumHeight;
        } else {
            if (rowHeight == 0) {
                // A throwaway row is built with no convertView, using the list as parent, only so
                // its height can be measured at the list's width.
                View sampleRowView = adapter.getView(0, null, listView);
                rowHeight = ViewUtil.measureHeightForWidth(sampleRowView, listView);
            }

            int totalHeight = rowHeight * adapter.getCount();
            if (totalHeight < minimumHeight) {
                result = minimumHeight - totalHeight;
            }
        }
        return result;
    }

    /**
     * Pulls the injector from the component's context and fills the three injected fields.
     * injectFields casts the component to this fragment, so only this fragment can be passed.
     */
    private static <T extends InjectableComponentWithContext> void inject(T typedContext) {
        injectFields(typedContext, typedContext.getContext());
    }

    private static void injectFields(Object component, Context context) {
        FbInjector injector = FbInjector.get(context);
        SyncAllPhotosFragment inst = (SyncAllPhotosFragment) component;
        inst.dataStore = CachedDataStore.getInstance(injector);
        inst.transitionManager = TransitionManager.getInstance(injector);
        inst.permalinkRowProcessor = SyncFolderPermalinkRowProcessor.getInstance(injector);
    }
}
