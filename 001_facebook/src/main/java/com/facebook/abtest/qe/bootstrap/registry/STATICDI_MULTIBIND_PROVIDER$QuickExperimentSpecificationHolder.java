/*
 * Supplies the registry with the set of session-bound experiment specification holders. getLazy
 * wraps a provider in a ProviderLazy tied to the injector thread stack; the provider is built on
 * the provider injector. Each get() on the provider calls createHolders, which fetches the holders
 * one by one into a MultiBinderSet, some through the injector and some through argument-less
 * getInstance calls.
 */
package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.analytics.qe.MarauderLatencyExperimentSpecificationHolder;
import com.facebook.bugreporter.abtest.RageshakeRedesignQuickExperimentSpecificationHolder;
import com.facebook.graphql.executor.abtest.AutoQESpecForGraphQLQueryExecutorAbTestModule;
import com.facebook.http.common.AutoQESpecForFbHttpModule;
import com.facebook.http.qe.HttpQuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;
import com.facebook.moments.facedetection.abtest.FaceDetectionQuickExperimentSpecificationHolder;
import com.facebook.mqttlite.abtest.AutoQESpecForMqttLiteModule;
import com.facebook.offlinemode.qe.OfflineModeQuickExperimentSpecificationHolder;
import com.facebook.photos.progressiveimagequality.clientdegradation.qes.AutoQESpecForPjpegClientDegradationModule;
import com.facebook.push.mqtt.abtest.MqttPushServiceExperimentSpecificationHolder;
import com.facebook.rti.orca.MqttLiteIntQESpecificationHolder;
import com.facebook.tablet.abtest.TabletQuickExperimentSpecificationHolder;
import com.facebook.ui.images.abtest.ImagesQuickExperimentSpecificationHolder;
import com.facebook.widget.framerateprogressbar.FrameRateProgressBarQuickExperimentSpecificationHolder;
import com.facebook.widget.listeners.AutoQESpecForViewListenerModule;
import com.facebook.widget.tiles.annotations.AutoQESpecForContactPictureSizesModule;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$QuickExperimentSpecificationHolder implements Provider {
    /**
     * The provider injector captured by getProvider; every injector-based holder lookup in
     * createHolders goes through it.
     */
    private final InjectorLike injector;

    /**
     * Each call runs createHolders again and returns a new set object.
     */
    @Override
    public Object get() {
        return getHolders();
    }

    /**
     * Private, so instances are made only by getProvider.
     */
    private STATICDI_MULTIBIND_PROVIDER$QuickExperimentSpecificationHolder(InjectorLike injector) {
        this.injector = injector;
    }

    private Set<QuickExperimentSpecificationHolder> getHolders() {
        return createHolders(injector);
    }

    private static javax.inject.Provider<Set<QuickExperimentSpecificationHolder>> getProvider(final InjectorLike injector) {
        // Passes the provider injector rather than the caller's injector, so holder lookups go
        // through that injector.
        return new STATICDI_MULTIBIND_PROVIDER$QuickExperimentSpecificationHolder(injector.getInjector().getProviderInjector());
    }

    public static Lazy<Set<QuickExperimentSpecificationHolder>> getLazy(final InjectorLike injector) {
        // The registry's constructor receives this Lazy, and loadExperiments calls get() on it
        // only when the names are first requested, so no holder is fetched before then.
        return ProviderLazy.of(getProvider(injector), injector.getInjector().getInjectorThreadStack());
    }

    // Collects every bound specification holder into one set.
    private static Set<QuickExperimentSpecificationHolder> createHolders(final InjectorLike injector) {
        // The initial capacity of 16 matches the sixteen add calls below.
        MultiBinderSet<QuickExperimentSpecificationHolder> holders = new MultiBinderSet<>(16);
        // Holders that need dependencies are fetched with the injector; the ones called without
        // arguments resolve without it.
        holders.add(TabletQuickExperimentSpecificationHolder.getInstance(injector));
        holders.add(AutoQESpecForContactPictureSizesModule.getInstance__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector));
        holders.add(AutoQESpecForViewListenerModule.getInstance(injector));
        holders.add(MqttPushServiceExperimentSpecificationHolder.getInstance());
        holders.add(AutoQESpecForMqttLiteModule.getInstance(injector));
        holders.add(RageshakeRedesignQuickExperimentSpecificationHolder.getInstance());
        holders.add(HttpQuickExperimentSpecificationHolder.getInstance());
        holders.add(MarauderLatencyExperimentSpecificationHolder.getInstance(injector));
        holders.add(FrameRateProgressBarQuickExperimentSpecificationHolder.getInstance(injector));
        holders.add(AutoQESpecForPjpegClientDegradationModule.getInstance(injector));
        holders.add(ImagesQuickExperimentSpecificationHolder.getInstance());
        holders.add(AutoQESpecForGraphQLQueryExecutorAbTestModule.getInstance(injector));
        holders.add(AutoQESpecForFbHttpModule.getInstance(injector));
        holders.add(OfflineModeQuickExperimentSpecificationHolder.getInstance());
        holders.add(MqttLiteIntQESpecificationHolder.getInstance());
        holders.add(FaceDetectionQuickExperimentSpecificationHolder.getInstance(injector));
        return holders;
    }
}
