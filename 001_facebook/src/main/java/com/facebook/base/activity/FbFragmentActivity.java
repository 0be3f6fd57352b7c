/*
 * Wraps the framework lifecycle. onCreate and onNewIntent call the superclass first and then the
 * hooks that subclasses override. Start, resume, pause and stop are relayed to two lists of
 * listeners. Start and resume notify after the superclass and pause and stop before it, so
 * listeners always see the activity while it is running. ActivityListeners hear only about start
 * and stop, and receive the activity's class.
 */
package com.facebook.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.common.activitylistener.ActivityListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the app's activities: subclasses set up in onActivityCreate and take new intents in
 * onActivityNewIntent, and the activity tells its listeners of its lifecycle.
 */
public class FbFragmentActivity extends FragmentActivity {
  /**
   * Copy-on-write lists let a listener be added during a notification loop without a
   * ConcurrentModificationException. The running loop keeps the snapshot it started with.
   */
  private final CopyOnWriteArrayList<AbstractFbActivityListener> fbActivityListeners =
      new CopyOnWriteArrayList<AbstractFbActivityListener>();
  private final CopyOnWriteArrayList<ActivityListener> activityListeners =
      new CopyOnWriteArrayList<ActivityListener>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onActivityCreate(savedInstanceState);
  }

  /** Called from onCreate, after the framework's own creation. */
  protected void onActivityCreate(Bundle savedInstanceState) {
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    onActivityNewIntent(intent);
  }

  /** Called with each intent that reaches the running activity. */
  protected void onActivityNewIntent(Intent intent) {
  }

  public final void addActivityListener(AbstractFbActivityListener listener) {
    // addIfAbsent keeps a listener that is added twice from being notified twice.
    fbActivityListeners.addIfAbsent(listener);
  }

  public final void addActivityListener(ActivityListener listener) {
    activityListeners.addIfAbsent(listener);
  }

  @Override
  protected void onStart() {
    super.onStart();
    for (AbstractFbActivityListener listener : fbActivityListeners) {
      listener.onStart(this);
    }
    for (ActivityListener listener : activityListeners) {
      listener.onActivityStarted(getClass());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    for (AbstractFbActivityListener listener : fbActivityListeners) {
      listener.onResume(this);
    }
  }

  @Override
  protected void onPause() {
    // Listeners run before super.onPause, so they act while the activity is still resumed.
    for (AbstractFbActivityListener listener : fbActivityListeners) {
      listener.onPause(this);
    }
    super.onPause();
  }

  @Override
  protected void onStop() {
    // Same order as onStart: AbstractFbActivityListeners first, then ActivityListeners, and both
    // before super.onStop.
    for (AbstractFbActivityListener listener : fbActivityListeners) {
      listener.onStop(this);
    }
    for (ActivityListener listener : activityListeners) {
      listener.onActivityStopped(getClass());
    }
    super.onStop();
  }
}
