/*
 * Holds two suggestion lists, people suggestions as units and event suggestions as secondary
 * units, reloaded off the UI thread after each sync. The data listener calls scheduleLoad, which
 * runs updateRunnable through a SentinelExecutor over the background executor. That task reads the
 * swipe-away sequence, reloads both lists, and calls notifyListeners, which posts a callback task
 * to the UI executor. Per-folder and per-user lookups query the data manager directly on each call
 * and must run off the UI thread.
 */
package com.facebook.moments.data.suggestion;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@ThreadSafe
@Singleton
public class SyncSuggestionStore {
    private static final String TAG = SyncSuggestionStore.class.getSimpleName();
    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed store.
     */
    private static volatile SyncSuggestionStore instance = null;
    final SyncDataManager dataManager;
    @GuardedBy("this")
    final CopyOnWriteArrayList<SimpleSyncSuggestionListener> listeners = new CopyOnWriteArrayList();
    /**
     * Built once; every scheduleLoad submits this same instance.
     */
    private final Runnable updateRunnable = new SyncSuggestionStore$1(this);
    private final SentinelExecutor sentinelExecutor;
    private final ExecutorService uiExecutor;
    private final AndroidThreadUtil threadUtil;
    /**
     * Replaced whole, never modified, so the getters can return the held list directly.
     */
    @GuardedBy("this")
    private ImmutableList<SyncXPlatSuggestionDisplayUnit> units = ImmutableList.of();
    @GuardedBy("this")
    private ImmutableList<SyncXPlatSuggestionDisplayUnit> secondaryUnits = ImmutableList.of();

    // Lazily creates the singleton inside the injector's singleton scope.
    public static SyncSuggestionStore getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (SyncSuggestionStore.class) {
                // With no injector and no instance, nothing is created and null is returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte saved = scopeSet.save();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.restoreState(saved);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Wires the background executor for loads and the UI-thread executor for notifications.
     */
    private static SyncSuggestionStore createInstance(InjectorLike injectorLike) {
        return new SyncSuggestionStore(SyncDataManager.getInstance(injectorLike),
                (ExecutorService) ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injectorLike),
                (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injectorLike),
                (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public SyncSuggestionStore(SyncDataManager syncDataManager, @BackgroundExecutorService ExecutorService executorService, AndroidThreadUtil androidThreadUtil, @ForUiThread ExecutorService uiExecutorService) {
        this.dataManager = syncDataManager;
        this.sentinelExecutor = new SentinelExecutor(executorService);
        this.threadUtil = androidThreadUtil;
        this.uiExecutor = uiExecutorService;
        // Registered in the constructor, so a sync that finishes after construction triggers a
        // load.
        this.dataManager.addListener(new SyncSuggestionStore$DataListener(this));
    }

    public final synchronized void addListener(SimpleSyncSuggestionListener simpleSyncSuggestionListener) {
        this.listeners.add(simpleSyncSuggestionListener);
    }

    public final synchronized void removeListener(SimpleSyncSuggestionListener simpleSyncSuggestionListener) {
        this.listeners.remove(simpleSyncSuggestionListener);
    }

    public final synchronized ImmutableList<SyncXPlatSuggestionDisplayUnit> getUnits() {
        return this.units;
    }

    public final synchronized ImmutableList<SyncXPlatSuggestionDisplayUnit> getSecondaryUnits() {
        return this.secondaryUnits;
    }

    final void loadUnits() {
        // Conversion and copying run outside the lock; only the swap takes it, so getters never
        // wait on the data manager.
        ImmutableList copyOf = ImmutableList.copyOf(SyncModelUtils.toDisplayUnits(this.dataManager.peopleSuggestions()));
        synchronized (this) {
            this.units = copyOf;
        }
    }

    final void loadSecondaryUnits() {
        ImmutableList copyOf = ImmutableList.copyOf(SyncModelUtils.toDisplayUnits(this.dataManager.eventSuggestions()));
        synchronized (this) {
            this.secondaryUnits = copyOf;
        }
    }

    public final ImmutableList<SyncXPlatSuggestionDisplayUnit> getSuggestionsForFolder(String folderUuid) {
        // Asserts that the caller is not on the UI thread, because the data manager is queried
        // synchronously; each call builds a new list.
        this.threadUtil.assertOnNonUiThread();
        return ImmutableList.copyOf(SyncModelUtils.toDisplayUnits(this.dataManager.suggestionsForFolder(folderUuid)));
    }

    public final ImmutableList<SyncXPlatSuggestionDisplayUnit> getPeopleSuggestionOfUser(String userUuid) {
        this.threadUtil.assertOnNonUiThread();
        SyncXPlatSuggestionUnit peopleSuggestionOfUser = this.dataManager.peopleSuggestionOfUser(userUuid);
        // A user with no people suggestion gets an empty list rather than null.
        if (peopleSuggestionOfUser == null) {
            return ImmutableList.of();
        }
        return ImmutableList.copyOf(SyncModelUtils.toDisplayUnits(ImmutableList.of(peopleSuggestionOfUser)));
    }

    final void scheduleLoad() {
        this.sentinelExecutor.execute(this.updateRunnable);
    }

    /**
     * The sequence goes to the posted task, but listeners receive only a no-argument
     * onSuggestionsChanged.
     */
    public final void notifyListeners(int swipedAwaySeq) {
        this.uiExecutor.execute(new SyncSuggestionStore$2(this, swipedAwaySeq));
    }
}
