/*
 * Supplies an FbPoolStatsTracker to the injector in two ways: getInstance keeps one shared
 * instance for the process, and get resolves the tracker each time it is called. Both gather a
 * counters writer, a system clock and an instrumentation status and pass them to
 * ImagePipelineModule.b. getInstance builds its value at most once, from the application injector
 * and inside the singleton scope, and saves and restores the thread's scope state around that
 * build.
 */
package com.facebook.imagepipeline.module;

import com.facebook.analytics.counter.CountersPrefWriterMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.imagepipeline.instrumentation.FbPoolStatsTracker;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class FbPoolStatsTracker_SmallByteArrayPoolStatsTrackerMethodAutoProvider
        extends AbstractProvider<FbPoolStatsTracker> {
    /**
     * Volatile so that a thread which sees it non-null outside the lock also sees the fully built
     * tracker.
     */
    private static volatile FbPoolStatsTracker instance;

    public static Provider<FbPoolStatsTracker> getProvider(InjectorLike injectorLike) {
        return new Provider_FbPoolStatsTracker_SmallByteArrayPoolStatsTrackerMethodAutoProvider__com_facebook_imagepipeline_instrumentation_FbPoolStatsTracker__com_facebook_imagepipeline_module_SmallByteArrayPoolStatsTracker__INJECTED_BY_TemplateInjector(
                injectorLike);
    }

    // Creates the shared instance once, inside the singleton scope.
    public static FbPoolStatsTracker getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked locking: the unlocked read skips the monitor once the instance exists,
        // and the second check inside the lock stops two racing threads from both building it.
        if (instance == null) {
            synchronized (FbPoolStatsTracker_SmallByteArrayPoolStatsTrackerMethodAutoProvider.class) {
                if (instance == null) {
                    // With a null injector and no instance yet, nothing is built and null is
                    // returned; a later call that passes an injector can still create it.
                    if (injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte savedState = scopeSet.save();
                        try {
                            SingletonScope scope =
                                    (SingletonScope)injectorLike.getInstance(SingletonScope.class);
                            InjectorThreadStack stack = scope.enterScope();
                            try {
                                instance = createInstance(injectorLike.getApplicationInjector());
                            }finally {
                                SingletonScope.exitScope(stack);
                            }
                        }finally {
                            // Runs even if creation throws, so a failure leaves the thread's scope
                            // state as it was before the call.
                            scopeSet.restoreState(savedState);
                        }
                    }
                }
            }
        }
        return instance;
    }

    private FbPoolStatsTracker provideInstance() {
        return ImagePipelineModule.b(
                CountersPrefWriterMethodAutoProvider.getInstance(this),
                SystemClockMethodAutoProvider.getInstance(this),
                PipelineInstrumentationStatusMethodAutoProvider.a(this));
    }

    private static FbPoolStatsTracker createInstance(InjectorLike injectorLike) {
        return ImagePipelineModule.b(
                CountersPrefWriterMethodAutoProvider.getInstance(injectorLike),
                SystemClockMethodAutoProvider.getInstance(injectorLike),
                PipelineInstrumentationStatusMethodAutoProvider.a(injectorLike));
    }

    @Override
    public final Object get() {
        return this.provideInstance();
    }
}
