/*
 * Builds the permalink list's rows, covering the photo-group headers, the suggestion header and
 * cards, and a footer spacer. Any other row is left to the base SyncListViewAdapter. Each view
 * type is recycled only into rows of the same type, which lets each builder cast convertView
 * directly. Suggestion card views get fresh listeners bound to their current position on every
 * bind. The footer's height and color depend on fragment state and on the row just above it.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.ui.listview.DefaultRowTypes;
import com.facebook.moments.ui.listview.SyncHeaderRow;
import com.facebook.moments.ui.listview.SyncListViewAdapter;
import com.facebook.moments.ui.listview.SyncPhotoRowView;

class FolderPermalinkFragment$PermalinkListViewAdapter extends SyncListViewAdapter {
  final FolderPermalinkFragment fragment;

  public FolderPermalinkFragment$PermalinkListViewAdapter(FolderPermalinkFragment folderPermalinkFragment, Context context) {
    super(context);
    this.fragment = folderPermalinkFragment;
  }

  @Override
  public int getViewTypeCount() {
    // ListView requires getItemViewType to fall between 0 and this count minus 1. The getValue
    // numbers of both row-type enums must therefore be distinct and inside that range.
    return DefaultRowTypes.values().length + FolderPermalinkRowTypes.values().length;
  }

  @Override
  public int getItemViewType(int position) {
    // The row type's value serves as the recycling key, so convertView always comes from a row of
    // the same type.
    return getRow(position).getType().getValue();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    if (getRow(position).getType() == DefaultRowTypes.HEADER_ROW) {
      view = getHeaderView(position, convertView);
    } else if (getRow(position).getType() == FolderPermalinkRowTypes.SUGGESTION_CARD_HEADER) {
      view = getSuggestionHeaderView(convertView);
    } else if (getRow(position).getType() == FolderPermalinkRowTypes.SUGGESTION_CARD_ROW) {
      view = getPhotoRowView(position, convertView);
    } else if (getRow(position).getType() == FolderPermalinkRowTypes.FOOTER_ROW) {
      view = getFooterView(position, convertView);
    } else {
      // Default photo rows come from the base adapter and pick up the fragment's current selection
      // mode on every bind.
      View view2 = super.getView(position, convertView, parent);
      if (view2 instanceof SyncPhotoRowView) {
        ((SyncPhotoRowView) view2).setIsSelectable(this.fragment.selectionMode);
      }
      return view2;
    }
    return view;
  }

  private View getHeaderView(int position, View view) {
    if (view == null) {
      // A recycled view is known to be a FolderPermalinkHeaderRowView because only HEADER_ROW
      // positions reach this method.
      view = new FolderPermalinkHeaderRowView(this.fragment.getContext());
    }
    SyncPhotoGroup photoGroup = ((SyncHeaderRow) getRow(position)).getPhotoGroup();
    ((FolderPermalinkHeaderRowView) view).setIsSelectable(false);
    FolderPermalinkHeaderRowView folderPermalinkHeaderRowView = (FolderPermalinkHeaderRowView) view;
    folderPermalinkHeaderRowView.setTitleHtml(this.fragment.notificationTextUtil.getGroupHeaderTitle(photoGroup));
    folderPermalinkHeaderRowView.setIsHighlighted(photoGroup.shouldHighlight());
    return view;
  }

  private View getSuggestionHeaderView(View view) {
    if (view == null) {
      // The suggestion header has no per-row data, so a recycled view is returned as it is and
      // inflation only happens when there is none.
      return this.fragment.getLayoutInflater(null).inflate(R.layout.permalink_suggestion_header, this.fragment.listView, false);
    }
    return view;
  }

  private View getPhotoRowView(int position, View view) {
    if (view == null) {
      view = new PermalinkSuggestionCardView(this.fragment.getContext());
    }
    PermalinkSuggestionCardView permalinkSuggestionCardView = (PermalinkSuggestionCardView) view;
    // New listeners are created on each bind so that a recycled card reports its current position
    // instead of the one it was first built for.
    permalinkSuggestionCardView.setCardOnTapListener(new FolderPermalinkFragment$PermalinkListViewAdapter$1(this, position));
    permalinkSuggestionCardView.setButtonActionListener(new FolderPermalinkFragment$PermalinkListViewAdapter$2(this, position));
    permalinkSuggestionCardView.bindSuggestion(((FolderPermalinkSuggestionCardRow) getRow(position)).getSuggestionUnit());
    permalinkSuggestionCardView.getNuxedSyncTabCardView().setNuxListener(this.fragment.suggestionCardNuxListener);
    return view;
  }

  private View getFooterView(int position, View view) {
    int dimensionPixelSize;
    // The height is fixed when the view is created, using the affordance-pill dimension or 0. A
    // recycled footer keeps whatever height it was built with.
    if (view == null) {
      view = new View(this.fragment.getContext());
      if (this.fragment.showsAffordancePill()) {
        dimensionPixelSize = this.fragment.getResources().getDimensionPixelSize(R.dimen.permalink_fab_affordance);
      } else {
        dimensionPixelSize = 0;
      }
      // -1 is MATCH_PARENT, so the footer spans the full list width.
      view.setLayoutParams(new AbsListView.LayoutParams(-1, dimensionPixelSize));
    }
    // The footer takes the color of the row above it. It uses the card background right after a
    // suggestion card, and the normal background in all other cases, including when the footer is
    // the first row.
    if (position > 0) {
      if (getRow(position - 1).getType() == FolderPermalinkRowTypes.SUGGESTION_CARD_ROW) {
        dimensionPixelSize = this.fragment.getResources().getColor(R.color.permalink_suggestion_card_bg);
      } else {
        dimensionPixelSize = this.fragment.getResources().getColor(R.color.permalink_background);
      }
      view.setBackgroundColor(dimensionPixelSize);
    } else {
      view.setBackgroundColor(this.fragment.getResources().getColor(R.color.permalink_background));
    }
    return view;
  }
}
