/*
 * An immutable row of photo elements that also holds its photo group and its first and last flags,
 * all taken from SyncPhotoRow$Builder. The two flags pick which of the four photo row types
 * getType reports.
 */
package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Represents a row in a list view containing at least one photo.
 */
@Immutable
public class SyncPhotoRow implements SyncListViewRow {
    protected final boolean first;
    protected final boolean last;

    private final ImmutableList<SyncPhotoRowElement> elements;

    @Nullable
    private final SyncPhotoGroup photoGroup;

    /**
     * The unused byte only marks this as the package-visible entry point to the private
     * constructor.
     */
    SyncPhotoRow(SyncPhotoRow$Builder builder, byte unused) {
        this(builder);
    }

    private SyncPhotoRow(SyncPhotoRow$Builder builder) {
        // Copies the builder's list, so later changes to the builder leave this row unchanged.
        this.elements = ImmutableList.copyOf(builder.elements);
        this.photoGroup = builder.photoGroup;
        this.first = builder.first;
        this.last = builder.last;
    }

    public final ImmutableList<SyncPhotoRowElement> getElements() {
        return elements;
    }

    public final boolean isFirst() { return this.first; }

    public final boolean isLast() { return this.last; }

    @Nullable
    public final SyncPhotoGroup getPhotoGroup() { return this.photoGroup; }

    @Override
    public final SyncListViewRowType getType() {
        SyncListViewRowType type;
        // Checked first, so a row with both flags gets the combined type instead of
        // PHOTO_ROW_FIRST.
        if (first && last) {
            type = DefaultRowTypes.PHOTO_ROW_FIRST_AND_LAST;
        } else if (first) {
            type = DefaultRowTypes.PHOTO_ROW_FIRST;
        } else if (last) {
            type = DefaultRowTypes.PHOTO_ROW_LAST;
        } else {
            // Neither flag is set, so this is a middle row.
            type = DefaultRowTypes.PHOTO_ROW;
        }
        return type;
    }

    public static SyncPhotoRow$Builder newBuilder() {
        return new SyncPhotoRow$Builder();
    }
}
