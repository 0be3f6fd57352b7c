package com.facebook.moments.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Common view manipulations
 */
public class ViewUtil {
  /**
   * Clear or set the window flag FLAG_NOT_TOUCHABLE, so the activity accepts
   * or ignores touches.
   */
  public static void setWindowFlag(Context context, boolean clearFlag) {
    // A non-Activity context throws ClassCastException here; the null check only covers a null
    // context.
    Activity activity = (Activity) context;
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (clearFlag) {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    } else {
      activity.getWindow()
          .setFlags(
              WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
              WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  /**
   * Determine the density target based on the DPI: 300 for a DPI of 480
   * (xxhdpi) and above, otherwise 200.
   *
   * @return Density target
   */
  public static int getDensityTarget(Resources resources) {
    final int dpi = resources.getDisplayMetrics().densityDpi;
    final int densityTarget;
    if (dpi >= 480) {
      densityTarget = 300;
    } else {
      densityTarget = 200;
    }
    return densityTarget;
  }

  public static Rect getScreenRect(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);

    final int x = location[0];
    final int y = location[1];

    Rect rect = new Rect();
    rect.set(x, y, x + getViewWidth(view), y + getViewHeight(view));

    return rect;
  }

  /**
   * Get the view's width, falling back to its measured width when the view
   * has no width yet.
   */
  private static int getViewWidth(View view) {
    // A view that has not been laid out reports 0, so the measured size from a prior measure()
    // pass is used instead.
    int savedWidth = view.getWidth();
    return savedWidth == 0 ? view.getMeasuredWidth() : savedWidth;
  }

  private static int getViewHeight(View view) {
    int savedHeight = view.getHeight();
    return savedHeight == 0 ? view.getMeasuredHeight() : savedHeight;
  }

  /**
   * Get the view's width including margins.
   */
  public static int getHorizontalExtent(View view) {
    if (view == null) {
      return 0;
    }
    // Throws ClassCastException unless the view sits in a LinearLayout.
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) view.getLayoutParams();
    return getViewWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
  }

  /**
   * Keeps the RGB and scales alpha to 30%, for example alpha 255 becomes 77.
   */
  public static int getDimmedColor(int color) {
    return Color.argb(Math.round(0.3f * Color.alpha(color)), Color.red(color), Color.green(color),
        Color.blue(color));
  }

  /**
   * The height follows the template's width as an upper bound with no height limit; the result is
   * the measured height.
   */
  public static int measureHeightForWidth(View view, View widthTemplateView) {
    int maxWidth = MeasureSpec.makeMeasureSpec(
        getViewWidth(widthTemplateView), MeasureSpec.AT_MOST);
    int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.measure(maxWidth, unspecified);
    return view.getMeasuredHeight();
  }

  public static Bitmap centerCropBitmap(Bitmap image, int destHeight, int destWidth) {
    // Scale the source while maintaining the image's aspect ratio such that both the
    // width and height are at least as large as the destination's dimensions
    int sourceWidth = image.getWidth();
    int sourceHeight = image.getHeight();
    // The larger ratio covers both destination sides. A 100x50 source into 40x40 gives scale 0.8,
    // so 80x40 with 20 pixels cropped on each side.
    float scale = Math.max((float) destWidth / sourceWidth, (float) destHeight / sourceHeight);
    float scaledSourceWidth = scale * sourceWidth;
    float scaledSourceHeight = scale * sourceHeight;

    // Try to center the subsection of the source within the destination
    float left = (destWidth - scaledSourceWidth) / 2.f;
    float top = (destHeight - scaledSourceHeight) / 2.f;
    RectF destRect = new RectF(left, top, left + scaledSourceWidth, top + scaledSourceHeight);

    Bitmap output = Bitmap.createBitmap(destWidth, destHeight, image.getConfig());
    Canvas drawToCanvas = new Canvas(output);
    drawToCanvas.drawBitmap(image, null, destRect, null);
    return output;
  }
}
