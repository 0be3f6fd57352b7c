/*
 * Variant of the pill that tracks its edge on each show. Shown at the top, it enables the
 * translation offset and asks its callback to reorder views. Shown at the bottom, it disables the
 * offset and brings itself to the front.
 */
package com.facebook.moments.ui.affordancepill;

import android.content.Context;
import android.util.AttributeSet;

public class SyncTabAffordancePillView extends AffordancePillView {

  private SyncTabAffordancePillView$BringToBackCallback bringToBackCallback;

  public SyncTabAffordancePillView(Context context) {
    super(context);
  }

  public SyncTabAffordancePillView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SyncTabAffordancePillView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void show(AffordancePillView$Direction dir) {
    // A null direction changes neither onTop nor the view order, and the super call then hides the
    // pill.
    if (dir == AffordancePillView$Direction.TOP) {
      onTop = true;
      if (bringToBackCallback != null) {
        bringToBackCallback.onBringToBack();
      }
    } else if (dir == AffordancePillView$Direction.BOTTOM) {
      onTop = false;
      bringToFront();
    }
    super.show(dir);
  }

  /**
   * The pill shifts only by how far the offset passes its top minus margin. For example, with top
   * 200, margin 16 and offset 250 it shifts 66; any offset up to 184 gives 0.
   */
  public void setTopOffset(int offset) {
    final int top = getTop() - getMargin();
    setTranslationYOffset(Math.max(0, offset - top));
  }

  public void setBringToBackCallback(SyncTabAffordancePillView$BringToBackCallback callback) {
    this.bringToBackCallback = callback;
  }

}
