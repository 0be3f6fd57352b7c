/*
 * Fragment that lets the user pick friends for a moment or sync folder, with its behaviour set by
 * a mode read from its arguments. onResume registers a sync listener and schedules DataRefresher,
 * whose friends and recent-friends fetches end in a list update that calls searchUsers; an empty
 * query rebuilds sectioned list items, and any text shows flat search matches. The selection
 * controller's listener rebuilds the avatar strip and the title bar button as users are picked.
 * The Next handler leaves through helpers that refuse more than 100 selections and first report
 * the selection to the event listener. readyFuture holds back the enter animation until the first
 * list is shown.
 */
package com.facebook.moments.ui.peoplepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.common.AsyncFetchExecutor;
import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.common.FutureUtil;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatUserGender;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SyncXPlatUserSelectionController;
import com.facebook.moments.ui.listview.TranslatedStickyHeaderListView;
import com.facebook.moments.ui.syncpicker.SyncPickerChildFragment;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.moments.ui.utils.TextUtil;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.resources.ui.FbEditText;
import com.facebook.ui.search.SearchEditText;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This fragment is used to pick sync user for a new or existing moment, or invite more sync user
 * to existing moment.
 */
public class PeoplePickerFragment extends SyncPickerChildFragment implements TransitionableFragment {
  static final String TAG = PeoplePickerFragment.class.getSimpleName();
  /**
   * Bundle keys written by newInstance and newInstanceForTransition and read back in
   * onFragmentCreate.
   */
  private static final String ARG_SPECIFIED_FOLDER_TITLE = "arg_specified_folder_title";
  private static final String ARG_PRESELECT_USERS = "arg_preselect_users";
  private static final String ARG_SUGGESTED_USERS = "arg_suggested_users";
  private static final String ARG_INVITED_USERS = "arg_invited_users";
  private static final String ARG_LAUNCH_SURFACE = "arg_launch_surface";
  private static final String ARG_MODE = "arg_mode";
  /**
   * Tag this fragment is pushed under by pushPeoplePicker and popped by popBack and
   * popBackIfAdded.
   */
  static final String PEOPLE_PICKER_TAG = "PeoplePicker";
  /**
   * Target tags used by the Next button handler when leaving the picker.
   */
  static final String SYNC_PICKER_TAG = "SyncPickerFragment";
  static final String SYNC_TAB_FRAGMENT_TAG = "SyncTabFragment";
  /**
   * Transitions to or from these three tags animate; transitionIn and transitionOut skip the
   * animation for all other tags.
   */
  private static final String FOLDER_PERMALINK_FRAGMENT = "FolderPermalinkFragment";
  private static final String SYNC_GALLERY_FRAGMENT = "SyncGalleryFragment";
  private static final String SYNC_EDIT_PHOTO_PERMALINK = "SyncEditPhotoPermalink";
  /**
   * Id of the only title bar button; PeoplePickerFragment$9 matches on it.
   */
  static final int BUTTON_NEXT = 2;
  static final int MESSAGE_HIDE_KEYBOARD = 1;
  static final int MESSAGE_UPDATE_SEARCH_VISIBILITY = 2;

  /**
   * Selections of up to 100 may leave through the navigation helpers; 101 or more shows a toast
   * and stays.
   */
  private static final int MAX_NUM_OF_CONTRIBUTORS = 100;
  /**
   * Created with the fragment; onDestroyView removes all of its pending messages and callbacks.
   */
  final Handler uiHandler = new PeoplePickerFragment$1(this);
  /**
   * Set by an avatar delete and cleared by the next selection change, which then skips
   * refreshContributors.
   */
  boolean suppressRefresh;
  int scrollPosition;
  /**
   * Null until onFragmentCreate reads the arguments; updateTitleBar does nothing while it is null.
   */
  PeoplePickerFragment$Mode mode;
  private String launchSurface;
  /**
   * Used as the stroke color of each avatar in refreshContributors.
   */
  int backgroundColor;
  // view
  private ViewGroup fragmentContainer;
  SegmentedLinearLayout optionsBarContainer;
  TranslatedStickyHeaderListView peopleListView;
  PeoplePickerFragment$PeopleListViewAdapter peopleListAdapter;
  HorizontalScrollView contributorsScrollView;
  ViewGroup contributorsContainer;
  private ImageView searchIcon;
  FbEditText titleEditText;
  // search
  SearchEditText searchEditText;
  // data sources
  @ForUiThread
  @Inject
  ExecutorService uiExecutor;
  AsyncFetchTask friendsFetchTask;
  AsyncFetchTask recentFriendsFetchTask;
  /**
   * Kept as fields so onDestroyView can pass the same instances to sentinelExecutor.cancelTask.
   */
  private PeoplePickerFragment$DataRefresher dataRefresher;
  private PeoplePickerFragment$ListUpdater listUpdater;
  /**
   * May be null; notifySelectionListener then reports nothing.
   */
  private SyncEventListener eventListener;
  // list
  ImmutableList<SyncXPlatUser> unlistedUsers;
  ImmutableList<SyncXPlatUser> recentUsers;
  /**
   * Source for name searches; null until the first friends fetch completes.
   */
  ImmutableList<SyncXPlatUser> allFriends;
  /**
   * Uuids still waiting to be selected when they first appear in unlistedUsers; each is removed
   * once selected, so later refreshes never reselect a user the person has deselected.
   */
  private HashSet<String> pendingPreselectUuids;
  /**
   * Fixed after onFragmentCreate; decides which users go into the members or suggested sections.
   */
  private HashSet<String> preselectedUuids;
  private HashSet<String> suggestedUuids;
  HashSet<String> invitedUuids;
  ImmutableList<SyncXPlatUser> preselectedUsers;
  /**
   * Items the adapter shows; updateUserList replaces them as a whole.
   */
  ImmutableList<PeoplePickerListItem> listItems;
  // headers
  String recentFriendsTitle;
  private String membersTitle;
  String suggestedFriendsTitle;
  /**
   * Written by the query listener and read by ListUpdater, both inside synchronized (fragment).
   */
  @GuardedBy("this")
  String searchQuery;
  /**
   * Latest asynchronous search; searchUsers hands it to FutureUtil.cancel before starting another.
   */
  private ListenableFuture searchFuture;
  /**
   * Set the first time a list is shown, or by transitionIn when no wait is needed; later set calls
   * have no effect on a completed SettableFuture.
   */
  private SettableFuture<Void> readyFuture;
  // selection
  SyncXPlatUserSelectionController selectionController;
  private SelectionController.Listener<SyncXPlatUser> selectionListener;
  // title bar and transition
  SyncTitleBar titleBar;
  @Inject
  TransitionManager transitionManager;
  @Inject
  TransitionAnimator transitionAnimator;
  /**
   * True once onResourcesAvailable has styled the bar, so setUserVisibleHint adds no layout
   * listener.
   */
  private boolean resourcesApplied;
  @Inject
  AndroidThreadUtil androidThreadUtil;
  @Inject
  FbSharedPreferences sharedPreferences;
  @Inject
  SyncDataManager syncDataManager;
  /**
   * Used to leave the logged-in user out of the preselected and suggested users.
   */
  @Inject
  @LoggedInUserId
  Provider<String> loggedInUserIdProvider;
  @Inject
  AsyncFetchExecutor asyncFetchExecutor;
  @Inject
  MomentsLoggingUtil loggingUtil;
  @Inject
  StringChooser stringChooser;

  /**
   * Package-level entry points through which the helper classes reach this fragment's private
   * methods.
   */
  static void callUpdateTitleBar(PeoplePickerFragment fragment, Resources resources) {
    fragment.updateTitleBar(resources);
  }

  static void callShowRemoveMemberDialog(PeoplePickerFragment fragment,
      ImmutableList<SyncXPlatUser> users) {
    fragment.showRemoveMemberDialog(users);
  }

  static void callPopToFragment(PeoplePickerFragment fragment, String targetFragment) {
    fragment.popToFragment(targetFragment);
  }

  static void callPopToFragmentWith(PeoplePickerFragment fragment, String targetFragment,
      String arg) {
    fragment.popToFragmentWith(targetFragment, arg);
  }

  /**
   * Search results are shown flat, without sticky section headers.
   */
  static ListenableFuture callShowSearchResults(PeoplePickerFragment fragment,
      ImmutableList<SyncXPlatUser> users) {
    return fragment.updateUserList(users, false);
  }

  static void callTransitionTo(PeoplePickerFragment fragment, String targetFragment) {
    fragment.transitionTo(targetFragment);
  }

  static ListenableFuture callSearchUsers(PeoplePickerFragment fragment, String text) {
    return fragment.searchUsers(text);
  }

  static void callSelectPreselectedUsers(PeoplePickerFragment fragment,
      ImmutableList<SyncXPlatUser> users) {
    fragment.selectPreselectedUsers(users);
  }

  /**
   * Reads the arguments into the preselected, suggested and invited sets and builds the selection
   * controller, titles and async helpers; nothing here touches views.
   */
  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must come first: the logged-in user provider, logging util and UI executor used below are
    // injected here.
    inject(this);
    pendingPreselectUuids = Sets.newHashSet();
    preselectedUuids = Sets.newHashSet();
    suggestedUuids = Sets.newHashSet();
    invitedUuids = Sets.newHashSet();
    preselectedUsers = ImmutableList.of();
    Bundle args = getArguments();
    if (args != null) {
      // Mode is stored by ordinal; a bundle without the key yields 0, the first constant, while
      // null arguments leave mode null.
      mode = PeoplePickerFragment$Mode.values()[args.getInt(ARG_MODE)];
      if (args.containsKey(ARG_PRESELECT_USERS)) {
        List<SyncXPlatUser> users = args.getParcelableArrayList(ARG_PRESELECT_USERS);
        if (users == null) users = Collections.emptyList();
        ImmutableList.Builder<SyncXPlatUser> builder = new ImmutableList.Builder<>();
        for (SyncXPlatUser user : users) {
          // The logged-in user is never preselected; the raw id is passed through
          // SyncModelUtils.addFbPrefix before it is compared with the uuid.
          if (!user.getUuid().equals(SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()))) {
            builder.add(user);
            String uid = user.getUuid();
            preselectedUuids.add(uid);
            // Also queued as pending, so selectPreselectedUsers selects the user once the friends
            // list arrives.
            pendingPreselectUuids.add(uid);
          }
        }
        preselectedUsers = builder.build();
      }
      if (args.containsKey(ARG_SUGGESTED_USERS)) {
        List<SyncXPlatUser> users = args.getParcelableArrayList(ARG_SUGGESTED_USERS);
        if (users == null) users = Collections.emptyList();
        for (SyncXPlatUser user : users) {
          if (!user.getUuid().equals(SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()))) {
            suggestedUuids.add(user.getUuid());
          }
        }
      }
      if (args.containsKey(ARG_INVITED_USERS)) {
        ArrayList<String> userUuidList = args.getStringArrayList(ARG_INVITED_USERS);
        invitedUuids.addAll(userUuidList);
      }
      launchSurface= args.getString(ARG_LAUNCH_SURFACE);
    }

    // Opening the picker is logged only in invite mode.
    if (mode == PeoplePickerFragment$Mode.INVITE_PEOPLE) {
      loggingUtil.logOpenAudiencePicker(launchSurface, preselectedUsers.size(), false);
    }

    listItems = ImmutableList.of();
    selectionController = new SyncXPlatUserSelectionController();
    selectionListener = new PeoplePickerFragment$PeopleSelectionListener(this, (byte) 0);
    selectionController.addListener(selectionListener);
    recentFriendsTitle =
        getResources().getString(R.string.people_picker_section_recent_friends_title);
    suggestedFriendsTitle =
        getResources().getString(R.string.people_picker_section_suggested_friends_title);
    membersTitle = getResources().getString(R.string.people_picker_section_members_title);
    backgroundColor = getResources().getColor(R.color.sync_people_picker_background_color);
    unlistedUsers = ImmutableList.of();
    recentUsers = ImmutableList.of();
    // Refresh and list-update jobs run through this wrapper around the UI executor.
    sentinelExecutor = new SentinelExecutor(uiExecutor);
    dataRefresher = new PeoplePickerFragment$DataRefresher(this, (byte) 0);
    listUpdater = new PeoplePickerFragment$ListUpdater(this, (byte) 0);
    recentFriendsFetchTask = new PeoplePickerFragment$RecentFriendsListAsyncFetchTask(this, (byte) 0);
    friendsFetchTask = new PeoplePickerFragment$FriendsListAsyncFetchTask(this, (byte) 0);
    // A fresh, unset future for each creation; transitionIn waits on it.
    readyFuture = SettableFuture.create();
  }

  /**
   * Preselected users that are now unselected, compared by uuid and kept in preselected order.
   * Example: preselected A, B, C with only B selected gives A, C.
   */
  final ImmutableList<SyncXPlatUser> getRemovedUsers() {
    ImmutableList.Builder<SyncXPlatUser> builder = new ImmutableList.Builder<>();

    final HashSet<String> selectedUuids = Sets.newHashSet();
    for (SyncXPlatUser user : selectionController.getSelectedItems()) {
      selectedUuids.add(user.getUuid());
    }
    for (SyncXPlatUser user : preselectedUsers) {
      if (!selectedUuids.contains(user.getUuid())) {
        builder.add(user);
      }
    }
    return builder.build();
  }

  /**
   * Builds a confirmation dialog naming the users about to be removed; OK leaves through popBack,
   * and Cancel just closes the dialog.
   */
  private void showRemoveMemberDialog(ImmutableList<SyncXPlatUser> users) {
    String names = TextUtil.joinNames(users);
    final String title = getContext().getString(R.string.dialog_remove_moment_member_title, names);
    int messageId;
    // Only called with a non-empty list, so get(0) exists; one user gets a gendered message,
    // several get the unknown-gender one.
    if (users.size() <= 1) {
      SyncXPlatUserGender gender = users.get(0).getUserGender();
      switch (gender) {
        case UserGenderFemale:
          messageId = stringChooser.getStringResourceId(getResources(),
              "dialog_remove_moment_member_message_female");
          break;
        case UserGenderMale:
          messageId = stringChooser.getStringResourceId(getResources(),
               "dialog_remove_moment_member_message_male");
          break;
        default:
          messageId = stringChooser.getStringResourceId(getResources(),
              "dialog_remove_moment_member_message_unknown");
          break;
      }
    } else {
      messageId = stringChooser.getStringResourceId(getResources(),
          "dialog_remove_moment_member_message_unknown");
    }
    final String message = getContext().getString(messageId, names);
    new AlertDialog.Builder(getContext(), 5)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_remove_moment_member_action_ok,
            new PeoplePickerFragment$2(this))
        .setNegativeButton(R.string.action_cancel, null)
        .show();
  }

  /**
   * Returns to the parent fragment unless the sync user limit was exceeded.
   */
  final void popBack() {
    if (!isTooManySelected()) {
      // The selection is reported to the event listener before the pop.
      notifySelectionListener();
      transitionManager.pop(PEOPLE_PICKER_TAG);
    }
  }

  /**
   * Pops back to the fragment tagged targetFragment with a POP_TO transition, after the same size
   * check and selection report as popBack.
   */
  private void popToFragment(final String targetFragment) {
    if (!isTooManySelected()) {
      notifySelectionListener();
      transitionManager.transition(Transition.newBuilder()
          .setType(Transition.Type.POP_TO)
          .setTargetTag(targetFragment)
          .build());
    }
  }

  /**
   * Same as popToFragment, but also names a source tag for the transition.
   */
  private void popToFragmentWith(final String targetFragment, final String arg) {
    if (!isTooManySelected()) {
      notifySelectionListener();
      transitionManager.transition(Transition.newBuilder()
          .setType(Transition.Type.POP_TO)
          .setSourceTag(arg)
          .setTargetTag(targetFragment)
          .build());
    }
  }
  /**
   * Hands the tag to transitionManager.pop after the size check and the selection report.
   */
  private void transitionTo(String targetFragment) {
    if (!isTooManySelected()) {
      notifySelectionListener();
      transitionManager.pop(targetFragment);
    }
  }

  /**
   * Shows a long toast as a side effect whenever it returns true.
   */
  private boolean isTooManySelected() {
    if (selectionController.getSelectionCount() > MAX_NUM_OF_CONTRIBUTORS) {
      Toast.makeText(getContext(), getResources().getString(R.string.people_picker_too_many_people_toast),
        Toast.LENGTH_LONG).show();
      return true;
    }
    return false;
  }

  /**
   * Reports in this order: the edited title in unnamed-folder mode, the selected users, then title
   * and users together in suggestion-editing modes; editedTitle may still be null.
   */
  private void notifySelectionListener() {
    if (eventListener != null) {
      if (mode == PeoplePickerFragment$Mode.SYNC_PHOTOS_UNNAMED_FOLDER) {
        eventListener.onStringUpdated(editedTitle);
      }
      eventListener.onUsersUpdated(selectionController.getSelectedItems());
      if (mode == PeoplePickerFragment$Mode.EDIT_SUGGESTION_SYNC
          || mode == PeoplePickerFragment$Mode.EDIT_SUGGESTION_SAVE) {
        eventListener.onStringUsersUpdated(editedTitle, selectionController.getSelectedItems());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches the listener added in onFragmentCreate; the null check covers a fragment destroyed
    // before that method ran.
    if (selectionController != null) {
      selectionController.removeListener(selectionListener);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.sync_people_picker_fragment, container, false);
  }

  /**
   * Finds the views, wires the list, search and avatar-strip listeners, and hands the container to
   * the transition animator.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    fragmentContainer = (ViewGroup) view.findViewById(R.id.people_picker_fragment_container);
    optionsBarContainer = (SegmentedLinearLayout) view.findViewById(R.id.options_bar_container);
    peopleListView = (TranslatedStickyHeaderListView) view.findViewById(R.id.people_list);
    // The adapter must exist before setupListView attaches it.
    peopleListAdapter = new PeoplePickerFragment$PeopleListViewAdapter(this, (byte) 0);
    setupListView(peopleListView);
    // Sizes the spacer header once the options bar has a measured height.
    optionsBarContainer.getViewTreeObserver().addOnGlobalLayoutListener(
        new PeoplePickerFragment$3(this));
    // Outside editing modes the layout's own title bar is used and styled now; editing modes hide
    // it.
    if (!isEditingFolder()) {
      titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);
      updateTitleBar(getResources());
    } else {
      view.findViewById(R.id.sync_titlebar).setVisibility(View.GONE);
    }
    contributorsScrollView = (HorizontalScrollView) view.findViewById(R.id.contributors_scroll_container);
    contributorsContainer = (ViewGroup) view.findViewById(R.id.contributors_container);
    searchIcon = (ImageView) view.findViewById(R.id.search_icon);
    titleEditText = (FbEditText) view.findViewById(R.id.title_edit_text);
    Bundle args = getArguments();
    // The title field is only shown when editing a folder, prefilled from the specified-title
    // argument.
    if (!isEditingFolder()) {
      titleEditText.setVisibility(View.GONE);
    } else {
      titleEditText.setText(args.getString(ARG_SPECIFIED_FOLDER_TITLE));
    }

    searchEditText = (SearchEditText) view.findViewById(R.id.search_edit_text);
    setSearchListener(searchEditText);
    clearQueryClickListener = new PeoplePickerFragment$4(this);
    // Needs the search field and icon found above and the selection controller from
    // onFragmentCreate.
    updateSearchVisibility();

    searchIconClickListener = new PeoplePickerFragment$SearchIconOnClickListener(this, (byte) 0);
    // Tapping the avatar strip area opens the search just like the icon does.
    contributorsContainer.setOnClickListener(searchIconClickListener);
    searchEditText.setOnFocusChangeListener(new PeoplePickerFragment$5(this));
    searchIcon.setOnClickListener(searchIconClickListener);

    // Posted by refreshContributors whenever avatars were added.
    fullScrollRunnable = new PeoplePickerFragment$6(this);
    transitionAnimator.setContainer(fragmentContainer);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Asks the data manager to fetch friends, listens for finished syncs, and schedules an
    // immediate refresh, so the list is rebuilt on every resume.
    refreshSyncData();
    registerSyncDataListener();
    scheduleDataRefresh();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with registerSyncDataListener in onResume.
    unregisterSyncDataListener();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // In the picker's pager (editing modes), the parent's title bar is styled after its next
    // layout, unless onResourcesAvailable already styled it. The pager shows the page before the
    // fragment is created, so the mode is not known yet here; updateTitleBar checks it then.
    if (isVisibleToUser && !resourcesApplied) {
      titleBar.getViewTreeObserver().addOnGlobalLayoutListener(
          new PeoplePickerFragment$7(this));
    }
  }

  private void refreshSyncData() {
    syncDataManager.ensureFriendsFetched();
  }

  @Override
  public final void setTitleBar(SyncTitleBar titleBar) {
    this.titleBar = titleBar;
  }

  /**
   * Marks the bar as styled, so setUserVisibleHint no longer waits for a layout.
   */
  public final void onResourcesAvailable(Resources resources) {
    resourcesApplied = true;
    updateTitleBar(resources);
  }

  private void updateTitleBar(final Resources resources) {
    // Does nothing until both a bar and a mode exist.
    if (titleBar == null || mode == null) {
      return;
    }
    // Editing modes use the sync picker title without a border; the others use the people picker
    // title with one.
    if (isEditingFolder()) {
      titleBar.setTitle(
          stringChooser.getLocalizedString(resources, "sync_picker_title"));
      titleBar.setBorderVisible(false);
    } else {
      titleBar.setTitle(resources.getString(R.string.people_picker_title));
      titleBar.setBorderVisible(true);
    }
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(resources.getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(resources.getDrawable(R.drawable.nav_icon_back));
    titleBar.setHasBackButton(true);
    // The listeners are replaced with fresh instances on each call.
    titleBar.setOnBackPressedListener(new PeoplePickerFragment$8(this));
    titleBar.setButtonSpecs(buildTitleBarButtons());
    PeoplePickerFragment$9 listener = new PeoplePickerFragment$9(this);
    titleBar.setOnToolbarButtonListener(listener);
  }

  /**
   * Called when the selection becomes or stops being empty; skipped while canUpdateButtons is
   * false.
   */
  final void refreshTitleBarButtons() {
    if (canUpdateButtons()) {
      titleBar.setButtonSpecs(buildTitleBarButtons());
      titleBar.invalidate();
    }
  }

  private ImmutableList<TitleBarButtonSpec> buildTitleBarButtons() {
    // The disabled color is a dimmed version of the primary color.
    final int disabledColor = ViewUtil.getDimmedColor(
        getResources().getColor(R.color.sync_primary_color));
    String title = getString(R.string.photo_picker_action_menu_next);

    // Every mode replaces the default Next label, which remains only while mode is null;
    // new-folder mode reads Done with a selection and Skip without one.
    if (mode == PeoplePickerFragment$Mode.INVITE_PEOPLE
        || mode == PeoplePickerFragment$Mode.CHANGE_SYNC_USERS) {
      title = getString(R.string.people_picker_action_menu_done);
    } else if (mode == PeoplePickerFragment$Mode.SYNC_PHOTOS_NEW_FOLDER) {
      if (selectionController.hasSelection()) {
        title = getString(R.string.people_picker_action_menu_done);
      } else {
        title = getString(R.string.people_picker_action_menu_skip);
      }
    } else if (mode == PeoplePickerFragment$Mode.SYNC_PHOTOS
        || mode == PeoplePickerFragment$Mode.SYNC_PHOTOS_UNNAMED_FOLDER){
      title = stringChooser.getLocalizedString(getResources(), "sync_picker_action_menu_sync");
    } else if (mode == PeoplePickerFragment$Mode.EDIT_SUGGESTION_SYNC) {
      title = stringChooser.getLocalizedString(getResources(), "sync_picker_action_menu_sync");
    } else if (mode == PeoplePickerFragment$Mode.EDIT_SUGGESTION_SAVE) {
      title = getString(R.string.sync_picker_action_menu_save);
    }
    // Disabled only in editing modes with an empty selection, e.g. EDIT_SUGGESTION_SAVE with no
    // users picked.
    TitleBarButtonSpec button = TitleBarButtonSpec.builder()
         .setId(BUTTON_NEXT)
         .setText(title)
         .setEnabled(!isEditingFolder() || selectionController.hasSelection())
         .setDisabledColor(disabledColor)
         .build();
    return ImmutableList.of(button);
  }

  /**
   * Outside editing modes the buttons can always be rebuilt; inside them only while the parent
   * shows tab 0, which assumes the parent is a SyncPickerFragment.
   */
  private boolean canUpdateButtons() {
    boolean notUnnamed = (mode != PeoplePickerFragment$Mode.SYNC_PHOTOS_UNNAMED_FOLDER &&
        mode != PeoplePickerFragment$Mode.EDIT_SUGGESTION_SAVE &&
        mode != PeoplePickerFragment$Mode.EDIT_SUGGESTION_SYNC);
    return notUnnamed || ((SyncPickerFragment) getParentFragment()).getCurrentTab() == 0;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops pending handler messages, has sentinelExecutor cancel both jobs, and passes the search
    // and ready futures to FutureUtil.cancel, so no later callback works on the destroyed views.
    // If readyFuture ends up cancelled, PeoplePickerFragment$10 still starts the enter animation.
    uiHandler.removeCallbacksAndMessages(null);
    sentinelExecutor.cancelTask(dataRefresher);
    sentinelExecutor.cancelTask(listUpdater);
    FutureUtil.cancel(searchFuture);
    FutureUtil.cancel(readyFuture);
  }

  @Override
  public final void setEventListener(SyncEventListener eventListener) {
    this.eventListener = eventListener;
  }

  /**
   * For FOLDER_PERMALINK_FRAGMENT, SYNC_GALLERY_FRAGMENT and SYNC_EDIT_PHOTO_PERMALINK, the
   * animation starts at progress 0, waits for readyFuture, and the method returns true as
   * delayCallback; any other tag completes readyFuture at once and returns false.
   */
  @Override
  public final boolean transitionIn(
      String targetTag, TransitionableFragment.Type type, ChainableTransitionCallback callback) {
    boolean delayCallback = true;
    if (Objects.equal(targetTag, FOLDER_PERMALINK_FRAGMENT) ||
        Objects.equal(targetTag, SYNC_GALLERY_FRAGMENT) ||
        Objects.equal(targetTag, SYNC_EDIT_PHOTO_PERMALINK)) {
      transitionAnimator.setProgress(0.0D);
      Futures.addCallback(readyFuture, new PeoplePickerFragment$10(this, callback), uiExecutor);
    } else {
      readyFuture.set(null);
      delayCallback = false;
    }
    return delayCallback;
  }

  @Override
  public final boolean transitionOut(
      String targetTag, TransitionableFragment.Type type, ChainableTransitionCallback callback) {
    // Animates out only toward the same three tags; any other tag returns false without animating.
    boolean delayCallback = true;
    if (Objects.equal(targetTag, FOLDER_PERMALINK_FRAGMENT) ||
        Objects.equal(targetTag, SYNC_GALLERY_FRAGMENT) ||
        Objects.equal(targetTag, SYNC_EDIT_PHOTO_PERMALINK)) {
      transitionAnimator.animateOut(callback);
    } else {
      delayCallback = false;
    }
    return delayCallback;
  }

  /**
   * Pushes this fragment under PEOPLE_PICKER_TAG, recording launchFragmentTag as the source.
   */
  private void pushPeoplePicker(TransitionManager transitionManager, String launchFragmentTag) {
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(launchFragmentTag)
        .setTargetTag(PEOPLE_PICKER_TAG)
        .setFragment(this)
        .build());
  }

  /**
   * Builds the fragment without pushing it; only the preselected users, folder title and launch
   * surface go into the arguments, and no event listener is set.
   */
  public static PeoplePickerFragment newInstance(
      final PeoplePickerFragment$Mode mode,
      final ImmutableList<SyncXPlatUser> filteredUsers,
      final String specifiedFolderTitle,
      final String launchSurface) {
    final PeoplePickerFragment fragment = new PeoplePickerFragment();
    final Bundle args = new Bundle();
    args.putInt(ARG_MODE, mode.ordinal());
    args.putString(ARG_SPECIFIED_FOLDER_TITLE, specifiedFolderTitle);
    // Null or empty user lists leave the key out, so onFragmentCreate preselects nobody.
    if (CollectionUtil.isNotEmpty(filteredUsers)) {
      args.putParcelableArrayList(ARG_PRESELECT_USERS, Lists.newArrayList(filteredUsers));
    }
    args.putString(ARG_LAUNCH_SURFACE, launchSurface);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds the fragment with preselected, suggested and invited users and pushes it; the event
   * listener is set on the instance, not stored in the arguments.
   */
  public static void newInstanceForTransition(
      final TransitionManager transitionManager,
      final String launchFragmentTag,
      final PeoplePickerFragment$Mode mode,
      final SyncEventListener eventListener,
      @Nullable final ImmutableList<SyncXPlatUser> filteredUsers,
      @Nullable final ImmutableList<SyncXPlatUser> suggestedFriends,
      @Nullable final List<String> invitedUsers,
      final String launchSurface) {
    final PeoplePickerFragment fragment = new PeoplePickerFragment();
    final Bundle args = new Bundle();
    args.putInt(ARG_MODE, mode.ordinal());
    // Each optional list is stored only when it is non-empty.
    if (CollectionUtil.isNotEmpty(filteredUsers)) {
      args.putParcelableArrayList(ARG_PRESELECT_USERS, Lists.newArrayList(filteredUsers));
    }
    if (CollectionUtil.isNotEmpty(suggestedFriends)) {
      args.putParcelableArrayList(ARG_SUGGESTED_USERS, Lists.newArrayList(suggestedFriends));
    }
    if (CollectionUtil.isNotEmpty(invitedUsers)) {
      args.putStringArrayList(ARG_INVITED_USERS, Lists.newArrayList(invitedUsers));
    }
    args.putString(ARG_LAUNCH_SURFACE, launchSurface);
    fragment.setArguments(args);
    fragment.setEventListener(eventListener);
    fragment.pushPeoplePicker(transitionManager, launchFragmentTag);
  }

  /**
   * With animate, list position 0 (the spacer header) is placed listIndex pixels from the top.
   * Otherwise the list jumps to position 1 at extraHeight, but only while the spacer still shows:
   * e.g. spacer top -20 with offset 50 gives 30 > 0.
   */
  public final void scrollToSelection(final int listIndex, final boolean animate) {
    if (animate) {
      peopleListView.setSelectionFromTop(0, listIndex);
    } else if (!animate && contentView.getTop() + offset > 0) {
      peopleListView.setSelectionFromTop(1, extraHeight);
    }
  }

  /**
   * Folder-editing modes; they hide this fragment's title bar, show the title field, and require a
   * selection for the button.
   */
  private boolean isEditingFolder() {
    return (mode == PeoplePickerFragment$Mode.SYNC_PHOTOS_UNNAMED_FOLDER ||
        mode == PeoplePickerFragment$Mode.EDIT_SUGGESTION_SAVE ||
        mode == PeoplePickerFragment$Mode.EDIT_SUGGESTION_SYNC);
  }

  /**
   * Pop back if possible. Returns true if the fragment can be popped back, false otherwise.
   */
  final boolean popBackIfAdded() {
    // Unlike popBack, this skips the size limit and the selection report.
    if (!isAdded()) {
      return false;
    }
    transitionManager.pop(PEOPLE_PICKER_TAG);
    return true;
  }

  private void setSearchListener(SearchEditText editText) {
    if (editText != null) {
      editText.setOnQueryTextListener(new PeoplePickerFragment$11(this));
    }
  }

  private View.OnClickListener searchIconClickListener;
  View.OnClickListener clearQueryClickListener;
  /**
   * Copied from the title field by the Next handler before leaving; read by
   * notifySelectionListener.
   */
  String editedTitle = null;

  final void scheduleListUpdate() {
    // Runs listUpdater through sentinelExecutor, the same executor onDestroyView cancels it on.
    sentinelExecutor.submitAsync(listUpdater);
  }

  /**
   * Empty text rebuilds the sectioned unlisted list synchronously, and any other text filters
   * allFriends asynchronously. Example: typing a starts one search task, and clearing the text
   * then shows the full list.
   */
  private ListenableFuture searchUsers(String text) {
    // Called for every query, so the previous search is handed to FutureUtil.cancel first.
    FutureUtil.cancel(searchFuture);
    ListenableFuture future;
    if (StringUtil.isEmpty(text)) {
      future = updateUserList(unlistedUsers, true);
    } else {
      searchFuture = asyncFetchExecutor.execute(new PeoplePickerFragment$SearchAsyncFetchTask(this, text));
      future = searchFuture;
    }
    return future;
  }

  private void registerSyncDataListener() {
    // A new listener on each resume; unregisterSyncDataListener removes the latest one.
    syncDataListener = new PeoplePickerFragment$12(this);
    syncDataManager.addListener(syncDataListener);
  }

  private void unregisterSyncDataListener() {
    if (syncDataListener != null) {
      syncDataManager.removeListener(syncDataListener);
    }
  }

  private SentinelExecutor sentinelExecutor;
  private SimpleSyncDataManagerListener syncDataListener;

  final void scheduleDataRefresh() {
    // Called on resume and after each finished sync.
    sentinelExecutor.submitAsync(dataRefresher);
  }

  ///////////////////////////////
  // People list views
  ///////////////////////////////

  private void setupListView(TranslatedStickyHeaderListView listView) {
    // Plain view added as a non-selectable header at list position 0; PeoplePickerFragment$3 later
    // sets its height to the options bar height plus offset.
    contentView = new View(getContext());
    listView.addHeaderView(contentView, null, false);
    listView.setAdapter(peopleListAdapter);
    listView.setStickyHeaderEnabled(true);
    listView.setFastScrollEnabled(true);
    // Takes the scroll callback from the parent class; the listener ignores scrolling while that
    // callback is null.
    scrollListener = new PeoplePickerFragment$PeoplePickerOnScrollListener(this, getScrollCallback());
    listView.setOnScrollListener(scrollListener);
  }

  /**
   * Replaces listItems either with one flat item per user (search results, sticky headers off) or
   * with sectioned items from buildListItems (sticky headers on), then redraws and completes
   * readyFuture.
   */
  private ListenableFuture updateUserList(ImmutableList<SyncXPlatUser> users, boolean enableStickyHeader) {
    if (!enableStickyHeader) {
      List<PeoplePickerListItem> listItems = Lists.newArrayList();
      for (SyncXPlatUser user : users) {
        listItems.add(new PeoplePickerPeopleItem(user));
      }
      this.listItems = ImmutableList.copyOf(listItems);
      peopleListView.setStickyHeaderEnabled(false);
    } else {
      peopleListView.setStickyHeaderEnabled(true);
      listItems = buildListItems(users);
    }
    peopleListAdapter.notifyDataSetChanged();
    // The first call releases any enter animation waiting in transitionIn; later calls do nothing.
    readyFuture.set(null);
    return Futures.immediateFuture(null);
  }

  /**
   * Builds the sections in this order: suggested users (invite mode only), preselected users under
   * the members or suggested title, recent friends, then every user grouped by first letter.
   * Example: in invite mode, users Ann (preselected), Ben (suggested) and Cal, with recent Cal,
   * give Suggested: Ben, Members: Ann, Recent: Cal, then letter groups A, B, C.
   */
  private ImmutableList<PeoplePickerListItem> buildListItems(ImmutableList<SyncXPlatUser> users) {
    List<PeoplePickerListItem> result = Lists.newArrayList();

    // Build "All friends"
    List<PeoplePickerListItem> allFriendItems = Lists.newArrayList();

    // Build suggested and members friend list.
    List<PeoplePickerListItem> suggestedFriendItems = Lists.newArrayList();
    List<PeoplePickerListItem> preselectedFriendItems = Lists.newArrayList();
    for (SyncXPlatUser user : users) {
      // Preselection wins over suggestion; every user also lands in the alphabetical list, so
      // users in these sections appear twice.
      if (preselectedUuids.contains(user.getUuid())) {
        preselectedFriendItems.add(new PeoplePickerPeopleItem(user));
      } else if (suggestedUuids.contains(user.getUuid())) {
        suggestedFriendItems.add(new PeoplePickerPeopleItem(user));
      }
      allFriendItems.add(new PeoplePickerPeopleItem(user));
    }
    final PeoplePickerHeaderItem preselectedFriendsSectionTitle;
    // Suggested users get their own section only in invite mode; in other modes the preselected
    // users are titled as suggested instead.
    if (mode == PeoplePickerFragment$Mode.INVITE_PEOPLE) {
      if (!suggestedFriendItems.isEmpty()) {
        result.add(new PeoplePickerHeaderItem(suggestedFriendsTitle));
        result.addAll(suggestedFriendItems);
      }
      preselectedFriendsSectionTitle = new PeoplePickerHeaderItem(membersTitle);
    } else {
      preselectedFriendsSectionTitle = new PeoplePickerHeaderItem(suggestedFriendsTitle);
    }
    if (!preselectedFriendItems.isEmpty()) {
      result.add(preselectedFriendsSectionTitle);
      result.addAll(preselectedFriendItems);
    }

    // Build recent friends list.
    List<PeoplePickerListItem> recentFriendItems = Lists.newArrayList();
    for (SyncXPlatUser user : recentUsers) {
      // Recent users already shown as preselected or suggested are left out; recentUsers is not
      // checked against users.
      if (preselectedUuids.contains(user.getUuid()) || suggestedUuids.contains(user.getUuid())) {
        continue;
      }
      recentFriendItems.add(new PeoplePickerPeopleItem(user));
    }
    if (!recentFriendItems.isEmpty()) {
      result.add(new PeoplePickerHeaderItem(recentFriendsTitle));
      result.addAll(recentFriendItems);
    }

    // Sorted with the item comparator, then split into runs that share the first character of the
    // full name; a new character flushes the previous run under its own header. The comparison is
    // exact, so a and A form separate groups.
    Collections.sort(allFriendItems, new PeoplePickerPeopleItem$comparator());
    List<PeoplePickerListItem> friendsUnderCurrentLetter = Lists.newArrayList();
    String curLetter = null;
    for (final PeoplePickerListItem listItem : allFriendItems) {
      final PeoplePickerPeopleItem userItem = (PeoplePickerPeopleItem) listItem;
      // A null full name keeps the user in the current run.
      if (userItem.getUser().getFullName() == null ||
          userItem.getUser().getFullName().substring(0, 1).equals(curLetter)) {
        friendsUnderCurrentLetter.add(listItem);
      } else {
        if (curLetter != null) {
          result.add(new PeoplePickerHeaderItem(curLetter));
          result.addAll(friendsUnderCurrentLetter);
        }
        friendsUnderCurrentLetter.clear();
        curLetter = userItem.getUser().getFullName().substring(0, 1);
        friendsUnderCurrentLetter.add(listItem);
      }
    }
    // Flushes the last run; with no named users nothing is added.
    if (curLetter != null) {
      result.add(new PeoplePickerHeaderItem(curLetter));
      result.addAll(friendsUnderCurrentLetter);
    }

    return ImmutableList.copyOf(result);
  }

  ///////////////////////////////
  // Contributors
  ///////////////////////////////

  private int getAvatarCount() {
    return contributorsContainer.getChildCount() - 3;
  }

  /**
   * Rebuilds the avatar strip from the current selection, one avatar per selected user in
   * selection order, then updates search visibility and scrolls to the end when avatars were
   * added.
   */
  final void refreshContributors() {
    int numofAvatarOld = getAvatarCount();
    // Avatars sit from index 1 on, so the first child and the trailing non-avatar children stay.
    contributorsContainer.removeViews(1, getAvatarCount());

    for (int i = 0; i < selectionController.getSelectedItems().size(); i++) {
      final InviteBadgedAvatarView avatarView = (InviteBadgedAvatarView)
          LayoutInflater.from(getContext()).inflate(
              R.layout.people_picker_avatar, contributorsContainer, false);
      final SyncXPlatUser user = selectionController.getSelectedItems().get(i);
      avatarView.setStrokePaintColor(backgroundColor);
      // Deleting an avatar deselects its user and removes just that view.
      avatarView.setDeleteListener(new PeoplePickerFragment$13(this, user, avatarView));
      avatarView.bindUser(user);
      // i + 1 keeps each avatar after the first child, in selection order.
      contributorsContainer.addView(avatarView, i + 1);
    }
    updateSearchVisibility();
    int numofAvatarNew = getAvatarCount();
    // Example: two avatars becoming three posts the scroll; three becoming two does not.
    if (numofAvatarOld < numofAvatarNew) {
      uiHandler.post(fullScrollRunnable);
    }
  }

  /**
   * Selects the users whose uuid is still pending and removes that uuid from pending, so each
   * preselection happens once. Example: pending A, C with users A, B selects A and leaves C
   * pending.
   */
  private void selectPreselectedUsers(ImmutableList<SyncXPlatUser> users) {
    ImmutableList.Builder<SyncXPlatUser> builder = ImmutableList.builder();
    for (SyncXPlatUser user : users) {
      final String uuid = user.getUuid();
      if (pendingPreselectUuids.contains(uuid)) {
        builder.add(user);
        pendingPreselectUuids.remove(uuid);
      }
    }
    selectionController.setAllSelected(builder.build(), true);
  }

  ///////////////////////////////
  // Search view
  ///////////////////////////////

  final void updateSearchVisibility() {
    if (selectionController.hasSelection() &&
        !searchEditText.hasFocus() &&
        searchEditText.getText().length() == 0) {
      showSearchIcon();
    } else {
      showSearchEdit();
    }
  }

  final void showSearchEdit() {
    searchIcon.setVisibility(View.GONE);
    searchEditText.setVisibility(View.VISIBLE);
  }

  private void showSearchIcon() {
    searchIcon.setVisibility(View.VISIBLE);
    searchEditText.setVisibility(View.GONE);
  }

  private Runnable fullScrollRunnable;

  /**
   * Fills the injected fields from the injector of the component's own context; onFragmentCreate
   * calls it before anything uses those fields.
   */
  private static <T extends InjectableComponentWithContext> void inject(T component) {
    injectFields(component, component.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // Assumes the component is a PeoplePickerFragment.
    PeoplePickerFragment fragment = (PeoplePickerFragment) instance;
    fragment.uiExecutor =
        (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.transitionAnimator = TransitionAnimator.getInstance(injector);
    fragment.androidThreadUtil = (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector);
    fragment.sharedPreferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector);
    fragment.syncDataManager = SyncDataManager.getInstance(injector);
    fragment.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
    fragment.asyncFetchExecutor = AsyncFetchExecutor.getInstance(injector);
    fragment.loggingUtil = MomentsLoggingUtil.getInstance(injector);
    fragment.stringChooser = StringChooser.getInstance(injector);
  }
}
