/*
 * Turns SerializedQuickExperimentInfo records into QuickExperimentInfo objects, copying plain
 * fields directly and delegating custom content to CustomContentSerialization. One process-wide
 * instance is created lazily by getInstance inside singleton scope from the application injector.
 * getLazyInstance returns a QuickExperimentDeserializerProvider, which resolves back through
 * getInstance, so both access paths reach the same static field.
 */
package com.facebook.abtest.qe.db;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentInfo;
import com.facebook.abtest.qe.data.SerializedQuickExperimentInfo;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResultHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns serialized experiments into regular experiments.
 */
@Singleton
public class QuickExperimentDeserializer {
  private final CustomContentSerialization customContentSerialization;

  /**
   * volatile lets the unlocked first check in getInstance see a fully constructed instance.
   */
  private static volatile QuickExperimentDeserializer instance;

  public static QuickExperimentDeserializer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (QuickExperimentDeserializer.class) {
        // The recheck under the class lock keeps concurrent first calls from creating two
        // instances. With a null injector and no instance yet, this returns null.
        if (instance == null && injector != null) {
          ScopeSet set = ScopeSet.get();
          // Scope state is saved and restored in finally, and singleton scope is exited in an
          // inner finally, so a failure during creation leaves the thread's scopes as they were.
          byte savedScope = set.save();
          try {
            SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = scope.enterScope();
            try {
              InjectorLike app = injector.getApplicationInjector();
              instance = create(app);
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            set.restoreState(savedScope);
          }
        }
      }
    }
    return instance;
  }

  private static QuickExperimentDeserializer create(InjectorLike injector) {
    // Both dependencies are resolved from the application injector passed in by getInstance.
    return new QuickExperimentDeserializer(
        CustomContentSerialization.getInstance(injector),
        SyncQuickExperimentMetaInfoResultHelper.getInstance(injector));
  }

  public static Lazy<QuickExperimentDeserializer> getLazyInstance(InjectorLike injector) {
    // The returned provider calls getInstance when it resolves, so it yields the same static
    // instance.
    return new QuickExperimentDeserializerProvider(injector);
  }

  @Inject
  public QuickExperimentDeserializer(CustomContentSerialization customContentSerialization,
      SyncQuickExperimentMetaInfoResultHelper unused) {
    this.customContentSerialization = customContentSerialization;
  }

  public final QuickExperimentInfo deserialize(SerializedQuickExperimentInfo serializedexperiment) {
    // A null locale becomes the empty string, so every built experiment has a non-null locale. The
    // other fields pass through as the serialized record holds them, apart from custom content,
    // which is converted by customContentSerialization.
    return new QuickExperimentInfo.Builder()
        .setName(serializedexperiment.getName())
        .setGroup(serializedexperiment.getGroup())
        .setExperimentId(serializedexperiment.getExperimentId())
        .setInExperiment(serializedexperiment.isInExperiment())
        .setLocale(serializedexperiment.getLocale() == null ? "" : serializedexperiment.getLocale())
        .setFetchTime(serializedexperiment.getFetchTime())
        .setCustomContent(customContentSerialization.deserialize(serializedexperiment.getCustomContent()))
        .build();
  }
}
