/*
 * Carries a list of id strings and a list of faceboxes, and can be passed through an Android
 * Parcel. writeToParcel writes ids, then faceboxes, and the Parcel constructor reads them back in
 * that same order. Both sides must change together.
 */
package com.facebook.moments.data.facerec;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.utils.ParcelableHelper;
import com.facebook.moments.model.xplat.generated.SyncXPlatFacebox;
import com.google.common.collect.ImmutableList;

public class FaceRecMetaData implements Parcelable
{
    public static final Parcelable.Creator<FaceRecMetaData> CREATOR;
    private ImmutableList<String> ids;
    private ImmutableList<SyncXPlatFacebox> faceboxes;
    
    static {
        CREATOR = new Parcelable.Creator<FaceRecMetaData>() {
            @Override
            public FaceRecMetaData[] newArray(final int length) {
                return new FaceRecMetaData[length];
            }
            
            @Override
            public FaceRecMetaData createFromParcel(final Parcel parcel) {
                return new FaceRecMetaData(parcel);
            }
        };
    }
    
    /**
     * Package-private constructor that stores the two lists as given.
     */
    FaceRecMetaData(final ImmutableList<String> ids, final ImmutableList<SyncXPlatFacebox> faceboxes) {
        this.ids = ids;
        this.faceboxes = faceboxes;
    }
    
    public final ImmutableList<String> getIds() {
        return this.ids;
    }
    
    public final ImmutableList<SyncXPlatFacebox> getFaceboxes() {
        return this.faceboxes;
    }
    
    /**
     * Reads in the exact order writeToParcel writes: strings first, then faceboxes decoded with
     * SyncXPlatFacebox.CREATOR.
     */
    FaceRecMetaData(final Parcel parcel) {
        this.ids = ParcelableHelper.readStringList(parcel);
        this.faceboxes = ParcelableHelper.readParcelableList(parcel, SyncXPlatFacebox.CREATOR);
    }
    
    @Override
    public int describeContents() {
        // Returns zero, the standard Parcelable value meaning the contents hold no file
        // descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Ids must be written before faceboxes to match the read order in the Parcel constructor.
        parcel.writeStringList(this.ids);
        ParcelableHelper.writeParcelableList(this.faceboxes, parcel);
    }
}
