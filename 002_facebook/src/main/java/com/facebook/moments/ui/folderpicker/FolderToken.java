/*
 * Wraps a picker folder as a typeahead token of type FOLDER whose identity, data, hash and
 * equality all come from the folder's UUID alone. Display text is stored separately and stays null
 * until setDisplayText is called, while the icon and glyph getters return -1 and the dropdown icon
 * URL is null.
 */
package com.facebook.moments.ui.folderpicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.base.Objects;

/**
 * Model object for a folder in the folder picker.
 */
public class FolderToken extends BaseToken
{
  private String displayText;
  private String folderUuid;

  @Override
  public Object getData() {
    return getFolderUuid();
  }

  public FolderToken(SyncXPlatFolderThumb folderThumb) {
    super(BaseToken.Type.FOLDER);
    folderUuid = folderThumb.getFolder().getObjectUUID();
  }

  @Override
  public String getDisplayText() {
    return displayText;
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
    return null;
  }

  public final String getFolderUuid() {
    return folderUuid;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(folderUuid);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof FolderToken)) {
      return false;
    }

    FolderToken other = (FolderToken) obj;
    // Display text is ignored here, so two tokens for the same folder UUID are equal even with
    // different labels, which keeps equals consistent with hashCode.
    return folderUuid.equals(other.getFolderUuid());
  }

  public final void setDisplayText(String displayText) {
    this.displayText = displayText;
  }
}
