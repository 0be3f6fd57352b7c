/*
 * Rebuilds ViewerConfigsModel$ConfigsModel$EdgesModel objects from a Parcel. createFromParcel
 * passes the parcel to the edge's package-private (Parcel, byte) constructor, and newArray
 * allocates a typed array of null slots.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel ( Parcel parcel ) {
        return readFromParcel ( parcel );
    }
    @Override
    public final Object [] newArray ( int i ) {
        return createArray ( i );
    }
    private static ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel readFromParcel ( Parcel parcel ) {
        return new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel ( parcel, (byte) 0 );
    }
    private static ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel [] createArray ( int i ) {
        // A negative size throws NegativeArraySizeException, as any Java array allocation would.
        return new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel [ i ];
    }
}
