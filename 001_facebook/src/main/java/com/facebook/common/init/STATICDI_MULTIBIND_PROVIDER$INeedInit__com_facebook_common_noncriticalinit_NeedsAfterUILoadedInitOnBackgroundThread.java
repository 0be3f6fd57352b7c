/*
 * Gathers seventeen INeedInit components from the injector into one set, the longest list among
 * these providers. getInitializersLazy pairs a provider with the injector's thread stack and
 * returns it as a Lazy. The provider keeps the scope-aware injector, and on each get it calls
 * buildInitializers, which repeats every lookup and returns a new set. Since the injector is the
 * only state held, separate instances share no data of their own.
 */
package com.facebook.common.init;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheObserverManager;
import com.facebook.abtest.qe.log.QuickExperimentReportDataSupplier;
import com.facebook.analytics.Analytics2LoggerSwitchWithFileFallback;
import com.facebook.analytics.FbSharedPreferencesLogger;
import com.facebook.analytics.NetworkDataCategorizer;
import com.facebook.analytics.service.AnalyticsEventUploaderInitializer;
import com.facebook.backgroundtasks.BackgroundTaskManager;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.conditionalworker.ConditionalWorkerManager;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.device.resourcemonitor.BatteryUsageReporter;
import com.facebook.graphql.executor.OfflineMutationsManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;
import com.facebook.powermanagement.RadioPowerManagerInstaller;
import com.facebook.push.crossapp.PackageRemovedReceiverInitializer;
import com.facebook.push.crossapp.PendingReportedPackages;
import com.facebook.push.mqtt.foreground.ForegroundActionReceiverInitializer;
import com.facebook.ui.media.cache.FileCacheDelayedWorkerScheduler;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_noncriticalinit_NeedsAfterUILoadedInitOnBackgroundThread implements Provider {
    /**
     * Scope-aware injector set once by the private constructor; all seventeen getInstance calls
     * receive it.
     */
    private final InjectorLike injector;

    @Override
    public Object get() {
        // Declared to return Object because Provider is used raw; the actual value is the
        // Set<INeedInit> from buildInitializers.
        return getInitializers();
    }

    private STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_noncriticalinit_NeedsAfterUILoadedInitOnBackgroundThread(InjectorLike injector) {
        this.injector = injector;
    }

    private Set<INeedInit> getInitializers() {
        return buildInitializers(injector);
    }

    private static Provider<Set<INeedInit>> newInitializersProvider(InjectorLike injector) {
        // The injector's scope-aware injector, not the argument itself, is what the new provider
        // keeps.
        return new STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_noncriticalinit_NeedsAfterUILoadedInitOnBackgroundThread(injector.getInjector().getScopeAwareInjector());
    }

    public static Lazy<Set<INeedInit>> getInitializersLazy(InjectorLike injector) {
        // Only wires the provider to the injector thread stack; no initializer is fetched until
        // the provider's get is called.
        return ProviderLazy.of(newInitializersProvider(injector), injector.getInjector().getInjectorThreadStack());
    }

    private static Set<INeedInit> buildInitializers(InjectorLike injector) {
        // The 17 equals the count of add calls below; when an entry is added or removed, update it
        // to match.
        MultiBinderSet result = new MultiBinderSet<>(17);
        // All lookups below use the same stored injector, and an exception from any getInstance
        // call ends the build before a set is returned.
        result.add(FbDataConnectionManager.getInstance(injector));
        result.add(QuickExperimentMemoryCacheObserverManager.getInstance(injector));
        result.add(BackgroundTaskManager.getInstance(injector));
        result.add(PackageRemovedReceiverInitializer.getInstance(injector));
        result.add(RadioPowerManagerInstaller.getInstance(injector));
        result.add(FbSharedPreferencesLogger.getInstance(injector));
        result.add(BatteryUsageReporter.getInstance(injector));
        result.add(QuickExperimentReportDataSupplier.getInstance(injector));
        result.add(Analytics2LoggerSwitchWithFileFallback.getInstance(injector));
        result.add(PendingReportedPackages.getInstance(injector));
        result.add(OfflineMutationsManager.getInstance(injector));
        result.add(DeviceConditionHelper.getInstance(injector));
        result.add(ForegroundActionReceiverInitializer.getInstance(injector));
        result.add(ConditionalWorkerManager.getInstance(injector));
        result.add(AnalyticsEventUploaderInitializer.getInstance(injector));
        result.add(FileCacheDelayedWorkerScheduler.getInstance(injector));
        result.add(NetworkDataCategorizer.getInstance(injector));
        // The built set goes back unchanged through getInitializers to get, which hands it to the
        // caller under the raw Object type.
        return result;
    }
}
