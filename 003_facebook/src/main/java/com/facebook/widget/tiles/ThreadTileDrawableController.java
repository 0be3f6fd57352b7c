/*
 * Keeps a ThreadTileDrawable filled with images, fetching one decoded image per tile through the
 * image pipeline and passing its bitmap to the drawable. The work runs only while attached and
 * while the activity is started, unless loadDrawableOnly is set. Detaching or stopping releases
 * each tile's image and its request. Per-tile state lives in ThreadUserTile slots that match the
 * drawable's tile indexes, and a tile is fetched again only when its fetch params change. init
 * must run before any method that reaches the drawable, since the drawable is created there. A
 * users-updated broadcast, received while attached, triggers an update when it names a user shown
 * in a tile.
 */
package com.facebook.widget.tiles;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.common.activitylistener.ActivityListener;
import com.facebook.common.activitylistener.ActivityListenerManager;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForUiThreadImmediate;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.SizeUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.internal.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.user.model.UserKey;
import com.facebook.widget.tiles.annotations.IsProfilePictureDiskCacheEnabled;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Manages a ThreadTileDrawable, including loading the images needed for each tile. The
 * Drawable is held and updated for you, and can be obtained via getDrawable().
 */
public class ThreadTileDrawableController {
  /**
   * When no size attribute is given, this size is used as both the width and height of every tile
   * image request.
   */
  private static final int DEFAULT_TILE_SIZE_DP = 50;

  /**
   * Both subscriber callbacks of each image request run on this executor.
   */
  private final Executor mUiThreadImmediateExecutor;
  /**
   * Whether profile pictures are requested with the small image type. Thread cover pictures
   * never are.
   */
  private final Provider<Boolean> mIsProfilePictureDiskCacheEnabledProvider;

  private final ImagePipeline mImagePipeline;
  private final ActivityListener mActivityListener;
  final FbErrorReporter mErrorReporter;
  @VisibleForTesting
  final AnalyticsLogger mAnalyticsLogger;

  private final FbBroadcastManager.SelfRegistrableReceiver mSelfRegistrableReceiver;

  private final Resources mResources;

  /**
   * Created on first use by getCallerContext and reused for every request.
   */
  private CallerContext mCallerContext;

  /**
   * There are three slots, matching the drawable's maximum, and slot i serves drawable tile i.
   */
  @VisibleForTesting
  final ThreadUserTile[] mThreadUserTiles;

  private int mTileSizePx;
  @VisibleForTesting
  ThreadTileDrawable mThreadTileDrawable;
  private ThreadTileViewData mThreadTileViewData;

  private boolean mLoadDrawableOnly;
  private OnFinishedLoadingListener mOnFinishedLoadingListener;
  /**
   * Starts true, so a view attached before any activity callback still loads its images.
   */
  @VisibleForTesting
  boolean mIsActivityStarted;
  /**
   * Starts true, and only onAttach flips it to false.
   */
  private boolean mIsDetached;

  public interface OnFinishedLoadingListener {
    public void onFinishedLoading();
  }

  @Inject
  public ThreadTileDrawableController(
      AnalyticsLogger analyticsLogger,
      Resources resources,
      ImagePipeline imagePipeline,
      @ForUiThreadImmediate Executor uiThreadImmediateExecutor,
      @IsProfilePictureDiskCacheEnabled Provider<Boolean> isProfilePictureDiskCacheEnabledProvider,
      FbErrorReporter errorReporter,
      @LocalBroadcast FbBroadcastManager fbBroadcastManager) {
    mActivityListener = new ThreadTileDrawableActivityListener();
    mResources = resources;
    mImagePipeline = imagePipeline;
    mUiThreadImmediateExecutor = uiThreadImmediateExecutor;
    mIsProfilePictureDiskCacheEnabledProvider = isProfilePictureDiskCacheEnabledProvider;
    mErrorReporter = errorReporter;
    mIsActivityStarted = true;
    mAnalyticsLogger = analyticsLogger;

    mIsDetached = true;
    mLoadDrawableOnly = false;

    mThreadUserTiles = new ThreadUserTile[3];
    for (int i = 0; i < mThreadUserTiles.length; i++) {
      mThreadUserTiles[i] = new ThreadUserTile();
    }

    // The receiver is built here but registered only between onAttach and onDetach.
    mSelfRegistrableReceiver = fbBroadcastManager.newReceiverBuilder()
        .addActionReceiver("com.facebook.orca.users.ACTION_USERS_UPDATED", new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            maybeUpdateForUsersUpdated(intent);
          }
        })
        .build();
  }

  /** A new controller, built from the application injector. */
  public static ThreadTileDrawableController
      getInstance__com_facebook_widget_tiles_ThreadTileDrawableController__INJECTED_BY_TemplateInjector(
          InjectorLike injector) {
    return new ThreadTileDrawableControllerAutoProvider().get();
  }

  public void init(Context context, AttributeSet attrs, int defStyle) {
    TypedArray a = context.obtainStyledAttributes(
        attrs,
        R.styleable.ThreadTileDrawable,
        defStyle,
        0);

    final int tileSizeAttribute =
        a.getDimensionPixelSize(R.styleable.ThreadTileDrawable_threadTileSize, 0);
    a.recycle();

    // An absent attribute reads as 0, so any non-positive size falls back to the default dp size.
    if (tileSizeAttribute > 0) {
      mTileSizePx = tileSizeAttribute;
    } else {
      mTileSizePx = SizeUtil.dpToPixels(context, DEFAULT_TILE_SIZE_DP);
    }
    mThreadTileDrawable = new ThreadTileDrawable(context, attrs, defStyle);
    // The listener flips mIsActivityStarted as the activity starts and stops, which gates loading
    // and clearing.
    ActivityListenerManager.addListener(mActivityListener, context);
  }

  public void setLoadDrawableOnly(boolean loadDrawableOnly) {
    mLoadDrawableOnly = loadDrawableOnly;
  }

  public void setOnFinishedLoadingListener(OnFinishedLoadingListener listener) {
    mOnFinishedLoadingListener = listener;
  }

  public Drawable getDrawable() {
    return mThreadTileDrawable;
  }

  public void onAttach() {
    // The flag makes repeated calls no-ops. Registering before the update lets user changes be
    // caught from then on.
    if (mIsDetached) {
      mIsDetached = false;
      mSelfRegistrableReceiver.register();
      maybeUpdateDrawable();
    }
  }

  public void onDetach() {
    if (!mIsDetached) {
      // The flag is set first because maybeClearUserTiles only clears when detached or stopped.
      mIsDetached = true;
      maybeClearUserTiles();
      mSelfRegistrableReceiver.unregister();
    }
  }

  /* package */ void maybeClearUserTiles() {
    // While attached and started this does nothing, so tiles that are on screen keep their images.
    if (mIsDetached || !mIsActivityStarted) {
      for (int i = 0; i < mThreadUserTiles.length; i++) {
        clearUserTile(i);
      }
    }
  }

  public void setTileSizePx(int tileSizePx) {
    Preconditions.checkArgument(tileSizePx > 0);
    if (mTileSizePx != tileSizePx) {
      mTileSizePx = tileSizePx;
      // Since our fields include dimensions, (re)setting the thread view data will clear old
      // image requests and create new ones that use the correct sizing.
      setThreadTileViewData(mThreadTileViewData);
    }
  }

  public void setAsCircle(boolean circle) {
    mThreadTileDrawable.setAsCircle(circle);
  }

  public void setBigImageWidthPercent(float bigImageWidthPercent) {
    mThreadTileDrawable.setBigImageWidthPercent(bigImageWidthPercent);
  }

  public void setThreadTileViewData(ThreadTileViewData threadTileViewData) {
    // Null data counts as zero tiles, so every user tile gets cleared on the next update.
    mThreadTileViewData = threadTileViewData;
    maybeUpdateDrawable();
  }

  /* package */ void maybeUpdateForUsersUpdated(Intent intent) {
    if (mThreadTileViewData == null) {
      return;
    }

    ImmutableSet<UserKey> updatedUserKeys =
        ImmutableSet.copyOf(intent.<UserKey>getParcelableArrayListExtra("updated_users"));

    // One update covers every changed user, so the loop stops at the first match.
    for (UserKey userKey : mThreadTileViewData.getUsersForTiles()) {
      if (updatedUserKeys.contains(userKey)) {
        maybeUpdateDrawable();
        break;
      }
    }
  }

  /* package */ void maybeUpdateDrawable() {
    // With loadDrawableOnly set, tiles load even while detached or stopped.
    if ((!mIsDetached && mIsActivityStarted) || mLoadDrawableOnly) {
      final TileBadge tileBadge;
      final int tileCount;
      if (mThreadTileViewData != null) {
        tileBadge = mThreadTileViewData.getTileBadge();
        tileCount = mThreadTileViewData.getNumTiles();
      } else {
        // With no data there is no badge and no tiles, though the drawable still shows its base
        // placeholder.
        tileBadge = TileBadge.NONE;
        tileCount = 0;
      }
      mThreadTileDrawable.setTileBadge(tileBadge);
      // The count is set before the tiles are filled because setTileBitmap rejects indexes at or
      // above the count. For example, a count of 2 updates slots 0 and 1 and clears slot 2.
      mThreadTileDrawable.setTileCount(tileCount);

      for (int i = 0; i < mThreadUserTiles.length; i++) {
        if (i >= tileCount) {
          clearUserTile(i);
        } else {
          ensureUserTileUpdated(i);
        }
      }
    }
  }

  /**
   * Releases the shown image and any pending request, and nulls the params so the next update
   * fetches again. The drawable tile goes back to its placeholder.
   */
  private void clearUserTile(int tileIndex) {
    ThreadUserTile tile = mThreadUserTiles[tileIndex];
    if (tile.closeableImageRef != null) {
      tile.closeableImageRef.close();
      tile.closeableImageRef = null;
    }
    if (tile.imageDataSource != null) {
      tile.imageDataSource.close();
      tile.imageDataSource = null;
    }
    tile.fetchImageParams = null;

    mThreadTileDrawable.clearTileBitmap(tileIndex);
  }

  private void ensureUserTileUpdated(final int tileIndex) {
    FetchImageParams fetchImageParams =
        mThreadTileViewData.getImageParamsForTile(tileIndex, mTileSizePx, mTileSizePx);
    ThreadUserTile userTile = mThreadUserTiles[tileIndex];
    // A fetch starts when the tile has no params yet or the new params differ. Null new params
    // clear the tile and leave it empty. Equivalent params keep the current image or pending
    // request.
    if (userTile.fetchImageParams == null
        || fetchImageParams == null
        || !userTile.fetchImageParams.isEquivalentTo(fetchImageParams)) {
      clearUserTile(tileIndex);
      userTile.fetchImageParams = fetchImageParams;
      if (userTile.fetchImageParams != null) {
        // Turn the tile's fetch params into an image pipeline request.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilderFactory.fromFetchImageParams(
            userTile.fetchImageParams,
            mResources);

        // The small image type is used only when the provider allows it and the data is not a
        // thread cover picture.
        if (mIsProfilePictureDiskCacheEnabledProvider.get()
            && !mThreadTileViewData.isThreadCoverPicture()) {
          imageRequestBuilder.setImageType(ImageRequest.ImageType.SMALL);
        }

        userTile.imageDataSource =
            mImagePipeline.fetchDecodedImage(
                imageRequestBuilder.build(),
                getCallerContext());
        userTile.imageDataSource.subscribe(
            new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
              @Override
              protected void onNewResultImpl(
                  DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Intermediate results are skipped, and the tile acts only on a finished request
                // that has a result.
                if (!dataSource.isFinished() || !dataSource.hasResult()) {
                  return;
                }

                ThreadUserTile userTile = mThreadUserTiles[tileIndex];
                CloseableReference<CloseableImage> newImageRef = dataSource.getResult();
                // Only static bitmaps can be shown in a tile.
                if (userTile.fetchImageParams != null
                    && newImageRef != null
                    && newImageRef.get() instanceof CloseableStaticBitmap) {
                  CloseableStaticBitmap closeableStaticBitmap =
                      (CloseableStaticBitmap) newImageRef.get();
                  Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                  mThreadTileDrawable.setTileBitmap(tileIndex, bitmap);

                  // The reference stays open while the bitmap is drawn and is closed in
                  // clearUserTile.
                  userTile.closeableImageRef = newImageRef;
                } else if (newImageRef != null) {
                  newImageRef.close();
                }

                // The request is done, so the tile no longer waits on its data source.
                userTile.imageDataSource = null;
                // A result that is not kept is closed above, and the data source is closed here.
                dataSource.close();

                // This runs after the slot's data source is nulled, so this tile no longer counts
                // as pending.
                notifyIfFinishedLoading();
              }

              @Override
              protected void onFailureImpl(
                  DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The tile keeps its placeholder. Its params stay set, so a later update with
                // equivalent params does not fetch again.
                mErrorReporter.reportSoftError("ThreadTileDrawable", dataSource.getFailureCause());
                mThreadUserTiles[tileIndex].imageDataSource = null;
                dataSource.close();
                notifyIfFinishedLoading();
              }
            }, mUiThreadImmediateExecutor);
      }
    }
  }

  /* package */ void notifyIfFinishedLoading() {
    // A tile is pending while it has both params and a data source. Empty or cleared slots count
    // as done, so the listener can fire more than once.
    for (ThreadUserTile userTile: mThreadUserTiles) {
      if (userTile.fetchImageParams != null && userTile.imageDataSource != null) {
        return;
      }
    }
    if (mOnFinishedLoadingListener != null) {
      mOnFinishedLoadingListener.onFinishedLoading();
    }
  }

  /* package */ CallerContext getCallerContext() {
    if (mCallerContext == null) {
      mCallerContext =
          CallerContext.create(getClass(), AnalyticsTag.THREAD_TILE_VIEW, "thread_tile");
    }
    return mCallerContext;
  }

  /**
   * Container for a single tile's fetch image params, close-able image, and data source, to make
   * keeping & managing these bits of state bundle together easier for us.
   */
  static class ThreadUserTile {
    /**
     * fetchImageParams is null when the tile wants no image, imageDataSource is non-null while a
     * request is pending, and closeableImageRef holds the image being shown.
     */
    public FetchImageParams fetchImageParams;
    public DataSource<CloseableReference<CloseableImage>> imageDataSource;
    public CloseableReference<CloseableImage> closeableImageRef;
  }

  private class ThreadTileDrawableActivityListener implements ActivityListener {
    @Override
    public void onActivityStarted(Class<? extends Activity> cls) {
      mIsActivityStarted = true;
      maybeUpdateDrawable();
    }

    @Override
    public void onActivityStopped(Class<? extends Activity> cls) {
      // The flag is cleared before maybeClearUserTiles, which checks it to decide whether to
      // release tiles.
      mIsActivityStarted = false;
      maybeClearUserTiles();
    }
  }
}
