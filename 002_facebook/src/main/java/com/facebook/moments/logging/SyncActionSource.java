package com.facebook.moments.logging;

import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;

import javax.annotation.Nullable;

/** Where a sync action started: the suggestion it came from, if any, and the screen. */
public class SyncActionSource {
  /**
   * Null when the action did not start from a suggestion.
   */
  @Nullable public final SyncXPlatSuggestionDisplayUnit displayUnit;
  /**
   * The screen the action started on.
   */
  public final SyncXPlatSyncInterface syncInterface;

  public SyncActionSource(
      @Nullable SyncXPlatSuggestionDisplayUnit displayUnit, SyncXPlatSyncInterface syncInterface) {
    this.displayUnit = displayUnit;
    this.syncInterface = syncInterface;
  }
}
