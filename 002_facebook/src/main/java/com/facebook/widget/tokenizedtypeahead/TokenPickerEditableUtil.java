package com.facebook.widget.tokenizedtypeahead;

import android.text.Editable;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps the picked tokens of a token field whole while the user edits its text.
 */
public class TokenPickerEditableUtil {

  /**
   * The injector is not used; the class has no dependencies.
   */
  private static TokenPickerEditableUtil createInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new TokenPickerEditableUtil();
  }

  @Inject
  public TokenPickerEditableUtil() {
  }

  /** The text a token stands on in the field: its display text, or one space when it has none. */
  static String getTokenText(BaseToken token) {
    String text = token.getDisplayText();
    // Null or empty text becomes one space, so every token covers at least one character; Android
    // rejects a zero-length exclusive span.
    return text == null || text.isEmpty() ? " " : text;
  }

  /**
   * Removes the tokens a deletion has cut into: a token whose text lost a character is removed
   * with the rest of its text, so a backspace deletes a whole token.
   */
  public void tryToRemoveEmptySpans(Editable editable) {
    // Each span is checked against the text it covers. Any difference, from a deletion or from
    // typing inside the token, removes the whole token.
    for (TokenSpan span : editable.getSpans(0, editable.length(), TokenSpan.class)) {
      // Positions are read afresh for each span, after earlier deletions have shifted the text, so
      // the offsets stay right.
      int start = editable.getSpanStart(span);
      int end = editable.getSpanEnd(span);
      String expected = getTokenText(span.getToken());
      if (!editable.subSequence(start, end).toString().equals(expected)) {
        editable.removeSpan(span);
        editable.delete(start, end);
      }
    }
  }

  public static Provider<TokenPickerEditableUtil> getProvider__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_TokenPickerEditableUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Lazy<TokenPickerEditableUtil> getLazy__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Lazy_TokenPickerEditableUtil__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Not cached, so every call returns a new instance.
   */
  public static TokenPickerEditableUtil getInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return createInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(injector);
  }
}
