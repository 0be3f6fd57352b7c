/*
 * Feeds an immutable list of header and photo rows into an Android list view. Callers set a row
 * view factory, then the rows. getView dispatches on each row's type, asks the factory for a new
 * view only when the list offers no recycled one, and binds the row's data into the view. View
 * types are enum ordinals, so the type count follows DefaultRowTypes. No row is enabled for list
 * selection.
 */
package com.facebook.moments.ui.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class SyncListViewAdapter extends BaseAdapter {
    private final Context context;
    private SyncRowViewFactory rowViewFactory;
    private ImmutableList<SyncListViewRow> rows;

    @Inject
    public SyncListViewAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount returns 0 before any rows are set.
        rows = ImmutableList.of();
    }

    public final void setRows(ImmutableList<SyncListViewRow> rows) {
        this.rows = rows;
        // Tells the list view to re-query the count and rebind its visible rows.
        notifyDataSetChanged();
    }

    public final void setRowViewFactory(SyncRowViewFactory rowViewFactory) {
        this.rowViewFactory = rowViewFactory;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    public final SyncListViewRow getRow(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so after setRows the same id can refer to a different row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Casts the row type to an enum and uses its ordinal, which must stay below
        // getViewTypeCount; for example, PHOTO_ROW_LAST gives 3.
        return ((Enum) getRow(position).getType()).ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return DefaultRowTypes.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SyncListViewRowType type = getRow(position).getType();
        if (type == DefaultRowTypes.HEADER_ROW) {
            view = getHeaderView(position, convertView);
        } else if (type == DefaultRowTypes.PHOTO_ROW ||
            type == DefaultRowTypes.PHOTO_ROW_FIRST ||
            type == DefaultRowTypes.PHOTO_ROW_FIRST_AND_LAST ||
            type == DefaultRowTypes.PHOTO_ROW_LAST) {
            view = getPhotoRowView(position, convertView);
        } else {
            throw new IllegalStateException("Illegal row type found.");
        }

        return view;
    }

    /**
     * Returns a header view bound to the row at the provided position.
     */
    private View getHeaderView(int position, View convertView) {
        SyncHeaderRow headerRow = (SyncHeaderRow) getRow(position);
        // The list recycles convertView by view type, which keeps header views and photo row views
        // apart; rowViewFactory must be set before the first new view is needed.
        View headerView = convertView != null
            ? convertView
            : rowViewFactory.createHeaderView(context);

        ((ISyncHeaderView) headerView).bindPhotoGroup(headerRow.getPhotoGroup());
        return headerView;
    }

    private View getPhotoRowView(int position, View convertView) {
        SyncPhotoRow photoRow = (SyncPhotoRow) getRow(position);
        View rowView = convertView != null
            ? convertView
            : rowViewFactory.createPhotoRowView(context);

        ((ISyncPhotoRowView) rowView).bindRow(photoRow);
        return rowView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows take no list clicks or selection; header views handle taps through their own
        // listener.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
