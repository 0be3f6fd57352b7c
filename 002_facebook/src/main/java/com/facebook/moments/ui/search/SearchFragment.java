/*
 * Searches local data on every edit of the search field and lists the hits; tapping a row opens
 * the matching screen through the transition manager. search builds a new items list and then
 * notifies the inner adapter, which reads items directly, as does the click listener. The data and
 * transition managers are fetched in onFragmentCreate, before any text or clicks arrive.
 */
package com.facebook.moments.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatSearchResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.friendsfolder.SyncFriendsFolderFragment;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.google.common.collect.ImmutableList;

import java.util.Locale;

/**
 * Searches friends and moments as the user types. The favourites and the friends' photos are
 * listed too when their names hold the query. A friend opens their photos, a moment its
 * permalink.
 */
public class SearchFragment extends FbFragment implements TransitionableFragment {
  public static final String TAG = "Search";

  /**
   * These are filled in onFragmentCreate rather than in the constructor, because the injector is
   * looked up from the fragment's context.
   */
  SyncDataManager dataManager;
  TransitionManager transitionManager;

  private final SearchListAdapter adapter = new SearchListAdapter();
  /**
   * Always an immutable snapshot, replaced whole by search. It starts empty, so the list shows its
   * empty view.
   */
  ImmutableList<SearchItem> items = ImmutableList.of();

  public static void show(TransitionManager transitionManager, String originFragmentTag) {
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(originFragmentTag)
        .setTargetTag(TAG)
        .setFragment(new SearchFragment())
        .build());
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    dataManager = SyncDataManager.getInstance(injector);
    transitionManager = TransitionManager.getInstance(injector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.search_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ListView list = (ListView) findViewById(view, R.id.search_listview);
    list.setAdapter(adapter);
    list.setEmptyView(findViewById(view, R.id.search_listview_emptyview));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // The click position indexes straight into items, the same list the adapter serves, so
        // rows and items line up.
        open(items.get(position));
      }
    });
    ((EditText) findViewById(view, R.id.search_view)).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every change, deletions included, so the results follow the current text.
        search(s.toString());
      }
    });
  }

  final void search(String query) {
    // The query is trimmed and lower-cased with the device locale, and the shortcut labels get the
    // same lower-casing, so both sides compare alike. For "  Fav " the query becomes "fav".
    String q = query.trim().toLowerCase(Locale.getDefault());
    ImmutableList.Builder<SearchItem> builder = ImmutableList.builder();
    // An empty query skips the data manager, which leaves results null and the list empty. A null
    // result from searchResults empties the list too.
    ImmutableList<SyncXPlatSearchResult> results = q.isEmpty() ? null : dataManager.searchResults(q);
    if (results != null) {
      // Shortcuts come before the friend and moment hits: photos of friends first, then
      // favourites. Each shortcut shows the size of its source list.
      addShortcut(builder, q, SearchItemType.PHOTOS_OF_FRIENDS, R.string.friends_folder_title,
          R.drawable.empty_friends, dataManager.peopleFolders().size());
      addShortcut(builder, q, SearchItemType.FAVORITES, R.string.search_result_favorites,
          R.drawable.search_icon_favorites, dataManager.favoritedPhotos().size());
      // A result with a user becomes a friend row. Otherwise it needs a folder thumb to become a
      // moment row, and a result with neither is dropped.
      for (SyncXPlatSearchResult result : results) {
        SyncXPlatUser user = result.getUser();
        if (user != null) {
          builder.add(new FriendSearchItem(
              user, user.getFullName(), dataManager.photosOfPerson(user.getUuid()).size()));
        } else if (result.getFolderThumb() != null) {
          SyncXPlatFolder folder = result.getFolderThumb().getFolder();
          builder.add(new FolderSearchItem(result.getFolderThumb(), folder.getTitle(), null,
              dataManager.photosOfFolder(folder.getObjectUUID()).size()));
        }
      }
    }
    items = builder.build();
    // items must be replaced before notifying, because the adapter reads it on the next layout.
    adapter.notifyDataSetChanged();
  }

  private void addShortcut(
      ImmutableList.Builder<SearchItem> builder, String q, SearchItemType type, int label,
      int icon, int count) {
    String text = getString(label);
    // A shortcut shows only when its localized label contains the query. With the query "fav", a
    // label reading "Favorites" lower-cases to "favorites", which contains "fav", so the shortcut
    // is added.
    if (text.toLowerCase(Locale.getDefault()).contains(q)) {
      builder.add(new CustomSearchItem(type, text, getResources().getDrawable(icon), count));
    }
  }

  final void open(SearchItem item) {
    // Friends and moments open a permalink for their uuid, favourites open the favourites
    // permalink, and photos of friends open their own screen, each pushed from this fragment's
    // tag. Any other type does nothing.
    switch (item.getType()) {
      case FRIEND:
        FolderPermalinkFragment.newBuilder()
            .forPeopleFolder(((FriendSearchItem) item).getUser().getUuid())
            .show(transitionManager, TAG);
        break;
      case FOLDER:
        FolderPermalinkFragment.newBuilder()
            .forFolder(((FolderSearchItem) item).getFolderThumb().getFolder().getObjectUUID())
            .show(transitionManager, TAG);
        break;
      case FAVORITES:
        FolderPermalinkFragment.newBuilder().forFavorites().show(transitionManager, TAG);
        break;
      case PHOTOS_OF_FRIENDS:
        SyncFriendsFolderFragment.show(transitionManager, TAG);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean transitionIn(String otherTag, Type type, ChainableTransitionCallback callback) {
    return false;
  }

  @Override
  public boolean transitionOut(String otherTag, Type type, ChainableTransitionCallback callback) {
    return false;
  }

  private class SearchListAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int position) {
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      SearchRowView row =
          convertView instanceof SearchRowView ? (SearchRowView) convertView
              : new SearchRowView(parent.getContext());
      SearchItem item = items.get(position);
      if (item instanceof FriendSearchItem) {
        FriendSearchItem friend = (FriendSearchItem) item;
        row.bindUser(friend.getUser(), friend.getName(), friend.getCount());
      } else if (item instanceof FolderSearchItem) {
        FolderSearchItem folder = (FolderSearchItem) item;
        row.bindFolder(folder.getFolderThumb(), folder.getName(), folder.getSubtitle(),
            folder.getCount());
      } else {
        // Any item that is neither a friend nor a moment is taken to be a CustomSearchItem; search
        // builds only these three kinds.
        CustomSearchItem custom = (CustomSearchItem) item;
        row.bindDrawable(custom.getIcon(), custom.getText(), custom.getCount());
      }
      return row;
    }
  }
}
