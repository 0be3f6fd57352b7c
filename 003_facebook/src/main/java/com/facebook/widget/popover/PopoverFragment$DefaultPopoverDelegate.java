package com.facebook.widget.popover;

/**
 * Hands a popover view's events to its fragment: a drag away marks the fragment as dismissing, and
 * the end of the dismiss animation dismisses the fragment.
 */
public class PopoverFragment$DefaultPopoverDelegate implements PopoverView$Delegate {
  private final PopoverFragment fragment;

  public PopoverFragment$DefaultPopoverDelegate(PopoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean isDismissed() {
    return fragment.isPopoverDismissed();
  }

  @Override
  public void onDragToDismiss() {
    fragment.onDragToDismiss();
  }

  @Override
  public void onDismiss() {
    // This is called once the slide-out has ended, so the fragment is dismissed only after the
    // popover is out of sight.
    fragment.dismissPopover();
  }
}
