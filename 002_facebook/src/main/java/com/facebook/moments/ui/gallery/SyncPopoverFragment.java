/*
 * Wraps one content fragment in a popover. show stores the fragment on a new popover before
 * showing it, and onViewCreated then adds that fragment as a child in the popover's container.
 */
package com.facebook.moments.ui.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.facebook.R;
import com.facebook.widget.popover.PopoverFragment;

import javax.annotation.Nullable;

/**
 * A popover that slides up over the screen and shows one content fragment in it.
 */
public class SyncPopoverFragment extends PopoverFragment {
  private Fragment contentFragment;

  public static SyncPopoverFragment show(
      Fragment contentFragment, FragmentManager fragmentManager, @Nullable View backgroundView) {
    SyncPopoverFragment popover = new SyncPopoverFragment();
    popover.contentFragment = contentFragment;
    popover.show(fragmentManager, null, backgroundView);
    return popover;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The check skips the add when the container already holds a fragment, as it does after a
    // restore. commitNow puts the child in place before returning.
    if (contentFragment != null
        && getChildFragmentManager().findFragmentById(R.id.popover_container) == null) {
      getChildFragmentManager().beginTransaction()
          .add(R.id.popover_container, contentFragment)
          .commitNowAllowingStateLoss();
    }
  }
}
