/*
 * Assembles a set of six INeedInit components, each fetched from the injector through its own
 * getInstance call. Callers get a Lazy from getInitializersLazy, which pairs a provider instance
 * with the injector's thread stack. The provider's get runs buildInitializers again on every call,
 * so each call repeats all six lookups and returns a new set. The only state held is the injector
 * stored at construction.
 */
package com.facebook.common.init;

import com.facebook.abtest.qe.QuickExperimentMemoryCacheInitializerMethodAutoProvider;
import com.facebook.common.init.impl.INeedInitForBroadcastReceiverRegister;
import com.facebook.common.init.impl.INeedInitForEventBusRegister;
import com.facebook.common.init.impl.INeedInitForGatekeepersListenerRegister;
import com.facebook.common.init.impl.INeedInitForSharedPrefsListenerRegister;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;
import com.facebook.logcontroller.LogController;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsHighPriorityInitOnBackgroundThread implements Provider {
    /**
     * Scope-aware injector supplied by newInitializersProvider; every lookup in buildInitializers
     * goes through it.
     */
    private final InjectorLike injector;

    /**
     * Typed Object because the class implements the raw Provider interface, though the value is
     * always a Set<INeedInit>.
     */
    @Override
    public Object get() {
        return getInitializers();
    }

    private STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsHighPriorityInitOnBackgroundThread(InjectorLike injector) {
        this.injector = injector;
    }

    private Set<INeedInit> getInitializers() {
        return buildInitializers(injector);
    }

    private static Provider<Set<INeedInit>> newInitializersProvider(InjectorLike injector) {
        // Stores the scope-aware injector rather than the one passed in, so later lookups run
        // through that injector.
        return new STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsHighPriorityInitOnBackgroundThread(injector.getInjector().getScopeAwareInjector());
    }

    public static Lazy<Set<INeedInit>> getInitializersLazy(InjectorLike injector) {
        // Nothing is built here; this only pairs the provider with the thread stack, and the set
        // is assembled whenever the provider's get runs.
        return ProviderLazy.of(newInitializersProvider(injector), injector.getInjector().getInjectorThreadStack());
    }

    private static Set<INeedInit> buildInitializers(InjectorLike injector) {
        // The 6 matches the six add calls below; keep the two in step when an entry is added or
        // removed.
        MultiBinderSet result = new MultiBinderSet<>(6);
        result.add(LogController.getInstance(injector));
        result.add(INeedInitForSharedPrefsListenerRegister.getInstance(injector));
        result.add(QuickExperimentMemoryCacheInitializerMethodAutoProvider.getInstance(injector));
        result.add(INeedInitForGatekeepersListenerRegister.getInstance(injector));
        result.add(INeedInitForEventBusRegister.getInstance(injector));
        result.add(INeedInitForBroadcastReceiverRegister.getInstance(injector));
        return result;
    }
}
