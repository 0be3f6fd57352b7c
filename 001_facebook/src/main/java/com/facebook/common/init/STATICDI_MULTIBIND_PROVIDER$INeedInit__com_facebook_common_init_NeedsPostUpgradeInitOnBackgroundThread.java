/*
 * Produces a two-member set of INeedInit components from the injector. Unlike the other providers
 * here, it has no Lazy factory. Callers take the Provider directly from the public
 * newInitializersProvider and call get, which rebuilds the set on each call.
 */
package com.facebook.common.init;

import com.facebook.gk.internal.GkCleaner;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.xconfig.sync.XConfigPostUpgradeSyncer;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsPostUpgradeInitOnBackgroundThread implements Provider {
    private final InjectorLike injector;

    @Override
    public Object get() {
        return getInitializers();
    }

    private STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsPostUpgradeInitOnBackgroundThread(InjectorLike injector) {
        this.injector = injector;
    }

    private Set<INeedInit> getInitializers() {
        return buildInitializers(injector);
    }

    /**
     * Public here because it is the only way to obtain an instance; it stores the scope-aware
     * injector, not the one passed in.
     */
    public static Provider<Set<INeedInit>> newInitializersProvider(InjectorLike injector) {
        return new STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsPostUpgradeInitOnBackgroundThread(injector.getInjector().getScopeAwareInjector());
    }

    private static Set<INeedInit> buildInitializers(InjectorLike injector) {
        // The 2 matches the two add calls below.
        MultiBinderSet result = new MultiBinderSet<>(2);
        result.add(GkCleaner.getInstance(injector));
        result.add(XConfigPostUpgradeSyncer.getInstance(injector));
        return result;
    }
}
