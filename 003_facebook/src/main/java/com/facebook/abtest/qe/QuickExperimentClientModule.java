/*
 * Injector module whose static provider methods supply QuickExperiment client values: the memory
 * cache's initializer, a flag for persisting recent experiments, whether the current user may see
 * QE internals, and a per-user hash of the viewer's user id. configure does nothing beyond calling
 * getBinder.
 */
package com.facebook.abtest.qe;

import com.facebook.abtest.qe.annotations.IsUserTrustedWithQEInternals;
import com.facebook.abtest.qe.annotations.ShouldPersistRecentExperiments;
import com.facebook.abtest.qe.annotations.ViewerContextUserIdHash;
import com.facebook.abtest.qe.bootstrap.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.utils.UIDHashingUtil;
import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.auth.annotations.IsMeUserTrustedTester;
import com.facebook.auth.annotations.ViewerContextUserId;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;

import javax.inject.Provider;

@InjectorModule
public class QuickExperimentClientModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    getBinder();
  }

  @ProviderMethod
  static QuickExperimentMemoryCache.QuickExperimentMemoryCacheInitializer
      provideMemoryCacheInitializer(QuickExperimentMemoryCache cache) {
    return  cache.getInitializer();
  }

  @ProviderMethod
  @ShouldPersistRecentExperiments
  static Boolean provideShouldPersistRecentExperiments() {
    // The flag is fixed, so recent experiments are always persisted wherever this binding is used.
    return Boolean.TRUE;
  }

  @ProviderMethod
  @IsUserTrustedWithQEInternals
  static Boolean provideIsUserTrustedWithQEInternals(
      @IsMeUserAnEmployee Provider<TriState> isInternal,
      @IsMeUserTrustedTester Provider<TriState> isTrustedTester) {
    // The user counts as trusted when either check returns TriState.YES, and any other TriState
    // value counts as false. Because of short-circuiting, the trusted-tester provider is queried
    // only when the employee check is not YES.
    return TriState.YES.equals(isInternal.get()) || TriState.YES.equals(isTrustedTester.get());
  }

  @UserScoped
  @ViewerContextUserIdHash
  @ProviderMethod
  static String provideViewerContextUserIdHash(
      @ViewerContextUserId String viewerContextUserId) {
    // A null viewer id yields null rather than a hash, so consumers of the hash must handle null.
    return viewerContextUserId != null ? UIDHashingUtil.hashUid(viewerContextUserId) : null;
  }
}
