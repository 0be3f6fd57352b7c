package com.facebook.widget.images;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import javax.annotation.Nullable;

/**
 * Paints a bitmap scaled to cover a shape's path bounds (or the whole shape when it has no path)
 * and centred on them, cropping what sticks out.
 */
public class PathFittingBitmapShaderFactory extends ShapeDrawable.ShaderFactory {
  @Nullable private final PathBoundShape pathBoundShape;
  private final Bitmap bitmap;

  public PathFittingBitmapShaderFactory(@Nullable PathBoundShape pathBoundShape, Bitmap bitmap) {
    this.pathBoundShape = pathBoundShape;
    this.bitmap = bitmap;
  }

  @Override
  public Shader resize(int width, int height) {
    // ShapeDrawable resizes its shape before asking for the shader, so these bounds are already
    // for this size.
    RectF bounds = pathBoundShape != null
        ? pathBoundShape.getPathBounds()
        : new RectF(0, 0, width, height);
    // Taking the larger ratio makes the bitmap cover the bounds. Example: a 100x50 bitmap on
    // 200x200 bounds scales by 4 to 400x200 and is shifted 100 px left, cropping 100 px on each
    // side.
    float scale = Math.max(
        bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    matrix.postTranslate(
        bounds.centerX() - bitmap.getWidth() * scale / 2,
        bounds.centerY() - bitmap.getHeight() * scale / 2);
    // CLAMP repeats the edge pixels wherever the bitmap does not reach.
    BitmapShader shader =
        new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    shader.setLocalMatrix(matrix);
    return shader;
  }
}
