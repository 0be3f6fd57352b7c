/*
 * Flattens sections into list positions by walking them in order, each taking one header row and
 * then its children's rows. Each per-position method first maps the position back to a section and
 * child, then sends the call to the header hook or the child hook. Header rows always report
 * disabled.
 */
package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter over sections: each section is a header row followed by its children's rows.
 * Subclasses give the sections and their views; this lays them out as one flat list.
 */
public abstract class SectionedListAdapter extends BaseAdapter {

  public abstract int getSectionCount();

  public abstract int getChildrenCount(int section);

  public abstract Object getSection(int section);

  public abstract Object getChild(int section, int child);

  public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

  public abstract View getChildView(
      int section, int child, boolean isLastChild, View convertView, ViewGroup parent);

  public abstract int getSectionHeaderViewType(int section);

  public abstract int getChildViewType(int section, int child);

  public abstract boolean isChildEnabled(int section, int child);

  @Override
  public int getCount() {
    int count = 0;
    // Recomputed on each call by summing the sections, so it follows the subclass's current data;
    // the cost grows with the section count.
    for (int s = 0; s < getSectionCount(); s++) {
      count += 1 + getChildrenCount(s);
    }
    return count;
  }

  /**
   * The section and child of a flat position: {section, -1} for a section's header row.
   */
  private int[] locate(int position) {
    // Example: sections with 2 and 1 children take rows 0–2 and 3–4. Position 4 fails 4<3, becomes
    // 4-3=1, then 1<2 gives {1, 0}.
    for (int s = 0; s < getSectionCount(); s++) {
      int rows = 1 + getChildrenCount(s);
      if (position < rows) {
        return new int[] {s, position - 1};
      }
      position -= rows;
    }
    throw new IndexOutOfBoundsException("No row at " + position);
  }

  @Override
  public Object getItem(int position) {
    int[] at = locate(position);
    return at[1] < 0 ? getSection(at[0]) : getChild(at[0], at[1]);
  }

  @Override
  public long getItemId(int position) {
    // Ids are the flat positions, so a row's id changes when rows are inserted before it.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    int[] at = locate(position);
    return at[1] < 0 ? getSectionHeaderViewType(at[0]) : getChildViewType(at[0], at[1]);
  }

  @Override
  public boolean isEnabled(int position) {
    int[] at = locate(position);
    return at[1] >= 0 && isChildEnabled(at[0], at[1]);
  }

  @Override
  public boolean areAllItemsEnabled() {
    // False because header rows are reported disabled by isEnabled.
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int[] at = locate(position);
    if (at[1] < 0) {
      return getSectionHeaderView(at[0], convertView, parent);
    }
    // True only for the section's final child: in a 2-child section, child 1 is last and child 0
    // is not.
    boolean isLastChild = at[1] == getChildrenCount(at[0]) - 1;
    return getChildView(at[0], at[1], isLastChild, convertView, parent);
  }
}
