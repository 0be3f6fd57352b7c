/*
 * Backs the sheet's GridView with PhotoActionSpec items, showing only those whose isVisible() was
 * true at the last notifyDataSetChanged. setSpecs stores the full list and triggers that refilter.
 * getCount, getItem and getView all index the filtered visibleSpecs list, not specs.
 */
package com.facebook.moments.ui.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class PhotoActionSheetAdapter extends BaseAdapter {
  private final Context context;
  private ImmutableList<PhotoActionSpec> specs;
  /**
   * Rebuilt from specs on every notifyDataSetChanged, so visibility callbacks are read again on
   * each refresh.
   */
  private ImmutableList<PhotoActionSpec> visibleSpecs;

  @Inject
  public PhotoActionSheetAdapter(Context context) {
    this.context = context;
    resetSpecs();
  }

  private void resetSpecs() {
    specs = ImmutableList.of();
    visibleSpecs = specs;
  }

  public final void setSpecs(ImmutableList<PhotoActionSpec> specs) {
    // Null is treated as an empty list.
    if (specs != null) {
      this.specs = specs;
    } else {
      this.specs = ImmutableList.of();
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return visibleSpecs.size();
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public Object getItem(int position) {
    return (Object) visibleSpecs.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Items of disabled specs are not clickable.
   */
  @Override
  public boolean isEnabled(int position) {
    // Disabled items stay in the grid but are not clickable; getView dims them to half alpha.
    PhotoActionSpec spec = (PhotoActionSpec) getItem(position);
    return spec.isEnabled();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // reuse the view if a valid content view is provided
    View view = convertView != null && convertView instanceof PhotoActionItemView
        ? convertView : new PhotoActionItemView(context);

    PhotoActionSpec spec = visibleSpecs.get(position);
    PhotoActionItemView cell = (PhotoActionItemView) view;
    cell.bind(spec.getIcon(), spec.getTitle());

    // Dim the item if it is disabled.
    cell.setAlpha(spec.isEnabled() ? 1.0F : 0.5F);
    // Visibility is read again at bind time, so a spec that became hidden since the last refilter
    // makes this throw.
    if (!spec.isVisible()) {
      throw new IllegalStateException("uh oh. the sheet shouldn't contain disabled items");
    }

    return view;
  }

  @Override
  public void notifyDataSetChanged() {
    ImmutableList<PhotoActionSpec> specs = this.specs;
    visibleSpecs = filterVisibleSpecs();
    super.notifyDataSetChanged();
  }

  private ImmutableList<PhotoActionSpec> filterVisibleSpecs() {
    ImmutableList.Builder<PhotoActionSpec> builder =
        ImmutableList.builder();
    for (PhotoActionSpec spec : specs) {
      if (spec.isVisible()) {
        builder.add(spec);
      }
    }
    return builder.build();
  }

  private static PhotoActionSheetAdapter createInstance(InjectorLike injector) {
    return new PhotoActionSheetAdapter(injector.getInstance(Context.class));
  }

  public static PhotoActionSheetAdapter create(InjectorLike injector) {
    return createInstance(injector);
  }
}
