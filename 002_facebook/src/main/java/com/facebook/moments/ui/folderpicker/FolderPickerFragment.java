/*
 * Shows a searchable list of the user's folders and lets them pick some, keeping each picked
 * folder both as a token in the search box and as a UUID in a shared selection controller. The
 * list data comes from the cached store's folder thumbs plus synthetic thumbs for untitled
 * preselected folders. Typed text narrows that list through an adapter filter into the visible
 * subset that the adapter shows. The title bar's single action button is enabled only while
 * something is selected; tapping it reports the selected UUIDs to the event listener and pops the
 * transition stack. onFragmentCreate must run before onViewCreated, because it injects services
 * and builds the controller, watcher and click listener that the view setup wires in.
 */
package com.facebook.moments.ui.folderpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.common.KeyboardUtil;
import com.facebook.moments.common.ViewUtils;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.CachedDataStoreListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SimpleSelectionController;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.moments.ui.syncpicker.SyncPickerChildFragment;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.moments.ui.syncpicker.SyncPickerOnScrollCallback;
import com.facebook.moments.ui.syncpicker.SyncPickerOnScrollListener;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.facebook.widget.tokenizedtypeahead.TokenPickerEditableUtil;
import com.facebook.widget.tokenizedtypeahead.TokenSpan;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FolderPickerFragment extends SyncPickerChildFragment {
  /**
   * Stored in the arguments by ordinal and read back with values()[ordinal], so the declaration
   * order is what the saved integer refers to.
   */
  public static enum Mode {
    SYNC_PHOTOS,
    EDIT_SUGGESTION_SYNC,
    EDIT_SUGGESTION_SAVE
  }

  /** Told when the user picks or unpicks a folder in the list. */
  interface FolderClickListener {
    void onFolderClicked(SyncXPlatFolderThumb folderThumb, boolean isSelected);
  }

  private static final String TAG = FolderPickerFragment.class.getSimpleName();
  /**
   * Argument keys for the bundle built in newInstance and read in onFragmentCreate.
   */
  private static final String ARG_PRESELECTED_FOLDER = "arg_preselected_folder";
  private static final String ARG_MODE = "arg_mode";

  /**
   * When null, the action button only pops back to the sync picker without reporting the
   * selection.
   */
  @Nullable
  SyncEventListener syncEventListener;
  /**
   * Full list: preselected untitled thumbs first, then the store's thumbs; the filter always
   * searches this list.
   */
  ImmutableList<SyncXPlatFolderThumb> folderThumbs;
  /**
   * Subset currently shown by the adapter; stays null until the first updateFolders call.
   */
  ImmutableList<SyncXPlatFolderThumb> visibleFolderThumbs;
  /**
   * UUIDs of folders passed in through newInstance; used once by restorePickedTokens to pre-pick
   * them.
   */
  private ImmutableSet<String> preselectedFolderUuids;
  // thumbs built for preselected folders that have no title
  private List<SyncXPlatFolderThumb> preselectedThumbs;
  FolderListAdapter folderListAdapter;
  TextWatcher searchTextWatcher;
  private SelectionController.Listener<String> selectionListener;
  FolderClickListener folderClickListener;
  SimpleSelectionController<String> selectionController;
  private CachedDataStoreListener dataStoreListener;
  /**
   * Set once onResourcesAvailable has run; setUserVisibleHint checks it to decide whether title
   * bar setup still has to be deferred.
   */
  private boolean resourcesReady;
  Mode mode;

  @Nullable
  SyncTitleBar titleBar;
  BetterListView folderListView;
  View noFolderEmptyView;
  View noResultEmptyView;
  TokenizedAutoCompleteTextView tokenTextView;
  SegmentedLinearLayout optionsBarContainer;

  /**
   * These injected services are filled by injectFields from onFragmentCreate, not by a framework,
   * so they are null before that call.
   */
  @Inject
  CachedDataStore dataStore;
  @Inject
  SyncDataManager syncDataManager;
  @Inject
  TokenPickerEditableUtil tokenPickerEditableUtil;
  @Inject
  TransitionManager transitionManager;
  @Inject
  NotificationTextUtil notificationTextUtil;
  @Inject
  StringChooser stringChooser;

  /**
   * Create a new Fragment Instance, optionally with pre-selected folders already tallied
   */
  public static FolderPickerFragment newInstance(Mode mode,
      @Nullable ImmutableList<SyncXPlatFolder> selectedFolders) {
    FolderPickerFragment folderPickerFragment = new FolderPickerFragment();
    Bundle bundle = new Bundle();
    // Only the ordinal is stored, so the mode survives fragment recreation as a plain int.
    bundle.putInt(ARG_MODE, mode.ordinal());
    // An empty or null list stores nothing, and getPreselectedFolderUuids then returns an empty
    // set.
    if (CollectionUtil.isNotEmpty(selectedFolders)) {
      ArrayList<SyncXPlatFolder> preselectedFolders = Lists.newArrayList(selectedFolders);
      bundle.putParcelableArrayList(ARG_PRESELECTED_FOLDER, preselectedFolders);
    }
    folderPickerFragment.setArguments(bundle);
    return folderPickerFragment;
  }

  /**
   * Collapses the parcelled folders to their UUIDs; a folder passed twice yields one entry, and a
   * missing key gives an empty set.
   */
  private static ImmutableSet<String> getPreselectedFolderUuids(Bundle args) {
    if (args.containsKey(ARG_PRESELECTED_FOLDER)) {
      List<SyncXPlatFolder> folders = args.getParcelableArrayList(ARG_PRESELECTED_FOLDER);
      if (folders != null) {
        ImmutableSet.Builder<String> setBuilder = ImmutableSet.builder();
        for (SyncXPlatFolder folder : folders) {
          setBuilder.add(folder.getObjectUUID());
        }
        return setBuilder.build();
      }
    }

    return ImmutableSet.of();
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must precede the loop below, which uses syncDataManager.
    injectMembers(this);

    Bundle bundle = getArguments();
    preselectedThumbs = new ArrayList<>();
    if (bundle != null) {
      mode = Mode.values()[bundle.getInt(ARG_MODE)];
      preselectedFolderUuids = getPreselectedFolderUuids(bundle);
      // Only preselected folders with an empty title get a synthetic thumb here; titled ones can
      // be pre-picked only if the store's thumbs contain them.
      for (String uuid : preselectedFolderUuids) {
        SyncXPlatFolder folder = syncDataManager.folder(uuid);
        if (folder != null && StringUtil.isEmpty(folder.getTitle())) {
          preselectedThumbs.add(SyncXPlatFolderThumb.newBuilder().setFolder(folder).build());
        }
      }
    }
    // The selection controller holds folder UUIDs. Rows, tokens and the action button all read it.
    selectionController  = new SimpleSelectionController<>();
    selectionListener = new FolderSelectionListener();
    selectionController.addListener(selectionListener);

    searchTextWatcher = new FolderSearchTextWatcher();

    // Mirrors a row tap into the token box: a pick adds a token, and an unpick builds a token from
    // the same thumb to name the one to remove.
    folderClickListener = new FolderClickListener() {
      @Override
      public final void onFolderClicked(SyncXPlatFolderThumb folderThumb, boolean isSelected) {
        // remove text watcher temporarily to prevent text changed being triggered
        tokenTextView.removeTextChangedListener(searchTextWatcher);
        if (isSelected) {
          tokenTextView.addPickedToken(createFolderToken(folderThumb));
        } else {
          FolderToken folderToken = createFolderToken(folderThumb);
          tokenTextView.removeUnpickedToken(folderToken, false);
        }
        tokenTextView.addTextChangedListener(searchTextWatcher);
        // Tapping a row ends typing, so the keyboard is closed after the token change.
        KeyboardUtil.hideKeyboard(getContext(), getView());
      }
    };
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // tokenTextView is set only in onViewCreated, so it is null if no view was ever created.
    if (tokenTextView != null) {
      tokenTextView.removeTextChangedListener(searchTextWatcher);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.folder_picker_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    folderListView = (BetterListView) view.findViewById(R.id.folder_list);
    tokenTextView = (TokenizedAutoCompleteTextView) view.findViewById(R.id.token_text_view);
    tokenTextView.setHideSoftKeyboardOnBackButton(true);
    folderListAdapter = new FolderListAdapter(this);
    // An empty, non-selectable header view that fills the space above the list; folder rows
    // therefore start at list position 1.
    contentView = new View(getContext());
    folderListView.addHeaderView(contentView, null, false);
    folderListView.setAdapter(folderListAdapter);
    optionsBarContainer = (SegmentedLinearLayout) view.findViewById(R.id.options_bar_container);
    // contentView, scrollListener, extraHeight and offset are inherited fields shared with the
    // scroll callback of the parent picker.
    scrollListener  = new FolderListScrollListener(this, getScrollCallback());
    folderListView.setOnScrollListener(scrollListener);
    noResultEmptyView = view.findViewById(R.id.folder_list_no_result_empty_text);
    noFolderEmptyView = view.findViewById(R.id.folder_list_no_folder_empty_text);
    // Waits for the options bar to be measured; a zero height means no layout yet, so the listener
    // stays until a real height arrives. With a 120px bar and a 16px margin, extraHeight becomes
    // 136 and the header is getOffset() + 136 tall.
    optionsBarContainer.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Once detached, getResources would fail, so the listener removes itself and exits.
            if (!isAdded()) {
              ViewUtils.removeOnGlobalLayoutListener(optionsBarContainer, this);
              return;
            }
            final int optionBarContainerHeight = optionsBarContainer.getMeasuredHeight();
            if (optionBarContainerHeight != 0) {
              final int headerExtraHeight = optionBarContainerHeight +
                  getResources().getDimensionPixelSize(R.dimen.folder_picker_row_margin_top_bottom);
              final int headerHeight = getOffset() + headerExtraHeight;
              extraHeight = headerExtraHeight;
              contentView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
              ViewUtils.removeOnGlobalLayoutListener(optionsBarContainer, this);
            }
          }
        });
    // The no-folder view is the default empty state until the search box gains focus.
    folderListView.setEmptyView(noFolderEmptyView);

    tokenTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // While the search box has focus, an empty list means no match, so the no-result view
        // replaces the no-folder one. The view being swapped out is hidden first so both are never
        // shown.
        if (hasFocus && v == tokenTextView) {
          noFolderEmptyView.setVisibility(View.GONE);
          folderListView.setEmptyView(noResultEmptyView);
        } else {
          noResultEmptyView.setVisibility(View.GONE);
          folderListView.setEmptyView(noFolderEmptyView);
          KeyboardUtil.hideKeyboard(getContext(), getView());
        }

      }
    });
    // Order matters: updateFolders fills visibleFolderThumbs, and restorePickedTokens then
    // iterates it.
    registerDataStoreListener();
    updateFolders();
    restorePickedTokens();
  }

  @Override
  public final void setTitleBar(SyncTitleBar syncTitleBar) {
    titleBar = syncTitleBar;
  }

  /**
   * Marks resources ready and builds the title bar at once, so the deferred setup in
   * setUserVisibleHint is skipped.
   */
  public final void onResourcesAvailable(Resources resources) {
    resourcesReady = true;
    setUpTitleBar(resources);
  }

  private void setUpTitleBar(Resources resources) {
    // Returns early until injection has run and the mode is read from the arguments; titleBar
    // itself must already be set.
    if (syncDataManager == null  || mode == null) {
      return;
    }
    // This condition covers every Mode constant, so any non-null mode gets the sync picker title.
    if (mode == Mode.SYNC_PHOTOS || mode == Mode.EDIT_SUGGESTION_SAVE ||
        mode == Mode.EDIT_SUGGESTION_SYNC) {
      titleBar.setTitle(stringChooser.getLocalizedString(resources, "sync_picker_title"));
    }
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(resources.getColor(R.color.sync_primary_color));
    titleBar.setBorderVisible(false);
    titleBar.setNavIcon(resources.getDrawable(R.drawable.nav_icon_back));
    titleBar.setHasBackButton(true);
    titleBar.setOnBackPressedListener(new FbTitleBar.OnBackPressedListener() {
      @Override
      public void onBackPressed() {
        KeyboardUtil.hideKeyboard(getContext(), getView());
        popToSyncPicker();
      }
    });
    // Installs the single action button built by createTitleBarButtons; its id 1 is what the
    // listener below checks.
    titleBar.setButtonSpecs(createTitleBarButtons());
    FbTitleBar.OnToolbarButtonListener toolbarButtonListener =
      new FbTitleBar.OnToolbarButtonListener() {
        @Override
        public void onButtonClicked(View view, TitleBarButtonSpec buttonSpec) {
          if (buttonSpec.getId() == 1) {
            KeyboardUtil.hideKeyboard(getContext(), getView());
            // In photo sync mode the selection is reported and the stack pops from the sync picker
            // to the sync tab. Both edit modes report it and pop back to the sync picker instead.
            if (mode == Mode.SYNC_PHOTOS) {
              if (syncEventListener == null) {
                popToSyncPicker();
              } else {
                syncEventListener.onIdsUpdated(selectionController.getSelectedItems());
                transitionManager.transition(Transition.newBuilder().setType(
                    Transition.Type.POP_TO).setSourceTag("SyncPickerFragment").setTargetTag("SyncTabFragment").build());
              }
            } else if (mode == Mode.EDIT_SUGGESTION_SYNC ||
                mode == Mode.EDIT_SUGGESTION_SAVE) {
              if (syncEventListener == null) {
                popToSyncPicker();
              } else {
                syncEventListener.onIdsUpdated(selectionController.getSelectedItems());
                popToSyncPicker();
              }
            }
          }
        }
      };
    titleBar.setOnToolbarButtonListener(toolbarButtonListener);
  }

  /**
   * Rebuilds the buttons so the action button's enabled state follows hasSelection. Skipped when
   * no title bar is attached or the parent picker is not on tab 1.
   */
  public final void updateLayoutParams() {
    if (titleBar != null && isSelectionAllowed()) {
      titleBar.setButtonSpecs(createTitleBarButtons());
    }
  }

  /**
   * Starts from the generic "next" label and replaces it per mode. The button is enabled exactly
   * when the selection controller holds at least one UUID.
   */
  private ImmutableList<TitleBarButtonSpec> createTitleBarButtons() {
    int disabledColor =
        ViewUtil.getDimmedColor(getResources().getColor(R.color.sync_primary_color));
    String actionButtonText = getString(R.string.photo_picker_action_menu_next);
    if (mode == Mode.SYNC_PHOTOS) {
      actionButtonText = stringChooser.getLocalizedString(
          getResources(), "sync_picker_action_menu_sync");
    } else if (mode == Mode.EDIT_SUGGESTION_SAVE) {
      actionButtonText = getResources().getString(R.string.sync_picker_action_menu_save);
    } else if (mode == Mode.EDIT_SUGGESTION_SYNC) {
      actionButtonText = stringChooser.getLocalizedString(
          getResources(), "sync_picker_action_menu_sync");
    }

    return ImmutableList.of(
        TitleBarButtonSpec.builder()
            .setId(1)
            .setText(actionButtonText)
            .setEnabled(selectionController.hasSelection())
            .setDisabledColor(disabledColor)
            .build());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The watcher is attached only after the view exists; onDestroy detaches it again.
    tokenTextView.addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void onDestroyView() {
    // Unregistered before the view goes away, so store updates no longer reach the discarded
    // adapter.
    unregisterDataStoreListener();
    super.onDestroyView();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // If the fragment becomes visible before resources were reported, the title bar is set up on
    // its next layout pass, and that one-shot listener then removes itself.
    if (isVisibleToUser && !resourcesReady) {
      titleBar.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              setUpTitleBar(getResources());
              ViewUtils.removeOnGlobalLayoutListener(titleBar, this);
            }
          });
    }
  }

  @Override
  public final void setEventListener(SyncEventListener eventListener) {
    syncEventListener = eventListener;
  }

  /**
   * With selectUpTop, the header (position 0) is placed scrollPos pixels from the top. Otherwise,
   * if the header still shows (its top plus offset is above 0), the first folder row (position 1)
   * is placed extraHeight pixels down.
   */
  public final void scrollToSelection(int scrollPos, boolean selectUpTop) {
    if (selectUpTop) {
      folderListView.setSelectionFromTop(0, scrollPos);
    } else if (!selectUpTop && contentView.getTop() + offset > 0) {
      folderListView.setSelectionFromTop(1, extraHeight);
    }
  }

  private boolean isSelectionAllowed() {
    // Every Mode constant passes this test, so for any non-null mode selection depends on the
    // parent picker showing tab 1. A null mode allows it.
    if ((mode == Mode.SYNC_PHOTOS || mode == Mode.EDIT_SUGGESTION_SAVE ||
        mode == Mode.EDIT_SUGGESTION_SYNC)) {
      SyncPickerFragment syncPickerFragment = (SyncPickerFragment) getParentFragment();
      return syncPickerFragment.getCurrentTab() == 1;
    }
    return true;
  }

  /**
   * Rebuilds the full list on each store update.
   */
  final void updateFolders() {
    ImmutableList.Builder<SyncXPlatFolderThumb> thumbBuilder = ImmutableList.builder();
    folderThumbs =
        thumbBuilder.addAll(preselectedThumbs).addAll(dataStore.getFolderThumbs()).build();
    // The first call shows everything. Later calls re-run the current search, which filters
    // asynchronously, so this notify shows the previous visible list until publishResults notifies
    // again.
    if (visibleFolderThumbs == null) {
      visibleFolderThumbs = folderThumbs;
    } else {
      filterFolders();
    }
    folderListAdapter.notifyDataSetChanged();
  }

  // Picks the preselected folders as tokens and as selection
  private void restorePickedTokens() {
    // No tokens and thus no selections should be picked yet
    if (selectionController.hasSelection()) {
      return;
    }
    ImmutableList.Builder<String> pickedFoldersBuilder = ImmutableList.builder();
    // Runs right after the first updateFolders, when the visible list still equals the full list,
    // so every known preselected folder is found. Tokens are added in list order.
    for (SyncXPlatFolderThumb folderThumb : visibleFolderThumbs) {
      if (preselectedFolderUuids.contains(folderThumb.getFolder().getObjectUUID())) {
        pickedFoldersBuilder.add(folderThumb.getFolder().getObjectUUID());
        tokenTextView.addPickedToken(createFolderToken(folderThumb));
      }
    }
    selectionController.setAllSelected(pickedFoldersBuilder.build(), true);
  }

  /**
   * Only FOLDERS updates rebuild the list; other update types are ignored.
   */
  private void registerDataStoreListener() {
    dataStoreListener = new CachedDataStoreListener() {
      @Override
      public final void onUpdate(CachedDataStoreListener.UpdateType updateType, int stamp) {
        if (updateType == CachedDataStoreListener.UpdateType.FOLDERS) {
          updateFolders();
        }
      }
    };
    dataStore.addListener(dataStoreListener);
  }

  private void unregisterDataStoreListener() {
    if (dataStoreListener != null) {
      dataStore.removeListener(dataStoreListener);
    }
  }

  /**
   * Both accessors guard against the null visible list before the first updateFolders, giving a
   * count of 0 and a null item.
   */
  final int getFolderCount() {
    return visibleFolderThumbs == null ? 0 : visibleFolderThumbs.size();
  }

  @Nullable
  private SyncXPlatFolderThumb getFolderThumb(int index) {
    return visibleFolderThumbs == null ? null : visibleFolderThumbs.get(index);
  }

  final void filterFolders() {
    // Filters by the text the token view reports as typed by the user; the result arrives later
    // through publishResults.
    folderListAdapter.getFilter().filter(tokenTextView.getUserEnteredPlainText());
  }

  /**
   * Sync picked tokens in edit box to actual selection in ListView.
   * Useful when picked tokens are deleted.
   */
  final void syncPickedTokensToSelection() {
    // The selection is rebuilt from scratch out of the remaining token spans; spans whose token is
    // not a FolderToken are ignored.
    selectionController.clearSelection();
    TokenSpan[] pickedTokenSpans = tokenTextView.getPickedTokenSpans();
    ImmutableList.Builder<String> pickedFoldersBuilder = ImmutableList.builder();
    for (TokenSpan span : pickedTokenSpans) {
      BaseToken baseToken = span.getToken();
      if (baseToken instanceof FolderToken) {
        pickedFoldersBuilder.add(((FolderToken) baseToken).getFolderUuid());
      }
    }
    selectionController.setAllSelected(pickedFoldersBuilder.build(), true);
  }

  /**
   * Returns false and does nothing when the fragment is detached, so late callbacks cannot start a
   * transition.
   */
  final boolean popToSyncPicker() {
    if (!isAdded()) {
      return false;
    }
    transitionManager.transition(Transition.newBuilder().setType(Transition.Type.POP_TO).setTargetTag("SyncPickerFragment").build());
    return true;
  }

  /**
   * The token text uses the same display title as the folder's row, built with the current user.
   */
  private FolderToken createFolderToken(SyncXPlatFolderThumb folderThumb) {
    FolderToken folderToken = new FolderToken(folderThumb);
    folderToken.setDisplayText(notificationTextUtil.getFolderDisplayTitle(
        folderThumb.getFolder(), ImmutableList.of(syncDataManager.currentUser())));
    return folderToken;
  }

  private static String getFolderMemberNames(SyncXPlatFolderThumb folderThumb) {
    ImmutableList<SyncXPlatUser> users =
      SyncModelUtils.getFolderUsersExcluding(folderThumb.getFolder(), null);
    // This returns null when there are no users, and performFiltering then skips the folder.
    if (CollectionUtil.isEmpty(users)) {
      return null;
    }
    // Names are joined with no separator, so "Ann Lee" and "Bo Ng" give "Ann LeeBo Ng" and a
    // search for "leebo" matches.
    StringBuilder sb = new StringBuilder();
    for (SyncXPlatUser user : users) {
      sb.append(user.getFullName());
    }
    return sb.toString();
  }

  /**
   * Rebuilds the title bar buttons only when the reported selected count or total is zero.
   */
  class FolderSelectionListener implements SelectionController.Listener<String> {

    @Override
    public final void onSelectionChanged(Set<String> selection, int totalSelected, int total) {
      if (totalSelected == 0 || total == 0) {
        updateLayoutParams();
      }
    }
  }

  /**
   * Tracks whether the last edit shortened the text, so token cleanup runs only on deletions.
   */
  class FolderSearchTextWatcher implements TextWatcher {
    private boolean isDeleting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      isDeleting = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // For example, a backspace reports before=1 and count=0, which sets isDeleting.
      isDeleting = before > count;
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Edits that arrive after detaching are ignored, because the views and services may no
      // longer be usable.
      if (!isAdded()) {
        return;
      }
      if (isDeleting) {
        // Detaching itself while removing empty spans keeps that edit from calling this watcher
        // again. The selection is then resynced, since a deletion may have removed a picked token.
        tokenTextView.removeTextChangedListener(this);
        tokenPickerEditableUtil.tryToRemoveEmptySpans(s);
        tokenTextView.addTextChangedListener(this);

        syncPickedTokensToSelection();
      }
      filterFolders();
    }
  }

  /**
   * Reads the fragment's visible list for its count and items and holds one filter, so every
   * search reuses the same filter.
   */
  class FolderListAdapter extends BaseAdapter implements Filterable {
    private FolderSearchFilter searchFilter;
    final FolderPickerFragment folderPickerFragment;

    private FolderListAdapter(FolderPickerFragment fragment) {
      searchFilter = new FolderSearchFilter(this);
      folderPickerFragment = fragment;
    }

    @Override
    public int getCount() {
      return getFolderCount();
    }

    @Override
    public Object getItem(int position) {
      return getFolderThumb(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getItemViewType(int position) {
      // Every row reports view type 0, so all recycled views come from one pool.
      return 0;
    }

    @Override
    public int getViewTypeCount() {
      return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return getRowView(position, convertView);
    }

    private View getRowView(int position, View convertView) {
      View view;
      // Only folder rows are reused; any other recycled view is replaced by a new horizontal row.
      if (convertView != null && convertView instanceof FolderListRowView) {
        view = convertView;
      } else {
        view = new FolderListRowView(folderPickerFragment.getContext());
        ((FolderListRowView) view).setOrientation(LinearLayout.HORIZONTAL);
      }

      FolderListRowView folderListRowView = (FolderListRowView) view;
      // Each row shares the fragment's selection controller and click listener, so a tap on it
      // updates both the selection and the tokens.
      folderListRowView.setFolderSelectionController(selectionController);
      folderListRowView.setFolderClickListener(folderClickListener);
      SyncXPlatFolderThumb folderThumb = (SyncXPlatFolderThumb) getItem(position);
      folderListRowView.setFolderThumb(folderThumb);
      String title = notificationTextUtil.getFolderDisplayTitle(
          folderThumb.getFolder(), ImmutableList.of(syncDataManager.currentUser()));
      folderListRowView.setFolderName(title);

      return view;
    }

    @Override
    public Filter getFilter() {
      return searchFilter;
    }

    class FolderSearchFilter extends Filter {
      final FolderListAdapter folderListAdapter;

      private FolderSearchFilter(FolderListAdapter adapter) {
        folderListAdapter = adapter;
      }
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        String lowerCaseConstraint = constraint.toString().toLowerCase();
        FilterResults results = new FilterResults();
        ImmutableList<SyncXPlatFolderThumb> filteredFolders;
        ImmutableList.Builder<SyncXPlatFolderThumb> filterBuilder = ImmutableList.builder();

        for (SyncXPlatFolderThumb folderThumb : folderListAdapter.folderPickerFragment.folderThumbs) {
          SyncXPlatFolder folder = folderThumb.getFolder();
          String name = folder.getTitle();
          if (StringUtil.isEmpty(name)) {
            name = getFolderMemberNames(folderThumb);
          }
          if (name != null && name.toLowerCase().contains(lowerCaseConstraint)) {
            filterBuilder.add(folderThumb);
          }
        }
        filteredFolders = filterBuilder.build();
        results.values = filteredFolders;
        results.count = filteredFolders.size();
        return results;
      }
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        if (StringUtil.isEmpty(constraint) || results.values == null) {
          folderListAdapter.folderPickerFragment.visibleFolderThumbs =
              folderListAdapter.folderPickerFragment.folderThumbs;
        } else {
          folderListAdapter.folderPickerFragment.visibleFolderThumbs =
              (ImmutableList<SyncXPlatFolderThumb>) results.values;
        }
        folderPickerFragment.folderListAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Hides the keyboard on drag and keeps the options bar moving with the header while the header
   * is on screen.
   */
  class FolderListScrollListener extends SyncPickerOnScrollListener {
    final FolderPickerFragment folderPickerFragment;

    public FolderListScrollListener(FolderPickerFragment fragment,
        SyncPickerOnScrollCallback scrollCallback) {
      super(scrollCallback, "FolderPicker");
      folderPickerFragment = fragment;
    }

    @Override
    public final boolean isAtTop(AbsListView listView) {
      // True while the first visible child is not a folder row, i.e. the header placeholder is
      // still on screen.
      return !(listView.getChildAt(0) instanceof FolderListRowView);
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
      if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
        KeyboardUtil.hideKeyboard(folderPickerFragment.getContext(), folderPickerFragment.getView());
      }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
      // With no scroll callback from the parent, scrolling has no effect on the options bar.
      if (folderPickerFragment.scrollCallback == null) {
        return;
      }

      super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

      // The bar follows the header by the header's top plus offset, clamped at 0. With offset 200
      // and a header top of -50 it moves to 150; at a top of -250 it sits at 0.
      if (!isAtTop(view)) {
        optionsBarContainer.setTranslationY(0);
      } else {
        View topChild = view.getChildAt(0);
        int child0Top = topChild == null ? 0 : topChild.getTop();
        if (offset + child0Top < 0) {
          optionsBarContainer.setTranslationY(0);
        } else {
          optionsBarContainer.setTranslationY(child0Top + offset);
        }
      }

    }
  }

  /**
   * Fills the injected fields from the injector bound to this fragment's context.
   */
  private static <T extends InjectableComponentWithContext> void injectMembers(T object) {
    injectFields(object, object.getContext());
  }

  /**
   * Casts to this fragment and fills each injected service field from the injector bound to the
   * given context.
   */
  private static void injectFields(Object object, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    FolderPickerFragment folderPickerFragment = (FolderPickerFragment) object;
    folderPickerFragment.dataStore = CachedDataStore.getInstance(fbInjector);
    folderPickerFragment.syncDataManager =
      SyncDataManager.getInstance(fbInjector);
    folderPickerFragment.tokenPickerEditableUtil =
      (TokenPickerEditableUtil) TokenPickerEditableUtil.
        getInstance__com_facebook_widget_tokenizedtypeahead_TokenPickerEditableUtil__INJECTED_BY_TemplateInjector(fbInjector);
    folderPickerFragment.transitionManager = TransitionManager.getInstance(fbInjector);
    folderPickerFragment.notificationTextUtil = NotificationTextUtil.getInstance(fbInjector);
    folderPickerFragment.stringChooser = StringChooser.getInstance(fbInjector);
  }
}
