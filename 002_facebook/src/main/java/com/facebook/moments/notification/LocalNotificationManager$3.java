/*
 * Receives the decoded photo for a notification and completes a shared future with it
 * center-cropped to the system large-icon size. If the fetch fails or yields no bitmap, the future
 * is completed with null instead.
 */
package com.facebook.moments.notification;

import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.SizeUtil;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.moments.ui.utils.ViewUtil;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;

class LocalNotificationManager$3 extends BaseBitmapDataSubscriber {
  final LocalNotificationManager manager;
  final SettableFuture future;

  LocalNotificationManager$3(LocalNotificationManager localNotificationManager, SettableFuture settableFuture) {
    this.manager = localNotificationManager;
    this.future = settableFuture;
  }

  public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    // Failure completes the future with null rather than an exception, so a waiter in the manager
    // shows the notification without a large icon.
    this.future.set(null);
  }

  public final void onNewResultImpl(@Nullable Bitmap bitmap) {
    if (bitmap == null) {
      this.future.set(null);
      return;
    }
    int h, w;
    // The platform large-icon dimension resources are read from API 11 on; older versions fall
    // back to a 48dp square, converted to pixels for the current display.
    if (Build.VERSION.SDK_INT >= 11) {
      h = (int) this.manager.resources.getDimension(android.R.dimen.notification_large_icon_height);
      w = (int) this.manager.resources.getDimension(android.R.dimen.notification_large_icon_width);
    } else {
      h = SizeUtil.dpToPixels(this.manager.context, 48f);
      w = SizeUtil.dpToPixels(this.manager.context, 48f);
    }
    this.future.set(ViewUtil.centerCropBitmap(bitmap, h, w));
  }
}
