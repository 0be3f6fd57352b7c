/*
 * Turns push payloads into system-tray notifications. handlePushData has PushNotificationUtil
 * parse the JSON, stamps the result with the push id, source and receive time from PushProperty,
 * and passes it to LocalNotificationManager. The notification is passed on only when it is not
 * marked to be ignored and a user is logged in. The reliability logger goes to the base class.
 * getInstance lazily builds one shared instance from the application injector.
 */
package com.facebook.moments.push;

import com.facebook.analytics.ReliabilityAnalyticsLogger;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.notification.LocalNotificationManager;
import com.facebook.moments.notification.MomentsSystemTrayNotification;
import com.facebook.push.PushProperty;
import com.facebook.push.fbpushdata.BaseFbPushDataHandler;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MomentsPushDataHandler extends BaseFbPushDataHandler {
  private static final String TAG = MomentsPushDataHandler.class.getSimpleName();

  private static volatile MomentsPushDataHandler instance;

  /**
   * Queried on each push rather than once, so the login state at delivery time decides whether
   * anything is shown.
   */
  private final Provider<String> loggedInUserIdProvider;
  private final LocalNotificationManager localNotificationManager;
  private final PushNotificationUtil pushNotificationUtil;


  private static MomentsPushDataHandler createInstance(InjectorLike injector) {
    return new MomentsPushDataHandler(ReliabilityAnalyticsLogger.getInstance(injector), PushNotificationUtil.getInstance(injector), LocalNotificationManager.getInstance(injector), String_LoggedInUserIdMethodAutoProvider.getProvider(injector));
  }

  /**
   * Same double-checked lazy creation; returns null if nothing has been created yet and the
   * injector is null.
   */
  public static MomentsPushDataHandler getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MomentsPushDataHandler.class) {
        if (instance == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte savedScopes = scopes.save();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              InjectorLike applicationInjector = injector.getApplicationInjector();
              instance = createInstance(applicationInjector);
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

  @Inject
  public MomentsPushDataHandler(ReliabilityAnalyticsLogger reliabilityAnalyticsLogger, PushNotificationUtil pushNotificationUtil, LocalNotificationManager localNotificationManager, @LoggedInUserId Provider<String> loggedInUserIdProvider) {
    super(reliabilityAnalyticsLogger);
    this.pushNotificationUtil = pushNotificationUtil;
    this.localNotificationManager = localNotificationManager;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  @Override
  public final void handlePushData(JsonNode jsonNode, PushProperty pushProperty) {
    MomentsSystemTrayNotification mstn;
    try {
      // toString is called on pushProperty.source, so a null source throws a NullPointerException
      // that is not caught here, unlike a parse failure.
      mstn = pushNotificationUtil.parseNotification(jsonNode)
                  .setPushId(pushProperty.pushId)
                  .setSource(pushProperty.source.toString())
                  .setReceivedTime(pushProperty.receivedTime);
    } catch (IOException ioe) {
      // A payload that cannot be bound is logged and dropped, and no notification is shown.
      BLog.error(TAG, "IOException: ", ioe);
      return;
    }

    // Only show the notification when it is not suppressed and a user is logged in.
    if (!mstn.shouldIgnore() && loggedInUserIdProvider.get() != null) {
      // Both checks must pass; for example, a valid payload that arrives after logout is parsed
      // and then discarded.
      localNotificationManager.handleSystemTrayNotification(mstn);
    }
  }
}
