/*
 * A fragment that lets the user choose which photos of one sync suggestion to share, and with
 * whom, then hands the result to a shared listener and pops itself. launch packs the start
 * position, start height, display unit, mode and launch interface into arguments, and
 * onFragmentCreate reads them back. Two springs drive a twin card, animateCardView:
 * animationSpring slides it from the tapped thumbnail and fades in the background, then
 * expansionSpring grows its height, and finally the interactive cardView is shown. Leaving runs
 * the same steps in reverse before the stored transition callback is ended. The candidate users,
 * title and folder fields are written over the display unit on every refreshSuggestion, so picker
 * choices survive store updates.
 */
package com.facebook.moments.ui.editphoto;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.CollectionUtil;
import com.facebook.inject.FbInjector;
import com.facebook.moments.InterceptsBackPresses;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.suggestion.SimpleSyncSuggestionListener;
import com.facebook.moments.data.suggestion.SyncSuggestionStackStore;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.base.DefaultSyncPhotoThumbnailViewActionListener;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SimpleSelectionController;
import com.facebook.moments.ui.base.SyncPhotoThumbnailActionListener;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.gallery.SyncGalleryFragment;
import com.facebook.moments.ui.gallery.SyncGalleryLauncher;
import com.facebook.moments.ui.gallery.SyncGalleryPhotoWrapper;
import com.facebook.moments.ui.listview.SyncListView;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.statusbar.StatusBarUtil;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SyncEditPhotoPermalinkFragment extends FbFragment implements InterceptsBackPresses, SyncGalleryLauncher,
                                                                          TransitionableFragment {
  /**
   * Both springs use this config. Overshoot clamping is also enabled on each of them, so their
   * progress stays within the 0 to 1 range that the alpha and translation maths below expect.
   */
  private static final SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0);

  /**
   * These injected fields are filled by injectMe, not by a framework, so nothing may use them
   * before injectMe runs at the top of onFragmentCreate.
   */
  @Inject SpringSystem springSystem;
  @Inject StatusBarUtil statusBarUtil;
  @Inject TransitionManager transitionManager;
  @Inject SyncTabOnPhotosSyncedListener syncTabOnPhotosSyncedListener;
  @Inject SyncDataManager syncDataManager;
  @Inject SyncSuggestionStackStore suggestionStackStore;
  @Inject FbSharedPreferences sharedPreferences;
  @Inject MomentsLoggingUtil loggingUtil;

  /**
   * One controller is shared by both card views, the title bar select button and the gallery, so a
   * selection change in any of them shows in all of them.
   */
  SimpleSelectionController<SyncXPlatPhoto> selectionController;
  private EditPhotoListener editPhotoListener;
  private SyncPhotoThumbnailActionListener thumbnailActionListener;
  private SimpleSyncSuggestionListener suggestionListener;

  // Initial position of the tapped thumbnail
  private int[] startPos;

  // The suggestion being edited
  SyncXPlatSuggestionDisplayUnit suggestionDisplayUnit;

  // Photos of the current suggestion display unit
  ImmutableList<SyncXPlatPhoto> photos;

  // When the fragment is launched, this tells which mode should be used when displayed at first.
  private SyncEditPhotoPermalinkFragment$Mode mode;

  // Selected users and folders. When user chooses a sync target, these fields will be updated.
  ImmutableList<SyncXPlatUser> candidateUsers;
  String candidateFolderTitle;
  /**
   * Picker results keep users and folders exclusive: onStringUsersUpdated nulls the folders, and
   * onIdsUpdated nulls the users and the title.
   */
  ImmutableList<SyncXPlatFolder> candidateFolders;

  private ViewGroup container;
  private SyncTitleBar titleBar;
  /**
   * cardView is the interactive card and animateCardView is a twin that only moves during
   * animations; showCard and showAnimateView keep exactly one of them visible.
   */
  SyncEditPhotoCardView cardView;
  SyncEditPhotoCardView animateCardView;
  /**
   * The real card's margins are subtracted in setCardTranslation, so a zero translation puts the
   * twin exactly where the real card sits.
   */
  private ViewGroup.MarginLayoutParams cardLayoutParams;
  /**
   * The alpha of this drawable follows animationSpring, from 0 at the thumbnail up to 255 once the
   * card is in place.
   */
  private ColorDrawable background;

  // card view's height at the time of transition-in
  int startHeight;

  // card view's height after expansion
  int expandedHeight;

  //the status bar height
  private int statusBarHeight;
  /**
   * This stays 0 if the theme does not resolve actionBarSize.
   */
  private int actionBarHeight;

  /**
   * Expansion progress, where 0 means startHeight and 1 means expandedHeight for the twin card.
   */
  private Spring expansionSpring;
  private SimpleSpringListener expansionSpringListener;

  /**
   * Slide progress, where 0 means at the thumbnail with a transparent background and 1 means at
   * the card's own position with an opaque background.
   */
  private Spring animationSpring;
  private SimpleSpringListener animationSpringListener;

  /**
   * Stored by transitionOut and ended by AnimationSpringListener when the slide spring comes to
   * rest away from 1.
   */
  ChainableTransitionCallback transitionCallback;

  private SyncEditPhotoCardView.PeopleTextOnTappedListener peopleNamesOnTappedListener;

  /**
   * Pushes a new edit fragment that animates in from the given start position and height.
   */
  public static void launch(
      int[] startPos,
      int startHeight,
      SyncXPlatSuggestionDisplayUnit displayUnit,
      SyncEditPhotoPermalinkFragment$Mode mode,
      TransitionManager transitionManager,
      String previousFragmentName,
      SyncXPlatSyncInterface launchInterface) {
    // Mode and launch interface are stored as ordinals and mapped back with values() in
    // onFragmentCreate, so both must be non-null here, or ordinal() throws.
    SyncEditPhotoPermalinkFragment fragment = new SyncEditPhotoPermalinkFragment();
    Bundle bundle = new Bundle();
    bundle.putIntArray("arg_start_pos", startPos);
    bundle.putInt("arg_start_height", startHeight);
    bundle.putParcelable("arg_suggestion_collection", displayUnit);
    bundle.putInt("arg_mode", mode.ordinal());
    bundle.putInt("arg_launch_interface", launchInterface.ordinal());
    fragment.setArguments(bundle);
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(previousFragmentName)
        .setTargetTag("SyncEditPhotoPermalink")
        .setFragment(fragment)
        .build());
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection has to come first because springSystem and loggingUtil are used further down in
    // this method.
    injectMe(this);

    // Stays UNDEFINED when the fragment has no arguments.
    SyncXPlatSyncInterface launchInterface = SyncXPlatSyncInterface.UNDEFINED;
    Bundle bundle = getArguments();
    if (bundle != null) {
      startPos = bundle.getIntArray("arg_start_pos");
      startHeight = bundle.getInt("arg_start_height");
      suggestionDisplayUnit = bundle.getParcelable("arg_suggestion_collection");
      // The candidate fields start from the launched unit, and refreshSuggestion writes them back
      // over every later copy.
      if (suggestionDisplayUnit != null) {
        candidateUsers = suggestionDisplayUnit.getCandidateUsers();
        candidateFolderTitle = suggestionDisplayUnit.getCandidateFolderTitle();
        candidateFolders = suggestionDisplayUnit.getCandidateFolders();
      }
      // Without arguments, mode stays null and the audience-edit header is left as it is.
      mode = SyncEditPhotoPermalinkFragment$Mode.values()[bundle.getInt("arg_mode")];
      launchInterface = SyncXPlatSyncInterface.values()[bundle.getInt("arg_launch_interface")];
    }

    selectionController = new SimpleSelectionController<SyncXPlatPhoto>();
    editPhotoListener = new EditPhotoListener(this);
    thumbnailActionListener = new ThumbnailActionListener(this);

    // Both springs start at rest at 0 and are clamped; restoreSprings may later move them to saved
    // values.
    animationSpring = springSystem.createSpring().setSpringConfig(springConfig).setOvershootClampingEnabled(true).setCurrentValue(0.0);
    animationSpringListener = new AnimationSpringListener(this);

    expansionSpring = springSystem.createSpring().setSpringConfig(springConfig).setOvershootClampingEnabled(true).setCurrentValue(0.0);
    expansionSpringListener = new ExpandSpringListener(this);

    peopleNamesOnTappedListener = new PeopleNamesOnTappedListener(this);

    // Any change in the suggestion store rebuilds the unit from the store's latest copy.
    suggestionListener = new SimpleSyncSuggestionListener() {
      @Override
      public final void onSuggestionsChanged() {
        refreshSuggestion();
      }
    };

    // Logged once per fragment creation, even when no display unit was passed.
    loggingUtil.logEditSuggestion(new SyncActionSource(suggestionDisplayUnit, launchInterface));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.sync_tab_edit_fragment, container, false);
    return view;

  }

  @Override
  public void onViewCreated(View interceptView, Bundle savedInstanceState) {
    super.onViewCreated(interceptView, savedInstanceState);
    container = (ViewGroup) interceptView.findViewById(R.id.edit_suggestion_fragment_container);
    titleBar = (SyncTitleBar) interceptView.findViewById(R.id.sync_titlebar);
    cardView = (SyncEditPhotoCardView) interceptView.findViewById(R.id.edit_photo_card);
    // Only cardView gets the thumbnail listener, so only taps on the real card open the gallery;
    // the twin just mirrors the selection.
    cardView.setSelectionController(selectionController);
    cardView.setThumbnailActionListener(thumbnailActionListener);
    cardLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
    animateCardView = (SyncEditPhotoCardView) interceptView.findViewById(R.id.animate_view);
    animateCardView.setSelectionController(selectionController);
    if (mode == SyncEditPhotoPermalinkFragment$Mode.DO_NOT_ALLOW_EDIT_AUDIENCE) {
      cardView.resetHeader();
      animateCardView.resetHeader();
    }

    // refreshSuggestion must run before selectAll, because photos is set only there.
    refreshSuggestion();

    // Every photo starts out selected. The selection listener is added only in onResume, so this
    // change does not reach editPhotoListener.
    selectAll();

    // Status bar and action bar heights are subtracted from the start y in setCardTranslation.
    statusBarHeight = statusBarUtil.getStatusBarHeight();
    background = new ColorDrawable(getResources().getColor(R.color.edit_photo_background));
    container.setBackground(background);

    // Retrieve actionBarHeight
    TypedValue typedValue = new TypedValue();
    // A 56dp action bar at density 3, for example, resolves to 168 pixels.
    if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
      actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
    }

    // Before layout the measured height may not be final, so the layout listener below replaces it
    // once with the real height and then unregisters itself. AnimationSpringListener compares this
    // value with startHeight to decide whether to expand.
    expandedHeight = cardView.getMeasuredHeight();
    cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        expandedHeight = cardView.getHeight();
        cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    cardView.setSyncButtonListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With a chosen or suggested audience the selection is submitted; otherwise the picker
        // opens first so an audience can be chosen.
        if (SyncModelUtils.hasCandidates(suggestionDisplayUnit)
            || SyncModelUtils.hasFirstAudience(suggestionDisplayUnit)) {
          submitSelection();
        } else {
          openPeoplePicker();
        }
      }
    });

    cardView.setPeopleNameOnTappedListener(peopleNamesOnTappedListener);

    // The title bar is set up after selectAll, so it starts with deselect all: with 5 of 5
    // selected, hasItemAt(5) is false and the button gets id 1.
    setupTitleBar();
    // Restoring the springs lets transitionIn and onResume skip the entry animation when either
    // spring was already at 1.
    restoreSprings(savedInstanceState);
  }

  private void setupTitleBar() {
    titleBar.setTitle(R.string.sync_edit_photo_action_bar_title);
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setOnBackPressedListener(new FbTitleBar.OnBackPressedListener() {
      @Override
      public void onBackPressed() {
        // Clears pending sync data, then pops this fragment through logFragmentEvent.
        interceptBackPress();
        logFragmentEvent();
      }
    });

    titleBar.setOnToolbarButtonListener(new FbTitleBar.OnToolbarButtonListener() {
      @Override
      public void onButtonClicked(View v, TitleBarButtonSpec spec) {
        // These ids match the ones chosen in updateSelectButton.
        if (spec.getId() == 0) {
          selectAll();
        } else if (spec.getId() == 1) {
          deselectAll();
        }
      }
    });

    updateSelectButton();
  }

  void updateSelectButton() {
    // True while at least one photo is unselected. With 3 of 5 selected, hasItemAt(3) is true, so
    // the button reads select all and has id 0.
    boolean shouldSelect = hasItemAt(selectionController.getSelectionCount());
    String selectBtnTitle = shouldSelect ?
        getResources().getString(R.string.sync_edit_select_all)
        : getResources().getString(R.string.sync_edit_deselect_all);
    // 0 selects all, 1 deselects all
    int selectBtnId = shouldSelect ? 0 : 1;
    TitleBarButtonSpec btnSpec = TitleBarButtonSpec.builder()
        .setId(selectBtnId)
        .setText(selectBtnTitle)
        .build();
    titleBar.setButtonSpecs(ImmutableList.of(btnSpec));
    titleBar.invalidate();
  }

  boolean hasItemAt(int pos) {
    // Requires photos to be set by refreshSuggestion; a position equal to or beyond the size
    // counts as no item.
    return pos < photos.size();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listeners are attached only while resumed, so spring and selection changes during a pause do
    // not touch the views.
    animationSpring.addListener(animationSpringListener);
    expansionSpring.addListener(expansionSpringListener);
    selectionController.addListener(editPhotoListener);
    suggestionStackStore.addListener(suggestionListener);
    // If either spring already reached 1, for example on return from the gallery or after
    // recreation, the real card is shown without animating.
    if (expansionSpring.currentValueIsApproximately(1.0) || animationSpring.currentValueIsApproximately(1.0)) {
      showCard();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    animationSpring.removeListener(animationSpringListener);
    expansionSpring.removeListener(expansionSpringListener);
    selectionController.removeListener(editPhotoListener);
    suggestionStackStore.removeListener(suggestionListener);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so a recreated fragment can return to the same animation stage.
    outState.putDouble("CardAnimationSpring", animationSpring.getCurrentValue());
    outState.putDouble("CardExpansionSpring", expansionSpring.getCurrentValue());
  }

  private void restoreSprings(Bundle savedInstance) {
    if (savedInstance != null) {
      // A missing key reads as 0.0, which leaves the spring at its starting value.
      expansionSpring.setCurrentValue(savedInstance.getDouble("CardExpansionSpring"));
      animationSpring.setCurrentValue(savedInstance.getDouble("CardAnimationSpring"));
    }
  }

  /**
   * Prefers the store's copy with the same suggestion identifier, falls back to the unit already
   * held, and starts from an empty builder when there is none. The fragment's candidate fields are
   * then written over the result in every case.
   */
  void refreshSuggestion() {
    SyncXPlatSuggestionDisplayUnit.Builder builder;
    if (suggestionDisplayUnit != null) {
      SyncXPlatSuggestionDisplayUnit newDisplayUnit =
          suggestionStackStore.getDisplayUnit(suggestionDisplayUnit.getSuggestionUnit().getIdentifier());
      if (newDisplayUnit != null) {
        builder = SyncXPlatSuggestionDisplayUnit.newBuilder(newDisplayUnit);
      } else {
        builder = SyncXPlatSuggestionDisplayUnit.newBuilder(suggestionDisplayUnit);
      }
    } else {
      builder = SyncXPlatSuggestionDisplayUnit.newBuilder();
    }
    suggestionDisplayUnit = builder.setCandidateUsers(candidateUsers)
        .setCandidateFolderTitle(candidateFolderTitle)
        .setCandidateFolders(candidateFolders)
        .build();

    // Both cards are bound so the animating twin always matches the real card.
    cardView.bindDisplayUnit(suggestionDisplayUnit);
    animateCardView.bindDisplayUnit(suggestionDisplayUnit);
    // The selection controller is not reset here, so existing selections carry over to the new
    // photo list.
    photos = suggestionDisplayUnit.getPhotoCollection().getPhotos();
  }

  void logFragmentEvent() {
    // Pops this fragment's tag from the transition manager; called after back and after submit.
    transitionManager.pop("SyncEditPhotoPermalink");
  }

  /**
   * Swaps the twin out for the real card and rebinds it to the latest suggestion.
   */
  void showCard() {
    cardView.setVisibility(View.VISIBLE);
    animateCardView.setVisibility(View.INVISIBLE);
    refreshSuggestion();
  }

  private void showAnimateView() {
    if (cardView.getVisibility() != View.INVISIBLE) cardView.setVisibility(View.INVISIBLE);
    if (animateCardView.getVisibility() != View.VISIBLE) animateCardView.setVisibility(View.VISIBLE);
  }

  /**
   * Sets the entry start state: transparent background, twin at startHeight and placed over the
   * thumbnail at progress 0. Then it aims the slide spring at 1.
   */
  private void prepareAnimateIn() {
    background.setAlpha(0);
    showAnimateView();
    ViewGroup.LayoutParams params = animateCardView.getLayoutParams();
    params.height = startHeight;
    animateCardView.setLayoutParams(params);

    // startPos needs at least two entries, x and then y.
    setCardTranslation(startPos[0], startPos[1], 0.0f);
    animationSpring.setEndValue(1.0);
  }

  void expandCard() {
    expansionSpring.setEndValue(1.0);
  }

  void animateOut() {
    showAnimateView();
    // When the slide spring already sits at 0, no end value is set.
    if (animationSpring.getCurrentValue() != 0.0) {
      animationSpring.setEndValue(0.0);
    }
  }

  /**
   * Collapses the height first; ExpandSpringListener calls animateOut once this spring rests at 0.
   */
  private void collapseCard() {
    showAnimateView();
    expansionSpring.setEndValue(0.0);
  }

  private void setExpansionHeight(float transition) {
    ViewGroup.LayoutParams params = animateCardView.getLayoutParams();
    // Linear interpolation of the height: with startHeight 200, expandedHeight 800 and transition
    // 0.5, the height is 200 + 300 = 500.
    params.height = startHeight + (int) ((expandedHeight - startHeight) * transition);
    animateCardView.setLayoutParams(params);
  }

  void selectAll() {
    selectionController.setAllSelected(photos, true);
  }

  void deselectAll() {
    selectionController.setAllSelected(photos, false);
  }

  private void applyAnimationProgress(float animationProgress) {
    // Progress 0.5 gives alpha 127, because the int cast truncates 127.5.
    background.setAlpha((int) (animationProgress * 255));
    setCardTranslation(startPos[0], startPos[1], animationProgress);
  }

  private void setCardTranslation(int xPos, int yPos, float animationPercentage) {
    // The offset shrinks to zero as progress goes from 0 to 1. With x 40 and leftMargin 16, the x
    // offset is 24 at 0 and 12 at 0.5. With y 600, topMargin 16, status bar 72 and action bar 168,
    // the y offset is 344 at 0.
    ViewHelper.setTranslationX(animateCardView, (xPos - cardLayoutParams.leftMargin) * (1.0f - animationPercentage));
    ViewHelper.setTranslationY(animateCardView, (yPos - cardLayoutParams.topMargin - statusBarHeight - actionBarHeight) * (1.0f - animationPercentage));
  }

  @Override
  public final boolean transitionIn(String fragmentName, TransitionableFragment.Type transitionType, ChainableTransitionCallback callback) {
    // The entry animation runs only if neither spring has reached 1; otherwise the real card is
    // shown at once.
    if (!expansionSpring.currentValueIsApproximately(1.0) && !animationSpring.currentValueIsApproximately(1.0)) {
      prepareAnimateIn();
    } else {
      showCard();
    }
    return false;
  }

  @Override
  public final boolean transitionOut(String fragmentName, TransitionableFragment.Type transitionType, ChainableTransitionCallback callback) {
    boolean isHandled = false;
    // No out-animation when moving on to a picker or the gallery.
    if (!Objects.equal(fragmentName, "PeoplePicker")
        && !Objects.equal(fragmentName, "SyncGalleryFragment")
        && !Objects.equal(fragmentName, "SyncPickerFragment")) {
      // Returning true goes together with keeping the callback, which AnimationSpringListener ends
      // once the slide-out rests at 0.
      transitionCallback = callback;
      // Any expansion is undone before sliding out.
      if (expansionSpring.getCurrentValue() != 0.0) {
        collapseCard();
      } else {
        animateOut();
      }
      isHandled = true;
    }

    return isHandled;
  }

  @Override
  public final boolean interceptBackPress() {
    // Drops any sync data held by the shared listener, then returns false so the press is not
    // consumed.
    syncTabOnPhotosSyncedListener.clear();
    return false;
  }

  void submitSelection() {
    // The unit's photo collection is replaced with only the selected photos before it is handed
    // on.
    ImmutableList<SyncXPlatPhoto> selectedPhotos = selectionController.getSelectedItems();
    suggestionDisplayUnit = SyncXPlatSuggestionDisplayUnit
        .newBuilder(suggestionDisplayUnit)
        .setPhotoCollection(SyncXPlatPhotoCollection.newBuilder().setPhotos(selectedPhotos).build())
        .build();
    // There are three cases. Non-empty candidate users go with no folders and the candidate title.
    // Otherwise the candidate folders go with no title. With no candidates, the first suggested
    // audience's users go with its folder, if any.
    if (SyncModelUtils.hasCandidates(suggestionDisplayUnit)) {
      if (suggestionDisplayUnit.getCandidateUsers() != null
          && !suggestionDisplayUnit.getCandidateUsers().isEmpty()) {
        syncTabOnPhotosSyncedListener.setSyncData(selectedPhotos,
            suggestionDisplayUnit.getCandidateUsers(),
            ImmutableList.<SyncXPlatFolder>of(),
            suggestionDisplayUnit.getCandidateFolderTitle(),
            suggestionDisplayUnit);
      } else {
        syncTabOnPhotosSyncedListener.setSyncData(selectedPhotos,
            ImmutableList.<SyncXPlatUser>of(),
            suggestionDisplayUnit.getCandidateFolders(),
            null,
            suggestionDisplayUnit);
      }
    } else {
      // Reached only when the sync button saw a first audience; get(0) needs the audiences list to
      // be non-empty.
      SyncXPlatSuggestionUnit suggestionUnit = suggestionDisplayUnit.getSuggestionUnit();
      syncTabOnPhotosSyncedListener.setSyncData(selectedPhotos,
          suggestionUnit.getAudiences().get(0).getUsers(),
          suggestionUnit.getAudiences().get(0).getFolder() == null ? ImmutableList.<SyncXPlatFolder>of() : ImmutableList.of(suggestionUnit.getAudiences().get(0).getFolder()),
          null,
          suggestionDisplayUnit);
    }
    // The fragment is popped only after the listener holds the data.
    logFragmentEvent();
  }

  void openPeoplePicker() {
    ImmutableList<SyncXPlatUser> sharedUsers;
    ImmutableList<SyncXPlatFolder> sharedFolders;
    String folderTitle;
    // The picker opens with the current choice preloaded; without candidates it reads the first
    // suggested audience, which must exist.
    if (SyncModelUtils.hasCandidates(suggestionDisplayUnit)) {
      sharedUsers = suggestionDisplayUnit.getCandidateUsers();
      sharedFolders = suggestionDisplayUnit.getCandidateFolders();
      folderTitle = suggestionDisplayUnit.getCandidateFolderTitle();
    } else {
      SyncXPlatSuggestedAudience audience = suggestionDisplayUnit.getSuggestionUnit().getAudiences().get(0);
      sharedUsers = audience.getUsers();
      sharedFolders = audience.getFolder() == null ? ImmutableList.<SyncXPlatFolder>of() : ImmutableList.of(audience.getFolder());
      folderTitle = null;
    }
    // The picker's result comes back through SyncPickerEventListener, which updates the candidate
    // fields and refreshes.
    SyncPickerFragment.launchSuggestionEditSave(
        transitionManager,
        "SyncEditPhotoPermalink",
        new SyncPickerEventListener(this),
        sharedUsers,
        sharedFolders,
        folderTitle);
  }

  @Override
  public final List<SyncGalleryPhotoWrapper> getPhotoWrappers() {
    // Wrappers are built for the visible rows only. Rows that are not photo rows, and thumbnails
    // without a photo, are skipped.
    SyncListView listView = cardView.getPhotoListView();
    List<SyncGalleryPhotoWrapper> wrappers = Lists.newArrayList();
    // get all visible children in the photo list view
    int lastVisibleIndex = listView.getLastVisiblePosition();
    for (int i = listView.getFirstVisiblePosition(); i <= lastVisibleIndex; i++) {
      View view = listView.getViewFromIndex(i);
      if (view instanceof SyncPhotoRowView) {
        for (final SyncPhotoThumbnailView thumbnailView : ((SyncPhotoRowView) view).getBindedPhotoViews()) {
          if (thumbnailView.getPhoto() != null) {
            wrappers.add(new SyncGalleryPhotoWrapper(thumbnailView, thumbnailView.getPhoto()));
          }
        }
      }
    }
    return wrappers;
  }

  /**
   * Pulls each dependency from the injector for the fragment's context, so it needs a non-null
   * context and runs in onFragmentCreate.
   */
  private static void injectMe(SyncEditPhotoPermalinkFragment fragment) {
    FbInjector fbInjector = FbInjector.get(fragment.getContext());
    fragment.springSystem = SpringSystem.getInstance(fbInjector);
    fragment.statusBarUtil = StatusBarUtil.getInstance(fbInjector);
    fragment.transitionManager = TransitionManager.getInstance(fbInjector);
    fragment.syncTabOnPhotosSyncedListener = SyncTabOnPhotosSyncedListener.getInstance(fbInjector);
    fragment.syncDataManager = SyncDataManager.getInstance(fbInjector);
    fragment.suggestionStackStore = SyncSuggestionStackStore.getInstance(fbInjector);
    fragment.sharedPreferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(fbInjector);
    fragment.loggingUtil = MomentsLoggingUtil.getInstance(fbInjector);
  }

  /**
   * The static listeners below hold the fragment through an explicit field rather than as inner
   * classes.
   */
  private static class EditPhotoListener implements SelectionController.Listener<SyncXPlatPhoto> {
    private final SyncEditPhotoPermalinkFragment fragment;

    private EditPhotoListener(SyncEditPhotoPermalinkFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged(Set<SyncXPlatPhoto> set, int oldSize, int newSize) {
      // The title button changes only when the selection crosses the all-selected boundary. With 5
      // photos, going from 4 to 5 gives true XOR false and updates the button, while going from 2
      // to 3 gives true XOR true and skips it.
      if (fragment.hasItemAt(oldSize) ^ fragment.hasItemAt(newSize)) {
        fragment.updateSelectButton();
      }

      // Syncing is possible only with at least one photo selected.
      if (newSize > 0) {
        fragment.cardView.setSyncButtonEnabled(true);
        fragment.animateCardView.setSyncButtonEnabled(true);
      } else {
        fragment.cardView.setSyncButtonEnabled(false);
        fragment.animateCardView.setSyncButtonEnabled(false);
      }
    }
  }

  private static class PeopleNamesOnTappedListener implements SyncEditPhotoCardView.PeopleTextOnTappedListener {
    private final SyncEditPhotoPermalinkFragment fragment;

    private PeopleNamesOnTappedListener(SyncEditPhotoPermalinkFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onPeopleTextTapped() {
      fragment.openPeoplePicker();
    }
  }

  private static class ThumbnailActionListener extends DefaultSyncPhotoThumbnailViewActionListener {
    private final SyncEditPhotoPermalinkFragment fragment;

    private ThumbnailActionListener(SyncEditPhotoPermalinkFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onPhotoClick(SyncPhotoRowElement element, View view) {
      SyncXPlatPhoto photo = element.getPhoto();
      // The gallery gets every photo, the tapped one and its view, this fragment as launcher and
      // the shared selection controller, so selections made in the gallery show on the card.
      SyncGalleryFragment.launchWithSelection(
          fragment.photos,
          null,
          photo,
          view,
          fragment.transitionManager,
          "SyncEditPhotoPermalink",
          fragment,
          true,
          fragment.selectionController);
    }
  }

  private static class AnimationSpringListener extends SimpleSpringListener {
    private final SyncEditPhotoPermalinkFragment fragment;

    private AnimationSpringListener(SyncEditPhotoPermalinkFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // At 1 the card is expanded if the heights differ, or shown directly if they are equal. Any
      // other resting value means the slide-out has ended.
      if (spring.currentValueIsApproximately(1.0)) {
        if (fragment.expandedHeight != fragment.startHeight) {
          fragment.expandCard();
        } else {
          fragment.showCard();
        }
      } else {
        if (fragment.transitionCallback != null) {
          fragment.transitionCallback.onTransitionEnd();
        }
      }
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      // Every frame applies the progress to the background alpha and the twin's translation.
      float animationProgress = (float)spring.getCurrentValue();
      fragment.applyAnimationProgress(animationProgress);
    }
  }

  private static class ExpandSpringListener extends SimpleSpringListener {
    private final SyncEditPhotoPermalinkFragment fragment;

    private ExpandSpringListener(SyncEditPhotoPermalinkFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // At 1 the twin has reached full height and the real card takes over; at 0 the collapse is
      // done, so the slide-out continues.
      if (spring.currentValueIsApproximately(1.0)) {
        fragment.showCard();
      } else {
        fragment.animateOut();
      }
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      // Every frame resizes the twin between startHeight and expandedHeight.
      float transition = (float) spring.getCurrentValue();
      fragment.setExpansionHeight(transition);
    }
  }

  private static class SyncPickerEventListener extends SyncEventListener {
    private final SyncEditPhotoPermalinkFragment fragment;

    private SyncPickerEventListener(SyncEditPhotoPermalinkFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onStringUsersUpdated(String folderTitle, ImmutableList<SyncXPlatUser> users) {
      // An empty or null user list is ignored, which keeps the previous choice.
      if (!CollectionUtil.isEmpty(users)) {
        fragment.candidateFolderTitle = folderTitle;
        fragment.candidateUsers = users;
        fragment.candidateFolders = null;
        fragment.refreshSuggestion();
      }
    }

    @Override
    public final void onIdsUpdated(List<String> folderIds) {
      ImmutableList.Builder<SyncXPlatFolder> folders = ImmutableList.builder();
      // Ids that the data manager cannot resolve are dropped, so an empty id list gives an empty
      // folder list.
      for (String id : folderIds) {
        SyncXPlatFolder folder = fragment.syncDataManager.folder(id);
        if (folder != null) {
          folders.add(folder);
        }
      }
      fragment.candidateFolders = folders.build();
      fragment.candidateFolderTitle = null;
      fragment.candidateUsers = null;
      fragment.refreshSuggestion();
    }
  }
}
