/*
 * Collects a photo row's settings and elements step by step, then builds an immutable SyncPhotoRow
 * from them. Each photo is wrapped as a photo element tagged with the builder's photo group at
 * that moment, so setPhotoGroup must come before addPhotos for the elements to carry the group.
 */
package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class SyncPhotoRow$Builder {
    @Nullable
    SyncPhotoGroup photoGroup;
    List<SyncPhotoRowElement> elements;
    boolean first;
    boolean last;

    public SyncPhotoRow$Builder() {
        elements = Lists.newArrayList();
    }

    public final SyncPhotoRow$Builder addPhotos(List<SyncXPlatPhoto> photos) {
        // The group is captured now; a later setPhotoGroup changes only the row's group, not these
        // elements.
        elements.addAll(toElements(photos));
        return this;
    }

    public final SyncPhotoRow$Builder addElement(SyncPhotoRowElement element) {
        elements.add(element);
        return this;
    }

    public final SyncPhotoRow$Builder setFirst(boolean first) {
        this.first = first;
        return this;
    }

    public final SyncPhotoRow$Builder setLast(boolean last) {
        this.last = last;
        return this;
    }

    public final SyncPhotoRow$Builder setPhotoGroup(SyncPhotoGroup photoGroup) {
        this.photoGroup = photoGroup;
        return this;
    }

    public final SyncPhotoRow build() {
        // The byte argument only selects the package-visible constructor.
        return new SyncPhotoRow(this, (byte) 0);
    }

    private ArrayList<SyncPhotoRowElement> toElements(List<SyncXPlatPhoto> photos) {
        ArrayList<SyncPhotoRowElement> elements = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            SyncXPlatPhoto photo = photos.get(i);
            elements.add(new SyncPhotoRowElement(photoGroup, photo));
        }

        return elements;
    }
}
