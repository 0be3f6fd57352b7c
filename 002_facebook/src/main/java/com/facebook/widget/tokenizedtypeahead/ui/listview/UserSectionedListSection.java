/*
 * A labelled, fixed list of user tokens that always reports no hidden items. getTokenFromId finds
 * a user token by its id.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A section of users in a typeahead's drop down, whose tokens can be found by user id.
 */
public class UserSectionedListSection implements SectionedListSection<SimpleUserToken> {
  private final String label;
  private final ImmutableList<SimpleUserToken> tokens;

  public UserSectionedListSection(String label, ImmutableList<SimpleUserToken> tokens) {
    this.label = label;
    this.tokens = tokens;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public List<SimpleUserToken> getItems() {
    return tokens;
  }

  @Override
  public boolean hasHiddenItems() {
    return false;
  }

  @Nullable
  public SimpleUserToken getTokenFromId(String id) {
    // Scans the tokens in list order, and the first token whose id equals the given one wins. The
    // result is null when none matches. id must not be null, because equals is called on it.
    for (SimpleUserToken token : tokens) {
      if (id.equals(token.getId())) {
        return token;
      }
    }
    return null;
  }
}
