/*
 * Supplies a set of sixteen INeedInit components, fetched one by one from the injector, and
 * exposes it through the Lazy returned by getInitializersLazy. The constructor is private, so
 * instances come only from newInitializersProvider, which stores the scope-aware injector. Each
 * call to get runs buildInitializers from scratch, so every call makes sixteen getInstance
 * lookups. Nothing is cached in this class, and the injector is its only state.
 */
package com.facebook.common.init;

import com.facebook.common.netchecker.NetChecker;
import com.facebook.common.network.FbNetworkManager;
import com.facebook.http.common.ActiveRequestsOverlayController;
import com.facebook.http.config.NetworkConfigUpdater;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;
import com.facebook.moments.data.facerec.FaceRecService;
import com.facebook.moments.data.network.DataConnectionManager;
import com.facebook.moments.data.uploader.PhotoUploadManager;
import com.facebook.moments.data.uploader.PhotoUploadNotificationManager;
import com.facebook.push.PushInitializer;
import com.facebook.push.mqtt.MqttGateKeepersMonitor;
import com.facebook.push.mqtt.receiver.LocalMqttBroadcastReceiver;
import com.facebook.push.mqtt.service.ClientSubscriptionAutoSubscriber;
import com.facebook.push.mqtt.service.MqttClientStateManager;
import com.facebook.push.mqtt.service.MqttPushServiceManager;
import com.facebook.rti.orca.MqttConfigMonitorPublisher;
import com.facebook.rti.orca.MqttLiteInitializer;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnUiThread implements Provider {
    /**
     * Holds the scope-aware injector used for all sixteen lookups.
     */
    private final InjectorLike injector;

    @Override
    public Object get() {
        // Delegates through getInitializers to buildInitializers, so each call yields a newly
        // built set.
        return getInitializers();
    }

    private STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnUiThread(InjectorLike injector) {
        this.injector = injector;
    }

    private Set<INeedInit> getInitializers() {
        return buildInitializers(injector);
    }

    private static Provider<Set<INeedInit>> newInitializersProvider(InjectorLike injector) {
        // Swaps in the scope-aware injector before construction, so the caller's injector is not
        // the one kept.
        return new STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnUiThread(injector.getInjector().getScopeAwareInjector());
    }

    public static Lazy<Set<INeedInit>> getInitializersLazy(InjectorLike injector) {
        // Builds nothing itself; it joins the provider with the injector thread stack, and the set
        // is assembled when the provider's get runs.
        return ProviderLazy.of(newInitializersProvider(injector), injector.getInjector().getInjectorThreadStack());
    }

    private static Set<INeedInit> buildInitializers(InjectorLike injector) {
        // The 16 equals the number of add calls that follow; adding an initializer means raising
        // it.
        MultiBinderSet result = new MultiBinderSet<>(16);
        // Each entry is resolved by its own static getInstance with the same injector; if any
        // lookup throws, the exception escapes buildInitializers and no set is returned.
        result.add(FbNetworkManager.getInstance(injector));
        result.add(FaceRecService.getInstance(injector));
        result.add(PhotoUploadManager.getInstance(injector));
        result.add(MqttConfigMonitorPublisher.getInstance(injector));
        result.add(MqttPushServiceManager.getInstance(injector));
        result.add(PhotoUploadNotificationManager.getInstance(injector));
        result.add(ActiveRequestsOverlayController.getInstance(injector));
        result.add(LocalMqttBroadcastReceiver.getInstance(injector));
        result.add(MqttClientStateManager.getInstance(injector));
        result.add(NetChecker.getInstance(injector));
        result.add(MqttLiteInitializer.getInstance(injector));
        result.add(NetworkConfigUpdater.getInstance(injector));
        result.add(DataConnectionManager.getInstance(injector));
        result.add(MqttGateKeepersMonitor.getInstance(injector));
        result.add(PushInitializer.getInstance(injector));
        result.add(ClientSubscriptionAutoSubscriber.getInstance(injector));
        return result;
    }
}
