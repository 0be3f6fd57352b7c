package com.facebook.moments.ui.bottomsheet;

/**
 * Told when the sheet is dismissed.
 */
public interface PhotoActionSheet$OnDismissListener {
  void onDismiss();
}
