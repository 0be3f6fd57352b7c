/*
 * Mirrors two gatekeeper states and two quick-experiment values into a ConfigProxyClient, under
 * the "rti.mqtt.gk" and "rti.mqtt.qe" namespaces, but only while at least one of two registration
 * gates is on. init writes every value once, registers the gatekeeper listener for later changes
 * and seeds per-experiment hashes. onCacheReady then rewrites only experiment values whose hash
 * differs from the last one recorded. The singleton is built lazily through the injector inside a
 * singleton scope, guarded by double-checked locking on the class.
 */
package com.facebook.rti.orca;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentMetadata;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.init.INeedInit;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.OnGatekeeperChangeListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.rti.config.ConfigProxyClient;
import com.facebook.rti.config.ConfigProxyClient$Editor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MqttConfigMonitorPublisher implements QuickExperimentCacheUpdateListener, INeedInit {
    final static String logTag = MqttConfigMonitorPublisher.class.getSimpleName();
    /**
     * Shared by init, which both registers the listener for these names and publishes their
     * current states.
     */
    private static final Set<String> gatekeeperNames = new MqttConfigMonitorPublisher$1();
    /**
     * Package-visible so the gatekeeper listener can write through the same client.
     */
    final ConfigProxyClient configProxy;
    private final OnGatekeeperChangeListener gatekeeperListener;
    private final MqttLiteInMessengerExperiment inMessengerExperiment;
    private final MqttLiteSharedExperiment sharedExperiment;
    private final QuickExperimentController quickExperimentController;
    private final Context context;
    private final GatekeeperUtil gatekeeperUtil;
    private final Provider<Boolean> liteTokenRegistrationGate;
    private final Provider<Boolean> sharedTokenRegistrationGate;
    /**
     * Maps each experiment key to the hashCode of the value last published or seeded for it.
     */
    private Map<String, Integer> experimentHashes;
    /**
     * Set when onCacheReady puts a value into the editor and cleared right after commit.
     */
    private boolean hasPendingChanges;

    /**
     * Volatile so a thread passing the unsynchronized null check sees a fully constructed
     * instance.
     */
    private static volatile MqttConfigMonitorPublisher instance;

    @Inject
    public MqttConfigMonitorPublisher(@FbnsLiteTokenRegistrationGateKeeper Provider<Boolean> liteTokenRegistrationGate, @FbnsSharedGateKeeper Provider<Boolean> sharedTokenRegistrationGate, GatekeeperUtil gatekeeperUtil, MqttLiteInMessengerExperiment mqttLiteInMessengerExperiment, MqttLiteSharedExperiment mqttLiteSharedAppExperiment, QuickExperimentController quickExperimentController, Context context) {
        this.experimentHashes = new HashMap<String, Integer>();
        this.hasPendingChanges = false;
        this.liteTokenRegistrationGate = liteTokenRegistrationGate;
        this.sharedTokenRegistrationGate = sharedTokenRegistrationGate;
        this.gatekeeperUtil = gatekeeperUtil;
        this.inMessengerExperiment = mqttLiteInMessengerExperiment;
        this.sharedExperiment = mqttLiteSharedAppExperiment;
        this.quickExperimentController = quickExperimentController;
        this.context = context;
        this.configProxy = new ConfigProxyClient(this.context);
        // The listener is only created here; it is registered with the gatekeeper utility in init.
        this.gatekeeperListener = new MqttConfigMonitorPublisher$2(this);
    }

    /**
     * Returns null when no instance exists yet and the injector is null; a later call with an
     * injector can still create it.
     */
    public static MqttConfigMonitorPublisher getInstance(@Nullable InjectorLike injectorLike) {
        // Lazy initialization with double-check.
        if (instance == null) {
            synchronized (MqttConfigMonitorPublisher.class) {
                if (instance == null && injectorLike != null) {
                    // Scope configuration
                    ScopeSet token = ScopeSet.get();
                    // The scope state is saved first and restored in the outer finally, even if
                    // creation throws; the inner finally leaves the singleton scope before that
                    // restore.
                    byte prev = token.save();
                    try {
                        InjectorThreadStack instanceStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            // Built from the application injector, so the dependencies are
                            // resolved application-wide.
                            instance = create(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(instanceStack);
                        }
                    } finally {
                        token.restoreState(prev);
                    }
                }
            }
        }
        return instance;
    }

    private static MqttConfigMonitorPublisher create(InjectorLike injector) {
        MqttConfigMonitorPublisher instance = new MqttConfigMonitorPublisher(Boolean_FbnsLiteTokenRegistrationGateKeeperGatekeeperAutoProvider.getProvider(injector), Boolean_FbnsSharedGateKeeperGatekeeperAutoProvider.getProvider(injector), (GatekeeperUtil) GatekeeperUtil.getInstance(injector), (MqttLiteInMessengerExperiment) MqttLiteInMessengerExperiment.getInstance(injector), (MqttLiteSharedExperiment) MqttLiteSharedExperiment.getInstance(injector), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), (Context) injector.getInstance(Context.class));
        return instance;
    }

    @Override
    public final void onCacheReady() {
        // The gates are re-read on every cache update, so turning one on later lets values publish
        // without a new init.
        if (this.liteTokenRegistrationGate.get() || this.sharedTokenRegistrationGate.get()) {
            QuickExperimentMetadata inMessengerMetadata = this.quickExperimentController.getMetadata(this.inMessengerExperiment);
            QuickExperimentMetadata inSharedMetadata = this.quickExperimentController.getMetadata(this.sharedExperiment);
            ConfigProxyClient$Editor editor = this.configProxy.edit("rti.mqtt.qe");
            // Example: init seeded value "a"; a cache update with "a" matches the stored hash and
            // writes nothing, while "b" differs, is put and becomes the new stored hash.
            if (this.hasChanged("android_fbnslite_in_messenger", inMessengerMetadata.getValue())) {
                String tag = logTag;
                inMessengerMetadata.getValue();
                editor = editor.putString("android_fbnslite_in_messenger", inMessengerMetadata.getValue());
                this.hasPendingChanges = true;
            }
            if (this.hasChanged("android_fbnslite_fb_shared_process", inSharedMetadata.getValue())) {
                String tag = logTag;
                inSharedMetadata.getValue();
                editor = editor.putString("android_fbnslite_fb_shared_process", inSharedMetadata.getValue());
                this.hasPendingChanges = true;
            }
            // Committing only when something was put avoids an empty commit when neither value
            // changed.
            if (this.hasPendingChanges) {
                editor.commit();
                this.hasPendingChanges = false;
            }
        }
    }

    @Override
    public final void onCacheCleared() {
    }

    /**
     * Compares and records in one step: a true result also stores the new hash, so the next call
     * with the same value returns false. Two different values with equal hashCode count as
     * unchanged.
     */
    private boolean hasChanged(String experimentName, String experimentMetadata) {
        int hashValue = experimentMetadata.hashCode();
        // The stored Integer is unboxed here, so the comparison is numeric.
        if (!this.experimentHashes.containsKey(experimentName) || hashValue != this.experimentHashes.get(experimentName)) {
            this.experimentHashes.put(experimentName, hashValue);
            return true;
        }
        return false;
    }

    /**
     * Publishes all values once in full, then seeds the hashes so the first onCacheReady does
     * not rewrite identical values.
     */
    public final void init() {
        // With both gates off, nothing is registered or published and the hashes stay empty; a
        // later onCacheReady with a gate on then publishes both values.
        if (this.liteTokenRegistrationGate.get() || this.sharedTokenRegistrationGate.get()) {
            // Registering before the states are read lets a change arriving during the snapshot
            // still reach the listener.
            this.gatekeeperUtil.addListenerForNames(gatekeeperNames, this.gatekeeperListener);
            ConfigProxyClient$Editor editor = this.configProxy.edit("rti.mqtt.gk");
            for (String gatekeeperName : gatekeeperNames) {
                editor.putString(gatekeeperName, this.gatekeeperUtil.getStateByName(gatekeeperName).name());
            }
            editor.commit();
            QuickExperimentMetadata inMessengerMetadata = this.quickExperimentController.getMetadata(this.inMessengerExperiment);
            QuickExperimentMetadata inSharedMetadata = this.quickExperimentController.getMetadata(this.sharedExperiment);
            this.configProxy.edit("rti.mqtt.qe")
                    .putString("android_fbnslite_in_messenger", inMessengerMetadata.getValue())
                    .putString("android_fbnslite_fb_shared_process", inSharedMetadata.getValue())
                    .commit();
            // Results are ignored; these calls only record the hashes of the values just written.
            this.hasChanged("android_fbnslite_in_messenger", inMessengerMetadata.getValue());
            this.hasChanged("android_fbnslite_fb_shared_process", inSharedMetadata.getValue());
        }
    }
}
