/*
 * Turns photo collections into picker list rows. Each collection is filtered and rebuilt with just
 * its end date and the kept photos. Collections left empty are skipped. Each remaining one gets an
 * optional header row, then photo rows of up to four photos, with the first and last rows of each
 * group flagged.
 */
package com.facebook.moments.ui.photopicker;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.ui.listview.SyncHeaderRow;
import com.facebook.moments.ui.listview.SyncListViewRow;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class SyncPhotoPickerRowProcessor {
  // How many photos to display in each photo row.
  private static final int NUM_PHOTOS_PER_ROW = 4;

  /**
   * Input order is preserved and photoCollections must not be null. For example, 10 kept photos
   * give rows starting at 0, 4 and 8 with sizes 4, 4 and 2; only the first is top and only the
   * last is bottom.
   */
  public static ImmutableList<SyncListViewRow> buildRows(
      ImmutableList<SyncXPlatPhotoCollection> photoCollections,
      boolean showHeaders,
      @Nullable SyncPhotoPickerRowProcessor$Filter excludeIncomingPhotos) {

    List<SyncListViewRow> rows = Lists.newArrayList();
    for (SyncXPlatPhotoCollection photoCollection : photoCollections) {

      ImmutableList<SyncXPlatPhoto> photos = filterPhotos(photoCollection.getPhotos(),
          excludeIncomingPhotos);

      // Other fields of the source collection are not carried over, so rows see only the end date
      // and the filtered photos.
      SyncXPlatPhotoCollection newGroup = SyncXPlatPhotoCollection.newBuilder()
          .setEndDate(photoCollection.getEndDate())
          .setPhotos(photos)
          .build();

      if (CollectionUtil.isEmpty(photos)) {
        // Skip empty groups.
        continue;
      }

      // Every header and photo row of this collection shares this one group instance.
      SyncPhotoGroup photoGroup = new SyncPhotoGroup(newGroup);

      // Without headers, consecutive groups' rows sit back to back, and the first and last flags
      // are the only boundary markers.
      if (showHeaders) {
        rows.add(new SyncHeaderRow(photoGroup));
      }

      int size = photos.size();
      for (int i = 0; i < size; i += NUM_PHOTOS_PER_ROW) {
        boolean top = (i == 0);
        // This uses a non-strict comparison, like the permalink processor. With 8 photos, the row
        // at index 4 ends exactly at 8, so bottom is true and that row gets the footer. With 7
        // photos, the row at index 4 has bottom true.
        boolean bottom = ((i + NUM_PHOTOS_PER_ROW) >= size);

        ImmutableList<SyncXPlatPhoto> elements =
            (i < photos.size()) ?
                photos.subList(i, Math.min(i + NUM_PHOTOS_PER_ROW, photos.size()))
                : ImmutableList.<SyncXPlatPhoto>of();

        rows.add(SyncPhotoRow.newBuilder()
            .setFirst(top)
            .setLast(bottom)
            .setPhotoGroup(photoGroup)
            .addPhotos(elements)
            .build());
      }
    }

    return ImmutableList.copyOf(rows);
  }

  private static ImmutableList<SyncXPlatPhoto> filterPhotos(
      ImmutableList<SyncXPlatPhoto> photoList,
      @Nullable SyncPhotoPickerRowProcessor$Filter filter) {
    if (filter == null) {
      // With no filter, the input list itself is returned unchanged, including when it is null.
      return photoList;
    }

    if (CollectionUtil.isEmpty(photoList)) {
      return ImmutableList.of();
    }

    ImmutableList.Builder<SyncXPlatPhoto> builder = ImmutableList.builder();
    for (SyncXPlatPhoto photo : photoList) {
      // Keeps the accepted photos in their original order.
      if (filter.accept(photo)) {
        builder.add(photo);
      }
    }
    return builder.build();
  }
}
