package com.facebook.moments.ui.facepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

/**
 * Lists the face picker's people: the tagged ones, or the friends matching the search. A person
 * who is not a member of the photo's moment is marked as such once tagged.
 */
class SyncFacePickerFragment$UserListViewAdapter extends BaseAdapter {
  final SyncFacePickerFragment fragment;

  private SyncFacePickerFragment$UserListViewAdapter(SyncFacePickerFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Differs from the private constructor only in its parameter list.
   */
  SyncFacePickerFragment$UserListViewAdapter(SyncFacePickerFragment fragment, byte marker) {
    this(fragment);
  }

  @Override
  public int getCount() {
    return fragment.users.size();
  }

  @Override
  public SyncXPlatUser getItem(int position) {
    return fragment.users.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they are not stable across a new search result.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses only rows of the right type; any other view is replaced by a new row.
    SyncFacePickerItemView itemView = convertView instanceof SyncFacePickerItemView
        ? (SyncFacePickerItemView) convertView
        : new SyncFacePickerItemView(fragment.getContext());
    // Set again on each bind, so recycled rows use the fragment's current controller.
    itemView.setUserSelectionController(fragment.selectionController);
    SyncXPlatUser user = getItem(position);
    // The checked state comes from the uuid set, so it survives the list being refiltered.
    itemView.bind(user, fragment.selectedUuids.contains(user.getUuid()));
    return itemView;
  }
}
