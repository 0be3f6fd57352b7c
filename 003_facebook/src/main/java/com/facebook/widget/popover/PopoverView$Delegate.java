package com.facebook.widget.popover;

/**
 * What a {@link PopoverView} tells its owner: that the user dragged it away, and that it is gone
 * once its dismiss animation has ended.
 */
public interface PopoverView$Delegate {
  /** Whether the popover is being dismissed already; it then takes no more drags. */
  boolean isDismissed();

  /** The user let go of the popover past the dismiss threshold; it now slides away. */
  void onDragToDismiss();

  /** The popover has slid out of sight. */
  void onDismiss();
}
