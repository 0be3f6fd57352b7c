/*
 * Lays out the row of buttons at the bottom of a sync suggestion card: a not-now button and a sync
 * button side by side, or the sync button alone. setMode picks between these layouts and sets the
 * not-now button's style. bindDisplayUnit and bindUnit switch the sync button between an icon and
 * a localized text label, based on the first suggested audience's type. onMeasure stores the
 * per-button width in a field that onLayout reads next, so layout relies on a measure pass having
 * run with the current mode.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.ui.sync.SyncTabCardButton.ButtonMode;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.widget.CustomViewGroup;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncTabCardBottomView extends CustomViewGroup {

  private SyncTabCardButton notNowButton;
  private SyncTabCardButton syncButton;
  /**
   * Starts as TWO_BUTTON; any other mode leaves the not-now button out of measure and layout, and
   * ONE_BUTTON also makes getNotNowButtonRect return null.
   */
  private SyncTabCardMode mode;
  private int bottomSpacing;
  private int buttonHeight;
  /**
   * Written by onMeasure and read by onLayout; it stays 0 until the first measure.
   */
  private int buttonWidth;

  @Inject
  StringChooser stringChooser;

  public SyncTabCardBottomView(Context context) {
    super(context);
    init(context);
  }

  public SyncTabCardBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SyncTabCardBottomView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    // Injection runs first, so stringChooser is set before any bind call can reach
    // updateButtonMode.
    inject(this);
    bottomSpacing = getResources().getDimensionPixelSize(R.dimen.sync_tab_card_bottom_spacing);
    buttonHeight = getResources().getDimensionPixelSize(R.dimen.sync_tab_button_height);
    setWillNotDraw(false);

    notNowButton = createButton(
        getResources().getDrawable(R.drawable.x_small),
        getResources().getColor(R.color.black_05),
        getResources().getColor(R.color.black_30),
        getResources().getString(R.string.sync_tab_hide_button),
        context);
    syncButton = createButton(
        getResources().getDrawable(R.drawable.check_small),
        getResources().getColor(R.color.sync_primary_color),
        getResources().getColor(R.color.white),
        getResources().getString(R.string.sync_tab_sync_button),
        context);

    addView(notNowButton);
    addView(syncButton);
    mode = SyncTabCardMode.TWO_BUTTON;

    syncButton.setButtonMode(ButtonMode.IMAGE_BUTTON);

    notNowButton.setClickable(true);
    syncButton.setClickable(true);
  }

  /**
   * Modes other than the two handled here leave the not-now button's style as it was;
   * requestLayout is needed because button widths and positions depend on the mode.
   */
  public final void setMode(SyncTabCardMode mode) {
    this.mode = mode;
    if (this.mode == SyncTabCardMode.TWO_BUTTON) {
      notNowButton.setButtonMode(ButtonMode.IMAGE_BUTTON);
    } else if (this.mode == SyncTabCardMode.TWO_BUTTON_TEXT) {
      notNowButton.setButtonMode(ButtonMode.TEXT_BUTTON);
      notNowButton.setText(getResources().getString(R.string.sync_tab_hide_button));
    }
    requestLayout();
  }

  public void setNotNowButtonOnClickListener(OnClickListener listener) {
    notNowButton.setOnClickListener(listener);
  }

  public void setSyncButtonOnClickListener(OnClickListener listener) {
    syncButton.setOnClickListener(listener);
  }

  /**
   * Only clickability is turned off; listeners stay attached, and nothing in this class turns
   * clicks back on.
   */
  public final void disableButtons() {
    notNowButton.setClickable(false);
    syncButton.setClickable(false);
  }

  @Nullable
  public Rect getNotNowButtonRect() {
    if (mode == SyncTabCardMode.ONE_BUTTON) {
      return null;
    }
    return ViewUtil.getScreenRect(notNowButton);
  }

  public Rect getSyncButtonRect() {
    return ViewUtil.getScreenRect(syncButton);
  }

  public View getNotNowButton() {
    return notNowButton;
  }

  public View getSyncButton() {
    return syncButton;
  }

  /**
   * Only the first audience decides the button, and an empty audience list makes get(0) throw.
   */
  public final void bindDisplayUnit(SyncXPlatSuggestionDisplayUnit displayUnit) {
    SyncXPlatSuggestedAudience suggestedAudience =
        displayUnit.getSuggestionUnit().getAudiences().get(0);
    updateButtonMode(suggestedAudience.getType(), SyncModelUtils.hasCandidates(displayUnit));
  }

  /**
   * Update buttons based on SyncXPlatSuggestionUnit.
   */
  public final void bindUnit(SyncXPlatSuggestionUnit suggestion) {
    // Passing false means recent and face-detect suggestions always get the text label here,
    // unlike bindDisplayUnit, which checks for candidates.
    SyncXPlatSuggestedAudience suggestedAudience = suggestion.getAudiences().get(0);
    updateButtonMode(suggestedAudience.getType(), false);
  }

  private void updateButtonMode(SyncXPlatSuggestionType type, boolean hasCandidates) {
    // Suggestion types not listed keep the sync button in whatever mode it last had.
    switch (type) {
      case UserPhotosSuggestion:
      case MomentPhotosSuggestion:
      case FolderReciprocitySuggestion:
        syncButton.setButtonMode(ButtonMode.IMAGE_BUTTON);
        break;
      case RecentSuggestion:
      case FaceDetectSuggestion:
        // Without candidates the sync button shows a text label looked up by key through
        // stringChooser; with candidates it keeps the check icon.
        if (!hasCandidates) {
          syncButton.setButtonMode(ButtonMode.TEXT_BUTTON);
          syncButton.setText(stringChooser.getLocalizedString(
              getResources(), "sync_tab_sync_to_button"));
        } else {
          syncButton.setButtonMode(ButtonMode.IMAGE_BUTTON);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Icon and text are both set up front, so a later setButtonMode can switch between them without
   * more setup; each button starts as an icon.
   */
  private static SyncTabCardButton createButton(
      Drawable imageIcon, int color, int textColor, String text, Context context) {
    SyncTabCardButton button = new SyncTabCardButton(context);
    button.setButtonColor(color);
    button.setButtonMode(ButtonMode.IMAGE_BUTTON);
    button.setImageIcon(imageIcon);
    button.setTextColor(textColor);
    button.setText(text);
    return button;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Two-button modes split what is left after the gap: width 700 and spacing 20 give two 340 px
    // buttons. Otherwise the sync button takes the full width.
    buttonWidth = mode == SyncTabCardMode.TWO_BUTTON ||
        mode == SyncTabCardMode.TWO_BUTTON_TEXT ? (width - bottomSpacing) / 2 : width;
    int desiredWidthSpec = MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY);
    int desiredHeightSpec = MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY);

    if (mode == SyncTabCardMode.TWO_BUTTON || mode == SyncTabCardMode.TWO_BUTTON_TEXT) {
      notNowButton.measure(desiredWidthSpec, desiredHeightSpec);
    }

    syncButton.measure(desiredWidthSpec, desiredHeightSpec);
    // Height is always the fixed button height, whatever the parent's spec asks.
    setMeasuredDimension(width, buttonHeight);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (mode == SyncTabCardMode.TWO_BUTTON || mode == SyncTabCardMode.TWO_BUTTON_TEXT) {
      notNowButton.layout(
          0, 0,
          buttonWidth, buttonHeight);
      // The sync button runs from just past the gap to the right edge, so with an odd remainder,
      // such as width 701, it is laid out 341 px wide though measured at 340.
      syncButton.layout(
          buttonWidth + bottomSpacing, 0,
          getWidth(), buttonHeight);
    } else {
      syncButton.layout(0, 0, getWidth(), buttonHeight);
    }
  }

  private static <T extends View> void inject(T instance) {
    injectFields(instance, instance.getContext());
  }

  /**
   * Gets the injector from the view's context and fills stringChooser; the cast holds because
   * inject is called only from this class's init.
   */
  private static <T> void injectFields(T instance, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    SyncTabCardBottomView target = (SyncTabCardBottomView) instance;
    target.stringChooser = StringChooser.getInstance(fbInjector);
  }
}
