/*
 * Renders one folder row in the folder picker, with a name, a cover thumbnail and a checkmark, and
 * toggles that folder's selection when the row is tapped. Selection lives in a shared
 * SimpleSelectionController keyed by folder UUID, so the row only reads and flips it, then
 * repaints itself. The controller must be set before setFolderThumb, because setFolderThumb
 * repaints the selection state at once. A tap needs the controller, the click listener and the
 * folder thumb all to be set.
 */
package com.facebook.moments.ui.folderpicker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.base.SimpleSelectionController;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Inject;

public class FolderListRowView extends CustomLinearLayout {

  private static final CallerContext callerContext = CallerContext.create(FolderListRowView.class,
      AnalyticsTag.UNKNOWN);

  @Inject
  PhotoUrlUtil photoUrlUtil;

  SyncXPlatFolderThumb folderThumb;
  FolderPickerFragment.FolderClickListener folderClickListener;
  SimpleSelectionController<String> selectionController;

  private TextView nameText;
  private FbDraweeView thumbnailView;
  private ImageButton checkmarkButton;

  public FolderListRowView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    // Injection runs first so photoUrlUtil is filled before any setFolderThumb call asks it for a
    // URI.
    FolderListRowView.injectDependencies(this);
    setContentView(R.layout.folder_picker_row);
    nameText = (TextView) getView(R.id.name_text);
    checkmarkButton = (ImageButton) getView(R.id.checkmark);
    thumbnailView = (FbDraweeView) getView(R.id.thumbnail);
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String folderUuid = folderThumb.getFolder().getObjectUUID();
        // Toggling before repainting and notifying means both see the new state, so the listener
        // is told whether the folder is selected after this tap.
        selectionController.toggleSelected(folderUuid);
        updateSelectionState();
        folderClickListener.onFolderClicked(folderThumb, selectionController.isSelected(folderUuid));
      }
    });
  }

  public void setFolderSelectionController(SimpleSelectionController<String> selectionController) {
    this.selectionController = selectionController;
  }

  public void setFolderClickListener(FolderPickerFragment.FolderClickListener folderClickListener) {
    this.folderClickListener = folderClickListener;
  }

  public final void setFolderThumb(SyncXPlatFolderThumb folderThumb) {
    this.folderThumb = folderThumb;
    updateSelectionState();
    // A folder without a cover photo hands a null URI to the thumbnail view; otherwise the
    // low-resolution URI of the cover photo is used.
    SyncXPlatPhoto coverPhoto = this.folderThumb.getCoverPhoto();
    Uri uri = coverPhoto != null
      ? photoUrlUtil.getUri(coverPhoto, PhotoUrlUtil.ResolutionPreference.LOW)
      : null;
    thumbnailView.setImageURI(uri, callerContext);
  }

  public final void setFolderName(String folderName) {
    nameText.setText(folderName);
  }

  /**
   * Looks up the current folder's UUID in the shared controller and shows the result twice: the
   * name takes the primary color and the checkmark is marked selected, or both return to the
   * normal row look.
   */
  final void updateSelectionState() {
    boolean isSelected = selectionController.isSelected(
        folderThumb.getFolder().getObjectUUID());
    nameText.setTextColor(getResources().getColor(isSelected ?
        R.color.sync_primary_color :
        R.color.sync_picker_row_text));
    checkmarkButton.setSelected(isSelected);
  }

  private static <T extends View> void injectDependencies(T view) {
    Context context = view.getContext();
    FolderListRowView.injectFields(view, context);
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((FolderListRowView) instance).photoUrlUtil = PhotoUrlUtil.getInstance(injector);
  }
}
