/*
 * Shows an empty state: an optional image above a main text and a subtext, stacked vertically and
 * centered. Each part is hidden when it is given nothing to show. Every constructor inflates the
 * layout and caches the three child views, so the setters work on any instance once it is
 * constructed.
 */
package com.facebook.moments.ui;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.StringUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

public class EmptyView extends CustomLinearLayout {

  /**
   * One caller context shared by all instances and passed with every image load from this view.
   */
  protected static final CallerContext callerContext = CallerContext.create(EmptyView.class,
      AnalyticsTag.UNKNOWN);

  private FbTextView textView;
  private FbTextView subtextView;
  private FbDraweeView imageView;

  public EmptyView(Context context) {
    super(context);
    initViews();
  }

  public EmptyView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  protected EmptyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * The layout is inflated before the child lookups, because the ids only exist after inflation.
   * Every setter relies on the cached fields being non-null.
   */
  private void initViews() {
    setContentView(R.layout.empty_view);
    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER);
    this.imageView = (FbDraweeView) getView(R.id.empty_image);
    this.textView = (FbTextView) getView(R.id.empty_text);
    this.subtextView = (FbTextView) getView(R.id.empty_subtext);
  }

  /**
   * Builds a fresh hierarchy with the drawable as its placeholder, then loads a null URI so the
   * drawee shows only that placeholder. A null drawable hides the image view.
   */
  private void setImage(Drawable image) {
    this.imageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
        .setPlaceholderImage(image, ScalingUtils.ScaleType.CENTER_INSIDE)
        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        .build();
    this.imageView.setHierarchy(hierarchy);
    this.imageView.setImageURI(null, callerContext);
  }

  public final void setImageResource(int res) {
    setImage(getResources().getDrawable(res));
  }

  /**
   * Unlike setImage, this keeps the existing hierarchy and only adds a color filter to the actual
   * image before loading the URI. A null URI hides the view.
   */
  public final void setImageUri(Uri image) {
    this.imageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
    // Desaturate the image
    ColorMatrix matrix = new ColorMatrix();
    // With saturation 0, each pixel keeps only its luminance, so a red pixel becomes a grey of the
    // same brightness.
    matrix.setSaturation(0.0f);
    GenericDraweeHierarchy hierarchy = this.imageView.getHierarchy();
    hierarchy.setActualImageColorFilter(new ColorMatrixColorFilter(matrix));
    this.imageView.setImageURI(image, callerContext);
  }

  public final void setText(String text) {
    // Null or empty text collapses the text view, so it takes no space in the layout.
    this.textView.setVisibility(StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
    this.textView.setText(text);
  }

  /**
   * Resource setters always show the view and never check the string's content.
   */
  public final void setTextResource(int textRes) {
    this.textView.setVisibility(View.VISIBLE);
    this.textView.setText(textRes);
  }

  /**
   * Sets the subtext to null, choosing visibility with the same empty check that setText uses.
   */
  public final void clearSubtext() {
    this.subtextView.setVisibility(StringUtil.isEmpty(null) ? View.GONE : View.VISIBLE);
    this.subtextView.setText(null);
  }

  public final void setSubtextResource(int subtextRes) {
    this.subtextView.setVisibility(View.VISIBLE);
    this.subtextView.setText(subtextRes);
  }

}
