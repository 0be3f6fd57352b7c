/*
 * Copies a User down to a few identity fields and exposes injector entry points for that helper.
 * Each entry point, whether direct, Provider or Lazy, ends in createInstance, which ignores the
 * injector and builds a new object, so instances keep no shared state.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class TokenPickerTokenUtil {

  private static TokenPickerTokenUtil createInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new TokenPickerTokenUtil();
  }

  @Inject
  public TokenPickerTokenUtil() {
  }

  /**
   * Builds a separate User that carries only the name, the type together with its type id, and the
   * short name; no other field of userToCopy is set on the builder.
   */
  public User getSimpleUserFromUser(User userToCopy) {
    return new UserBuilder()
        .setName(userToCopy.getName())
        .setTypeAndId(userToCopy.getType(), userToCopy.getTypeId())
        .setShortName(userToCopy.getShortName())
        .build();
  }

  /**
   * Both provider factories build the same Provider class and differ only in the isMultiBinding
   * flag: false here and true in the context-aware one.
   */
  public static Provider<TokenPickerTokenUtil> getProvider__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_TokenPickerTokenUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<TokenPickerTokenUtil> getContextAwareProvider__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_TokenPickerTokenUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static Lazy<TokenPickerTokenUtil> getLazy__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Lazy_TokenPickerTokenUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Not cached: each call constructs a new TokenPickerTokenUtil.
   */
  public static TokenPickerTokenUtil getInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return createInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerTokenUtil__INJECTED_BY_TemplateInjector(injector);
  }
}
