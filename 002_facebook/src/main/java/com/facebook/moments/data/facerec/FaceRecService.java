package com.facebook.moments.data.facerec;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ForNonUiThread;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider;
import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.common.init.INeedInit;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.data.workqueue.WQManager;
import com.facebook.moments.data.workqueue.WQManagerImpl;
import com.facebook.moments.data.workqueue.WQManagerListener;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.events.MomentsEventBus;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A service that runs FaceDetection and FaceRecognition through the queues.
 */
@Singleton
public class FaceRecService implements INeedInit {
  private static final String TAG = FaceRecService.class.getSimpleName();

  /**
   * Created lazily by getInstance with double-checked locking; volatile so other threads see a
   * fully built instance.
   */
  private static volatile FaceRecService instance;

  private final MomentsEventBus eventBus;
  private final WQManager<SyncXPlatPhoto> detectQueue;
  final WQManager<SyncXPlatPhoto> faceRecQueue;
  private final WQManagerListener<SyncXPlatPhoto> detectListener;
  private final WQManagerListener<SyncXPlatPhoto> faceRecListener;
  final FaceRecStore faceRecStore;
  /**
   * Not synchronized; adding or removing listeners while a notify loop runs on another thread can
   * break the iteration.
   */
  private final Set<FaceRecService$DetectionListener> detectionListeners = Sets.newCopyOnWriteArraySet();
  private final FaceRecService$FaceRecConnectionEventSubscriber connectionSubscriber;
  final ExecutorService executor;

  public static FaceRecService getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FaceRecService.class) {
        // A null injector never builds the instance, so early callers get null until someone
        // passes an injector.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Scope state is saved and restored in finally blocks so a failing constructor cannot
          // leave the thread inside the singleton scope.
          byte previousState = scopeSet.save();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(previousState);
          }
        }
      }
    }
    return instance;
  }

  private static FaceRecService createInstance(InjectorLike injector) {
    return new FaceRecService(
        FaceRecStore.getInstance(injector),
        MomentsEventBus.getInstance(injector),
        ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
        ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injector),
        ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Lets the listener classes reach the private notification methods.
   */
  static void access$2500(FaceRecService service, SyncXPlatPhoto photo) {
    service.notifyFaceDetected(photo);
  }

  static void access$2800(FaceRecService service, SyncXPlatPhoto photo) {
    service.notifyFaceRecognized(photo);
  }

  @Inject
  public FaceRecService(
      FaceRecStore faceRecStore,
      MomentsEventBus eventBus,
      @BackgroundExecutorService ExecutorService backgroundPool,
      @SingleThreadedExecutorService ExecutorService singleThreadedExecutor,
      @ForNonUiThread ListeningScheduledExecutorService executor,
      MonotonicClock clock) {

    this.faceRecStore = faceRecStore;
    this.eventBus = eventBus;
    this.executor = executor;

    // Both queues share the same executors and retry policy, but detection feeds recognition: only
    // photos that pass detection are enqueued on faceRecQueue.
    detectQueue = new WQManagerImpl<>(
      backgroundPool,
      singleThreadedExecutor,
      executor,
      clock,
      new FaceRecService$DummySource((byte) 0),
      new FaceRecService$FaceDetectProcessor(this),
      new FaceRecService$RetryStrategy((byte) 0),
      SyncModelUtils.photoComparator);
    faceRecQueue = new WQManagerImpl<>(
      backgroundPool,
      singleThreadedExecutor,
      executor,
      clock,
      new FaceRecService$DummySource((byte) 0),
      new FaceRecService$FaceRecProcessor(this, (byte) 0),
      new FaceRecService$RetryStrategy((byte) 0),
      SyncModelUtils.photoComparator);
    // Listeners are created here but attached in init, so no queue callbacks arrive before init
    // runs.
    detectListener = new FaceRecService$FaceDetectWQListener(this, (byte) 0);
    faceRecListener = new FaceRecService$FaceRecWQListener(this, (byte) 0);
    connectionSubscriber = new FaceRecService$FaceRecConnectionEventSubscriber(this, (byte) 0);
  }

  @Override
  public final void init() {
    // Must run once; calling init again would register the listeners and the event subscriber a
    // second time.
    detectQueue.addListener(detectListener);
    faceRecQueue.addListener(faceRecListener);
    eventBus.register(connectionSubscriber);
  }

  /**
   * Add a DetectionListener to the detection listener set
   *
   * @param listener the listener to add
   */
  public final void addDetectionListener(FaceRecService$DetectionListener listener) {
    detectionListeners.add(listener);
  }

  /**
   * Remove a DetectionListener from the detection listener set
   *
   * @param listener the listener to remove
   */
  public final void removeDetectionListener(FaceRecService$DetectionListener listener) {
    detectionListeners.remove(listener);
  }

  /**
   * Notify all the listeners of a photo that has just been processed by Face detection
   *
   * @param photo the photo that is just detected
   */
  private void notifyFaceDetected(SyncXPlatPhoto photo) {
    // Listeners are called on whatever thread the queue reports completion on, one at a time, in
    // set order.
    for (FaceRecService$DetectionListener listener : detectionListeners) {
      listener.onFaceDetected(photo);
    }
  }

  /**
   * Notify all the listeners of a photo that has just been analyzed by face recognition
   */
  private void notifyFaceRecognized(SyncXPlatPhoto photo) {
    for (FaceRecService$DetectionListener listener : detectionListeners) {
      listener.onFaceRecognized(photo);
    }
  }

  /**
   * Notify all the listeners that detection of a photo has failed
   *
   * @param photo the photo that failed detection
   * @param throwable the exception caught during detection
   */
  final void notifyDetectionFailed(SyncXPlatPhoto photo, Throwable throwable) {
    for (FaceRecService$DetectionListener listener : detectionListeners) {
      listener.onDetectionFailed(photo, throwable);
    }
  }

  /**
   * Start running FaceRecognition on a list of photos. If FaceDetection fails, then Recognition
   * will not be run.
   * To track the progress, register a detection listener such that the listener's callback will be
   * notified.
   *
   * @param photos a list of photos to be detected
   */
  public final void enqueuePhotos(ImmutableList<SyncXPlatPhoto> photos) {
    detectQueue.enqueue(photos);
  }
}
