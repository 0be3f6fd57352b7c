/*
 * Shows one folder card: a cover image loaded through the Drawee pipeline and a name line. The
 * constructor injects photoUrlUtil and controllerBuilder from the context's injector before
 * inflating the layout, and bind later uses both to build an image request. bind stores the item
 * so the inherited click handler reports it, fills the name from either a folder thumb or a people
 * folder, and swaps in a new image controller.
 */
package com.facebook.moments.ui.folder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawee.fbpipeline.FbDraweeControllerBuilder;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.drawee.fbpipeline.FbPipelineDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.common.PhotoUrlUtil.ResolutionPreference;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatPeopleFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.FolderCardActionListener;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Displays an individual folder card inside a {@link FolderCardRowView}.
 *
 * The view holds a cover photo and the folder name.
 */
public class FolderCardView extends BaseFolderCardView {
  @Inject PhotoUrlUtil photoUrlUtil;
  @Inject FbDraweeControllerBuilder controllerBuilder;

  private FbDraweeView imageView;
  private TextView folderNameView;

  public FolderCardView(Context context) {
    super(context);
    init();
  }

  private void init() {
    // Injection has to come first because bindCoverPhoto dereferences photoUrlUtil and
    // controllerBuilder.
    injectDependencies(this);
    setContentView(R.layout.folder_card);
    imageView = (FbDraweeView) getView(R.id.image);
    folderNameView = (TextView) getView(R.id.folder_name);
  }

  /**
   * Populate views with data from {@code SyncXPlatFolderThumb} or
   * {@code SyncXPlatPeopleFolder}.
   */
  public final <T> void bind(T item, FolderCardActionListener actionListener) {
    this.item = item;
    // Only a folder thumb supplies a cover; for a people folder or any other item, cover stays
    // null and the image request is cleared. Any other item type also leaves the previous name
    // text in place.
    SyncXPlatPhoto cover = null;
    if (item instanceof SyncXPlatFolderThumb) {
      folderNameView.setText(((SyncXPlatFolderThumb) item).getFolder().getTitle());
      cover = ((SyncXPlatFolderThumb) item).getCoverPhoto();
    } else if (item instanceof SyncXPlatPeopleFolder) {
      folderNameView.setText(((SyncXPlatPeopleFolder) item).getUser().getFullName());
    }
    bindCoverPhoto(cover);
    setActionListener(actionListener);
  }

  private void bindCoverPhoto(@Nullable SyncXPlatPhoto photo) {
    // A null photo yields a null request, so the new controller has no image to load.
    ImageRequest imageRequest = null;
    if (photo != null) {
      Uri uri = photoUrlUtil.getUri(photo, ResolutionPreference.LOW);
      imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();
    }
    // Passing the current controller lets the builder reuse it rather than allocate a new one each
    // time a recycled card is rebound.
    FbPipelineDraweeController controller =
        controllerBuilder
          .setCallerContext(callerContext).setImageRequest(imageRequest).setOldController(imageView.getController()).build();
    imageView.setController(controller);
  }

  /** Applies the placeholder image to the drawee hierarchy. */
  @Override
  public final void updatePlaceholder() {
    // imageView is set only in this class's init, so the placeholder can be applied only after
    // construction has finished.
    imageView.getHierarchy()
      .setPlaceholderImage(placeholderImage);
  }

  private static <T extends View> void injectDependencies(T view) {
    injectMembers(view, view.getContext());
  }

  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast assumes a FolderCardView, and injectDependencies is only called with this.
    FolderCardView view = (FolderCardView) instance;
    view.photoUrlUtil = PhotoUrlUtil.getInstance(injector);
    view.controllerBuilder = FbDraweeControllerBuilder.getInstance(injector);
  }
}
