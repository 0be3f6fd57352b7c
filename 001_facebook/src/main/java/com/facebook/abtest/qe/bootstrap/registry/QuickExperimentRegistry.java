/*
 * Builds and caches, on first request, the experiment names declared by two groups of
 * specification holders: session-bound ones and sessionless ones. Each group is read through a
 * Lazy and walked once under the instance lock by loadExperiments or loadSessionlessExperiments.
 * collectExperiments flattens each group into an immutable name set and a class-to-name map. Once
 * a group is loaded its holder reference is dropped, and the null check on its name set stops
 * later calls from reloading it.
 */
package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QuickExperimentRegistry {
  /**
   * Written once under the class lock and read without it; volatile makes the fully built registry
   * visible to threads that skip the lock.
   */
  private static volatile QuickExperimentRegistry sInstance;
  private FbAppType mAppType;
  private Lazy<FbErrorReporter> mErrorReporter;
  @Nullable
  @GuardedBy("this")
  private Lazy<Set<QuickExperimentSpecificationHolder>> mSpecificationHolders;
  private Lazy<Set<SessionlessQuickExperimentSpecificationHolder>> mSessionlessHolders;
  /**
   * Stays null until loadExperiments runs; that method uses the null as its not-yet-loaded marker.
   */
  @Nullable
  private ImmutableSet<String> mExperimentNames;
  private ImmutableSet<String> mSessionlessExperimentNames;
  @Nullable
  private ImmutableMap<Class<? extends BaseQuickExperiment>, String> mExperimentClassMap;
  private ImmutableMap<Class<? extends BaseQuickExperiment>, String> mSessionlessClassMap;

  /**
   * Double-checked creation: returns null while no instance exists and the injector is null;
   * otherwise it builds the registry once from the application injector.
   */
  public static QuickExperimentRegistry getInstance(@Nullable final InjectorLike injector) {
    if (sInstance == null) {
      synchronized (QuickExperimentRegistry.class) {
        if (sInstance == null && injector != null) {
          ScopeSet $scopeSet = ScopeSet.get();
          // The scope state is saved here and restored in the outer finally, so it comes back even
          // if construction throws.
          byte $oldScopeSet = $scopeSet.save();
          try {
            InjectorThreadStack $ijStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope($ijStack);
            }
          } finally {
            $scopeSet.restoreState($oldScopeSet);
          }
        }
      }
    }
    return sInstance;
  }

  private static QuickExperimentRegistry createInstance(final InjectorLike injector) {
    return new QuickExperimentRegistry(
        STATICDI_MULTIBIND_PROVIDER$QuickExperimentSpecificationHolder.getLazy(injector),
        injector.getInstance(FbAppType.class),
        STATICDI_MULTIBIND_PROVIDER$SessionlessQuickExperimentSpecificationHolder.getLazy(injector),
        FbErrorReporterImpl.getLazy(injector)
    );
  }

  @Inject
  public QuickExperimentRegistry(
      final Lazy<Set<QuickExperimentSpecificationHolder>> specificationHolders,
      final FbAppType appType,
      final Lazy<Set<SessionlessQuickExperimentSpecificationHolder>> sessionlessHolders,
      final Lazy<FbErrorReporter> errorReporter) {
    mSpecificationHolders = specificationHolders;
    mAppType = appType;
    mErrorReporter = errorReporter;
    mSessionlessHolders = sessionlessHolders;
  }

  public final ImmutableSet<String> getExperimentNames() {
    loadExperiments();
    return mExperimentNames;
  }

  public final ImmutableSet<String> getSessionlessExperimentNames() {
    loadSessionlessExperiments();
    return mSessionlessExperimentNames;
  }

  public static Lazy<QuickExperimentRegistry> getLazyInstance(final InjectorLike injector) {
    return new Provider_QuickExperimentRegistry__com_facebook_abtest_qe_bootstrap_registry_QuickExperimentRegistry__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Synchronized so concurrent first callers build the sets only once; a later caller sees
   * mExperimentNames already set and returns.
   */
  private synchronized void loadExperiments() {
    if (mExperimentNames == null) {
      Set<QuickExperimentSpecificationHolder> holders = mSpecificationHolders.get();
      ImmutableSet.Builder<String> experimentNamesBuilder = ImmutableSet.builder();
      // Sized for about two classes per holder, e.g. 16 holders give an expected size of 32; a
      // larger map simply grows.
      Map<Class<? extends BaseQuickExperiment>, String> classMap = Maps.newHashMapWithExpectedSize(holders.size() * 2);
      for (QuickExperimentSpecificationHolder holder : holders) {
        collectExperiments(experimentNamesBuilder, classMap, holder.getExperiments());
      }
      mExperimentNames = experimentNamesBuilder.build();
      mExperimentClassMap = ImmutableMap.copyOf(classMap);
      // Dropping the Lazy frees the holders; it is never needed again, because the null check
      // above fails on every later call.
      mSpecificationHolders = null;
    }
  }

  /**
   * The same one-time load as loadExperiments, for the sessionless holders and their own name set
   * and class map.
   */
  private synchronized void loadSessionlessExperiments() {
    if (mSessionlessExperimentNames == null) {
      Set<SessionlessQuickExperimentSpecificationHolder> holders = mSessionlessHolders.get();
      ImmutableSet.Builder<String> sessionlessNamesBuilder = ImmutableSet.builder();
      Map<Class<? extends BaseQuickExperiment>, String> classMap = Maps.newHashMapWithExpectedSize(holders.size() * 2);
      for (SessionlessQuickExperimentSpecificationHolder holder : holders) {
        collectExperiments(sessionlessNamesBuilder, classMap, holder.getExperiments());
      }
      mSessionlessExperimentNames = sessionlessNamesBuilder.build();
      mSessionlessClassMap = ImmutableMap.copyOf(classMap);
      mSessionlessHolders = null;
    }
  }

  /**
   * Adds each specification's name to the builder and maps each of its classes to that name;
   * duplicate names collapse in the ImmutableSet builder.
   */
  private void collectExperiments(
      ImmutableSet.Builder<String> experimentNamesBuilder,
      Map<Class<? extends BaseQuickExperiment>, String> classMap,
      ImmutableSet<QuickExperimentSpecification> experimentSpecifications) {
    for (QuickExperimentSpecification specification : experimentSpecifications) {
      // Flagged specifications are not registered in the Messenger app.
      if (specification.isZeroRatingOnly && mAppType.getProduct() == Product.MESSENGER) {
        continue;
      }
      for (Class<? extends BaseQuickExperiment> classToRegister : specification.getExperimentClasses()) {
        // If two specifications list the same class, the one seen later overwrites the earlier
        // name.
        classMap.put(classToRegister, specification.experimentName);
      }
      // A skipped specification adds neither its name nor its classes.
      experimentNamesBuilder.add(specification.experimentName);
    }
  }
}
