/*
 * Shows a user's profile picture as a circular image and, when a badge drawable is set, paints
 * that badge in the bottom-right corner with a ring around it. The constructors build the image
 * hierarchy and the ring paint once. setUserAndBadge loads the picture and stores the badge, and
 * onDraw paints the badge over the image on every draw pass. The ring color can be changed at any
 * time through setStrokePaintColor.
 */
package com.facebook.moments.ui.peoplepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

import javax.annotation.Nullable;

public class BadgedAvatarView extends FbDraweeView {
  private static final CallerContext callerContext = CallerContext.create(BadgedAvatarView.class, AnalyticsTag.UNKNOWN);
  private GenericDraweeHierarchyBuilder hierarchyBuilder;
  private Paint strokePaint;
  protected SyncXPlatUser user;
  @Nullable
  private Drawable badgeDrawable;

  public BadgedAvatarView(Context context) {
    super(context);
    initView();
  }

  public BadgedAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public BadgedAvatarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  /**
   * Circular rounding clips the loaded picture. Until the picture arrives, the null-avatar
   * placeholder is shown fitted inside the view; the final image is cropped to fill the view.
   */
  private void initView() {
    setScaleType(ImageView.ScaleType.FIT_XY);
    hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());
    hierarchyBuilder.setRoundingParams(RoundingParams.asCircle());
    hierarchyBuilder.setPlaceholderImage(getResources().getDrawable(R.drawable.avatar_null), ScalingUtils.ScaleType.FIT_CENTER);
    hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    setHierarchy(hierarchyBuilder.build());
    // Flag 1 turns on anti-aliasing, and -1 is opaque white as an ARGB int, which is the ring's
    // default color.
    strokePaint = new Paint(1);
    strokePaint.setColor(-1);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.profile_picture_badge_stroke_size));
  }

  /**
   * The method does nothing when the same user object is passed again. In that case the badge
   * argument is ignored and the previous badge stays.
   */
  public final void setUserAndBadge(SyncXPlatUser newUser, @Nullable Drawable badge) {
    if (user != newUser) {
      user = newUser;
      setImageURI(Uri.parse(user.getProfilePic96URL()), callerContext);
      badgeDrawable = badge;
      invalidate();
    }
  }

  public SyncXPlatUser getUser() {
    return user;
  }

  public void setStrokePaintColor(int color) {
    strokePaint.setColor(color);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Badge sits in the bottom-right corner, outlined by the stroke paint
    if (badgeDrawable != null) {
      // The badge is a square 40% of the view width, rounded. In a 100 by 100 view it is 40 pixels
      // wide and is drawn after translating to (60, 60).
      int w = Math.round(0.4F * getWidth());
      badgeDrawable.setBounds(0, 0, w, w);
      canvas.save();
      canvas.translate(getWidth() - w, getHeight() - w);
      badgeDrawable.draw(canvas);
      canvas.restore();
      // A full 360-degree arc over the badge's square draws the ring on top of the badge. It is
      // drawn after restore, so it uses view coordinates.
      canvas.drawArc(new RectF(getWidth() - w, getHeight() - w, getWidth(), getHeight()), 0.0F, 360.0F, false, strokePaint);
    }
  }
}
