/*
 * Keeps one ongoing system notification in step with the photo upload queue. The subscriber is
 * registered on the moments event bus only when init() runs. From then on, every event it receives
 * calls updateNotification. That method reads the upload manager's queue size and then either
 * cancels the notification or re-posts it with a pluralized count. getInstance builds the
 * singleton lazily inside the injector's singleton scope. Tapping the notification opens
 * MomentsActivity through a PendingIntent built fresh on each update.
 */
package com.facebook.moments.data.uploader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.facebook.R;
import com.facebook.common.init.INeedInit;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.content.SecurePendingIntent;
import com.facebook.content.event.FbEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.NeedsApplicationInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.MomentsActivity;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.ui.events.MomentsEventBus;
import com.facebook.moments.ui.events.MomentsEventSubscriber;
import com.facebook.wear.NotificationManagerCompatMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhotoUploadNotificationManager implements INeedInit {

  private static final String TAG = PhotoUploadNotificationManager.class.getSimpleName();
  private static volatile PhotoUploadNotificationManager sInstance;
  private final NotificationManagerCompat notificationManager;
  private final Context context;
  private final PhotoUploadManager uploadManager;
  private final Clock clock;
  private final StringChooser stringChooser;
  private final MomentsEventBus eventBus;
  private final MomentsEventSubscriber subscriber;

  private static PhotoUploadNotificationManager createInstance(InjectorLike injector) {
    return new PhotoUploadNotificationManager(
        NotificationManagerCompatMethodAutoProvider.getInstance(injector),
        injector.getApplicationInjector().getInstance(Context.class),
        MomentsEventBus.getInstance(injector),
        PhotoUploadManager.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        StringChooser.getInstance(injector)
    );
  }

  /**
   * Double-checked lazy creation: the volatile field lets the unlocked first check see a fully
   * built instance. If no instance exists yet and the injector is null, it returns null instead of
   * building one. The scope-set state is restored and the singleton scope exited in finally
   * blocks, so a constructor that throws leaves neither changed.
   */
  public static PhotoUploadNotificationManager getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (PhotoUploadNotificationManager.class) {
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte attached = scopeSet.save();
          try {
            SingletonScope instance = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = instance.enterScope();
            try {
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.restoreState(attached);
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public PhotoUploadNotificationManager(
      final NotificationManagerCompat notificationManager,
      @NeedsApplicationInjector final Context context,
      final MomentsEventBus eventBus,
      final PhotoUploadManager uploadManager,
      final Clock clock,
      final StringChooser stringChooser) {
    this.notificationManager = notificationManager;
    this.context = context;
    this.eventBus = eventBus;
    this.uploadManager = uploadManager;
    this.clock = clock;
    this.stringChooser = stringChooser;

    // Any event delivered to this subscriber rebuilds the notification from the current queue
    // size, whatever the event carries. Being an anonymous inner class, it holds a reference to
    // this manager.
    subscriber = new PhotoUploadEvents$PhotoUploadStateChangeEventSubscriber() {
      @Override
      public final void onEvent(FbEvent fbEvent) {
        refresh();
      }

      private void refresh() {
        updateNotification();
      }
    };
  }

  @Override
  public final void init() {
    subscribe();
  }

  private void subscribe() {
    eventBus.register(subscriber);
  }

  /**
   * Both cancel and notify use the same id 40000, so at most one such notification exists and each
   * call replaces the previous one. With setOnlyAlertOnce, re-posting while it is still shown does
   * not alert again.
   */
  final void updateNotification() {
    int queuedMediaCount = uploadManager.getQueueSize();
    if (queuedMediaCount == 0) {
      notificationManager.cancel(40000);
    } else {
      String notificationTitle = context.getResources()
          .getString(R.string.moments_app_name);
      // The plurals resource id is looked up by name through stringChooser. The count is passed
      // twice: once to choose the plural form, once as the format argument. For example, 3 queued
      // items gives quantity 3 formatted with 3.
      String notificationText = context.getResources()
          .getQuantityString(
              stringChooser.getResourceIdentifier(context.getResources(), "photo_upload_notification_text", "plurals"),
              queuedMediaCount,
              queuedMediaCount);

      // Progress (0, 0, true) shows an indeterminate bar. setOngoing and setAutoCancel(false) keep
      // the notification in place until updateNotification sees an empty queue and cancels it.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
          .setSmallIcon(R.drawable.icon_stat_notif)
          .setOngoing(true)
          .setOnlyAlertOnce(true)
          .setAutoCancel(false)
          .setProgress(0, 0, true)
          .setShowWhen(false)
          .setContentTitle(notificationTitle)
          .setContentText(notificationText)
          .setContentIntent(createContentIntent())
          .setStyle(new NotificationCompat.BigTextStyle()
              .setBigContentTitle(notificationTitle).bigText(notificationText));

      notificationManager.notify(
          40000,
          builder.build());
    }
  }

  private PendingIntent createContentIntent() {
    Intent intent = new Intent(context, MomentsActivity.class);
    // The long clock value is cast to int, keeping only its low 32 bits, and used as the request
    // code.
    int requestCode = (int) clock.now();
    return SecurePendingIntent.getActivity(context, requestCode, intent);
  }
}
