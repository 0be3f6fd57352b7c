/*
 * Full-screen photo picker that runs in one of three modes: adding photos to a folder, picking
 * photos to sync, or choosing a photo to report. The static show methods store the mode and folder
 * UUID in the arguments and push the fragment through the transition manager. onFragmentCreate
 * injects services and builds the adapter, row factory and selection controllers, which the helper
 * classes reach through package fields. Each onResume starts a background load whose result
 * reaches the list on the UI executor, and store updates trigger reloads. Outside report mode a
 * folder popup filters rows by bucket name.
 */
package com.facebook.moments.ui.photopicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.media.DirectoryInfoHelper;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.ui.EmptyView;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.base.SimpleSelectionController;
import com.facebook.moments.ui.base.SyncPhotoThumbnailActionListener;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.gallery.SyncGalleryLauncher;
import com.facebook.moments.ui.gallery.SyncGalleryPhotoWrapper;
import com.facebook.moments.ui.listview.SyncListView;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncRowViewFactory;
import com.facebook.moments.ui.listview.SyncSelectablePhotosListHeaderView$ActionListener;
import com.facebook.moments.ui.titlebar.DropdownMenuTitleView;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fragment that contains logic to display and
 * act on the photo picker functionality.
 */
public class SyncPhotoPickerFragment
    extends FbFragment
    implements SyncGalleryLauncher, TransitionableFragment {

  /**
   * Log tag, used when loading the collections fails.
   */
  public static final String TAG = SyncPhotoPickerFragment.class.getSimpleName();

  /**
   * Argument keys: the mode is stored as its ordinal, and the folder UUID only when it is
   * non-empty.
   */
  private static final String ARG_MODE_KEY = "arg_mode";
  private static final String ARG_FOLDER_UUID_KEY = "arg_folder_uuid";

  /**
   * Package-private so the listener and adapter classes in this package can read and set it, like
   * the other non-private fields below.
   */
  SyncPhotoPickerFragment$Mode mode;
  String folderUuid;
  /**
   * Bucket name chosen in the folder popup; null or empty means no filtering.
   */
  String selectedFolder;
  /**
   * Set only through launch and may be null, in which case sync mode's action button just closes
   * the picker.
   */
  SyncEventListener syncEventListener;
  /**
   * Localised label of the all-photos entry, read in onViewCreated. It is the first popup item,
   * and choosing it turns filtering off.
   */
  String allPhotosFolderName;

  @Inject
  CachedDataStore cachedDataStore;

  @Inject
  SyncDataManager syncDataManager;

  @Inject
  TransitionManager transitionManager;

  @Inject
  TransitionAnimator transitionAnimator;

  /**
   * Runs the collection-loading task off the UI thread.
   */
  @DefaultExecutorService
  @Inject
  ListeningExecutorService listeningExecutorService;

  /**
   * Delivers load results back on the UI thread, where views may be touched.
   */
  @ForUiThread
  @Inject
  ExecutorService uiExecutor;

  @Inject
  DirectoryInfoHelper directoryInfoHelper;

  @Inject
  LocalAssetsScanner localAssetsScanner;

  @Inject
  StringChooser stringChooser;

  private SyncPhotoPickerFragment$PhotoPickerOnDataLoadedListener dataLoadedListener;

  private SyncTitleBar titleBar;

  /**
   * Photo selection is shared with the row views and the gallery. Header selection marks a group
   * as checked once all of its photos are selected.
   */
  SimpleSelectionController<SyncXPlatPhoto> photoSelectionController;
  SimpleSelectionController<SyncPhotoGroup> headerSelectionController;
  private SyncPhotoPickerFragment$PhotoPickerPhotoSelectionListener photoSelectionListener;
  SyncSelectablePhotosListHeaderView$ActionListener headerActionListener;
  SyncPhotoThumbnailActionListener photoActionListener;

  View loadingSpinner;
  private ViewGroup container;

  SyncPhotoPickerFragment$PhotoPickerListViewAdapter listViewAdapter;
  private SyncListView listView;
  private EmptyView emptyView;
  private SyncRowViewFactory rowViewFactory;

  /**
   * Last loaded collections. Folder changes rebuild rows from them, and while they are empty a
   * reload shows the spinner.
   */
  ImmutableList<SyncXPlatPhotoCollection> photoCollections;
  PopupMenu popupMenu;
  DropdownMenuTitleView dropdownTitleView;
  private Context themedContext;

  public static void showAddPhotos(
      TransitionManager transitionManager,
      String section,
      String folderUuid) {
    launch(
        SyncPhotoPickerFragment$Mode.ADD_PHOTOS,
        transitionManager,
        section,
        folderUuid,
        null);
  }

  public static void showSyncPhotos(
      TransitionManager transitionManager,
      String section,
      SyncEventListener syncEventListener) {
    launch(
        SyncPhotoPickerFragment$Mode.SYNC_PHOTOS,
        transitionManager,
        section,
        null,
        syncEventListener);
  }

  public static void showReportPhotos(
      TransitionManager transitionManager,
      String section) {
    launch(
        SyncPhotoPickerFragment$Mode.REPORT_PHOTOS,
        transitionManager,
        section,
        null,
        null);
  }

  /**
   * The listener is set directly on the instance, while the mode and folder UUID go into the
   * arguments bundle.
   */
  private static void launch(
      SyncPhotoPickerFragment$Mode mode,
      TransitionManager transitionManager,
      String section,
      @Nullable String folderUuid,
      @Nullable SyncEventListener syncEventListener) {
    SyncPhotoPickerFragment fragment = new SyncPhotoPickerFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_MODE_KEY, mode.ordinal());
    // A null or empty folder UUID is left out, so onFragmentCreate reads it back as null.
    if (!StringUtil.isEmpty(folderUuid)) {
      args.putString(ARG_FOLDER_UUID_KEY, folderUuid);
    }
    fragment.setArguments(args);
    fragment.setSyncEventListener(syncEventListener);
    // The caller's section becomes the transition's source tag.
    fragment.pushTransition(transitionManager, section);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills the injected fields from the context's injector before any of them is used.
    inject(this);

    Bundle args = getArguments();
    if (args != null) {
      // The mode is rebuilt from its ordinal, so the enum order must not change. A missing key
      // reads as 0, the first constant, and without arguments mode stays null.
      mode = SyncPhotoPickerFragment$Mode.values()[args.getInt(ARG_MODE_KEY)];
      folderUuid = args.getString(ARG_FOLDER_UUID_KEY);
    }

    // Created once per fragment instance rather than once per view.
    listViewAdapter =
        new SyncPhotoPickerFragment$PhotoPickerListViewAdapter(this, getContext());

    rowViewFactory = new SyncPhotoPickerFragment$PhotoPickerSyncRowViewFactory(this);
    listViewAdapter.setRowViewFactory(rowViewFactory);

    photoSelectionController = new SimpleSelectionController<>();
    headerSelectionController = new SimpleSelectionController<>();
    photoSelectionListener = new SyncPhotoPickerFragment$PhotoPickerPhotoSelectionListener(this);
    // Only the photo controller gets a listener, and it refreshes the title-bar buttons when the
    // selection becomes empty or non-empty.
    photoSelectionController.addListener(photoSelectionListener);
    headerActionListener = new SyncPhotoPickerFragment$HeaderActionListener(this);

    photoActionListener = new SyncPhotoPickerFragment$PhotoActionListener(this);
    dataLoadedListener = new SyncPhotoPickerFragment$PhotoPickerOnDataLoadedListener(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.sync_photo_picker_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Read before setupTitleBar, which uses it for the dropdown title; populateFolderMenu later
    // makes it the first popup entry.
    allPhotosFolderName =
        getString(R.string.photo_picker_all_photos_folder);
    container = (ViewGroup) view.findViewById(R.id.photo_picker_fragment_container);
    titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);
    loadingSpinner = view.findViewById(R.id.picker_loading_spinner);

    // The animator animates this container in transitionIn and transitionOut.
    transitionAnimator.setContainer(container);

    listView = (SyncListView) view.findViewById(R.id.sync_list_view);
    listView.setAdapter(listViewAdapter);

    emptyView = (EmptyView) findViewById(R.id.photo_picker_empty_view);
    emptyView.setImageResource(R.drawable.empty_folder);

    // The empty-state text is looked up by resource name through the string chooser.
    emptyView.setTextResource(
        stringChooser.getStringResourceId(
            getResources(),
            "sync_photo_picker_empty_state"));

    listView.setEmptyView(emptyView);

    // Must run after the views above are found, since it configures titleBar.
    setupTitleBar();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loads on every resume. The listener is added after the load starts and removed in onPause,
    // so store updates only trigger reloads while the fragment is resumed.
    loadPhotoCollections();
    cachedDataStore.addListener(dataLoadedListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    cachedDataStore.removeListener(dataLoadedListener);
  }

  private boolean isAddOrSyncMode() {
    return mode == SyncPhotoPickerFragment$Mode.ADD_PHOTOS
        || mode == SyncPhotoPickerFragment$Mode.SYNC_PHOTOS;
  }

  /**
   * Report mode gets a fixed title. The other modes get a dropdown title that starts on the
   * all-photos label and changes with folder picks.
   */
  private void updateTitle() {
    if (mode == SyncPhotoPickerFragment$Mode.REPORT_PHOTOS) {
      titleBar.setTitle(getString(R.string.sync_photo_picker_report_photos));
    } else {
      dropdownTitleView = new DropdownMenuTitleView(getContext());
      titleBar.setCustomTitleView(dropdownTitleView);
      dropdownTitleView.setTitle(allPhotosFolderName);
    }
  }

  private void setupTitleBar() {
    updateTitle();
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(
        getResources().getColor(R.color.sync_primary_color));
    titleBar.setBorderVisible(true);
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    // The back arrow closes the picker through popTransition.
    titleBar.setOnBackPressedListener(
        new SyncPhotoPickerFragment$1(this));

    // Set the titlebar buttons.
    titleBar.setButtonSpecs(buildButtonSpecs());
    SyncPhotoPickerFragment$2 onToolbarButtonListener =
        new SyncPhotoPickerFragment$2(this);

    titleBar.setOnToolbarButtonListener(onToolbarButtonListener);

    // The popup is themed, anchored to the title and opened by a title tap; it stays empty until
    // the bucket names arrive and fill it.
    if (hasFolderMenu()) {
      themedContext = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
      popupMenu = new PopupMenu(
          themedContext,
          titleBar.getTitleAnchor());
      titleBar.setTitleOnClickListener(new SyncPhotoPickerFragment$3(this));
      directoryInfoHelper.fetchBucketNames(
          new SyncPhotoPickerFragment$4(this));
    }
  }

  /**
   * Called when the selection turns empty or non-empty, because the button's enabled state depends
   * on that.
   */
  final void refreshButtons() {
    titleBar.setButtonSpecs(buildButtonSpecs());
  }

  /**
   * Report mode has no action button. Every other mode gets one button with id 1, the id the
   * toolbar listener checks. In add or sync mode it is enabled only while something is selected,
   * and it carries the add string in add mode and the next string otherwise. Example: sync mode
   * with no selection gives a disabled button with the next string.
   */
  private ImmutableList<TitleBarButtonSpec> buildButtonSpecs() {
    ImmutableList<TitleBarButtonSpec> specs;
    if (mode == SyncPhotoPickerFragment$Mode.REPORT_PHOTOS) {
      specs = ImmutableList.of();
    } else {
      String nextOrSkipString;
      if (isAddOrSyncMode() || photoSelectionController.hasSelection()) {
        nextOrSkipString =
            mode == SyncPhotoPickerFragment$Mode.ADD_PHOTOS ?
                stringChooser.getLocalizedString(getResources(), "photo_picker_action_menu_add") :
                getString(R.string.photo_picker_action_menu_next);
      } else {
        nextOrSkipString = getString(R.string.people_picker_action_menu_skip);
      }

      specs = ImmutableList.of(
          TitleBarButtonSpec.builder()
              .setId(1)
              .setText(nextOrSkipString)
              .setEnabled(!isAddOrSyncMode() || photoSelectionController.hasSelection())
              .setDisabledColor(getResources().getColor(R.color.sync_50a_white))
              .build());
    }

    return specs;
  }

  private void setSyncEventListener(SyncEventListener eventListener) {
    this.syncEventListener = eventListener;
  }

  /**
   * Only pops while attached, so a back press or button tap that arrives after the fragment has
   * left does nothing.
   */
  final void popTransition() {
    // Check if fragment attached.
    if (isAdded()) {
      transitionManager.pop("SyncPhotoPickerFragment");
    }
  }

  /**
   * The folder popup and its row filter exist in every mode except report mode.
   */
  final boolean hasFolderMenu() {
    return mode != SyncPhotoPickerFragment$Mode.REPORT_PHOTOS;
  }

  /**
   * The spinner shows only while nothing is loaded yet, so a reload over existing rows keeps them
   * visible. The success and failure callbacks both hide it.
   */
  final void loadPhotoCollections() {
    if (CollectionUtil.isEmpty(photoCollections)) {
      loadingSpinner.setVisibility(View.VISIBLE);
    }

    ListenableFuture<ImmutableList<SyncXPlatPhotoCollection>> photoCollectionsFuture =
        listeningExecutorService.submit(
            new SyncPhotoPickerFragment$5(this));

    // The callbacks run on the UI executor because they change views and adapter rows.
    Futures.addCallback(
        photoCollectionsFuture,
        new SyncPhotoPickerFragment$6(this),
        uiExecutor);
  }

  /**
   * Puts the all-photos entry first, followed by the bucket names in their given order, and clears
   * the old items, so repeated calls don't stack duplicates. Example: buckets Camera and
   * Screenshots give all-photos, Camera, Screenshots. A null popup is skipped, and a null list
   * yields only the all-photos entry.
   */
  void populateFolderMenu(PopupMenu popupMenu, List<String> allBucketNames) {
    if (popupMenu != null) {
      List<String> folderNames = allBucketNames != null ? allBucketNames : new ArrayList<String>();
      // Add an option for default all photos mode
      int position = 0;
      folderNames.add(position, allPhotosFolderName);

      popupMenu.getMenu().clear();
      for (String name : folderNames) {
        popupMenu.getMenu().add(name);
      }

      // Each pick updates the filter and rebuilds rows from the stored collections.
      popupMenu.setOnMenuItemClickListener(
          new SyncPhotoPickerFragment$7(this));
    }
  }

  /**
   * Slides in when arriving from the folder permalink, sync tab, suggestion units or settings
   * screens, and fades in from the people picker. Any other source returns false to report that it
   * was not handled.
   */
  @Override
  public final boolean transitionIn(
      String fromFragmentTag,
      TransitionableFragment.Type fromFragmentType,
      ChainableTransitionCallback transitionCallback) {
    boolean handled = true;
    if (Objects.equal(fromFragmentTag, "FolderPermalinkFragment")
            || Objects.equal(fromFragmentTag, "SyncTabFragment")
            || Objects.equal(fromFragmentTag, "SuggestionUnitsFragment")
            || Objects.equal(fromFragmentTag, "Settings")) {
      transitionAnimator.animateIn(transitionCallback);
    } else if (Objects.equal(fromFragmentTag, "PeoplePicker")) {
      transitionAnimator.fadeIn(transitionCallback);
    } else {
      handled = false;
    }

    return handled;
  }

  @Override
  public final boolean transitionOut(
      String toFragmentTag,
      TransitionableFragment.Type toFragmentType,
      ChainableTransitionCallback transitionCallback) {
    boolean handled = true;
    if (Objects.equal(toFragmentTag, "FolderPermalinkFragment")
            || Objects.equal(toFragmentTag, "SyncTabFragment")
            || Objects.equal(toFragmentTag, "SuggestionUnitsFragment")
            || Objects.equal(toFragmentTag, "Settings")) {
      // Alpha is reset to 1.0 before sliding out, so the container is fully opaque during the
      // slide.
      transitionAnimator.setAlpha(1.0);
      transitionAnimator.animateOut(transitionCallback);
    } else if (Objects.equal(toFragmentTag, "PeoplePicker")) {
      transitionAnimator.fadeOut(transitionCallback);
    } else {
      handled = false;
    }

    return handled;
  }

  /**
   * Builds a wrapper for each bound thumbnail in the visible rows, skipping header views and empty
   * slots. Example: visible rows holding 4 and 2 photos give 6 wrappers.
   */
  @Override
  public final List<SyncGalleryPhotoWrapper> getPhotoWrappers() {
    List<SyncGalleryPhotoWrapper> wrappers = Lists.newArrayList();
    int last = listView.getLastVisiblePosition();
    // The last visible index is included.
    for (int i = listView.getFirstVisiblePosition(); i <= last; ++i) {
      View view = listView.getViewFromIndex(i);

      if (view instanceof SyncPhotoRowView) {
        SyncPhotoRowView rowView = (SyncPhotoRowView) view;
        for (SyncPhotoThumbnailView photoView : rowView.getBindedPhotoViews()) {
          if (photoView.getPhoto() != null) {
            wrappers.add(new SyncGalleryPhotoWrapper(photoView, photoView.getPhoto()));
          }
        }
      }
    }

    return wrappers;
  }

  private void pushTransition(
      TransitionManager transitionManager,
      String fromFragmentIdentifier) {
    // The source tag is the caller's section, and the target tag is the one popTransition later
    // pops.
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(fromFragmentIdentifier)
        .setTargetTag("SyncPhotoPickerFragment")
        .setFragment(this)
        .build());
  }

  /**
   * Sets each injected field from the injector of the component's context.
   */
  private static <T extends InjectableComponentWithContext> void inject(T instance) {
    injectFields(instance, instance.getContext());
  }

  private static void injectFields(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    Object object = component;
    ((SyncPhotoPickerFragment) object).cachedDataStore =
        CachedDataStore.getInstance(injector);
    ((SyncPhotoPickerFragment) object).syncDataManager =
        SyncDataManager.getInstance(injector);
    ((SyncPhotoPickerFragment) object).transitionManager =
        TransitionManager.getInstance(injector);
    ((SyncPhotoPickerFragment) object).transitionAnimator =
        TransitionAnimator.getInstance(injector);
    ((SyncPhotoPickerFragment) object).listeningExecutorService =
        (ListeningExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider
            .getInstance(injector);
    ((SyncPhotoPickerFragment) object).uiExecutor =
        (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider
            .getInstance(injector);
    ((SyncPhotoPickerFragment) object).directoryInfoHelper =
        DirectoryInfoHelper.getInstance(injector);
    ((SyncPhotoPickerFragment) object).localAssetsScanner =
        LocalAssetsScanner.getInstance(injector);
    ((SyncPhotoPickerFragment) object).stringChooser =
        StringChooser.getInstance(injector);
  }
}
