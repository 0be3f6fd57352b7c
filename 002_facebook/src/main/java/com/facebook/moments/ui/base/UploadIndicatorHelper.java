package com.facebook.moments.ui.base;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.content.event.FbEvent;
import com.facebook.moments.data.uploader.PhotoUploadEvents$PhotoUploadStateChangeEventSubscriber;
import com.facebook.moments.data.uploader.PhotoUploadManager;
import com.facebook.moments.data.workqueue.WQTaskState;
import com.facebook.moments.ui.events.MomentsEventBus;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;

/**
 * Shows on a thumbnail whether its photo waits for upload or is uploading: draws the state's mark
 * in the thumbnail's bottom-right corner and redraws the thumbnail when the upload queue changes.
 */
class UploadIndicatorHelper {
  private final View view;
  private final PhotoUploadManager photoUploadManager;
  private final ExecutorService uiExecutor;
  private final int margin;

  @Nullable private String uploadId;
  /**
   * Cached so drawing needs no lookup. It is refreshed by setUploadId and by upload events.
   */
  private WQTaskState state = WQTaskState.NONE;

  UploadIndicatorHelper(View view, MomentsEventBus eventBus,
      PhotoUploadManager photoUploadManager, ExecutorService uiExecutor) {
    this.view = view;
    this.photoUploadManager = photoUploadManager;
    this.uiExecutor = uiExecutor;
    margin = view.getResources().getDimensionPixelSize(R.dimen.thumbnail_upload_indicator_margin);
    // The subscriber holds this helper only weakly, so registering here does not keep the view
    // alive.
    eventBus.register(new StateChangeSubscriber(this));
  }

  /** The photo whose upload is shown; null shows none. */
  void setUploadId(@Nullable String uploadId) {
    this.uploadId = uploadId;
    // Read at once, so a reused thumbnail does not draw the previous photo's mark.
    state = readState();
  }

  void drawIndicator(Canvas canvas) {
    Drawable indicator = getIndicator(state);
    if (indicator == null) {
      return;
    }
    // Example: a 100x100 view with margin 8 and a 24x24 mark gives bounds (68, 68, 92, 92).
    int right = view.getWidth() - margin;
    int bottom = view.getHeight() - margin;
    indicator.setBounds(right - indicator.getIntrinsicWidth(),
        bottom - indicator.getIntrinsicHeight(), right, bottom);
    indicator.draw(canvas);
  }

  private WQTaskState readState() {
    return uploadId == null ? WQTaskState.NONE : photoUploadManager.getTaskState(uploadId);
  }

  @Nullable
  private Drawable getIndicator(WQTaskState state) {
    // QUEUED and WAITING_FOR_RETRY share the waiting mark. Every other state, NONE included, draws
    // nothing.
    switch (state) {
      case QUEUED:
      case WAITING_FOR_RETRY:
        return view.getResources().getDrawable(R.drawable.upload_waiting);
      case RUNNING:
        return view.getResources().getDrawable(R.drawable.upload_processing);
      default:
        return null;
    }
  }

  /** Reads the state again on the UI thread and redraws the thumbnail when it changed. */
  final void onUploadStateChanged() {
    // Events come on the posting thread, which can be any thread. State and invalidate are touched
    // only on the UI executor.
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        WQTaskState newState = readState();
        // Redraws only on a real change, because every upload event reaches every registered
        // thumbnail.
        if (newState != state) {
          state = newState;
          view.invalidate();
        }
      }
    });
  }

  /**
   * Holds the helper weakly: the bus keeps its subscribers for good, and a thumbnail that is gone
   * must not be kept by it.
   */
  private static class StateChangeSubscriber extends PhotoUploadEvents$PhotoUploadStateChangeEventSubscriber {
    private final WeakReference<UploadIndicatorHelper> helper;

    StateChangeSubscriber(UploadIndicatorHelper helper) {
      this.helper = new WeakReference<>(helper);
    }

    @Override
    public void onEvent(FbEvent event) {
      // Null once the helper has been collected; the event is then dropped.
      UploadIndicatorHelper target = helper.get();
      if (target != null) {
        target.onUploadStateChanged();
      }
    }
  }
}
