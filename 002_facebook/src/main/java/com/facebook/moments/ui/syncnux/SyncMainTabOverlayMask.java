/*
 * Draws a dimmed layer over the whole view with a rounded-rectangle hole, plus an arrow and title
 * shown below that hole, all while passing touches inside the hole through to views beneath. Each
 * constructor runs initViews, which injects the string source, inflates the layout, fills in the
 * hint and title texts and hides the arrow and title. Callers then give the hole with
 * setOverlayBounds, which also moves the arrow under it, and reveal the hints with showArrow.
 * onDraw composites the dim layer and hole in an offscreen bitmap; onTouchEvent uses the same
 * bounds to decide which touches to consume.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A {@linkplain android.view.View} mask for showing a semi-transparent dark background
 * with a self-defined area for highlighting.
 */
public class SyncMainTabOverlayMask extends CustomFrameLayout {
  private Paint paint;
  private RectF bounds;
  private float cornerRadius;

  /**
   * Set by injectFields at the start of initViews, so it is non-null before the hint and title
   * texts are looked up.
   */
  @Inject StringChooser stringChooser;

  // Views
  private LinearLayout arrowContainer;
  private FrameLayout titleContainer;
  private FbTextView hintText;
  private FbTextView titleText;

  /**
   * Pixel gap added below the hole's bottom edge when placing the arrow container.
   */
  private int arrowMarginTop;

  // Canvas and bitmap for pre-processing overlay: painting black background with self-defined area as transparent.
  private Bitmap bitmap;
  private Canvas bitmapCanvas;

  public SyncMainTabOverlayMask(Context context) {
    super(context);
    initViews();
  }

  public SyncMainTabOverlayMask(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncMainTabOverlayMask(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    // Must run before the texts below are set, since they read stringChooser.
    SyncMainTabOverlayMask.inject(this);

    setContentView(R.layout.sync_main_tab_overlay_mask);

    // Without this, a layout view skips onDraw and the dim layer and hole would never be painted.
    setWillNotDraw(false);
    bounds = new RectF();
    paint = new Paint();
    paint.setColor(Color.WHITE);
    // With CLEAR, whatever this paint draws becomes fully transparent in the bitmap, which is how
    // the rounded rectangle cuts the hole.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    cornerRadius = getResources().getDimension(R.dimen.sync_tab_card_corner_radius);
    arrowMarginTop = getResources().getDimensionPixelOffset(R.dimen.sync_tab_arrow_margin_top);

    arrowContainer = (LinearLayout) getView(R.id.arrow_container);

    titleContainer = (FrameLayout) getView(R.id.nux_title_text);

    hintText = (FbTextView) getView(R.id.sync_hint);
    hintText.setText(stringChooser.getLocalizedString(getResources(), "sync_tutorial_main_tab_sync"));

    titleText = (FbTextView) getView(R.id.title_text);
    titleText.setText(stringChooser.getLocalizedString(getResources(), "sync_tutorial_main_tab_title_text"));

    // INVISIBLE keeps the views' layout space while hidden; showArrow makes them visible.
    arrowContainer.setVisibility(View.INVISIBLE);
    titleContainer.setVisibility(View.INVISIBLE);
  }

  /**
   * Coordinates are in this view's pixel space. For example, bottom 400 with arrowMarginTop 24
   * gives the arrow container a top margin of 424.
   */
  public final void setOverlayBounds(int left, int top, int right, int bottom) {
    bounds.set(left, top, right, bottom);

    // Position the arrow below the highlighted area.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) arrowContainer.getLayoutParams();
    params.setMargins(0, bottom + arrowMarginTop, 0, 0);
    arrowContainer.setLayoutParams(params);
  }

  public final void showArrow() {
    arrowContainer.setVisibility(View.VISIBLE);
    titleContainer.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The bitmap and its canvas are created once, at the size the view has on its first draw.
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      bitmapCanvas = new Canvas(bitmap);
    }

    // Resetting to transparent first keeps the semi-transparent fill from building up over
    // repeated draws and stops an earlier hole from lingering after the bounds change.
    bitmap.eraseColor(Color.TRANSPARENT);
    bitmapCanvas.drawColor(getResources().getColor(R.color.black_80a));
    // Clears the rounded area of the dim fill, leaving a transparent window onto the content
    // beneath.
    bitmapCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

    canvas.drawBitmap(bitmap, 0, 0, null);
    super.onDraw(canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Let touches inside the highlighted area pass through; consume all others.
    if (bounds.contains(event.getX(), event.getY())) {
      // Not consuming the event lets the parent offer it to views under the hole.
      return false;
    }
    return true;
  }

  /**
   * Reads the context from the view so the injector matching that context is used.
   */
  private static <T extends View> void inject(T instance) {
    final Context context = instance.getContext();
    SyncMainTabOverlayMask.injectFields(instance, context);
  }

  /**
   * Only called with this view, so the cast holds; it fills in the one injected field.
   */
  private static void injectFields(Object instance, Context context) {
    SyncMainTabOverlayMask thisActivity = (SyncMainTabOverlayMask) instance;
    FbInjector injector = FbInjector.get(context);
    thisActivity.stringChooser = StringChooser.getInstance(injector);
  }
}
