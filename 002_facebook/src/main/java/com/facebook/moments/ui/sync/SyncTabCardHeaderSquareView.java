/*
 * Shows the square header of a sync suggestion card: either a person's profile photo or a
 * month-and-day badge, chosen by the first suggested audience's type. init inflates the layout and
 * looks up the child views once. bindSuggestion then sets either the image or the date text and
 * toggles which of the two is visible.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class SyncTabCardHeaderSquareView extends CustomFrameLayout {

  private static final CallerContext callerContext = CallerContext.create(
      SyncTabCardHeaderSquareView.class, AnalyticsTag.UNKNOWN);

  private FbTextView monthText;
  private FbTextView dateText;
  private FbDraweeView profilePic;
  private FrameLayout dateContainer;

  @Inject
  Clock clock;

  public SyncTabCardHeaderSquareView(Context context) {
    super(context);
    init();
  }

  public SyncTabCardHeaderSquareView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SyncTabCardHeaderSquareView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    inject(this);
    setContentView(R.layout.sync_tab_card_header_square_view);
    monthText = (FbTextView) getView(R.id.month_text);
    dateText = (FbTextView) getView(R.id.date_text);
    profilePic = (FbDraweeView) getView(R.id.profile_pic);
    dateContainer = (FrameLayout) getView(R.id.date_container);
  }

  public final void bindSuggestion(SyncXPlatSuggestionUnit suggestionUnit) {
    // Only the first audience is used, and an empty list makes get(0) throw; user photo
    // suggestions load the first user's profile picture URL.
    SyncXPlatSuggestedAudience suggestedAudience = suggestionUnit.getAudiences().get(0);
    // Audience types not listed leave the header as its previous bind left it.
    switch (suggestedAudience.getType()) {
      case UserPhotosSuggestion:
        profilePic.setImageURI(
            Uri.parse(suggestedAudience.getUsers().get(0).getProfilePic96URL()),
            callerContext);

        // Each branch sets both visibilities, so a reused view never shows the photo and the date
        // badge together.
        dateContainer.setVisibility(View.GONE);
        profilePic.setVisibility(View.VISIBLE);
        break;
      case MomentPhotosSuggestion:
      case RecentSuggestion:
      case FaceDetectSuggestion:
      case FolderReciprocitySuggestion:
        // The first asset date is scaled by 1000 into the milliseconds that java.util.Date
        // expects, so 2.5 becomes 2500.
        long date = (long) (SyncModelUtils.getFirstAssetDate(suggestionUnit) * 1000.0);
        monthText.setText(formatMonth(date));
        dateText.setText(formatDay(date));
        dateContainer.setVisibility(View.VISIBLE);
        profilePic.setVisibility(View.GONE);
        break;
    }
  }

  private static String formatMonth(long date) {
    // Uses the default locale and time zone; the month abbreviation is upper-cased, and a new
    // formatter is built on each call.
    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
    return monthFormat.format(new Date(date)).toUpperCase();
  }

  private static String formatDay(long date) {
    // The "dd" pattern zero-pads, so the fifth day of a month gives "05".
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    return dayFormat.format(new Date(date));
  }

  private static <T extends View> void inject(T instance) {
    injectFields(instance, instance.getContext());
  }

  /**
   * Gets the injector from the view's context and fills the clock field; the cast holds because
   * inject is called only from this class's init.
   */
  private static <T> void injectFields(T instance, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    SyncTabCardHeaderSquareView target = (SyncTabCardHeaderSquareView) instance;
    target.clock = SystemClockMethodAutoProvider.getInstance(fbInjector);
  }
}
