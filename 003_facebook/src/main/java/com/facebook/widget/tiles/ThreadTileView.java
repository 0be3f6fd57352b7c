/*
 * Hosts a tile drawable that an injected ThreadTileDrawableController owns. The view registers
 * itself as that drawable's callback, forwards attach, detach and drawable-state changes to it,
 * and draws it inside the padding. An optional foreground from the android:foreground attribute is
 * drawn over the whole view, above the tile. Bounds for both drawables are applied lazily on the
 * first draw after a layout, gated by mBoundsInvalidated.
 */
package com.facebook.widget.tiles;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

/**
 * Displays a thread tile.
 * <p/>
 * Shows multiple images in a container.
 */
public class ThreadTileView extends View {
  private Drawable mForeground;
  /**
   * Set on every layout and cleared once onDraw has pushed new bounds, so setBounds is not
   * repeated on every frame.
   */
  private boolean mBoundsInvalidated;
  @Inject
  ThreadTileDrawableController mThreadTileDrawableController;

  public ThreadTileView(Context context) {
    super(context);
    // Every constructor funnels into init; a view built in code passes null attributes and a zero
    // style.
    init(null, 0);
  }

  public ThreadTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public ThreadTileView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  private void init(AttributeSet attrs, int defStyle) {
    // Must run first: the controller field stays null until this call, and it is dereferenced a
    // few lines below.
    STATICDI_COMPONENT$injectMe(ThreadTileView.class, this);
    final TypedArray a = getContext().obtainStyledAttributes(
        attrs, R.styleable.ThreadTileView);
    mForeground = a.getDrawable(R.styleable.ThreadTileView_android_foreground);
    a.recycle();

    if (mForeground != null) {
      // As callback, the view lets the foreground request redraws; verifyDrawable has to accept it
      // for those requests to take effect.
      mForeground.setCallback(this);
    }

    // The controller is initialized with the same attributes and style before its drawable is
    // fetched and bound to this view.
    mThreadTileDrawableController.init(getContext(), attrs, defStyle);
    Drawable drawable = mThreadTileDrawableController.getDrawable();
    drawable.setCallback(this);
  }

  /**
   * Sets the data used to load the tile images.
   *
   * @param threadTileViewData The threadtileviewdata used to load images.
   */
  public void setThreadTileViewData(ThreadTileViewData threadTileViewData) {
    mThreadTileDrawableController.setThreadTileViewData(threadTileViewData);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    mThreadTileDrawableController.onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    mThreadTileDrawableController.onDetach();
    super.onDetachedFromWindow();
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    // View ignores invalidation from drawables it does not recognize here, so both the tile and
    // the foreground must be listed.
    return who == mThreadTileDrawableController.getDrawable() ||
        who == mForeground ||
        super.verifyDrawable(who);
  }

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    mThreadTileDrawableController.getDrawable().jumpToCurrentState();
    if (mForeground != null) {
      mForeground.jumpToCurrentState();
    }
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    mThreadTileDrawableController.getDrawable().setState(getDrawableState());

    if (mForeground != null && mForeground.isStateful()) {
      mForeground.setState(getDrawableState());
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Only flags the change; onDraw reads the final width, height and padding when it applies
    // them.
    mBoundsInvalidated = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Drawable drawable = mThreadTileDrawableController.getDrawable();

    if (mBoundsInvalidated) {
      // Tile bounds are inset by padding. For example, a 100x100 view with 10px padding gives
      // (10,10,90,90), while the foreground below covers the full 0..100 area.
      drawable.setBounds(
          getPaddingLeft(),
          getPaddingTop(),
          getWidth() - getPaddingRight(),
          getHeight() - getPaddingBottom());

      if (mForeground != null) {
        mForeground.setBounds(0, 0, getWidth(), getHeight());
      }
      mBoundsInvalidated = false;
    }

    drawable.draw(canvas);

    if (mForeground != null) {
      // Drawn after the tile so the foreground sits on top of it.
      mForeground.draw(canvas);
    }
  }

  /**
   * Resolves the controller from the injector tied to this view's context.
   */
  private static void STATICDI_COMPONENT$injectImpl(Class cls, Object obj, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ThreadTileView) obj).mThreadTileDrawableController =
        (ThreadTileDrawableController) ThreadTileDrawableController.getInstance__com_facebook_widget_tiles_ThreadTileDrawableController__INJECTED_BY_TemplateInjector(injector);
  }

  private static <T extends View> void STATICDI_COMPONENT$injectMe(Class<T> cls, T obj) {
    STATICDI_COMPONENT$injectImpl(cls, obj, obj.getContext());
  }
}
