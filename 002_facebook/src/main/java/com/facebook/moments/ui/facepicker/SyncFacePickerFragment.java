/*
 * Shows a searchable list of users to tag in one photo and writes the tag changes when Done is
 * pressed. onFragmentCreate reads the photo from its arguments and collects face-recognized user
 * UUIDs, either from the photo's own results or, for a local photo, from its asset's raw results.
 * While the fragment is resumed, both resuming and each finished sync schedule DataRefresher,
 * whose fetch task loads friends, preselects the face-recognized ones and completes loadFuture; a
 * transition from the gallery waits on that future. An empty search shows the selection, and a
 * non-empty one starts a search task. saveSelection compares the selection with the
 * face-recognized set, tags and untags users, then pops the fragment.
 */
package com.facebook.moments.ui.facepicker;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.internal.Sets;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.common.AsyncFetchExecutor;
import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.common.FutureUtil;
import com.facebook.moments.common.KeyboardUtil;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.logging.MomentsLoggingUtil$DidFinishCallback;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFaceRecResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoIdentifier;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoViewerData;
import com.facebook.moments.model.xplat.generated.SyncXPlatRawFaceRecResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.EmptyView;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SimpleSelectionController;
import com.facebook.ui.search.SearchEditText;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fragment for picking the people tagged in a photo.
 */
public class SyncFacePickerFragment extends FbFragment implements TransitionableFragment {

  /**
   * This is the class's simple name, used as the target tag when pushing the transition and as the
   * tag popped on dismiss.
   */
  public static final String tag = SyncFacePickerFragment.class.getSimpleName();

  @Inject
  SyncDataManager syncDataManager;
  @Inject
  @ForUiThread
  ExecutorService uiExecutor;
  @Inject
  TransitionManager transitionManager;
  @Inject
  TransitionAnimator transitionAnimator;
  @Inject
  AsyncFetchExecutor asyncFetchExecutor;

  @Nullable
  private SyncTitleBar titleBar;
  private ViewGroup fragmentContainer;
  private BetterListView userListView;
  private EmptyView emptyView;
  SearchEditText searchEditText;
  private SimpleSyncDataManagerListener dataListener;
  SyncFacePickerFragment$UserListViewAdapter userListAdapter;
  SimpleSelectionController<SyncXPlatUser> selectionController;
  SelectionController.Listener<SyncXPlatUser> selectionListener;
  private SentinelExecutor sentinelExecutor;
  private SyncFacePickerFragment$DataRefresher dataRefresher;
  /**
   * Receives message 0 from clearSearchFocus.
   */
  private final Handler messageHandler = new MessageHandler(this);
  @Nullable
  private ListenableFuture searchFuture;
  AsyncFetchTask friendsFetchTask;
  /**
   * Completed with null either by the friends fetch task or by transitionIn when the transition
   * does not come from the gallery; it is cancelled in onDestroyView.
   */
  SettableFuture<Void> loadFuture;
  @Nullable
  MomentsLoggingUtil$DidFinishCallback finishCallback;

  /**
   * Set to the current selection when the search text is empty, followed by an adapter refresh.
   */
  ImmutableList<SyncXPlatUser> users;
  // all the friends the user has, no filtering:
  ImmutableList<SyncXPlatUser> allFriends;

  /**
   * Filled once in onFragmentCreate; it is later used to preselect friends and as the baseline
   * that saveSelection compares against.
   */
  private Set<String> faceRecUserUuids; // the users returned by face recognition

  SyncXPlatPhoto photo;
  /**
   * Receives the UUIDs of the photo folder's members from loadFolderMembers.
   */
  Set<String> selectedUuids;

  /**
   * Puts the photo under "arg_photo", which onFragmentCreate reads back, and pushes the fragment
   * through the transition manager rather than returning it; the finish callback is kept only in a
   * field, not in the arguments.
   */
  public static void newInstance(
      TransitionManager transitionManager,
      String transitionFragmentTag,
      SyncXPlatPhoto photo,
      @Nullable MomentsLoggingUtil$DidFinishCallback finishCallback) {
    SyncFacePickerFragment fragment = new SyncFacePickerFragment();
    Bundle args = new Bundle();
    args.putParcelable("arg_photo", photo);
    fragment.setArguments(args);
    fragment.setFinishCallback(finishCallback);
    fragment.pushTransition(transitionManager, transitionFragmentTag);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection comes first because later steps use syncDataManager and uiExecutor.
    injectSelf(this);
    // All collections start empty, so the list, the selection and the tag comparison still work
    // without a photo argument or before friends load.
    users = ImmutableList.of();
    allFriends = ImmutableList.of();
    faceRecUserUuids = Sets.newHashSet();
    selectedUuids = Sets.newHashSet();
    selectionController = new SimpleSelectionController<SyncXPlatUser>();
    selectionListener = new SelectionChangedListener(this);
    Bundle args = getArguments();
    if (null != args) {
      photo = args.getParcelable("arg_photo");
      if (photo != null) {

        // collect the users that are tagged by face rec
        if (SyncModelUtils.hasObjectUuid(photo)) {
          ImmutableMap<String, SyncXPlatFaceRecResult> recMap = photo.getFaceRecResults();
          if (recMap != null) {
            for (SyncXPlatFaceRecResult result : recMap.values()) {
              // Duplicate UUIDs collapse in the set, so a user recognized in several faces counts
              // once.
              faceRecUserUuids.add(result.getUser().getUuid());
            }
          }
        }
        // if this is a local photo
        else {
          final SyncXPlatPhotoIdentifier id =
              SyncXPlatPhotoIdentifier.newBuilder()
                  .setAssetIdentifier(photo.getLocalAssetIdentifier())
                  .build();
          final SyncXPlatPhotoViewerData photoViewerData =
              syncDataManager.photoViewerData(id);
          // If any link in the viewer data chain is missing, no UUIDs are added for the local
          // photo.
          if (photoViewerData != null &&
              photoViewerData.getLocalAsset() != null &&
              photoViewerData.getLocalAsset().getRawFaceRecResults() != null) {
            for(SyncXPlatRawFaceRecResult rawFaceRecResult :
              photoViewerData.getLocalAsset().getRawFaceRecResults()) {
              faceRecUserUuids.add(rawFaceRecResult.getUserUUID());
            }
          }

        }

        // collect the members of the photo's folder
        loadFolderMembers(photo);
      }
    }
    // This is built here because uiExecutor is only set after injection.
    sentinelExecutor = new SentinelExecutor(uiExecutor);
    dataRefresher = new SyncFacePickerFragment$DataRefresher(this);
    friendsFetchTask = new SyncFacePickerFragment$FriendsListAsyncFetchTask(this);
    // A new future is made on each creation; transitionIn and the fetch task both complete it.
    loadFuture = SettableFuture.create();
    dataListener = new DataListener(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.sync_face_picker_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    fragmentContainer = (ViewGroup) view.findViewById(R.id.face_picker_fragment_container);
    titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);
    userListView = (BetterListView) view.findViewById(R.id.user_list);
    emptyView = (EmptyView) view.findViewById(R.id.user_list_empty_view);
    searchEditText = (SearchEditText) view.findViewById(R.id.search_field);

    emptyView.setImageResource(R.drawable.empty_faces);
    emptyView.setTextResource(R.string.face_picker_no_tagged_friends);
    emptyView.clearSubtext();
    userListView.setEmptyView(emptyView);
    setupSearchView(searchEditText);
    setupListView(userListView);
    userListAdapter = new SyncFacePickerFragment$UserListViewAdapter(this, (byte) 0);
    userListView.setAdapter(userListAdapter);
    setupTitleBar(getResources());
    // The animator runs the animate-in and animate-out transitions on this container.
    transitionAnimator.setContainer(fragmentContainer);
  }

  @Override
  public void onResume() {
    super.onResume();
    // These listeners are added here and removed in onPause, so syncs and selection changes reach
    // the fragment only while it is resumed; each resume also triggers one refresh.
    syncDataManager.addListener(dataListener);
    scheduleDataRefresh();
    selectionController.addListener(selectionListener);
  }

  final void scheduleDataRefresh() {
    // Runs the DataRefresher through the sentinel executor, which is built on the UI executor.
    sentinelExecutor.submitAsync(dataRefresher);
  }

  @Override
  public void onPause() {
    super.onPause();
    selectionController.removeListener(selectionListener);
    syncDataManager.removeListener(dataListener);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // cancelTask is given the same dataRefresher instance that scheduleDataRefresh submits.
    sentinelExecutor.cancelTask(dataRefresher);
    FutureUtil.cancel(searchFuture);
    FutureUtil.cancel(loadFuture);
  }

  @Override
  public final boolean transitionIn(String prevFragment, TransitionableFragment.Type direction,
      ChainableTransitionCallback callback) {
    // Only a transition from the gallery is animated: progress resets to 0, and the animate-in
    // waits for loadFuture so the list appears after friends load. From any other source the
    // future is completed at once and false is returned.
    if (Objects.equal(prevFragment, "SyncGalleryFragment")) {
      transitionAnimator.setProgress(0.0);
      // TransitionFutureCallback animates in on both success and failure, so a cancelled load
      // still completes the transition.
      Futures.addCallback(loadFuture, new TransitionFutureCallback(this, callback), uiExecutor);
      return true;
    } else {
      loadFuture.set(null);
      return false;
    }
  }

  @Override
  public final boolean transitionOut(String prevFragment, TransitionableFragment.Type direction,
      ChainableTransitionCallback callback) {
    // The fragment animates out only when leaving toward the gallery; otherwise it returns false
    // without animating.
    if (Objects.equal(prevFragment, "SyncGalleryFragment")) {
      transitionAnimator.animateOut(callback);
      return true;
    }
    return false;
  }

  private void setFinishCallback(MomentsLoggingUtil$DidFinishCallback finishCallback) {
    this.finishCallback = finishCallback;
  }

  private void setupTitleBar(Resources resources) {
    if (titleBar != null) {
      titleBar.setTitle(resources.getString(R.string.face_picker_title));
      titleBar.setBackgroundColor(0xFFFFFFFF);
      titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
      titleBar.setNavIcon(resources.getDrawable(R.drawable.nav_icon_exit));
      titleBar.setHasBackButton(true);
      titleBar.setOnBackPressedListener(new BackPressedListener(this));
      titleBar.setButtonSpecs(createTitleBarButtons());

      ToolbarButtonListener toolbarButtonListener = new ToolbarButtonListener(this);
      titleBar.setOnToolbarButtonListener(toolbarButtonListener);
    }
  }

  private ImmutableList<TitleBarButtonSpec> createTitleBarButtons() {
    String doneButtonText = getString(R.string.face_picker_done);
    TitleBarButtonSpec doneButton = TitleBarButtonSpec.builder()
        .setId(0)
        .setText(doneButtonText)
        .build();
    return ImmutableList.of(doneButton);
  }

  // Load the users in the folder (if any).
  private void loadFolderMembers(SyncXPlatPhoto photo) {
    SyncXPlatFolder folder = photo.getFolder();
    // Members are added only when the folder has at least one membership; the UUIDs arrive in the
    // folder's member order but go into a set.
    if (folder != null && folder.getMemberships() != null && !folder.getMemberships().isEmpty()) {
      selectedUuids.addAll(folder.getOrderedMemberUUIDs());
    }
  }

  private void pushTransition(TransitionManager transitionManager, String prevTag) {
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(prevTag)
        .setTargetTag(tag)
        .setFragment(this)
        .build());
  }

  final boolean dismissFragment() {
    // The keyboard is hidden before the isAdded check, so it is hidden even when nothing is popped
    // and false is returned.
    KeyboardUtil.hideKeyboard(getContext(), getView());
    if (!isAdded()) {
      return false;
    }
    transitionManager.pop(tag);
    return true;
  }

  private void setupSearchView(SearchEditText editText) {
    if (editText != null) {
      editText.setOnQueryTextListener(new QueryTextListener(this));
    }
  }

  final void onSearchTextChanged() {
    // Example: "" shows the selection with the no-tagged-friends empty text, while "an" starts a
    // search task for "an" and switches the empty text to the no-result message.
    String pattern = searchEditText.getText().toString();
    // Any earlier search is cancelled first, so only the task for the latest text stays pending.
    FutureUtil.cancel(searchFuture);
    if (StringUtil.isEmpty(pattern)) {
      emptyView.setTextResource(R.string.face_picker_no_tagged_friends);
      users = selectionController.getSelectedItems();
      userListAdapter.notifyDataSetChanged();
    } else {
      emptyView.setTextResource(R.string.face_picker_search_no_result_text);
      searchFuture = asyncFetchExecutor.execute(
          new SyncFacePickerFragment$SearchAsyncFetchTask(this, pattern));
    }
  }

  // Initially select the users that were recognized by the system
  void selectMatchingUsers(ImmutableList<SyncXPlatUser> friends) {
    // Example: a face rec set {a, c} with friends [a, b] selects only a, because c does not appear
    // in the friend list.
    ImmutableList.Builder builder = ImmutableList.builder();
    for (SyncXPlatUser friend : friends) {
      String uuid = friend.getUuid();
      if (faceRecUserUuids.contains(uuid)) {
        builder.add(friend);
      }
    }
    selectionController.setAllSelected(builder.build(), true);
  }

  private void setupListView(BetterListView listView) {
    // disable drawing item separator lines
    listView.setDividerHeight(0);
    listView.setFastScrollEnabled(true);
    listView.setOnScrollListener(new ScrollListener(this));
  }

  final void clearSearchFocus() {
    // Acts only when the field has focus, so scrolling or repeated calls send no extra message.
    if (searchEditText.hasFocus()) {
      searchEditText.clearFocus();
      messageHandler.sendEmptyMessage(0);
    }
  }

  final void saveSelection() {
    // Example: selected {A, B} and face-recognized {B, C}; the shared B is dropped from both sets,
    // so A is tagged and C is untagged.
    Set<SyncXPlatUser> newUuids = Sets.newHashSet(selectionController.getSelectedItems());
    Set<SyncXPlatUser> removedUuids = Sets.newHashSet();
    // Face rec UUIDs are mapped back to user objects so they can be compared with the users in the
    // selection.
    for (String uuid : faceRecUserUuids) {
      removedUuids.add(syncDataManager.userByUuid(uuid));
    }
    Set<SyncXPlatUser> intersectingUuids = Sets.newHashSet(newUuids);
    intersectingUuids.retainAll(removedUuids);
    newUuids.removeAll(intersectingUuids);
    removedUuids.removeAll(intersectingUuids);

    // A photo with no object UUID is tagged through its local asset identifier; otherwise the tags
    // go to the photo by its UUID.
    if (StringUtil.isEmpty(photo.getObjectUUID())) {
      String assetId = photo.getLocalAssetIdentifier();
      for (SyncXPlatUser user : newUuids) {
        syncDataManager.tagUserInAsset(assetId, user.getUuid());
      }
      for (SyncXPlatUser user : removedUuids) {
        syncDataManager.untagUserFromAsset(assetId, user.getUuid());
      }
    } else {
      String photoUuid = photo.getObjectUUID();
      for (SyncXPlatUser user : newUuids) {
        syncDataManager.tagUserInPhoto(photoUuid, user.getUuid());
      }
      for (SyncXPlatUser user : removedUuids) {
        syncDataManager.untagUserFromPhoto(photoUuid, user.getUuid());
      }
    }
    // The fragment dismisses after all tag and untag calls have been issued.
    dismissFragment();
  }

  private static <T extends InjectableComponentWithContext> void injectSelf(T component) {
    injectMembers(component, component.getContext());
  }

  private static void injectMembers(Object instance, Context ctx) {
    FbInjector injector = FbInjector.get(ctx);
    SyncFacePickerFragment fragment = (SyncFacePickerFragment) instance;
    fragment.syncDataManager = SyncDataManager.getInstance(injector);
    fragment.uiExecutor = (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.transitionAnimator = TransitionAnimator.getInstance(injector);
    fragment.asyncFetchExecutor = AsyncFetchExecutor.getInstance(injector);
  }
}
