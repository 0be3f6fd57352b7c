/*
 * Shows one user as a list row with a profile picture and a name, and selects or deselects that
 * user through a selection controller shared with the fragment. bind stores the user and the
 * user's selection state at bind time. updateViews compares that state with the controller's
 * current state: it shows the remove button for any selected user and, for a user selected only
 * after binding, adds a gender-specific not-a-member note.
 */
package com.facebook.moments.ui.facepicker;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.base.SimpleSelectionController;
import com.facebook.widget.CustomViewGroup;

import javax.inject.Inject;

/**
 * shows profile picture and name for the user.
 * Clicking on it selects the user; the remove button deselects them.
 */
public class SyncFacePickerItemView extends CustomViewGroup {
  private static final CallerContext callerContext = CallerContext.create(SyncFacePickerItemView.class,
      AnalyticsTag.UNKNOWN);

  @Inject
  StringChooser stringChooser;

  private View.OnClickListener clickListener;

  SyncXPlatUser user;
  /**
   * This is the selection state at the last bind and is not kept in sync with the controller;
   * updateViews compares against it.
   */
  private boolean selected;

  SimpleSelectionController<SyncXPlatUser> selectionController;
  private FbDraweeView profilePic;
  private TextView nameText;
  private TextView notMemberText;
  ImageButton removeButton;

  public SyncFacePickerItemView(Context context) {
    super(context, null, 0);
    initView();
  }

  private void initView() {
    injectSelf(this);
    setContentView(R.layout.face_picker_people_row);
    profilePic = (FbDraweeView) getView(R.id.profile_pic);
    nameText = (TextView) getView(R.id.name_text);
    notMemberText = (TextView) getView(R.id.not_a_member_text);
    removeButton = (ImageButton) getView(R.id.remove_button);
    clickListener = new ItemClickListener(this);
    // The row and the remove button share one listener, which tells them apart by view identity.
    setOnClickListener(clickListener);
    removeButton.setOnClickListener(clickListener);
  }

  public void setUserSelectionController(SimpleSelectionController<SyncXPlatUser> controller) {
    selectionController = controller;
  }

  final void updateViews() {
    // Without a controller nothing is updated.
    if (selectionController != null) {
      boolean selected = selectionController.isSelected(user);
      removeButton.setVisibility(selected ? View.VISIBLE : View.GONE);
      Resources res = getResources();
      // The note shows only for a user selected after the row was bound: a row bound unselected
      // and then tapped shows it, while a row bound already selected keeps it hidden.
      if (selected && !this.selected) {
        String text;
        // Any gender other than male or female falls back to the unknown string.
        switch (user.getUserGender()) {
          case UserGenderMale:
            text = stringChooser.getLocalizedString(res, "face_picker_not_a_member_male");
            break;
          case UserGenderFemale:
            text = stringChooser.getLocalizedString(res, "face_picker_not_a_member_female");
            break;
          default:
            text = stringChooser.getLocalizedString(res, "face_picker_not_a_member_unknown");
            break;
        }
        notMemberText.setText(text);
        notMemberText.setVisibility(View.VISIBLE);
      } else {
        notMemberText.setVisibility(View.GONE);
      }
    }
  }

  public final void bind(SyncXPlatUser user, boolean selected) {
    // A null user is ignored, leaving the previous user and state in place.
    if (user != null) {
      this.user = user;
      this.selected = selected;
      // user and selected are set before updateViews because it reads both.
      profilePic.setImageURI(Uri.parse(this.user.getProfilePic96URL()), callerContext);
      updateViews();
      nameText.setText(user.getFullName());
    }
  }

  private static <T extends View> void injectSelf(T view) {
    injectMembers(view, view.getContext());
  }

  /**
   * Fills stringChooser, which updateViews needs; initView runs this before anything else.
   */
  private static void injectMembers(Object view, Context ctx) {
    FbInjector injector = FbInjector.get(ctx);
    SyncFacePickerItemView itemView = (SyncFacePickerItemView) view;
    itemView.stringChooser = StringChooser.getInstance(injector);
  }
}
