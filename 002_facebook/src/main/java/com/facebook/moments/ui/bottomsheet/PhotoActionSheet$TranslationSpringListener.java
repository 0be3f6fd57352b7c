/*
 * Connects the sheet's spring to its position. Every spring update becomes the sheet's
 * translation, the sheet is made visible when the spring starts, and it is hidden again once the
 * spring rests at the HIDDEN offset.
 */
package com.facebook.moments.ui.bottomsheet;

import android.view.View;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class PhotoActionSheet$TranslationSpringListener extends SimpleSpringListener {
    final PhotoActionSheet sheet;

    private PhotoActionSheet$TranslationSpringListener(PhotoActionSheet sheet) {
        this.sheet = sheet;
    }

    public void onSpringUpdate(Spring spring) {
        float offset = (float) spring.getCurrentValue();
        this.sheet.setTranslationY(offset);
    }

    public void onSpringAtRest(Spring spring) {
        // Scrolling the grid back to its first position means the next open starts at the first
        // row.
        if (spring.getCurrentValue() == (double) this.sheet.stateOffsets.get(PhotoActionSheet$State.HIDDEN).intValue()) {
            this.sheet.gridView.smoothScrollToPosition(0);
            this.sheet.setVisibility(View.GONE);
        }

        if (this.sheet.translationListener != null) {
            PhotoActionSheet$TranslationListener listener = this.sheet.translationListener;
        }

    }

    public void onSpringActivate(Spring spring) {
        this.sheet.setVisibility(View.VISIBLE);
        if (this.sheet.translationListener != null) {
            PhotoActionSheet$TranslationListener listener = this.sheet.translationListener;
        }

    }

    PhotoActionSheet$TranslationSpringListener(PhotoActionSheet sheet, byte unused) {
        this(sheet);
    }
}
