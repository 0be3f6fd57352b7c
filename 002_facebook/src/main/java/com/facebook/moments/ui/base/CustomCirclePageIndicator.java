package com.facebook.moments.ui.base;

import static android.widget.LinearLayout.HORIZONTAL;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.widget.viewpageindicator.CirclePageIndicator;

/**
 * Draws a circle for each page. The current page circle is filled differently
 * than the unselected page circles.
 */
public class CustomCirclePageIndicator extends CirclePageIndicator {
  /**
   * The parent's saved state is nested inside a Bundle under this key, so restore must unwrap it
   * before handing it to the superclass.
   */
  private static final String ARG_PARENT_INSTANCE_STATE = "arg_parent_instance_state";
  private static final String ARG_CURRENT_PAGE = "arg_current_page";

  /**
   * Kept here as well as in the superclass because onDraw and measureWidth read the adapter's page
   * count through it.
   */
  private ViewPager viewPager;
  private int currentPage;
  /**
   * Differs from currentPage only while a scroll is in progress; it is used for the filled circle
   * when snapping is on.
   */
  private int selectedPage;
  private float positionOffset;

  private float spacing;

  private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CustomCirclePageIndicator(Context context) {
    this(context, null);
  }

  public CustomCirclePageIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(
        attrs, R.styleable.CustomCirclePageIndicator, defStyle, 0);

    spacing = a.getDimension(R.styleable.CustomCirclePageIndicator_spacing, 0);
    a.recycle();

    initPaints();
  }

  private void initPaints() {
    pagePaint.setColor(getPageColor());

    fillPaint.setColor(getFillColor());

    strokePaint.setColor(getStrokeColor());
    strokePaint.setStrokeWidth(getStrokeWidth());

    // The page circles are drawn filled in the configured page colour.
    pagePaint.setStyle(Paint.Style.FILL);
    pagePaint.setColor(getPageColor());

    fillPaint.setStyle(Paint.Style.FILL);
    // The stroke paint draws an outline, so the larger stroke circle shows as a ring around the
    // page circle.
    strokePaint.setStyle(Paint.Style.STROKE);

    // With no spacing attribute, the gap between circles equals one radius.
    if (spacing == 0) {
      spacing = getRadius();
    }
  }

  @Override
  public void setViewPager(ViewPager view) {
    viewPager = view;
    super.setViewPager(view);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The offset runs from 0 to 1 toward the next page; onDraw adds it to the position to slide
    // the filled circle smoothly.
    currentPage = position;
    this.positionOffset = positionOffset;
    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    selectedPage = position;
    super.onPageSelected(position);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_PARENT_INSTANCE_STATE, super.onSaveInstanceState());
    bundle.putInt(ARG_CURRENT_PAGE, currentPage);
    return bundle;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    Parcelable parentState = state;

    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      // A missing key reads as 0, so a Bundle without a saved page restores to the first page.
      currentPage = bundle.getInt(ARG_CURRENT_PAGE);

      selectedPage = currentPage;

      parentState = bundle.getParcelable(ARG_PARENT_INSTANCE_STATE);
    }

    super.onRestoreInstanceState(parentState);
  }

  @Override
  public void reset() {
    currentPage = 0;
    selectedPage = 0;
    positionOffset = 0;

    super.reset();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (viewPager == null) {
      return;
    }

    // Getting the count assumes an adapter is set once a pager has been attached.
    final int pageCount = viewPager.getAdapter().getCount();
    if (pageCount == 0) {
      return;
    }

    // After the adapter shrinks, the page is moved onto the last page and this frame is skipped;
    // the redraw that follows draws it.
    if (currentPage >= pageCount) {
      setCurrentItem(pageCount - 1);
      return;
    }

    final int mBaseline;
    final int mStartEdge;
    final int mEndEdge;
    final float mLineSeparation;
    if (getOrientation() == HORIZONTAL) {
      mBaseline = getWidth();
      mStartEdge = getPaddingLeft();
      mEndEdge = getPaddingRight();
    } else {
      mBaseline = getHeight();
      mStartEdge = getPaddingTop();
      mEndEdge = getPaddingBottom();
    }
    final float mRadius = getRadius();
    final int mBaselineSize = pageCount;
    final float mStart = mStartEdge + mRadius;
    // This is the distance between circle centres. For radius 5 and spacing 4 it is 14.
    mLineSeparation = mRadius * 2 + spacing;
    // This is the fixed coordinate across the line of circles, one radius in from the leading
    // padding.
    final float mForgroundBaseline = mRadius + (getOrientation() == HORIZONTAL ? getPaddingTop() : getPaddingLeft());
    float dX;
    float dY;

    float mOffset = mStart;

    boolean mCentered = isCentered();
    if (mCentered) {
      // Centring moves the start to the middle of the padded area, then back by half the row
      // length. For width 100, no padding, 3 pages and a separation of 14, that gives 5 + 50 - 21
      // = 34.
      mOffset += (mBaseline - mStartEdge - mEndEdge) / 2.0f;
      mOffset -= ((float) pageCount * mLineSeparation) / 2.0f;
    }

    // The inner circle is shrunk by half the stroke width so the stroke circle shows as a ring
    // around it. Equality with mRadius then means there is no stroke.
    final float mCircleRad =(strokePaint.getStrokeWidth() > 0) ? mRadius - strokePaint.getStrokeWidth() / 2.0f : mRadius;

    // Draw the page circles
    for (int iLoop = 0; iLoop < mBaselineSize; iLoop++) {
      float drawLong = (float) iLoop * mLineSeparation + mOffset;
      dX = getOrientation() == HORIZONTAL ? drawLong : mForgroundBaseline;
      dY = getOrientation() == HORIZONTAL ? mForgroundBaseline : drawLong;

      if (pagePaint.getAlpha() > 0) {
        canvas.drawCircle(dX, dY, mCircleRad, pagePaint);
      }

      // Only paint stroke if a stroke width was non-zero
      if (mCircleRad != mRadius) {
        canvas.drawCircle(dX, dY, mRadius, strokePaint);
      }
    }

    // With snapping on, the filled circle jumps between selected pages and ignores the scroll
    // offset.
    int drawLong = isSnap() ? selectedPage : currentPage;
    // Draw the filled circle according to the current scroll
    float cx = drawLong * mLineSeparation;
    if (!isSnap()) {
      cx += positionOffset * mLineSeparation;
    }
    dX = (getOrientation() == HORIZONTAL ? mOffset + cx : mForgroundBaseline);
    dY = (getOrientation() == HORIZONTAL ? mForgroundBaseline : mOffset + cx);

    canvas.drawCircle(dX, dY, mRadius, fillPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
    // In vertical orientation the measures swap, so the row length runs along the height and the
    // circle diameter along the width.
    if (getOrientation() != HORIZONTAL) {
      final int width = measureHeight(widthMeasureSpec);
      final int height = measureWidth(heightMeasureSpec);
      setMeasuredDimension(width, height);
      return;
    }
    final int measuredWidth = measureWidth(widthMeasureSpec);
    final int measuredHeight = measureHeight(heightMeasureSpec);
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  /**
   * Determines the width of this view
   *
   * @param measureSpec A measureSpec packed into an int
   * @return The width of the view, honoring constraints from measureSpec
   */
  private int measureWidth(int measureSpec) {
    int result;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    if (specMode == MeasureSpec.EXACTLY || viewPager == null) {
      //We were told how big to be
      result = specSize;
    } else {
      //Calculate the width according the views count
      final int count = viewPager.getAdapter().getCount();

      // The width is count diameters plus count - 1 gaps plus padding. One pixel is added so
      // truncation never clips the last circle. With count 0 the gap term goes negative.
      result = (int) (getPaddingLeft() + getPaddingRight()
          + (count * 2 * getRadius()) + (count - 1) * spacing + 1);

      if (specMode == MeasureSpec.AT_MOST) {
        result = Math.min(result, specSize);
      }
    }
    return result;
  }

  /**
   * Determines the height of this view
   *
   * @param measureSpec A measureSpec packed into an int
   * @return The height of the view, honoring constraints from measureSpec
   */
  private int measureHeight(int measureSpec) {
    int result = 0;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);

    if (specMode == MeasureSpec.EXACTLY) {
      //We were told how big to be
      result = specSize;
    } else {
      // This is one diameter plus padding, with the same extra pixel as the width.
      result = (int) (2 * getRadius() + getPaddingTop() + getPaddingBottom() + 1);
      if (specMode == MeasureSpec.AT_MOST) {
        // Respect AT_MOST value if that was what is called for by measureSpec
        result = Math.min(result, specSize);
      }
    }
    return result;
  }

}
