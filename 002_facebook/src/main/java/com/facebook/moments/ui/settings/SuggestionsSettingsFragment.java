/*
 * Shows a settings list of directory bucket names, each row with a checkbox that records in
 * DirectoryConfig whether that directory is included. onFragmentCreate fills the injected fields
 * by hand, and onViewCreated sets up the title bar and an empty adapter. Each onResume fetches the
 * bucket names, stores them in DirectoryConfig and gives the same list to the adapter. Tapping a
 * row flips its checkbox, writes the new flag and asks LocalAssetsScanner for a scan. show opens
 * the screen by pushing a new instance as a transition under the given tag.
 */
package com.facebook.moments.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.media.DirectoryConfig;
import com.facebook.moments.media.DirectoryInfoHelper;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.resources.ui.FbTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuggestionsSettingsFragment extends SimpleTransitionableFragment {
  /**
   * Returned by getTransitionTag; it is separate from the tag argument that show passes to
   * pushTransition.
   */
  public static final String TAG = SuggestionsSettingsFragment.class.getSimpleName();

  @Inject DirectoryInfoHelper directoryInfoHelper;
  @Inject DirectoryConfig directoryConfig;
  @Inject LocalAssetsScanner localAssetsScanner;

  private SyncTitleBar titleBar;
  private ListView listView;
  /**
   * Created in initListView; the onResume callback writes to it, so onViewCreated must have run
   * before a fetch completes.
   */
  ListViewAdapter adapter;

  public static void show(TransitionManager transitionManager, String tag) {
    SuggestionsSettingsFragment fragment = new SuggestionsSettingsFragment();
    fragment.pushTransition(transitionManager, tag);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Runs right after super so the helper, config and scanner fields are set before onResume uses
    // them.
    inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false, so the container only supplies layout params and the fragment
    // machinery adds the view.
    return inflater.inflate(R.layout.check_box_list_settings, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleBar = (SyncTitleBar) findViewById(R.id.sync_titlebar);
    listView = (ListView) findViewById(R.id.list_view);
    // Both init methods use the views found just above, so they must follow the lookups.
    initTitleBar();
    initListView();
  }


  @Override
  public void onResume() {
    super.onResume();

    // Refetched on every resume, so the list picks up buckets that appeared while the screen was
    // paused.
    directoryInfoHelper.fetchBucketNames(new DirectoryInfoHelper.Callback() {
      @Override
      public void onBucketNamesLoaded(List<String> directoryNames) {
        // DirectoryConfig is updated before setItems because setItems rebinds the rows, and each
        // bind reads isDirectoryIncluded.
        directoryConfig.setDirectories(directoryNames);
        // The adapter keeps this list itself rather than a copy.
        adapter.setItems(directoryNames);
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected final View getTransitionView() {
    return findViewById(R.id.check_box_list_settings_container);
  }

  @Override
  protected final String getTransitionTag() {
    return TAG;
  }

  @SuppressLint("BadMethodUse-android.view.View.setBackgroundColor")
  private void initTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setTitle(R.string.settings_suggestions);
  }

  private void initListView() {
    adapter = new ListViewAdapter();
    listView.setAdapter(adapter);
  }

  private class ListViewAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until the first fetch completes.
     */
    private List<String> items;

    private ListViewAdapter() {
      items = new ArrayList<String>();
    }

    public final void setItems(List<String> items) {
      this.items = items;
      notifyDataSetChanged();
    }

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
      // The id is just the position; BaseAdapter reports ids as unstable by default, so the list
      // does not expect an id to follow an item.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View baseView;
      // A recycled view is reused only when it is an FbTextView. Otherwise the checkbox row is
      // inflated and its text and checkbox are cached in a ViewHolder tag, which bindView reads.
      if (convertView != null && convertView instanceof FbTextView) {
        baseView = convertView;
      } else {
        baseView = LayoutInflater.from(getContext()).inflate(R.layout.settings_row_with_checkbox, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.text = (FbTextView) baseView.findViewById(R.id.text_view);
        viewHolder.checkBox = (CheckBox) baseView.findViewById(R.id.checkbox);
        baseView.setTag(viewHolder);
      }
      bindView(baseView, position);
      return baseView;
    }

    private void bindView(View convertView, int position) {
      final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
      final String bucketName = (String) getItem(position);
      viewHolder.text.setText(bucketName);
      final CheckBox checkBox = viewHolder.checkBox;
      // The checked state comes from DirectoryConfig on every bind, so a recycled row never keeps
      // the previous item's state.
      checkBox.setChecked(directoryConfig.isDirectoryIncluded(bucketName));

      // The listener is replaced on each bind, so it always captures the bucket and checkbox of
      // the current position.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Toggling first and then saving isChecked keeps config and UI in step: an included
          // bucket is unchecked and saved with false.
          checkBox.toggle();
          directoryConfig.setDirectoryIncluded(bucketName, checkBox.isChecked());
          // scan directory if necessary
          localAssetsScanner.requestScan();
        }
      });
    }
  }


  private static class ViewHolder {
    FbTextView text;
    CheckBox checkBox;
  }

  private static <T extends InjectableComponentWithContext> void inject(T component) {
    injectFields(component, component.getContext());
  }

  private static void injectFields(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);

    // The cast means this helper only accepts instances of this fragment.
    SuggestionsSettingsFragment instance = (SuggestionsSettingsFragment)component;
    instance.directoryInfoHelper = DirectoryInfoHelper.getInstance(injector);
    instance.directoryConfig = DirectoryConfig.getInstance(injector);
    instance.localAssetsScanner =
        LocalAssetsScanner.getInstance(injector);
  }
}
