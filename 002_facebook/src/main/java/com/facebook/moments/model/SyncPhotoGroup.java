/*
 * Wraps either a photo collection or a photo cluster behind one read-only view, so callers can get
 * photos, end date, owner and highlight state without knowing which kind they hold. Each public
 * constructor sets one field and leaves the other null. The getters check the collection first,
 * then the cluster, and fall back to an empty or null result. The group is Parcelable and writes
 * both fields in a fixed order, which the parcel constructor reads back.
 */
package com.facebook.moments.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.Date;

import javax.annotation.Nullable;

public class SyncPhotoGroup implements Parcelable {
  public static final Parcelable.Creator<SyncPhotoGroup> CREATOR = new Parcelable.Creator<SyncPhotoGroup>() {
    public final SyncPhotoGroup createFromParcel(Parcel parcel) {
      return new SyncPhotoGroup(parcel);
    }

    public final SyncPhotoGroup[] newArray(int size) {
      return new SyncPhotoGroup[size];
    }
  };
  @Nullable
  private final SyncXPlatPhotoCollection collection;
  @Nullable
  private final SyncXPlatPhotoCluster cluster;

  /**
   * Accepts a collection, a cluster or an existing group, which is returned as it is. Any other
   * object, including null, throws IllegalStateException.
   */
  public static SyncPhotoGroup wrap(Object group) {
    if (group instanceof SyncXPlatPhotoCollection) {
      return new SyncPhotoGroup((SyncXPlatPhotoCollection) group);
    } else if (group instanceof SyncXPlatPhotoCluster) {
      return new SyncPhotoGroup((SyncXPlatPhotoCluster) group);
    } else if (group instanceof SyncPhotoGroup) {
      return (SyncPhotoGroup) group;
    }
    throw new IllegalStateException("Unsupported photo group type");
  }

  private SyncPhotoGroup(Parcel parcel) {
    // Reads in the order writeToParcel writes, collection then cluster; either field may come back
    // null.
    this.collection = parcel.readParcelable(SyncXPlatPhotoCollection.class.getClassLoader());
    this.cluster = parcel.readParcelable(SyncXPlatPhotoCluster.class.getClassLoader());
  }

  public SyncPhotoGroup(SyncXPlatPhotoCollection xPlatPhotoCollection) {
    this.collection = xPlatPhotoCollection;
    this.cluster = null;
  }

  public SyncPhotoGroup(SyncXPlatPhotoCluster xPlatPhotoCluster) {
    this.collection = null;
    this.cluster = xPlatPhotoCluster;
  }

  public final ImmutableList<SyncXPlatPhoto> getPhotos() {
    if (this.collection != null) {
      return this.collection.getPhotos();
    }
    if (this.cluster != null) {
      return this.cluster.getPhotos();
    }
    return ImmutableList.of();
  }

  public final Date getEndDate() {
    if (this.collection != null) {
      return this.collection.getEndDate();
    }
    if (this.cluster != null) {
      // Cluster times are stored in seconds and converted to a Date. A group with neither source
      // returns null.
      return SyncModelUtils.dateFromSeconds(this.cluster.getPhotosMaxServerCreationTime());
    }
    return null;
  }

  public final boolean shouldHighlight() {
    if (this.cluster != null) {
      return this.cluster.getShouldHighlight();
    }
    return false;
  }

  public final SyncXPlatUser getOwner() {
    if (this.cluster != null) {
      return this.cluster.getUser();
    }
    // A collection has no owner of its own, so the first photo's owner stands in; with no photos
    // the owner is null.
    if (this.collection == null || this.collection.getPhotos() == null || this.collection.getPhotos().isEmpty()) {
      return null;
    }
    return this.collection.getPhotos().get(0).getOwner();
  }

  public String toString() {
    return com.google.common.base.MoreObjects.toStringHelper(SyncPhotoGroup.class).add("photoCollection", this.collection).add("photoCluster", this.cluster).toString();
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncPhotoGroup)) {
      return false;
    }
    SyncPhotoGroup photoGroup = (SyncPhotoGroup) o;
    // Groups are equal when both wrapped objects are equal, which matches hashCode's use of the
    // same two fields.
    if (!Objects.equal(this.collection, photoGroup.collection) || !Objects.equal(this.cluster, photoGroup.cluster)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return Objects.hashCode(this.collection, this.cluster);
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.collection, 0);
    parcel.writeParcelable(this.cluster, 0);
  }
}
