package com.facebook.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.FbInjector;
import com.google.common.base.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import javax.annotation.Nullable;

/**
 * Base of a long-running service whose work runs on a looper the subclass names: creation, each
 * start and destruction are handed to that looper's thread.
 */
public abstract class FbBackgroundService extends Service {
  /**
   * Created in onCreate, which the framework runs before any start or destroy.
   */
  private Handler handler;

  /** The looper the service's work runs on. */
  protected abstract Looper getMqttLooper();

  /** What onStartCommand returns, e.g. {@link Service#START_STICKY}. */
  protected abstract Integer getStartFlags();

  protected abstract void onServiceCreate();

  protected abstract void onStart(@Nullable Intent intent);

  protected abstract void onServiceDestroy();

  protected final FbInjector getInjector() {
    return FbInjector.get(this);
  }

  /** Fails unless called on the thread of the service's looper. */
  protected final void checkThread() {
    Preconditions.checkState(Looper.myLooper() == getMqttLooper(),
        "Called off the service's thread");
  }

  /** Writes the service's state for dumpsys; nothing unless overridden. */
  protected void dumpState(FileDescriptor fd, PrintWriter out, String[] args) {
  }

  @Override
  protected final void dump(FileDescriptor fd, PrintWriter out, String[] args) {
    dumpState(fd, out, args);
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // The looper is asked for here, so getMqttLooper must already work when the service is
    // created.
    handler = new Handler(getMqttLooper());
    // The looper runs posts in order, so onServiceCreate always runs before any onStart.
    handler.post(new Runnable() {
      @Override
      public void run() {
        onServiceCreate();
      }
    });
  }

  @Override
  public final int onStartCommand(@Nullable final Intent intent, int flags, int startId) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        onStart(intent);
      }
    });
    // Unboxed here, so getStartFlags must not return null.
    return getStartFlags();
  }

  @Override
  public final void onDestroy() {
    // The destroy work runs after onDestroy has returned, and after any onStart still queued.
    handler.post(new Runnable() {
      @Override
      public void run() {
        onServiceDestroy();
      }
    });
    super.onDestroy();
  }
}
