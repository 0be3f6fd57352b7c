/*
 * Builds a set of four INeedInit components from the injector and hands it to callers through the
 * Lazy returned by getInitializersLazy. As with the other providers in this package, the Lazy
 * wraps a provider that holds the scope-aware injector. Each get on that provider calls
 * buildInitializers, which looks up every member again and returns a new set.
 */
package com.facebook.common.init;

import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.diagnostics.LogcatFbSdcardLogger;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.noncriticalinit.NonCriticalInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThread implements Provider {
    private final InjectorLike injector;

    @Override
    public Object get() {
        return getInitializers();
    }

    private STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThread(InjectorLike injector) {
        // Receives the scope-aware injector, since newInitializersProvider is the only code that
        // calls this constructor.
        this.injector = injector;
    }

    private Set<INeedInit> getInitializers() {
        return buildInitializers(injector);
    }

    private static Provider<Set<INeedInit>> newInitializersProvider(InjectorLike injector) {
        return new STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThread(injector.getInjector().getScopeAwareInjector());
    }

    public static Lazy<Set<INeedInit>> getInitializersLazy(InjectorLike injector) {
        return ProviderLazy.of(newInitializersProvider(injector), injector.getInjector().getInjectorThreadStack());
    }

    private static Set<INeedInit> buildInitializers(InjectorLike injector) {
        // Typed with INeedInit, unlike the raw sets in the sibling files, so each add is checked
        // against that interface at compile time; the 4 matches the four adds.
        MultiBinderSet<INeedInit> result = new MultiBinderSet<INeedInit>(4);
        result.add(MemoryManager.getInstance(injector));
        result.add(LogcatFbSdcardLogger.getInstance(injector));
        result.add(NonCriticalInitializer.getInstance(injector));
        result.add(AppStateManager.getInstance(injector));
        return result;
    }
}
