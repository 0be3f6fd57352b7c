package com.facebook.moments.ui.base;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

/**
 * Users are keyed by UUID, so two instances of one user count as one selection.
 */
public class SyncXPlatUserSelectionController extends SelectionController<String, SyncXPlatUser> {
  @Override
  public final String getKey(SyncXPlatUser user) {
    // Compared by uuid rather than by instance, so a refetched user object keeps its selection.
    return user.getUuid();
  }
}
