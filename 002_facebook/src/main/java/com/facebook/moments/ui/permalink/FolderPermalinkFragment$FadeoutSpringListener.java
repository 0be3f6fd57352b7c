/*
 * Fades a suggestion card out as a spring moves from 0 to 1, then acts on the suggestion once the
 * spring settles at 1. The card, the suggestion and the accept/decline choice are set together
 * through setTarget and read later by both spring callbacks. When the fade finishes, the
 * suggestion is handed to the fragment to be either added or saved, and then removed.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class FolderPermalinkFragment$FadeoutSpringListener extends SimpleSpringListener {
  final FolderPermalinkFragment fragment;
  private View cardView;
  private boolean accepted;
  private SyncXPlatSuggestionDisplayUnit suggestionUnit;

  private FolderPermalinkFragment$FadeoutSpringListener(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$FadeoutSpringListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  /**
   * Must be called before the spring starts moving, because onSpringUpdate writes to cardView and
   * onSpringAtRest reads the other two fields.
   */
  public final void setTarget(View view, boolean accepted, SyncXPlatSuggestionDisplayUnit syncXPlatSuggestionDisplayUnit) {
    this.accepted = accepted;
    this.cardView = view;
    this.suggestionUnit = syncXPlatSuggestionDisplayUnit;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    // Alpha is the inverse of the spring value. For example, a value of 0.25 gives alpha 0.75, and
    // a value of 1 leaves the card fully transparent.
    this.cardView.setAlpha(1.0f - value);
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    // Only a rest near 1 counts as a finished fade. A spring that settles back at 0 leaves the
    // suggestion untouched. In both branches the suggestion is then removed from the fragment.
    if (spring.isAtRest() && spring.currentValueIsApproximately(1.0d)) {
      if (this.accepted) {
        this.fragment.addSuggestionPhotos(this.suggestionUnit);
      } else {
        this.fragment.saveSuggestion(this.suggestionUnit);
      }
      this.fragment.removeSuggestion(this.suggestionUnit);
    }
  }
}
