/*
 * Wraps a User as a USER token: the field shows the user's short name and the drop down row loads
 * the user's small picture by URL. Every icon, glyph and colour id is -1, which counts as none.
 */
package com.facebook.widget.tokenizedtypeahead.model;

import com.facebook.user.model.User;

/**
 * A user picked, or offered, in a tokenized typeahead.
 */
public class SimpleUserToken extends BaseToken {
  private final User user;

  public SimpleUserToken(User user) {
    super(Type.USER);
    this.user = user;
  }

  public final User getUser() {
    return user;
  }

  /** The user's id. */
  public final String getId() {
    return user.getTypeId();
  }

  @Override
  public Object getData() {
    // The token's data is the User itself, the same object getUser returns.
    return user;
  }

  @Override
  public String getDisplayText() {
    return user.getShortName();
  }

  @Override
  public int getTokenIconId() {
    return -1;
  }

  @Override
  public int getDropDownIconId() {
    return -1;
  }

  @Override
  public int getTokenGlyphId() {
    return -1;
  }

  @Override
  public int getTokenGlyphColorId() {
    return -1;
  }

  @Override
  public String getDropdownIconUrl() {
    return user.getSmallPictureUrl();
  }
}
