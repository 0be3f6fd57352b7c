/*
 * Delete listener for one avatar in the contributors strip; it deselects that user and removes
 * only that avatar view.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

class PeoplePickerFragment$13 implements InviteBadgedAvatarView$DeleteListener {
	final PeoplePickerFragment fragment;
	final SyncXPlatUser user;
	final InviteBadgedAvatarView avatarView;

	PeoplePickerFragment$13(PeoplePickerFragment fragment, SyncXPlatUser user, InviteBadgedAvatarView view) {
		this.fragment = fragment;
		this.user = user;
		avatarView = view;
	}

	@Override
	public final void onDelete() {
		// Set before deselecting, so the selection listener skips rebuilding every avatar and just
		// clears the flag.
		fragment.suppressRefresh = true;
		fragment.selectionController.setSelected(user, false);
		avatarView.clearFocus();
		fragment.contributorsContainer.removeView(avatarView);
	}
}
