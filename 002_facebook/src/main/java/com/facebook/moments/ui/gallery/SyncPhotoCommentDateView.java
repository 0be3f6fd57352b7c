/*
 * Comment-list row showing when a message was created, as relative time text from
 * NotificationTextUtil. init injects that utility before inflating the layout, and the adapter
 * binds this row to the first message of each day.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomViewGroup;

import javax.inject.Inject;

/**
 * Displays the date a photo comment is created
 */
public class SyncPhotoCommentDateView extends CustomViewGroup implements BasePhotoCommentView {

  @Inject NotificationTextUtil notificationTextUtil;

  private FbTextView dateText;

  public SyncPhotoCommentDateView(Context context) {
    super(context);
    init();
  }

  private void init() {
    inject(this);
    setContentView(R.layout.sync_photo_comment_date_view);
    dateText = (FbTextView) getView(R.id.date_text);
  }

  @Override
  public final void bindMessage(SyncXPlatMessage message) {
    // A null message hides the row; a non-null message only replaces the date text.
    if (message == null) {
      this.setVisibility(View.GONE);
    } else {
      dateText.setText(
          notificationTextUtil.getRelativeTimeTextFromSeconds(
              getResources(), message.getCreationDate()));
    }
  }

  private static <T extends View> void inject(T view) {
    inject(view, view.getContext());
  }

  /**
   * Looks up the NotificationTextUtil singleton from the context's injector and assigns it; init
   * calls this before the layout is inflated.
   */
  private static void inject(Object instance, Context context) {
    final FbInjector injector = FbInjector.get(context);
    ((SyncPhotoCommentDateView) instance).notificationTextUtil =
        NotificationTextUtil.getInstance(injector);
  }
}
