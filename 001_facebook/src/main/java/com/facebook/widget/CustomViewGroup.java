package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewGroup that inflates its content from a layout into itself and finds its children by id.
 * Unless a subclass lays them out itself, the children are stacked at the top left, inside the
 * padding and their margins, and the group is as large as its largest child.
 */
public class CustomViewGroup extends ViewGroup {

  public CustomViewGroup(Context context) {
    super(context);
  }

  public CustomViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Inflates the layout as this view's children. */
  protected void setContentView(int layoutResId) {
    LayoutInflater.from(getContext()).inflate(layoutResId, this);
  }

  /** The descendant with the given id, or null. */
  @SuppressWarnings("unchecked")
  protected <T extends View> T getView(int id) {
    return (T) findViewById(id);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    int childState = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // Gone children take no space; invisible ones still do.
      if (child.getVisibility() == GONE) {
        continue;
      }
      // Zero used width and height give every child the whole space, since children overlap rather
      // than share it.
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
      // The cast holds because checkLayoutParams accepts only MarginLayoutParams, so other params
      // are converted when a child is added.
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
      height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
      childState = combineMeasuredStates(childState, child.getMeasuredState());
    }
    // Padding is added to the largest child, then the background's minimum applies: a widest child
    // of 100 with padding 8 on each side gives 116.
    width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
    height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
    // The height's state bits sit MEASURED_HEIGHT_STATE_SHIFT places lower in the combined state,
    // and shifting them up lets resolveSizeAndState see them.
    setMeasuredDimension(
        resolveSizeAndState(width, widthMeasureSpec, childState),
        resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      // Every child sits at the top left, so children overlap; right and bottom margins only count
      // when measuring.
      int left = getPaddingLeft() + lp.leftMargin;
      int top = getPaddingTop() + lp.topMargin;
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    // Children added without params fill the width and wrap their height.
    return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams
        ? new MarginLayoutParams((MarginLayoutParams) p)
        : new MarginLayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }
}
