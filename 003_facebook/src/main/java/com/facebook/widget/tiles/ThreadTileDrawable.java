/*
 * Draws up to three image tiles as one drawable, with a badge drawn on top. The tiles are laid out
 * either as rectangles, with one big tile on the left and the right column split in half for a
 * third tile, or as arc slices of a circle. Each tile is a ShapeDrawable child held in a fixed
 * array. Slot 0 is created lazily and never removed, and the other slots exist only below the tile
 * count. The shape kind and the big-image width can only change while the tile count is zero,
 * because existing shapes are not rebuilt. Callers set the count, then a bitmap per index, and
 * bounds, alpha and color filter are pushed down to every child and the badge.
 */
package com.facebook.widget.tiles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.widget.images.PathBoundShape;
import com.facebook.widget.images.PathFittingBitmapShaderFactory;
import com.google.common.base.Preconditions;

/* package */ class ThreadTileDrawable extends Drawable implements Drawable.Callback {
  /**
   * Alpha 0x7f makes the divider lines a roughly half-opaque white over the tile images.
   */
  private static final int DIVIDER_COLOR = Color.argb(0x7f, 0xff, 0xff, 0xff);
  private static final int DEFAULT_PLACEHOLDER_COLOR = Color.rgb(0xee, 0xee, 0xee);
  private static final int TILE_DIVIDER_DP = 1;
  /**
   * With 90px-wide bounds starting at 0, the big tile spans 0..60 and the right column spans
   * 60..90.
   */
  private static final float DEFAULT_BIG_IMAGE_WIDTH_PERCENT = 2.0f / 3.0f;

  private final Paint mDividerPaint;

  /**
   * Alpha and filter are kept so that children created later by createShapeDrawable get the same
   * values as existing ones.
   */
  private int mAlpha = 0xff;
  private ColorFilter mColorFilter;

  private boolean mAsCircle;
  private float mBigImageWidthPercent;
  private ShapeDrawable[] mShapeDrawables;
  /**
   * Stays 0 until setTileCount runs, which is the state setAsCircle and setBigImageWidthPercent
   * require.
   */
  private int mTileCount = 0;
  private UserBadgeDrawable mUserBadgeDrawable;

  public ThreadTileDrawable(Context context, AttributeSet attrs, int defStyle) {
    TypedArray a = context.obtainStyledAttributes(
        attrs,
        R.styleable.ThreadTileDrawable,
        defStyle,
        0);
    final boolean asCircle = a.getBoolean(R.styleable.ThreadTileDrawable_asCircle, false);
    final float bigImageWidthPercent =
        a.getFloat(R.styleable.ThreadTileDrawable_bigImageWidthPercent, 0.0f);
    a.recycle();

    // An absent attribute reads as 0, so any non-positive value falls back to two thirds.
    // setAsCircle runs after this, so a circle's 0.5 overrides whatever was read.
    if (bigImageWidthPercent > 0.0f) {
      mBigImageWidthPercent = bigImageWidthPercent;
    } else {
      mBigImageWidthPercent = DEFAULT_BIG_IMAGE_WIDTH_PERCENT;
    }
    setAsCircle(asCircle);

    mDividerPaint = new Paint();
    mDividerPaint.setStrokeWidth(SizeUtil.dpToPixels(context, TILE_DIVIDER_DP));
    mDividerPaint.setColor(DIVIDER_COLOR);

    // The array length caps the tile count at three, since setTileCount checks against it.
    mShapeDrawables = new ShapeDrawable[3];

    // Create a UserBadgeDrawable, and pass along our args so it can also read its respective
    // XML attributes.
    mUserBadgeDrawable = new UserBadgeDrawable(context, attrs, defStyle);
  }

  public void setAsCircle(boolean asCircle) {
    // We can't change the asCircle state after we've created the ShapeDrawables.
    Preconditions.checkState(mTileCount == 0);
    mAsCircle = asCircle;
    if (asCircle) {
      // The circle split is always at the middle, and draw uses this percent to place the vertical
      // divider line.
      mBigImageWidthPercent = 0.5f;
    }
  }

  public void setBigImageWidthPercent(float bigImageWidthPercent) {
    // Not only can't we change the big image width if we have any tiles loaded, but it is
    // also undefined when this is called when asCircle=true (at this point, the ArcShape
    // should handle sizing for us). Thus, we disallow configuring this for circle icons.
    Preconditions.checkState(!mAsCircle && mTileCount == 0);
    // Both bounds are exclusive, so 0 and 1 are rejected.
    Preconditions.checkArgument(bigImageWidthPercent > 0f && bigImageWidthPercent < 1f);
    mBigImageWidthPercent = bigImageWidthPercent;
  }

  public void setTileBadge(TileBadge tileBadge) {
    mUserBadgeDrawable.setTileBadge(tileBadge);
  }

  public int getTileCount() {
    return mTileCount;
  }

  /**
   * Slot 0 is made even for a count of 0, so the drawable always shows at least a placeholder tile
   * covering its bounds. For example, going from 3 to 2 tiles drops slot 2 and then re-lays out
   * the two remaining tiles.
   */
  public void setTileCount(int tileCount) {
    Preconditions.checkArgument(tileCount >= 0 && tileCount <= mShapeDrawables.length);

    if (tileCount == mTileCount) {
      return;
    }

    ensureBaseDrawable();

    // Create any missing ShapeDrawables so they can be drawn/updated later.
    for (int i = 1; i < mShapeDrawables.length; i++) {
      if (i < tileCount) {
        if (mShapeDrawables[i] == null) {
          mShapeDrawables[i] = createShapeDrawable();
        }
      } else {
        // Any previous tile drawables can be cleared/GC'd.
        mShapeDrawables[i] = null;
      }
    }

    mTileCount = tileCount;
    if (mAsCircle) {
      updateUserTileAngles();
    } else {
      updateUserTileRects();
    }
  }

  /**
   * Accepts any slot index, even past the tile count. An empty slot, or one without a bitmap
   * shader, is left untouched.
   */
  public void clearTileBitmap(int tileIndex) {
    Preconditions.checkArgument(tileIndex >= 0 && tileIndex < mShapeDrawables.length);

    ShapeDrawable shapeDrawable = mShapeDrawables[tileIndex];
    if (shapeDrawable != null && shapeDrawable.getShaderFactory() != null) {
      Shape shape = shapeDrawable.getShape();
      shapeDrawable.setShaderFactory(null);
      shapeDrawable.getPaint().setShader(null);

      // Setting the same shape again makes the ShapeDrawable refresh, so it redraws with its plain
      // placeholder color.
      shapeDrawable.setShape(shape);
    }
  }

  public void setTileBitmap(int tileIndex, Bitmap bitmap) {
    // The index must be below the current tile count, so setTileCount has to run first.
    Preconditions.checkArgument(tileIndex >= 0 && tileIndex < mTileCount && bitmap != null);

    ShapeDrawable shapeDrawable = mShapeDrawables[tileIndex];

    // If we have a PathBoundShape, we need to tell it about the bitmap so it can calculate
    // how to draw itself.
    Shape shape = shapeDrawable.getShape();
    PathBoundShape pathBoundShape = null;
    if (shape instanceof PathBoundShape) {
      pathBoundShape = (PathBoundShape) shape;
    }
    shapeDrawable.setShaderFactory(new PathFittingBitmapShaderFactory(pathBoundShape, bitmap));
    // Setting the shape again makes the new shader factory take effect.
    shapeDrawable.setShape(shape);
  }

  private ShapeDrawable createShapeDrawable() {
    Shape shape;
    if (mAsCircle) {
      // The full circle here is narrowed later by updateUserTileAngles once the tile count is
      // known.
      shape = new MutableArcShape(90, 360);
    } else {
      shape = new RectShape();
    }
    ShapeDrawable drawable = new ShapeDrawable(shape);
    drawable.setCallback(this);
    drawable.setAlpha(mAlpha);
    drawable.setColorFilter(mColorFilter);
    // The new child copies the current alpha, filter and bounds so it matches its siblings right
    // away.
    drawable.setBounds(getBounds());

    final Paint paint = drawable.getPaint();
    // The child shows this color until a bitmap shader is set on it.
    paint.setColor(DEFAULT_PLACEHOLDER_COLOR);
    paint.setDither(true);
    paint.setFilterBitmap(true);

    return drawable;
  }

  private void updateUserTileAngles() {
    Preconditions.checkState(mAsCircle);
    // The angles are in degrees. With two tiles, each gets 180 starting at 90 and 270. With three,
    // tile 0 gets 180 and tiles 1 and 2 get 90 each, together covering 360.
    switch (mTileCount) {
      case 2:
        setUserTileAngle(0, 90, 180);
        setUserTileAngle(1, 270, 180);
        break;
      case 0:
      case 1:
        setUserTileAngle(0, 90, 360);
        break;
      default:
        setUserTileAngle(0, 90, 180);
        setUserTileAngle(1, 270, 90);
        setUserTileAngle(2, 0, 90);
        break;
    }
  }

  private void setUserTileAngle(int index, float startAngle, float sweepAngle) {
    Preconditions.checkArgument(index == 0 || index >= 0 && index < mTileCount);
    Preconditions.checkState(mAsCircle);
    ShapeDrawable shapeDrawable = mShapeDrawables[index];
    MutableArcShape shape = (MutableArcShape) shapeDrawable.getShape();
    // The shape is set again only when setAngle reports true.
    if (shape.setAngle(startAngle, sweepAngle)) {
      shapeDrawable.setShape(shape);
    }
  }

  private void updateUserTileRects() {
    Preconditions.checkState(!mAsCircle);
    ensureBaseDrawable();

    Rect bounds = getBounds();
    // For example, left 10, width 90 and percent 2/3 give 10 + 60 = 70. The cast truncates any
    // fraction.
    final int divider = (int) (bounds.left + bounds.width() * mBigImageWidthPercent);
    switch (mTileCount) {
      case 2:
        mShapeDrawables[0].setBounds(
            bounds.left,
            bounds.top,
            divider,
            bounds.bottom);
        mShapeDrawables[1].setBounds(
            divider,
            bounds.top,
            bounds.right,
            bounds.bottom);
        break;
      case 0:
      case 1:
        mShapeDrawables[0].setBounds(bounds);
        break;
      // The only count left here is 3. Tile 1 takes the top right and tile 2 the bottom right,
      // split at centerY.
      default:
        mShapeDrawables[0].setBounds(
            bounds.left,
            bounds.top,
            divider,
            bounds.bottom);
        mShapeDrawables[1].setBounds(
            divider,
            bounds.top,
            bounds.right,
            bounds.centerY());
        mShapeDrawables[2].setBounds(
            divider,
            bounds.centerY(),
            bounds.right,
            bounds.bottom);
        break;
    }
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    // Every arc slices the same circle, so each child gets the full bounds.
    if (mAsCircle) {
      // We don't do any fancy meshwork for our circle variant, so our top-level dimensions
      // should be all of our ShapeDrawable's dimensions.
      for (Drawable drawable : mShapeDrawables) {
        if (drawable != null) {
          drawable.setBounds(left, top, right, bottom);
        }
      }
    } else {
      // Since we can handle multiple tiles with the rectangular-based thread tile, we need
      // to calculate the size of each ShapeDrawable as it changes.
      updateUserTileRects();
    }
    mUserBadgeDrawable.setBounds(left, top, right, bottom);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // Slot 0 is ensured so something is drawn even before any tile count is set.
    ensureBaseDrawable();

    for (Drawable drawable : mShapeDrawables) {
      if (drawable != null) {
        drawable.draw(canvas);
      }
    }

    // Draw the dividers between the tiles.
    if (mTileCount > 1) {
      int left = bounds.left;
      int top = bounds.top;
      int right = bounds.right;
      int bottom = bounds.bottom;
      // This uses the same formula as updateUserTileRects, so the line falls on the seam between
      // tiles. In circle mode the percent is 0.5, which puts it through the center.
      int middleX = left + (int) ((right - left) * mBigImageWidthPercent);
      int middleY = top + (bottom - top) / 2;

      canvas.drawLine(middleX, top, middleX, bottom, mDividerPaint);
      if (mTileCount > 2) {
        // The horizontal line spans only the right column, splitting tiles 1 and 2.
        canvas.drawLine(middleX, middleY, right, middleY, mDividerPaint);
      }
    }

    // The badge is drawn last so it sits above the tiles and dividers.
    mUserBadgeDrawable.draw(canvas);
  }

  private void ensureBaseDrawable() {
    if (mShapeDrawables[0] == null) {
      mShapeDrawables[0] = createShapeDrawable();
    }
  }

  @Override
  public void setAlpha(int alpha) {
    mAlpha = alpha;
    for (Drawable drawable : mShapeDrawables) {
      if (drawable != null) {
        drawable.setAlpha(alpha);
      }
    }
    mUserBadgeDrawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    mColorFilter = colorFilter;
    for (Drawable drawable : mShapeDrawables) {
      if (drawable != null) {
        drawable.setColorFilter(colorFilter);
      }
    }
    mUserBadgeDrawable.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    int opacity = 0;
    for (Drawable drawable : mShapeDrawables) {
      if (drawable != null) {
        opacity = resolveOpacity(opacity, drawable.getOpacity());
      }
    }
    opacity = resolveOpacity(opacity, mUserBadgeDrawable.getOpacity());
    return opacity;
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    // Children carry this object as their callback, so their invalidations turn into redraws of
    // this drawable.
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
