/*
 * Builds the image network-request ListeningExecutorService through ExecutorsModule from a
 * BaseBackgroundWorkLogger cast to BackgroundWorkLogger and a viewer-context-manager provider.
 * getInstance uses double-checked locking on a static volatile field, so it builds the executor
 * once, inside the singleton scope. It saves the ScopeSet state beforehand and restores it whether
 * creation succeeds or throws. The get() method instead asks ExecutorsModule afresh, outside that
 * cache.
 */
package com.facebook.common.executors;

import com.facebook.auth.module.ViewerContextManagerProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;

public final class ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider extends AbstractProvider {
    /**
     * Holds the one cached executor; volatile makes the write under the lock visible to lock-free
     * readers.
     */
    private static volatile ListeningExecutorService instance;

    @Override
    public final Object get() {
        // Bypasses the cached field entirely and resolves through this provider.
        return provideInstance();
    }

    private ListeningExecutorService provideInstance() {
        ThreadPoolFactory.getInstance(this);
        return ExecutorsModule.provideImageNetworkRequestExecutor((BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(this), ViewerContextManagerProvider.getViewerContextManagerProvider(this));
    }

    private static ListeningExecutorService createInstance(InjectorLike injector) {
        ThreadPoolFactory.getInstance(injector);
        return ExecutorsModule.provideImageNetworkRequestExecutor((BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(injector), ViewerContextManagerProvider.getViewerContextManagerProvider(injector));
    }

    public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
        try {
            // Skips the lock entirely once the field is set.
            if (instance == null) {
                synchronized (ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider.class) {
                    // A repeated check inside the lock means only the first thread to enter builds
                    // the executor. A null injector leaves the field unset and yields null.
                    if (instance == null && injector != null) {
                        // Create the singleton inside the singleton scope and restore the scope state afterwards.
                        ScopeSet scopeSet = ScopeSet.get();
                        // Captured before entering the scope, so even a failing enterScope
                        // restores it.
                        byte savedState = scopeSet.save();
                        Throwable e;
                        InjectorThreadStack stack;
                        try {
                            stack = injector.getInstance(SingletonScope.class).enterScope();
                        } catch (Throwable e1) {
                            e = e1;
                            scopeSet.restoreState(savedState);
                            throw e;
                        }
                        try {
                            // Built from the application injector, whatever scoped injector the
                            // caller held.
                            instance = createInstance(injector.getApplicationInjector());
                        } catch (Throwable e1) {
                            // On a construction failure exitScope still runs; the outer catch gets
                            // either e1 or exitScope's own throwable, then restores the scope
                            // state.
                            try {
                                SingletonScope.exitScope(stack);
                                throw e1;
                            } catch (Throwable e2) {
                                e = e2;
                                scopeSet.restoreState(savedState);
                                throw e;
                            }
                        }
                        try {
                            SingletonScope.exitScope(stack);
                        } catch (Throwable e1) {
                            e = e1;
                            scopeSet.restoreState(savedState);
                            throw e;
                        }
                        // The success path restores state last, after the scope has been exited.
                        scopeSet.restoreState(savedState);
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            // Any throwable from the block, checked or not, is rethrown unchanged; the throw
            // keyword is there only for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
