/*
 * Callback a recent-unit card calls on tap, with the notification it shows and the photo
 * collection built from that notification's photos.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;

public interface SyncRecentUnitCardView$CardOnTapListener {
    void onCardTap(SyncXPlatNotification syncXPlatNotification, SyncXPlatPhotoCollection syncXPlatPhotoCollection);
}
