package com.facebook.moments.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.inject.FbInjector;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.facebook.moments.ui.listview.SyncPhotoRow$Builder;
import com.facebook.moments.ui.listview.SyncPhotoRowElementDownloadPlaceHolder;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Abstract layout managing a vertical list of photo row views.
 * - Subclasses implement createPhotoRowView to create the row views they manage
 * - setPhotoCollection lays out the collection's photos as rows of three across the row views
 * - getPhotoRowViews() exposes the row views
 * - setLastItemActionListener sets a listener on the last row view
 */
public abstract class SyncPhotoRowsView<T extends SyncMoreIndicatorPhotoRowView> extends CustomLinearLayout {
    /**
     * Row views are only ever appended, never removed; index i is the i-th child added, and views
     * past the current row count are hidden with GONE.
     */
    private List<T> photoRowViews;
    private SyncXPlatPhotoCollection photoCollection;
    private boolean fixedRowCount;
    /**
     * Zero means unset. The first refreshRows sets it to that collection's photo count, and it is
     * kept for later collections until setRowCount sets it to 6.
     */
    private int maxPhotos;

    /**
     * Filled by injectMembers while the constructor runs.
     */
    @Inject
    SyncModelUtils syncModelUtils;

    public SyncPhotoRowsView(Context context) {
        super(context);
        initView();
    }

    public SyncPhotoRowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SyncPhotoRowsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        injectView(this);
        setOrientation(VERTICAL);
        photoRowViews = Lists.newArrayList();
    }

    protected abstract T createPhotoRowView();

    public List<T> getPhotoRowViews() {
        return photoRowViews;
    }

    /**
     * Caps the layout at 6 photos, which is 2 rows of three. A fixed row count also creates and
     * shows both row views at once.
     */
    public final void setRowCount(boolean haveFixedRowCount) {
        maxPhotos = 6;
        fixedRowCount = haveFixedRowCount;
        if (haveFixedRowCount) {
            setupPhotoRowViews(2);
        }
    }

    public void setActionListener(SyncPhotoThumbnailActionListener actionListener) {
        for (T photoRowView : photoRowViews) {
            photoRowView.setActionListener(actionListener);
        }
    }

    /**
     * Sets a listener on the last row view
     */
    public void setLastItemActionListener(SyncPhotoThumbnailActionListener listener) {
        if (!photoRowViews.isEmpty()) {
            photoRowViews.get(photoRowViews.size() - 1).setLastItemActionListener(listener);
        }
    }

    public int getMaxRowCount() {
        // Ceiling of maxPhotos / 3. For example, 6 gives 2 rows, 7 gives 3, and 0 gives 1 because
        // -1 / 3 truncates to 0.
        return ((maxPhotos - 1) / 3) + 1;
    }

    public final void setPhotoCollection(SyncXPlatPhotoCollection collection) {
        // The check is by reference: the same instance with changed contents is not rebuilt. A
        // null after a non-null collection reaches refreshRows, which calls getPhotos() on it.
        if (photoCollection != collection) {
            photoCollection = collection;
            refreshRows();
        }
    }

    private void refreshRows() {
        int rowCount;
        int maxNumberOfPhotos;

        ImmutableList<SyncXPlatPhoto> photos = photoCollection.getPhotos();

        // Without a cap set earlier, the first collection's full size becomes the cap.
        if (maxPhotos == 0) {
            maxPhotos = photos.size();
        }

        // Photos that get a thumbnail; the others are counted by a download placeholder.
        ArrayList<SyncXPlatPhoto> photosToShow = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            SyncXPlatPhoto photo = photos.get(i);
            if (syncModelUtils.isDisplayable(photo)) {
                photosToShow.add(photo);
            }
        }

        // With missing photos, one more slot is needed for the download placeholder.
        if (fixedRowCount) {
            rowCount = getMaxRowCount();
        } else if (photosToShow.size() < photos.size()) {
            // The extra slot holds the placeholder. With 4 of 6 downloaded, 4/3+1 gives 2 rows:
            // three photos, then one photo plus the placeholder. With 3 of 5 downloaded, it gives
            // a full row plus a placeholder row.
            rowCount = Math.min(getMaxRowCount(), (photosToShow.size() / 3) + 1);
        } else {
            // Everything is downloaded, so this is ceil(n/3). An empty collection still yields 1
            // row.
            rowCount = Math.min(getMaxRowCount(), ((photosToShow.size()-1) / 3) + 1);
        }

        // Beyond the cap, the missing photos are added to it. For example, cap 6 with 8 of 10
        // downloaded gives 6 + 2 = 8.
        if (photosToShow.size() <= maxPhotos) {
            maxNumberOfPhotos = photos.size();
        } else {
            maxNumberOfPhotos = maxPhotos + photos.size() - photosToShow.size();
        }

        setupPhotoRowViews(rowCount);
        // This applies to hidden row views as well.
        for (T rowView : photoRowViews) {
            rowView.setMaxNumPhotos(maxNumberOfPhotos);
        }

        List<SyncPhotoRow> rows = buildRows(photosToShow);

        // With a fixed row count and fewer rows than that, the remaining row views get empty rows
        if (fixedRowCount && rows.size() < getMaxRowCount()) {
            for (int i = 0; i < rows.size(); i++) {
                photoRowViews.get(i).bindRow(rows.get(i));
            }
            // Empty rows for the row views that have no photos.
            for (int i = rows.size(); i < getMaxRowCount(); i++) {
                photoRowViews.get(i).bindRow(SyncPhotoRow.newBuilder()
                        .setFirst(false)
                        .setLast(i == photoRowViews.size() - 1)
                        .addPhotos(new ArrayList<SyncXPlatPhoto>())
                        .build());
            }
        } else {
            // Bind rows to the visible row views.
            for (int i = 0; i < photoRowViews.size() && photoRowViews.get(i).getVisibility() == VISIBLE; i++) {
                SyncPhotoRow photoRow = rows.get(i);
                photoRowViews.get(i).bindRow(photoRow);
            }
        }

    }

    /**
     * Builds rows of up to 3 photos from the given photos, limited to maxPhotos.
     * When photos of the collection are missing from the given photos, a download placeholder is added:
     * - a partial last row gets the placeholder after its photos,
     * - a full last row is followed by a row holding only the placeholder if fewer than maxPhotos photos are given,
     *   otherwise it is simply marked as last,
     * - no photos at all give a single row holding only the placeholder.
     */
    private ArrayList<SyncPhotoRow> buildRows(List<SyncXPlatPhoto> photos) {
        SyncPhotoGroup photoGroup = new SyncPhotoGroup(photoCollection);
        ImmutableList<SyncXPlatPhoto> photosToPhotos = photoCollection.getPhotos();
        ArrayList<SyncPhotoRow> rows = new ArrayList<>();
        // Counts photos, not rows: how many are placed, capped at maxPhotos.
        int totalPhotoRowsToBuild = Math.min(photos.size(), maxPhotos);
        // Carries the number of missing photos; with 10 in the collection and 7 given, that is 3.
        // It is null when nothing is missing.
        SyncPhotoRowElementDownloadPlaceHolder placeHolder = (photos.size() < photosToPhotos.size()) ?
                new SyncPhotoRowElementDownloadPlaceHolder(photosToPhotos.size() - photos.size()) :
                null;
        for (int i = 0; i < photos.size() && i < maxPhotos; i += 3) {
            List<SyncXPlatPhoto> photoSet = photos.subList(i, Math.min(i + 3, photos.size()));

            boolean first = (i == 0);
            // The row whose end reaches the cap. With 6 photos and cap 6, the row at i = 3 has 6
            // >= 6.
            boolean isLastRow = (i + 3 >= totalPhotoRowsToBuild);

            SyncPhotoRow$Builder builder = SyncPhotoRow.newBuilder()
                    .setFirst(first)
                    .setPhotoGroup(photoGroup);

            if (photoSet.size() < 3) {
                // Last row is partial, add placeholder
                builder.addPhotos(photoSet)
                        .setLast(true);
                if (photos.size() < photosToPhotos.size()) {
                    builder.addElement(placeHolder);
                }
                rows.add(builder.build());
            } else if (isLastRow) {
                // Last row is a full row
                builder.addPhotos(photoSet);
                // A placeholder row is added only while the cap is not filled. For example, 3 of 5
                // downloaded with cap 5 gives a full row plus a placeholder row; 6 of 8 with cap 6
                // gives no placeholder.
                if (photos.size() < photosToPhotos.size() && photos.size() < maxPhotos) {
                    // Add a separate row just for the placeholder.
                    rows.add(builder.build());
                    rows.add(SyncPhotoRow.newBuilder()
                            .setLast(true)
                            .addElement(placeHolder).build());
                } else {
                    rows.add(builder.setLast(true).build());
                }
            } else {
                // Normal row
                rows.add(builder.addPhotos(photoSet)
                        .setFirst(first)
                        .build());
            }
        }

        // If the collection itself is empty as well, the placeholder here is null.
        if (photos.isEmpty()) {
            rows.add(SyncPhotoRow.newBuilder().setFirst(true).setLast(true).setPhotoGroup(photoGroup).addElement(placeHolder).build());
        }
        return rows;
    }

    /**
     * Shows the first rowCount row views, creating them as needed, and hides the rest
     */
    private void setupPhotoRowViews(int rowCount) {
        for (int i = 0; i < rowCount; i++) {
            // Views are appended in order, so a new one is needed exactly when i reaches the list
            // size.
            if (photoRowViews.size() == i) {
                T rowView = createPhotoRowView();
                rowView.createPhotoViews(3);
                addView(rowView);
                photoRowViews.add(rowView);
            }

            // Set the visibility to true as something is present to be shown.
            photoRowViews.get(i).setVisibility(View.VISIBLE);
        }

        // Hide all the rows with index >= rowCount in case of an update.
        for (int i = rowCount; i < photoRowViews.size(); i++) {
            // Hidden rather than removed, so a later refresh with more rows reuses them.
            photoRowViews.get(i).setVisibility(View.GONE);
        }
    }

    private static <T extends View> void injectView(T that) {
        injectMembers(that, that.getContext());
    }

    private static void injectMembers(Object that, Context context) {
        FbInjector injector = FbInjector.get(context);
        // Only valid for SyncPhotoRowsView; it runs from the constructors, before any subclass
        // constructor body.
        SyncPhotoRowsView syncPhotoRowsView = (SyncPhotoRowsView) that;
        syncPhotoRowsView.syncModelUtils = SyncModelUtils.getInstance(injector);
    }
}
