/*
 * Draws a circle for each page of the attached ViewPager, plus a filled circle at the current
 * page. It registers itself as the pager's page-change listener and forwards every callback to an
 * optional second listener. onDraw reads only currentPage, pageOffset and the page count, and each
 * change to the first two calls invalidate. Sizes come from the screen density, while the colours
 * and layout flags are fixed values.
 */
package com.facebook.widget.viewpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import javax.annotation.Nullable;

/**
 * A row of circles, one per page of a ViewPager, the current page's circle filled; the filled
 * circle slides along while the pager scrolls unless snapping is on.
 */
public class CirclePageIndicator extends View implements PageIndicator {
  private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Both sizes are in pixels, set from the density in the constructor: radius is 3 dp and
   * strokeWidth is 1 dp.
   */
  private final float radius;
  private final float strokeWidth;
  private final int pageColor = 0x00000000;
  private final int fillColor = 0xffffffff;
  private final int strokeColor = 0xffdddddd;
  private final boolean centered = true;
  /**
   * With snap false, the filled circle follows pageOffset during a scroll instead of jumping
   * between pages.
   */
  private final boolean snap = false;
  @Nullable private ViewPager viewPager;
  @Nullable private ViewPager.OnPageChangeListener listener;
  /**
   * Page index the fill starts from; pageOffset is the fraction, from 0 to below 1, moved toward
   * the next page.
   */
  private int currentPage;
  private float pageOffset;

  /** The constructor a layout inflates the view with. */
  public CirclePageIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // On a density-2 screen this gives a radius of 6 px and a strokeWidth of 2 px.
    float density = getResources().getDisplayMetrics().density;
    radius = 3 * density;
    strokeWidth = density;
    // The page circles use the stroke colour and the current-page circle uses the fill colour,
    // both anti-aliased.
    pagePaint.setColor(strokeColor);
    fillPaint.setColor(fillColor);
  }

  public int getPageColor() {
    return pageColor;
  }

  public int getFillColor() {
    return fillColor;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public float getRadius() {
    return radius;
  }

  /** The circles run along this, {@link LinearLayout#HORIZONTAL}. */
  public int getOrientation() {
    return LinearLayout.HORIZONTAL;
  }

  public boolean isCentered() {
    return centered;
  }

  public boolean isSnap() {
    return snap;
  }

  @Override
  public void setViewPager(ViewPager pager) {
    // Setting the same pager again returns early, so it never gets this listener twice.
    if (viewPager == pager) {
      return;
    }
    // Detaching from the old pager stops it from calling this indicator after the switch.
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
    }
    viewPager = pager;
    pager.addOnPageChangeListener(this);
    invalidate();
  }

  @Override
  public void setViewPager(ViewPager pager, int initialPosition) {
    setViewPager(pager);
    setCurrentItem(initialPosition);
  }

  @Override
  public void setCurrentItem(int item) {
    if (viewPager != null) {
      // currentPage is also set directly, so the indicator updates even when no pager is attached.
      viewPager.setCurrentItem(item);
    }
    currentPage = item;
    invalidate();
  }

  @Override
  public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void notifyDataSetChanged() {
    // requestLayout is needed because the measured width depends on the page count.
    requestLayout();
    invalidate();
  }

  /** Back to the first page. */
  public void reset() {
    currentPage = 0;
    pageOffset = 0;
    invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The pager's scroll callbacks drive the sliding fill, redrawing on every step.
    currentPage = position;
    pageOffset = positionOffset;
    invalidate();
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    invalidate();
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }

  private int pageCount() {
    // No pager or no adapter counts as zero pages: nothing is drawn, and only the padding is
    // measured.
    return viewPager == null || viewPager.getAdapter() == null
        ? 0
        : viewPager.getAdapter().getCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int count = pageCount();
    // Each page takes 3 radii. For example, 5 pages at radius 6 px with no padding measure 5*18+1
    // = 91 px wide and 2*6+1 = 13 px high, before resolveSize applies the parent's constraints.
    int width = (int) (getPaddingLeft() + getPaddingRight() + count * 3 * radius + 1);
    int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
    setMeasuredDimension(
        resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int count = pageCount();
    if (count == 0) {
      return;
    }
    float separation = 3 * radius;
    float start = getPaddingLeft() + radius;
    if (centered) {
      // Shifts by half the leftover width. For example, a 200 px view with 5 pages at radius 6
      // gives start = 6 + (200-90)/2 = 61.
      start += (getWidth() - getPaddingLeft() - getPaddingRight() - count * separation) / 2.0f;
    }
    float y = getPaddingTop() + radius;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(start + i * separation, y, radius, pagePaint);
    }
    // Example: currentPage 1 with pageOffset 0.25 draws the fill 1.25 separations from the start,
    // a quarter of the way to page 2's circle.
    float current = snap ? currentPage : currentPage + pageOffset;
    canvas.drawCircle(start + current * separation, y, radius, fillPaint);
  }
}
