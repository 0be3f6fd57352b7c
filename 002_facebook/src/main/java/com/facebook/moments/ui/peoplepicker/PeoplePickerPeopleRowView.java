/*
 * A people-picker row showing a user's avatar, full name, a checkmark and an optional invited
 * label. bind stores the user and asks the selection controller whether that user is selected; the
 * answer colors the name and sets the checkmark. bind then hands the user to the avatar for
 * badging. setUserSelectionController must be called before bind, because updateSelection uses the
 * controller without a null check.
 */
package com.facebook.moments.ui.peoplepicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.base.SyncXPlatUserSelectionController;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomViewGroup;

public class PeoplePickerPeopleRowView extends CustomViewGroup {
    private InviteBadgedAvatarView avatarView;
    private ImageButton checkmark;
    OnClickListener customOnClickListener;
    private TextView nameText;
    private FbTextView invitedText;
    SyncXPlatUserSelectionController selectionController;
    SyncXPlatUser user;

    public PeoplePickerPeopleRowView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.people_picker_people_row);
        invitedText = (FbTextView) getView(R.id.invited_text);
        avatarView = (InviteBadgedAvatarView) getView(R.id.profile_pic);
        // The avatar view makes itself clickable. Turning that off lets a tap on the avatar reach
        // the row's own click listener.
        avatarView.setClickable(false);
        nameText = (TextView) getView(R.id.name_text);
        checkmark = (ImageButton) getView(R.id.checkmark);
        setOnClickListener(new PeoplePickerPeopleRowView$1(this));
    }

    public void setCustomOnClickListener(OnClickListener listener) {
        customOnClickListener = listener;
    }

    public void setUserSelectionController(SyncXPlatUserSelectionController userSelectionController) {
        selectionController = userSelectionController;
    }

    /**
     * user must be non-null, because its full name is read directly.
     */
    public final void bind(SyncXPlatUser user, boolean showInvited) {
        this.user = user;
        updateSelection();
        nameText.setText(user.getFullName());
        avatarView.bindUser(user);
        if (showInvited) {
            invitedText.setVisibility(View.VISIBLE);
        } else {
            invitedText.setVisibility(View.GONE);
        }
    }

    final void updateSelection() {
        boolean isSelected = selectionController.isSelected(user);
        Resources r = getResources();
        // Selected rows show the name in the primary color; other rows use the normal row text
        // color.
        int color = isSelected ? R.color.sync_primary_color : R.color.sync_picker_row_text;
        nameText.setTextColor(r.getColor(color));
        checkmark.setSelected(isSelected);
    }
}
