/*
 * Fills one search result row with an image, a label and a count, in one of three modes. initViews
 * runs from the constructor. It inflates the layout, caches the child views and builds two
 * reusable Drawee hierarchies, rounded-corner for folders and circular for avatars, plus a
 * grayscale filter. Each bind method then sets the texts, gives the image view a hierarchy and a
 * URI. Because every bind replaces the image hierarchy, the same row can be rebound in any mode.
 */
package com.facebook.moments.ui.search;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.common.PhotoUrlUtil.ResolutionPreference;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Strings;

import javax.inject.Inject;

/**
 * Generic view representing a row in the search results. Shows an image (a folder thumbnail, the
 * face of a user or a given drawable) together with a label and a count.
 */
public class SearchRowView extends CustomFrameLayout {
  /**
   * Static, so every row shares one caller context naming this class; it is passed with each image
   * request below.
   */
  protected static final CallerContext callerContext = CallerContext
      .create(SearchRowView.class, AnalyticsTag.UNKNOWN);

  /**
   * Filled by injectMe during initViews and read only in bindFolder, to turn a cover photo into a
   * low-resolution URI.
   */
  @Inject
  PhotoUrlUtil photoUrlUtil;

  private FbDraweeView image;
  private FbTextView label;
  private FbTextView date;
  private FbTextView count;

  // UI info needed to display the avatar and thumbnails.
  private RoundingParams folderRounding;
  private RoundingParams avatarRounding;
  /**
   * Each of these two hierarchies is built once and reused by every bind of its mode, so state set
   * on one, such as the avatar color filter, carries over between binds unless it is set again.
   */
  private GenericDraweeHierarchy folderHierarchy;
  private GenericDraweeHierarchy avatarHierarchy;
  private ColorMatrixColorFilter grayscaleFilter;

  public SearchRowView(Context context) {
    // The views are inflated and the hierarchies built once, by the call below.
    super(context, null);
    initViews();
  }

  private SearchRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    // Must run before any bind, since bindFolder dereferences photoUrlUtil.
    injectMe(this);
    setContentView(R.layout.search_row);

    image = (FbDraweeView) findViewById(R.id.search_row_image);
    label = (FbTextView) findViewById(R.id.search_row_label);
    date = (FbTextView) findViewById(R.id.search_row_date);
    count = (FbTextView) findViewById(R.id.search_row_count);

    // Avatars and custom drawables are clipped to a circle; folders get rounded corners whose
    // radius comes from a dimension resource in whole pixels.
    avatarRounding = new RoundingParams().setRoundAsCircle(true);
    folderRounding = new RoundingParams().setCornersRadius(
        getResources().getDimensionPixelSize(R.dimen.search_result_icon_rounded_rectangle_radius));


      // The placeholder is drawn fit-to-center until a cover loads, and stays when no URI is
      // given; a loaded image is center-cropped to fill the view.
      folderHierarchy =
          new GenericDraweeHierarchyBuilder(getResources())
              .setPlaceholderImage(
                  getResources().getDrawable(R.drawable.folder_placeholder_small),
                  ScalingUtils.ScaleType.FIT_CENTER)
              .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
              .setRoundingParams(folderRounding)
              .build();

      avatarHierarchy =
              new GenericDraweeHierarchyBuilder(getResources())
                      .setPlaceholderImage(
                              getResources().getDrawable(R.drawable.avatar_null),
                              ScalingUtils.ScaleType.FIT_CENTER)
                      .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                      .setRoundingParams(avatarRounding)
                      .build();

    // Saturation 0 reduces each pixel to its luminance, so a filtered avatar renders in gray.
    final ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.setSaturation(0);
    grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
  }

    public final void bindFolder(
            SyncXPlatFolderThumb folderThumb,
            String name,
            String date,
            int count) {
        label.setText(name);
        // A null or empty date hides the date view entirely; a non-empty date sets it visible
        // again, undoing a hide left by an earlier bind of this row.
        if (Strings.isNullOrEmpty(date)) {
            this.date.setVisibility(View.GONE);
        } else {
            this.date.setVisibility(View.VISIBLE);
            this.date.setText(date);
        }
        // The count is shown as plain decimal text: 12 becomes "12", with no formatting.
        this.count.setText(String.valueOf(count));
        this.image.setHierarchy(this.folderHierarchy);
        // With no cover photo the URI is null, so nothing is loaded and the folder placeholder
        // shows.
        SyncXPlatPhoto coverPhoto = folderThumb.getCoverPhoto();
        Uri uri = coverPhoto == null ? null :
                photoUrlUtil.getUri(coverPhoto, ResolutionPreference.LOW);
        image.setImageURI(uri, SearchRowView.callerContext);
    }


  public final void bindUser(SyncXPlatUser user, String name, int count) {
    label.setText(name);
    this.count.setText(String.valueOf(count));

      // Users without any photos are shown in grayscale.
      this.avatarHierarchy.setActualImageColorFilter(count > 0 ? null : grayscaleFilter);

    // The filter on the shared hierarchy is set on every call, null for a positive count, so gray
    // from an earlier bind does not stick: count 0 gives gray, count 3 full color.
    this.image.setHierarchy(this.avatarHierarchy);
    // The profile picture URL string is parsed as it is, without going through photoUrlUtil.
    Uri avatarUri = Uri.parse(user.getProfilePic96URL());
    image.setImageURI(avatarUri, SearchRowView.callerContext);
  }

  public final void bindDrawable(Drawable drawable, String label, int count) {
    this.label.setText(label);
    this.count.setText(String.valueOf(count));

    // A fresh hierarchy is built on each call with the given drawable as placeholder. This local
    // shadows the avatarHierarchy field, so the shared avatar hierarchy and its filter are left
    // untouched.
    GenericDraweeHierarchy avatarHierarchy =
        new GenericDraweeHierarchyBuilder(getResources())
            .setPlaceholderImage(drawable, ScalingUtils.ScaleType.FIT_CENTER)
            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            .setRoundingParams(this.avatarRounding)
            .build();
    this.image.setHierarchy(avatarHierarchy);
    // A null URI means nothing is fetched and the caller's drawable, as placeholder, is what
    // shows.
    this.image.setImageURI(null, SearchRowView.callerContext);
  }


  private static <T extends View> void injectMe(T view) {
    injectMe(view, view.getContext());
  }

  /**
   * The cast assumes the instance is a SearchRowView, which holds for the one caller above.
   */
  private static void injectMe(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((SearchRowView) instance).photoUrlUtil = PhotoUrlUtil.getInstance(injector);
  }


}
