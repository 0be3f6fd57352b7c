package com.facebook.moments.ui.bottomsheet;

/**
 * Told each time the sheet moves.
 */
public interface PhotoActionSheet$TranslationListener {
  void onTranslationChanged();
}
