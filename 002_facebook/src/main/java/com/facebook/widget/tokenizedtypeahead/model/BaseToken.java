package com.facebook.widget.tokenizedtypeahead.model;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * Something the user can pick in a tokenized typeahead: it shows as a token in the text field
 * and as a row in the drop down.
 */
public abstract class BaseToken {

  /** What a token stands for. */
  public enum Type {
    USER,
    FOLDER,
    TAG_EXPANSION
  }

  /**
   * Fixed for the token's life; SimpleUserToken passes USER.
   */
  public final Type type;
  private boolean selected;
  /**
   * Tokens start enabled and unselected.
   */
  private boolean enabled = true;

  protected BaseToken(Type type) {
    this.type = type;
  }

  /** The value the token stands for, such as a user or a folder id. */
  public abstract Object getData();

  public abstract String getDisplayText();

  /** The icon drawn in the token, or a value of 0 or less for none. */
  public abstract int getTokenIconId();

  /** The icon of the token's drop down row, or a value of 0 or less for none. */
  public abstract int getDropDownIconId();

  /** The glyph of the token's drop down row, or a value of 0 or less for none. */
  public abstract int getTokenGlyphId();

  /** The colour of that glyph, or a value of 0 or less to keep the glyph's own. */
  public abstract int getTokenGlyphColorId();

  @Nullable
  public abstract String getDropdownIconUrl();

  /** The drop down row's icon when it has neither a resource nor a URL. */
  @Nullable
  public Bitmap getDropdownBitmap() {
    return null;
  }

  @Nullable
  public String getSubtitle() {
    return null;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Rows show a checkbox unless a subclass overrides this.
   */
  public boolean hasCheckbox() {
    return true;
  }

  /**
   * Tokens cannot be edited unless a subclass overrides this.
   */
  public boolean isEditable() {
    return false;
  }
}
