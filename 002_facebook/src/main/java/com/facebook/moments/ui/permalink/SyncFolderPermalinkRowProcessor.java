package com.facebook.moments.ui.permalink;

import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.listview.DefaultSyncListViewRow;
import com.facebook.moments.ui.listview.SyncHeaderRow;
import com.facebook.moments.ui.listview.SyncListViewRow;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.facebook.moments.ui.listview.SyncPhotoRow$Builder;
import com.facebook.moments.ui.listview.SyncPhotoRowElementDownloadPlaceHolder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/** Processor for converting a list of SyncPhotoGroup into a list of SyncListViewRow. */
public class SyncFolderPermalinkRowProcessor {
  private final SyncModelUtils modelUtils;

  private static SyncFolderPermalinkRowProcessor createInstance(InjectorLike injector) {
    return new SyncFolderPermalinkRowProcessor(SyncModelUtils.getInstance(injector));
  }

  public static SyncFolderPermalinkRowProcessor getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public SyncFolderPermalinkRowProcessor(SyncModelUtils modelUtils) {
    this.modelUtils = modelUtils;
  }

  /**
   * Sections and a header row per group appear only when there is more than one collection, or the
   * single one is a highlighted SyncPhotoGroup. Null or empty input still yields suggestion rows,
   * plus the footer if any rows exist.
   */
  public final ImmutableList<SyncListViewRow> buildRows(
      ImmutableList<?> photoCollections,
      ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestionUnits) {
    List<SyncListViewRow> rows = Lists.newArrayList();

    if (photoCollections != null && photoCollections.size() > 0) {
      // If photoCollections has more than one group or contains a highlight, display section
      // headers.
      // Otherwise just display the list of photos.
      if (photoCollections.size() == 1 &&
          photoCollections.get(0) instanceof SyncPhotoGroup &&
          !((SyncPhotoGroup) photoCollections.get(0)).shouldHighlight()) {
        rows.addAll(buildRowsForGroup(SyncPhotoGroup.wrap(photoCollections.get(0))));
      } else {
        for (int i = 0; i < photoCollections.size(); i++) {
          SyncPhotoGroup photoGroup = SyncPhotoGroup.wrap(photoCollections.get(i));
          rows.add(new SyncHeaderRow(photoGroup));
          rows.addAll(buildRowsForGroup(photoGroup));
        }
      }
    }
    // Suggestions always follow the photo rows, and the result is copied into an immutable list.
    return ImmutableList.copyOf(appendSuggestionRows(rows, suggestionUnits));
  }

  /**
   * Appends a suggestion header plus one card per suggestion when there are any, then a single
   * footer row. The footer is added only when the list is non-empty, so empty input returns an
   * empty list.
   */
  private static List<SyncListViewRow> appendSuggestionRows(
      List<SyncListViewRow> rows, ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestionUnits) {

    if (rows == null) {
      rows = Lists.newArrayList();
    }

    if (CollectionUtil.isNotEmpty(suggestionUnits)) {
      rows.add(new DefaultSyncListViewRow(FolderPermalinkRowTypes.SUGGESTION_CARD_HEADER));
      for (SyncXPlatSuggestionDisplayUnit suggestion : suggestionUnits) {
        rows.add(createSuggestionRow(suggestion));
      }
    }

    if (!rows.isEmpty()) {
      rows.add(new DefaultSyncListViewRow(FolderPermalinkRowTypes.FOOTER_ROW));
    }

    return rows;
  }

  public final ImmutableList<SyncListViewRow> buildRowsForCollection(
      SyncXPlatPhotoCollection collection) {
    // A null collection gives an empty list. A non-null one is wrapped and laid out without a
    // section header.
    return collection == null ? ImmutableList.<SyncListViewRow>of() :
        buildRowsForGroup(new SyncPhotoGroup(collection));
  }

  // Builds the rows for a single photo group without section header. Specifically,
  // break the list of photos in the group into chunks of photo rows, and if
  // we don't have enough photos to fill the last photo row, we display a row
  // with a click-able placeholder button, which represents the rest of unavailable photos.
  // For example: if group has 7 displayable photos and 3 hidden photos, we display
  // [ photo1 ,   photo2  ,  photo3  ]
  // [ photo4 ,   photo5  ,  photo6  ]
  // [ photo7 ,  placeholder  +3 more ]
  private ImmutableList<SyncListViewRow> buildRowsForGroup(SyncPhotoGroup photoGroup) {
    if (photoGroup == null) {
      return ImmutableList.of();
    }
    ImmutableList<SyncXPlatPhoto> allPhotos = photoGroup.getPhotos();
    ImmutableList<SyncXPlatPhoto> displayablePhotos = getDisplayablePhotos(photoGroup);
    ImmutableList.Builder<SyncListViewRow> listBuilder = ImmutableList.builder();
    // This counts photos the model does not treat as displayable. It drives the "+N more"
    // placeholder, e.g. 10 photos with 7 displayable gives 3.
    int numOfNotDisplayablePhotos = allPhotos.size() - displayablePhotos.size();
    int numPhotos = displayablePhotos.size();
    int numPhotosPerRow = 3;
    // Break photoGroup into chunks.
    for (int index = 0; index < numPhotos; index = index + numPhotosPerRow) {
      boolean insertHeader = (index == 0); // insert section header before the first photo row.
      // This is true for the chunk that reaches the end, e.g. with 7 photos it is true at index 6
      // and false at 0 and 3.
      boolean insertFooter = (index + numPhotosPerRow >= numPhotos); // mark last photo row.
      ImmutableList<SyncXPlatPhoto> partPhotos = displayablePhotos.subList(index,
          Math.min(index + numPhotosPerRow, numPhotos));
      SyncPhotoRow$Builder rowBuilder = SyncPhotoRow.newBuilder()
          .setFirst(insertHeader)
          .setPhotoGroup(photoGroup)
          .addPhotos(partPhotos);
      // When a photo group contains some not-displayable photos, we need to add
      // a click-able element with text like: +5 more, to the last photo row.
      if (insertFooter && numOfNotDisplayablePhotos > 0) {
        SyncPhotoRowElementDownloadPlaceHolder row =
            new SyncPhotoRowElementDownloadPlaceHolder(numOfNotDisplayablePhotos, photoGroup);
        // With 6 displayable photos and 2 hidden, the last chunk is full. The placeholder then
        // gets a row of its own, and only that extra row carries the footer.
        if (partPhotos.size() == numPhotosPerRow) {
          // If the current row is already full, we have to put the placeholder button
          // in a new row.
          listBuilder.add(rowBuilder.build());
          listBuilder.add(SyncPhotoRow.newBuilder().setLast(true).addElement(row).build());
        } else {
          listBuilder.add(rowBuilder.setLast(true)
              .addElement(row).build());
        }
      } else {
        listBuilder.add(rowBuilder.setLast(insertFooter).build());
      }
    }
    return listBuilder.build();
  }

  // Extract the list of displayable photos from a SyncPhotoGroup.
  public final ImmutableList<SyncXPlatPhoto> getDisplayablePhotos(SyncPhotoGroup group) {
    // A null group yields an empty list rather than throwing.
    if (group == null) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<SyncXPlatPhoto> displayablePhotosBuilder = ImmutableList.builder();
    for (SyncXPlatPhoto syncPhoto : group.getPhotos()) {
      if (modelUtils.isDisplayable(syncPhoto)) {
        displayablePhotosBuilder.add(syncPhoto);
      }
    }
    return displayablePhotosBuilder.build();
  }

  private static SyncListViewRow createSuggestionRow(SyncXPlatSuggestionDisplayUnit suggestion) {
    return new FolderPermalinkSuggestionCardRow(suggestion);
  }

  /**
   * Collects the photos of all given clusters, if any, into a single list.
   */
  public static ImmutableList<SyncXPlatPhoto> getClusterPhotos(
      ImmutableList<SyncXPlatPhotoCluster> photoClusters) {

    ImmutableList.Builder<SyncXPlatPhoto> listBuilder = ImmutableList.builder();
    // Null or empty input gives an empty list. Photos are concatenated in cluster order and
    // duplicates are kept.
    if (CollectionUtil.isNotEmpty(photoClusters)) {
      for (SyncXPlatPhotoCluster photoCluster : photoClusters) {
        listBuilder.addAll(photoCluster.getPhotos());
      }
    }
    return listBuilder.build();
  }
}
