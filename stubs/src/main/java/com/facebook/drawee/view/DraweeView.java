package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's drawee library: an ImageView that shows its hierarchy's drawable and
 * has its controller load the image while the view is attached to a window.
 */
public class DraweeView<DH extends DraweeHierarchy> extends ImageView {
  @Nullable private DH hierarchy;
  @Nullable private DraweeController controller;
  private boolean attached;

  public DraweeView(Context context) {
    super(context);
  }

  public DraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setHierarchy(DH hierarchy) {
    this.hierarchy = hierarchy;
    setImageDrawable(hierarchy.getTopLevelDrawable());
    if (controller != null) {
      controller.setHierarchy(hierarchy);
    }
  }

  /**
   * With no hierarchy set this stub returns null, unlike Fresco, whose getHierarchy throws a
   * NullPointerException.
   */
  public DH getHierarchy() {
    return hierarchy;
  }

  public void setController(@Nullable DraweeController newController) {
    if (newController == controller) {
      return;
    }
    if (controller != null) {
      if (attached) {
        controller.onDetach();
      }
      controller.setHierarchy(null);
    }
    controller = newController;
    if (controller != null) {
      controller.setHierarchy(hierarchy);
      if (attached) {
        controller.onAttach();
      }
    }
  }

  @Nullable
  public DraweeController getController() {
    return controller;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    if (controller != null) {
      controller.onAttach();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    attached = false;
    if (controller != null) {
      controller.onDetach();
    }
    super.onDetachedFromWindow();
  }
}
