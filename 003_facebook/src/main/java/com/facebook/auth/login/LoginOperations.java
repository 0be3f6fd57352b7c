/*
 * Runs the follow-up work after a login. handleLogin collects a batch made of the built-in user
 * fetch plus any components that registered login components supply. It runs the batch with the
 * bootstrap HTTP config and then starts the blocking config fetch. The user fetch component reads
 * this class's package-private fields and writes the fetched user back into the auth data store.
 * getInstance lazily builds one shared instance inside the singleton scope.
 */
package com.facebook.auth.login;

import com.facebook.auth.component.LoginComponent;
import com.facebook.auth.component.STATICDI_MULTIBIND_PROVIDER;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.protocol.FetchEmployeeStatusGraphqlMethod;
import com.facebook.auth.protocol.GetLoggedInUserGraphQLMethod;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.config.background.blockstartup.BlockingConfigFetchCoordinator;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchComponentRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages login related operations.
 */
@Singleton
public class LoginOperations {

  @Inject
  public LoginOperations(
      LoggedInUserAuthDataStore authDataStore,
      BatchComponentRunner batchComponentRunner,
      GetLoggedInUserGraphQLMethod getLoggedInUserMethod,
      FetchEmployeeStatusGraphqlMethod fetchEmployeeStatusMethod,
      Set<LoginComponent> loginComponents,
      BlockingConfigFetchCoordinator blockingConfigFetchCoordinator) {
    this.authDataStore = authDataStore;
    this.batchComponentRunner = batchComponentRunner;
    this.getLoggedInUserMethod = getLoggedInUserMethod;
    this.fetchEmployeeStatusMethod = fetchEmployeeStatusMethod;
    this.loginComponents = loginComponents;
    this.blockingConfigFetchCoordinator = blockingConfigFetchCoordinator;
  }

  /**
   * Starts a request to follow up on a login event.
   * Should only be called when logging in.
   */
  public final void handleLogin() {
    // The user fetch callback casts the data store to the session manager, so this fails early
    // with IllegalStateException rather than inside the batch callback.
    Preconditions.checkState(
        authDataStore instanceof LoggedInUserSessionManager,
        "handleLogin can only be used with LoggedInUserSessionManager");

    List batchComponents = Lists.newArrayList();

    // The user fetch is always first in the list, and contributed components follow in the set's
    // iteration order.
    batchComponents.add(new LoginOperations$FetchUserBatchComponent(this));

    for (LoginComponent loginComponent : this.loginComponents) {
      BatchComponent component = loginComponent.getBatchComponent();
      // A login component may return null when it has nothing to add, and such components are left
      // out of the batch.
      if (component != null) {
        batchComponents.add(component);
      }
    }

    ApiMethodRunnerParams params = new ApiMethodRunnerParams();
    params.setHttpConfig(ApiMethodRunnerParams.HttpConfig.BOOTSTRAP);
    // fetchConfigs below is reached only after this call returns, so if run throws, no config
    // fetch starts.
    batchComponentRunner.run("handleLogin",
        CallerContext.create(getClass()),
        batchComponents,
        params);

    blockingConfigFetchCoordinator.fetchConfigs();
  }

  /**
   * Volatile so the unlocked read in getInstance sees a fully built instance.
   */
  private static volatile LoginOperations sInstance;

  /**
   * Package-private so the user fetch batch component can read the data store and both query
   * methods.
   */
  final LoggedInUserAuthDataStore authDataStore;
  private final BatchComponentRunner batchComponentRunner;
  final GetLoggedInUserGraphQLMethod getLoggedInUserMethod;
  final FetchEmployeeStatusGraphqlMethod fetchEmployeeStatusMethod;
  private final Set<LoginComponent> loginComponents;
  private final BlockingConfigFetchCoordinator blockingConfigFetchCoordinator;

  public static LoginOperations getInstance(@Nullable InjectorLike injector) {
    // Once the instance exists, callers return it without taking the lock.
    if (sInstance == null) {
      synchronized (LoginOperations.class) {
        // With a null injector and no instance yet, nothing is built and getInstance returns null.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The scope state is saved here and restored in finally, so the caller's scope is
          // unchanged even if creation throws.
          byte savedScope = scopeSet.save();
          try {
            InjectorThreadStack threadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Dependencies are resolved from the application injector, not from the injector
              // passed in.
              sInstance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.restoreState(savedScope);
          }
        }
      }
    }
    return sInstance;
  }

  private static LoginOperations create(InjectorLike injector) {
    return new LoginOperations(
        LoggedInUserSessionManager.getInstance(injector),
        BatchComponentRunner.getInstance(injector),
        GetLoggedInUserGraphQLMethod.getInstance(injector),
        FetchEmployeeStatusGraphqlMethod.getInstance(injector),
        STATICDI_MULTIBIND_PROVIDER.LoginComponent.getSet(injector),
        BlockingConfigFetchCoordinator.getInstance(injector));
  }
}
