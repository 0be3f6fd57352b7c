/*
 * Shows one friend's folder as a row: avatar, full name, a pluralised photo count, a preview strip
 * of their photos and a see-all button that opens the people-folder permalink for that user. bind
 * fills every view and stores the user that the button's click handler reads, so taps before the
 * first bind do nothing. The TransitionManager used to show the permalink is injected in initView
 * before the layout is inflated.
 */
package com.facebook.moments.ui.friendsfolder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.base.SyncPhotoThumbnailActionListener;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.resources.ui.FbButton;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class FriendsFolderRowView extends CustomLinearLayout {

  protected static final CallerContext callerContext = CallerContext.create(FriendsFolderRowView.class,
      AnalyticsTag.UNKNOWN);

  private FbDraweeView userImage;
  private FbTextView userNameText;
  private FbTextView subtitleText;
  private FbButton seeAllButton;
  private SyncPhotoRowView photoRowView;

  SyncXPlatUser user;

  @Inject
  TransitionManager transitionManager;

  public FriendsFolderRowView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    FriendsFolderRowView.injectDependencies(this);
    setOrientation(LinearLayout.VERTICAL);
    setContentView(R.layout.friends_folder_row);
    userImage = (FbDraweeView) findViewById(R.id.user_image);
    userNameText = (FbTextView) findViewById(R.id.user_name);
    subtitleText = (FbTextView) findViewById(R.id.subtitle);
    seeAllButton = (FbButton) findViewById(R.id.see_all_button);
    photoRowView = (SyncPhotoRowView) findViewById(R.id.friends_folder_photo_row);
    seeAllButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // user is null until bind runs, so an early tap is ignored rather than dereferencing it.
        if (user != null) {
          FolderPermalinkFragment.newBuilder()
              .forPeopleFolder(user.getUuid())
              .show(transitionManager, "SyncFriendsFolder");
        }
      }
    });
  }

  public final void bind(
      SyncXPlatUser user,
      int totalPhotoCount,
      ImmutableList<SyncXPlatPhoto> photos,
      SyncPhotoThumbnailActionListener actionListener) {
    this.user = user;
    userNameText.setText(user.getFullName());
    // totalPhotoCount is passed twice: once to choose the plural form and once as the format
    // argument that fills in the number.
    subtitleText.setText(getResources().getQuantityString(
        R.plurals.photo_count_string,
        totalPhotoCount,
        totalPhotoCount));
    Uri avatarUri = Uri.parse(user.getProfilePic96URL());
    userImage.setImageURI(avatarUri, callerContext);

    SyncPhotoRow row = null;
    // With no photo list the row is bound to null and any earlier action listener is left as it
    // was.
    if (photos == null) {
      photoRowView.bindRow(null);
    } else {
      // The group wraps the full list, so it covers every photo while the row built below holds
      // only a preview slice.
      SyncXPlatPhotoCollection collection = SyncXPlatPhotoCollection.newBuilder()
          .setPhotos(photos).build();
      SyncPhotoGroup photoGroup = new SyncPhotoGroup(collection);
      // The preview row shows at most the first four photos.
      row = SyncPhotoRow.newBuilder()
          .setPhotoGroup(photoGroup)
          .addPhotos(photos.subList(0, Math.min(4, photos.size())))
          .build();
      // For 10 photos the row gets the first 4; for 2 photos Math.min(4, 2) = 2 keeps subList(0,
      // 2) within range, and an empty list gives an empty preview.
      photoRowView.bindRow(row);
      photoRowView.setActionListener(actionListener);
    }
  }

  private static <T extends View> void injectDependencies(T view) {
    Context context = view.getContext();
    FriendsFolderRowView.injectFields(view, context);
  }

  /**
   * Pulls the TransitionManager from the context's FbInjector; the cast relies on
   * injectDependencies passing this row type as the instance.
   */
  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((FriendsFolderRowView) instance).transitionManager = TransitionManager.getInstance(injector);
  }
}
