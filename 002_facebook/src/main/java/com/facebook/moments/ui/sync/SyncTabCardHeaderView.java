/*
 * Renders the header of a sync suggestion card: a square view bound to the suggestion, an
 * HTML-formatted title and a count-aware subtitle that may end with an inline badge image. Data
 * arrives through one of two setters, a display unit or a bare suggestion unit. Each setter clears
 * the other source, rebinds the square view, then rebuilds the title and subtitle. Both texts are
 * derived from the type of the unit's first audience and from titleMode, so the title mode must be
 * set before a unit is bound for it to affect the text. After layout, getMessengerBadgeRect turns
 * the subtitle's last line into the on-screen area of the badge.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.facebook.moments.model.xplat.SyncXPlatUserGender;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.moments.ui.utils.TextUtil;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class SyncTabCardHeaderView extends CustomFrameLayout {

  @Inject
  Clock clock;

  @Inject
  NotificationTextUtil notificationTextUtil;

  @LoggedInUserId
  @Inject
  Provider<String> loggedInUserIdProvider;

  /**
   * Resolves string resources by name; it supplies the title keys and the untitled-folder plural.
   */
  @Inject
  StringChooser stringChooser;

  private SyncTabCardHeaderSquareView squareView;

  private FbTextView syncToText;

  private TextView subtitleText;

  /**
   * After either setter runs, only one of these two fields is non-null; every text builder reads
   * the display unit first and falls back to the bare unit.
   */
  private SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit;

  private SyncXPlatSuggestionUnit suggestionUnit;

  /**
   * Set only by updateSubtitle; getMessengerBadgeRect returns null while this is false.
   */
  private boolean messengerBadgeShown;

  /**
   * Intrinsic pixel width of the badge drawable, kept so the badge rectangle can be measured back
   * from the right end of the line.
   */
  private int messengerBadgeWidth;

  private SyncTabCardHeaderView$TitleMode titleMode;

  public SyncTabCardHeaderView(Context context) {
    super(context);
    initView();
  }

  public SyncTabCardHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SyncTabCardHeaderView(Context context, AttributeSet attrs, int defaultStyle) {
    super(context, attrs, defaultStyle);
    initView();
  }

  /**
   * Injection runs before any text is built, because the builders need notificationTextUtil and
   * stringChooser.
   */
  private void initView() {
    inject(this);
    setContentView(R.layout.sync_tab_card_header_view);

    syncToText = (FbTextView) getView(R.id.sync_to_text);
    subtitleText = (TextView) getView(R.id.subtitle_text);
    squareView = (SyncTabCardHeaderSquareView) getView(R.id.square_view);

    if (titleMode == null) {
      titleMode = SyncTabCardHeaderView$TitleMode.REGULAR;
    }
  }

  public void setTitleMode(SyncTabCardHeaderView$TitleMode titleMode) {
    this.titleMode = SyncTabCardHeaderView$TitleMode.PERMALINK;
  }

  /**
   * The comparison is by reference, so binding the same instance again does nothing, while a new
   * instance with equal content still rebuilds everything. displayUnit must be non-null because
   * getSuggestionUnit is called on it.
   */
  public final void setSuggestionDisplayUnit(SyncXPlatSuggestionDisplayUnit displayUnit) {
    if (suggestionDisplayUnit != displayUnit) {
      suggestionDisplayUnit = displayUnit;
      // The bare unit is cleared before the title is built; otherwise the "|| suggestionUnit !=
      // null" clause in buildTitleText could still match a stale unit.
      suggestionUnit = null;
      squareView.bindSuggestion(displayUnit.getSuggestionUnit());
      // The title holds HTML bold markup from notificationTextUtil, so it is parsed rather than
      // shown as plain text.
      syncToText.setText(Html.fromHtml(buildTitleText()));
      updateSubtitle();
    }
  }

  /**
   * The mirror of setSuggestionDisplayUnit: it stores the bare unit and drops any display unit, so
   * the builders take their bare-unit branches.
   */
  public final void setSuggestionUnit(SyncXPlatSuggestionUnit unit) {
    if (suggestionUnit != unit) {
      suggestionDisplayUnit = null;
      suggestionUnit = unit;
      squareView.bindSuggestion(unit);
      syncToText.setText(Html.fromHtml(buildTitleText()));
      updateSubtitle();
    }
  }

  /**
   * Chooses the title by checking cases in order: a permalink folder-reciprocity card gets a fixed
   * string; recent or face-detect cards get the generic "sync these photos" text when they come
   * from a bare unit, or from a display unit with no candidates and no first audience; other
   * display units go to buildFolderTitle; other bare units get the question-mark form with the
   * audience name. For example, a bare unit whose first audience is UserPhotosSuggestion reaches
   * the last branch with the user's first name in bold. The chosen unit must have at least one
   * audience.
   */
  private String buildTitleText() {
    SyncXPlatSuggestedAudience audience;
    if (suggestionDisplayUnit != null) {
      SyncXPlatSuggestionUnit unit = suggestionDisplayUnit.getSuggestionUnit();
      audience = unit.getAudiences().get(0);
    } else {
      audience = suggestionUnit.getAudiences().get(0);
    }

    if (titleMode == SyncTabCardHeaderView$TitleMode.PERMALINK
        && audience.getType() == SyncXPlatSuggestionType.FolderReciprocitySuggestion) {
      return getResources().getString(R.string.folder_permalink_add_your_photos);
    } else if ((suggestionDisplayUnit != null
            && !SyncModelUtils.hasCandidates(suggestionDisplayUnit)
            && !SyncModelUtils.hasFirstAudience(suggestionDisplayUnit)
            || suggestionUnit != null)
        && (audience.getType() == SyncXPlatSuggestionType.RecentSuggestion
            || audience.getType() == SyncXPlatSuggestionType.FaceDetectSuggestion)) {
      return stringChooser.getLocalizedString(getResources(), "sync_tab_sync_these_photos");
    } else if (suggestionDisplayUnit != null) {
      return buildFolderTitle();
    } else {
      return getResources()
          .getString(
              stringChooser.getStringResourceId(getResources(), "sync_to_complete_with_question_mark"),
              buildAudienceName());
    }
  }

  /**
   * Called only when a display unit is set. It uses the first non-empty candidate source in this
   * order: folder title, users, folders. If all are empty, it falls back to the question-mark
   * title built from the audience.
   */
  private String buildFolderTitle() {
    String title;
    if (!Strings.isNullOrEmpty(suggestionDisplayUnit.getCandidateFolderTitle())) {
      title = notificationTextUtil.getBoldText(suggestionDisplayUnit.getCandidateFolderTitle());
      return getResources().getString(stringChooser.getStringResourceId(getResources(), "sync_to_complete"), title);
    } else if (CollectionUtil.isNotEmpty(suggestionDisplayUnit.getCandidateUsers())) {
      title = notificationTextUtil.getBoldUsersText(suggestionDisplayUnit.getCandidateUsers());
      return getResources().getString(stringChooser.getStringResourceId(getResources(), "sync_to_complete"), title);
    } else if (CollectionUtil.isNotEmpty(suggestionDisplayUnit.getCandidateFolders())) {
      title = notificationTextUtil.getFoldersText(suggestionDisplayUnit.getCandidateFolders());
      return getResources().getString(stringChooser.getStringResourceId(getResources(), "sync_to_complete"), title);
    } else {
      return getResources()
          .getString(
              stringChooser.getStringResourceId(getResources(), "sync_to_complete_with_question_mark"),
              buildAudienceName());
    }
  }

  /**
   * Builds the bold HTML name for the first audience. UserPhotosSuggestion needs at least one user
   * and uses only the first user's first name. Recent and face-detect use the users, then the
   * folder title, and otherwise leave the name empty. Any type not listed keeps the empty string.
   */
  private String buildAudienceName() {
    SyncXPlatSuggestedAudience audience;
    if (suggestionDisplayUnit != null) {
      SyncXPlatSuggestionUnit unit = suggestionDisplayUnit.getSuggestionUnit();
      audience = unit.getAudiences().get(0);
    } else {
      audience = suggestionUnit.getAudiences().get(0);
    }

    String linkText = "";
    switch (audience.getType()) {
      case UserPhotosSuggestion:
        SyncXPlatUser user = audience.getUsers().get(0);
        linkText = notificationTextUtil.getBoldText(user.getFirstName());
        break;

      case MomentPhotosSuggestion:
        linkText = notificationTextUtil.getBoldUsersText(audience.getUsers());
        break;

      case FaceDetectSuggestion:
      case RecentSuggestion:
        if (!audience.getUsers().isEmpty()) {
          linkText = notificationTextUtil.getBoldUsersText(audience.getUsers());
        } else if (audience.getFolder() != null && audience.getFolder().getTitle() != null) {
          String title = audience.getFolder().getTitle();
          linkText = notificationTextUtil.getBoldText(title);
        } else {
          linkText = "";
        }
        break;

      case FolderReciprocitySuggestion:
        // In permalink mode the folder name is left out.
        if (titleMode == SyncTabCardHeaderView$TitleMode.PERMALINK) {
          linkText = "";
        } else if (!Strings.isNullOrEmpty(audience.getFolder().getTitle())) {
          // The title is HTML-escaped before bolding, so characters such as < or & in a folder
          // name show literally after Html.fromHtml.
          linkText = notificationTextUtil.getBoldText(TextUtils.htmlEncode(audience.getFolder().getTitle()));
        } else {
          linkText = notificationTextUtil.getFolderMembersText(audience.getFolder());
        }
    }

    return linkText;
  }

  /**
   * Adds the badge when the display unit has shareable candidates or the bare unit has a shareable
   * audience. One of these two arguments is always null here, because the setters keep only one
   * source.
   */
  private void updateSubtitle() {
    String subtitle = buildSubtitleText();
    if (SyncModelUtils.hasShareableCandidates(suggestionDisplayUnit)
        || SyncModelUtils.hasShareableAudience(suggestionUnit)) {
      // The trailing space is the placeholder that the ImageSpan draws over. For example, a
      // bulleted text of 10 characters becomes 11, and the span covers index 10 to 11, which is
      // the last character.
      String subtitleWithBullet = TextUtil.withBullet(subtitle) + " ";
      messengerBadgeShown = true;
      SpannableString spannedSubtitle = new SpannableString(subtitleWithBullet);
      ImageSpan messengerIcon =
          new ImageSpan(getContext(), R.drawable.sync_card_messenger_badge, ImageSpan.ALIGN_BASELINE);
      // The width is stored for getMessengerBadgeRect, which has no other way to learn how wide
      // the drawn badge is.
      messengerBadgeWidth = messengerIcon.getDrawable().getIntrinsicWidth();
      spannedSubtitle.setSpan(
          messengerIcon, subtitleWithBullet.length() - 1, subtitleWithBullet.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      subtitleText.setText(spannedSubtitle);
    } else {
      messengerBadgeShown = false;
      subtitleText.setText(subtitle);
    }
  }

  public final boolean isMessengerBadgeShown() {
    return messengerBadgeShown;
  }

  /**
   * Picks a plural subtitle from the first audience's type. count is the number of assets in the
   * chosen unit, and it is passed both as the plural quantity and as the format argument.
   * UserPhotosSuggestion uses the first user's gender with a neutral default.
   * MomentPhotosSuggestion gives an empty string for no users, the male or else the she form for
   * one user, and the them form for several.
   */
  private String buildSubtitleText() {
    SyncXPlatSuggestedAudience audience;
    if (suggestionDisplayUnit != null) {
      SyncXPlatSuggestionUnit unit = suggestionDisplayUnit.getSuggestionUnit();
      audience = unit.getAudiences().get(0);
    } else {
      audience = suggestionUnit.getAudiences().get(0);
    }

    int count;
    if (suggestionDisplayUnit != null) {
      SyncXPlatSuggestionUnit unit = suggestionDisplayUnit.getSuggestionUnit();
      count = unit.getAssets().size();
    } else {
      count = suggestionUnit.getAssets().size();
    }
    Resources resources = getResources();
    String subtitle = "";
    switch (audience.getType()) {
      case UserPhotosSuggestion:
        SyncXPlatUser user = audience.getUsers().get(0);
        switch (user.getUserGender()) {
          case UserGenderMale:
            subtitle = resources.getQuantityString(R.plurals.sync_tab_subtitle_people_unit_he, count, count);
            break;
          case UserGenderFemale:
            subtitle = resources.getQuantityString(R.plurals.sync_tab_subtitle_people_unit_she, count, count);
            break;
          default:
            subtitle = resources.getQuantityString(R.plurals.sync_tab_subtitle_people_unit_them, count, count);
            break;
        }
        break;

      case MomentPhotosSuggestion:
        ImmutableList<SyncXPlatUser> users = audience.getUsers();
        if (CollectionUtil.isEmpty(users)) {
          subtitle = "";
        } else if (users.size() == 1) {
          subtitle = users.get(0).getUserGender() == SyncXPlatUserGender.UserGenderMale
              ? resources.getQuantityString(R.plurals.sync_tab_subtitle_face_rec_he, count, count)
              : resources.getQuantityString(R.plurals.sync_tab_subtitle_face_rec_she, count, count);
        } else {
          subtitle = resources.getQuantityString(R.plurals.sync_tab_subtitle_face_rec_them, count, count);
        }
        break;

      case RecentSuggestion:
        subtitle = resources.getQuantityString(R.plurals.sync_tab_subtitle_recent_unit, count, count);
        break;

      case FaceDetectSuggestion:
        subtitle = resources.getQuantityString(R.plurals.sync_tab_subtitle_face_detect, count, count);
        break;

      // Permalink mode and titled folders share buildFolderSubtitle; only an untitled folder
      // outside permalink mode gets the separate plural looked up by name.
      case FolderReciprocitySuggestion:
        if (titleMode == SyncTabCardHeaderView$TitleMode.PERMALINK) {
          subtitle = buildFolderSubtitle(count);
        } else {
          if (Strings.isNullOrEmpty(audience.getFolder().getTitle())) {
            // The plural resource is found by name and type "plurals" through stringChooser. count
            // only selects the plural form here, and no format argument is supplied.
            subtitle = resources.getQuantityString(
                stringChooser.getResourceIdentifier(getResources(), "sync_tab_subtitle_untitled_folder", "plurals"), count);
          } else {
            subtitle = buildFolderSubtitle(count);
          }
        }
    }

    return subtitle;
  }

  private String buildFolderSubtitle(int count) {
    // As above, count picks the plural form and is not formatted into the text.
    return getResources().getQuantityString(R.plurals.sync_tab_subtitle_folder, count);
  }

  /**
   * Intercepting every event keeps touches away from the child views, so the header's own touch
   * listener, which the card installs, sees the whole gesture.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return true;
  }

  /**
   * The badge is the last character of the text, so its right edge is the right end of the last
   * line and its left edge is that minus the badge width. Example: subtitle at screen (100, 500),
   * lineRight 240, badge 30, line top 20 and bottom 40 give (310, 520, 340, 540), and the inset
   * grows this to (306, 516, 344, 544). The subtitle must already be laid out, since getLayout
   * returns null before layout.
   */
  @Nullable
  public Rect getMessengerBadgeRect() {
    if (!isMessengerBadgeShown()) {
      return null;
    }

    int lineNumber = subtitleText.getLineCount() - 1;
    Layout layout = subtitleText.getLayout();
    int lineRight = (int) layout.getLineRight(lineNumber);
    int lineTop = layout.getLineTop(lineNumber);
    int lineBottom = layout.getLineBottom(lineNumber);

    final Rect subtitleRect = ViewUtil.getScreenRect(subtitleText);
    final Rect messengerBadgeRect = new Rect(
        subtitleRect.left + lineRight - messengerBadgeWidth,
        subtitleRect.top + lineTop,
        subtitleRect.left + lineRight,
        subtitleRect.top + lineBottom);
    // Negative insets enlarge the rectangle by 4 px on every side.
    messengerBadgeRect.inset(-4, -4);
    return messengerBadgeRect;
  }

  private static <T extends View> void inject(T instance) {
    injectMembers(instance, instance.getContext());
  }

  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncTabCardHeaderView instance_ = (SyncTabCardHeaderView) instance;
    instance_.clock = (Clock) SystemClockMethodAutoProvider.getInstance(injector);
    instance_.notificationTextUtil = NotificationTextUtil.getInstance(injector);
    instance_.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
    instance_.stringChooser = StringChooser.getInstance(injector);
  }
}
