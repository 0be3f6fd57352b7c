/*
 * Converts between local device assets, photos and the cross-platform sync models built from them.
 * toPhoto turns an asset whose identifier is an asset URL into a photo, and toLocalAsset maps a
 * photo with a local identifier back to an asset. createPhotoCollection runs toPhoto over a list
 * and drops the misses, and createDisplayUnits sends each suggestion-type card through
 * createDisplayUnit into that collection. The other helpers build faceboxes and a photo-added
 * notification, and no method keeps state.
 */
package com.facebook.moments.model;

import android.net.Uri;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.data.facerec.FaceBox;
import com.facebook.moments.model.xplat.SyncXPlatNotificationType;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.generated.SyncXPlatFacebox;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public class SyncXPlatModelFactories {

  /**
   * Returns null only for a null list; an empty list, or one where every asset fails toPhoto,
   * gives an empty collection. The end date comes from the first kept photo, not the latest, and
   * falls back to 0.0 seconds when none remain: assets [non-URL, A dated 100, B dated 200] give
   * photos [A, B] and an end date from 100.
   */
  @Nullable
   public static SyncXPlatPhotoCollection createPhotoCollection(@Nullable List<SyncXPlatLocalAsset> assets) {
    if (assets == null) {
      return null;
    }
    ImmutableList.Builder<SyncXPlatPhoto> photos = ImmutableList.builder();
    for (SyncXPlatLocalAsset asset : assets) {
      SyncXPlatPhoto photo = toPhoto(asset);
      if (photo != null) {
        photos.add(photo);
      }
    }
    ImmutableList<SyncXPlatPhoto> validPhotos = photos.build();
    return SyncXPlatPhotoCollection.newBuilder()
      .setPhotos(validPhotos)
      .setEndDate(SyncModelUtils.dateFromSeconds(validPhotos.isEmpty() ? 0.0 : validPhotos.get(0).getDate()))
      .build();
  }

  /**
   * The uuid is the id with the prefix added by SyncModelUtils.addFbPrefix; createNotification
   * passes a phone number here.
   */
  private static SyncXPlatUser createUser(String id) {
    SyncXPlatUser user = SyncXPlatUser.newBuilder()
      .setUuid(SyncModelUtils.addFbPrefix(id))
      .build();
    return user;
  }

  /**
   * X and Y take the rectangle's centre, not its corner, while H and W take its size, so a rect
   * spanning 20 to 40 horizontally gives X 30 and W 20.
   */
  public static ImmutableList<SyncXPlatFacebox> createFaceboxes(ImmutableList<FaceBox> faceboxes) {
    ImmutableList.Builder<SyncXPlatFacebox> result = ImmutableList.builder();
    for(FaceBox facebox : faceboxes) {
      result.add(SyncXPlatFacebox.newBuilder()
        .setXPercent(facebox.getRect().centerX())
        .setYPercent(facebox.getRect().centerY())
        .setHPercent(facebox.getRect().height())
        .setWPercent(facebox.getRect().width())
        .setIsNull(false)
        .build());
    }
    return result.build();
  }

   /**
    * The type is fixed to photo-added-to-folder, and the single sender is built from phoneNumber.
    * The folder may be null, and the render date comes from SyncModelUtils.getFirstPhotoDate.
    */
   @Nullable
  public static SyncXPlatNotification createNotification(ImmutableList<SyncXPlatPhoto> photos,
                                                         ImmutableList<SyncXPlatUser> interestedParties,
                                                         String phoneNumber,
                                                         @Nullable SyncXPlatFolder folder) {
    ImmutableList<SyncXPlatUser> sender = ImmutableList.of(createUser(phoneNumber));
    return SyncXPlatNotification.newBuilder()
      .setType(SyncXPlatNotificationType.PhotoAddedToFolderNotification)
      .setPhotos(photos)
      .setSenders(sender)
      .setRecipients(interestedParties)
      .setFolder(folder)
      .setDateToRender(SyncModelUtils.getFirstPhotoDate(photos))
      .build();
  }

  public static boolean hasNoNotificationId(SyncXPlatNotification notification) {
    return notification.getNotificationId() == null;
  }

  /**
   * Returns null when the photo's local identifier is null or empty. The edit hash is copied here,
   * but toPhoto does not set it in the other direction.
   */
  @Nullable
  public static SyncXPlatLocalAsset toLocalAsset(SyncXPlatPhoto photo) {
    if (Strings.isNullOrEmpty(photo.getLocalAssetIdentifier())) {
      return null;
    }
    SyncXPlatLocalAsset.Builder builder = SyncXPlatLocalAsset.newBuilder();
    builder.setAssetIdentifier(photo.getLocalAssetIdentifier());
    builder.setEditHash(photo.getEditHash());
    builder.setWidth(photo.getWidth());
    builder.setHeight(photo.getHeight());
    builder.setDate(photo.getDate());
    builder.setLocation(photo.getLocation());
    return builder.build();
  }

  /**
   * Only identifiers that pass ClientAssetUrlUtils.isAssetUrl become photos, and the local ID and
   * file path are both parsed from that identifier.
   */
  @Nullable
   public static SyncXPlatPhoto toPhoto(SyncXPlatLocalAsset localAsset) {
    String assetIdentifier = localAsset.getAssetIdentifier();
    if (!ClientAssetUrlUtils.isAssetUrl(assetIdentifier)) {
      return null;
    }
    String id = ClientAssetUrlUtils.getAssetId(assetIdentifier);
    Uri uri = ClientAssetUrlUtils.getFileUri(assetIdentifier);
    return SyncXPlatPhoto.newBuilder()
        .setLocalID(id)
        .setLocalPath(uri.toString())
        .setLocalAssetIdentifier(assetIdentifier)
        .setDate(localAsset.getDate())
        .setWidth(localAsset.getWidth())
        .setHeight(localAsset.getHeight())
        .setLocation(localAsset.getLocation())
        .build();
  }

  /**
   * A unit with null assets gets a null photo collection.
   */
  public static SyncXPlatSuggestionDisplayUnit createDisplayUnit(SyncXPlatSuggestionUnit suggestionUnit) {
    return SyncXPlatSuggestionDisplayUnit.newBuilder()
        .setSuggestionUnit(suggestionUnit)
        .setPhotoCollection(createPhotoCollection(suggestionUnit.getAssets()))
        .build();
  }

  /**
   * Null or empty input gives an empty list. Only suggestion-type cards produce units, kept in
   * input order, and other cards are skipped.
   */
  public static ImmutableList<SyncXPlatSuggestionDisplayUnit> createDisplayUnits(List<SyncXPlatSuggestionCardConfig> cardConfigs) {
    if (CollectionUtil.isEmpty(cardConfigs)) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<SyncXPlatSuggestionDisplayUnit> result = ImmutableList.builder();
    for (SyncXPlatSuggestionCardConfig cardConfig : cardConfigs) {
      if (cardConfig.getCardType() == SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion) {
        result.add(createDisplayUnit(cardConfig.getSuggestionContext().getSuggestionUnit()));
      }
    }
    return result.build();
  }
}
