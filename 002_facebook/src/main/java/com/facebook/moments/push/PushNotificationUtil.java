/*
 * Binds a push's JSON tree to a MomentsSystemTrayNotification through Jackson, using the
 * application's shared ObjectMapper. getInstance lazily creates one shared instance from the
 * application injector.
 */
package com.facebook.moments.push;

import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.notification.MomentsSystemTrayNotification;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushNotificationUtil {
  private static volatile PushNotificationUtil instance;

  private final ObjectMapper objectMapper;


  private static PushNotificationUtil createInstance(InjectorLike injector) {
    return new PushNotificationUtil((ObjectMapper) FbObjectMapperMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public PushNotificationUtil(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  public final MomentsSystemTrayNotification parseNotification(JsonNode jsonNode) throws IOException {
    // treeAsTokens streams the existing tree as parser tokens, so the JSON is not serialized and
    // parsed again as text.
    JsonParser jp = objectMapper.treeAsTokens(jsonNode);
    // A fresh parser sits before the first token; advancing puts it on the root, for example
    // START_OBJECT for an object payload, which readValueAs expects.
    if (!jp.hasCurrentToken()) {
      jp.nextToken();
    }
    // Binding errors surface as IOException, since Jackson's processing exceptions extend it; the
    // caller logs them and drops the push.
    MomentsSystemTrayNotification mstn = jp.readValueAs(MomentsSystemTrayNotification.class);
    return mstn;
  }

  /**
   * Lazy double-checked creation; returns null while nothing has been created and the injector is
   * null.
   */
  public static PushNotificationUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PushNotificationUtil.class) {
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
}
