/*
 * Shows a card made of a header, a photo list three photos wide and a sync button, all inflated in
 * initViews from whichever constructor runs. bindDisplayUnit hands one suggestion display unit to
 * all three parts: the header gets the unit, the adapter gets rows built from its photos, and the
 * button gets a label chosen by the type of its first audience. The row factory reads the
 * selection controller and thumbnail listener fields when it creates each row view, so the setters
 * for them change nothing on rows that already exist.
 */
package com.facebook.moments.ui.editphoto;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SyncPhotoThumbnailActionListener;
import com.facebook.moments.ui.listview.SyncListView;
import com.facebook.moments.ui.listview.SyncListViewAdapter;
import com.facebook.moments.ui.listview.SyncListViewRow;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.facebook.moments.ui.sync.SyncTabCardButton;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * It consists of a photo selection view (as the body) and the header view with buttons
 */
public class SyncEditPhotoCardView extends CustomFrameLayout {
  /** Told when the user taps the names of the people the photos sync to. */
  public interface PeopleTextOnTappedListener {
    void onPeopleTextTapped();
  }

  /**
   * Set by injectMembers during initViews, so it is ready before bindDisplayUnit picks any button
   * text.
   */
  @Inject StringChooser stringChooser;
  /**
   * Package-visible so the row factory can read it; while it is null, new rows get neither it nor
   * the thumbnail listener.
   */
  SelectionController selectionController;

  private SyncEditPhotoCardHeaderView headerView;
  private SyncListView listView;
  private SyncListViewAdapter adapter;
  private SyncTabCardButton syncButton;
  SyncPhotoThumbnailActionListener thumbnailActionListener;

  public SyncEditPhotoCardView(final Context context) {
    super(context);
    initViews();
  }

  public SyncEditPhotoCardView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncEditPhotoCardView(
      final Context context,
      final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Injection happens first, and the layout must be set before getView can find the header, list
   * and button.
   */
  private void initViews() {
    inject(this);
    setContentView(R.layout.sync_edit_photo_card_view);

    headerView = (SyncEditPhotoCardHeaderView) getView(R.id.header_view);
    listView = (SyncListView) getView(R.id.photo_list_view);
    syncButton = (SyncTabCardButton) getView(R.id.sync_button);

    // Recolors the base layer of the layered button background with the primary color, then
    // installs the whole drawable on the sync button.
    LayerDrawable sync_tab_button_multiple_color = (LayerDrawable) getResources().getDrawable(R.drawable.sync_tab_button);
    GradientDrawable base = (GradientDrawable) sync_tab_button_multiple_color.findDrawableByLayerId(R.id.base);
    base.setColor(getResources().getColor(R.color.sync_primary_color));
    syncButton.setBackground(sync_tab_button_multiple_color);
    syncButton.setButtonMode(SyncTabCardButton.ButtonMode.TEXT_BUTTON);

    // The factory is given this card, not the listeners, so it reads their current values each
    // time it builds a row.
    adapter = new SyncEditPhotoCardView$EditPhotoCardViewAdapter(this, getContext());
    adapter.setRowViewFactory(new SyncEditPhotoCardView$EditPhotoCardRowViewFactory(this));
    listView.setAdapter(adapter);

    // Because setSyncButtonEnabled only acts when the state differs, this leaves the button
    // enabled however it started.
    setSyncButtonEnabled(true);
  }

  public SyncListView getPhotoListView() {
    return listView;
  }

  public final void resetHeader() {
    headerView.freeze();
  }

  public final void bindDisplayUnit(SyncXPlatSuggestionDisplayUnit displayUnit) {
    headerView.setSuggestionDisplayUnit(displayUnit);
    // Rows are rebuilt from the unit's whole photo collection each time a unit is bound.
    adapter.setRows(buildPhotoRows(displayUnit.getPhotoCollection().getPhotos()));
    updateSyncButtonText(displayUnit);
  }

  private void updateSyncButtonText(SyncXPlatSuggestionDisplayUnit displayUnit) {
    // Expects at least one audience, because get(0) on an empty list throws
    // IndexOutOfBoundsException.
    SyncXPlatSuggestedAudience suggestedAudience =
        displayUnit.getSuggestionUnit().getAudiences().get(0);
    // Audience types not listed here leave the button text as it was.
    switch (suggestedAudience.getType()) {
      case UserPhotosSuggestion:
      case MomentPhotosSuggestion:
      case FolderReciprocitySuggestion:
        syncButton.setText(stringChooser.getLocalizedString(getResources(),
            "sync_tab_sync_button"));
        break;
      // These types use the plain sync label only when the unit has candidates, and the sync-to
      // label otherwise.
      case RecentSuggestion:
      case FaceDetectSuggestion:
        if (SyncModelUtils.hasCandidates(displayUnit)) {
          syncButton.setText(stringChooser.getLocalizedString(getResources(),
              "sync_tab_sync_button"));
        } else {
          syncButton.setText(stringChooser.getLocalizedString(getResources(),
              "sync_tab_sync_to_button"));
        }
        break;
    }
  }

  public void setSyncButtonListener(OnClickListener onClickListener) {
    syncButton.setOnClickListener(onClickListener);
  }

  public void setThumbnailActionListener(SyncPhotoThumbnailActionListener listener) {
    thumbnailActionListener = listener;
  }

  public void setPeopleNameOnTappedListener(
      final PeopleTextOnTappedListener peopleTextOnTappedListener) {
    headerView.setPeopleNameOnTappedListener(peopleTextOnTappedListener);
  }

  public void setSyncButtonEnabled(boolean enabled) {
    if (syncButton.isEnabled() != enabled) {
      syncButton.setEnabled(enabled);
    }
  }

  /**
   * Splits the photos into rows of three. For example, 7 photos give rows [0,3), [3,6) and [6,7),
   * and only the third is last because 6+3>7. With exactly 6 photos, idx 3 gives 3+3=6, which is
   * not greater than 6, so no row is flagged last.
   */
  private static ImmutableList<SyncListViewRow> buildPhotoRows(
      ImmutableList<SyncXPlatPhoto> photos) {
    List<SyncListViewRow> rows = Lists.newArrayList();
    for (int idx = 0; idx < photos.size(); idx += 3) {
      boolean isFirstRow = (idx == 0);
      boolean isLastRow =  idx + 3 > photos.size();
      rows.add(
          SyncPhotoRow.newBuilder()
              .setFirst(isFirstRow)
              .setLast(isLastRow)
              .addPhotos(photos.subList(idx, Math.min(idx + 3, photos.size())))
              .build());
    }
    // Pad the list with empty photo rows so that it has at least 2 rows
    if (rows.size() < 2) {
      // Padding rows are flagged neither first nor last. One photo gives a single row that is both
      // first and last, plus one empty row. No photos give two empty rows.
      for (int idx = rows.size(); idx < 2; idx++) {
        rows.add(
            SyncPhotoRow.newBuilder()
                .setFirst(false)
                .setLast(false)
                .addPhotos(ImmutableList.<SyncXPlatPhoto>of())
                .build());
      }
    }
    return ImmutableList.copyOf(rows);
  }

  public void setSelectionController(SelectionController selectionController) {
    this.selectionController = selectionController;
  }

  private static <T extends View> void inject(T t) {
    Context context = t.getContext();
    injectMembers(t, context);
  }

  /**
   * The cast holds because the only caller is inject, which initViews calls with this card.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((SyncEditPhotoCardView) instance).stringChooser =
        StringChooser.getInstance(injector);
  }
}
