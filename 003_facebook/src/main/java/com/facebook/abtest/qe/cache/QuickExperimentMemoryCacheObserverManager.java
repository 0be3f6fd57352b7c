/*
 * Keeps cache observers in a weak-keyed map and sends ready and cleared callbacks to them and to a
 * provider-supplied set of QuickExperimentCacheUpdateListeners. Ready callbacks need both
 * markReady and init, in either order, and whichever call comes second triggers the broadcast. The
 * observer, notify and init methods all synchronize on this instance, so callbacks run while the
 * lock is held. A single process-wide instance is built lazily by getInstance from the application
 * injector.
 */
package com.facebook.abtest.qe.cache;

import com.facebook.abtest.qe.bootstrap.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener;
import com.facebook.abtest.qe.bootstrap.registry.StaticDiMultibindProvider;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.MapMaker;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Notifies QuickExperimentMemoryCache observers and QuickExperimentCacheUpdateListeners once the
 * cache is ready and this manager is initialized, and when the cache is cleared.
 *
 * Observers added before the cache is ready are notified when the cache is marked ready.
 */
@Singleton
public class QuickExperimentMemoryCacheObserverManager implements INeedInit {
  @GuardedBy("this")
  private final Provider<Set<QuickExperimentCacheUpdateListener>> listenersProvider;
  @GuardedBy("this")
  private final Map<QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver, Boolean> observers;

  @GuardedBy("this")
  private boolean initialized;
  @GuardedBy("this")
  private boolean ready;

  @Inject
  public QuickExperimentMemoryCacheObserverManager(
      Provider<Set<QuickExperimentCacheUpdateListener>> listenersProvider) {
    this.listenersProvider = listenersProvider;
    // Weak keys let an observer be garbage-collected without explicit removal, and Guava's
    // weakKeys compares keys by identity. The Boolean value only marks membership.
    this.observers = new MapMaker()
        .weakKeys()
        .makeMap();

    this.initialized = false;
    this.ready = false;
  }

  /**
   * Add an observer.
   * @deprecated
   */
  @Deprecated
  final synchronized void addObserver(QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver observer) {
    // Putting the same observer again only overwrites its entry, so it is never stored twice.
    observers.put(observer, true);
    // An observer added after both init and markReady has missed the broadcast, so it is called
    // back at once; one added earlier waits for the broadcast.
    if (initialized && ready) {
      observer.onCacheReady();
    }
  }

  /**
   * Marks the QuickExperiment memory cache as ready. Once this manager is initialized, all
   * observers and QuickExperimentCacheUpdateListeners are notified.
   */
  final synchronized void markReady() {
    // ready is recorded even before init so that init can replay the broadcast later.
    ready = true;
    if (initialized) {
      for (QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver observer : observers.keySet()) {
        observer.onCacheReady();
      }

      // The listener set is fetched from the provider on every broadcast instead of being captured
      // at construction. Each markReady call made after init broadcasts again.
      for (QuickExperimentCacheUpdateListener listener : listenersProvider.get()) {
        listener.onCacheReady();
      }
    }
  }

  /**
   * Notifies all observers and listeners that the cache was cleared.
   */
  final synchronized void notifyCacheCleared() {
    // Unlike markReady, cleared callbacks go out whatever the values of initialized and ready are.
    for (QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver observer : observers.keySet()) {
      observer.onCacheCleared();
    }

    for (QuickExperimentCacheUpdateListener listener : listenersProvider.get()) {
      listener.onCacheCleared();
    }
  }

  @Override
  public final synchronized void init() {
    initialized = true;
    // Example: markReady runs first, setting ready to true with initialized false, so nothing is
    // sent. init then sets initialized and calls markReady, which broadcasts. The intrinsic lock
    // is reentrant, so the synchronized call does not block.
    if (ready) {
      markReady();
    }
  }

  /**
   * volatile lets the unlocked first check in getInstance see a fully constructed instance.
   */
  private static volatile QuickExperimentMemoryCacheObserverManager instance;

  public static QuickExperimentMemoryCacheObserverManager getInstance(
      @Nullable InjectorLike injector) {

    // Double-checked creation: the unlocked read skips the lock once an instance exists, and the
    // recheck under the class lock keeps two threads from both creating one. With a null injector
    // and no instance yet, this returns null.
    if (instance == null) {
      synchronized (QuickExperimentMemoryCacheObserverManager.class) {
        if (instance == null && injector != null) {
          ScopeSet set = ScopeSet.get();
          // The thread's scope state is saved here and restored in finally, and singleton scope is
          // exited in an inner finally, so a failure during creation does not leave the thread
          // inside the scope.
          byte savedScope = set.save();
          try {
            SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = scope.enterScope();
            try {
              // Dependencies come from the application injector rather than from the injector
              // passed in.
              InjectorLike app = injector.getApplicationInjector();
              instance = create(app);
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            set.restoreState(savedScope);
          }
        }
      }
    }
    return instance;
  }

  private static QuickExperimentMemoryCacheObserverManager create(InjectorLike injector) {
    // Only a provider for the listener multibinding is stored, so the set itself is resolved at
    // broadcast time.
    return new QuickExperimentMemoryCacheObserverManager(
        StaticDiMultibindProvider.QuickExperimentCacheUpdateListener.getProvider(injector));
  }
}
