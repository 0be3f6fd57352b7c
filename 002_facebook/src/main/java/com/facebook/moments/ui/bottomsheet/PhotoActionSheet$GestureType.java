package com.facebook.moments.ui.bottomsheet;

/**
 * What a touch on the sheet's grid does: move the sheet or scroll the grid.
 */
enum PhotoActionSheet$GestureType {
  DRAG,
  SCROLL
}
