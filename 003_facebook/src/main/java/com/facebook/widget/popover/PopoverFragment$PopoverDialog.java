package com.facebook.widget.popover;

import android.app.Dialog;

/**
 * The dialog a {@link PopoverFragment} shows in; the back key goes to the fragment, which slides
 * the popover away.
 */
public class PopoverFragment$PopoverDialog extends Dialog {
  private final PopoverFragment fragment;

  public PopoverFragment$PopoverDialog(PopoverFragment fragment) {
    super(fragment.getActivity(), fragment.getTheme());
    this.fragment = fragment;
  }

  @Override
  public void onBackPressed() {
    // The fragment handles back first. Only when it declines does the dialog close as usual.
    if (!fragment.onBackPressed()) {
      super.onBackPressed();
    }
  }
}
