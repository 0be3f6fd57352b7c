/*
 * Builds a preview card for the sync nux: a square photo over a grey placeholder, a plural photo
 * count, the logged-in user's profile picture and a badge set on the message bubble's right edge.
 * All three constructors end in initViews. It inflates the layout, fills the injected fields by
 * hand and looks up the child views. Callers then pass photos to setPhotos, which loads the first
 * one into the preview and sets the count.
 */
package com.facebook.moments.ui.nux;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.CollectionUtil;
import com.facebook.drawee.fbpipeline.FbDraweeControllerBuilder;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.drawee.fbpipeline.FbPipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.user.model.PicSquareUrlWithSize;
import com.facebook.user.model.User;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class MessengerInvitePreview extends CustomFrameLayout {
  /**
   * Shared by every instance for both the profile picture and the preview photo requests.
   */
  protected static final CallerContext callerContext =
      CallerContext.create(MessengerInvitePreview.class, AnalyticsTag.UNKNOWN);

  @Inject FbDraweeControllerBuilder draweeControllerBuilder;
  @Inject PhotoUrlUtil photoUrlUtil;

  /**
   * Read once, in initViews; a null user leaves the profile picture empty.
   */
  @LoggedInUser @Inject Provider<User> userProvider;

  private FbTextView photosCountText;
  private FbDraweeView photoView;

  private FbDraweeView senderProfilePic;

  View messengerBadge;
  LinearLayout messageContainer;

  public MessengerInvitePreview(Context context) {
    super(context);
    initViews();
  }

  public MessengerInvitePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public MessengerInvitePreview(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.messenger_invite_preview);
    // Must run before userProvider.get() below, since the injected fields stay null until
    // injectFields assigns them.
    injectMe(this);
    photoView = (FbDraweeView) getView(R.id.preview_photo);
    messageContainer = (LinearLayout) getView(R.id.message_container);
    photosCountText = (FbTextView) getView(R.id.photos_count);

    messengerBadge = getView(R.id.messenger_badge);

    senderProfilePic = (FbDraweeView) getView(R.id.sender_profile_pic);
    User user = userProvider.get();
    // A null at any step (no user, no pic square, a null best match or a null url) skips the
    // profile picture and leaves it empty.
    if (user != null && user.getPicSquare() != null) {
      // Passes the profile picture's size in pixels from the dimension resource, so the chosen URL
      // suits that size.
      PicSquareUrlWithSize picSquareUrlWithSize = user.getPicSquare().getBestForSize(
          getResources().getDimensionPixelSize(R.dimen.sync_nux_messenger_invite_profile_pic_size));
      if (picSquareUrlWithSize != null && picSquareUrlWithSize.url != null) {
        senderProfilePic.setImageURI(Uri.parse(picSquareUrlWithSize.url), callerContext);
      }
    }

    GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) photoView.getHierarchy();
    // A plain grey fill shows in place of the photo until the request made in setPhotos finishes.
    hierarchy.setPlaceholderImage(getResources().getDrawable(R.color.photo_thumbnail_placeholder_grey));

    // Centers the badge on the right edge of the message container.
    messageContainer.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // The listener is never removed, so the offset is applied again after every layout
            // pass; e.g. a container right edge of 300 and a badge 40 wide give a translation of
            // 280, so a badge laid out at x 0 spans 280 to 320, centered on 300.
            messengerBadge.setTranslationX(
                messageContainer.getRight() - messengerBadge.getWidth() / 2);
          }
        });
  }

  /**
   * Only the first photo is shown; an empty list leaves the image as it was, while the count still
   * uses the plural string for zero.
   */
  public final void setPhotos(ImmutableList<SyncXPlatPhoto> photos) {
    if (CollectionUtil.isNotEmpty(photos)) {
      // Requests a square image whose side is the preview view's current height.
      FetchImageParams params =
          FetchImageParams.fromUriWithSize(
              photoUrlUtil.getUri(photos.get(0), PhotoUrlUtil.ResolutionPreference.HIGH),
              photoView.getHeight(), photoView.getHeight());
      FbPipelineDraweeController controller = draweeControllerBuilder
          .setOldController(photoView.getController())
          .setCallerContext(callerContext)
          .setImageRequest(params)
          .build();
      photoView.setController(controller);
    }
    photosCountText.setText(
        getResources().getQuantityString(R.plurals.photo_count_string,
            photos.size(), photos.size()));
  }

  /**
   * Generic entry point that hands the view and its own context to injectFields.
   */
  private static <T extends View> void injectMe(T view) {
    injectFields(view, view.getContext());
  }

  // Fills the @Inject fields from the injector of the given context
  private static void injectFields(Object o, Context context) {
    // The cast below means any object other than a MessengerInvitePreview throws
    // ClassCastException.
    FbInjector injector = FbInjector.get(context);
    MessengerInvitePreview preview = (MessengerInvitePreview) o;
    preview.draweeControllerBuilder = (FbDraweeControllerBuilder) FbDraweeControllerBuilder.getInstance(injector);
    preview.userProvider = User_LoggedInUserMethodAutoProvider.getProvider(injector);
    preview.photoUrlUtil = (PhotoUrlUtil) PhotoUrlUtil.getInstance(injector);
  }
}
