/*
 * Serves the fragment's listItems, a flat mix of header items and people items, as two view types,
 * and answers the sticky-header callbacks from the same list. It reads the fragment's listItems,
 * selectionController, invitedUuids and backgroundColor directly.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.widget.listview.StickyHeader;

/**
 * Lists the picker's section headers and people; the header of the section in view sticks to
 * the top of the list.
 */
class PeoplePickerFragment$PeopleListViewAdapter extends BaseAdapter
    implements StickyHeader.StickyHeaderAdapter {
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_PEOPLE = 1;

  final PeoplePickerFragment fragment;

  private PeoplePickerFragment$PeopleListViewAdapter(PeoplePickerFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The byte argument is not read; this constructor only forwards to the private one.
   */
  PeoplePickerFragment$PeopleListViewAdapter(PeoplePickerFragment fragment, byte marker) {
    this(fragment);
  }

  @Override
  public int getCount() {
    return fragment.listItems.size();
  }

  @Override
  public PeoplePickerListItem getItem(int position) {
    return fragment.listItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return getItem(position) instanceof PeoplePickerHeaderItem ? TYPE_HEADER : TYPE_PEOPLE;
  }

  /**
   * Headers are disabled, so only people rows take taps.
   */
  @Override
  public boolean isEnabled(int position) {
    return getItemViewType(position) == TYPE_PEOPLE;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PeoplePickerListItem item = getItem(position);
    if (item instanceof PeoplePickerHeaderItem) {
      return bindHeader((PeoplePickerHeaderItem) item, convertView);
    }
    // A convertView of another class, such as a recycled header, is not reused. Every item that is
    // not a header must be a PeoplePickerPeopleItem, or the cast below throws.
    PeoplePickerPeopleRowView row = convertView instanceof PeoplePickerPeopleRowView
        ? (PeoplePickerPeopleRowView) convertView
        : new PeoplePickerPeopleRowView(fragment.getContext());
    row.setUserSelectionController(fragment.selectionController);
    PeoplePickerPeopleItem peopleItem = (PeoplePickerPeopleItem) item;
    // The second argument is true when this person's uuid is among the fragment's invited uuids.
    row.bind(peopleItem.getUser(),
        fragment.invitedUuids.contains(peopleItem.getUser().getUuid()));
    return row;
  }

  private View bindHeader(PeoplePickerHeaderItem item, View convertView) {
    PeoplePickerPeopleListSectionHeaderView header =
        convertView instanceof PeoplePickerPeopleListSectionHeaderView
            ? (PeoplePickerPeopleListSectionHeaderView) convertView
            : new PeoplePickerPeopleListSectionHeaderView(fragment.getContext());
    header.setTitle(item.getTitle());
    return header;
  }

  /** The header of the section the row at the position belongs to, or null before any header. */
  private PeoplePickerHeaderItem sectionHeaderOf(int position) {
    // Walks back from the position, clamped to the last index, to the nearest header. With items
    // [header A, P, P, header B, P], position 2 gives header A, and position 9 starts at index 4
    // and gives header B. An empty list or a negative position skips the loop and returns null.
    for (int i = Math.min(position, getCount() - 1); i >= 0; i--) {
      if (getItem(i) instanceof PeoplePickerHeaderItem) {
        return (PeoplePickerHeaderItem) getItem(i);
      }
    }
    return null;
  }

  @Override
  public int getHeaderViewType(int position) {
    return TYPE_HEADER;
  }

  @Override
  public View getHeaderView(int position, View convertView, ViewGroup parent) {
    PeoplePickerHeaderItem header = sectionHeaderOf(position);
    return header == null ? null : bindHeader(header, convertView);
  }

  @Override
  public int getHeaderHeight(int position) {
    return fragment.getResources().getDimensionPixelSize(R.dimen.people_picker_row_height);
  }

  @Override
  public boolean isNextHeader(int position) {
    // Positions out of range return false instead of throwing from getItem.
    return position >= 0 && position < getCount()
        && getItem(position) instanceof PeoplePickerHeaderItem;
  }

  @Override
  public int getHeaderBackgroundColor(int position) {
    return fragment.backgroundColor;
  }
}
