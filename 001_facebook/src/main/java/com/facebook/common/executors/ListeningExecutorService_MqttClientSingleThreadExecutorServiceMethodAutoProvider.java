/*
 * Builds an MQTT-client single-thread ListeningExecutorService through ExecutorsModule from a
 * BaseBackgroundWorkLogger cast to BackgroundWorkLogger and a viewer-context-manager provider.
 * Unlike the cached providers, it keeps no static field and enters no singleton scope.
 */
package com.facebook.common.executors;

import com.facebook.auth.module.ViewerContextManagerProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class ListeningExecutorService_MqttClientSingleThreadExecutorServiceMethodAutoProvider extends AbstractProvider {
    @Override
    public final Object get() {
        return provideInstance();
    }

    private ListeningExecutorService provideInstance() {
        ThreadPoolFactory.getInstance(this);
        return ExecutorsModule.provideMqttClientSingleThreadExecutorService((BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(this), ViewerContextManagerProvider.getViewerContextManagerProvider(this));
    }

    private static ListeningExecutorService createInstance(InjectorLike injector) {
        ThreadPoolFactory.getInstance(injector);
        return ExecutorsModule.provideMqttClientSingleThreadExecutorService((BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(injector), ViewerContextManagerProvider.getViewerContextManagerProvider(injector));
    }

    public static ListeningExecutorService getInstance(InjectorLike injector) {
        // No caching, no null check and no scope handling. Each call asks ExecutorsModule again,
        // and dependencies resolve from the injector passed in rather than its application
        // injector.
        return createInstance(injector);
    }
}
