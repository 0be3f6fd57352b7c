/*
 * Defines the quick_experiment database schema part, made of the experiments and metainfo tables,
 * and hands out one lazily created process-wide instance through getInstance. Creation runs inside
 * singleton scope and restores the thread's scope state afterwards.
 */
package com.facebook.abtest.qe.db;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Database schema for the QuickExperiment db.
 */
@Singleton
public class QuickExperimentDbSchemaPart extends TablesDbSchemaPart {

  private static volatile QuickExperimentDbSchemaPart instance;

  public static QuickExperimentDbSchemaPart getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (QuickExperimentDbSchemaPart.class) {
        // Double-checked under the class lock, so concurrent first calls create only one instance.
        // With a null injector and no instance yet, this returns null.
        if (instance == null && injector != null) {
          ScopeSet set = ScopeSet.get();
          byte savedScope = set.save();
          try {
            SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = scope.enterScope();
            try {
              // The application injector is requested, but its result goes unused because the
              // constructor takes no dependencies.
              injector.getApplicationInjector();
              instance = createInstance();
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

  private static QuickExperimentDbSchemaPart createInstance() {
    return new QuickExperimentDbSchemaPart();
  }

  @Inject
  public QuickExperimentDbSchemaPart() {
    // Each schema object gets fresh table definitions, listed with experiments before metainfo.
    super("quick_experiment", 10,
        ImmutableList.of(new QuickExperimentDbSchemaPart$ExperimentsDbTable(),
            new QuickExperimentDbSchemaPart$ExperimentsDbMetaInfoTable()));
  }
}
