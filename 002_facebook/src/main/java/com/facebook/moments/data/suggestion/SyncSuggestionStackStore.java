/*
 * Keeps the current suggestion stack and its display units for the UI, rebuilding them after a
 * sync, after a reconnect timer fires, or when local updates finish. runFetch hands fetchRunnable
 * to a SentinelExecutor over the single-threaded executor. That runnable reads sequence numbers
 * from SyncDataManager, calls buildStackState, and dispatchUpdate posts the result to the UI
 * executor. There it is applied with updateState and notifyListeners unless a pending swipe-away,
 * mutation or update makes it stale. Callers record local changes through applyMutation,
 * setPendingIndex and incrementPendingUpdates; the mutable state marked GuardedBy sits under the
 * instance lock.
 */
package com.facebook.moments.data.suggestion;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatPhotosPermissionStatus;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@ThreadSafe
@Singleton
public class SyncSuggestionStackStore {
    static final String TAG = SyncSuggestionStackStore.class.getSimpleName();
    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed store.
     */
    private static volatile SyncSuggestionStackStore instance = null;
    final SyncDataManager dataManager;
    private final ScheduledExecutorService scheduledExecutor;
    private final SentinelExecutor sentinelExecutor;
    private final ExecutorService uiExecutor;
    private final CopyOnWriteArrayList<SimpleSyncSuggestionListener> listeners = new CopyOnWriteArrayList();
    /**
     * True until the first build after construction or after resetInitialFetch; the value is
     * passed to suggestionStackState.
     */
    @GuardedBy("this")
    private boolean initialFetch = true;
    @GuardedBy("this")
    private ImmutableList<SyncXPlatSuggestionDisplayUnit> displayUnits = ImmutableList.of();
    /**
     * Count of local updates in flight; while above zero, every delivered build result is dropped.
     */
    @GuardedBy("this")
    private int pendingUpdates;
    /**
     * Mutation sequence that a result's optimisticMutationSeq must reach while indexPending is
     * set; lower results are discarded.
     */
    @GuardedBy("this")
    private int pendingIndex;
    @GuardedBy("this")
    private boolean indexPending;
    /**
     * Swipe-away sequence that a result's swipedAwaySuggestionsSeq must reach while offsetPending
     * is set; lower results are discarded.
     */
    @GuardedBy("this")
    private int pendingOffset;
    @GuardedBy("this")
    private boolean offsetPending;
    /**
     * Readiness of the last applied result: true when the data manager's last asset index time was
     * above zero at fetch time.
     */
    @GuardedBy("this")
    private boolean ready;
    /**
     * Reconnect timer; read and replaced only in scheduleReconnect, which runs inside
     * buildStackState and not under the lock.
     */
    private Future refreshFuture;
    private Runnable reconnectRunnable;
    private Runnable fetchRunnable;
    /**
     * Last applied stack; its configs are passed into the next build, and removeFirstConfig trims
     * it locally.
     */
    @GuardedBy("this")
    private SyncXPlatSuggestionStackState stackState;

    // Lazily creates the singleton inside the injector's singleton scope.
    public static SyncSuggestionStackStore getInstance(@Nullable InjectorLike injectorLike) {
        // Returns null while no instance exists and no injector is given; a later call with an
        // injector still creates it.
        if (instance == null) {
            synchronized (SyncSuggestionStackStore.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The saved scope state is restored in finally, so a failed creation leaves
                    // the caller's scope as it was.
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
     * Wires the single-threaded executor for builds, the UI-thread executor for delivery and the
     * default scheduled executor for reconnect timers.
     */
    private static SyncSuggestionStackStore createInstance(InjectorLike injectorLike) {
        return new SyncSuggestionStackStore(SyncDataManager.getInstance(injectorLike),
                (ExecutorService) ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injectorLike),
                (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike),
                (ScheduledExecutorService) ScheduledExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Registers the sync listener during construction and builds the two runnables once, so every
     * fetch and every reconnect resubmits the same objects.
     */
    @Inject
    public SyncSuggestionStackStore(SyncDataManager syncDataManager, @SingleThreadedExecutorService ExecutorService executorService, @ForUiThread ExecutorService uiExecutorService, @DefaultExecutorService ScheduledExecutorService scheduledExecutorService) {
        this.dataManager = syncDataManager;
        this.sentinelExecutor = new SentinelExecutor(executorService);
        this.uiExecutor = uiExecutorService;
        this.scheduledExecutor = scheduledExecutorService;
        this.dataManager.addListener(new SyncSuggestionStackStore$DataListener(this));
        this.reconnectRunnable = new SyncSuggestionStackStore$1(this);
        this.fetchRunnable = new SyncSuggestionStackStore$2(this);
    }

    /**
     * Makes the next build pass true as its initial-fetch flag.
     */
    public final void resetInitialFetch() {
        setInitialFetch(true);
    }

    public final void addListener(SimpleSyncSuggestionListener simpleSyncSuggestionListener) {
        this.listeners.add(simpleSyncSuggestionListener);
    }

    public final void removeListener(SimpleSyncSuggestionListener simpleSyncSuggestionListener) {
        this.listeners.remove(simpleSyncSuggestionListener);
    }

    @Nullable
    public final synchronized SyncXPlatSuggestionStackState getStackState() {
        return this.stackState;
    }

    @Nullable
    public final SyncXPlatSuggestionDisplayUnit getDisplayUnit(String identifier) {
        if (identifier == null) {
            return null;
        }
        ImmutableList<SyncXPlatSuggestionDisplayUnit> units;
        synchronized (this) {
            units = this.displayUnits;
        }
        for (SyncXPlatSuggestionDisplayUnit syncXPlatSuggestionDisplayUnit : units) {
            if (identifier.equals(syncXPlatSuggestionDisplayUnit.getSuggestionUnit().getIdentifier())) {
                return syncXPlatSuggestionDisplayUnit;
            }
        }
        return null;
    }

    public final synchronized boolean isReady() {
        return this.ready;
    }

    /**
     * Returns 0 without touching the data manager when there is no suggestion unit or its audience
     * list is empty. Otherwise only the first audience decides the path. UserPhotosSuggestion goes
     * to onSwipeAwayPeopleAssets with the first user's uuid, and any other type goes to
     * onSwipeAwayAssets. Both paths compare the assets against an empty list, and the data
     * manager's int is returned unchanged.
     */
    public final int updateUnit(SyncXPlatSuggestionDisplayUnit syncXPlatSuggestionDisplayUnit, boolean fromHighlights) {
        if (syncXPlatSuggestionDisplayUnit.getSuggestionUnit() == null || CollectionUtil.isEmpty(syncXPlatSuggestionDisplayUnit.getSuggestionUnit().getAudiences())) {
            return 0;
        }
        SyncXPlatSuggestedAudience syncXPlatSuggestedAudience = syncXPlatSuggestionDisplayUnit.getSuggestionUnit().getAudiences().get(0);
        if (syncXPlatSuggestedAudience.getType() == SyncXPlatSuggestionType.UserPhotosSuggestion) {
            return this.dataManager.onSwipeAwayPeopleAssets(SyncModelUtils.getMissingAssetIds(syncXPlatSuggestionDisplayUnit.getSuggestionUnit().getAssets(), ImmutableList.of()), syncXPlatSuggestedAudience.getUsers().get(0).getUuid(), SyncModelUtils.toSyncSuggestionType(syncXPlatSuggestedAudience.getType()), fromHighlights);
        }
        return this.dataManager.onSwipeAwayAssets(SyncModelUtils.getMissingAssetIds(syncXPlatSuggestionDisplayUnit.getSuggestionUnit().getAssets(), ImmutableList.of()), SyncModelUtils.toSyncSuggestionType(syncXPlatSuggestedAudience.getType()), fromHighlights);
    }

    /**
     * Passes the previous configs, or an empty list before any state exists, to the data manager,
     * with photo permission given as granted. Reads happen under the lock, but the data manager
     * call runs outside it.
     */
    final SyncSuggestionStackStore$StackState buildStackState() {
        ImmutableList build = ImmutableList.of();
        synchronized (this) {
            if (this.stackState == null) {
                build = ImmutableList.of();
            } else {
                build = this.stackState.getConfigs();
            }
        }
        boolean isInitialFetch = isInitialFetch();
        SyncXPlatSuggestionStackState stackState = this.dataManager.suggestionStackState(build, SyncXPlatPhotosPermissionStatus.PhotosPermissionStatusGranted, isInitialFetch);
        // Cleared even when the build returns null, so only the first build after a reset sees
        // true.
        setInitialFetch(false);
        SyncSuggestionStackStore$StackState result;
        // A null stack still produces a result; applying it sets stackState to null and empties
        // the display units.
        if (stackState == null) {
            result = new SyncSuggestionStackStore$StackState(this, null, ImmutableList.of());
        } else {
            ImmutableList.Builder builder = ImmutableList.builder();
            for (SyncXPlatSuggestionCardConfig syncXPlatSuggestionCardConfig : stackState.getConfigs()) {
                // Only suggestion-type cards with a non-null context and unit become display
                // units; other cards stay in the stack's configs only.
                if (syncXPlatSuggestionCardConfig.getCardType() == SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion && syncXPlatSuggestionCardConfig.getSuggestionContext() != null) {
                    if (syncXPlatSuggestionCardConfig.getSuggestionContext().getSuggestionUnit() != null) {
                        builder.add(syncXPlatSuggestionCardConfig.getSuggestionContext().getSuggestionUnit());
                    }
                }
            }
            List displayUnits = SyncModelUtils.toDisplayUnits(builder.build());
            // Reconnect is scheduled only for a non-null stack, before the result reaches the UI
            // executor.
            scheduleReconnect(stackState);
            result = new SyncSuggestionStackStore$StackState(this, stackState, ImmutableList.copyOf(displayUnits));
        }
        return result;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach getDisplayUnit.
     */
    final synchronized void updateState(SyncXPlatSuggestionStackState syncXPlatSuggestionStackState, List<SyncXPlatSuggestionDisplayUnit> list, boolean ready) {
        this.stackState = syncXPlatSuggestionStackState;
        this.displayUnits = ImmutableList.copyOf(list);
        this.ready = ready;
    }

    final void runFetch() {
        this.sentinelExecutor.execute(this.fetchRunnable);
    }

    /**
     * A non-positive reconnectInSeconds schedules nothing and leaves any running timer alone.
     * Otherwise a pending timer is cancelled with interruption and replaced, so this field tracks
     * one outstanding reconnect.
     */
    private void scheduleReconnect(SyncXPlatSuggestionStackState syncXPlatSuggestionStackState) {
        if (syncXPlatSuggestionStackState.getReconnectInSeconds() <= 0.0d) {
            return;
        }
        if (this.refreshFuture == null || this.refreshFuture.isDone()) {
            // The delay is truncated to whole milliseconds: 1.5 s gives 1500 ms and 0.0004 s gives
            // 0 ms.
            this.refreshFuture = this.scheduledExecutor.schedule(this.reconnectRunnable, (long) (syncXPlatSuggestionStackState.getReconnectInSeconds() * 1000.0d), TimeUnit.MILLISECONDS);
            return;
        }
        this.refreshFuture.cancel(true);
        this.refreshFuture = this.scheduledExecutor.schedule(this.reconnectRunnable, (long) (syncXPlatSuggestionStackState.getReconnectInSeconds() * 1000.0d), TimeUnit.MILLISECONDS);
    }

    private synchronized boolean isInitialFetch() {
        return this.initialFetch;
    }

    private synchronized void setInitialFetch(boolean initialFetch) {
        this.initialFetch = initialFetch;
    }

    /**
     * Drops the head config from the held stack without touching the display units; a null or
     * empty stack is left unchanged.
     */
    public final void removeFirstConfig() {
        SyncXPlatSuggestionStackState state = getStackState();
        if (state != null && !state.getConfigs().isEmpty()) {
            SyncXPlatSuggestionStackState syncXPlatSuggestionStackState = state;
            SyncXPlatSuggestionStackState build = SyncXPlatSuggestionStackState.newBuilder(syncXPlatSuggestionStackState).setConfigs(state.getConfigs().subList(1, state.getConfigs().size())).build();
            synchronized (this) {
                this.stackState = build;
            }
        }
    }

    public final synchronized void incrementPendingUpdates() {
        this.pendingUpdates++;
    }

    /**
     * Floors at zero, so surplus onUpdateFinished calls never make the count negative.
     */
    public final synchronized void decrementPendingUpdates() {
        if (this.pendingUpdates > 0) {
            this.pendingUpdates--;
        }
    }

    /**
     * Zeroes the in-flight count without starting a fetch.
     */
    public final synchronized void saveState() {
        this.pendingUpdates = 0;
    }

    /**
     * The decrement and the check take the lock separately. Example: after two increments, the
     * first finish goes 2 to 1 with no fetch, and the second goes 1 to 0 and fetches.
     */
    public final void onUpdateFinished() {
        decrementPendingUpdates();
        if (!hasPendingUpdates()) {
            runFetch();
        }
    }

    final synchronized boolean hasPendingUpdates() {
        return this.pendingUpdates > 0;
    }

    /**
     * Example: after applyMutation(5), a result whose swipe-away sequence was 4 is dropped, and
     * one with 5 is applied and clears the flag.
     */
    public final synchronized void applyMutation(int pendingOffset) {
        this.offsetPending = true;
        this.pendingOffset = pendingOffset;
    }

    final synchronized void clearOffsetPending() {
        this.offsetPending = false;
    }

    final synchronized boolean isOffsetPending() {
        return this.offsetPending;
    }

    final synchronized int getPendingOffset() {
        return this.pendingOffset;
    }

    /**
     * Works like applyMutation but against the optimistic mutation sequence read at fetch time.
     */
    public final synchronized void setPendingIndex(int pendingIndex) {
        this.indexPending = true;
        this.pendingIndex = pendingIndex;
    }

    final synchronized void clearIndexPending() {
        this.indexPending = false;
    }

    final synchronized boolean isIndexPending() {
        return this.indexPending;
    }

    final synchronized int getPendingIndex() {
        return this.pendingIndex;
    }

    /**
     * All staleness checks and state writes for build results happen in the task posted here,
     * never on the fetch executor.
     */
    final void dispatchUpdate(SyncSuggestionStackStore$StackState stackState, int swipedAwaySeq, int mutationSeq, boolean ready) {
        this.uiExecutor.execute(new SyncSuggestionStackStore$3(this, swipedAwaySeq, mutationSeq, stackState, ready));
    }

    /**
     * Listeners run while the store lock is held; the copy-on-write list lets add and remove
     * proceed without it.
     */
    final synchronized void notifyListeners() {
        for (SimpleSyncSuggestionListener listener : this.listeners) {
            listener.onSuggestionsChanged();
        }
    }
}
