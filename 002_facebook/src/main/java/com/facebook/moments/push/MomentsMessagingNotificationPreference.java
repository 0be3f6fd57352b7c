/*
 * Supplies one shared, stateless MessagingNotificationPreferences implementation, created lazily
 * inside the injector's singleton scope.
 */
package com.facebook.moments.push;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messages.ipc.MessagingNotificationPreferences;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MomentsMessagingNotificationPreference implements MessagingNotificationPreferences {
  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully constructed object.
   */
  private static volatile MomentsMessagingNotificationPreference instance;

  private static MomentsMessagingNotificationPreference createInstance() {
    return new MomentsMessagingNotificationPreference();
  }

  @Inject
  public MomentsMessagingNotificationPreference() {
  }

  /**
   * Double-checked locking: while no instance exists, a null injector makes this return null; once
   * the instance is set, the injector argument is ignored.
   */
  public static MomentsMessagingNotificationPreference getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MomentsMessagingNotificationPreference.class) {
        if (instance == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          // Saved before entering the singleton scope so the outer finally can restore it even if
          // creation throws.
          byte savedScopes = scopes.save();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // The result is unused because createInstance needs no dependencies.
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopes.restoreState(savedScopes);
          }
        }
      }
    }
    return instance;
  }
}
