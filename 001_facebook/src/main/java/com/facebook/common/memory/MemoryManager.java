/*
 * Keeps a weak set of trimmables. Once init has registered the manager for the system's component
 * callbacks, it maps each memory warning to a MemoryTrimType and calls trim on every trimmable
 * registered at that moment. One lazily built instance, made from the application context, serves
 * as both the registry and the listener.
 */
package com.facebook.common.memory;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hears from the system when memory runs short and tells the registered trimmables (the image
 * caches) to give memory back.
 */
public class MemoryManager implements MemoryTrimmableRegistry, INeedInit, ComponentCallbacks2 {
  private static volatile MemoryManager instance;

  private final Context context;
  /**
   * The keys are weak, so registering does not keep a trimmable alive, and one that is garbage
   * collected drops out of the set.
   */
  private final Set<MemoryTrimmable> trimmables =
      Collections.synchronizedSet(Collections.newSetFromMap(
          new WeakHashMap<MemoryTrimmable, Boolean>()));

  MemoryManager(Context context) {
    this.context = context;
  }

  public static MemoryManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MemoryManager.class) {
        if (instance == null) {
          instance = new MemoryManager(
              injector.getApplicationInjector().getInstance(Context.class).getApplicationContext());
        }
      }
    }
    return instance;
  }

  /** Starts listening to the system's memory warnings. */
  @Override
  public void init() {
    context.registerComponentCallbacks(this);
  }

  @Override
  public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
    trimmables.add(trimmable);
  }

  @Override
  public void onTrimMemory(int level) {
    // Levels are checked from most severe down, so each level maps to exactly one type. 80 gives a
    // background low-memory trim. 20 to 79, including the background levels 40 and 60, give a
    // backgrounded trim. 10 to 19 give a foreground low-memory trim, and lower levels do nothing.
    if (level >= TRIM_MEMORY_COMPLETE) {
      trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
    } else if (level >= TRIM_MEMORY_UI_HIDDEN) {
      trim(MemoryTrimType.OnAppBackgrounded);
    } else if (level >= TRIM_MEMORY_RUNNING_LOW) {
      trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
    }
  }

  @Override
  public void onLowMemory() {
    trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
  }

  private void trim(MemoryTrimType trimType) {
    MemoryTrimmable[] toTrim;
    // Iterating a synchronized set requires holding its lock. Copying the set first lets the
    // trimmables run outside the lock.
    synchronized (trimmables) {
      toTrim = trimmables.toArray(new MemoryTrimmable[0]);
    }
    for (MemoryTrimmable trimmable : toTrim) {
      trimmable.trim(trimType);
    }
  }
}
