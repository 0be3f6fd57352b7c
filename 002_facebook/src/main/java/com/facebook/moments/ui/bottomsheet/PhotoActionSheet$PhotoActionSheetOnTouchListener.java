/*
 * Drives the sheet's drag-and-settle behaviour from touches on its grid. onTouch feeds every event
 * to a GestureDetector whose onScroll and onFling callbacks are this same object. A touch down
 * sorts the gesture into DRAG (move the sheet), SCROLL (let the grid scroll) or undecided until
 * the first move. Drags set the sheet's translation directly, and a release or fling calls settle,
 * which picks a rest stop with nearestAnchor and then either dismisses the sheet or springs it
 * there.
 */
package com.facebook.moments.ui.bottomsheet;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

class PhotoActionSheet$PhotoActionSheetOnTouchListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    /**
     * Sheet translation captured at touch down, not the finger position; a drag adds the finger's
     * travel to it.
     */
    private float downY;
    /**
     * Where the finger would put the sheet, minus its actual translation, at the last move;
     * onFling uses only its sign, as the fling direction.
     */
    private float scrollDelta;
    private PhotoActionSheet$GestureType gestureType;
    final PhotoActionSheet sheet;

    public PhotoActionSheet$PhotoActionSheetOnTouchListener(PhotoActionSheet sheet) {
        this.sheet = sheet;
        this.gestureDetector = new GestureDetector(sheet.getContext(), this);
    }

    public boolean onTouch(View view, MotionEvent event) {
        // When the detector consumes the event (a drag move or a fling), a cancel copy goes to the
        // grid so it drops any pending press or click.
        if (this.gestureDetector.onTouchEvent(event)) {
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            view.onTouchEvent(cancelEvent);
            return true;
        }
        int openHeight = this.sheet.stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downY = this.sheet.getTranslationY();
            // A sheet that is not fully open always drags, and the grid's scroll is reset to its
            // top.
            if (this.sheet.getTranslationY() != (float) openHeight) {
                this.gestureType = PhotoActionSheet$GestureType.DRAG;
                this.sheet.gridView.setScrollY(0);
            } else if (this.getScrollOffset() > 0.0F) {
                this.gestureType = PhotoActionSheet$GestureType.SCROLL;
            } else {
                this.gestureType = null;
            }
        } else {
            // A fling the detector handled has already returned above, so this zero-velocity
            // settle runs only for plain releases; a touch that starts and ends fully open is left
            // to the grid.
            if (event.getAction() == MotionEvent.ACTION_UP &&
                    (this.sheet.getTranslationY() != (float) openHeight ||
                    this.downY != (float) openHeight)) {
                this.settle(this.sheet.getTranslationY(), 0.0F);
            }
        }

        return false;
    }

    /**
     * Pixel scroll of the grid: the integer row of the first visible item times itemHeight, minus
     * that child's top. For example, first visible item 7 with 3 columns is row 2, so 2*100 -
     * (-30) = 230.
     */
    private float getScrollOffset() {
        // returns 0 if there are no visible items in the grid
        return this.sheet.gridView.getChildCount() == 0 ? 0.0F :
                this.sheet.gridView.getFirstVisiblePosition() / this.sheet.gridView
                        .getNumColumns() * this.sheet.itemHeight - this.sheet.gridView
                        .getChildAt(0).getTop();
    }

    // Given the drawer position and the velocity, start spring animation to
    // drive the drawer Y position to the nearest rest stop, or dismiss the sheet.
    private void settle(float offsetY, float velocityY) {
        int stopY = this.nearestAnchor(offsetY, Math.round(velocityY)); // round infinite as max int
        // With two rows or fewer, FULLY_OPEN is not used and becomes OPEN. Otherwise, landing on
        // HIDDEN, or dropping from FULLY_OPEN to OPEN with the lightbox on, dismisses instead of
        // animating.
        if (PhotoActionSheet.isSingleRow(PhotoActionSheet.countRows(this.sheet.buttonSpecs)) &&
                stopY == this.sheet.stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN)) {
            stopY = this.sheet.stateOffsets.get(PhotoActionSheet$State.OPEN);
        } else if (stopY == this.sheet.stateOffsets.get(PhotoActionSheet$State.HIDDEN)
                || this.sheet.lightboxEnabled &&
                    this.sheet.spring.getEndValue() ==
                            this.sheet.stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN) &&
                    stopY == this.sheet.stateOffsets.get(PhotoActionSheet$State.OPEN)) {
            this.sheet.dismiss();
            return;
        }
        this.sheet.spring.setCurrentValue(offsetY).setEndValue(stopY).setVelocity((double) velocityY);
    }

    // Given the drawer's offsetY and the velocity, return the y position, one of the
    // rest stops, that the drawer should settle at.
    private Integer nearestAnchor(float offsetY, int velocityY) {
        // stateOffsets iterates in ascending value order because sortByValue builds it that way,
        // which the binary search needs.
        List<Integer> anchors = Lists.newArrayList(this.sheet.stateOffsets.values());
        int index = Collections.binarySearch(anchors, Integer.valueOf(Math.round(offsetY)));
        if (index < 0) {
            // see binarySearch javadoc
            index = -index - 1;
        }

        // Outside the anchor range the result is clamped to the nearest end. Between two anchors
        // the velocity sign picks the lower or higher one, and zero velocity picks the nearer. For
        // example, with anchors [0,600,900] and offset 700, the insertion point is 2: velocity 0
        // gives 600, and a positive velocity gives 900.
        return Integer.valueOf(index == 0 ? anchors.get(index) :
                (index == anchors.size() ? anchors.get(index - 1) :
                        (velocityY > 0 ? anchors.get(index) :
                                (velocityY < 0 ? anchors.get(index - 1) :
                                        Math.abs(offsetY - (float) anchors
                                                .get(index - 1).intValue()) < Math.abs(offsetY -
                                                (float) anchors.get(index).intValue()) ?
                                                anchors.get(index - 1) :
                                                anchors
                                                        .get(index)))));
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float deltaX, float deltaY) {
        if (e1 != null && e2 != null && e2.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY1 = e2.getRawY() - e1.getRawY();
            this.scrollDelta = this.downY + deltaY1 - this.sheet.getTranslationY();
            if (this.gestureType == null) {
                // A positive value means the finger moved down.
                boolean isOpen = deltaY1 > 0.0F;
                // An upward move on a fully open sheet scrolls the grid; any other move drags the
                // sheet.
                if (!isOpen && this.sheet.getTranslationY() ==
                        (float) this.sheet.stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN)
                                .intValue()) {
                    this.gestureType = PhotoActionSheet$GestureType.SCROLL;
                } else {
                    this.gestureType = PhotoActionSheet$GestureType.DRAG;
                }
            }

            if (this.gestureType == PhotoActionSheet$GestureType.DRAG) {
                // Clamped so the sheet never rises above its FULLY_OPEN offset.
                this.sheet.setTranslationY(
                        Math.max((float) this.sheet.stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN).intValue(),
                                deltaY1 + this.downY));
                return true;
            }

            if (this.gestureType == PhotoActionSheet$GestureType.SCROLL) {
                return false;
            }
        }

        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float offsetY = this.sheet.getTranslationY();
        // When the sheet is fully open, the fling is left to the grid's own scrolling.
        if (offsetY == (float) this.sheet.stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN).intValue()) {
            return false;
        } else {
            this.settle(offsetY, Math.signum(this.scrollDelta) * Math.abs(velocityY));
            return true;
        }
    }
}
