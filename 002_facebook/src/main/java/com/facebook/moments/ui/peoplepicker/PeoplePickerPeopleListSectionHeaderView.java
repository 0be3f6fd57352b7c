package com.facebook.moments.ui.peoplepicker;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomViewGroup;

/**
 * The title of a section of the people picker's list; also drawn as its sticky header.
 */
public class PeoplePickerPeopleListSectionHeaderView extends CustomViewGroup {
  private final TextView titleText;

  public PeoplePickerPeopleListSectionHeaderView(Context context) {
    super(context);
    // The layout is set first so that the title view can be looked up inside it.
    setContentView(R.layout.people_picker_list_section_header);
    titleText = getView(R.id.people_list_sticky_section_header_text);
  }

  public final void setTitle(String title) {
    titleText.setText(title);
  }
}
