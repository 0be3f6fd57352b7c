package com.facebook.backgroundtasks;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Runs the background tasks modules register, once the first screen shows. No module of this app
 * registers one: its background work runs in its own services and work queues.
 */
public class BackgroundTaskManager implements INeedInit {
  private static final BackgroundTaskManager INSTANCE = new BackgroundTaskManager();

  public static BackgroundTaskManager getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing, since no module registers a task.
   */
  @Override
  public void init() {
  }
}
