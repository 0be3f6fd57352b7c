/*
 * Opens a full-screen, swipeable photo viewer through the transition manager and keeps its footer
 * in step with the page on screen. The static launchers build the fragment with its photo list,
 * start photo and selection settings, then push it. The injected services only arrive later, in
 * onFragmentCreate, so nothing that touches dataManager may run before then. onViewCreated wires
 * up the pager, footer, close button and action sheet. Every page change, and every finished sync
 * while the fragment is between onResume and onPause, re-runs bindFooter, which reads the shown
 * photo back from the store.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.bottomsheet.PhotoActionSheet;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;
import com.facebook.moments.ui.facepicker.SyncFacePickerFragment;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Shows one photo full screen and swipes through the set it was opened from, with the footer
 * (favourite, comments, selection) of the photo on screen.
 */
public class SyncGalleryFragment extends FbFragment implements TransitionableFragment {
  /**
   * Used as the target tag of the push, as the tag popped by the close button, and as the source
   * tag given to the face picker.
   */
  public static final String TAG = "SyncGalleryFragment";
  /**
   * One caller context shared by every pager page when its image is requested.
   */
  private static final CallerContext callerContext =
      CallerContext.create(SyncGalleryFragment.class, AnalyticsTag.UNKNOWN);

  /**
   * These three services stay null until onFragmentCreate looks them up from the injector.
   */
  SyncDataManager dataManager;
  TransitionManager transitionManager;
  PhotoUrlUtil photoUrlUtil;

  /**
   * Set only by create, and it holds the start photo on its own when the caller's list was null or
   * empty.
   */
  ImmutableList<SyncXPlatPhoto> photos;
  SyncXPlatPhoto startPhoto;
  @Nullable SyncGalleryLauncher launcher;
  /**
   * Read in onViewCreated. launch sets it after create; launchWithSelection never sets it, so that
   * path always leaves it false.
   */
  boolean showComments;
  /**
   * Passed to the footer on every bind. launch always passes false through create.
   */
  boolean selectable;
  @Nullable SelectionController selectionController;

  private ViewPager pager;
  /**
   * Null until onViewCreated, and bindFooter skips binding while it is null.
   */
  SyncGalleryFooterView footerView;
  private PhotoActionSheet photoActionSheet;
  private SimpleSyncDataManagerListener dataListener;

  /**
   * Sets showComments on the new fragment before the push, so the flag is already in place when
   * onViewCreated reads it.
   */
  public static void launch(
      List<SyncXPlatPhoto> photos,
      SyncXPlatPhoto photo,
      View view,
      TransitionManager transitionManager,
      String originFragmentTag,
      @Nullable SyncGalleryLauncher launcher,
      boolean showComments) {
    SyncGalleryFragment fragment = create(photos, photo, launcher, false, null);
    fragment.showComments = showComments;
    fragment.push(transitionManager, originFragmentTag);
  }

  /**
   * Opens the gallery with the footer's selection governed by selectable and selectionController.
   * Comments are never opened from this path.
   */
  public static void launchWithSelection(
      List<SyncXPlatPhoto> photos,
      @Nullable String folderId,
      SyncXPlatPhoto photo,
      View view,
      TransitionManager transitionManager,
      String originFragmentTag,
      @Nullable SyncGalleryLauncher launcher,
      boolean selectable,
      @Nullable SelectionController selectionController) {
    create(photos, photo, launcher, selectable, selectionController)
        .push(transitionManager, originFragmentTag);
  }

  /** Where the view is on screen now. */
  public static ThumbnailLocationParcelable thumbnailLocationOf(View view) {
    // getLocationOnScreen fills the x and y of the view's top-left corner. With the view's size
    // these make its rectangle, so a 100×80 view at (20, 300) gives (20, 300, 100, 80).
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return new ThumbnailLocationParcelable(
        location[0], location[1], view.getWidth(), view.getHeight());
  }

  /**
   * State is written straight into fields rather than into the fragment's arguments, so it lives
   * only in this instance.
   */
  private static SyncGalleryFragment create(
      List<SyncXPlatPhoto> photos,
      SyncXPlatPhoto photo,
      @Nullable SyncGalleryLauncher launcher,
      boolean selectable,
      @Nullable SelectionController selectionController) {
    SyncGalleryFragment fragment = new SyncGalleryFragment();
    // A photo outside any set is shown on its own.
    fragment.photos = photos == null || photos.isEmpty()
        ? ImmutableList.of(photo) : ImmutableList.copyOf(photos);
    // copyOf keeps the caller's order, which is the order pages are swiped in.
    fragment.startPhoto = photo;
    fragment.launcher = launcher;
    fragment.selectable = selectable;
    fragment.selectionController = selectionController;
    return fragment;
  }

  /**
   * Asks the transition manager to push this fragment over the one tagged originFragmentTag; the
   * fragment's lifecycle starts from that push.
   */
  private void push(TransitionManager transitionManager, String originFragmentTag) {
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(originFragmentTag)
        .setTargetTag(TAG)
        .setFragment(this)
        .build());
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // The lookups need a Context, which is why they happen here and not in the static factory.
    FbInjector injector = FbInjector.get(getContext());
    dataManager = SyncDataManager.getInstance(injector);
    transitionManager = TransitionManager.getInstance(injector);
    photoUrlUtil = PhotoUrlUtil.getInstance(injector);
    // A finished sync may have changed the favourites or tags of the shown photo, so the footer is
    // rebound from the store.
    dataListener = new SimpleSyncDataManagerListener() {
      @Override
      public void onSyncFinished() {
        bindFooter();
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery adds the returned view to container
    // itself.
    return inflater.inflate(R.layout.sync_gallery_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    footerView = (SyncGalleryFooterView) findViewById(view, R.id.sync_gallery_footer_view);
    // Null when the gallery was opened through launch; the footer receives whatever create stored.
    footerView.setSelectionController(selectionController);
    footerView.setFooterOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onFooterClick(v);
      }
    });
    findViewById(view, R.id.close_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        transitionManager.pop(TAG);
      }
    });
    photoActionSheet = (PhotoActionSheet) findViewById(view, R.id.photo_action_sheet);
    // The sheet offers its default actions plus a faces entry, and the listener below acts only on
    // that faces entry.
    photoActionSheet.setButtonSpecs(photoActionSheet
        .createSpecListBuilder(getContext(), getContext().getPackageManager()).withFaces().build());
    photoActionSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (photoActionSheet.getSpec(position).getActionType() == PhotoActionSpec.ActionType.FACES) {
          // Opens the face picker for the photo on screen, as the store now holds it, pushed over
          // this fragment's tag.
          SyncFacePickerFragment.newInstance(transitionManager, TAG, currentPhoto(), null);
        }
      }
    });
    pager = (ViewPager) findViewById(view, R.id.moments_photo_gallery);
    pager.setAdapter(new PhotoPagerAdapter());
    // The adapter must be set first so there are pages to choose from. indexOf gives -1 when the
    // start photo is not in the list, and Math.max turns that into page 0 instead of an invalid
    // index.
    pager.setCurrentItem(Math.max(0, photos.indexOf(startPhoto)));
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // The listener is added after setCurrentItem, so the first page is bound by the explicit
        // call below and not here.
        bindFooter();
      }
    });
    bindFooter();
    if (showComments) {
      // After the transaction that adds this fragment: the popover commits one of its own.
      view.post(new Runnable() {
        @Override
        public void run() {
          showComments();
        }
      });
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with onPause, so sync callbacks rebind the footer only while the fragment is resumed.
    dataManager.addListener(dataListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    dataManager.removeListener(dataListener);
  }

  /** The photo on screen as the store holds it now (tags and favourites change while it shows). */
  final SyncXPlatPhoto currentPhoto() {
    // The pager position indexes photos directly, which holds because the adapter's count is
    // photos.size().
    SyncXPlatPhoto shown = photos.get(pager.getCurrentItem());
    // Photos without an object UUID are not looked up. A photo the store does not return also
    // falls back to the list's copy.
    SyncXPlatPhoto stored =
        SyncModelUtils.hasObjectUuid(shown) ? dataManager.photo(shown.getObjectUUID()) : null;
    return stored == null ? shown : stored;
  }

  final void bindFooter() {
    if (footerView != null) {
      // Passes the store's current copy, so the like button, counts and selection reflect the
      // latest sync.
      footerView.bindPhoto(currentPhoto(), selectable);
    }
  }

  /**
   * Dispatches on the clicked view's id; any id other than the three below is ignored.
   */
  final void onFooterClick(View view) {
    int id = view.getId();
    if (id == R.id.moments_gallery_footer_like_button) {
      // Sends the like button's checked state as the new favourite state, with the time in seconds
      // as a double, so 2500 ms becomes 2.5.
      dataManager.markPhotoAsFavorite(currentPhoto().getObjectUUID(),
          footerView.likeButton.isChecked(), System.currentTimeMillis() / 1000.0);
    } else if (id == R.id.moments_gallery_footer_comment_button) {
      showComments();
    } else if (id == R.id.more_button) {
      photoActionSheet.openSheet();
    }
  }

  private void showComments() {
    // Shows the comments for the photo on screen in a popover on this fragment's manager, anchored
    // to its root view. This needs the view to exist already.
    SyncPopoverFragment.show(
        SyncPhotoCommentFragment.newInstance(currentPhoto()), getFragmentManager(), getView());
  }

  @Override
  public boolean transitionIn(String otherTag, Type type, ChainableTransitionCallback callback) {
    return false;
  }

  @Override
  public boolean transitionOut(String otherTag, Type type, ChainableTransitionCallback callback) {
    return false;
  }

  /**
   * Builds one image view per page on demand and returns that view itself as the page key, which
   * is why isViewFromObject compares identity.
   */
  private class PhotoPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      Context context = container.getContext();
      // FIT_CENTER scales the whole photo into the page without cropping and keeps its aspect
      // ratio.
      FbDraweeView photoView = new FbDraweeView(context,
          new GenericDraweeHierarchyBuilder(context.getResources())
              .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
              .build());
      // Requests the high-resolution URI for this page's photo.
      photoView.setImageURI(
          photoUrlUtil.getUri(photos.get(position), PhotoUrlUtil.ResolutionPreference.HIGH),
          callerContext);
      container.addView(photoView);
      return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Undoes the addView of instantiateItem for the view that was returned as this page's key.
      container.removeView((View) object);
    }
  }
}
