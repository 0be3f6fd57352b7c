/*
 * Card view for one recent notification, made of a header that names who did what and photo rows
 * showing the notification's photos. A caller sets the notification, which fills both child views
 * and keeps a photo collection on the card. Because the card intercepts every touch event, a tap
 * anywhere on it goes through its own click listener to the registered CardOnTapListener, along
 * with that notification and collection.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.ui.base.SyncRegularCardPhotoRowsView;
import com.facebook.widget.CustomLinearLayout;

public class SyncRecentUnitCardView extends CustomLinearLayout {
  SyncXPlatNotification notification;

  private SyncTabRecentStoriesAdapter$ListViewItemType type;

  private SyncRegularCardPhotoRowsView photoRowsView;

  SyncXPlatPhotoCollection photoCollection;

  private SyncRecentUnitHeaderView headerView;

  SyncRecentUnitCardView$CardOnTapListener tapListener;

  private LinearLayout cardContainer;

  public SyncRecentUnitCardView(Context context) {
    super(context);
    initView();
  }

  public SyncRecentUnitCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SyncRecentUnitCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    setContentView(R.layout.recent_unit_card_view);
    headerView = (SyncRecentUnitHeaderView) getView(R.id.header_view);
    photoRowsView = (SyncRegularCardPhotoRowsView) getView(R.id.photos_view);
    cardContainer = (LinearLayout) getView(R.id.card_container);
    // The listener is registered on the card itself. Because onInterceptTouchEvent claims every
    // touch, this listener handles taps rather than the header or the photo rows.
    setOnClickListener(new SyncRecentUnitCardView$1(this));
  }

  public final void setType(SyncTabRecentStoriesAdapter$ListViewItemType newType) {
    photoRowsView.setRowCount(false);
    type = newType;
  }

  public SyncTabRecentStoriesAdapter$ListViewItemType getType() {
    return type;
  }

  public void setOnTapListener(SyncRecentUnitCardView$CardOnTapListener tapListener) {
    this.tapListener = tapListener;
  }

  public final void setNotification(SyncXPlatNotification newNotification) {
    // This is an identity check, so binding the same notification object again skips rebuilding
    // the header text and the photo rows.
    if (this.notification != newNotification) {
      this.notification = newNotification;
      headerView.setNotification(this.notification);
      // Builds a new collection holding only the notification's photos. The same instance is shown
      // in the rows and handed to the tap listener.
      photoCollection = SyncXPlatPhotoCollection.newBuilder()
        .setPhotos(this.notification.getPhotos())
        .build();
      photoRowsView.setPhotoCollection(photoCollection);
    }
  }

  /**
   * Returns the container's own layout params cast to margin params, which assumes the container's
   * parent supplies margin params.
   */
  public ViewGroup.MarginLayoutParams getContainerMarginParams() {
    return ((ViewGroup.MarginLayoutParams) this.cardContainer.getLayoutParams());
  }

  // Children never receive touches; the whole card handles the tap.
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return true;
  }
}
