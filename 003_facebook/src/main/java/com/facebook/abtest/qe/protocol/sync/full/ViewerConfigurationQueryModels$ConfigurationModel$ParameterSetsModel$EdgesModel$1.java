/*
 * Rebuilds ParameterSetsModel$EdgesModel objects from a Parcel. createFromParcel passes the parcel
 * to the edge's package-private (Parcel, byte) constructor, and newArray returns a typed array
 * whose slots start as null.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel ( Parcel parcel ) {
        return readFromParcel ( parcel );
    }
    @Override
    public final Object [] newArray ( int i ) {
        return createArray ( i );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel readFromParcel ( Parcel parcel ) {
        return new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel ( parcel, (byte) 0 );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel [] createArray ( int i ) {
        // A negative length throws NegativeArraySizeException, as any Java array allocation would.
        return new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel [ i ];
    }
}
