/*
 * Owns the photo upload work queue and connects it to the rest of the app. The constructor builds
 * a WQManagerImpl whose items come from PhotoUploadSource, whose processor is PhotoUploadHelper
 * and whose retries follow PhotoUploadRetryStrategy. It also builds a queue listener and a
 * connection subscriber, each holding a back reference to this manager. init registers these, and
 * the public start, stop and retryNow calls drive the queue through refresh and clear. Queue state
 * reaches the UI as PhotoUploadStateChangeEvent posts on the event bus.
 */
package com.facebook.moments.data.uploader;

import android.content.Context;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ForNonUiThread;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.common.init.INeedInit;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.NeedsApplicationInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.network.DataConnectionEvents;
import com.facebook.moments.data.workqueue.WQManager;
import com.facebook.moments.data.workqueue.WQManagerImpl;
import com.facebook.moments.data.workqueue.WQManagerListener;
import com.facebook.moments.data.workqueue.WQTaskState;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.events.MomentsEventBus;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class PhotoUploadManager implements INeedInit {

  /**
   * Volatile so the unsynchronized check in getInstance sees a fully built manager.
   */
  private volatile static PhotoUploadManager instance;

  static final String TAG = PhotoUploadManager.class.getSimpleName();

  final Context context;
  final SyncDataManager syncDataManager;
  final ExecutorService uiExecutor;
  final StringChooser stringChooser;
  private final WQManager<SyncXPlatPhoto> workQueueManager;
  private final WQManagerListener<SyncXPlatPhoto> workQueueListener;
  private final MomentsEventBus eventBus;
  private final DataConnectionEvents.ConnectionChangeEventSubscriber connectionSubscriber;

  public static PhotoUploadManager getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (PhotoUploadManager.class) {
        // A null injector before the first build returns null; after that, the cached manager is
        // returned whatever injector is passed.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The scope state is saved and then restored in finally, so building dependencies inside
          // the singleton scope leaves the caller's scope unchanged.
          byte scopeState = scopeSet.save();
          try {
            SingletonScope singletonScope = injector
                    .getInstance(SingletonScope.class);
            InjectorThreadStack stack = singletonScope.enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(scopeState);
          }

        }
      }
    }
    return instance;
  }

  private static final PhotoUploadManager createInstance(
      final InjectorLike injector) {
    final Context context = injector.getApplicationInjector()
      .getInstance(Context.class);
    return new PhotoUploadManager(context,
        SyncDataManager.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
        ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injector),
        ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        MomentsEventBus.getInstance(injector),
        PhotoUploadHelper.getInstance(injector),
        StringChooser.getInstance(injector));
  }

  @Inject
  public PhotoUploadManager(
      @NeedsApplicationInjector Context context,
      SyncDataManager syncDataManager,
      @ForUiThread ExecutorService uiExecutor,
      @BackgroundExecutorService ExecutorService ioExecutor,
      @SingleThreadedExecutorService ExecutorService singleThreadedExecutor,
      @ForNonUiThread ListeningScheduledExecutorService listeningScheduledExecutorService,
      MonotonicClock monotonicClock,
      MomentsEventBus eventBus,
      PhotoUploadHelper photoUploadHelper,
      StringChooser stringChooser) {
    this.context = context;
    this.syncDataManager = syncDataManager;
    this.eventBus = eventBus;
    this.uiExecutor = uiExecutor;
    this.stringChooser = stringChooser;

    // photoUploadHelper is passed as the WQProcessor, so its shouldProcess, getKey and
    // getMaxConcurrency answers are the queue-facing rules for photos.
    workQueueManager = new WQManagerImpl<SyncXPlatPhoto>(
        ioExecutor,
        singleThreadedExecutor,
        listeningScheduledExecutorService,
        monotonicClock,
        new PhotoUploadManager$PhotoUploadSource(this, (byte) 0),
        photoUploadHelper,
        new PhotoUploadManager$PhotoUploadRetryStrategy((byte) 0),
        null);
    // The listener and subscriber are only built here; nothing is registered until init runs, so
    // queue and connection events before init reach neither.
    workQueueListener = new PhotoUploadManager$PhotoUploadWQManagerListener(this, (byte) 0);
    connectionSubscriber = new PhotoUploadManager$PhotoUploadConnectionEventSubscriber(this, (byte) 0);
  }

  /**
   * Registers the listeners and the event subscriber, then starts the service, whose start()
   * begins the uploads of the photos already waiting.
   */
  @Override
  public final void init() {
    workQueueManager.addListener(workQueueListener);
    syncDataManager.addListener(new PhotoUploadManager$PhotoUploadSyncDataManagerListener(this, (byte) 0));
    eventBus.register(connectionSubscriber);
    // Starting the service last means the queue listener is already attached when uploads begin.
    PhotoUploadService.startUpload(context);
  }

  /**
   * start only refreshes the queue, and stop only clears it; retryNow runs both, clear first.
   */
  public final void start() {
    workQueueManager.refresh();
  }

  public final void stop() {
    workQueueManager.clear();
  }

  /** Drops the queue's items with their backoff and takes them again, so each is tried now. */
  public final void retryNow() {
    workQueueManager.clear();
    workQueueManager.refresh();
  }

  public final boolean isActive() {
    return !workQueueManager.isIdle();
  }

  public final int getQueueSize() {
    return workQueueManager.getSize();
  }

  /**
   * PhotoUploadHelper, the queue's processor, keys photos by object UUID, so that UUID is the key
   * to pass.
   */
  public final WQTaskState getTaskState(String itemKey) {
    return workQueueManager.getTaskState(itemKey);
  }

  final void onUploadStateChanged() {
    // Posted on every onStarted from the queue listener and received by
    // PhotoUploadStateChangeEventSubscriber subclasses. The event is built with no arguments, so
    // current state comes from isActive, getQueueSize and getTaskState.
    eventBus.post(new PhotoUploadEvents$PhotoUploadStateChangeEvent());
  }
}
