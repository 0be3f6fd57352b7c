package com.facebook.widget.tokenizedtypeahead.model;

import java.util.Locale;

/**
 * Tells which tokens match the text typed in a typeahead: those whose display text contains it,
 * ignoring case.
 */
public class BaseTokenMatcher {
  /**
   * Until initOnNonUIThread runs, the query is empty and matches every token whose display text is
   * not null.
   */
  private String query = "";

  /** Takes the typed text; called on the filter's thread before any call to matches. */
  public void initOnNonUIThread(String query) {
    // Lower-cased with the same locale that matches uses on the token text.
    this.query = query.trim().toLowerCase(Locale.getDefault());
  }

  public boolean matches(BaseToken token) {
    String text = token.getDisplayText();
    // A token with no display text never matches.
    return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
  }
}
