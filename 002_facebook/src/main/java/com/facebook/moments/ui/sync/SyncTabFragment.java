/*
 * Runs the main sync tab. The tab has a view pager of recent stories, all photos and folders, with
 * a stack of suggestion cards above it. onResume registers listeners on the data, loading and
 * suggestion stores and on the springs, then pulls fresh state through refreshAll. onPause removes
 * the same listener instances and saves the stack state. Swipe gestures go through
 * beginHorizontalDrag, updateSwipeRotation and endStackDrag, which choose which spring to drive
 * toward 1.0. The package-level methods that take a 0..1 progress value map that progress onto
 * card positions, rotations and scales. Syncing a suggestion goes through saveSuggestionPhotos and
 * waitForMutation. The store's pending-update counter is raised and lowered in pairs around drags
 * and around picker or edit-permalink transitions.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.InterceptsBackPresses;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.LoadingStateManager;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.data.suggestion.SimpleSyncSuggestionListener;
import com.facebook.moments.data.suggestion.SyncSuggestionStackStore;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardShimmerState;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatCreateFolderResponse;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.affordancepill.AffordancePillView$Direction;
import com.facebook.moments.ui.affordancepill.SyncTabAffordancePillView;
import com.facebook.moments.ui.affordancepill.SyncTabAffordancePillView$BringToBackCallback;
import com.facebook.moments.ui.allphotos.SyncAllPhotosFragment;
import com.facebook.moments.ui.editphoto.SyncEditPhotoPermalinkFragment;
import com.facebook.moments.ui.editphoto.SyncEditPhotoPermalinkFragment$Mode;
import com.facebook.moments.ui.editphoto.SyncTabOnPhotosSyncedListener;
import com.facebook.moments.ui.folder.FolderFragment;
import com.facebook.moments.ui.notification.NotificationBellView;
import com.facebook.moments.ui.notification.NotificationTabFragment;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.syncnux.SyncMainTabOverlayMask;
import com.facebook.moments.ui.syncnux.SyncNuxPermalinkFragment;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.TransitionCallback;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.ui.search.SearchEditText;
import com.facebook.ui.statusbar.StatusBarUtil;
import com.facebook.widget.CustomViewPager;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements InterceptsBackPresses and TransitionableFragment, so back presses and fragment
 * transition events reach interceptBackPress, transitionIn and transitionOut.
 */
public class SyncTabFragment extends FbFragment implements InterceptsBackPresses, TransitionableFragment {
  /* package */ static final String TAG = SyncTabFragment.class.getSimpleName();

  /**
   * Tension 40 and friction 7 are shared by every spring except cardResetSpring, which uses the
   * lower-tension config on the next line for a slower reset.
   */
  private static final SpringConfig bouncySpringConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0);
  private static final SpringConfig softSpringConfig = SpringConfig.fromOrigamiTensionAndFriction(30.0, 7.0);

  /* package */ SyncTitleBar titleBar;
  /* package */ CustomViewPager viewPager;
  /* package */ SyncTabPageIndicator pageIndicator;
  private SyncTabFrameLayout frameLayout; // for capturing user touch input at the top of the view
  /* package */ SyncTopStackContainerView topStackContainer; // containing all stack card elements
  /* package */ SyncTabAffordancePillView affordanceButton;
  /* package */ SyncTabAffordancePillView suggestionAffordanceButton;
  /**
   * Stays null until setupTitleBar runs; transitionIn checks it before starting the spin
   * animation.
   */
  private View navIcon;
  /**
   * Null before setupTitleBar; updateNotificationCount skips the badge update while it is null.
   */
  private NotificationBellView notificationBellView;
  /* package */ SyncMainTabOverlayMask mainTabOverlayMask;
  /* package */ SyncRecentUnitCardView animateView;
  /* package */ SyncRecentStoriesHeaderView stickyHeaderView;

  // current vertical offset of the sticky header
  /* package */ int stickyOffset;
  /* package */ int statusBarHeight;

  @Inject
  /* package */ SyncTabOnPhotosSyncedListener syncTabOnPhotosSyncedListener;
  /**
   * These listener objects are built once and reused, because removeListener in onPause must get
   * the same instances that onResume added.
   */
  private SyncTabFragment$SyncTabOnDataLoadedListener dataLoadedListener;
  private SyncTabFragment$LoadingStateListener loadingStateListener;
  /* package */ SimpleSyncSuggestionListener suggestionChangeListener;

  /* package */ SyncTabFragment$SyncTabListViewOnScrollListener listViewScrollListener;
  /**
   * Updates the notification badge on each sync progress callback while the fragment is resumed.
   */
  private SimpleSyncDataManagerListener dataManagerListener;

  /**
   * Each spring is created at 0. Animations start by setting an end value of 1.0 and are rewound
   * with setCurrentValue(0.0); each listener is attached only between onResume and onPause.
   */
  private Spring stackZoomSpring;
  private SimpleSpringListener stackZoomSpringListener;
  private Spring dropdownSpring;
  private SimpleSpringListener dropdownSpringListener;
  private Spring stackReturnSpring;
  private SimpleSpringListener stackReturnSpringListener;
  /* package */ Spring cardLeftSpring;
  /* package */ Spring cardSwipeSpring;
  /* package */ Spring cardResetSpring;
  /**
   * One listener instance serves cardLeftSpring, cardResetSpring and cardSwipeSpring, configured
   * per animation through setTargetValue and setAnimateBack.
   */
  private SyncTabFragment$CardNotNowSpringListener cardNotNowSpringListener;
  private Spring cardDragSyncSpring;
  private SimpleSpringListener cardDraggingSyncSpringListener;
  private Spring maskDimmingSpring;
  private SimpleSpringListener maskDimmingSpringListener;

  /* package */ SyncRecentStoriesFragment recentStoriesFragment;
  /* package */ SyncAllPhotosFragment allPhotosFragment;
  /* package */ FolderFragment foldersFragment;
  /**
   * Built in onActivityCreated with the child fragment manager, so the tab pages are nested
   * fragments of this one.
   */
  private SyncTabFragment$TabsPageAdapter tabsPageAdapter;

  /**
   * Played on the search nav icon when a transition comes back in from Search.
   */
  private Animation spinEnterAnimation;

  /* package */ Handler handler;

  /**
   * Feed stories read by refreshStories; a null or empty list locks the pager to the recent
   * stories page.
   */
  private ImmutableList<SyncXPlatNotification> notifications;
  /* package */ List<SyncXPlatSuggestionCardConfig> cardConfigs;
  /**
   * Kept between refreshes so refreshSuggestionStack can compare the old state with the new one
   * for crossfade and affordance decisions.
   */
  private SyncXPlatSuggestionStackState suggestionStackState;
  /* package */ SyncXPlatSuggestionDisplayUnit suggestionUnit;
  // used to track waiting data
  /* package */ int waitingMutationSeq;

  /* package */ SyncNuxUtil.AfterNuxCallback afterNuxCallback;

  // state tracking
  /* package */ int recentActivitiesTextHeight;
  /* package */ SyncTabFragment$StickyHeaderState stickyHeaderState;
  /**
   * Carries the display unit that openPicker hands to the picker.
   */
  private SyncTabFragment$SyncPickerEventListener syncPickerEventListener;
  /* package */ SyncTabFragment$SyncCreationFlowEventListener syncCreationFlowEventListener;
  /**
   * Two-element x,y buffers, allocated once and overwritten by showAnimateCard and then read by
   * interpolateCardPosition during the drop-down.
   */
  private int[] animateStartLocation;
  private int[] animateEndLocation;
  /**
   * Start and end of the back card's travel, filled by updateStackPositions and read by
   * animateBackCard.
   */
  private int[] backCardStartLocation;
  private int[] backCardEndLocation;

  @Inject
  /* package */ CachedDataStore cachedDataStore;
  @Inject
  /* package */ SyncDataManager syncDataManager;
  @Inject
  /* package */ LoadingStateManager loadingStateManager;
  @Inject
  /* package */ TransitionManager transitionManager;
  @Inject
  /* package */ SyncSuggestionStackStore suggestionStackStore;
  @Inject
  /* package */ LocalAssetsScanner localAssetsScanner;
  @Inject
  /* package */ SpringSystem springSystem;
  @Inject
  /* package */ StatusBarUtil statusBarUtil;
  /**
   * Holds the swipe-nux-seen flag read into nuxShown and the suggestion-stack-shown flag used by
   * updateFragmentOffsets.
   */
  @Inject
  FbSharedPreferences prefs;
  @LoggedInUserId
  @Inject
  /* package */ Provider<String> loggedInUserIdProvider;
  @Inject
  /* package */ MomentsLoggingUtil loggingUtil;
  @Inject
  /* package */ StringChooser stringChooser;


  /* package */ int screenHeight;
  /**
   * Pixel width of the default display; half of it is the horizontal rotation pivot for dragged
   * cards.
   */
  private int screenWidth;
  /**
   * Pixel distance added to the front card's pivot Y, which moves the rotation centre below the
   * card so a drag swings it along an arc.
   */
  private float rotationRadiant;

  // touch-related states
  /* package */ GestureDetectorCompat gestureDetector;
  /* package */ SyncTabFragment$StackGestureState stackGestureState;
  /* package */ SyncTopStackContainerView.SyncTabTouchTarget touchTarget;
  /* package */ boolean swipeAccepted;
  /* package */ double swipeAngle;
  /* package */ double swipeVelocity;
  /**
   * Last target angle passed to setSpringRotation.
   */
  private double springEndValue;
  /* package */ boolean nuxShown;
  /* package */ SyncRecentStoriesFragment$DataBindingMode dataBindingMode;
  // empty footer view space
  /* package */ int emptyFooterPadding;
  // nux constants
  /* package */ int nuxOverlayCardHorizontalMargin;
  /* package */ int nuxOverlayCardTopMargin;
  /* package */ int nuxOverlayCardBottomMargin;

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    // Must run before any spring is created below, since springSystem is one of the injected
    // fields.
    injectFromContext(this);

    dataLoadedListener = new SyncTabFragment$SyncTabOnDataLoadedListener(this, (byte) 0);
    loadingStateListener = new SyncTabFragment$LoadingStateListener(this, (byte) 0);
    suggestionChangeListener = new SyncTabFragment$SyncTabSuggestionChangeListener(this, (byte) 0);
    listViewScrollListener = new SyncTabFragment$SyncTabListViewOnScrollListener(this, (byte) 0);

    // Anonymous listener whose only job is to keep the badge count current during sync progress.
    dataManagerListener = new SimpleSyncDataManagerListener() {
      @Override
      public void onSyncProgress() {
        updateNotificationCount();
      }
    };

    // Overshoot clamping stops the value at the end value, so positions mapped from 0..1 never
    // pass their end points.
    stackZoomSpring = springSystem.createSpring().setSpringConfig(bouncySpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0);
    stackZoomSpringListener = new SyncTabFragment$StackZoomSpringListener(this, (byte) 0);

    dropdownSpring = springSystem.createSpring().setSpringConfig(bouncySpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();
    dropdownSpringListener = new SyncTabFragment$DropdownSpringListener(this, (byte) 0);

    stackReturnSpring = springSystem.createSpring().setSpringConfig(bouncySpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();
    stackReturnSpringListener = new SyncTabFragment$CardDraggingGoingBackSpringListener(this);

    cardLeftSpring = springSystem.createSpring().setSpringConfig(bouncySpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();

    cardSwipeSpring = springSystem.createSpring().setSpringConfig(bouncySpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();

    cardResetSpring = springSystem.createSpring().setSpringConfig(softSpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();

    cardNotNowSpringListener = new SyncTabFragment$CardNotNowSpringListener(this);

    cardDragSyncSpring = springSystem.createSpring().setSpringConfig(bouncySpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();

    cardDraggingSyncSpringListener = new SyncTabFragment$CardDraggingSyncSpringListener(this);

    maskDimmingSpring = springSystem.createSpring().setSpringConfig(bouncySpringConfig)
        .setOvershootClampingEnabled(true).setCurrentValue(0.0).setAtRest();

    maskDimmingSpringListener = new SyncTabFragment$MaskDimmingSpringListener(this, (byte) 0);

    // Loaded once here and reused for every return from Search.
    spinEnterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.titlebar_button_spin_enter);

    syncPickerEventListener = new SyncTabFragment$SyncPickerEventListener(this, (byte) 0);
    syncCreationFlowEventListener = new SyncTabFragment$SyncCreationFlowEventListener(this, (byte) 0);

    // Created on the thread running onFragmentCreate, so posted work runs on that thread's looper.
    handler = new Handler();

    animateStartLocation = new int[2];
    animateEndLocation = new int[2];
    backCardStartLocation = new int[2];
    backCardEndLocation = new int[2];

    // Screen size in pixels from the default display, used for the drop-down fallback end point
    // and the drag pivot.
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    screenHeight = size.y;
    screenWidth = size.x;

    // No card gesture is in progress at creation; beginHorizontalDrag moves the state to
    // horizontal dragging.
    stackGestureState = SyncTabFragment$StackGestureState.IS_IDLE;

    // getDimension returns a float pixel value; it is cast to int where it is added to pivot
    // coordinates.
    rotationRadiant = getResources().getDimension(R.dimen.sync_tab_rotation_radiant);

    // Passed to SyncNuxUtil.showSyncNuxIfNeeded in handleAudienceTap.
    afterNuxCallback = new SyncTabFragment$2(this);

    // Stays REGULAR until waitForMutation switches it to WAIT_FOR_MUTATION, and
    // resetDataBindingMode restores it.
    dataBindingMode = SyncRecentStoriesFragment$DataBindingMode.REGULAR;
    emptyFooterPadding = getResources().getDimensionPixelOffset(R.dimen.sync_tab_empty_footer_view_padding);
    nuxOverlayCardHorizontalMargin = getResources().getDimensionPixelOffset(R.dimen.sync_nux_main_tab_overlay_card_left_right_margin);
    nuxOverlayCardTopMargin = getResources().getDimensionPixelOffset(R.dimen.sync_nux_main_tab_overlay_card_top_margin);
    nuxOverlayCardBottomMargin = getResources().getDimensionPixelOffset(R.dimen.sync_nux_main_tab_overlay_card_bottom_margin);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.sync_tab_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);
    viewPager = (CustomViewPager) view.findViewById(R.id.view_pager);
    frameLayout = (SyncTabFrameLayout) view.findViewById(R.id.fragment_container);
    topStackContainer = (SyncTopStackContainerView) view.findViewById(R.id.top_stack);
    topStackContainer.setCardNuxListener(new SyncTabFragment$3(this));
    affordanceButton = (SyncTabAffordancePillView) view.findViewById(R.id.affordance_button);
    suggestionAffordanceButton = (SyncTabAffordancePillView) view.findViewById(R.id.suggestion_affordance_button);
    // Pills are wired before being handed to the recent stories page. The null check covers the
    // case where that page has not been assigned yet.
    setupAffordancePills();
    if (recentStoriesFragment != null) {
      recentStoriesFragment.setAffordancePillView(affordanceButton);
    }

    // A standalone card that is shown only while a synced suggestion drops into the recent stories
    // list; positionAnimateView makes it visible.
    animateView = (SyncRecentUnitCardView) findViewById(R.id.animate_view);
    animateView.setType(SyncTabRecentStoriesAdapter$ListViewItemType.REGULAR_CARD);
    animateView.setVisibility(View.GONE);

    mainTabOverlayMask = (SyncMainTabOverlayMask) findViewById(R.id.main_tab_overlay_mask);
    // INVISIBLE rather than VISIBLE, so interceptBackPress does not consume back presses until the
    // mask is shown.
    mainTabOverlayMask.setVisibility(View.INVISIBLE);

    // Runs after the views are found; it also assigns navIcon and notificationBellView.
    setupTitleBar();

    recentActivitiesTextHeight = getResources().getDimensionPixelOffset(R.dimen.sync_tab_recent_activities_text_height);
    // The header starts expanded, so applyScrollOffsets mirrors stickyOffset until collapseHeader
    // runs.
    stickyHeaderState = SyncTabFragment$StickyHeaderState.EXPANDED;
    gestureDetector =
      new GestureDetectorCompat(getContext(), new SyncTabFragment$StackGestureListener(this, (byte) 0));
    // The frame layout's touch interceptor gets first sight of touches at the top of the view,
    // before the children.
    frameLayout.setTouchInterceptor(new SyncTabFragment$4(this));

    // The page indicator lives inside the top stack container and follows the pager; its page
    // change listener is set through the indicator.
    pageIndicator = topStackContainer.getPageIndicator();
    pageIndicator.setViewPager(viewPager);
    pageIndicator.setOnPageChangeListener(new SyncTabFragment$SyncTabOnPageChangeListener(this, (byte) 0));

    stickyHeaderView = topStackContainer.getStickyHeaderView();
    statusBarHeight = statusBarUtil.getStatusBarHeight();

    // Read once per view creation. While false, isSwipeAboveThreshold makes any swipe past 5
    // degrees spring back.
    nuxShown = SyncNuxUtil.isSwipeNuxSeen(prefs);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    tabsPageAdapter = new SyncTabFragment$TabsPageAdapter(this, getChildFragmentManager());
    // setOffscreenPageLimit(2) keeps two pages on each side alive, so all three tab fragments stay
    // created and their fields stay usable.
    viewPager.setAdapter(tabsPageAdapter);
    viewPager.setOffscreenPageLimit(2);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listeners are only attached while resumed, so changes made while paused are picked up by the
    // refreshAll call below.
    syncDataManager.addListener(dataManagerListener);
    cachedDataStore.addListener(dataLoadedListener);
    loadingStateManager.addListener(loadingStateListener);
    suggestionStackStore.addListener(suggestionChangeListener);
    stackZoomSpring.addListener(stackZoomSpringListener);
    dropdownSpring.addListener(dropdownSpringListener);
    stackReturnSpring.addListener(stackReturnSpringListener);
    cardLeftSpring.addListener(cardNotNowSpringListener);
    cardResetSpring.addListener(cardNotNowSpringListener);
    cardSwipeSpring.addListener(cardNotNowSpringListener);
    cardDragSyncSpring.addListener(cardDraggingSyncSpringListener);
    maskDimmingSpring.addListener(maskDimmingSpringListener);

    // check for ui update
    refreshAll();
    // Runs after refreshAll so that the stack state it checks is the one just fetched.
    updateFragmentOffsets();
  }

  @Override
  public void onPause() {
    super.onPause();
    syncDataManager.removeListener(dataManagerListener);
    cachedDataStore.removeListener(dataLoadedListener);
    loadingStateManager.removeListener(loadingStateListener);
    suggestionStackStore.removeListener(suggestionChangeListener);
    stackZoomSpring.removeListener(stackZoomSpringListener);
    dropdownSpring.removeListener(dropdownSpringListener);
    stackReturnSpring.removeListener(stackReturnSpringListener);
    cardLeftSpring.removeListener(cardNotNowSpringListener);
    cardResetSpring.removeListener(cardNotNowSpringListener);
    cardSwipeSpring.removeListener(cardNotNowSpringListener);
    cardDragSyncSpring.removeListener(cardDraggingSyncSpringListener);
    maskDimmingSpring.removeListener(maskDimmingSpringListener);

    // Persists the suggestion stack before leaving the screen.
    suggestionStackStore.saveState();
    // re-enable view touch before moving out of the fragment with view.
    ViewUtil.setWindowFlag(getContext(), true);

    // Stores true when the stack's front card is empty. updateFragmentOffsets reads this flag on
    // the next resume to decide whether the tabs should scroll past the header.
    setSuggestionStackEnabled(SyncModelUtils.hasEmptyFirstCard(suggestionStackState));
  }

  // callback to handle tab transitions
  @Override
  public final boolean transitionIn(
      String destinationFragmentTag,
      TransitionableFragment.Type transitionType,
      ChainableTransitionCallback transitionCallback) {
    // Branches on the tag of the fragment being left. Search with a nav icon spins the icon and
    // returns false. The NUX permalink restarts the mask dimming afterwards. Any tag other than
    // the edit permalink, suggestion units or picker only refreshes and returns false; a Search
    // tag with no nav icon yet also lands there.
    if (Objects.equal(destinationFragmentTag, "Search") && navIcon != null) {
      navIcon.startAnimation(spinEnterAnimation);
      return false;
    } else if (Objects.equal(destinationFragmentTag, SyncNuxPermalinkFragment.TAG)) {
      transitionCallback.addCallback(new TransitionCallback() {
        @Override
        public void onTransitionComplete() {
          resetMaskSpring();
        }
      });
      return true;
    } else if (!Objects.equal(destinationFragmentTag, "SyncEditPhotoPermalink")
        && !Objects.equal(destinationFragmentTag, "SuggestionUnitsFragment")
        && !Objects.equal(destinationFragmentTag, "SyncPickerFragment")) {
      refreshAll();
      return false;
    }

    // The three remaining tags share this step: the mask dims back to 0 after the transition ends.
    transitionCallback.addCallback(new TransitionCallback() {
      @Override
      public void onTransitionComplete() {
        maskDimmingSpring.setEndValue(0.0);
      }
    });

    // When photos were synced on the destination, the drop-down animation runs once the transition
    // finishes. Otherwise, back from the picker or the edit permalink releases the held updates and
    // sets the stack's cards back in place (a right swipe threw the front card aside) or shows the
    // stack the edit permalink hid.
    if (CollectionUtil.isNotEmpty(syncTabOnPhotosSyncedListener.getPhotos())) {
      // Tab offsets are aligned with the header before the drop-down callback animates a card into
      // the list.
      applyScrollOffsets();
      transitionCallback.addCallback(new SyncTabFragment$DropDownAnimationTransitionCallback(this));
    } else if (Objects.equal(destinationFragmentTag, "SyncPickerFragment") ||
               Objects.equal(destinationFragmentTag, "SyncEditPhotoPermalink")) {
      // Balances the incrementPendingUpdates in transitionOut for these same two tags, so held
      // stack updates can be applied again.
      suggestionStackStore.decrementPendingUpdates();
      transitionCallback.addCallback(Objects.equal(destinationFragmentTag, "SyncPickerFragment")
          ? new SyncTabFragment$7(this) : new SyncTabFragment$6(this));
    }

    return true;
  }

  @Override
  public final boolean transitionOut(final String destinationFragmentTag, final TransitionableFragment.Type transitionType, final ChainableTransitionCallback transitionCallback) {
    // The stack is rebuilt after the picker has covered it, so the store state is re-read while it
    // is hidden.
    if (Objects.equal(destinationFragmentTag, "SyncPickerFragment")) {
      transitionCallback.addCallback(new TransitionCallback() {
        @Override
        public void onTransitionComplete() {
          refreshSuggestionStack();
        }
      });
    }
    if (Objects.equal(destinationFragmentTag, "SyncPickerFragment") ||
        Objects.equal(destinationFragmentTag, "SyncEditPhotoPermalink")) {
      // Holds store updates while the picker or edit permalink is open; transitionIn releases them
      // on return.
      suggestionStackStore.incrementPendingUpdates();
    }
    // This fragment never claims the outgoing transition; it only adds callbacks.
    return false;
  }

  // callback to handle back button
  @Override
  public final boolean interceptBackPress() {
    // On any other tab, back returns to recent stories and is consumed. On recent stories, back is
    // consumed only while the overlay mask is VISIBLE.
    if (viewPager.getCurrentItem() != SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal()) {
      // switch to recent stories tab
      viewPager.setCurrentItem(SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal(), true);
      return true;
    } else {
      return isOverlayMaskVisible();
    }
  }

  private void setupTitleBar() {
    titleBar.setTitle(getString(R.string.moments_app_name));
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_titlebar_grey));

    // Left second icon
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.action_search));
    // Kept so transitionIn can animate the search icon.
    navIcon = titleBar.getNavIcon();

    // Back button listener
    titleBar.setOnBackPressedListener(new SyncTabFragment$8(this));

    // inflate a disabled search view as the custom title view
    View searchView =
      getLayoutInflater(null).inflate(R.layout.search_title_view, titleBar.getTitleContainer(), false);
    SearchEditText searchEditText = (SearchEditText) searchView.findViewById(R.id.search_view);
    // Not focusable, so the field cannot take keyboard focus.
    searchEditText.setFocusable(false);
    // tapping the field opens search instead of editing in place
    searchEditText.setOnClickListener(new SyncTabFragment$9(this));
    titleBar.setCustomTitleView(searchView);

    // notification button
    TitleBarButtonSpec notificationButton = TitleBarButtonSpec.builder()
      .setId(2)
      .setCustomButtonViewId(R.layout.sync_tab_notification_bell_view).build();
    titleBar.setButtonSpecs(ImmutableList.of(notificationButton));

    // Toolbar button listener
    titleBar.setOnToolbarButtonListener(new SyncTabFragment$10(this));

    // Looked up only after setButtonSpecs, because the bell view comes from the button spec's
    // custom layout.
    notificationBellView = (NotificationBellView) findViewById(R.id.sync_tab_notification_bell);
  }

  private void setupAffordancePills() {
    affordanceButton.addClickListener(new SyncTabFragment$11(this));

    // One bring-to-back callback instance is shared by both pills.
    SyncTabAffordancePillView$BringToBackCallback callback = new SyncTabFragment$12(this);
    affordanceButton.setBringToBackCallback(callback);
    suggestionAffordanceButton.setBringToBackCallback(callback);
    suggestionAffordanceButton.addClickListener(new SyncTabFragment$13(this));
  }

  final void updateNotificationCount() {
    if (notificationBellView != null) {
      // The badge shows the data manager's badgeCount at call time; there is no caching here.
      notificationBellView.setCount(syncDataManager.badgeCount());
    }
  }

  /**
   * Stories are refreshed before the stack, so refreshStackCards inside refreshStories sees the
   * new notifications.
   */
  private void refreshAll() {
    refreshStories();
    refreshSuggestionStack();
    updateNotificationCount();
  }

  /* package */ // rebind all recent stories
  final void refreshStories() {
    // Replaces the cached notification list; a null result is treated like an empty one by
    // CollectionUtil.isEmpty.
    notifications = cachedDataStore.getFeedStories();

    if (CollectionUtil.isEmpty(notifications)) {
      // go back to the recent stories if slide left the recent stories page
      viewPager.setCurrentItem(SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal(), true);
      // disable other pages except the recent stories page
      viewPager.setIsSwipingEnabled(false);
    } else {
      // enable all pages
      viewPager.setIsSwipingEnabled(true);
    }

    // The recent stories page may not exist yet; it loads its own data when it is created.
    if (recentStoriesFragment != null) {
      recentStoriesFragment.loadNotifications();
    }

    refreshStackCards();
  }

  /* package */ // rebind the tabs of the top stack
  final void refreshStackCards() {
    boolean isSyncing = loadingStateManager.isLoading();
    // The pager index is used as an ordinal of SyncViewPagerTabs, so page order must match enum
    // order.
    SyncViewPagerTabs tabs = SyncViewPagerTabs.values()[viewPager.getCurrentItem()];

    // The third argument is true only when at least one feed story exists, matching whether the
    // pager allows swiping.
    if (CollectionUtil.isEmpty(notifications)) {
      topStackContainer.bindTabs(tabs, isSyncing, false);
    } else {
      topStackContainer.bindTabs(tabs, isSyncing, true);
    }
  }

  /* package */ // rebind suggestion stack
  final void refreshSuggestionStack() {
    SyncXPlatSuggestionStackState oldState = suggestionStackState;
    suggestionStackState = suggestionStackStore.getStackState();
    if (suggestionStackState != null) {
      // Copied into a mutable list; when the store returns null, cardConfigs and suggestionUnit
      // keep their previous values.
      cardConfigs = Lists.newArrayList(suggestionStackState.getConfigs());

      // suggestionUnit follows the front card only when it is a suggestion card; empty or loading
      // fronts leave the last unit in place.
      if (!cardConfigs.isEmpty() &&
          cardConfigs.get(0).getCardType() == SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion) {
        suggestionUnit = SyncXPlatModelFactories.createDisplayUnit(cardConfigs.get(0).getSuggestionContext().getSuggestionUnit());
      }
    }

    // When the crossfade runs, updateStackCards is left to the crossfade callback instead of being
    // called directly.
    boolean shouldAnimate = shouldAnimateUnitChange(oldState, suggestionStackState);
    if (shouldAnimate) {
      // initiate crossfade between new and old units
      topStackContainer.startCrossFade(suggestionStackState, new SyncTabFragment$14(this));
    } else {
      updateStackCards();
    }

    // Compares against the pre-refresh state, which is why oldState is captured before the store
    // is read.
    showAffordanceIfPending(oldState);
  }

  /* package */ // rebind the front card in the suggestion stack
  final void refreshFrontCardUnit() {
    // Assigns the synced listener's unit to suggestionUnit as well as the front card, so later
    // reads of suggestionUnit see the same unit.
    SyncXPlatSuggestionDisplayUnit displayUnit = suggestionUnit = syncTabOnPhotosSyncedListener.getDisplayUnit();
    topStackContainer.getFrontCard().setSuggestionDisplayUnit(displayUnit);
  }

  final void updateFragmentOffsets() {
    // Scrolls every tab by recentActivitiesTextHeight only when the stack has no real front card
    // and the preference flag saved in onPause is set.
    if ((suggestionStackState == null || SyncModelUtils.hasEmptyFirstCard(suggestionStackState))
        && isSuggestionStackEnabled()) {
      applyStickyOffset(recentStoriesFragment);
      applyStickyOffset(allPhotosFragment);
      applyStickyOffset(foldersFragment);
    }
  }

  /**
   * Fires only on a change from an empty front card to a non-empty one while the suggestion pill
   * is hidden. The pill then slides in from the top and the recent stories pill is disabled.
   */
  private void showAffordanceIfPending(SyncXPlatSuggestionStackState oldState) {
    // handle empty state from pending, showing affordance button
    if (oldState != null &&
        SyncModelUtils.hasEmptyFirstCard(oldState) &&
        !SyncModelUtils.hasEmptyFirstCard(suggestionStackState) &&
        suggestionAffordanceButton.isHidden()) {
      suggestionAffordanceButton.show(AffordancePillView$Direction.TOP);
      setRecentStoriesEnabled(false);
    }
  }

  /* package */ // handle header folding checks
  final void maybeCollapseHeader() {
    // Integer division: with a 600 px stack, stickyOffset must exceed 200 before the pill hides
    // and recent stories pills are enabled again.
    if (stickyOffset > topStackContainer.getMeasuredHeight() / 3) {
      suggestionAffordanceButton.hide();
      setRecentStoriesEnabled(true);
    }
  }

  private void setRecentStoriesEnabled(boolean enabled) {
    if (recentStoriesFragment != null) {
      recentStoriesFragment.setPillEnabled(enabled);
    }
  }

  /**
   * A sync is treated as finishing the front card only when its assets match the current
   * suggestionUnit; otherwise the stack is left alone.
   */
  final void refreshIfSameUnit(SyncXPlatSuggestionDisplayUnit syncedUnit) {
    if (SyncModelUtils.hasSameAssets(syncedUnit, suggestionUnit)) {
      refreshSuggestionState();
    }
  }

  /* package */ // refresh suggestion unit
  final void refreshSuggestionState() {
    // remove first card in suggestion stack
    suggestionStackStore.removeFirstConfig();
    // refresh view
    refreshSuggestionStack();
  }

  private void updateStackCards() {
    SyncXPlatSuggestionStackState stackState = suggestionStackState;
    // The see-all progress comes from the local asset scanner on each rebind.
    topStackContainer.setSeeAllProgress(localAssetsScanner.getProgress());
    // bind the static and animated card views as needed
    topStackContainer.setStackState(stackState, suggestionStackStore.isReady());

    if (stackState != null && CollectionUtil.isNotEmpty(stackState.getConfigs())) {
      // An empty front card hides the mask, a real suggestion shows the mask arrow, and a loading
      // card leaves the mask unchanged.
      if (SyncModelUtils.isEmptyCard(stackState.getConfigs().get(0).getCardType())) {
        hideOverlayMask();
      } else if (!SyncModelUtils.isLoadingCard(stackState.getConfigs().get(0).getCardType())) {
        mainTabOverlayMask.showArrow();
      }
    }
  }

  private void bindNotificationCard(SyncXPlatNotification notification) {
    // Only the drop-down card view is bound here; the list gets its notifications separately.
    animateView.setNotification(notification);
  }

  /* package */ // add a notification as 'shared' to the recent stories
  final void createSharedNotifications() {
    // Each input falls back to the front card's unit when the synced listener holds no photos; in
    // that case the folder title is the empty string.
    if (!cardConfigs.isEmpty()) {
      ImmutableList<SyncXPlatPhoto> syncedPhotos =
        syncTabOnPhotosSyncedListener.getPhotos().isEmpty() ?
        suggestionUnit.getPhotoCollection().getPhotos() : syncTabOnPhotosSyncedListener.getPhotos();

      ImmutableList<SyncXPlatUser> users = syncTabOnPhotosSyncedListener.getPhotos().isEmpty() ?
        getFrontCardUsers() : syncTabOnPhotosSyncedListener.getUsers();

      ImmutableList<SyncXPlatFolder> selectedFolders = syncTabOnPhotosSyncedListener.getPhotos().isEmpty()
        ? getFrontCardFolders() : syncTabOnPhotosSyncedListener.getFolders();
      // With synced photos present, the owner id from the listener is used as the new folder's
      // title.
      String folderTitle = syncTabOnPhotosSyncedListener.getPhotos().isEmpty()
        ? "" : syncTabOnPhotosSyncedListener.getOwnerId();

      SyncXPlatNotification notification = null;
      boolean hasExistFolder = !selectedFolders.isEmpty();
      List<SyncXPlatNotification> notifications = Lists.newArrayList();
      // Existing folders yield one notification per folder with an empty user list. With no
      // folder, a single notification is built with the audience users and a new folder carrying
      // only the title.
      if (hasExistFolder) {
        for (SyncXPlatFolder folder: selectedFolders) {
          notification = SyncXPlatModelFactories.createNotification(
            syncedPhotos, ImmutableList.<SyncXPlatUser>of(), loggedInUserIdProvider.get(), folder);
          notifications.add(notification);
        }
      } else {
        notification = SyncXPlatModelFactories.createNotification(
        syncedPhotos, users, loggedInUserIdProvider.get(),
        SyncXPlatFolder.newBuilder().setTitle(folderTitle).build());
      }

      // With several folders, the drop-down card shows the notification built for the last folder.
      bindNotificationCard(notification);

      ArrayList<SyncXPlatNotification> notificationsToShow;
      // notifications is empty only on the no-folder path, which adds the single notification
      // instead.
      if (notifications.isEmpty()) {
        notificationsToShow = Lists.newArrayList(notification);
      } else {
        notificationsToShow = Lists.newArrayList(notifications);
      }
      recentStoriesFragment.addNotifications(notificationsToShow);
    }
  }

  private static boolean shouldAnimateUnitChange(SyncXPlatSuggestionStackState oldState,
                                                 SyncXPlatSuggestionStackState newState) {
    // Crossfade only when both states have a suggestion front card, the new one is shimmering, and
    // the two suggestion units differ by equals. Any null state or empty config list means no
    // crossfade.
    if (oldState == null || newState == null) {
      return false;
    } else if (oldState.getConfigs().isEmpty() || newState.getConfigs().isEmpty()) {
      return false;
    } else if (oldState.getConfigs().get(0).getCardType()
               != SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion ||
               newState.getConfigs().get(0).getCardType()
               != SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion) {
      return false;
    }
    if (newState.getConfigs().get(0).getSuggestionContext().getShimmerState()
        != SyncXPlatSuggestionCardShimmerState.SuggestionCardShimmerStateShimmering) {
      return false;
    }
    return !oldState.getConfigs().get(0).getSuggestionContext().getSuggestionUnit().equals(
      newState.getConfigs().get(0).getSuggestionContext().getSuggestionUnit());
  }

  // prefers the unit of the photos synced listener over the front card unit
  final SyncXPlatSuggestionDisplayUnit getCurrentUnit() {
    // The synced listener's unit wins whenever it is non-null; suggestionUnit is only the
    // fallback.
    return syncTabOnPhotosSyncedListener.getDisplayUnit() == null ?
      suggestionUnit : syncTabOnPhotosSyncedListener.getDisplayUnit();
  }

  final void saveSuggestionPhotos(SyncXPlatSuggestionDisplayUnit displayUnit) {
    // Photos, users and folders come from the synced listener when it holds photos, and from the
    // given unit's first audience otherwise.
    ImmutableList<SyncXPlatPhoto> syncedPhotos =
      syncTabOnPhotosSyncedListener.getPhotos().isEmpty() ?
      displayUnit.getPhotoCollection().getPhotos() : syncTabOnPhotosSyncedListener.getPhotos();

    ImmutableList<SyncXPlatUser> users = syncTabOnPhotosSyncedListener.getPhotos().isEmpty() ?
      displayUnit.getSuggestionUnit().getAudiences().get(0).getUsers() :
      syncTabOnPhotosSyncedListener.getUsers();

    ImmutableList<SyncXPlatFolder> selectedFolders = syncTabOnPhotosSyncedListener.getPhotos().isEmpty()
      ? getUnitFolders(displayUnit) : syncTabOnPhotosSyncedListener.getFolders();
    String folderTitle = syncTabOnPhotosSyncedListener.getPhotos().isEmpty()
      ? "" : syncTabOnPhotosSyncedListener.getOwnerId();

    // Only the first audience is used; a user-photos suggestion passes its first user's uuid as
    // the header user, and other types pass null.
    SyncXPlatSuggestedAudience audience = displayUnit.getSuggestionUnit().getAudiences().get(0);
    // only user photo suggestions pass a header user
    String headerUserId = (audience.getType() == SyncXPlatSuggestionType.UserPhotosSuggestion) ?
      audience.getUsers().get(0).getUuid() :
      null;

    // Ids of the unit's assets missing from the synced set; a new folder blacklists them, and
    // existing folders get them with the photos.
    Set<String> localAssetLookupKeys =
      SyncModelUtils.getMissingAssetIds(displayUnit.getSuggestionUnit().getAssets(), syncedPhotos);

    SyncXPlatCreateFolderResponse response = null;
    SyncActionSource actionSource = new SyncActionSource(displayUnit, SyncXPlatSyncInterface.STACK);
    int mutationSeq = 0;
    // No selected folder means a new folder is created with the title and user uuids; its response
    // gives the mutation sequence to wait for.
    boolean newFolder = CollectionUtil.isEmpty(selectedFolders);
    if (newFolder) {
      syncDataManager.beginBatchMutations();
      response = syncDataManager.createFolder(
        folderTitle, SyncModelUtils.getUuids(users), syncedPhotos,
        headerUserId, actionSource);
      if (localAssetLookupKeys != null) {
        syncDataManager.blacklistAssets(localAssetLookupKeys);
      }
      mutationSeq = response.getMutationSeq();
    } else {
      syncDataManager.beginBatchMutations();
      // Each folder gets the same photos. mutationSeq ends up as the sequence of the last folder's
      // mutation, which is the one waited on.
      for (SyncXPlatFolder folder : selectedFolders) {
        mutationSeq = syncDataManager.addPhotosToFolder(
            syncedPhotos, folder.getObjectUUID(), localAssetLookupKeys, actionSource);
      }
    }
    // Closes the batch opened in either branch, so both paths go through one begin/end pair.
    syncDataManager.endBatchMutations();
    // With no recent stories page there is nothing to rebind, so the data binding mode stays
    // unchanged.
    if (recentStoriesFragment != null) {
      waitForMutation(mutationSeq);
    }
  }

  private void waitForMutation(int waitingMutationSeq) {
    // The recent stories page is expected to bind in WAIT_FOR_MUTATION mode until
    // resetDataBindingMode; the store records the same sequence as its pending index.
    this.waitingMutationSeq = waitingMutationSeq;
    dataBindingMode = SyncRecentStoriesFragment$DataBindingMode.WAIT_FOR_MUTATION;
    suggestionStackStore.setPendingIndex(waitingMutationSeq);
  }

  final void resetDataBindingMode() {
    dataBindingMode = SyncRecentStoriesFragment$DataBindingMode.REGULAR;
  }

  /* package */ // hold suggestion updates and block touches while the stack mutates
  final void beginStackMutation() {
    // Holds store updates and blocks touches. endStackMutation undoes both, and onPause also
    // restores touches.
    suggestionStackStore.incrementPendingUpdates();
    ViewUtil.setWindowFlag(getContext(), false);
  }

  /* package */ // re-enable touches and finish the stack mutation
  final void endStackMutation() {
    ViewUtil.setWindowFlag(getContext(), true);
    suggestionStackStore.onUpdateFinished();
  }

  /* package */ // collapse header based on representative position
  final void collapseHeader() {
    // Translates the stack up so only a recentActivitiesTextHeight strip stays visible: with a 600
    // px stack and 80 px text, translationY is -520.
    titleBar.setBorderVisible(false);
    ViewHelper.setTranslationY(
      topStackContainer, recentActivitiesTextHeight - topStackContainer.getMeasuredHeight());
    // update basic parameters
    stickyOffset = recentActivitiesTextHeight;
    stickyHeaderView.showBottomBar();

    affordanceButton.setTopOffset(recentActivitiesTextHeight);
    suggestionAffordanceButton.setTopOffset(recentActivitiesTextHeight);

    stickyHeaderState = SyncTabFragment$StickyHeaderState.COLLAPSED;
  }

  // whether the current tab is scrolled to its top
  final boolean isCurrentTabAtTop(AbsListView view) {
    // Returns whether the given list or grid view belongs to the currently selected tab, checked
    // through that tab's fragment; an index outside the enum's cases throws.
    boolean flag;
    switch(SyncViewPagerTabs.values()[viewPager.getCurrentItem()]) {
      case TAB_RECENT_STORIES:
        flag = recentStoriesFragment.isListView(view);
        break;
      case TAB_ALL_PHOTOS:
        flag = allPhotosFragment.isListView(view);
        break;
      case TAB_FOLDERS:
        flag = foldersFragment.isGridView(view);
        break;
      default:
        throw new IllegalStateException(TAG
            + ": Illegal page index =" + viewPager.getCurrentItem());
    }
    return flag;
  }

  /* package */ // get the fragment of the current tab
  final ScrollableFragmentWithPlaceHolder getCurrentTabFragment() {
    ScrollableFragmentWithPlaceHolder currentFragment;
    // The same index-to-fragment mapping as isCurrentTabAtTop; the result can be null if that
    // page's fragment has not been assigned.
    switch(SyncViewPagerTabs.values()[viewPager.getCurrentItem()]) {
      case TAB_RECENT_STORIES:
        currentFragment = recentStoriesFragment;
        break;
      case TAB_ALL_PHOTOS:
        currentFragment = allPhotosFragment;
        break;
      case TAB_FOLDERS:
        currentFragment = foldersFragment;
        break;
      default:
        throw new IllegalStateException(TAG
            + ": Illegal page index =" + viewPager.getCurrentItem());
    }
    return currentFragment;
  }

  final void applyScrollOffsets() {
    // expanded: mirror absolute offset
    if (stickyHeaderState == SyncTabFragment$StickyHeaderState.EXPANDED) {
      applyExpandedOffset(recentStoriesFragment);
      applyExpandedOffset(allPhotosFragment);
      applyExpandedOffset(foldersFragment);
    } else {
      // collapsed: set to recent activities height
      applyCollapsedOffset(recentStoriesFragment);
      applyCollapsedOffset(allPhotosFragment);
      applyCollapsedOffset(foldersFragment);
    }
  }

  private void applyExpandedOffset(ScrollableFragmentWithPlaceHolder fragment) {
    // Null-safe so offsets can be applied before all pages exist.
    if (fragment != null) {
      fragment.setHeaderOffset(stickyOffset);
    }
  }

  private void applyCollapsedOffset(ScrollableFragmentWithPlaceHolder fragment) {
    if (fragment != null) {
      fragment.setPlaceholderHeight(recentActivitiesTextHeight);
    }
  }

  private void applyStickyOffset(ScrollableFragmentWithPlaceHolder fragment) {
    if (fragment != null) {
      // Scrolls by the text height so the tab content starts just under the collapsed header
      // strip.
      fragment.scrollToPosition(recentActivitiesTextHeight);
    }
  }

  final void setTouchTarget(SyncTopStackContainerView.SyncTabTouchTarget newTarget) {
    // The new target is marked pressed before it is stored, so clearTouchTarget can later unpress
    // the same one.
    topStackContainer.setTouchTargetPressed(newTarget, true);
    touchTarget = newTarget;
  }

  final void clearTouchTarget() {
    // Passes the stored target, which may be null if none was set.
    topStackContainer.setTouchTargetPressed(touchTarget, false);
    touchTarget = null;
  }

  final ImmutableList<SyncXPlatPhoto> getCurrentPhotos() {
    // Falls back to the front card's photos when the synced listener holds none.
    return syncTabOnPhotosSyncedListener.getPhotos().isEmpty() ?
           suggestionUnit.getPhotoCollection().getPhotos() :
           syncTabOnPhotosSyncedListener.getPhotos();
  }

  // handle tap on an audience based on type
  final void handleAudienceTap(SyncXPlatSuggestionDisplayUnit displayUnit) {
    // Only the first audience decides the action. User, moment and folder-reciprocity suggestions
    // either flip the front card into loading or go through the sync NUX; recent and face-detect
    // suggestions open the picker; other types do nothing.
    SyncXPlatSuggestedAudience audience = displayUnit.getSuggestionUnit().getAudiences().get(0);
    switch (audience.getType()) {
      case UserPhotosSuggestion:
      case MomentPhotosSuggestion:
      case FolderReciprocitySuggestion:
        if (isFrontCardFlippable()) {
          topStackContainer.getFrontCard().showLoadingState();
        } else {
          SyncNuxUtil.showSyncNuxIfNeeded(getContext(), prefs, afterNuxCallback, getCurrentPhotos());
        }
        break;
      case RecentSuggestion:
      case FaceDetectSuggestion:
        openPicker();
        break;
      default:
        break;
    }
  }

  final void beginHorizontalDrag() {
    // The pivot is the screen's horizontal centre and rotationRadiant pixels below the front card
    // pivot, so the card swings like a pendulum.
    stackGestureState = SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_CARD;
    topStackContainer.setAnimateCardPivot(screenWidth / 2,
                        topStackContainer.getFrontCardPivotY() + (int) rotationRadiant);

    updateStackPositions();
    // Holds store updates for the drag; endStackDrag makes the matching decrement.
    suggestionStackStore.incrementPendingUpdates();
    hideOverlayMask();
  }

  final void updateSwipeRotation(MotionEvent e1, MotionEvent e2) {
    // Angle in degrees from the pivot to the finger: a 100 px horizontal move with the finger 1000
    // px above the pivot gives atan(0.1) ≈ 5.71. A zero denominator gives a float infinity, so the
    // angle becomes ±90.
    double angle = Math.toDegrees(Math.atan((e2.getRawX() - e1.getRawX()) /
    (topStackContainer.getFrontCardPivotY() + rotationRadiant - e2.getRawY())));
    swipeAngle = angle;
    topStackContainer.setFrontCardViewRotationAngle((float) angle);
    // A negative angle is a leftward drag and selects the LEFT overlay; zero or positive selects
    // RIGHT.
    topStackContainer.setFrontCardOverlayMode(
      (angle < 0) ? SyncTabOverlayedCardView$SwipeDirection.LEFT :
                    SyncTabOverlayedCardView$SwipeDirection.RIGHT);
    updateFrontCardFade((float) angle);
  }

  /* package */ // decides where the dragged card goes when the drag ends
  final void endStackDrag() {
    // Reset before choosing, so whichever spring is driven starts from 0.
    suggestionStackStore.decrementPendingUpdates();
    resetSpringTargets();

    // && binds before ||. A drag within 6 degrees with speed up to 5000 springs back, as does any
    // drag past 5 degrees before the swipe NUX is seen. Otherwise a left angle dismisses, a
    // flippable card springs back with swipeAccepted set, and the rest run the drag-to-sync
    // spring.
    if (Math.abs(swipeAngle) <= 6.0 && Math.abs(swipeVelocity) <= 5000.0 ||
      isSwipeAboveThreshold()) {
      springBackToCenter();
    } else if (swipeAngle < 0) {
      swipeDismissLeft();
    } else if (isFrontCardFlippable()) {
      swipeAccepted = true;
      springBackToCenter();
    } else {
      springToFinalPosition();
    }

    // Velocity is cleared so the next drag starts from zero.
    swipeVelocity = 0.0;
  }

  final boolean isSwipeAboveThreshold() {
    // Example: with nuxShown false and an angle of -8, this is true, so the card springs back
    // instead of being dismissed.
    return !nuxShown && (Math.abs(swipeAngle) > 5.0);
  }

  final boolean isFrontCardFlippable() {
    // Reports whatever the front card's initView returns.
    return topStackContainer.getFrontCard().initView();
  }


  final void openPicker() {
    SyncXPlatSuggestionDisplayUnit displayUnit = suggestionUnit;

    ImmutableList<SyncXPlatUser> users;
    ImmutableList<SyncXPlatFolder> folders;
    String folderTitle;

    // Candidate users, folders and title from the unit take priority. Otherwise the first
    // audience's users and its folder are used, if there is one, with a null title.
    if (SyncModelUtils.hasCandidates(displayUnit)) {
      users = displayUnit.getCandidateUsers();
      folders = displayUnit.getCandidateFolders();
      folderTitle = displayUnit.getCandidateFolderTitle();
    } else {
      SyncXPlatSuggestedAudience audience = displayUnit.getSuggestionUnit().getAudiences().get(0);
      users = audience.getUsers();
      folders = audience.getFolder() == null ?
                ImmutableList.<SyncXPlatFolder>of() :
                ImmutableList.of(audience.getFolder());
      folderTitle = null;
    }

    // The listener is given the unit before launch so picker events can refer to it.
    syncPickerEventListener.setDisplayUnit(displayUnit);

    SyncPickerFragment.launchSuggestionSync(
      transitionManager, "SyncTabFragment",
      syncPickerEventListener, users, folders, folderTitle);
  }



  /* package */ // launch photo permalink
  final void openPhotoPermalink() {
    // only when the stack has cards
    if (!cardConfigs.isEmpty()) {
      // The stack's screen position and front card height are passed so the permalink can open
      // from the card's place; the stack is hidden first so the two do not overlap.
      int[] location = new int[2];
      topStackContainer.fillStackPosition(location);
      hideStackForEdit();
      SyncEditPhotoPermalinkFragment.launch(
          location, topStackContainer.getFrontCardViewHeight(),
          suggestionUnit,
          SyncEditPhotoPermalinkFragment$Mode.ALLOW_EDIT_AUDIENCE,
          transitionManager, "SyncTabFragment",
          SyncXPlatSyncInterface.STACK);
    }
  }

  private void hideStackForEdit() {
    // The static stack is only made invisible and keeps its layout, while the animated card is
    // removed from layout entirely.
    topStackContainer.setStaticStackViewVisibility(View.INVISIBLE);
    topStackContainer.setAnimateCardViewVisibility(View.GONE);
  }

  // springy swipe effects
  private void springBackToCenter() {
    // gradually bring back to the center
    stackReturnSpring.setEndValue(1.0);
  }

  final void swipeDismissLeft() {
    // Starts from the current swipe angle and animates back once the card has left.
    cardNotNowSpringListener.setTargetValue(swipeAngle);
    cardNotNowSpringListener.setAnimateBack(true);
    cardLeftSpring.setEndValue(1.0);
  }

  private void springToFinalPosition() {
    cardDragSyncSpring.setEndValue(1.0);
  }

  /**
   * cardResetSpring is not rewound here; resetDismissSprings does that before a not-now animation.
   */
  private void resetSpringTargets() {
    stackReturnSpring.setCurrentValue(0.0);
    cardLeftSpring.setCurrentValue(0.0);
    cardSwipeSpring.setCurrentValue(0.0);
    cardDragSyncSpring.setCurrentValue(0.0);
  }

  // rotates from the given angle back to zero as the spring advances
  final void applyRotationAndFade(float spring, double startAngle) {
    // Linear unwinding: a start angle of 20 at spring 0.25 renders 15 degrees, and 0 at spring 1.
    float renderedAngle = (float) startAngle * (1.0f - spring);
    topStackContainer.setFrontCardViewRotationAngle(renderedAngle);
    updateFrontCardFade(renderedAngle);
  }

  /* package */ // update rotation and fade
  final void setSpringRotation(float value, double start, double angle, boolean enableFade) {
    springEndValue = angle;
    // Maps 0..1 onto start..angle: start 0, angle -30 and value 0.5 give -15. Fading is optional
    // because some animations rotate without it.
    float rotation = (float) SpringUtil.mapValueFromRangeToRange(value,
      0.0, 1.0, start, springEndValue);
    topStackContainer.setFrontCardViewRotationAngle(rotation);

    if (enableFade) {
      updateFrontCardFade(rotation);
    }
  }

  private void updateFrontCardFade(float renderedAngle) {
    // Alpha and scale both derive from the same rendered angle, so they stay in step with the
    // rotation.
    topStackContainer.setFrontCardCrossFadeAlphaBasedOnAngleValue(renderedAngle);
    topStackContainer.setFrontCardScaleBasedOnAngleValue(renderedAngle);
  }






  /* package */ // animates the synced suggestion into the recent stories
  final void animateSuggestionSynced() {
    // Order matters: springs are rewound, updates and touches are held, the recent stories tab is
    // shown, notifications are added, and cards are positioned before the zoom spring starts.
    resetSpringsToStart();
    beginStackMutation();
    showRecentStoriesTab();
    createSharedNotifications();
    updateStackPositions();
    stackZoomSpring.setEndValue(1.0);
  }

  final void showRecentStoriesTab() {
    // switch tabs first
    if (viewPager.getCurrentItem() != SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal()) {
      applyScrollOffsets();
      viewPager.setCurrentItem(SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal());
    }
  }

  final void hideAnimatedFrontCard() {
    topStackContainer.setAnimatedFrontCardVisibility(View.INVISIBLE);
  }

  /* package */ // drop the animate card from the stack into the recent stories
  final void showAnimateCard() {
    // If the list has no first item to land on, the card falls to the bottom of the screen at its
    // start x. Otherwise the target y is shifted up by the status bar and title bar heights.
    topStackContainer.fillStackPosition(animateStartLocation);
    if (!recentStoriesFragment.getFirstItemLocation(animateEndLocation)) {
      animateEndLocation[0] = animateStartLocation[0];
      animateEndLocation[1] = screenHeight;
    } else {
      animateEndLocation[1] = animateEndLocation[1] - statusBarHeight - titleBar.getHeight();
    }

    positionAnimateView(
      animateStartLocation[0],
      animateStartLocation[1]);
    dropdownSpring.setEndValue(1.0);
  }

  private void positionAnimateView(int x, int y) {
    ViewGroup.MarginLayoutParams animateViewLayoutParams =
      animateView.getContainerMarginParams();

    setCardScale(0.95f);

    setViewPosition(animateView, x - animateViewLayoutParams.leftMargin,
                                 y - titleBar.getHeight() - statusBarHeight);

    animateView.setVisibility(View.VISIBLE);
  }

  final void interpolateCardPosition(float value) {
    // Linear interpolation from start to end: with start y 500, end y 1500 and a 50 px status bar,
    // value 0.5 gives 950. Scale grows from 0.95 to 1.0 along the way.
    int startX = animateStartLocation[0];
    int startY = animateStartLocation[1] - statusBarHeight;
    int endX = animateEndLocation[0];
    int endY = animateEndLocation[1] - statusBarHeight;

    int xPos = (int) ((endX - startX) * value + startX);
    int yPos = (int) ((endY - startY) * value + startY);
    setViewPosition(animateView, xPos, yPos);
    setCardScale(0.95f + (1.0f - 0.95f) * value);
  }

  // mask manipulations
  final void resetMaskSpring() {
    // Restarts the dimming from 0 toward 1 even if the spring was mid-animation.
    maskDimmingSpring.setCurrentValue(0.0);
    maskDimmingSpring.setEndValue(1.0);
  }

  final void hideOverlayMask() {
    // GONE, so isOverlayMaskVisible reports false afterwards.
    mainTabOverlayMask.setVisibility(View.GONE);
  }

  final boolean isOverlayMaskVisible() {
    return mainTabOverlayMask.getVisibility() == View.VISIBLE;
  }

  final void setOverlayAlpha(float alpha) {
    mainTabOverlayMask.setAlpha(alpha);
  }

  final void resetSpringsToStart() {
    // Rewinds both drop-down springs so a new synced animation starts from the stack.
    dropdownSpring.setCurrentValue(0.0);
    stackZoomSpring.setCurrentValue(0.0);
  }

  final void setCardScale(float value) {
    // Uniform scale on both axes.
    ViewHelper.setScaleX(animateView, value);
    ViewHelper.setScaleY(animateView, value);
  }

  final void hideAnimateView() {
    animateView.setVisibility(View.GONE);
  }


  private void updateStackPositions() {
    // Start is the stack's anchor position and end comes from the stack size, both in container
    // coordinates. The back card is shown at the end, the animated card at the start, and the
    // static stack is hidden.
    computeStackOffset(backCardStartLocation);
    computeBackStackOffset(backCardEndLocation);
    topStackContainer.showBackCardAt(backCardEndLocation[0], backCardEndLocation[1]);
    topStackContainer.showAnimateCardAt(backCardStartLocation[0], backCardStartLocation[1]);
    hideStaticStack();
  }



  /* package */ // animates the front card away as "not now"
  final void startNotNowAnimation() {
    // Requires a front card. The shared listener gets target 0 with no animate-back, then the
    // reset spring runs to 1.
    if (!cardConfigs.isEmpty()) {
      resetDismissSprings();
      updateStackPositions();
      topStackContainer.setAnimateCardPivot(screenWidth / 2,
                          topStackContainer.getFrontCardPivotY() + (int) rotationRadiant);
      cardNotNowSpringListener.setTargetValue(0.0);
      cardNotNowSpringListener.setAnimateBack(false);
      cardResetSpring.setEndValue(1.0);
    }
  }



  // move the back card between its start and end locations
  final void animateBackCard(float value) {
    int beginStackLocationX = backCardStartLocation[0];
    int beginStackLocationY = backCardStartLocation[1];
    int endStackLocationX = backCardEndLocation[0];
    int endStackLocationY = backCardEndLocation[1];

    // Progress 0 places the back card at its end location and 1 at its start location: end y 300,
    // start y 100 and value 0.5 give 200.
    int xPos = (int) ((beginStackLocationX - endStackLocationX) * value + endStackLocationX);
    int yPos = (int) ((beginStackLocationY - endStackLocationY) * value + endStackLocationY);
    topStackContainer.positionBackCard(xPos, yPos);
    topStackContainer.setBackCardViewScaleBasedOnSpring(value);
  }

  private static void setViewPosition(View view, int xPos, int yPos) {
    // Absolute x and y through ViewHelper rather than layout params.
    ViewHelper.setX(view, xPos);
    ViewHelper.setY(view, yPos);
  }

  private void computeStackOffset(int[] location) {
    // get anchor coordinate
    topStackContainer.fillStackPosition(location);

    location[0] = location[0]; // the x pos is good as it is
    location[1] = location[1] - statusBarHeight
      - (int) topStackContainer.getY() - titleBar.getMeasuredHeight();
  }

  private void computeBackStackOffset(int[] location) {
    // get anchor coordinate
    topStackContainer.fillStackSize(location);

    topStackContainer.getContainerMarginParams();

    location[0] = location[0];
    location[1] = location[1] - statusBarHeight
    - (int) topStackContainer.getY() - titleBar.getMeasuredHeight();
  }

  private void hideStaticStack() {
    // INVISIBLE keeps the stack's layout space while animated cards move over it.
    topStackContainer.setStaticStackViewVisibility(View.INVISIBLE);
  }

  private void resetDismissSprings() {
    // Both springs are rewound to 0 before a new not-now animation.
    cardResetSpring.setCurrentValue(0.0);
    cardSwipeSpring.setCurrentValue(0.0);
  }

  final SyncXPlatSuggestionDisplayUnit getRequiredUnit() {
    // checkArgument throws IllegalArgumentException when the stack has no cards.
    Preconditions.checkArgument(!cardConfigs.isEmpty());
    return suggestionUnit;
  }

  final void updateSuggestionAndNux(SyncXPlatSuggestionDisplayUnit newUnit, boolean forceUpdate) {
    // The count returned by updateUnit is passed straight to applyMutation; the not-now tooltip is
    // anchored to the see-all button.
    int mediaCountupdate = suggestionStackStore.updateUnit(newUnit, forceUpdate);
    suggestionStackStore.applyMutation(mediaCountupdate);
    SyncNuxUtil.showNotNowTooltip(getResources(), prefs, topStackContainer.getSeeAllButtonView());
  }

  final void setFrontCardScale(float zoom) {
    // Scales the front card directly, without a spring.
    topStackContainer.setFrontCardViewScale(zoom);
  }




  final void showStaticStack() {
    // Undoes hideStaticStack and hideStackForEdit for the static stack view.
    topStackContainer.setStaticStackViewVisibility(View.VISIBLE);
  }

  private ImmutableList<SyncXPlatUser> getFrontCardUsers() {
    // Users of the front card unit's first audience only.
    return suggestionUnit.getSuggestionUnit().getAudiences().get(0).getUsers();
  }

  private ImmutableList<SyncXPlatFolder> getFrontCardFolders() {
    return getUnitFolders(suggestionUnit);
  }

  private static ImmutableList<SyncXPlatFolder> getUnitFolders(SyncXPlatSuggestionDisplayUnit unit) {
    // Returns a list of zero or one folder, from the first audience's folder.
    final ImmutableList<SyncXPlatFolder> folders;
    SyncXPlatFolder folder =
        unit.getSuggestionUnit().getAudiences().get(0).getFolder();
    if (folder != null) {
      folders = ImmutableList.of(folder);
    } else {
      folders = ImmutableList.of();
    }
    return folders;
  }

  private boolean isSuggestionStackEnabled() {
    // Preference-backed flag written in onPause and read by updateFragmentOffsets.
    return SuggestionStackStateUtil.isSuggestionStackShown(prefs);
  }

  private void setSuggestionStackEnabled(boolean enabled) {
    SuggestionStackStateUtil.setSuggestionStackShown(enabled, prefs);
  }



  private static <T extends InjectableComponentWithContext> void injectFromContext(T instance) {
    // Uses the instance's own context, so it can run only once the fragment has one, as in
    // onFragmentCreate.
    injectFields(instance, instance.getContext());
  }

  private static void injectFields(Object instance, Context context){
    // The instance is cast to SyncTabFragment, so this only works for this class. Each injected
    // field is fetched from the injector, and the user id comes as a provider that is read when
    // used.
    FbInjector fbInjector = FbInjector.get(context);
    SyncTabFragment instanceWithFields = (SyncTabFragment) instance;
    instanceWithFields.cachedDataStore = CachedDataStore.getInstance(fbInjector);
    instanceWithFields.syncDataManager = SyncDataManager.getInstance(fbInjector);
    instanceWithFields.loadingStateManager = LoadingStateManager.getInstance(fbInjector);
    instanceWithFields.transitionManager = TransitionManager.getInstance(fbInjector);
    instanceWithFields.suggestionStackStore = SyncSuggestionStackStore.getInstance(fbInjector);
    instanceWithFields.localAssetsScanner = LocalAssetsScanner.getInstance(fbInjector);
    instanceWithFields.springSystem = SpringSystem.getInstance(fbInjector);
    instanceWithFields.statusBarUtil = StatusBarUtil.getInstance(fbInjector);
    instanceWithFields.syncTabOnPhotosSyncedListener = SyncTabOnPhotosSyncedListener.getInstance(fbInjector);
    instanceWithFields.prefs = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(fbInjector);
    instanceWithFields.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(fbInjector);
    instanceWithFields.loggingUtil = MomentsLoggingUtil.getInstance(fbInjector);
    instanceWithFields.stringChooser = StringChooser.getInstance(fbInjector);
  }
}
