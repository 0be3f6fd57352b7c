/*
 * Rebuilds ParameterSetsModel objects from a Parcel. createFromParcel passes the parcel to the
 * model's package-private (Parcel, byte) constructor, and newArray allocates an empty typed array
 * of the requested length.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel ( Parcel parcel ) {
        return readFromParcel ( parcel );
    }
    @Override
    public final Object [] newArray ( int i ) {
        return createArray ( i );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel readFromParcel ( Parcel parcel ) {
        // The byte argument only picks the constructor this class is allowed to call; the model
        // never reads it.
        return new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel ( parcel, (byte) 0 );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel [] createArray ( int i ) {
        return new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel [ i ];
    }
}
