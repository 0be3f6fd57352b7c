/*
 * Shows a scrollable list of photos in one of four permalink modes: a normal shared folder, one
 * person's photos, a smart folder whose photos arrive in the arguments, or favorites. It also
 * provides a title bar, a selection mode with a photo action sheet, and suggestion cards whose
 * photos can be added to the folder. create writes the arguments and onFragmentCreate reads them
 * back, then builds the adapter, listeners, springs and async fetch tasks; onViewCreated wires the
 * views, and onResume registers data listeners and schedules a refresh through a sentinel executor
 * on the UI thread. transitionFuture ties loading to the entry animation: until it completes,
 * getRefreshFuture runs only the folder task and the photo task that matches the sort order, and
 * after that it runs all six. Selection mode swaps the title bar, opens the action sheet and, in
 * normal folders, slides the member bar and the list with springs.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.bugreporter.activity.FragmentWithDebugInfo;
import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.InterceptsBackPresses;
import com.facebook.moments.common.AsyncFetchExecutor;
import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.common.FutureUtil;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.suggestion.SimpleSyncSuggestionListener;
import com.facebook.moments.data.suggestion.SyncSuggestionStore;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.media.MediaSaver;
import com.facebook.moments.media.PhotoActionManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.SyncXPlatUserGender;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.EmptyView;
import com.facebook.moments.ui.SpringConfigs;
import com.facebook.moments.ui.affordancepill.AffordancePillView;
import com.facebook.moments.ui.base.PhotoSelectionController;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.base.ViewPos;
import com.facebook.moments.ui.bottomsheet.PhotoActionSheet;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;
import com.facebook.moments.ui.common.SyncProgressFragment;
import com.facebook.moments.ui.dialog.DialogUtils;
import com.facebook.moments.ui.editphoto.SyncEditPhotoPermalinkFragment;
import com.facebook.moments.ui.editphoto.SyncEditPhotoPermalinkFragment$Mode;
import com.facebook.moments.ui.editphoto.SyncTabOnPhotosSyncedListener;
import com.facebook.moments.ui.gallery.SyncGalleryLauncher;
import com.facebook.moments.ui.gallery.SyncGalleryPhotoWrapper;
import com.facebook.moments.ui.listview.SyncHeaderRow;
import com.facebook.moments.ui.listview.SyncListView;
import com.facebook.moments.ui.listview.SyncListViewAdapter;
import com.facebook.moments.ui.listview.SyncListViewRow;
import com.facebook.moments.ui.listview.SyncListViewRowType;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncRowViewFactory;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fragment behind folder, person, smart-folder and favorites permalinks. As a gallery launcher it
 * reports the thumbnails that are on screen, it consumes back presses while selecting, and its
 * debug info is keyed by folder uuid.
 */
public class FolderPermalinkFragment extends FbFragment
    implements FragmentWithDebugInfo,
               InterceptsBackPresses,
               SyncGalleryLauncher,
               TransitionableFragment {

  public static final String TAG = FolderPermalinkFragment.class.getSimpleName();

  /**
   * Argument keys: create writes them, and onFragmentCreate and readHighlightedPhotoUuids read
   * them back. A key changed on one side only leaves that value unread.
   */
  private static final String ARG_MODE = "arg_mode";
  private static final String ARG_SORT_ORDER = "arg_sort_order";
  private static final String ARG_TITLE = "arg_title";
  private static final String ARG_PHOTO_LIST = "arg_photo_list";
  private static final String ARG_FOLDER_ID = "arg_folder_id";
  private static final String ARG_PEOPLE_SYNC_UUID = "arg_people_sync_uuid";
  private static final String ARG_SRC_FRAGMENT_TAG = "arg_src_fragment_tag";
  private static final String ARG_HIGHLIGHTED_PHOTOS_UUIDS = "arg_highlighted_photos_uuids";
  private static final String ARG_HIGHLIGHTED_NOTIFICATION_UUID = "arg_highlighted_notification_uuid";
  private static final String ARG_PEOPLE_FOLDER = "arg_people_folder";
  /**
   * Not read within this class; the sort order in use comes from the ARG_SORT_ORDER argument.
   */
  public static final FolderPermalinkFragment$SortOrder DEFAULT_SORT_ORDER =
      FolderPermalinkFragment$SortOrder.TIME_TAKEN;

  /**
   * Sentinel meaning "no row". hiddenCardPosition, suggestionCardPosition and the row searches use
   * it, and it cannot clash with a real position because adapter positions start at 0.
   */
  private static final int EMPTY_POSITION = -1;

  /**
   * Created in onFragmentCreate, added in onResume through registerDataListeners, and removed in
   * onPause and again in onDestroyView, so callbacks arrive only while the fragment is resumed.
   */
  private SimpleSyncDataManagerListener dataManagerListener;
  private SimpleSyncSuggestionListener suggestionListener;

  /**
   * Set once from the ARG_MODE ordinal; it decides which data is fetched, which views are shown,
   * and which title and empty-state text apply.
   */
  FolderPermalinkFragment$Mode mode;
  // date order
  FolderPermalinkFragment$SortOrder sortOrder;
  // selection mode in permalink
  boolean selectionMode;

  /**
   * Used only in NORMAL_FOLDER, where it is clickable and the list is padded below it; in every
   * other mode onViewCreated hides it.
   */
  AvatarContainer avatarContainer;
  ImageButton addPhotosButton;
  // the top title bar
  SyncTitleBar titleBar;
  // Photo ListView
  SyncListView listView;
  /**
   * Created in onFragmentCreate before any view exists and attached to listView in onViewCreated;
   * the row searches further down index into it by position.
   */
  SyncListViewAdapter adapter;
  private SyncRowViewFactory rowViewFactory;
  private EmptyView emptyView;
  private AffordancePillView affordancePill;
  PhotoActionSheet photoActionSheet;
  /**
   * setupPhotoActionSheet builds both spec lists; they differ only in the flag passed to
   * withShare, false here and true in highlightedPhotoActionSpecs. The sheet starts out with this
   * list.
   */
  ImmutableList<PhotoActionSpec> photoActionSpecs;
  ImmutableList<PhotoActionSpec> highlightedPhotoActionSpecs;
  @Inject
  TransitionAnimator transitionAnimator;
  @Inject
  TransitionManager transitionManager;
  @Inject
  MediaSaver mediaSaver;
  @Inject
  SpringSystem springSystem;

  /**
   * Backs sentinelExecutor and runs the callback that transitionIn adds to transitionFuture.
   */
  @Inject @ForUiThread
  ExecutorService uiExecutor;

  @Inject
  SyncDataManager syncDataManager;

  // List for storing photos
  ImmutableList<SyncXPlatPhoto> photos;
  // List for storing photo clusters
  ImmutableList<SyncXPlatPhotoCluster> photoClusters;

  FolderPermalinkFragment$PermalinkPhotoActionListener photoActionListener;

  // ImmutableSet<photoUUid>
  ImmutableSet<String> highlightedPhotoUuids;
  /**
   * Read for every mode. The highlighted photo uuids, by contrast, are read only for PEOPLE_FOLDER
   * and NORMAL_FOLDER, so highlightedPhotoUuids stays null in the other two modes.
   */
  String highlightedNotificationUuid;

  /**
   * Normal folder mode
   */
  String folderId;
  // Keeps the folder data and also used for title bar editing.
  SyncXPlatFolder folder;
  /**
   * Suggestion cards
   */
  @Inject
  SyncSuggestionStore suggestionStore;
  // Position of the card hidden while the edit photo permalink is open
  int hiddenCardPosition;
  // Position of the suggestion card
  int suggestionCardPosition;
  /**
   * Shrunk by removeSuggestion; openEditPhotoPermalink returns early when it is empty.
   */
  ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestionDisplayUnits;

  /**
   * Created in onViewCreated; animateMemberContainer compares its current value with
   * shownTranslation to tell whether the member bar is showing.
   */
  private Spring memberContainerSpring;
  /**
   * Its end value is hiddenTranslation while selecting in a normal folder and shownTranslation
   * after leaving selection mode.
   */
  Spring listViewSpring;
  private FolderPermalinkFragment$MemberListClickListener memberListClickListener;
  @Inject
  PhotoActionManager photoActionManager;
  @Inject
  PackageManager packageManager;
  @Inject
  FbSharedPreferences sharedPreferences;
  @Inject
  @LoggedInUserId
  Provider<String> loggedInUserIdProvider;
  @Inject
  NotificationTextUtil notificationTextUtil;
  @Inject
  SyncFolderPermalinkRowProcessor rowProcessor;

  ImmutableList<SyncXPlatUser> suggestedUsers;
  ImmutableList<SyncXPlatUser> folderMembers;

  // Selection mode toggling
  int shownTranslation;
  /**
   * onViewCreated sets it to minus the member-bar height, so the spring values move between this
   * negative offset and shownTranslation, which is 0.
   */
  int hiddenTranslation;
  int collapsedTranslation;
  int fabHideDistance;
  /**
   * animateMemberContainer records it before each new target. When selection mode ends,
   * setSelectionMode reads it to decide whether to show the member bar again.
   */
  private boolean atShownPosition;
  /**
   * Distance at which the action sheet anchors when expanded; onViewCreated derives it from the
   * title bar height minus the sheet's shadow height.
   */
  private int expandedAnchorOffset;
  private String title;
  /**
   * fetchPhotoAndPeopleFutures runs these two tasks together, apart from the tasks that
   * getRefreshFuture runs.
   */
  private AsyncFetchTask photoFetchTask;
  private AsyncFetchTask peopleSuggestionCardFetchTask;

  @Inject
  SyncTabOnPhotosSyncedListener syncTabOnPhotosSyncedListener;

  String peopleSyncUuid;
  @Inject
  AsyncFetchExecutor asyncFetchExecutor;
  // Internal popup menu
  PopupMenu popupMenu;
  /**
   * Its listener is added in onResume and removed in onPause; setSelectionMode clears its
   * selection on leaving selection mode.
   */
  PhotoSelectionController selectionController;
  private FolderPermalinkFragment$PermalinkPhotoListener photoListener;
  // Logging helper
  @Inject
  MomentsLoggingUtil loggingUtil;
  @Inject
  StringChooser stringChooser;
  // Used for alpha (visibility) animation of suggestion card
  private Spring fadeoutSpring;
  private FolderPermalinkFragment$FadeoutSpringListener fadeoutSpringListener;
  /**
   * Wraps uiExecutor. dataRefresher and listUpdater are submitted through it, and onDestroyView
   * cancels both.
   */
  private SentinelExecutor sentinelExecutor;
  private FolderPermalinkFragment$DataRefresher dataRefresher;
  private FolderPermalinkFragment$ListUpdater listUpdater;
  /**
   * getRefreshFuture combines these six tasks. The two suggested-users tasks differ only in the
   * boolean passed to their constructor.
   */
  private AsyncFetchTask folderFetchTask;
  private AsyncFetchTask photoListFetchTask;
  private AsyncFetchTask photoClusterFetchTask;
  private AsyncFetchTask suggestedUsersFetchTask;
  private AsyncFetchTask alternateSuggestedUsersFetchTask;
  private AsyncFetchTask folderSuggestionCardFetchTask;
  /**
   * Package-visible and outside the getRefreshFuture set, so other code in this package starts it.
   */
  AsyncFetchTask rowProcessingFetchTask;
  private ViewGroup fragmentContainer;
  // Completed when the transition is done.
  SettableFuture<Void> transitionFuture;

  FolderPermalinkFragment$SuggestionCardNuxListener suggestionCardNuxListener;
  /**
   * Read from the arguments; not used further within this class.
   */
  String srcFragmentTag;

  /**
   * Copies the builder into an argument bundle. Photos and highlighted ids are stored only when
   * non-null, and onFragmentCreate falls back to empty lists for them. mode and sortOrder go in as
   * ordinals, so both must be non-null, because ordinal() on null throws.
   */
  static FolderPermalinkFragment create(FolderPermalinkFragment$Builder builder) {
    FolderPermalinkFragment fragment = new FolderPermalinkFragment();
    Bundle arguments = new Bundle();
    arguments.putString(ARG_TITLE, builder.title);
    // Lists.newArrayList turns the builder's collection into the ArrayList that Bundle's list
    // setters require.
    if (builder.photos != null) {
      arguments.putParcelableArrayList(
              ARG_PHOTO_LIST,
              Lists.newArrayList(builder.photos));
    }
    if (builder.photoIds != null) {
      arguments.putStringArrayList(
              ARG_HIGHLIGHTED_PHOTOS_UUIDS,
              Lists.newArrayList(builder.photoIds));
    }
    arguments.putString(ARG_HIGHLIGHTED_NOTIFICATION_UUID, builder.notificationId);
    arguments.putString(ARG_FOLDER_ID, builder.folderId);
    arguments.putParcelable(ARG_PEOPLE_FOLDER, builder.peopleFolder);
    arguments.putString(ARG_PEOPLE_SYNC_UUID, builder.peopleFolderId);
    // onFragmentCreate turns the ordinal back into the enum with values()[i], so the enum's
    // constant order must match between writing and reading; for example, ordinal 2 maps back to
    // the third constant.
    arguments.putInt(ARG_MODE, builder.mode.ordinal());
    arguments.putInt(ARG_SORT_ORDER, builder.sortOrder.ordinal());
    arguments.putString(ARG_SRC_FRAGMENT_TAG, builder.callerTag);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Reads the arguments and builds every helper that doesn't need a view; anything that touches
   * views waits for onViewCreated.
   */
  @Override
  public final void onFragmentCreate(Bundle savedInstance) {
    super.onFragmentCreate(savedInstance);
    // Injection must come first, because springSystem and uiExecutor are used further down in this
    // method.
    injectFromContext(this);

    Bundle bundle = getArguments();
    // Without arguments, mode and sortOrder stay null and no mode-specific data is read.
    if (bundle != null) {
      int modeInt = bundle.getInt(ARG_MODE);
      this.mode = FolderPermalinkFragment$Mode.values()[modeInt]; // read mode
      int sortOrderInt = bundle.getInt(ARG_SORT_ORDER);
      this.sortOrder = FolderPermalinkFragment$SortOrder.values()[sortOrderInt]; // read sort order
      srcFragmentTag = bundle.getString(ARG_SRC_FRAGMENT_TAG);
      highlightedNotificationUuid =
          bundle.getString(ARG_HIGHLIGHTED_NOTIFICATION_UUID);

      // SMART_FOLDER takes its title and photos from the arguments and FAVORITES takes its title
      // from a resource. PEOPLE_FOLDER and NORMAL_FOLDER take only ids and highlighted uuids;
      // their photos come later from the fetch tasks.
      switch(mode) {
        case SMART_FOLDER:
          title = bundle.getString(ARG_TITLE);
          ArrayList photoList = bundle.getParcelableArrayList(ARG_PHOTO_LIST);
          // A missing list becomes an empty immutable list, so photos is non-null in SMART_FOLDER
          // once the arguments have been read.
          photos = photoList == null
              ? ImmutableList.<SyncXPlatPhoto>of()
              : ImmutableList.<SyncXPlatPhoto>copyOf(photoList);
          break;

        case FAVORITES:
          title = getString(R.string.search_result_favorites);
          break;

        case PEOPLE_FOLDER:
          peopleSyncUuid = bundle.getString(ARG_PEOPLE_SYNC_UUID);
          readHighlightedPhotoUuids(bundle);
          break;

        case NORMAL_FOLDER:
          folderId = bundle.getString(ARG_FOLDER_ID);
          readHighlightedPhotoUuids(bundle);
          break;

        default:
          throw new IllegalStateException("Unsupported permalink mode");
      }
    }

    adapter = new FolderPermalinkFragment$PermalinkListViewAdapter(this, getContext());
    // Create a self-defined row view factory and pass into adapter
    rowViewFactory = new FolderPermalinkFragment$RowViewFactoryImpl(this, (byte) 0);
    adapter.setRowViewFactory(rowViewFactory);
    selectionController = new PhotoSelectionController();

    photoListener = new FolderPermalinkFragment$PermalinkPhotoListener(this, (byte) 0);

    photoActionListener = new FolderPermalinkFragment$PermalinkPhotoActionListener(this, (byte) 0);

    suggestionCardNuxListener = new FolderPermalinkFragment$SuggestionCardNuxListener(this, (byte) 0);

    // Starts at 0 with overshoot clamped; animateSuggestionCard drives it from 0 to 1. Its
    // listener is attached only between onResume and onPause.
    fadeoutSpring = springSystem.createSpring()
        .setSpringConfig(SpringConfigs.DEFAULT)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0);
    fadeoutSpringListener = new FolderPermalinkFragment$FadeoutSpringListener(this, (byte) 0);

    // Both positions start at EMPTY_POSITION, so restoreSuggestionCard does nothing and
    // updateAffordancePill hides the pill until a card position is set.
    hiddenCardPosition = EMPTY_POSITION;
    suggestionCardPosition = EMPTY_POSITION;

    dataManagerListener = new FolderPermalinkFragment$1(this);

    suggestionListener = new FolderPermalinkFragment$2(this);

    sentinelExecutor = new SentinelExecutor(uiExecutor);
    dataRefresher = new FolderPermalinkFragment$DataRefresher(this, (byte) 0);
    listUpdater = new FolderPermalinkFragment$ListUpdater(this, (byte) 0);

    folderFetchTask = new FolderPermalinkFragment$FolderAsyncFetchTask(this, (byte) 0);
    photoListFetchTask = new FolderPermalinkFragment$PhotoListAsyncFetchTask(this, (byte) 0);
    photoClusterFetchTask = new FolderPermalinkFragment$PhotoClusterListAsyncFetchTask(this, (byte) 0);
    suggestedUsersFetchTask = new FolderPermalinkFragment$SuggestedUsersAsyncFetchTask(this, false);
    alternateSuggestedUsersFetchTask = new FolderPermalinkFragment$SuggestedUsersAsyncFetchTask(this, true);
    folderSuggestionCardFetchTask = new FolderPermalinkFragment$FolderSuggestionCardAsyncFetchTask(this, (byte) 0);
    rowProcessingFetchTask = new FolderPermalinkFragment$RowProcessingAsyncFetchTask(this, (byte) 0);

    photoFetchTask = new FolderPermalinkFragment$PhotoAsyncFetchTask(this, (byte) 0);
    peopleSuggestionCardFetchTask = new FolderPermalinkFragment$PeopleSuggestionCardAsyncFetchTask(this, (byte) 0);

    // Created here, before transitionIn can run. Until it completes, getRefreshFuture fetches only
    // the folder and one photo list.
    transitionFuture = SettableFuture.create();
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {
    return inflater.inflate(R.layout.folder_permalink_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);
    fragmentContainer =
            (ViewGroup) view.findViewById(R.id.folder_permalink_fragment_container);
    avatarContainer = (AvatarContainer) view.findViewById(R.id.avatar_container);
    addPhotosButton = (ImageButton) view.findViewById(R.id.add_photos_button);
    listView = (SyncListView) view.findViewById(R.id.sync_list_view);

    // For normal folders the list gets extra top padding of one member-bar height, so its first
    // rows start below the avatar container; with a 48 px bar, a top padding of 8 becomes 56.
    if (isNormalFolder()) {
      addPhotosButton.setOnClickListener(new FolderPermalinkFragment$3(this));
      listView.setPadding(
              listView.getPaddingLeft(),
              listView.getPaddingTop() + getResources().getDimensionPixelSize(
                      R.dimen.permalink_synced_people_title_height_minus_shadow),
              listView.getPaddingRight(),
              listView.getPaddingBottom());
    } else {
      // Other modes hide both the add-photos button and the avatar container, and the list keeps
      // its layout padding.
      addPhotosButton.setVisibility(View.GONE);
      avatarContainer.setVisibility(View.GONE);
    }

    affordancePill = (AffordancePillView) view.findViewById(R.id.affordance_button);
    // The pill is used only in normal and people folders, matching showsAffordancePill.
    if (showsAffordancePill()) {
      affordancePill.setOnClickListener(new FolderPermalinkFragment$4(this));

    } else {
      affordancePill.setVisibility(View.GONE);
    }

    listView.setAdapter(adapter);

    emptyView = (EmptyView) view.findViewById(R.id.permalink_list_empty_view);
    // The empty view gets its image and text before it is attached, so it has content the first
    // time the list is empty.
    updateEmptyView();
    listView.setEmptyView(emptyView);

    photoActionSheet = (PhotoActionSheet) view.findViewById(R.id.photo_action_sheet);
    // setupPhotoActionSheet reads titleBar's height, which is why titleBar is looked up before
    // this call.
    setupPhotoActionSheet();

    // Both springs start at rest at 0, the shown position; their listeners move the member
    // container and the list as the values change.
    memberContainerSpring = springSystem.createSpring()
            .setSpringConfig(SpringConfigs.DEFAULT)
            .setOvershootClampingEnabled(true)
            .setCurrentValue(0)
            .setEndValue(0)
            .setAtRest()
            .addListener(
              new FolderPermalinkFragment$MemberContainerTranslationSpringListener(this, (byte) 0));
    listViewSpring = springSystem.createSpring()
            .setSpringConfig(SpringConfigs.DEFAULT)
            .setOvershootClampingEnabled(true)
            .setCurrentValue(0)
            .setEndValue(0)
            .setAtRest()
            .addListener(
              new FolderPermalinkFragment$ListViewTranslationSpringListener(this, (byte) 0));

    // Onscreen when member container is shown
    shownTranslation = 0;
    // Offscreen when member container is hidden
    hiddenTranslation = -getResources()
            .getDimensionPixelSize(R.dimen.permalink_synced_people_title_height_minus_shadow);
    collapsedTranslation = 0;

    fabHideDistance = getResources().getDimensionPixelSize(R.dimen.fab_hide_distance);

    // Offset of expanded anchor
    expandedAnchorOffset = getResources().getDimensionPixelSize(R.dimen.titlebar_height) -
            getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_shadow_height);

    // The animator needs the container before transitionIn calls prepareTransition or
    // transitionOut calls animateOut.
    transitionAnimator.setContainer(fragmentContainer);

    setupScrollListeners();

    setupTitleBar();
  }

  final boolean isNormalFolder() {
    return mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER;
  }

  /**
   * Puts the title bar in its normal, non-selecting look; setSelectionMode(false) calls it again
   * to undo setupSelectionTitleBar.
   */
  private void setupTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));

    updateTitle();
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setOnBackPressedListener(new FolderPermalinkFragment$5(this));

    ImmutableList.Builder buttonSpecs = ImmutableList.builder();

    // Button id 1 enters selection mode and is disabled when there are no photos to select.
    buttonSpecs.add(TitleBarButtonSpec.builder()
        .setId(1)
        .setText(getString(R.string.folder_permalink_menu_select))
        .setEnabled(CollectionUtil.isNotEmpty(photos))
        .build());

    // Button id 2 opens the overflow menu, which holds leave, delete, sort and edit-title, so it
    // is offered only in normal folders.
    if (mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
      buttonSpecs.add(TitleBarButtonSpec.builder()
          .setId(2)
          .setDrawable(getResources().getDrawable(R.drawable.action_overflow))
          .build());
    }
    titleBar.setButtonSpecs(buttonSpecs.build());

    FolderPermalinkFragment$6 buttonListener =
        new FolderPermalinkFragment$6(this);
    titleBar.setOnToolbarButtonListener(buttonListener);
  }

  /**
   * Refreshes the title and, outside selection mode, the select button. Whether that button is
   * enabled follows the list that matches the sort order: photoClusters for TIME_ADDED, photos
   * otherwise.
   */
  final void refreshTitleBarButtons() {
    updateTitle();
    if (!selectionMode) {
      titleBar.updateButtonSpec(TitleBarButtonSpec.builder()
              .setId(1)
              .setText(getString(R.string.folder_permalink_menu_select))
              .setEnabled(CollectionUtil.isNotEmpty(
                  sortOrder == FolderPermalinkFragment$SortOrder.TIME_ADDED ? photoClusters : photos))
          .build());
    }
  }

  /**
   * Builds and inflates the menu but does not show it. The menu is kept in popupMenu so
   * updateMenuItems can adjust its items; the title bar is the anchor when no overflow view is
   * given.
   */
  final void showPopupMenu(View overFlowAnchor, View titleBar) {
    Context popupContext = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
    popupMenu = new PopupMenu(popupContext, overFlowAnchor != null ? overFlowAnchor : titleBar);
    popupMenu.inflate(R.menu.folder_permalink_fragment_menu);
  }

  /**
   * Does nothing until showPopupMenu has built the menu. It reads folder.getTitle() with no null
   * check, so folder must already be loaded.
   */
  final void updateMenuItems() {
    if (popupMenu != null) {
      String folderTitle = folder.getTitle();
      Menu popupMenuItems = popupMenu.getMenu();

      // True when the cluster list is unknown or holds photos from another user
      boolean summaryDeleted = true;

      // Example: two clusters both owned by the logged-in user, after addFbPrefix, leave the flag
      // false, so Delete shows and Leave hides; one cluster by anyone else sets it true. An empty
      // cluster list also leaves it false.
      if (photoClusters != null) {
        summaryDeleted = false;
        for (SyncXPlatPhotoCluster cluster : photoClusters) {
          if (!Objects.equal(
              SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()),
              cluster.getUser().getUuid())) {
            summaryDeleted = true;
            break;
          }
        }
      }
      popupMenuItems.findItem(R.id.leave_folder).setVisible(summaryDeleted);
      popupMenuItems.findItem(R.id.delete_folder).setVisible(!summaryDeleted);

      // The sort item is labelled with the order it switches to, matching toggleSortOrder: under
      // TIME_ADDED it offers time taken, and under TIME_TAKEN it offers time added. Outside normal
      // folders it is hidden.
      if (mode != FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
        popupMenuItems.findItem(R.id.sort).setVisible(false);
      } else if (sortOrder == FolderPermalinkFragment$SortOrder.TIME_ADDED){
        popupMenuItems.findItem(R.id.sort).setTitle(R.string.folder_permalink_sort_by_time_taken);
      } else if (sortOrder == FolderPermalinkFragment$SortOrder.TIME_TAKEN){
        popupMenuItems.findItem(R.id.sort).setTitle(R.string.folder_permalink_sort_by_time_added);
      }

      // A folder without a title gets the "no title" wording for the edit item.
      if (StringUtil.isEmpty(folderTitle)) {
        popupMenuItems.findItem(R.id.edit_title).setTitle(R.string.folder_permalink_edit_name_no_title);
      } else {
        popupMenuItems.findItem(R.id.edit_title).setTitle(R.string.folder_permalink_edit_name);
      }
    }
  }

  private void setupPhotoActionSheet() {
    // A height of 0 means the title bar hasn't been laid out yet. The expanded anchor depends on
    // that layout, so expansion waits for a global layout callback; otherwise it runs at once.
    if (titleBar.getHeight() == 0) {
      // Add layout listener if the titlebar height is not measured
      titleBar.getViewTreeObserver().addOnGlobalLayoutListener(
          new FolderPermalinkFragment$7(this));
    } else {
      expandPhotoActionSheet();
    }

    // Set the event handler on dismiss
    photoActionSheet.setOnDismissListener(new FolderPermalinkFragment$8(this));

    photoActionSheet.setTranslationListener(new FolderPermalinkFragment$PhotoActionSheetTranslationListener(this));
    FolderPermalinkFragment$9 listener = new FolderPermalinkFragment$9(this);
    // The two lists hold the same actions and differ only in the share flag; both use the same
    // enable-state callback.
    photoActionSpecs =
        photoActionSheet
            .createSpecListBuilder(getContext(), packageManager).withDownload().withShare(false).withUnshare().withCopyTo()
                    .withEnableStateCallback(listener)
                    .build();

    highlightedPhotoActionSpecs = photoActionSheet.createSpecListBuilder(getContext(), packageManager).withDownload().withShare(true).withUnshare().withCopyTo()
                    .withEnableStateCallback(listener)
                  .build();

    photoActionSheet.setButtonSpecs(photoActionSpecs);

    // Set the item click listener.
    photoActionSheet.setOnItemClickListener(
        new FolderPermalinkFragment$PhotoActionSheetItemClickListener(this, (byte) 0));
    // The sheet opens without a lightbox over the list.
    photoActionSheet.setLightboxEnabled(false);
  }

  /**
   * Anchors the expanded sheet at expandedAnchorOffset, which onViewCreated computes.
   */
  final void expandPhotoActionSheet() {
    photoActionSheet.setExpandedAnchor(expandedAnchorOffset);
  }

  /**
   * Selection look: an exit icon instead of back, a title showing how many photos are selected,
   * and a single select-all button in place of buttons 1 and 2.
   */
  private void setupSelectionTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));

    updateSelectionTitle();
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_exit));
    titleBar.setOnBackPressedListener(new FolderPermalinkFragment$10(this));

    updateSelectAllButton();

    FolderPermalinkFragment$11 buttonListener =
        new FolderPermalinkFragment$11(this);
    titleBar.setOnToolbarButtonListener(buttonListener);
  }

  /**
   * Subtext is cleared first so nothing from an earlier call remains; each mode then sets its own
   * image and message.
   */
  private void updateEmptyView() {
    emptyView.clearSubtext();
    switch (mode) {
      case FAVORITES:
        emptyView.setImageResource(R.drawable.empty_likes);
        emptyView.setTextResource(R.string.folder_permalink_empty_message_favorites);
        break;
      case PEOPLE_FOLDER:
        // The person may not be loaded yet; until then a generic message with no image is shown,
        // and a later call fills it in.
        SyncXPlatUser user = syncDataManager.userByUuid(peopleSyncUuid);
        if (user == null) {
          // Empty view before fetching user
          emptyView.setTextResource(R.string.folder_permalink_empty_message_people_generic);
          emptyView.setImageUri((Uri) null);
        } else {
          // Empty view after fetching user
          String emptyMessage;
          String loggedInUserId = loggedInUserIdProvider.get();
          // When the folder is the logged-in user's own person folder (the prefixed user id equals
          // peopleSyncUuid), the message addresses "you" instead of using a first name.
          if (loggedInUserId != null &&
              Objects.equal(
                  SyncModelUtils.addFbPrefix(loggedInUserId),
                  peopleSyncUuid)) {
            emptyMessage = getString(R.string.folder_permalink_empty_message_you);
          } else {
            emptyMessage = getString(
                    R.string.folder_permalink_empty_message_people_template,
                    user.getFirstName());
          }
          emptyView.setText(emptyMessage);

          // Without a profile picture URL, a male or female placeholder drawable is chosen from
          // the user's gender, and any other gender gets no image.
          if (user.getProfilePic160URL() == null) {
            // Empty view after fetching user, but user does not have a profile pic
            SyncXPlatUserGender gender = user.getUserGender();
            if (gender == SyncXPlatUserGender.UserGenderMale) {
              emptyView.setImageResource(R.drawable.empty_person_male);
            } else if (gender == SyncXPlatUserGender.UserGenderFemale) {
              emptyView.setImageResource(R.drawable.empty_person_female);
            } else {
              emptyView.setImageUri((Uri) null);
            }
          } else {
            // Empty view after fetching user and user has a profile pic
            Uri profilePic = Uri.parse(user.getProfilePic160URL());
            emptyView.setImageUri(profilePic);
          }
        }
        break;
      case NORMAL_FOLDER:
      case SMART_FOLDER:
        emptyView.setImageResource(R.drawable.empty_folder);
        emptyView.setTextResource(R.string.folder_permalink_empty_message_normal);
        break;
      default:
        // Reached only when mode is none of the four cases above.
        throw new IllegalStateException("Unsupported folder type");
    }
  }

  /**
   * In selection mode the title shows the selection count. Otherwise it depends on the mode, and
   * it stays blank while the folder or person is still unknown.
   */
  final void updateTitle() {
    if (selectionMode) {
      updateSelectionTitle();
    } else {
      switch (mode) {
        case PEOPLE_FOLDER:
          SyncXPlatUser user = syncDataManager.userByUuid(peopleSyncUuid);
          if (user != null) {
            titleBar.setTitle(getString(
                    R.string.folder_permalink_people_title,
                    user.getFirstName()));
          } else {
            titleBar.setTitle("");
          }
          break;
        case NORMAL_FOLDER:
          // folder stays null until the folder fetch returns, so the title is blank until then.
          if (folder == null) {
            titleBar.setTitle("");
          } else {
            String title = folder.getTitle();
            if (!StringUtil.isEmpty(folder.getTitle())) {
              titleBar.setTitle(title);
              // Clears the add-title view that an untitled folder may have set earlier, so it
              // doesn't stay once a title exists.
              titleBar.setCustomTitleView(null);
            } else {
              // An untitled normal folder shows a tappable add-title view in place of text.
              View titleView = getLayoutInflater(null)
                  .inflate(R.layout.folder_permalink_add_title_view, null);
              titleView.setOnClickListener(new FolderPermalinkFragment$12(this));
              titleBar.setCustomTitleView(titleView);
            }
          }
          break;
        case SMART_FOLDER:
        case FAVORITES:
          // FAVORITES always gets a resource title in onFragmentCreate, so only SMART_FOLDER
          // without a title reaches the count branch; for example, 12 photos and no title give the
          // blank-title text built with 12.
          if (title != null || photos == null) {
            titleBar.setTitle(title);
          } else if (photos != null) {
            titleBar.setTitle(getString(
                R.string.folder_permalink_blank_title, photos.size()));
          }
          break;
        default:
          throw new IllegalStateException("Unsupported folder type");
      }
    }
  }

  /**
   * Listeners come back on each resume and are removed in onPause, and a refresh is scheduled
   * every time, so data changed while paused is reloaded.
   */
  @Override
  public void onResume() {
    super.onResume();
    registerDataListeners();
    scheduleDataRefresh();
    selectionController.addListener(photoListener);
    fadeoutSpring.addListener(fadeoutSpringListener);

    updateTitle();
  }

  @Override
  public void onPause() {
    super.onPause();
    selectionController.removeListener(photoListener);
    syncDataManager.removeListener(dataManagerListener);
    suggestionStore.removeListener(suggestionListener);
    fadeoutSpring.removeListener(fadeoutSpringListener);
  }

  /**
   * The message resource is looked up by key through stringChooser; the two given resource ids and
   * a cancel button go to DialogUtils together with the confirm listener.
   */
  final void showLeaveDialog(int onUiThreadStringResId, int onBackgroundThreadStringResId) {
    DialogUtils.showDialog(
        getActivity(),
        stringChooser.getStringResourceId(getResources(), "folder_permalink_dialog_leave_moment_message"),
        onUiThreadStringResId,
        onBackgroundThreadStringResId,
        R.string.action_cancel,
        new FolderPermalinkFragment$13(this));
  }

  /**
   * Cancels the pending refresh and list update so they don't run against a destroyed view.
   * Cancelling transitionFuture also counts as done in isTransitionDone.
   */
  @Override
  public void onDestroyView() {
    syncDataManager.removeListener(dataManagerListener);
    suggestionStore.removeListener(suggestionListener);
    sentinelExecutor.cancelTask(dataRefresher);
    sentinelExecutor.cancelTask(listUpdater);
    FutureUtil.cancel(transitionFuture);

    super.onDestroyView();
  }

  /**
   * Returns true when this fragment animates its own entry from one of the listed sources; every
   * other source skips the animation.
   */
  @Override
  public final boolean transitionIn(
      String tag,
      TransitionableFragment.Type type,
      final ChainableTransitionCallback callback) {

    // Entering from the gallery animates only on PUSH.
    if (Objects.equal(tag, "SyncAllPhotos") ||
        Objects.equal(tag, "SyncTabFragment") ||
        Objects.equal(tag, "SuggestionUnitsFragment") ||
        Objects.equal(tag, "SyncFriendsFolder") ||
        Objects.equal(tag, "FolderFragment") ||
        Objects.equal(tag, "Search") ||
        Objects.equal(tag, "NotificationTab") ||
        (Objects.equal(tag, "SyncGalleryFragment") &&
             type == TransitionableFragment.Type.PUSH)) {
      // Prepares the animation before callbacks are chained. The transitionFuture callback runs on
      // uiExecutor once finishTransition completes that future.
      transitionAnimator.prepareTransition();

      if (mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
        callback.addCallback(new FolderPermalinkFragment$16(this));
      }

      Futures.addCallback(
          transitionFuture,
          new FolderPermalinkFragment$15(this, callback),
          uiExecutor);

      callback.addCallback(new FolderPermalinkFragment$14(this));
      return true;
    } else {
      // Without an animation the transition counts as done at once, so the next getRefreshFuture
      // loads all six tasks, and scrollToHeader is allowed to run.
      transitionFuture.set(null);

      scrollRequested = true;

      // When the gallery returns with photos selected but this fragment isn't in selection mode,
      // it enters selection mode so the selection is visible.
      if (Objects.equal(tag, "SyncGalleryFragment") && this.selectionController.hasSelection() && !selectionMode) {
        setSelectionMode(true);
      }

      // On return from the edit-photo permalink one callback is always added; the second is added
      // only when photos were cached from the synced list.
      if(Objects.equal(tag, "SyncEditPhotoPermalink")) {
        callback.addCallback(new FolderPermalinkFragment$17(this));

        if(!syncTabOnPhotosSyncedListener.getPhotos().isEmpty()) {
          callback.addCallback(new FolderPermalinkFragment$18(this));
        }
      }

      return false;
    }
  }

  /**
   * Animates the exit only toward the listed targets, and toward the gallery only on POP;
   * otherwise it returns false and does not animate.
   */
  @Override
  public final boolean transitionOut(
      String tag,
      TransitionableFragment.Type type,
      final ChainableTransitionCallback callback) {

    if (Objects.equal(tag, "SyncAllPhotos") ||
        Objects.equal(tag, "SyncTabFragment") ||
        Objects.equal(tag, "SuggestionUnitsFragment") ||
        Objects.equal(tag, "SyncFriendsFolder") ||
        Objects.equal(tag, "FolderFragment") ||
        Objects.equal(tag, "Search") ||
        Objects.equal(tag, "NotificationTab") ||
        (Objects.equal(tag, "SyncGalleryFragment") &&
             type == TransitionableFragment.Type.POP)) {
      transitionAnimator.animateOut(callback);
      return true;
    }

    return false;
  }

  /**
   * Uses the transitionManger parameter rather than the injected field; this fragment is the
   * target, tagged "FolderPermalinkFragment".
   */
  final void pushTransition(TransitionManager transitionManger, String transitionName) {
    transitionManger.transition((Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(transitionName)
        .setTargetTag("FolderPermalinkFragment")
        .setFragment(this)
        .build()));
  }

  /**
   * Walks only the rows currently on screen, with both ends included, collects every bound
   * thumbnail from photo rows, and skips thumbnails that have no photo; the result is empty when
   * no photo row is visible.
   */
  @Override
  public final List<SyncGalleryPhotoWrapper> getPhotoWrappers() {
    List wrappers = Lists.newArrayList();
    int lastPosition = listView.getLastVisiblePosition();
    for (int position = listView.getFirstVisiblePosition();
         position <= lastPosition;
         position++) {
      View view = listView.getViewFromIndex(position);
      if (view instanceof SyncPhotoRowView) {
        for (SyncPhotoThumbnailView photo : ((SyncPhotoRowView) view).getBindedPhotoViews()) {
          if (photo.getPhoto() != null) {
            wrappers.add(new SyncGalleryPhotoWrapper(photo, photo.getPhoto()));
          }
        }
      }
    }

    return wrappers;
  }

  /**
   * While selecting, the first back press only leaves selection mode and is consumed; otherwise it
   * passes on.
   */
  @Override
  public final boolean interceptBackPress() {
    if (selectionMode) {
      setSelectionMode(false);
      return true;
    }
    return false;
  }

  /**
   * Setting an already completed SettableFuture returns false and changes nothing, so repeated
   * calls only re-run the reset.
   */
  final void finishTransition() {
    // Notify the transition is complete.
    transitionFuture.set(null);

    // The transition manager is reset only while the fragment is attached.
    if (isAdded()) {
      transitionManager.reset();
    }
  }

  /**
   * folderId is null outside normal folders, which HashMap accepts; when a key appears in both
   * maps, the cloud-client value wins because it is added last.
   */
  @Override
  public final Map<String, String> getDebugInfo() {
    Map<String, String> loggingParams = new HashMap<>();
    loggingParams.put("moments_folder_uuid", folderId);
    HashMap<String, String> faceRecDebugInfo = syncDataManager.faceRecDebugInfo();
    HashMap<String, String> cloudClientDebugInfo = syncDataManager.cloudClientDebugInfo();
    if (faceRecDebugInfo != null) {
      loggingParams.putAll(faceRecDebugInfo);
    }
    if (cloudClientDebugInfo != null) {
      loggingParams.putAll(cloudClientDebugInfo);
    }
    return loggingParams;
  }

  /**
   * Marks any pending transition as finished before the progress fragment goes through the
   * transition manager.
   */
  final void showProgressFragment(String title, int endRandId) {
    finishTransition();
    SyncProgressFragment.show(
        transitionManager,
        title,
        endRandId);
  }

  /**
   * A missing or empty list gives an empty set; duplicate uuids collapse into one entry.
   */
  private void readHighlightedPhotoUuids(Bundle arguments) {
    List highUuids = arguments.getStringArrayList(ARG_HIGHLIGHTED_PHOTOS_UUIDS);

    if (highUuids != null && !highUuids.isEmpty()) {
      highlightedPhotoUuids = ImmutableSet.copyOf(highUuids);
    } else {
      highlightedPhotoUuids = ImmutableSet.of();
    }
  }

  /**
   * Smart folders and favorites get no scroll listener. Only normal folders make the avatar
   * container open the member list.
   */
  private void setupScrollListeners() {
    FolderPermalinkFragment$PermalinkOnScrollListener onScrollListener =
        new FolderPermalinkFragment$PermalinkOnScrollListener(this, (byte) 0);
    if (mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
      listView.setOnScrollListener(onScrollListener);
      memberListClickListener = new FolderPermalinkFragment$MemberListClickListener(this, (byte) 0);
      avatarContainer.setOnClickListener(memberListClickListener);
    } else if (mode == FolderPermalinkFragment$Mode.PEOPLE_FOLDER) {
      listView.setOnScrollListener(onScrollListener);
    }
  }

  private void registerDataListeners() {
    syncDataManager.addListener(dataManagerListener);
    suggestionStore.addListener(suggestionListener);
  }

  /**
   * Both schedulers go through sentinelExecutor, whose tasks onDestroyView cancels.
   */
  final void scheduleDataRefresh() {
    sentinelExecutor.submitAsync(dataRefresher);
  }

  final void scheduleListUpdate() {
    sentinelExecutor.submitAsync(listUpdater);
  }

  /**
   * Fills photos from the clusters only while photos is still null, so a list that is already
   * loaded is never replaced.
   */
  final void derivePhotosFromClusters() {
    if (photos == null && photoClusters != null) {
      photos = SyncFolderPermalinkRowProcessor.getClusterPhotos(photoClusters);
    }
  }

  // Finds the header row to scroll to
  private int findSelectableHeaderPosition() {
    // Returns the first header whose photo group is marked for highlighting, or EMPTY_POSITION
    // when there is none.
    for (int i = 0; i < adapter.getCount(); i++) {
      SyncListViewRow row = adapter.getRow(i);
      if (row instanceof SyncHeaderRow) {
        SyncHeaderRow headerRow = (SyncHeaderRow) row;
        if (headerRow.getPhotoGroup().shouldHighlight()) {
          return i;
        }
      }
    }

    return EMPTY_POSITION;
  }

  /**
   * Finds where trailing suggestion-card and footer rows begin. For rows [header, photo, card,
   * footer] the loop steps from 3 down to 1 and returns 2. If the last row is content, or every
   * row is a card or footer, or the adapter is empty, it returns EMPTY_POSITION.
   */
  final int findLastContentRowPosition() {
    int position = adapter.getCount() - 1;
    while (position >= 0) {
      SyncListViewRowType rowType = adapter.getRow(position).getType();
      if (rowType == FolderPermalinkRowTypes.SUGGESTION_CARD_ROW ||
          rowType == FolderPermalinkRowTypes.FOOTER_ROW) {
        position--;
      } else {
        break;
      }
    }

    if (position >= 0 && position != adapter.getCount() -1) {
      return position + 1;
    } else {
      return EMPTY_POSITION;
    }
  }

  /**
   * Without highlights, every photo goes into one collection group. Otherwise each owner of
   * highlighted photos gets a highlighted cluster built from that owner's first photo, followed by
   * one ownerless cluster holding every input photo. The owner groups come from a HashMap, so
   * their order is not defined.
   */
  static ImmutableList<SyncPhotoGroup> groupPhotosByOwner(
          ImmutableList<SyncXPlatPhoto> photos,
          Set<String> highlightedUuids) {
    if (highlightedUuids == null || highlightedUuids.isEmpty()) {
      return ImmutableList.of(new SyncPhotoGroup(
                      SyncXPlatPhotoCollection.newBuilder()
                          .setPhotos(photos)
                          .build()
              )
      );
    }

    ImmutableList.Builder<SyncPhotoGroup> clusterGroupBuilder = ImmutableList.builder();
    List photosList = Lists.newArrayList();
    Map<String, List<SyncXPlatPhoto>> userMap =
            Maps.newHashMap();

    for (SyncXPlatPhoto photo: photos) {
      SyncXPlatUser owner = photo.getOwner();
      // Highlighted photos without an owner are left out of the owner groups but still go into the
      // full list.
      if (owner != null && highlightedUuids.contains(photo.getObjectUUID())) {
        List<SyncXPlatPhoto> curList = userMap.get(owner.getUuid());
        if (curList == null) {
          userMap.put(owner.getUuid(), Lists.newArrayList(photo));
        } else {
          curList.add(photo);
        }
      }
      photosList.add(photo);
    }

    for (Map.Entry<String, List<SyncXPlatPhoto>> entry: userMap.entrySet()) {
      SyncXPlatPhoto firstPhoto = entry.getValue().get(0);
      clusterGroupBuilder.add(new SyncPhotoGroup(
                      SyncXPlatPhotoCluster.newBuilder()
                          .setPhotos(entry.getValue())
                          .setShouldHighlight(true)
                          .setUser(firstPhoto.getOwner())
                          .setPhotosMaxServerCreationTime(firstPhoto.getDate())
                          .build()
              )
      );
    }

    // Add the remaining photos unless they all come from one person
    if (userMap.size() != 1 || highlightedUuids.size() != photos.size()) {
      clusterGroupBuilder.add(new SyncPhotoGroup(
                      SyncXPlatPhotoCluster.newBuilder()
                          .setPhotos(photosList)
                          .setUser(null)
                          .build()
              )
      );
    }

    return clusterGroupBuilder.build();
  }

  /**
   * Before the transition is done it fetches only the folder and the photo list for the current
   * sort order; after that it fetches all six. allAsList fails as soon as any single task fails.
   */
  final ListenableFuture getRefreshFuture() {
    if (!isTransitionDone()) {
      return Futures.allAsList(asyncFetchExecutor.execute(folderFetchTask),
          asyncFetchExecutor.execute(sortOrder == FolderPermalinkFragment$SortOrder.TIME_ADDED ?
                                   photoClusterFetchTask : photoListFetchTask));
    } else {
      return Futures.allAsList(asyncFetchExecutor.execute(folderFetchTask),
          asyncFetchExecutor.execute(photoListFetchTask),
          asyncFetchExecutor.execute(photoClusterFetchTask),
          asyncFetchExecutor.execute(alternateSuggestedUsersFetchTask),
          asyncFetchExecutor.execute(suggestedUsersFetchTask),
          asyncFetchExecutor.execute(folderSuggestionCardFetchTask));
    }
  }

  /**
   * True after finishTransition, after transitionIn's path without animation, or after
   * onDestroyView cancels the future.
   */
  private boolean isTransitionDone() {
    return transitionFuture.isDone() || transitionFuture.isCancelled();
  }

  final ListenableFuture fetchFolderData() {
    return asyncFetchExecutor.execute(
        new FolderPermalinkFragment$19(this));
  }

  final ListenableFuture fetchPhotoAndPeopleFutures() {
    return Futures.allAsList(asyncFetchExecutor.execute(photoFetchTask),
        asyncFetchExecutor.execute(peopleSuggestionCardFetchTask));
  }

  /**
   * Normal and people folders are the only modes that show the pill.
   */
  final boolean showsAffordancePill() {
    return mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER
        || mode == FolderPermalinkFragment$Mode.PEOPLE_FOLDER;
  }

  /**
   * Hides the pill when the mode has none, no card exists, or the card is already at or above the
   * last visible row. For example, with the card at 20 and row 12 last visible, the pill refreshes
   * if a scroll was requested; with the card at 10 it hides.
   */
  final void updateAffordancePill()  {
    int lastFullyVisiblePosition = listView.getLastVisiblePosition();
    if (!showsAffordancePill() || suggestionCardPosition == EMPTY_POSITION ||
            suggestionCardPosition <= lastFullyVisiblePosition) {
      affordancePill.hide();
    } else {
      if (scrollRequested) {
        affordancePill.refresh();
      }
    }
  }

  /**
   * Set by transitionIn when it skips the animation; scrollToHeader and updateAffordancePill act
   * only once it is true.
   */
  boolean scrollRequested;

  /**
   * Limits the automatic scroll to a single scroll; nothing in this class sets it back to true.
   */
  private boolean canAutoScroll = true;

  /**
   * Scrolls to the row after the first highlighted header, so a header at 4 scrolls to 5. If no
   * header is found the flag stays true, so a later call can still scroll.
   */
  final void scrollToHeader() {
    if (!canAutoScroll || !scrollRequested) {
      return;
    }

    int headerPosition = findSelectableHeaderPosition();

    if (headerPosition != EMPTY_POSITION) {
      listView.smoothScrollToPosition(headerPosition + 1);
      // The scroll only happen once
      canAutoScroll = false;
    }
  }

  /**
   * The title is cleared of any custom view. No selection shows the generic "select" text;
   * otherwise the plural form gets the count, so 3 selected picks the form for 3.
   */
  final void updateSelectionTitle() {
    if (selectionMode) {
      titleBar.setCustomTitleView(null);
      int selectedPhotosCount = selectionController.getSelectionCount();
      String selectionTitle;
      if (selectedPhotosCount > 0) {
        selectionTitle = getResources().getQuantityString(
                R.plurals.permalink_selection_title_select_count,
                selectedPhotosCount,
                selectedPhotosCount);
      } else {
        selectionTitle = getString(R.string.permalink_selection_title_select);
      }
      titleBar.setTitle(selectionTitle);
    }
  }

  /**
   * Replaces every title bar button with one button. Ids 3 and 4 tell its two states apart, and
   * the text changes with them.
   */
  final void updateSelectAllButton() {
    if (selectionMode) {
      String text;
      int id;
      boolean isAllSelected = isAllSelected(selectionController.getSelectionCount());
      if (isAllSelected) {
        id = 3;
        text = getString(R.string.permalink_selection_action_select_all);
      } else {
        id = 4;
        text = getString(R.string.permalink_selection_action_deselect_all);
      }
      TitleBarButtonSpec selectAllButton =
        TitleBarButtonSpec.builder()
          .setId(id)
          .setText(text)
          .build();
      titleBar.setButtonSpecs(ImmutableList.of(selectAllButton));
    }
  }

  /**
   * Compares the count with photos.size(), so photos must be non-null before selection starts.
   */
  final boolean isAllSelected(int selectedPhotosCount) {
    return selectedPhotosCount < photos.size();
  }

  /**
   * The early return keeps repeated calls from reopening the sheet or clearing the selection.
   * invalidateViews redraws rows so they reflect the selection state.
   */
  final void setSelectionMode(boolean enabled) {
    if (this.selectionMode == enabled) {
      return;
    }
    this.selectionMode = enabled;
    listView.invalidateViews();

    if (enabled) {
      setupSelectionTitleBar();
      photoActionSheet.openSheet();

      // In normal folders both the member bar and the list move up by the bar height while
      // selecting.
      if (mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
        // hide the member container when selecting photos
        animateMemberContainer(false);
        listViewSpring.setEndValue(hiddenTranslation);
      }
    } else {
      setupTitleBar();
      photoActionSheet.dismiss();

      // True only when the first row is visible with its top at or below the list's top edge.
      boolean scrollToTop = listView.getFirstVisiblePosition() == 0 &&
                                listView.getChildAt(0).getTop() >= 0;
      if (mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
        // The member bar comes back if it was showing when selection began or if the list is
        // scrolled to the top.
        animateMemberContainer(atShownPosition || scrollToTop);
        listViewSpring.setEndValue(shownTranslation);
      }

      // The selection is cleared only after the normal title bar and the sheet have been restored.
      selectionController.clearSelection();
    }
  }

  /**
   * Records whether the bar is at the shown position, then sets a new target only when it differs
   * from the current state. Smart folders and favorites never move the bar.
   */
  final void animateMemberContainer(boolean show) {
    boolean atTargetPosition = memberContainerSpring.getCurrentValue() == shownTranslation;
    atShownPosition = shownTranslation == memberContainerSpring.getCurrentValue();

    if (mode != FolderPermalinkFragment$Mode.SMART_FOLDER
        && mode != FolderPermalinkFragment$Mode.FAVORITES
        && show != atTargetPosition) {
      memberContainerSpring.setEndValue(show ? shownTranslation : hiddenTranslation);
    }
  }

  // Shows the NUX for the suggestion card at the given position
  final void showCardAt(int position) {
    View cardView = listView.getViewFromIndex(position);
    // Does nothing unless the view at that position is on screen and is a suggestion card.
    if (cardView != null && cardView instanceof PermalinkSuggestionCardView) {
      PermalinkSuggestionCardView cardLayout = (PermalinkSuggestionCardView) cardView;
      FolderPermalinkFragment$20 showNuxListener =
          new FolderPermalinkFragment$20(this, position);

      // When the card's hideLoadingState returns false, the sync NUX is shown if needed for the
      // card's photos; otherwise the card's loading state is shown instead.
      if (!cardLayout.getNuxedSyncTabCardView().hideLoadingState()) {
        SyncNuxUtil.showSyncNuxIfNeeded(
            getContext(),
            sharedPreferences,
            showNuxListener,
            cardLayout.getSuggestionDisplayUnit()
                .getPhotoCollection()
                .getPhotos());
      } else {
        cardLayout.getNuxedSyncTabCardView().showLoadingState();
      }
    }
  }

  /**
   * The row at the position must be a suggestion-card row, or the cast throws. Both branches
   * restart the spring from 0 to 1 and differ only in the direction flag passed to the listener.
   */
  final void animateSuggestionCard(int filteredNTimesLeft, boolean fadeIn) {
    FolderPermalinkSuggestionCardRow suggestionCardRowdata =
            (FolderPermalinkSuggestionCardRow) adapter.getRow(filteredNTimesLeft);

    if (fadeIn) {
      fadeoutSpringListener.setTarget(listView.getViewFromIndex(filteredNTimesLeft),
              true,
              suggestionCardRowdata.getSuggestionUnit());
      fadeoutSpring
              .setCurrentValue(0)
              .setEndValue(1);
    } else {
      fadeoutSpringListener.setTarget(listView.getViewFromIndex(filteredNTimesLeft),
              false,
              suggestionCardRowdata.getSuggestionUnit());
      fadeoutSpring
              .setCurrentValue(0)
              .setEndValue(1);
    }
  }

  /**
   * Blacklists every asset of the suggestion for this folder or this person; smart folders and
   * favorites do nothing.
   */
  final void saveSuggestion(SyncXPlatSuggestionDisplayUnit suggestion) {
    if (mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
      syncDataManager.blacklistAssetsForFolder(
          getAssetIdentifiers(suggestion),
          folderId);
    } else if (mode == FolderPermalinkFragment$Mode.PEOPLE_FOLDER) {
      syncDataManager.blacklistAssetsForPerson(
          getAssetIdentifiers(suggestion),
          peopleSyncUuid);
    }
  }

  /**
   * Add photos to existing folder or create new folder
   */
  final void addSuggestionPhotos(SyncXPlatSuggestionDisplayUnit suggestion) {
    // The action source records the suggestion and the sync interface for the current mode:
    // PHOTOS_OF for people, PERMALINK otherwise.
    SyncActionSource source =
        new SyncActionSource(suggestion, getSyncInterface(mode));
    // Cached photos handling and assets photos handling
    ImmutableList<SyncXPlatPhoto> photos;
    // Photos cached by the synced-photos listener take priority over the suggestion's own photos.
    if (syncTabOnPhotosSyncedListener.getPhotos().isEmpty()) {
      photos = suggestion.getPhotoCollection().getPhotos();
    } else {
      photos = syncTabOnPhotosSyncedListener.getPhotos();
    }
    // Get assets id when we need to add photos from cached list
    Set<String> assets = syncTabOnPhotosSyncedListener.getPhotos().isEmpty() ?
        null : SyncModelUtils.filterAssetIdentifiers(
            suggestion.getSuggestionUnit().getAssets(),
            syncTabOnPhotosSyncedListener.getPhotos());

    if (mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
      syncDataManager.addPhotosToFolder(
          photos,
          folderId,
          assets,
          source);
    } else if (mode == FolderPermalinkFragment$Mode.PEOPLE_FOLDER) {
      // For a person, a new folder is created with two members, the logged-in user (with the
      // Facebook prefix) and the person.
      syncDataManager.createFolder(
          null,
          Lists.newArrayList(
              SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()),
              peopleSyncUuid),
          photos,
          peopleSyncUuid,
          source);
      if (assets != null && !assets.isEmpty()) {
        syncDataManager.blacklistAssetsForPerson(
            assets,
            peopleSyncUuid);
      }
    }
    // The cache is cleared in every mode, so the next suggestion starts from its own photos.
    syncTabOnPhotosSyncedListener.clear();
  }

  /**
   * The card must be on screen, because getViewPosition and getViewHeight throw
   * IllegalArgumentException for a row without a view. The card is hidden and its position is kept
   * for restoreSuggestionCard.
   */
  final void openEditPhotoPermalink(int cardNUxedPosition) {
    if (suggestionDisplayUnits.isEmpty()) {
      return;
    }

    hideSuggestionCard(cardNUxedPosition);

    ViewPos viewPos = getViewPosition(cardNUxedPosition);

    SyncEditPhotoPermalinkFragment.launch(
        new int[]{viewPos.getX(), viewPos.getY()},
        getViewHeight(cardNUxedPosition),
        ((FolderPermalinkSuggestionCardRow) adapter.getRow(cardNUxedPosition)).getSuggestionUnit(),
        SyncEditPhotoPermalinkFragment$Mode.DO_NOT_ALLOW_EDIT_AUDIENCE,
        transitionManager,
        "FolderPermalinkFragment",
        getSyncInterface(mode));
  }

  /**
   * Reads the card's on-screen location into a two-element array, x first, then y.
   */
  private ViewPos getViewPosition(int filteredNTimesLeft) {
    final int[] fragmentViewWidthHeight = new int[2];
    View suggestionCardView = listView.getViewFromIndex(filteredNTimesLeft);
    Preconditions.checkArgument(suggestionCardView != null);
    PermalinkSuggestionCardView cardView = (PermalinkSuggestionCardView) suggestionCardView;
    cardView.getCardLocation(fragmentViewWidthHeight);
    return new ViewPos(fragmentViewWidthHeight[0], fragmentViewWidthHeight[1]);
  }

  /**
   * Remembers the position even when no view is found, so restoreSuggestionCard can show the card
   * again later.
   */
  private void hideSuggestionCard(int filteredNTimesLeft) {
    hiddenCardPosition = filteredNTimesLeft;
    View suggestionCardView = listView.getViewFromIndex(hiddenCardPosition);
    if (suggestionCardView != null && suggestionCardView.getVisibility() != View.INVISIBLE) {
      suggestionCardView.setVisibility(View.INVISIBLE);
    }
  }

  private int getViewHeight(int filteredNTimesLeft) {
    View suggestionCardView = listView.getViewFromIndex(filteredNTimesLeft);
    Preconditions.checkArgument(suggestionCardView != null);
    return suggestionCardView.getMeasuredHeight();
  }

  /**
   * Shows the remembered card again if its view is still on screen; hiddenCardPosition itself is
   * left unchanged.
   */
  final void restoreSuggestionCard() {
    if (hiddenCardPosition != EMPTY_POSITION) {
      View suggestionCardView = listView.getViewFromIndex(hiddenCardPosition);
      if (suggestionCardView != null && suggestionCardView.getVisibility() != View.VISIBLE) {
        suggestionCardView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Collects each asset's identifier into a set, so repeated identifiers count once.
   */
  private static Set<String> getAssetIdentifiers(SyncXPlatSuggestionDisplayUnit suggestion) {
    Set<String> assetIdentifiers = Sets.newHashSet();
    for (SyncXPlatLocalAsset asset: suggestion.getSuggestionUnit().getAssets()) {
      assetIdentifiers.add(asset.getAssetIdentifier());
    }
    return assetIdentifiers;
  }

  /**
   * Removes every unit with the same assets as the given one, not just the first match, then
   * schedules a list rebuild.
   */
  final void removeSuggestion(SyncXPlatSuggestionDisplayUnit suggestion) {
    ImmutableList.Builder<SyncXPlatSuggestionDisplayUnit> builder = ImmutableList.builder();
    for (SyncXPlatSuggestionDisplayUnit unit: suggestionDisplayUnits) {
      if (!SyncModelUtils.hasSameAssets(unit, suggestion)) {
        builder.add(unit);
      }
    }
    suggestionDisplayUnits = builder.build();
    scheduleListUpdate();
  }

  /**
   * Starts with the current folder title, so folder must already be loaded.
   */
  final void showTitleEditorDialog() {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), 5);
    View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.title_editor_dialog, null, false);
    final EditText editText = (EditText) dialogLayout.findViewById(R.id.title_edit_text);
    editText.setText(folder.getTitle());

    dialogBuilder.setView(dialogLayout);
    dialogBuilder.setPositiveButton(R.string.title_editor_positive_button,
        new FolderPermalinkFragment$21(this, editText));
    dialogBuilder.setNegativeButton(R.string.title_editor_negative_button,
        new FolderPermalinkFragment$22(this));
    final AlertDialog dialog = dialogBuilder.create();
    dialog.setOnDismissListener(new FolderPermalinkFragment$23(this));

    // Show the editor manually, so we can grab its window and set the mode for it.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.show();

    // Modify the button style manually
    Button neg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    // The buttons are styled after show(), once the dialog has created them.
    neg.setAllCaps(true);
    neg.setTextColor(getResources().getColor(R.color.black_70a));

    Button pos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    pos.setAllCaps(true);
    pos.setTextColor(getResources().getColor(R.color.sync_primary_color));
  }

  /**
   * Switches between the two sort orders; any other value is left unchanged.
   */
  final void toggleSortOrder() {
    if (sortOrder == FolderPermalinkFragment$SortOrder.TIME_ADDED) {
      setSortOrder(FolderPermalinkFragment$SortOrder.TIME_TAKEN);
    } else if (sortOrder == FolderPermalinkFragment$SortOrder.TIME_TAKEN) {
      setSortOrder(FolderPermalinkFragment$SortOrder.TIME_ADDED);
    }
  }

  /**
   * Setting the current order again does nothing; a change triggers a list rebuild.
   */
  private void setSortOrder(FolderPermalinkFragment$SortOrder order) {
    if (this.sortOrder == order) {
      return;
    }
    this.sortOrder = order;
    scheduleListUpdate();
  }

  /**
   * With no senders no dialog is shown. Several senders get a combined title and message, and a
   * single sender's message is chosen by gender.
   */
  final void showUploadingDialog(Set<SyncXPlatUser> senders) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
        getContext(),
        5);
    String title;
    String message;
    if (senders.size() > 1) {
      title = getResources().getString(
          R.string.folder_permalink_friends_uploading_dialog_title_multiple_senders);
      message = getResources().getString(
          R.string.folder_permalink_friends_uploading_dialog_message_multiple_senders,
          notificationTextUtil.getUsersText(ImmutableList.copyOf(senders)));
    } else if (senders.size() == 1) {
      SyncXPlatUser sender = senders.iterator().next();
      title = getResources().getString(
          R.string.folder_permalink_friends_uploading_dialog_title_single_sender,
          notificationTextUtil.getUsersText(ImmutableList.of(sender)));
      switch (sender.getUserGender()) {
        case UserGenderMale:
          message = getResources().getString(
              R.string.folder_permalink_friends_uploading_dialog_message_male_sender);
          break;
        case UserGenderFemale:
          message = getResources().getString(
              R.string.folder_permalink_friends_uploading_dialog_message_female_sender);
          break;
        default:
          message = getResources().getString(
              R.string.folder_permalink_friends_uploading_dialog_message_one_sender);
          break;
      }
    } else {
      return;
    }
    dialogBuilder.setTitle(title);
    dialogBuilder.setMessage(message);
    dialogBuilder.setPositiveButton(R.string.folder_permalink_friends_uploading_dialog_confirm, null);
    final AlertDialog dialog = dialogBuilder.create();

    dialog.show();

    // Modify the button style manually
    Button pos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    pos.setAllCaps(true);
    pos.setTextColor(getResources().getColor(R.color.sync_primary_color));
  }

  // Dismisses the NUX on visible suggestion cards.
  final void  dismissSuggestionNux() {
    // Only the rows currently on screen are checked, both ends included; cards that are off screen
    // keep their NUX.
    for (int i = listView.getFirstVisiblePosition(); i <= listView.getLastVisiblePosition(); i++) {
      View mView = listView.getViewFromIndex(i);
      if (mView instanceof PermalinkSuggestionCardView) {
        ((PermalinkSuggestionCardView) mView).getNuxedSyncTabCardView().dismissNux(true);
      }
    }
  }

  /**
   * Modes other than people and normal folders, meaning smart folders and favorites, all log as
   * "photo_set".
   */
  public static String getModeLoggingName(FolderPermalinkFragment$Mode mode) {
    String modeName;
    switch (mode) {
      case PEOPLE_FOLDER:
        modeName = "person_permalink";
        break;
      case NORMAL_FOLDER:
        modeName = "folder_permalink";
        break;
      default:
        modeName = "photo_set";
        break;
    }

    return modeName;
  }

  private static SyncXPlatSyncInterface getSyncInterface(FolderPermalinkFragment$Mode mode) {
    return mode == FolderPermalinkFragment$Mode.PEOPLE_FOLDER
        ? SyncXPlatSyncInterface.PHOTOS_OF : SyncXPlatSyncInterface.PERMALINK;
  }

  public static FolderPermalinkFragment$Builder newBuilder() {
    return new FolderPermalinkFragment$Builder();
  }

  /**
   * Looks up the injector through the component's context, so it needs a context when it is
   * called.
   */
  private static <T extends InjectableComponentWithContext> void injectFromContext(T component) {
    injectFields(component, component.getContext());
  }

  /**
   * Sets each injected field from its singleton in the injector; the cast assumes the instance is
   * this fragment.
   */
  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    FolderPermalinkFragment fragment = (FolderPermalinkFragment) instance;
    fragment.syncDataManager = SyncDataManager.getInstance(injector);
    fragment.suggestionStore = SyncSuggestionStore.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.transitionAnimator = TransitionAnimator.getInstance(injector);
    fragment.springSystem = SpringSystem.getInstance(injector);
    fragment.syncTabOnPhotosSyncedListener =
        SyncTabOnPhotosSyncedListener.getInstance(injector);
    fragment.mediaSaver = MediaSaver.getInstance(injector);
    fragment.uiExecutor =
        (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    fragment.photoActionManager = PhotoActionManager.getInstance(injector);
    fragment.packageManager = PackageManagerMethodAutoProvider.getInstance(injector);
    fragment.sharedPreferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector);
    fragment.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
    fragment.notificationTextUtil = NotificationTextUtil.getInstance(injector);
    fragment.rowProcessor =
        SyncFolderPermalinkRowProcessor.getInstance(injector);
    fragment.asyncFetchExecutor = AsyncFetchExecutor.getInstance(injector);
    fragment.loggingUtil = MomentsLoggingUtil.getInstance(injector);
    fragment.stringChooser = StringChooser.getInstance(injector);
  }
}
