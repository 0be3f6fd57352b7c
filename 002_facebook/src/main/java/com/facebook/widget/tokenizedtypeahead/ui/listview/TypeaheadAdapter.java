/*
 * Backs a sectioned typeahead dropdown: it keeps an unfiltered list of sections and a displayed
 * list, maps section and child positions to rows, and hands view creation and binding to a view
 * factory. setSections and setSection replace the data, while TypeaheadAdapter$TypeaheadFilter
 * swaps the displayed list for a filtered copy and calls notifyDataSetChanged. init must run
 * before any row is drawn, before areAllItemsEnabled is called and before a non-empty query is
 * filtered, since these use mViewFactory or mMatcher. A section with hidden items gets one extra
 * trailing child that renders as a view-more row.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;

import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.widget.filter.CustomFilter;
import com.facebook.widget.filter.CustomFilterable;
import com.facebook.widget.listview.SectionedListAdapter;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class TypeaheadAdapter extends SectionedListAdapter implements CustomFilterable {

  private final TypeaheadAdapter$TypeaheadFilter mFilter;
  final InputMethodManager mInputMethodManager;

  protected BaseTokenMatcher mMatcher;
  /**
   * Unfiltered sections that the filter searches; setSection writes into this list by index.
   */
  protected List<SectionedListSection<? extends BaseToken>> mInitialSections =
      new ArrayList<SectionedListSection<? extends BaseToken>>();

  // Sections that are currently shown in the list
  protected List<SectionedListSection<? extends BaseToken>> mSections =
      new ArrayList<SectionedListSection<? extends BaseToken>>();

  /**
   * Set only by init; every header and child view is created and bound through it.
   */
  private TypeaheadAdapter$ViewFactory mViewFactory;

  // List of selected tokens (used to render the view)
  private List<? extends BaseToken> mSelectedTokens = new ArrayList<BaseToken>();

  /**
   * Resolves the input method manager and handler thread factory from the injector and builds a
   * new adapter on each call, with no caching here.
   */
  private static TypeaheadAdapter createInstance__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new TypeaheadAdapter(
        (InputMethodManager) InputMethodManagerMethodAutoProvider.getInstance(injector),
        (FbHandlerThreadFactory) FbHandlerThreadFactory.getInstance(injector));
  }

  public static TypeaheadAdapter getInstance__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return createInstance__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(injector);
  }

  public static Provider<TypeaheadAdapter> getProvider__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_TypeaheadAdapter__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Provider<TypeaheadAdapter> getContextAwareProvider__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Provider_TypeaheadAdapter__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static Lazy<TypeaheadAdapter> getLazy__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    return new Lazy_TypeaheadAdapter__com_facebook_widget_tokenizedtypeahead_ui_listview_TypeaheadAdapter__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * The filter is created once here and returned by getCustomFilter, so repeated filtering reuses
   * the same instance.
   */
  @Inject
  public TypeaheadAdapter(
      InputMethodManager inputMethodManager,
      FbHandlerThreadFactory fbHandlerThreadFactory) {

      mInputMethodManager = inputMethodManager;
      mFilter = new TypeaheadAdapter$TypeaheadFilter(this, fbHandlerThreadFactory);
  }

  /**
   * Initiate the adapter with {@code matcher} and the default view factory.
   */
  public void init(BaseTokenMatcher matcher) {
    init(matcher, new DefaultViewFactory(true));
  }

  public void init(BaseTokenMatcher matcher, TypeaheadAdapter$ViewFactory viewFactory) {
    mMatcher = matcher;
    mViewFactory = viewFactory;
  }

  @Override
  public boolean areAllItemsEnabled() {
    // The view factory answers with a three-way value: UNSET defers to the superclass, YES forces
    // true, and any other value gives false.
    switch (mViewFactory.areAllItemsEnabled()) {
      case UNSET:
        return super.areAllItemsEnabled();
      case YES:
        return true;
      default:
        return false;
    }
  }

  public int getSectionCount() {
    return mSections.size();
  }

  /**
   * Example: a section showing 3 items with hidden items reports 4 children, the fourth being the
   * view-more row at index 3.
   */
  public int getChildrenCount(int section) {
    SectionedListSection<? extends BaseToken> item = mSections.get(section);

    // If there are hidden items, the adapter will return an extra item for the "view more" row
    if (item.hasHiddenItems()) {
      return item.getItems().size() + 1;
    } else {
      return item.getItems().size();
    }
  }

  public Object getSection(int section) {
    return mSections.get(section);
  }

  public Object getChild(int section, int child) {
    // If we are accessing the extra "view more" item, we return null
    if (child < mSections.get(section).getItems().size()) {
      return mSections.get(section).getItems().get(child);
    } else {
      return null;
    }
  }

  /**
   * Gets a token from the top-level section.
   * @param topLevelSection the index of the (top level) dropdown section with the lists of users
   */
  public SimpleUserToken getUserById(int topLevelSection, String id) {
    // Looks up the displayed, possibly filtered, sections and returns null unless the section is a
    // UserSectionedListSection.
    SectionedListSection<? extends BaseToken> section = mSections.get(topLevelSection);
    if (!(section instanceof UserSectionedListSection)) {
      return null;
    }
    return ((UserSectionedListSection) section).getTokenFromId(id);
  }

  public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    // Header views are reused: a factory view is made only when no convertView is given, and it is
    // rebound every time.
    if (convertView == null) {
      convertView = mViewFactory.createSectionHeader(parent);
    }

    @SuppressWarnings("unchecked")
    SectionedListSection<? extends BaseToken> target =
        (SectionedListSection<? extends BaseToken>) getSection(section);
    mViewFactory.bindSectionHeader(convertView, target);
    return convertView;
  }

  private View createChildView(TypeaheadAdapter$RowType rowType, ViewGroup parent, int section) {
    View view;

    switch (rowType) {
      case ITEM:
        view = mViewFactory.createItemView(parent);
        break;
      case VIEW_MORE:
        view = mViewFactory.createLoadMoreView(parent);
        break;
      case SUBTITLED_ITEM:
        view = mViewFactory.createSubtitledItemView(parent);
        break;
      default:
        // getChildViewType returns only ITEM, VIEW_MORE or SUBTITLED_ITEM, so this is hit only if
        // some other row type reaches here.
        throw new RuntimeException("Could not find child view.");
    }

    return view;
  }

  public View getChildView(
      final int section,
      final int child,
      boolean isLastChild,
      View convertView,
      ViewGroup parent) {

    int viewType = getChildViewType(section, child);
    // The int view type is turned back into the enum by ordinal, which relies on getChildViewType
    // returning RowType ordinals.
    TypeaheadAdapter$RowType rowType = TypeaheadAdapter$RowType.values()[viewType];

    View view = convertView;
    if (view == null) {
      view = createChildView(rowType, parent, section);
    }

    // If binding the given view as this row type throws ClassCastException, a fresh view of the
    // right type is created and bound instead.
    try {
      bindView(view, rowType, section, child);
    } catch (ClassCastException e) {
      view = createChildView(rowType, parent, section);
      bindView(view, rowType, section, child);
    }

    return view;
  }

  private void bindView(
      final View view, final TypeaheadAdapter$RowType rowType, final int section, final int child) {
    if (rowType == TypeaheadAdapter$RowType.ITEM) {
      BaseToken item = (BaseToken) getChild(section, child);
      if (item != null) {
        // Selection is checked with contains on mSelectedTokens, so it follows the tokens' equals.
        mViewFactory.bindItemView(view, item, mSelectedTokens.contains(item));
      }
    } else if (rowType == TypeaheadAdapter$RowType.VIEW_MORE) {
      // The view-more row gets a listener object holding this adapter, the section index and the
      // view.
      mViewFactory.bindViewMore(view, new TypeaheadAdapter$1(this, section, view));
    } else if (rowType == TypeaheadAdapter$RowType.SUBTITLED_ITEM) {
      BaseToken item = (BaseToken) getChild(section, child);
      if (item != null) {
        mViewFactory.bindSubtitledItemView(view, item, mSelectedTokens.contains(item));
      }
    }
  }

  public boolean isChildEnabled(int section, int child) {
    SectionedListSection<?> sectionObj = (SectionedListSection<?>) getSection(section);
    // Enabled state comes from the token; the view-more row and children that are not tokens count
    // as enabled.
    if (child < sectionObj.getItems().size()) {
      Object childObj = getChild(section, child);
      if (childObj instanceof BaseToken) {
        BaseToken childToken = (BaseToken) childObj;
        return childToken.isEnabled();
      }
    }

    return true;
  }

  public int getViewTypeCount() {
    // One view type per RowType constant, including HEADER, so header and child types share one
    // numbering.
    return TypeaheadAdapter$RowType.values().length;
  }

  public int getSectionHeaderViewType(int section) {
    return TypeaheadAdapter$RowType.HEADER.ordinal();
  }

  public int getChildViewType(int section, int child) {
    SectionedListSection<?> sectionObj = (SectionedListSection<?>) getSection(section);
    Object item = getChild(section, child);

    // The view-more check comes first; for example, with 3 visible items and hidden ones, child 3
    // is VIEW_MORE, while child 1 with a non-empty subtitle is SUBTITLED_ITEM.
    if (sectionObj.hasHiddenItems() && child == sectionObj.getItems().size()) {
      return TypeaheadAdapter$RowType.VIEW_MORE.ordinal();
    }

    if (item instanceof BaseToken) {
      BaseToken token = (BaseToken) item;
      if (!Strings.isNullOrEmpty(token.getSubtitle())) {
        return TypeaheadAdapter$RowType.SUBTITLED_ITEM.ordinal();
      }
    }
    return TypeaheadAdapter$RowType.ITEM.ordinal();
  }

  public boolean isForceEmpty() {
    // True only when there are no sections at all; sections with zero items still count.
    return mSections.isEmpty();
  }

  public Filter getFilter() {
    // Returns a new wrapper object on each call, unlike getCustomFilter, which returns the single
    // shared filter.
    return new TypeaheadAdapter$2(this);
  }

  @Override
  public CustomFilter getCustomFilter() {
    return mFilter;
  }

  public SectionedListSection<?> getInitialSection(int sectionIdx) {
    return mInitialSections.get(sectionIdx);
  }

  public void setSections(List<? extends SectionedListSection<? extends BaseToken>> sections) {
    // Both fields point to one copied list, so the displayed data starts unfiltered, later
    // filtering starts from this data, and later setSection writes show through both.
    mInitialSections = mSections = Lists.newArrayList(sections);
    notifyDataSetChanged();
  }

  /**
   * Set section data at index. The filter will be performed on this instead of the
   * data previously backing the list.
   */
  public void setSection(int section, SectionedListSection<? extends BaseToken> data) {
    // The index must already exist in mInitialSections, since List.set does not grow the list.
    mInitialSections.set(section, data);
    // Reset current sections, so data will not be filtered
    mSections = mInitialSections;
    notifyDataSetChanged();
  }

  public void setSelectedTokens(List<? extends BaseToken> selectedTokens) {
    // Stores the caller's list reference without copying; it affects rows only when they are next
    // bound, since no notifyDataSetChanged is issued here.
    mSelectedTokens = selectedTokens;
  }
}
