/*
 * Rebuilds ActiveParameterSetModel objects from a Parcel for Android's Parcelable mechanism.
 * createFromParcel passes the parcel to the model's package-private (Parcel, byte) constructor,
 * and newArray allocates an empty typed array of the requested length.
 */
package com.facebook.abtest.qe.protocol.sync.full;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel ( Parcel parcel ) {
        return readFromParcel ( parcel );
    }
    @Override
    public final Object [] newArray ( int i ) {
        return createArray ( i );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel readFromParcel ( Parcel parcel ) {
        // The byte argument is ignored by the model; it only selects the one constructor this
        // class can reach from outside the model.
        return new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel ( parcel, (byte) 0 );
    }
    private static ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel [] createArray ( int i ) {
        return new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel [ i ];
    }
}
