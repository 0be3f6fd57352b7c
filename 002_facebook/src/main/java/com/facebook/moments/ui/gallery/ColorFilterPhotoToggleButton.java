/*
 * Keeps a checked flag in step with both the drawable state and a tint. setChecked stores the
 * flag, asks for the drawable state again and applies or clears the colour filter. performClick
 * toggles first, so the click listener sees the new state.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.facebook.widget.PhotoButton;

/**
 * A photo button with an on and off state: a click flips the state before the click listener
 * runs, and the tint colour filter is applied while it is on.
 */
public class ColorFilterPhotoToggleButton extends PhotoButton implements Checkable {
  private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

  private boolean checked;
  private ColorFilter tintColorFilter;

  public ColorFilterPhotoToggleButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ColorFilterPhotoToggleButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setTintColorFilter(ColorFilter colorFilter) {
    tintColorFilter = colorFilter;
    applyTint();
  }

  @Override
  public boolean performClick() {
    // Toggling before super.performClick means isChecked already returns the new value when the
    // click listener runs.
    toggle();
    return super.performClick();
  }

  @Override
  public void setChecked(boolean checked) {
    // Setting the value it already has does nothing, so there is no state refresh and the tint is
    // not applied again.
    if (this.checked != checked) {
      this.checked = checked;
      refreshDrawableState();
      applyTint();
    }
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved for state_checked, which mergeDrawableStates writes into the
    // array that super returns.
    int[] state = super.onCreateDrawableState(extraSpace + 1);
    if (checked) {
      mergeDrawableStates(state, CHECKED_STATE_SET);
    }
    return state;
  }

  private void applyTint() {
    // The filter shows only while the button is checked and a filter is set. Setting a filter
    // while the button is off shows nothing until it is checked.
    if (checked && tintColorFilter != null) {
      setColorFilter(tintColorFilter);
    } else {
      clearColorFilter();
    }
  }
}
