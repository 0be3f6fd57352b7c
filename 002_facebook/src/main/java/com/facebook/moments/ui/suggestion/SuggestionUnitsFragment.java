/*
 * Shows all sync suggestions as a scrolling card list that grows out of a card stack placed at a
 * given screen position, and shrinks back into that stack when leaving toward the sync tab. open()
 * packs the stack position, width and units into arguments; onFragmentCreate reads them and builds
 * the springs; onViewCreated wires the views and picks a mode; and refreshRows turns the store's
 * two unit lists into rows that the nested adapter binds to holders. Spring listeners carry the
 * expand, collapse, fade-out and cross-fade animations, and the last two end in writes through
 * syncDataManager followed by a row rebuild. The rows, unitStates, pendingUnit and the shared
 * syncPhotosListener tie the card actions, the pickers and the returning transitions together.
 */
package com.facebook.moments.ui.suggestion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.base.fragment.FbFragment;
import com.facebook.bugreporter.activity.FragmentWithDebugInfo;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.InterceptsBackPresses;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.suggestion.SimpleSyncSuggestionListener;
import com.facebook.moments.data.suggestion.SyncSuggestionStore;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.EmptyView;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.base.ViewPos;
import com.facebook.moments.ui.common.FullWidthTooltipView;
import com.facebook.moments.ui.editphoto.SyncEditPhotoPermalinkFragment;
import com.facebook.moments.ui.editphoto.SyncEditPhotoPermalinkFragment$Mode;
import com.facebook.moments.ui.editphoto.SyncTabOnPhotosSyncedListener;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.photopicker.SyncPhotoPickerFragment;
import com.facebook.moments.ui.settings.SuggestionsSettingsFragment;
import com.facebook.moments.ui.sync.MessengerNuxCardView;
import com.facebook.moments.ui.sync.SyncCollapsedUnitView;
import com.facebook.moments.ui.sync.SyncExtensibleStackView;
import com.facebook.moments.ui.sync.SyncPhotosEventListener;
import com.facebook.moments.ui.sync.SyncTabCardMode;
import com.facebook.moments.ui.sync.SyncTabCardView;
import com.facebook.moments.ui.sync.SyncTabCardView$CardOnTapListener;
import com.facebook.moments.ui.sync.SyncTabCardView$OnButtonActionListener;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.moments.ui.titlebar.DropdownMenuTitleView;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionCallback;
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
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Besides the fragment lifecycle, implements back-press interception, debug info and the
 * transitionIn/transitionOut hooks that receive the tag of the screen being transitioned to or
 * from.
 */
public class SuggestionUnitsFragment extends FbFragment implements
    FragmentWithDebugInfo,
    InterceptsBackPresses,
    TransitionableFragment {

  private static final String LOG_TAG = SuggestionUnitsFragment.class.getSimpleName();

  /**
   * Lower tension than STACK_SPRING_CONFIG, and used only by crossFadeSpring, so the card
   * cross-fade settles more slowly than the stack and fade animations.
   */
  private static final SpringConfig BUTTON_SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(20.0, 7.0);

  private static final SpringConfig STACK_SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0);

  /**
   * Argument keys written by open() and read back in onFragmentCreate.
   */
  private static final String ARG_STACK_POS  = "arg_stack_pos";

  private static final String ARG_STACK_WIDTH = "arg_stack_width";

  private static final String ARG_STACK_SUGGESTION = "arg_stack_suggestion";

  /**
   * Screen [x, y] of the source stack; every stack card offset is computed relative to it, so an
   * offset of (0, 0) leaves a card where the stack began.
   */
  private int[] stackPosition;

  /**
   * Applied to the stack view's layout width in prepareExpand so the stack matches the source
   * stack before it expands.
   */
  private int stackWidth;

  /**
   * Units of the source stack, rebound to stackView on every refreshRows; an empty list skips the
   * expand animation, and its first entry decides getFirstUnitPosition.
   */
  private ImmutableList<SyncXPlatSuggestionDisplayUnit> initialUnits;

  private ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestedPeopleUnits;

  private ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestedEventUnits;

  /**
   * Backing list of the adapter, read by index; refreshRows replaces it wholesale while removeRow
   * and replaceRow change it in place, and each change is followed by an adapter notification.
   */
  List<SuggestionListViewRow> rows;

  /**
   * Local hide state keyed by suggestion identifier: true means the user hid the unit and it is
   * drawn inside a collapsed row, false means the user undid that; an entry here overrides the
   * unit's own getIsCollapsed flag in appendUnitRows.
   */
  private Map<String, Boolean> unitStates;

  private Mode mode;

  /**
   * Pixels of scroll, summed since the last idle or settling state, after which visible nux cards
   * are dismissed.
   */
  int scrollDismissThreshold;

  /**
   * Screen positions the first and second stack cards animate toward when expanding and away from
   * when collapsing; set during prepareExpand's layout pass and by updateStackPositions.
   */
  ViewPos startPos;

  ViewPos endPos;

  /**
   * Display height; screenHeight minus addButtonY is the distance that pushes the add button just
   * below the screen.
   */
  int screenHeight;

  private int titleBarHeight;

  private int statusBarHeight;

  /**
   * On-screen top of the add button, measured once in prepareExpand's layout pass.
   */
  int addButtonY;

  /**
   * Horizontal offset added to each row's x in getViewPos.
   */
  private int cardSideMargin;

  /**
   * Row hidden by openEditPhoto while the edit screen is open; -1 means no row has been hidden.
   */
  private int hiddenPosition;

  /**
   * The injected fields are filled by injectMe, which onFragmentCreate calls before anything reads
   * them.
   */
  @Inject
  SyncSuggestionStore suggestionStore;

  @Inject
  SyncDataManager syncDataManager;

  @Inject
  TransitionManager transitionManager;

  @Inject
  SpringSystem springSystem;

  @Inject
  StatusBarUtil statusBarUtil;

  @Inject
  SyncTabOnPhotosSyncedListener syncPhotosListener;

  /**
   * Read on each add-photos click, so the listener gets the user id current at that moment.
   */
  @LoggedInUserId
  @Inject
  Provider<String> loggedInUserIdProvider;

  @Inject
  FbSharedPreferences prefs;

  @Inject
  MomentsLoggingUtil loggingUtil;

  SyncTitleBar titleBar;

  private RecyclerView recyclerView;

  private SuggestionUnitRecyclerViewAdapter adapter;

  LinearLayoutManager layoutManager;

  private SyncExtensibleStackView stackView;

  ViewGroup container;

  private ColorDrawable backgroundDrawable;

  ImageButton addPhotosButton;

  private DropdownMenuTitleView titleView;

  private EmptyView emptyView;

  private FullWidthTooltipView tooltipView;

  private SyncTabDataUpdateListener dataUpdateListener;

  private SimpleSpringListener expandSpringListener;

  /**
   * 0 means the cards sit in the stack, 1 means the list is fully expanded; its value survives
   * recreation through onSaveInstanceState and decides whether onResume and the transitions show
   * the list directly.
   */
  Spring stackExpansionSpring;

  /**
   * Drives the list-back-to-stack animation: its listener is collapseSpringListener, and 1 means
   * the cards are back in the stack.
   */
  private Spring expandSpring;

  private SimpleSpringListener collapseSpringListener;

  /**
   * Runs 0 to 1 to fade out one row before it is hidden or restored.
   */
  private Spring fadeoutSpring;

  private FadeoutSpringListener fadeoutSpringListener;

  /**
   * Runs to 1 to slide the add button back up from below the screen after the expansion.
   */
  private Spring buttonEnterSpring;

  private SimpleSpringListener buttonEnterSpringListener;

  /**
   * Runs 0 to 1 to cross-fade a card before its unit is synced and its row removed.
   */
  private Spring crossFadeSpring;

  private SimpleSpringListener crossFadeSpringListener;

  /**
   * Unit whose sync waits on the messenger nux; holders bound while it is set show it in a loading
   * state, and clearPendingUnit resets it.
   */
  SyncXPlatSuggestionDisplayUnit pendingUnit;

  private NuxListener nuxListener;

  /**
   * Callback kept from transitionOut; the expand and collapse listeners call onTransitionEnd on it
   * when their animation finishes.
   */
  ChainableTransitionCallback transitionCallback;

  /**
   * Bundle key under which the stack expansion value is saved.
   */
  private static final String LOG_STACK_EXPANSION = "StackExpansionSpring";

  /**
   * Chooses which builder refreshRows uses and which title setMode shows.
   */
  enum Mode {
    SHOW_REGULAR_UNITS,
    SHOW_PEOPLE_UNITS,
    SHOW_EVENT_UNITS,
    SHOW_HIDDEN_UNITS,
  }

  /**
   * The suggestions are copied into an ArrayList because Bundle stores parcelable lists only in
   * that form; the fragment is pushed with a fixed target tag that other screens compare against.
   */
  public static void open(
      TransitionManager manager,
      int[] position,
      int width,
      List<SyncXPlatSuggestionDisplayUnit> suggestions,
      String source) {

    SuggestionUnitsFragment fragment = new SuggestionUnitsFragment();

    Bundle bundle = new Bundle();
    bundle.putIntArray(ARG_STACK_POS, position);
    bundle.putParcelableArrayList(ARG_STACK_SUGGESTION, Lists.newArrayList(suggestions));
    bundle.putInt(ARG_STACK_WIDTH, width);
    fragment.setArguments(bundle);

    manager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(source)
        .setTargetTag("SuggestionUnitsFragment")
        .setFragment(fragment)
        .build());
  }

  /**
   * Injection comes first because springSystem is used right below; the listeners are built here
   * but attached only in onResume, and the adapter and layout manager are built before any view
   * exists so onViewCreated can attach them.
   */
  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Inject dependencies.
    injectFragment(this);

    // Arguments are present only when the fragment was built through open().
    Bundle bundle = getArguments();
    if (bundle != null) {
      this.stackPosition = bundle.getIntArray(ARG_STACK_POS);
      this.initialUnits = ImmutableList
          .copyOf(bundle.<SyncXPlatSuggestionDisplayUnit>getParcelableArrayList(ARG_STACK_SUGGESTION));
      this.stackWidth = bundle.getInt(ARG_STACK_WIDTH);
    }
    this.dataUpdateListener = new SyncTabDataUpdateListener(this);
    this.suggestedPeopleUnits = ImmutableList.of();
    this.suggestedEventUnits = ImmutableList.of();
    this.rows = Lists.newArrayList();
    this.unitStates = Maps.newHashMap();

    // Each spring starts at 0 with overshoot clamping, so a value never swings past its end value
    // and alpha or offset math stays within the animation range.
    this.stackExpansionSpring = springSystem.createSpring()
        .setSpringConfig(STACK_SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0.0);
    this.expandSpringListener = new ExpandSpringListener(this);
    this.expandSpring = springSystem.createSpring()
        .setSpringConfig(STACK_SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0.0);
    this.collapseSpringListener = new CollapseSpringListener(this);
    this.fadeoutSpring = springSystem.createSpring()
        .setSpringConfig(STACK_SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0.0);
    this.fadeoutSpringListener = new FadeoutSpringListener(this);
    this.buttonEnterSpring = springSystem.createSpring()
        .setSpringConfig(STACK_SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0.0);
    this.buttonEnterSpringListener = new ButtonEnterSpringListener(this);
    this.crossFadeSpring = springSystem.createSpring()
        .setSpringConfig(BUTTON_SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0.0);
    this.crossFadeSpringListener = new SyncCrossFadeSpringListener(this);
    // -1 marks that no card is hidden, which restoreHiddenCard checks.
    this.hiddenPosition = -1;
    this.adapter = new SuggestionUnitRecyclerViewAdapter(this);
    this.layoutManager = new LinearLayoutManager(getContext());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_all_units_fragment, container, false);
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
  }

  /**
   * Order matters: setUpTitleBar must run before setMode, which writes the title, and setMode
   * calls refreshRows, which needs the empty view, tooltip, stack view and adapter found above;
   * restoreState runs last so onResume sees the restored spring value.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.titleBar = (SyncTitleBar) view.findViewById(R.id.sync_titlebar);

    this.recyclerView = findViewById(R.id.suggestion_collection_list_view);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setOnScrollListener(new SuggestionListOnScrollListener(this));

    this.container = findViewById(R.id.all_units_fragment_container);
    this.stackView = findViewById(R.id.suggestion_stack);
    this.addPhotosButton = findViewById(R.id.add_photos_button);

    // Opens the photo picker with a fresh listener whose action source carries no suggestion unit,
    // since the button is not tied to any card.
    this.addPhotosButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            SyncPhotoPickerFragment.showSyncPhotos(
                transitionManager,
                LOG_TAG,
                new SyncPhotosEventListener(syncDataManager, loggedInUserIdProvider.get(), prefs,
                    getActivity(), new SyncActionSource(null, SyncXPlatSyncInterface.SEE_ALL_PICKER),
                    loggingUtil));
          }
        });

    // This drawable's alpha is what the expand and collapse progress changes to fade the backdrop
    // in and out.
    backgroundDrawable = new ColorDrawable(getResources().getColor(R.color.edit_photo_background));
    statusBarHeight = statusBarUtil.getStatusBarHeight();
    container.setBackground(backgroundDrawable);

    this.emptyView = findViewById(R.id.suggestion_list_empty_view);
    this.tooltipView = findViewById(R.id.suggestion_list_empty_view_tooltip);
    tooltipView.setTooltipText(getResources().getString(R.string.sync_tab_see_all_empty_tooltip));
    tooltipView.setTooltipClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SuggestionsSettingsFragment.show(transitionManager, LOG_TAG);
      }
    });
    emptyView.setImageResource(R.drawable.empty_suggestions);
    emptyView.setTextResource(R.string.sync_tab_see_all_empty_text);

    WindowManager windowManager = (WindowManager)
        getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    screenHeight = size.y;

    this.titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.titlebar_height);

    // Set up top titlebar.
    setUpTitleBar();

    // The stack is raised above the list, then the title bar above both, so moving cards pass
    // under the title bar.
    stackView.bringToFront();
    titleBar.bringToFront();

    // hasVisibleUnits returns true only when the store has at least one unit and every unit is
    // collapsed; in that case the screen opens on the hidden list, otherwise on the regular list.
    if (hasVisibleUnits()) {
      setMode(Mode.SHOW_HIDDEN_UNITS);
    } else {
      setMode(Mode.SHOW_REGULAR_UNITS);
    }

    nuxListener = new NuxListener(this);
    cardSideMargin = getResources().getDimensionPixelOffset(R.dimen.sync_tab_card_side_margin);

    scrollDismissThreshold = getResources().getDimensionPixelSize(
        R.dimen.sync_tab_card_messenger_nux_scroll_dismissal_threshold);

    restoreState(savedInstanceState);
  }

  /**
   * The back arrow first clears any pending unit and then pops this screen; tapping the title
   * opens a popup menu whose items switch the mode.
   */
  private void setUpTitleBar() {
    this.titleView = new DropdownMenuTitleView(getContext());
    titleBar.setCustomTitleView(titleView);
    titleView.setTitle(getResources()
        .getString(R.string.sync_all_suggestion));
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setOnBackPressedListener(
        new FbTitleBar.OnBackPressedListener() {
          @Override
          public void onBackPressed() {
            interceptBackPress();
            popTransition();
          }
        }
    );
    titleBar.setTitleOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ContextThemeWrapper wrapper =
                new ContextThemeWrapper(getContext(), R.style.PopupMenu);
            PopupMenu popupMenu = new PopupMenu(wrapper, titleBar.getTitleAnchor());
            popupMenu.inflate(R.menu.suggestion_units_fragment_menu);
            popupMenu.setOnMenuItemClickListener(new TitleBarMenuItemClickListener(SuggestionUnitsFragment.this));
            popupMenu.show();
          }
        }
    );
  }

  /**
   * Rows are rebuilt because store changes are not heard while paused; if the expansion already
   * finished, for example after a restored value of 1, the list is shown directly since no expand
   * animation will run.
   */
  @Override
  public void onResume() {
    super.onResume();
    suggestionStore.addListener(dataUpdateListener);
    refreshRows();

    stackExpansionSpring.addListener(expandSpringListener);
    expandSpring.addListener(collapseSpringListener);
    fadeoutSpring.addListener(fadeoutSpringListener);
    if (stackExpansionSpring.currentValueIsApproximately(1.0)) {
      showListView();
    }
    buttonEnterSpring.addListener(buttonEnterSpringListener);
    crossFadeSpring.addListener(crossFadeSpringListener);
  }

  /**
   * Detaches each listener attached in onResume, so neither store updates nor spring callbacks
   * reach the fragment while it is paused.
   */
  @Override
  public void onPause() {
    super.onPause();
    suggestionStore.removeListener(dataUpdateListener);
    stackExpansionSpring.removeListener(expandSpringListener);
    expandSpring.removeListener(collapseSpringListener);
    fadeoutSpring.removeListener(fadeoutSpringListener);
    buttonEnterSpring.removeListener(buttonEnterSpringListener);
    crossFadeSpring.removeListener(crossFadeSpringListener);
  }

  /**
   * Only the stack expansion value is saved; rows and unitStates are rebuilt from the store.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putDouble(LOG_STACK_EXPANSION, stackExpansionSpring.getCurrentValue());
  }

  /**
   * Null on first creation, when the spring keeps its starting value of 0.
   */
  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    stackExpansionSpring.setCurrentValue(savedInstanceState.getDouble(LOG_STACK_EXPANSION));
  }

  /**
   * Returns false without popping when the fragment is no longer attached.
   */
  boolean popTransition() {
    if (!isAdded()) {
      return false;
    }
    transitionManager.pop(LOG_TAG);
    return true;
  }

  /**
   * Re-reads both unit lists from the store on every call; in the empty case hidden mode shows its
   * own text, and the other modes also show the tooltip that links to the suggestion settings.
   */
  void refreshRows() {
    this.suggestedPeopleUnits = suggestionStore.getUnits();
    this.suggestedEventUnits = suggestionStore.getSecondaryUnits();

    if (mode == Mode.SHOW_REGULAR_UNITS) {
      rows = buildRegularRows();
    } else if (mode == Mode.SHOW_PEOPLE_UNITS) {
      rows = buildPeopleRows();
    } else if (mode == Mode.SHOW_EVENT_UNITS) {
      rows = buildEventRows();
    } else {
      // SHOW_HIDDEN_UNITS.
      rows = buildHiddenRows();
    }

    adapter.notifyDataSetChanged();

    if (adapter.getItemCount() == 0) {
      emptyView.setVisibility(View.VISIBLE);
      if (mode == Mode.SHOW_HIDDEN_UNITS) {
        emptyView.setTextResource(R.string.sync_tab_see_all_hidden_empty_text);
      } else {
        emptyView.setTextResource(R.string.sync_tab_see_all_empty_text);
        tooltipView.setVisibility(View.VISIBLE);
      }
    } else {
      emptyView.setVisibility(View.GONE);
      tooltipView.setVisibility(View.GONE);
    }

    // The stack keeps showing initialUnits, so it matches the source stack whatever the list now
    // holds.
    stackView.bindSuggestions(initialUnits);
  }

  /**
   * A section title is added before its units and removed again when appendUnitRows adds nothing;
   * for example, people [A open, B collapsed in the store, no local state] and no events gives
   * [people title, A].
   */
  private List<SuggestionListViewRow> buildRegularRows() {
    List<SuggestionListViewRow> newRows = Lists.newArrayList();
    // Decide where to put titles.
    SuggestionTitleRow peopleTitle = null;
    SuggestionTitleRow eventTitle = null;

    if (!suggestedPeopleUnits.isEmpty()) {
      peopleTitle = new SuggestionTitleRow(getResources().getString(R.string.sync_tab_by_people));
      newRows.add(peopleTitle);
    }
    if (!appendUnitRows(newRows, suggestedPeopleUnits)) {
      // Removes title if no unit rows.
      if (peopleTitle != null) {
        newRows.remove(peopleTitle);
      }
    }

    if (!suggestedEventUnits.isEmpty()) {
      eventTitle = new SuggestionTitleRow(getResources().getString(R.string.sync_tab_by_event));
      newRows.add(eventTitle);
    }
    if (!appendUnitRows(newRows, suggestedEventUnits)) {
      if (eventTitle != null) {
        newRows.remove(eventTitle);
      }
    }
    return newRows;
  }

  private List<SuggestionListViewRow> buildPeopleRows() {
    List<SuggestionListViewRow> newRows = Lists.newArrayList();
    appendUnitRows(newRows, suggestedPeopleUnits);
    return newRows;
  }

  private List<SuggestionListViewRow> buildEventRows() {
    List<SuggestionListViewRow> newRows = Lists.newArrayList();
    appendUnitRows(newRows, suggestedEventUnits);
    return newRows;
  }

  /**
   * Returns whether any row was added; consecutive units the user hid here merge into one
   * collapsed row, and collapsedIndex tracks the index of the last row.
   */
  private boolean appendUnitRows(List<SuggestionListViewRow> newRows,
                                 ImmutableList<SyncXPlatSuggestionDisplayUnit> suggestionUnits) {
    int size = newRows.size();
    // Example: newRows [title] and units X, Y hidden here, then Z with no local state and not
    // collapsed; X sees a title at index 0 and starts a collapsed row at 1, Y joins it, Z adds a
    // regular row at 2, and the result is true.
    int collapsedIndex = size - 1;
    for (SyncXPlatSuggestionDisplayUnit unit : suggestionUnits) {
      if (unitStates.containsKey(unit.getSuggestionUnit().getIdentifier())) {
        // Use the locally stored collapse state.
        if (unitStates.get(unit.getSuggestionUnit().getIdentifier())
            .equals(Boolean.TRUE)) {
          // collapsedIndex is -1 when newRows started empty, so there is no earlier row to merge
          // into.
          if (collapsedIndex == -1 ||
              newRows.get(collapsedIndex).getRowType() != SuggestionListViewRow.RowType.COLLAPSED_ROW) {
            List<SyncXPlatSuggestionDisplayUnit> units = Lists.newArrayList();
            units.add(unit);
            newRows.add(new SuggestionCollapsedRow(ImmutableList.copyOf(units)));
            collapsedIndex++;
          } else {
            List<SyncXPlatSuggestionDisplayUnit> existingUnits =
                Lists.newArrayList(((SuggestionCollapsedRow) newRows.get(collapsedIndex)).getUnits());
            existingUnits.add(unit);
            newRows.set(collapsedIndex,
                new SuggestionCollapsedRow(ImmutableList.copyOf(existingUnits)));
          }
        } else {
          // A false entry shows the card even when the store marks the unit collapsed.
          newRows.add(new SuggestionRegularRow(unit));
          collapsedIndex++;
        }
      } else {
        // Skip suggestions already marked collapsed; otherwise show the card.
        if (!unit.getSuggestionUnit().getIsCollapsed()) {
          newRows.add(new SuggestionRegularRow(unit));
          collapsedIndex++;
        }
      }
    }
    return (size != newRows.size());
  }

  /**
   * Uses only the store's collapsed flag, ignoring unitStates, with people units first and then
   * event units, each as a hidden-card row.
   */
  private List<SuggestionListViewRow> buildHiddenRows() {
    List<SuggestionListViewRow> newRows = Lists.newArrayList();
    for (SyncXPlatSuggestionDisplayUnit unit : suggestedPeopleUnits) {
      // Show only collapsed units.
      if (unit.getSuggestionUnit().getIsCollapsed()) {
        newRows.add(new SuggestionHiddenCardRow(unit));
      }
    }
    for (SyncXPlatSuggestionDisplayUnit unit : suggestedEventUnits) {
      if (unit.getSuggestionUnit().getIsCollapsed()) {
        newRows.add(new SuggestionHiddenCardRow(unit));
      }
    }
    return newRows;
  }

  /**
   * The list is made INVISIBLE rather than GONE so it still lays out and its rows' screen
   * positions can be read; the add button is raised so it draws over the stack.
   */
  private void showStackHideList() {
    if (recyclerView.getVisibility() != View.INVISIBLE) {
      recyclerView.setVisibility(View.INVISIBLE);
    }

    if (stackView.getVisibility() != View.VISIBLE) {
      stackView.setVisibility(View.VISIBLE);
    }
    addPhotosButton.bringToFront();
  }

  /**
   * The stack is placed at the source position and width over a clear backdrop, the list scrolls
   * to the first initial unit, and the target positions are read only in the next layout pass,
   * once the list has children at their scrolled positions.
   */
  private void prepareExpand() {
    showStackHideList();

    int firstUnitPosition = getFirstUnitPosition();
    recyclerView.scrollToPosition(firstUnitPosition);

    placeView(stackPosition[0], stackPosition[1], stackView);
    ViewGroup.LayoutParams params = stackView.getLayoutParams();
    params.width = stackWidth;
    stackView.setLayoutParams(params);

    backgroundDrawable.setAlpha(0);

    container.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            startPos = getViewPos(layoutManager.findFirstVisibleItemPosition());
            endPos = getViewPos(layoutManager.findLastVisibleItemPosition());

            int[] addButtonLocation = new int[2];
            addPhotosButton.getLocationOnScreen(addButtonLocation);
            addButtonY = addButtonLocation[1];
            // Pushes the add button down by its distance to the screen bottom;
            // ButtonEnterSpringListener later slides it back.
            ViewHelper.setTranslationY(addPhotosButton,  screenHeight - addButtonY);

            stackExpansionSpring.setEndValue(1.0);

            // The listener removes itself so the measurement and spring start happen once.
            container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
        });
  }

  /**
   * Example: stack y 800, startPos y 300 and value 0.5 move the first card by interpolate(0, -500,
   * 0.5) = -250 and set alpha to 127; with no rows the cards stay put and only the backdrop fades.
   */
  private void applyExpandProgress(float value) {
    backgroundDrawable.setAlpha((int) (255 * value));

    if (adapter.getItemCount() > 0) {
      stackView.setFirstCardPosition(
          interpolate(0, startPos.getX() - stackPosition[0], value),
          interpolate(0, startPos.getY() - stackPosition[1], value));

      stackView.setSecondCardPosition(
          interpolate(0, endPos.getX() - stackPosition[0], value),
          interpolate(0, endPos.getY() - stackPosition[1], value));

      stackView.setSecondViewScale(value);
    }
  }

  /**
   * Reached from transitionOut when the list is fully expanded: positions are recomputed for the
   * current scroll, the stack is shown over the hidden list, and expandSpring then animates it
   * back through CollapseSpringListener.
   */
  private void completeExpand() {
    updateStackPositions();
    showStackHideList();
    expandSpring.setEndValue(1.0);
  }

  /**
   * Mirror of the expansion: at 0 the cards sit on their list rows with an opaque backdrop, at 1
   * they are back at the stack origin, the backdrop is clear and the add button is pushed fully
   * below the screen.
   */
  private void applyCollapseProgress(float value) {
    backgroundDrawable.setAlpha((int) (255 * (1.0F - value)));

    stackView.setFirstCardPosition(
        interpolate(startPos.getX() - stackPosition[0], 0, value),
        interpolate(startPos.getY() - stackPosition[1], 0, value));

    stackView.setSecondCardPosition(
        interpolate(endPos.getX() - stackPosition[0], 0, value),
        interpolate(endPos.getY() - stackPosition[1], 0, value));

    float translationValue = value * (screenHeight - addButtonY);
    ViewHelper.setTranslationY(addPhotosButton, translationValue);
  }

  /**
   * Chooses where the stack cards start from when collapsing; if the first initial unit is on
   * screen, the first card takes its row and the second card takes the first visible row, or the
   * last one when those coincide.
   */
  private void updateStackPositions() {
    int start = layoutManager.findFirstVisibleItemPosition();
    int end = layoutManager.findLastVisibleItemPosition();
    int pos = getFirstUnitPosition();

    if (pos >= start && pos <= end) {
      // The first unit is in view.
      startPos = getViewPos(pos);
      if (pos != start) {
        endPos = getViewPos(start);
      } else {
        endPos = getViewPos(end);
      }
    } else if (adapter.getItemCount() > 0) {
      // When the unit's row is off screen, or findRowPosition returned -1 and so pos is below
      // start, the first card is pinned just under the title bar if scrolled past it, or at the
      // screen bottom if not reached yet.
      if (pos < start) {
        startPos = new ViewPos(stackPosition[0], titleBarHeight);
        endPos = getViewPos(end);
      } else {
        startPos = new ViewPos(stackPosition[0], screenHeight);
        endPos = getViewPos(start);
      }
    } else {
      // With no rows both cards start just under the title bar at x 0.
      startPos = new ViewPos(0, titleBarHeight);
      endPos = startPos;
    }
    // Offsets are applied at once, so the stack appears exactly over the list before the collapse
    // animation starts.
    stackView.setFirstCardPosition(startPos.getX() - stackPosition[0],
        startPos.getY() - stackPosition[1]);
    stackView.setSecondCardPosition(endPos.getX() - stackPosition[0],
        endPos.getY() - stackPosition[1]);
  }

  /**
   * Returns (0, 0) when there are no rows; otherwise the row must be on screen or checkArgument
   * throws IllegalArgumentException.
   */
  ViewPos getViewPos(int pos) {
    if (adapter.getItemCount() <= 0) {
      return new ViewPos(0, 0);
    }

    int[] xy = new int[2];
    View view = getVisibleChild(pos);
    Preconditions.checkArgument(view != null);
    view.getLocationOnScreen(xy);
    return new ViewPos(xy[0] + cardSideMargin, xy[1]);
  }

  /**
   * Same precondition as getViewPos: the row must be on screen.
   */
  private int getItemHeight(int pos) {
    View view = getVisibleChild(pos);
    Preconditions.checkArgument(view != null);
    return view.getMeasuredHeight();
  }

  /**
   * Throws unless the unit's row is on screen; callers use it only for regular or hidden card
   * rows, which both use SuggestionUnitsCardView.
   */
  private SuggestionUnitsCardView findCardView(final SyncXPlatSuggestionDisplayUnit unit) {
    SuggestionUnitsCardView view = (SuggestionUnitsCardView) getVisibleChild(findRowPosition(unit));
    Preconditions.checkArgument(view != null);
    return view;
  }

  /**
   * Layout manager children are indexed from the first visible position, so for first visible 3
   * and pos 5 the child at index 2 is returned; outside that range it returns null.
   */
  @Nullable
  View getVisibleChild(int pos) {
    return pos >= layoutManager.findFirstVisibleItemPosition() &&
        pos <= layoutManager.findLastVisibleItemPosition() ?
        layoutManager.getChildAt(pos - layoutManager.findFirstVisibleItemPosition()) : null;
  }

  private void placeView(int x, int y, View view) {
    ViewHelper.setX(view, x);
    // Offset by the status bar height to turn screen coordinates into view coordinates.
    ViewHelper.setY(view, y - statusBarHeight);
  }

  @Override
  public Map<String, String> getDebugInfo() {
    return null;
  }

  /**
   * The list shows at once when the expansion has finished or there is no stack to expand; when
   * the target is the edit-photo or picker screen, completion callbacks re-show the card hidden by
   * openEditPhoto and, if photos were chosen, rebind that card and start the nux. Returns true
   * only for those two targets.
   */
  @Override
  public boolean transitionIn(final String target,
      TransitionableFragment.Type type, ChainableTransitionCallback callback) {
    if (stackExpansionSpring.currentValueIsApproximately(1.0) || initialUnits.isEmpty()) {
      showListView();
    } else {
      prepareExpand();
    }

    if (Objects.equal(target, "SyncEditPhotoPermalink") ||
        Objects.equal(target, "SyncPickerFragment")) {
      callback.addCallback(new TransitionCallback() {
        @Override
        public void onTransitionComplete() {
          restoreHiddenCard();
        }
      });
      if (!syncPhotosListener.getPhotos().isEmpty()) {
        callback.addCallback(new TransitionCallback() {
          @Override
          public void onTransitionComplete() {
            SyncXPlatSuggestionDisplayUnit unit = syncPhotosListener.getDisplayUnit();
            findCardView(unit).bind(unit);
            showCardNux(unit);
          }
        });
      }
      return true;
    }
    return false;
  }

  /**
   * Handles only the sync tab target: a full list animates back into the stack, an empty stack
   * ends the transition at once, and a stack still expanding reverses to 0 so ExpandSpringListener
   * ends the transition when it rests there.
   */
  @Override
  public boolean transitionOut(String target, TransitionableFragment.Type type,
      ChainableTransitionCallback callback) {
    if (Objects.equal(target, "SyncTabFragment")) {
      this.transitionCallback = callback;
      if (stackExpansionSpring.currentValueIsApproximately(1.0) || initialUnits.isEmpty()) {
        if (stackExpansionSpring.currentValueIsApproximately(1.0)) {
          completeExpand();
        } else {
          callback.onTransitionEnd();
        }
      } else {
          showStackHideList();
          stackExpansionSpring.setEndValue(0.0);
      }
      return true;
    }
    return false;
  }

  /**
   * Drops any pending sync and the data held by syncPhotosListener, and returns false so the back
   * press is not consumed.
   */
  @Override
  public boolean interceptBackPress() {
    clearPendingUnit(true);
    return false;
  }

  RecyclerView.ViewHolder createTitleViewHolder() {
    SuggestionUnitsListTitleView view = new SuggestionUnitsListTitleView(getContext());
    return new TitleRowViewHolder(view);
  }

  /**
   * Listeners read holder.getAdapterPosition when the event fires, so they follow rows that moved
   * and skip holders whose row was removed; a sync tap with candidates or a first audience starts
   * the nux, otherwise the picker, and not-now fades the card into the hidden state.
   */
  private RecyclerView.ViewHolder createCardViewHolder(ViewGroup parent) {
    SuggestionUnitsCardView cardView = (SuggestionUnitsCardView) LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.sync_regular_suggestion_card_viewholder, parent, false);
    final SuggestionCardViewHolder holder = new SuggestionCardViewHolder(this, cardView);
    cardView.setMode(SyncTabCardMode.TWO_BUTTON_TEXT);
    cardView.setCardOnTapListener(new SyncTabCardView$CardOnTapListener() {
      @Override
      public void onCardTapped(final SyncXPlatSuggestionDisplayUnit unit) {
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
          openEditPhoto(pos, unit);
        }
      }
    });
    cardView.setButtonActionListener(new SyncTabCardView$OnButtonActionListener() {
      @Override
      public void onSyncButtonClicked(SyncXPlatSuggestionDisplayUnit unit) {
        if (SyncModelUtils.hasCandidates(unit) ||
            SyncModelUtils.hasFirstAudience(unit)) {
          showCardNux(unit);
        } else {
          int pos = holder.getAdapterPosition();
          showPicker(pos, unit);
        }
      }
      @Override
      public void onNotNowButtonClicked(SyncXPlatSuggestionDisplayUnit unit) {
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
          startFadeout(pos, ActionMode.START_COLLAPSE);
        }
        loggingUtil.logHideSuggestion(unit);
      }
    });
    cardView.getNuxedSyncTabCardView().setNuxListener(nuxListener);
    return holder;
  }

  /**
   * Undo on a collapsed row fades it out and restores every unit merged into it.
   */
  private RecyclerView.ViewHolder createCollapsedViewHolder(ViewGroup parent) {
    SyncCollapsedUnitView collapsedCardView = (SyncCollapsedUnitView) LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.sync_collapsed_unit_viewholder, parent, false);
    final CollapsedCardViewHolder holder = new CollapsedCardViewHolder(collapsedCardView);
    collapsedCardView.setUndoListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
          startFadeout(pos, ActionMode.START_EXPAND);
        }
      }
    });
    return holder;
  }

  /**
   * Hidden cards use one-button mode, so only tap and sync act; not-now does nothing here.
   */
  RecyclerView.ViewHolder createHiddenCardViewHolder() {
    SuggestionUnitsCardView cardView = new SuggestionUnitsCardView(getContext());
    final HiddenCardRowViewHolder holder = new HiddenCardRowViewHolder(this, cardView);
    cardView.setMode(SyncTabCardMode.ONE_BUTTON);
    cardView.setCardOnTapListener(new SyncTabCardView$CardOnTapListener() {
      @Override
      public void onCardTapped(final SyncXPlatSuggestionDisplayUnit unit) {
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
          openEditPhoto(pos, unit);
        }
      }
    });
    cardView.setButtonActionListener(new SyncTabCardView$OnButtonActionListener() {
      @Override
      public void onSyncButtonClicked(SyncXPlatSuggestionDisplayUnit unit) {
        if (SyncModelUtils.hasCandidates(unit) ||
            SyncModelUtils.hasFirstAudience(unit)) {
          showCardNux(unit);
        } else {
          int pos = holder.getAdapterPosition();
          showPicker(pos, unit);
        }
      }

      @Override
      public void onNotNowButtonClicked(SyncXPlatSuggestionDisplayUnit unit) {

      }
    });
    cardView.getNuxedSyncTabCardView().setNuxListener(nuxListener);
    return holder;
  }

  /**
   * The listener captures the row's view and data before the spring runs, and the value is reset
   * to 0 so a second fade starts again from full opacity.
   */
  private void startFadeout(int position, ActionMode mode) {
    fadeoutSpringListener.startFade(position, mode);
    fadeoutSpring.setCurrentValue(0.0);
    fadeoutSpring.setEndValue(1.0);
  }

  /**
   * Blacklists the unit's asset ids computed against an empty photo list, for the first user of
   * the first audience when the suggestion is about a person, marks the unit hidden here so the
   * rebuild shows it in a collapsed row, then shows the hide-suggestion tooltip on the title.
   */
  private void acceptUnit(SyncXPlatSuggestionDisplayUnit unit) {
    SyncXPlatSuggestedAudience audience = unit.getSuggestionUnit().getAudiences().get(0);
    if (audience.getType() == SyncXPlatSuggestionType.UserPhotosSuggestion) {
      syncDataManager.blacklistAssetsForPerson(
          SyncModelUtils.getMissingAssetIds(unit.getSuggestionUnit().getAssets(), ImmutableList.of()),
          audience.getUsers().get(0).getUuid());
    } else {
      syncDataManager.blacklistAssets(
          SyncModelUtils.getMissingAssetIds(unit.getSuggestionUnit().getAssets(), ImmutableList.of()));
    }
    unitStates.put(unit.getSuggestionUnit().getIdentifier(), true);
    refreshRows();
    SyncNuxUtil.showHideSuggestionTooltip(getResources(), prefs, titleView.getTitleTextView());
  }

  /**
   * Marks each unit as shown again, so it returns as a regular card even when the store marks it
   * collapsed; no store call is made here.
   */
  private void dismissUnits(ImmutableList<SyncXPlatSuggestionDisplayUnit> units) {
    for (SyncXPlatSuggestionDisplayUnit unit : units) {
      unitStates.put(unit.getSuggestionUnit().getIdentifier(), false);
    }
    refreshRows();
  }

  /**
   * Preselection in the picker comes from the candidates set by an earlier picker result,
   * otherwise from the first audience's users and its folder if any; the listener remembers the
   * row position so the result can replace that row.
   */
  private void showPicker(int position, SyncXPlatSuggestionDisplayUnit unit) {
    SyncPickerEventListener listener = new SyncPickerEventListener(this, position, unit);
    ImmutableList<SyncXPlatUser> users;
    ImmutableList<SyncXPlatFolder> folders;
    String folderTitle;
    if (SyncModelUtils.hasCandidates(unit)) {
      users = unit.getCandidateUsers();
      folders = unit.getCandidateFolders();
      folderTitle = unit.getCandidateFolderTitle();
    } else {
      SyncXPlatSuggestedAudience audience = unit.getSuggestionUnit().getAudiences().get(0);
      users = audience.getUsers();
      if (audience.getFolder() == null) {
        folders = ImmutableList.of();
      } else {
        folders = ImmutableList.of(audience.getFolder());
      }
      folderTitle = null;
    }
    SyncPickerFragment.launchSuggestionSync(
        transitionManager, LOG_TAG, listener, users, folders, folderTitle);
  }

  /**
   * pendingUnit is set first so any rebinding shows the loading state; when isNuxShowing reports
   * true the card switches to loading, otherwise SyncNuxUtil gets a callback that continues into
   * the cross-fade or, on cancel, clears the pending unit and logs it.
   */
  private void showCardNux(final SyncXPlatSuggestionDisplayUnit unit) {
    SyncNuxUtil.AfterNuxCallback nuxCallback =
        new SyncNuxUtil.AfterNuxCallback() {
          @Override
          public void onNuxDone() {
            startCrossFade(unit);
          }

          @Override
          public void onNuxCancelled() {
            clearPendingUnit(true);
            loggingUtil.logCancelNux("syncing_photos");
          }
        };
    SuggestionUnitsCardView view = findCardView(unit);
    pendingUnit = unit;
    if (isNuxShowing(view)) {
      view.getNuxedSyncTabCardView().showLoadingState();
    } else {
      SyncNuxUtil.showMessengerInviteNuxIfNeeded(
          getContext(), prefs, nuxCallback, unit.getPhotoCollection().getPhotos());
    }
  }

  /**
   * The answer is the value returned by hideLoadingState on the card's nux view.
   */
  private static boolean isNuxShowing(SuggestionUnitsCardView view) {
    return view.getNuxedSyncTabCardView().hideLoadingState();
  }

  /**
   * Loads syncPhotosListener with the unit's photos and a target picked in order: candidate users
   * with their title, then candidate folders, then the first audience's users and folder.
   */
  private void openSyncPhotos(SyncXPlatSuggestionDisplayUnit unit) {
    SyncTabOnPhotosSyncedListener listener = syncPhotosListener;
    if (unit.getCandidateUsers() != null && !unit.getCandidateUsers().isEmpty()) {
      listener.setSyncData(
          unit.getPhotoCollection().getPhotos(),
          unit.getCandidateUsers(),
          ImmutableList.<SyncXPlatFolder>of(),
          unit.getCandidateFolderTitle(),
          unit);
    } else if (unit.getCandidateFolders() != null && !unit.getCandidateFolders().isEmpty()) {
      listener.setSyncData(
          unit.getPhotoCollection().getPhotos(),
          ImmutableList.<SyncXPlatUser>of(),
          unit.getCandidateFolders(),
          null,
          unit);
    } else {
      SyncXPlatSuggestionUnit suggestionUnit = unit.getSuggestionUnit();
      listener.setSyncData(
          unit.getPhotoCollection().getPhotos(),
          suggestionUnit.getAudiences().get(0).getUsers(),
          suggestionUnit.getAudiences().get(0).getFolder() == null ?
              ImmutableList.<SyncXPlatFolder>of() : ImmutableList.of(suggestionUnit.getAudiences()
              .get(0).getFolder()),
          null,
          unit);
    }
  }

  /**
   * Data left in syncPhotosListener by a picker takes priority over the unit's own audience; asset
   * ids of the unit missing from the chosen photos are blacklisted, and an owner id is passed only
   * for person suggestions.
   */
  private void syncUnit(SyncXPlatSuggestionDisplayUnit unit) {
    String ownerId = null;
    if (SyncModelUtils.getSuggestionType(unit) ==  SyncXPlatSuggestionType.UserPhotosSuggestion) {
      ownerId = unit.getSuggestionUnit().getAudiences().get(0).getUsers().get(0).getUuid();
    }

    ImmutableList photos = syncPhotosListener.getPhotos().isEmpty() ?
        unit.getPhotoCollection().getPhotos() : syncPhotosListener.getPhotos();
    ImmutableList<SyncXPlatUser> users = syncPhotosListener.getPhotos().isEmpty() ?
        unit.getSuggestionUnit().getAudiences().get(0).getUsers() : syncPhotosListener.getUsers();

    ImmutableList<SyncXPlatFolder> folders = syncPhotosListener.getPhotos().isEmpty() ?
        getUnitFolders(unit) : syncPhotosListener.getFolders();
    String folderTitle = syncPhotosListener.getPhotos().isEmpty() ? "" :
        syncPhotosListener.getOwnerId();

    Set<String> blacklistPhotoIds = SyncModelUtils.getMissingAssetIds(
        unit.getSuggestionUnit().getAssets(), photos);

    SyncActionSource source = new SyncActionSource(unit, SyncXPlatSyncInterface.SEE_ALL);
    // With users, one new folder is created for all of them; without, the photos go into each
    // folder; both paths run inside a single batch of mutations.
    if (CollectionUtil.isNotEmpty(users)) {
      syncDataManager.beginBatchMutations();
      syncDataManager.createFolder(
          folderTitle, SyncModelUtils.getUuids(users), photos, ownerId, source);
      if (blacklistPhotoIds != null) {
        syncDataManager.blacklistAssets(blacklistPhotoIds);
      }
      syncDataManager.endBatchMutations();
    } else {
      syncDataManager.beginBatchMutations();
      for (SyncXPlatFolder folder : folders) {
        syncDataManager.addPhotosToFolder(
            photos, folder.getObjectUUID(), blacklistPhotoIds, source);
      }
      syncDataManager.endBatchMutations();
    }

    // No refresh here because the cross-fade listener already removed the row.
    clearPendingUnit(false);
  }

  /**
   * notifyItemRemoved lets the list animate and shifts the following positions by one.
   */
  void removeRow(int pos) {
    rows.remove(pos);
    adapter.notifyItemRemoved(pos);
  }

  // Returns the row position of the given unit, or -1 if it isn't listed.
  private int findRowPosition(SyncXPlatSuggestionDisplayUnit unit) {
    String id = unit.getSuggestionUnit().getIdentifier();
    if (StringUtil.isEmpty(id)) {
      return -1;
    }

    // Only regular and hidden-card rows can match, but title and collapsed rows still count toward
    // the position; for rows [title, collapsed, A, B], unit B gives 3.
    int position = 0;
    for (SuggestionListViewRow currentRow : rows) {
      if ((currentRow.getRowType() == SuggestionListViewRow.RowType.REGULAR_ROW ||
          currentRow.getRowType() == SuggestionListViewRow.RowType.HIDDEN_CARD_ROW) &&
          StringUtil.equal(currentRow.getRowType() == SuggestionListViewRow.RowType.REGULAR_ROW ?
              ((SuggestionRegularRow) currentRow).getCard().getSuggestionUnit().getIdentifier() :
              ((SuggestionHiddenCardRow) currentRow).getCard().getSuggestionUnit().getIdentifier(), id)) {
        return position;
      }
      position++;
    }
    return -1;
  }

  /**
   * The unit's row must be on screen; the listener is given its target before the spring is reset
   * and started.
   */
  void startCrossFade(SyncXPlatSuggestionDisplayUnit unit) {
    int pos = findRowPosition(unit);
    SuggestionUnitsCardView view = (SuggestionUnitsCardView) getVisibleChild(pos);
    Preconditions.checkArgument(view != null);
    ((SyncCrossFadeSpringListener) crossFadeSpringListener).setTarget(view, unit, pos);
    view.prepareCrossFade();
    crossFadeSpring.setCurrentValue(0.0);
    crossFadeSpring.setEndValue(1.0);
  }

  /**
   * The listener moves the button by (1 - value) times its off-screen distance, so it slides up
   * into place.
   */
  void showAddButton() {
    buttonEnterSpring.setEndValue(1.0);
  }

  /**
   * Final expanded state: the list shows, the stack is removed from layout and the backdrop is
   * opaque.
   */
  void showListView() {
    recyclerView.setVisibility(View.VISIBLE);
    stackView.setVisibility(View.GONE);
    backgroundDrawable.setAlpha(255);
  }

  /**
   * 0 when there is no initial unit; otherwise the row of the first one, or -1 when that unit has
   * no row.
   */
  private int getFirstUnitPosition() {
    int pos = 0;
    if (!initialUnits.isEmpty()) {
      pos = findRowPosition(initialUnits.get(0));
    }
    return pos;
  }

  /**
   * The position is remembered even when the row is off screen, so restoreHiddenCard can still
   * look for it later.
   */
  private void hideCardAt(int pos) {
    this.hiddenPosition = pos;
    View view = getVisibleChild(pos);
    if (view != null && view.getVisibility() != View.INVISIBLE) {
      view.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * The row is made visible again only if it is on screen when this runs.
   */
  void restoreHiddenCard() {
    if (hiddenPosition != -1) {
      View child = getVisibleChild(hiddenPosition);
      if (child != null && child.getVisibility() != View.VISIBLE) {
        child.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The card is hidden while the edit screen opens from its screen position and height;
   * transitionIn re-shows it on the way back. The row must be on screen.
   */
  void openEditPhoto(int pos, SyncXPlatSuggestionDisplayUnit unit) {
    if (rows.isEmpty()) {
      return;
    }
    hideCardAt(pos);
    ViewPos position = getViewPos(pos);
    SyncEditPhotoPermalinkFragment.launch(
        new int[] {position.getX(), position.getY()},
        getItemHeight(pos),
        unit,
        SyncEditPhotoPermalinkFragment$Mode.ALLOW_EDIT_AUDIENCE,
        transitionManager,
        LOG_TAG,
        SyncXPlatSyncInterface.SEE_ALL);
  }

  /**
   * Truncates toward zero: start 0, end -500 and progress 0.5 give -250.
   */
  private static int interpolate(int start, int end, float progress) {
    return (int) (start + (end - start) * progress);
  }

  /**
   * Stops with false at the first uncollapsed unit; for example units [collapsed] and no secondary
   * units gives true, while two empty lists give false.
   */
  private boolean hasVisibleUnits() {
    ImmutableList<SyncXPlatSuggestionDisplayUnit> units = suggestionStore.getUnits();
    ImmutableList<SyncXPlatSuggestionDisplayUnit> secondaryUnits = suggestionStore.getSecondaryUnits();

    for (SyncXPlatSuggestionDisplayUnit unit : units) {
      if (!unit.getSuggestionUnit().getIsCollapsed()) {
        return false;
      }
    }
    for (SyncXPlatSuggestionDisplayUnit secondaryUnit : secondaryUnits) {
      if (!secondaryUnit.getSuggestionUnit().getIsCollapsed()) {
        return false;
      }
    }

    return !units.isEmpty() || !secondaryUnits.isEmpty();
  }

  /**
   * The new row keeps the kind the current mode draws, so hidden mode keeps one-button cards.
   */
  void replaceRow(int pos, SyncXPlatSuggestionDisplayUnit newUnit) {
    if (mode != Mode.SHOW_HIDDEN_UNITS) {
      rows.set(pos, new SuggestionRegularRow(newUnit));
    } else {
      rows.set(pos, new SuggestionHiddenCardRow(newUnit));
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Needs titleView from setUpTitleBar; the rows are rebuilt and the list jumps to the top for the
   * new mode.
   */
  private void setMode(Mode newMode) {
    this.mode = newMode;
    switch (this.mode) {
      case SHOW_REGULAR_UNITS:
        titleView.setTitle(getResources().getString(R.string.sync_all_suggestion));

        break;
      case SHOW_PEOPLE_UNITS:
        titleView.setTitle(getResources().getString(R.string.sync_tab_by_people));
        break;
      case SHOW_EVENT_UNITS:
        titleView.setTitle(getResources().getString(R.string.sync_tab_by_event));
        break;
      case SHOW_HIDDEN_UNITS:
        titleView.setTitle(getResources().getString(R.string.sync_hidden_suggestions));
        break;
    }
    refreshRows();
    recyclerView.scrollToPosition(0);
  }

  /**
   * Compares identifiers, so a unit rebuilt with picker candidates still matches the row's
   * original unit.
   */
  boolean isPendingUnit(SyncXPlatSuggestionDisplayUnit unit) {
    return pendingUnit != null && Objects.equal(unit.getSuggestionUnit().getIdentifier(),
        pendingUnit.getSuggestionUnit().getIdentifier());
  }

  /**
   * Gives an empty list or a single folder taken from the first audience.
   */
  private static ImmutableList<SyncXPlatFolder> getUnitFolders(SyncXPlatSuggestionDisplayUnit unit) {
    return unit.getSuggestionUnit().getAudiences().get(0).getFolder() == null ? ImmutableList.
        <SyncXPlatFolder>of() : ImmutableList.of(unit.getSuggestionUnit().getAudiences().get(0).getFolder());
  }

  // Dismiss all visible MessengerNux Cards.
  void dismissVisibleNuxes() {
    // Only rows that are SuggestionUnitsCardView are touched; titles and collapsed rows are
    // skipped.
    int startViewIdx = layoutManager.findFirstVisibleItemPosition();
    int endViewIdx = layoutManager.findLastVisibleItemPosition();
    for (int i = startViewIdx; i <= endViewIdx; i++) {
      View view = layoutManager.findViewByPosition(i);
      if (view instanceof SuggestionUnitsCardView) {
        ((SuggestionUnitsCardView) view).getNuxedSyncTabCardView().dismissNux(true);
      }
    }
  }

  /**
   * Also clears syncPhotosListener; with a refresh, each card rebinds and drops its loading state
   * because isPendingUnit no longer matches.
   */
  private void clearPendingUnit(boolean needRefresh) {
    syncPhotosListener.clear();
    pendingUnit = null;
    if (needRefresh) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Fills the injected fields by hand from the component's injector; injectMe casts to this class,
   * so it serves only this fragment.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(T fragment) {
    injectMe(fragment, fragment.getContext());
  }

  private static void injectMe(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    SuggestionUnitsFragment fragment = (SuggestionUnitsFragment) instance;
    fragment.suggestionStore = SyncSuggestionStore.getInstance(injector);
    fragment.syncDataManager = SyncDataManager.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.springSystem = SpringSystem.getInstance(injector);
    fragment.statusBarUtil = StatusBarUtil.getInstance(injector);
    fragment.syncPhotosListener = SyncTabOnPhotosSyncedListener.getInstance(injector);
    fragment.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
    fragment.prefs = FbSharedPreferencesImpl.getInstance(injector);
    fragment.loggingUtil = MomentsLoggingUtil.getInstance(injector);
  }

  /**
   * Holder for regular rows; bind shows the pending unit, which may carry picker candidates, in
   * its loading state, or else the row's own unit.
   */
  static class SuggestionCardViewHolder extends SuggestionListViewHolder {
    private SuggestionUnitsCardView cardView;
    private SuggestionRegularRow row;
    final SuggestionUnitsFragment fragment;

    public SuggestionCardViewHolder(SuggestionUnitsFragment fragment, SuggestionUnitsCardView cardView) {
      super(cardView);
      this.fragment = fragment;
      this.cardView = cardView;
    }

    public void bind(SuggestionRegularRow row) {
      this.row = row;
      if (fragment.isPendingUnit(this.row.getCard())) {
        cardView.bind(fragment.pendingUnit);
        cardView.getNuxedSyncTabCardView().showLoadingState();
      } else {
        cardView.bind(this.row.getCard());
        // Holders are recycled, so nux state left from an earlier binding is dismissed.
        cardView.getNuxedSyncTabCardView().dismissNux(false);
      }
    }
  }

  static class TitleRowViewHolder extends SuggestionListViewHolder {
    private SuggestionUnitsListTitleView titleView;
    private SuggestionTitleRow row;

    public TitleRowViewHolder(SuggestionUnitsListTitleView titleView) {
      super(titleView);
      this.titleView = titleView;
    }

    /**
     * Titles after the first row get a divider.
     */
    public void bind(SuggestionTitleRow row, int position) {
      this.row = row;
      titleView.bind(this.row.getTitle(), /** need Divider **/position != 0);
    }
  }

  static class CollapsedCardViewHolder extends SuggestionListViewHolder {
    private SyncCollapsedUnitView cardView;
    private SuggestionCollapsedRow row;

    public CollapsedCardViewHolder(SyncCollapsedUnitView cardView) {
      super(cardView);
      this.cardView = cardView;
    }

    public void setRow(SuggestionCollapsedRow row) {
      this.row = row;
      // Push rows to SyncCollapsedUnitView.
      cardView.bind(this.row);
    }
  }

  /**
   * Same binding rules as SuggestionCardViewHolder, for rows in hidden mode.
   */
  static class HiddenCardRowViewHolder extends SuggestionListViewHolder {
    private SuggestionUnitsCardView cardView;
    private SuggestionHiddenCardRow row;
    final SuggestionUnitsFragment fragment;

    public HiddenCardRowViewHolder(SuggestionUnitsFragment fragment,
        SuggestionUnitsCardView cardView) {
      super(cardView);
      this.fragment = fragment;
      this.cardView = cardView;
    }

    public void bind(SuggestionHiddenCardRow row) {
      this.row = row;
      if (fragment.isPendingUnit(this.row.getCard())) {
        cardView.bind(fragment.pendingUnit);
        cardView.getNuxedSyncTabCardView().showLoadingState();
      } else {
        cardView.bind(this.row.getCard());
        cardView.getNuxedSyncTabCardView().dismissNux(false);
      }
    }
  }

  static abstract class SuggestionListViewHolder extends RecyclerView.ViewHolder {
    public SuggestionListViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * The view type is the row type's ordinal, which onCreateViewHolder maps back through
   * RowType.values(); each position indexes fragment.rows directly, so the list must always match
   * the notifications sent.
   */
  static class SuggestionUnitRecyclerViewAdapter extends RecyclerView.Adapter {
    final SuggestionUnitsFragment fragment;

    private SuggestionUnitRecyclerViewAdapter(SuggestionUnitsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
      RecyclerView.ViewHolder holder = null;
      SuggestionListViewRow.RowType rowType = SuggestionListViewRow.RowType.values()[viewType];
      switch (rowType) {
        case COLLAPSED_ROW:
          holder = fragment.createCollapsedViewHolder(parent);
          break;
        case REGULAR_ROW:
          holder = fragment.createCardViewHolder(parent);
          break;
        case HIDDEN_CARD_ROW:
          holder = fragment.createHiddenCardViewHolder();
          break;
        case TITLE_ROW:
          holder = fragment.createTitleViewHolder();
          break;
        default:
          throw new IllegalArgumentException("You screw up, sucker! " + rowType);
      }
      return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = getItemViewType(position);
      SuggestionListViewRow.RowType rowType = SuggestionListViewRow.RowType.values()[viewType];
      switch (rowType) {
        case COLLAPSED_ROW:
          ((CollapsedCardViewHolder) holder).setRow((SuggestionCollapsedRow) fragment.rows.get(position));
          break;
        case REGULAR_ROW:
          ((SuggestionCardViewHolder) holder).bind((SuggestionRegularRow) fragment.rows.get(position));
          break;
        case HIDDEN_CARD_ROW:
          ((HiddenCardRowViewHolder) holder).bind((SuggestionHiddenCardRow) fragment.rows.get(position));
          break;
        case TITLE_ROW:
          ((TitleRowViewHolder) holder).bind((SuggestionTitleRow) fragment.rows.get(position), position);
          break;
        default:
          throw new IllegalArgumentException("You screw up, sucker! " + rowType);
      }
    }

    @Override
    public int getItemCount() {
      return fragment.rows.size();
    }

    @Override
    public int getItemViewType(int position) {
      return fragment.rows.get(position).getRowType().ordinal();
    }
  }

  /**
   * startFade captures the on-screen view and the row's data by position: START_COLLAPSE expects a
   * regular row and reads one unit, the other mode expects a collapsed row and reads all its
   * units.
   */
  static class FadeoutSpringListener extends SimpleSpringListener {
    private SyncXPlatSuggestionDisplayUnit unit;
    private ImmutableList<SyncXPlatSuggestionDisplayUnit> units;
    private ActionMode mode;
    private View view;
    final SuggestionUnitsFragment fragment;

    private FadeoutSpringListener(SuggestionUnitsFragment fragment) {
      super();
      this.fragment = fragment;
    }

    public void startFade(int position, ActionMode actionmode) {
      this.view = fragment.getVisibleChild(position);
      this.mode = actionmode;
      if (mode == ActionMode.START_COLLAPSE) {
        this.unit = ((SuggestionRegularRow) fragment.rows.get(position)).getCard();
      } else {
        this.units = ((SuggestionCollapsedRow) fragment.rows.get(position)).getUnits();
      }
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      float currentValue = (float) spring.getCurrentValue();
      view.setAlpha(1.0F - currentValue);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // Acts only at rest near 1, so a spring settling at 0 does nothing; the alpha is reset
      // because the view will be rebound to another row.
      if (spring.isAtRest() && spring.currentValueIsApproximately(1.0)){
        if (mode == ActionMode.START_COLLAPSE) {
          fragment.acceptUnit(unit);
        } else {
          fragment.dismissUnits(units);
        }
        view.setAlpha(1.0F);
      }
    }
  }

  /**
   * Listens to expandSpring and ends the stored transition once the cards are back in the stack.
   */
  static class CollapseSpringListener extends SimpleSpringListener {
    final SuggestionUnitsFragment fragment;

    private CollapseSpringListener(SuggestionUnitsFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      float translationValue = (float) spring.getCurrentValue();
      fragment.applyCollapseProgress(translationValue);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      if (spring.currentValueIsApproximately(1.0)) {
        fragment.transitionCallback.onTransitionEnd();
      }
    }
  }

  /**
   * Listens to stackExpansionSpring: at rest at 1 the list shows and the add button slides in,
   * while resting anywhere else, which is 0 after transitionOut reverses it, ends the transition.
   */
  static class ExpandSpringListener extends SimpleSpringListener {
    final SuggestionUnitsFragment fragment;

    private ExpandSpringListener(SuggestionUnitsFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      float currentValue = (float) spring.getCurrentValue();
      fragment.applyExpandProgress(currentValue);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      if (spring.currentValueIsApproximately(1.0)) {
        fragment.showListView();
        fragment.showAddButton();
      } else {
        fragment.transitionCallback.onTransitionEnd();
      }
    }
  }

  static class ButtonEnterSpringListener extends SimpleSpringListener {
    final SuggestionUnitsFragment fragment;

    private ButtonEnterSpringListener(SuggestionUnitsFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      // Example: screenHeight 1920 and addButtonY 1700 put the button 220 px down at value 0 and
      // in place at 1.
      float currentValue = 1.0F - (float) spring.getCurrentValue();
      float translationValue = currentValue * (fragment.screenHeight - fragment.addButtonY);
      ViewHelper.setTranslationY(fragment.addPhotosButton, translationValue);
    }
  }

  /**
   * Holds the card, unit and row set by startCrossFade until the spring comes to rest.
   */
  static class SyncCrossFadeSpringListener extends SimpleSpringListener {
    private SuggestionUnitsCardView cardView;
    private SyncXPlatSuggestionDisplayUnit unit;
    private int position;
    final SuggestionUnitsFragment fragment;

    private SyncCrossFadeSpringListener(SuggestionUnitsFragment fragment) {
      super();
      this.fragment = fragment;
    }

    public void setTarget(SuggestionUnitsCardView cardView, SyncXPlatSuggestionDisplayUnit unit, int position) {
      this.cardView = cardView;
      this.unit = unit;
      this.position = position;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      float currentValue = (float) spring.getCurrentValue();
      // Cap the cross-fade alpha at 0.5.
      currentValue = currentValue > 0.5F ? 0.5F : currentValue;
      cardView.setCrossFadeAlpha(currentValue);
    }

    /**
     * Runs whatever value the spring rests at; the row is removed before syncUnit, because
     * syncUnit clears the pending unit without a refresh.
     */
    @Override
    public void onSpringAtRest(Spring spring) {
      cardView.finishCrossFade();
      fragment.removeRow(position);
      fragment.syncUnit(unit);
    }
  }

  /**
   * Sums vertical scroll and dismisses visible nuxes once per gesture after the threshold;
   * nuxTriggered true means the dismissal is still armed.
   */
  static class SuggestionListOnScrollListener extends RecyclerView.OnScrollListener {
    final SuggestionUnitsFragment fragment;
    int totalDy = 0;
    boolean nuxTriggered = true;

    private SuggestionListOnScrollListener(SuggestionUnitsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // 0 and 2 are RecyclerView's idle and settling states, so the sum restarts and the dismissal
      // re-arms after each drag; for threshold 100, moves of 40, 40 and 30 dismiss on the third.
      if (newState == 0 || newState == 2) {
        totalDy = 0;
        nuxTriggered = true;
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      totalDy += dy;
      if (Math.abs(totalDy) > fragment.scrollDismissThreshold && nuxTriggered) {
        fragment.dismissVisibleNuxes();
        nuxTriggered = false;
      }
    }
  }

  /**
   * A true state from a nux card clears the pending unit and rebinds the list; false is ignored.
   */
  static class NuxListener implements MessengerNuxCardView.StateListener {
    final SuggestionUnitsFragment fragment;

    private NuxListener(SuggestionUnitsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onNuxStateChanged(boolean acceptOrDecline) {
      if (acceptOrDecline) {
        fragment.clearPendingUnit(true);
      }
    }
  }

  static class TitleBarMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final SuggestionUnitsFragment fragment;

    private TitleBarMenuItemClickListener(SuggestionUnitsFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Maps each menu item to a mode and returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == R.id.unsynced_units) {
        fragment.setMode(Mode.SHOW_REGULAR_UNITS);
      } else if (itemId == R.id.people_units) {
        fragment.setMode(Mode.SHOW_PEOPLE_UNITS);
      } else if (itemId == R.id.event_units) {
        fragment.setMode(Mode.SHOW_EVENT_UNITS);
      } else if (itemId == R.id.hidden_units) {
        fragment.setMode(Mode.SHOW_HIDDEN_UNITS);
      }
      return false;
    }
  }

  /**
   * START_COLLAPSE hides a regular card into a collapsed row; START_EXPAND restores the units of a
   * collapsed row.
   */
  enum ActionMode {
    START_COLLAPSE, START_EXPAND,
  }

  /**
   * Any store change rebuilds the rows; attached only between onResume and onPause.
   */
  static class SyncTabDataUpdateListener extends SimpleSyncSuggestionListener {
    final SuggestionUnitsFragment fragment;

    private SyncTabDataUpdateListener(SuggestionUnitsFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public final void onSuggestionsChanged() {
      fragment.refreshRows();
    }
  }

  /**
   * Turns picker results into a rebuilt unit that replaces the row at the position captured when
   * the picker opened, then loads syncPhotosListener for the sync that follows.
   */
  static class SyncPickerEventListener extends SyncEventListener {
    private final SyncXPlatSuggestionDisplayUnit unit;
    private int position;
    final SuggestionUnitsFragment fragment;

    private SyncPickerEventListener(
        SuggestionUnitsFragment fragment,
        int position, SyncXPlatSuggestionDisplayUnit unit) {
      super();
      this.fragment = fragment;
      this.position = position;
      this.unit = unit;
    }

    @Override
    public final void onStringUsersUpdated(String folderTitle, ImmutableList<SyncXPlatUser> users) {
      // An empty user result changes nothing; otherwise candidate folders are cleared so
      // openSyncPhotos picks the users.
      if (!CollectionUtil.isEmpty(users)) {
        SyncXPlatSuggestionDisplayUnit finalUnit =
            SyncXPlatSuggestionDisplayUnit.newBuilder(unit)
                .setCandidateUsers(users)
                .setCandidateFolderTitle(folderTitle)
                .setCandidateFolders(ImmutableList.<SyncXPlatFolder>of())
                .build();
        fragment.replaceRow(position, finalUnit);
        fragment.openSyncPhotos(finalUnit);
      }
    }

    @Override
    public final void onIdsUpdated(List<String> folderIds) {
      // Folder ids that syncDataManager does not resolve are dropped, and candidate users and
      // title are cleared so openSyncPhotos picks the folders.
      ImmutableList.Builder<SyncXPlatFolder> builder = ImmutableList.builder();
      for (String folderId : folderIds) {
        SyncXPlatFolder folder = fragment.syncDataManager.folder(folderId);
        if (folder != null) {
          builder.add(folder);
        }
      }
      SyncXPlatSuggestionDisplayUnit finalUnit =
          SyncXPlatSuggestionDisplayUnit.newBuilder(unit)
              .setCandidateUsers(ImmutableList.<SyncXPlatUser>of())
              .setCandidateFolderTitle(null)
              .setCandidateFolders(builder.build())
              .build();
      fragment.replaceRow(position, finalUnit);
      fragment.openSyncPhotos(finalUnit);
    }
  }
}
