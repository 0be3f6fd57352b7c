/*
 * Builds the framework's multibound set of cache update listeners through a static provider;
 * neither class here can be instantiated.
 */
package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECacheClearer;
import com.facebook.inject.InjectorLike;
import com.facebook.rti.orca.MqttConfigMonitorPublisher;
import com.facebook.widget.tiles.annotations.AutoQECacheForContactPictureSizesModule;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Provider;

/** The multibound sets of the experiment framework. */
public final class StaticDiMultibindProvider {
  private StaticDiMultibindProvider() {
  }

  /** The cache update listeners: the MQTT config mirror, the app's AutoQE caches' clearer. */
  public static final class QuickExperimentCacheUpdateListener {
    private QuickExperimentCacheUpdateListener() {
    }

    /**
     * The nested class shares its simple name with the listener interface, so the interface is
     * written fully qualified.
     */
    public static Provider<Set<com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener>>
        getProvider(final InjectorLike injector) {
      // Each get builds a new set and a new AutoQECacheClearer, fetching the MQTT publisher and
      // the contact picture sizes cache from the injector at that moment; the set iterates in the
      // order listed.
      return () -> ImmutableSet.<com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener>of(
          MqttConfigMonitorPublisher.getInstance(injector),
          new AutoQECacheClearer(AutoQECacheForContactPictureSizesModule
              .getInstance__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector)));
    }
  }
}
