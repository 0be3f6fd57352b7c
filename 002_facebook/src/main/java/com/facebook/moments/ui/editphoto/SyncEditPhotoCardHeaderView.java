/*
 * Header of a photo edit card that shows a fixed sync-to label and a people line built from a
 * suggestion, and reports taps on that line to a listener. setSuggestionDisplayUnit fills the
 * people line from candidate folders or users first, falling back to the first suggested audience;
 * that choice sets the tappable flag and, on the audience path, the text color and edit icon. A
 * touch listener on the whole view reads the tappable and frozen flags to draw a pressed
 * background and fire the listener. freeze() greys the line and locks that look against later
 * binds.
 */
package com.facebook.moments.ui.editphoto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.FbInjector;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.CustomViewUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class SyncEditPhotoCardHeaderView extends CustomFrameLayout {

  private FbTextView syncToText;
  private FbTextView peopleText;
  private ImageView editIcon;
  /**
   * Region whose on-screen bounds decide whether a release counts as a tap on the people line.
   */
  FrameLayout touchAreaContainer;
  /**
   * Reused for each touch event to hold those bounds in screen coordinates.
   */
  Rect touchArea;
  Drawable pressStateDrawable;
  /**
   * Once set by freeze(), touches are no longer consumed and updateTextState stops changing the
   * look.
   */
  boolean frozen;
  /**
   * Set by both binding paths; touches are handled only while this is true.
   */
  boolean tappable;
  private SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit;
  /**
   * Users of the first suggested audience, stored after the people text is bound.
   */
  ImmutableList<SyncXPlatUser> users;

  SyncEditPhotoCardView.PeopleTextOnTappedListener peopleTextOnTappedListener;

  @LoggedInUserId
  @Inject Provider<String> loggedInUserIdProvider;

  @Inject NotificationTextUtil notificationTextUtil;
  @Inject StringChooser stringChooser;

  public SyncEditPhotoCardHeaderView(Context context) {
    super(context);
    initViews();
  }

  public SyncEditPhotoCardHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncEditPhotoCardHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    injectMembers(this);
    setContentView(R.layout.edit_photo_card_header_view);

    pressStateDrawable = getResources().getDrawable(R.drawable.press_state_drawable);
    touchAreaContainer = (FrameLayout) getView(R.id.touch_area_container);
    editIcon = (ImageView) getView(R.id.edit_icon);
    touchArea = new Rect();
    // Reused buffer for getLocationOnScreen, so touch events allocate no array.
    final int[] location = new int[2];
    setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Bounds are recomputed on every event in screen coordinates to match getRawX/getRawY: a
        // container at (100, 200) sized 300x50 gives (100, 200, 400, 250), so a touch at (150,
        // 220) is inside and one at (150, 260) is not.
        touchAreaContainer.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        touchArea.set(x, y, x + touchAreaContainer.getWidth(), y + touchAreaContainer.getHeight());
        boolean isInTouchArea = touchArea.contains((int) event.getRawX(), (int) event.getRawY());

        // When frozen or not tappable the event is not consumed; otherwise every action is, so a
        // press reaching this listener shows the pressed background wherever it lands, but a
        // release fires the listener only inside the container.
        if (!frozen && tappable) {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              CustomViewUtils.setViewBackground(touchAreaContainer, pressStateDrawable);
              return true;
            case MotionEvent.ACTION_UP:
              if (isInTouchArea && peopleTextOnTappedListener != null) {
                peopleTextOnTappedListener.onPeopleTextTapped();
              }
              CustomViewUtils.setViewBackground(touchAreaContainer, null);
              return true;
            case MotionEvent.ACTION_MOVE:
              // Returning here keeps the pressed background while the finger stays inside.
              if (isInTouchArea) return true;
              // Moved out of the touch area: clear the pressed state.
            case MotionEvent.ACTION_CANCEL:
              CustomViewUtils.setViewBackground(touchAreaContainer, null);
              return true;
            default:
              return true;
          }
        }
        return false;
      }
    });

    syncToText = (FbTextView) getView(R.id.sync_to_text);
    peopleText = (FbTextView) getView(R.id.sync_people_text);
  }

  public final void freeze() {
    // The grey, untappable look is applied before frozen is set, because updateTextState ignores
    // calls once frozen.
    updateTextState(false);
    frozen = true;
  }

  public final void setSuggestionDisplayUnit(
      final SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit) {
    // The check is by identity, so an equal but distinct object is still rebound.
    if (this.suggestionDisplayUnit == suggestionDisplayUnit) {
      return;
    }
    this.suggestionDisplayUnit = suggestionDisplayUnit;

    Resources res = getResources();
    syncToText.setText(res.getString(R.string.sync_tab_sync_to_simple));
    bindPeopleText();
    // Expects at least one audience, as the audience fallback also reads get(0).
    users = this.suggestionDisplayUnit.getSuggestionUnit().getAudiences().get(0).getUsers();
  }

  private void bindPeopleText() {
    // Candidate text takes priority over the suggested audience.
    String text = buildCandidateText();
    if (text != null) {
      peopleText.setText(Html.fromHtml(text));
      // Candidate text is always tappable, but only the flag changes here; the color and edit icon
      // keep whatever state they already had.
      setTextViewTappable(true);
    } else {
      bindPeopleTextFromAudience();
    }
  }

  private void bindPeopleTextFromAudience() {
    SyncXPlatSuggestedAudience suggestedAudience =
        suggestionDisplayUnit.getSuggestionUnit().getAudiences().get(0);
    // The audience type sets the look: a single user's first name is grey and not tappable, while
    // moment users, face-detect or recent suggestions (with empty text) and folder suggestions are
    // tappable.
    switch (suggestedAudience.getType()) {
      case UserPhotosSuggestion:
        peopleText.setText(suggestedAudience.getUsers().get(0).getFirstName());
        updateTextState(false);
        break;
      case MomentPhotosSuggestion:
        String userListString = notificationTextUtil.getBoldUsersText(
            suggestedAudience.getUsers());
        peopleText.setText(Html.fromHtml(userListString));
        updateTextState(true);
        break;
      case FaceDetectSuggestion:
      case RecentSuggestion:
        peopleText.setText("");
        updateTextState(true);
        break;
      case FolderReciprocitySuggestion:
        updateTextState(true);
        // Prefers the folder title, HTML-escaped before bolding since the result is parsed by
        // Html.fromHtml; without a title it uses the folder-members text, or empty text when that
        // is null.
        if (!Strings.isNullOrEmpty(suggestedAudience.getFolder().getTitle())) {
          String suggestedFolderTitle = notificationTextUtil.getBoldText(
            TextUtils.htmlEncode(suggestedAudience.getFolder().getTitle()));
          peopleText.setText(Html.fromHtml(suggestedFolderTitle));
        } else {
          String suggestedLocation = notificationTextUtil.getFolderMembersText(
                suggestedAudience.getFolder());
          if (suggestedLocation != null) {
            peopleText.setText(Html.fromHtml(suggestedLocation));
          } else {
            peopleText.setText("");
          }
        }
        break;
    }
  }

  // Build the text for candidate folders, candidate users.
  private String buildCandidateText() {
    // Checked in order folder title, candidate users, candidate folders; the first non-empty one
    // wins, and null means none apply.
    if (!Strings.isNullOrEmpty(suggestionDisplayUnit.getCandidateFolderTitle())) {
      return notificationTextUtil.getBoldText(
          suggestionDisplayUnit.getCandidateFolderTitle());
    } else if (CollectionUtil.isNotEmpty(suggestionDisplayUnit.getCandidateUsers())) {
      return notificationTextUtil.getBoldUsersText(
          suggestionDisplayUnit.getCandidateUsers());
    } else if (CollectionUtil.isNotEmpty(suggestionDisplayUnit.getCandidateFolders())) {
      return notificationTextUtil.getFoldersText(
          suggestionDisplayUnit.getCandidateFolders());
    }
    return null;
  }

  private void updateTextState(boolean tappable) {
    // Returning early keeps the look set by freeze(), so later binds cannot undo it.
    if (frozen) return;

    setTextViewTappable(tappable);
    if (tappable) {
      peopleText.setTextColor(getResources().getColor(R.color.sync_primary_color));
      editIcon.setVisibility(View.VISIBLE);
    } else {
      peopleText.setTextColor(getResources().getColor(R.color.black_30a));
      editIcon.setVisibility(View.GONE);
    }
  }

  private void setTextViewTappable(boolean tappable) {
    this.tappable = tappable;
  }

  public void setPeopleNameOnTappedListener(
      SyncEditPhotoCardView.PeopleTextOnTappedListener peopleTextOnTappedListener) {
    this.peopleTextOnTappedListener = peopleTextOnTappedListener;
  }

  private static <T extends View> void injectMembers(T instance) {
    injectMembers(instance, instance.getContext());
  }

  /**
   * The cast ties this helper to this view class; it resolves the text helper, logged-in user id
   * provider and string chooser from the context's injector.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncEditPhotoCardHeaderView instanceAsMembers = (SyncEditPhotoCardHeaderView) instance;
    instanceAsMembers.notificationTextUtil = NotificationTextUtil.getInstance(injector);
    instanceAsMembers.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
    instanceAsMembers.stringChooser = StringChooser.getInstance(injector);
  }
}
