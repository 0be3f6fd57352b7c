/*
 * Rebuilds ActiveParameterSetModel$EdgesModel objects from a Parcel. createFromParcel hands the
 * parcel to the edge's package-private (Parcel, byte) constructor, and newArray allocates a typed
 * array whose slots all start as null.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel ( Parcel parcel ) {
        return readFromParcel ( parcel );
    }
    @Override
    public final Object [] newArray ( int i ) {
        return createArray ( i );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel readFromParcel ( Parcel parcel ) {
        return new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel ( parcel, (byte) 0 );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel [] createArray ( int i ) {
        // A negative size throws NegativeArraySizeException, as for any Java array allocation.
        return new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel [ i ];
    }
}
