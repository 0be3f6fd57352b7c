/*
 * Hosts the sync picker. Static launchers pack a mode, optional preselected users and folders, a
 * folder title and a launch surface into arguments, then push the fragment through the
 * TransitionManager. On creation it reads these back, drops the logged-in user from the users and
 * builds a scroll callback. The view holds a ViewPager whose adapter creates a people page and a
 * folder page and wires each with the event listener, title bar, scroll callback and tab-bar
 * height. The pages report scrolling so the shared tab bar slides with the visible list, and when
 * a swipe starts the hidden page is scrolled to match.
 */
package com.facebook.moments.ui.syncpicker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.pagerindicator.TabbedViewPagerIndicator;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.common.ViewUtils;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.folderpicker.FolderPickerFragment;
import com.facebook.moments.ui.peoplepicker.PeoplePickerFragment;
import com.facebook.moments.ui.peoplepicker.PeoplePickerFragment$Mode;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionAnimator;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.springs.SpringSystem;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fragment for the Sync Picker, used to sync photos or to edit a suggestion.
 */
public class SyncPickerFragment
    extends FbFragment
    implements TransitionableFragment {

  static final String TAG = SyncPickerFragment.class.getSimpleName();

  private static final String ARG_MODE = "arg_mode";
  private static final String ARG_PRESELECTED_USERS = "arg_preselected_users";
  private static final String ARG_PRESELECTED_FOLDERS = "arg_preselected_folders";
  private static final String ARG_SPECIFIED_FOLDER_TITLE = "arg_specified_folder_title";
  private static final String ARG_LAUNCH_SURFACE = "arg_launch_surface";

  /**
   * Indexed by pager position. The scroll callback and the drag handler compare these names with
   * what the pages report, so the order must match TabsPageAdapter's positions 0 and 1.
   */
  public static String[] tabNames = new String[] {"PeoplePicker", "FolderPicker"};

  @Inject
  TransitionManager transitionManager;
  @Inject
  TransitionAnimator transitionAnimator;
  @Inject
  SpringSystem springSystem;
  @Inject
  MomentsLoggingUtil loggingUtil;
  @LoggedInUserId @Inject Provider<String> loggedInUserIdProvider;

  /**
   * Stored in the arguments by ordinal and read back through values(), so reordering the constants
   * changes what saved arguments mean.
   */
  public static enum Mode {
    SYNC_PHOTOS,
    EDIT_SUGGESTION_SYNC,
    EDIT_SUGGESTION_SAVE;
  }

  Mode mode;
  String launchSurface;
  ImmutableList<SyncXPlatUser> preselectedUsers;
  ImmutableList<SyncXPlatFolder> preselectedFolders;
  String specifiedFolderTitle;
  private int selectedTab;

  /**
   * -1 means no tab switch is waiting for the adapter.
   */
  private int pendingTab = -1;

  private ViewGroup container;
  SyncTitleBar titleBar;
  ViewPager viewPager;
  TabbedViewPagerIndicator tabIndicator;
  private TabsPageAdapter pagerAdapter;
  PeoplePickerFragment peoplePicker;
  FolderPickerFragment folderPicker;
  SegmentedLinearLayout tabBarContainer;
  /**
   * Measured tab bar height in pixels; it stays 0 until a layout pass gives the bar a size.
   */
  int tabBarHeight;
  /**
   * Last offset reported by the visible page, replayed to the hidden page when a swipe starts.
   */
  int scrollOffset;
  /**
   * Whether the scroll callback last showed the tab bar; passed along with scrollOffset to the
   * page shown next.
   */
  boolean tabBarVisible;

  SyncEventListener eventListener;
  SyncPickerOnScrollCallback scrollCallback;

  /**
   * Opens the picker in EDIT_SUGGESTION_SAVE with the fixed launch surface suggestion_edit_view.
   * The sync variant below differs only in mode and surface.
   */
  public static void launchSuggestionEditSave(
      TransitionManager transitionManager,
      String transitionId,
      SyncEventListener eventListener,
      @Nullable ImmutableList<SyncXPlatUser> preselectedUsers,
      @Nullable ImmutableList<SyncXPlatFolder> preselectedFolders,
      @Nullable String specifiedFolderTitle) {
    showPicker(
        transitionManager,
        transitionId,
        eventListener,
        preselectedUsers,
        preselectedFolders,
        specifiedFolderTitle,
        Mode.EDIT_SUGGESTION_SAVE,
        "suggestion_edit_view");
  }

  public static void launchSuggestionSync(
      TransitionManager transitionManager,
      String transitionId,
      SyncEventListener eventListener,
      @Nullable ImmutableList<SyncXPlatUser> preselectedUsers,
      @Nullable ImmutableList<SyncXPlatFolder> preselectedFolders,
      @Nullable String specifiedFolderTitle) {
    showPicker(
        transitionManager,
        transitionId,
        eventListener,
        preselectedUsers,
        preselectedFolders,
        specifiedFolderTitle,
        Mode.EDIT_SUGGESTION_SYNC,
        "suggestion_view");
  }

  /**
   * No preselection here, so the pager opens on the people tab unless a tab is restored.
   */
  public static void launchSyncPhotos(
      TransitionManager transitionManager,
      String transitionId,
      SyncEventListener eventListener,
      String launchSurface) {
    showPicker(
        transitionManager, transitionId, eventListener,
        null, null, null, Mode.SYNC_PHOTOS, launchSurface);
  }

  /**
   * Empty lists and titles are left out of the bundle, so onFragmentCreate finds no key and keeps
   * empty lists or a null title. The event listener is stored on a field rather than in the
   * bundle.
   */
  private static void showPicker(
      TransitionManager transitionManager,
      String transitionId,
      SyncEventListener eventListener,
      @Nullable ImmutableList<SyncXPlatUser> preselectedUsers,
      @Nullable ImmutableList<SyncXPlatFolder> preselectedFolders,
      @Nullable String specifiedFolderTitle,
      Mode mode,
      String launchSurface) {
    SyncPickerFragment syncPickerFragment = new SyncPickerFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_MODE, mode.ordinal());
    if (CollectionUtil.isNotEmpty(preselectedUsers)) {
      args.putParcelableArrayList(ARG_PRESELECTED_USERS, Lists.newArrayList(preselectedUsers));
    }
    if (CollectionUtil.isNotEmpty(preselectedFolders)) {
      args.putParcelableArrayList(ARG_PRESELECTED_FOLDERS, Lists.newArrayList(preselectedFolders));
    }
    if (!StringUtil.isEmpty(specifiedFolderTitle)) {
      args.putString(ARG_SPECIFIED_FOLDER_TITLE, specifiedFolderTitle);
    }
    args.putString(ARG_LAUNCH_SURFACE, launchSurface);
    syncPickerFragment.setArguments(args);
    syncPickerFragment.setEventListener(eventListener);
    syncPickerFragment.pushTransition(transitionManager, transitionId);
  }

  @Override
  public final boolean transitionIn(String id, Type type, ChainableTransitionCallback callback) {
    // Returning from the photo picker animates on from the animator's current progress. From the
    // listed screens, progress is first reset to 0 so the whole entry plays. Any other id returns
    // false, meaning no animation was started.
    boolean needAnimation = true;
    if (Objects.equal(id, "SyncPhotoPickerFragment")) {
      transitionAnimator.animateIn(callback);
    } else if (Objects.equal(id, "SyncTabFragment")
        || Objects.equal(id, "SuggestionUnitsFragment")
        || Objects.equal(id, "FolderPermalinkFragment")
        || Objects.equal(id, "SyncGalleryFragment")
        || Objects.equal(id, "SyncEditPhotoPermalink")) {
      transitionAnimator.setProgress(0);
      transitionAnimator.animateIn(callback);
    } else {
      needAnimation = false;
    }
    return needAnimation;
  }

  @Override
  public final boolean transitionOut(String id, Type type, ChainableTransitionCallback callback) {
    boolean needAnimation = true;
    if (Objects.equal(id, "SyncPhotoPickerFragment")) {
      transitionAnimator.animateOut(callback);
    } else if (Objects.equal(id, "SyncTabFragment")
        || Objects.equal(id, "SuggestionUnitsFragment")
        || Objects.equal(id, "FolderPermalinkFragment")
        || Objects.equal(id, "SyncGalleryFragment")
        || Objects.equal(id, "SyncEditPhotoPermalink")) {
      // Mirror of transitionIn: progress starts at fully shown (1.0) so the whole exit plays.
      transitionAnimator.setProgress(1.0f);
      transitionAnimator.animateOut(callback);
    } else {
      needAnimation = false;
    }
    return needAnimation;
  }

  private void pushTransition(
      TransitionManager transitionManager,
      String transitionId) {
    transitionManager.transition(
        Transition.newBuilder()
            .setType(Transition.Type.PUSH)
            .setSourceTag(transitionId)
            .setTargetTag("SyncPickerFragment")
            .setFragment(this)
            .build());
  }

  @Override
  public final void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    // Must run before the arguments are read, because getPreselectedUsers needs
    // loggedInUserIdProvider.
    inject(this);
    // These defaults keep both lists non-null when there are no arguments, since the logging call
    // at the end reads their size and emptiness.
    preselectedUsers = ImmutableList.of();
    preselectedFolders = ImmutableList.of();
    Bundle args = getArguments();
    if (args != null) {
      // A missing mode key reads as 0, which is SYNC_PHOTOS.
      mode = Mode.values()[args.getInt(ARG_MODE)];
      preselectedUsers = getPreselectedUsers(args, loggedInUserIdProvider.get());
      preselectedFolders = getPreselectedFolders(args);
      if (args.containsKey(ARG_SPECIFIED_FOLDER_TITLE)) {
        specifiedFolderTitle = args.getString(ARG_SPECIFIED_FOLDER_TITLE);
      }
      launchSurface = args.getString(ARG_LAUNCH_SURFACE);
    }
    if (savedInstanceState != null) {
      // Written by onSaveInstanceState from the pager's current item.
      selectedTab = savedInstanceState.getInt("selected_tab");
    }

    tabBarHeight = 0;

    // Define the callback used by children to keep scrolling in sync
    scrollCallback = new SyncPickerOnScrollCallback() {
      @Override
      public void onScrolled(int scrollY, boolean atTop, String tabName) {
        // Only change the tab bar position if the caller is on the current visible tab
        if (tabName.equals(tabNames[viewPager.getCurrentItem()])) {
          // Recorded even when the bar ends up hidden, so the drag handler can align the other
          // page.
          scrollOffset = scrollY;
          // With a 120 px bar, scrollY -40 keeps the bar shown and shifted up 40 px. scrollY -150
          // gives 120 - 150 < 0, so the bar is hidden. A page not at its top also hides it.
          if (!atTop || tabBarHeight + scrollY < 0) {
            tabBarContainer.setVisibility(View.GONE);
            tabBarVisible = false;
          } else {
            tabBarContainer.setVisibility(View.VISIBLE);
            tabBarContainer.setTranslationY(scrollY);
            tabBarVisible = true;
          }
        }
      }
    };

    // Logged after filtering, so the user count excludes the logged-in user, and folders are
    // reported only as present or absent.
    loggingUtil.logOpenAudiencePicker(
        launchSurface,
        preselectedUsers.size(),
        !preselectedFolders.isEmpty());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_picker_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    container = (ViewGroup) findViewById(R.id.sync_picker_fragment_container);
    titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);
    // The animator gets its container here because the view exists only once it has been inflated.
    transitionAnimator.setContainer(container);
    viewPager = (ViewPager) findViewById(R.id.view_pager);
    tabIndicator = (TabbedViewPagerIndicator) findViewById(R.id.view_pager_indicator);

    tabBarContainer = (SegmentedLinearLayout) findViewById(R.id.tab_bar_container);

    // Pages receive the offset when they are created, but tabBarHeight is still 0 then. This
    // listener waits for a non-zero measured height, removes itself so it acts once, and sends the
    // real height to both pages. It expects peoplePicker and folderPicker to have been set by
    // instantiateItem by then.
    tabBarContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        tabBarHeight = tabBarContainer.getMeasuredHeight();
        if (tabBarHeight != 0) {
          ViewUtils.removeOnGlobalLayoutListener(tabBarContainer, this);
          peoplePicker.setOffset(tabBarHeight);
          folderPicker.setOffset(tabBarHeight);
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    tabIndicator.setOnPageChangeListener(new SyncPickerPageChangeListener());
    // The child fragment manager makes the pages belong to this fragment, so they are restored
    // along with it.
    pagerAdapter = new TabsPageAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    tabIndicator.setViewPager(viewPager);
    // Start on the folder tab when folders are preselected and no tab was restored.
    int initialTab = selectedTab == 0 && !CollectionUtil.isEmpty(preselectedFolders) ? 1 : selectedTab;
    // selectedTab is 0 both when nothing was restored and when tab 0 was saved, so in either case
    // preselected folders open tab 1. A restored 1 is kept as it is.
    viewPager.setCurrentItem(initialTab);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Replays a tab that selectTab received before the adapter existed.
    if (pendingTab != -1) {
      selectTab(pendingTab);
      pendingTab = -1;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back in onFragmentCreate under the same key; viewPager must exist at this point.
    outState.putInt("selected_tab", viewPager.getCurrentItem());
  }

  private void setEventListener(SyncEventListener eventListener) {
    this.eventListener = eventListener;
  }

  /**
   * Before onActivityCreated creates the adapter, the request is parked in pendingTab. Afterwards
   * the pager switches only if the tab differs.
   */
  private void selectTab(int position) {
    if (pagerAdapter == null) {
      this.pendingTab = position;
    } else if (viewPager.getCurrentItem() != position) {
      viewPager.setCurrentItem(position);
    }
  }

  public final int getCurrentTab() {
    // Returns -1 before the view exists; refreshResources then matches neither tab and does
    // nothing.
    return viewPager != null ? viewPager.getCurrentItem() : -1;
  }

  /**
   * Returns the bundled users minus the logged-in one, compared by uuid against selfId with the
   * prefix added by SyncModelUtils. A missing key or a null list gives an empty list.
   */
  private static ImmutableList<SyncXPlatUser> getPreselectedUsers(Bundle args, String selfId) {
    if (args.containsKey(ARG_PRESELECTED_USERS)) {
      List<SyncXPlatUser> users = args.getParcelableArrayList(ARG_PRESELECTED_USERS);
      if (users == null) {
        return ImmutableList.of();
      }
      ImmutableList.Builder<SyncXPlatUser> builder = ImmutableList.builder();
      for (SyncXPlatUser user : users) {
        // Skip the logged-in user
        if (!user.getUuid().equals(SyncModelUtils.addFbPrefix(selfId))) {
          builder.add(user);
        }
      }
      return builder.build();
    }
    return ImmutableList.of();
  }

  private static ImmutableList<SyncXPlatFolder> getPreselectedFolders(Bundle args) {
    if (args.containsKey(ARG_PRESELECTED_FOLDERS)) {
      ArrayList<SyncXPlatFolder> folders = args.getParcelableArrayList(ARG_PRESELECTED_FOLDERS);
      // A null list stored under the key also yields an empty list.
      return folders != null ? ImmutableList.copyOf(folders) : ImmutableList.<SyncXPlatFolder>of();
    }
    return ImmutableList.of();
  }

  private class SyncPickerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // Fractional pager position, for example 0.3 when the swipe is 30% of the way from tab 0 to
      // tab 1.
      float currentPosition = position + positionOffset;
      // Tab alpha is changed only when the indicator's first child is its tabs container holding
      // exactly two tabs.
      if (tabIndicator.getChildCount() > 0 && tabIndicator.getChildAt(0) instanceof TabbedViewPagerIndicator.TabsContainer) {
        TabbedViewPagerIndicator.TabsContainer tabContainer = (TabbedViewPagerIndicator.TabsContainer) tabIndicator.getChildAt(0);
        if (tabContainer.getChildCount() == 2) {
          tabContainer.getChildAt(0).setAlpha(computeTabAlpha(0, currentPosition));
          tabContainer.getChildAt(1).setAlpha(computeTabAlpha(1, currentPosition));
        }
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      switch (state) {
        case ViewPager.SCROLL_STATE_DRAGGING:
          if ("PeoplePicker".equals(tabNames[viewPager.getCurrentItem()])) {
            // When a drag starts, the page about to slide in is scrolled to the visible page's
            // last offset and tab bar state, so both lists line up as it appears.
            folderPicker.scrollToSelection(scrollOffset, tabBarVisible);
          } else {
            peoplePicker.scrollToSelection(scrollOffset, tabBarVisible);
          }
          break;
      }
    }

    @Override
    public void onPageSelected(int position) {
      // Hands resources to whichever page is now current.
      refreshResources();
    }

    /** Generates a valid alpha value given a tab (0, 1) and the current position between two tabs */
    private float computeTabAlpha(int tabPosition, float currentPosition) {
      // Alpha falls with distance from the tab and never drops below 0.6. At position 0.3, tab 0
      // gets 0.7 and tab 1 gets max(0.3, 0.6) = 0.6.
      return Math.max(1f - Math.abs(currentPosition - tabPosition), 0.6f);
    }
  }

  final void refreshResources() {
    int tab = getCurrentTab();
    if (tab == 0 && peoplePicker != null) {
      peoplePicker.onResourcesAvailable(getResources());
    } else if (tab == 1 && folderPicker != null) {
      folderPicker.onResourcesAvailable(getResources());
    }
  }

  /**
   * Fixed two-page adapter: position 0 is the people page and 1 is the folder page, matching
   * tabNames.
   */
  private class TabsPageAdapter extends FragmentPagerAdapter {

    public TabsPageAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public final int getCount() {
      return 2;
    }

    @Override
    public final Fragment getItem(int position) {
      // Maps this fragment's mode onto each page's own mode, with EDIT_SUGGESTION_SYNC as the
      // fallback branch.
      if (position == 0) {
        return PeoplePickerFragment.newInstance(
            mode == Mode.SYNC_PHOTOS ? PeoplePickerFragment$Mode.SYNC_PHOTOS_UNNAMED_FOLDER :
            mode == Mode.EDIT_SUGGESTION_SAVE ? PeoplePickerFragment$Mode.EDIT_SUGGESTION_SAVE :
                PeoplePickerFragment$Mode.EDIT_SUGGESTION_SYNC,
            preselectedUsers,
            specifiedFolderTitle,
            launchSurface);
      } else if (position == 1) {
        return FolderPickerFragment.newInstance(
            mode == Mode.SYNC_PHOTOS ? FolderPickerFragment.Mode.SYNC_PHOTOS :
            mode == Mode.EDIT_SUGGESTION_SAVE ? FolderPickerFragment.Mode.EDIT_SUGGESTION_SAVE :
                FolderPickerFragment.Mode.EDIT_SUGGESTION_SYNC,
            preselectedFolders);
      } else {
        // getCount is 2, so only positions 0 and 1 are expected here.
        throw new IllegalStateException(TAG + ": Illegal page index = " + position);
      }
    }

    @Override
    public final long getItemId(int position) {
      // Uses the position as the id; FragmentPagerAdapter uses it to tag each page's fragment and
      // find it again.
      return position;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return getString(R.string.sync_picker_tab_create_new);
        case 1:
          return getString(R.string.sync_picker_tab_existing);
        default:
          throw new IllegalStateException(TAG + ": Invalid tab position");
      }
    }

    @Override
    public final int getItemPosition(Object object) {
      // Pages keep fixed positions by type, so a data-set change leaves the existing fragments in
      // place.
      if (object instanceof PeoplePickerFragment) {
        return 0;
      } else if (object instanceof FolderPickerFragment) {
        return 1;
      } else {
        // No knowledge of which tab this object represents
        return POSITION_NONE;
      }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
      // super may return a fragment the FragmentManager already holds, for example after
      // recreation, without calling getItem. The references and the wiring are done here so those
      // pages are set up too.
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      if (fragment instanceof PeoplePickerFragment) {
        peoplePicker = (PeoplePickerFragment) fragment;
        initChildFragment(peoplePicker);
      } else if (fragment instanceof FolderPickerFragment) {
        folderPicker = (FolderPickerFragment) fragment;
        initChildFragment(folderPicker);
      }
      return fragment;
    }

    private void initChildFragment(final SyncPickerChildFragment fragment) {
      fragment.setEventListener(eventListener);
      fragment.setTitleBar(titleBar);
      fragment.setScrollCallback(scrollCallback);
      // tabBarHeight may still be 0 here; the global layout listener resends the measured value
      // later.
      fragment.setOffset(tabBarHeight);
    }
  }

  // Injection
  private static <T extends InjectableComponentWithContext> void inject(T context) {
    injectFields(context, context.getContext());
  }

  private static void injectFields(Object target, Context context) {
    // Each dependency is looked up from the injector for this context. The cast requires target to
    // be a SyncPickerFragment.
    FbInjector injector = FbInjector.get(context);
    SyncPickerFragment pickerFragment = (SyncPickerFragment) target;

    pickerFragment.transitionManager = TransitionManager.getInstance(injector);
    pickerFragment.transitionAnimator = TransitionAnimator.getInstance(injector);
    pickerFragment.springSystem = SpringSystem.getInstance(injector);
    pickerFragment.loggingUtil = MomentsLoggingUtil.getInstance(injector);
    pickerFragment.loggedInUserIdProvider =
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
  }
}
