/*
 * Supplies one shared analytics configuration built on BaseAnalyticsConfig from the logged-in user
 * provider, the gatekeeper utility, the logging policy and the fixed config name
 * "moments_android_client_analytics". getInstance builds it lazily with double-checked locking,
 * creating it from the application injector inside the singleton scope and then restoring the
 * thread's scope state. getLazy hands out a deferred handle instead of building anything.
 */
package com.facebook.moments.logging;

import com.facebook.analytics.BaseAnalyticsConfig;
import com.facebook.analytics.service.AnalyticsLoggingPolicy;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.user.model.User;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MomentsAnalyticsConfig extends BaseAnalyticsConfig {
    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile com.facebook.moments.logging.MomentsAnalyticsConfig sInstance = null;

    private static com.facebook.moments.logging.MomentsAnalyticsConfig createInstance(InjectorLike injector) {
        return new com.facebook.moments.logging.MomentsAnalyticsConfig(User_LoggedInUserMethodAutoProvider.getProvider(injector), GatekeeperUtil.getInstance(injector), AnalyticsLoggingPolicy.getInstance(injector));
    }

    @Inject
    public MomentsAnalyticsConfig(@LoggedInUser Provider<User> loggedInUserProvider, GatekeeperUtil gatekeeperUtil, AnalyticsLoggingPolicy policy) {
        super(loggedInUserProvider, gatekeeperUtil, "moments_android_client_analytics", policy);
    }

    public static com.facebook.moments.logging.MomentsAnalyticsConfig getInstance(@Nullable InjectorLike injector) {
        if (sInstance == null) {
            synchronized (MomentsAnalyticsConfig.class) {
                // The second check under the lock stops two racing threads from both creating an
                // instance; with a null injector nothing is created and null is returned until
                // some caller supplies one.
                if (sInstance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saved first so the outer finally can put the thread's scope state back even
                    // if construction throws.
                    byte previousScopes = scopeSet.save();
                    try {
                        // The instance is created inside the singleton scope of the application injector
                        InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Dependencies are resolved through the application injector, not the
                            // one the caller passed in.
                            sInstance = createInstance(injector.getApplicationInjector());
                        } finally {
                            // Exiting in a finally keeps the thread's scope stack balanced when
                            // createInstance throws.
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.restoreState(previousScopes);
                    }
                }
            }
        }
        return sInstance;
    }

    public static Lazy<MomentsAnalyticsConfig> getLazy(InjectorLike injector) {
        // Only wraps the injector; sInstance is neither read nor set here.
        return new Provider_MomentsAnalyticsConfig__com_facebook_moments_logging_MomentsAnalyticsConfig__INJECTED_BY_TemplateInjector(injector);
    }
}
