/*
 * Runs the photo actions behind the gallery screens: sharing photos to another app, saving them to
 * the device, and unsharing the user's own photos from their folders. Sharing and saving both
 * split the photos into those that already have a local URI and those that must be downloaded
 * through MediaSaver. While downloads run, a progress dialog counts finished downloads, and the
 * outcome is reported through an optional DidFinishCallback. A share takes two steps held in
 * fields: shareVia records the target activity, the callback and the collected URIs, and
 * startShare uses them to launch the intent and then clears them. The lists of apps that accept
 * one image or several images are loaded once, on a background thread, when the instance is built.
 */
package com.facebook.moments.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.internal.Sets;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.logging.MomentsLoggingUtil$DidFinishCallback;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.dialog.DialogUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class PhotoActionManager {
  static final String TAG = PhotoActionManager.class.getSimpleName();

  /**
   * Callback of the share in progress; shareVia sets it and startShare reads it, so a later
   * shareVia replaces it.
   */
  @Nullable private MomentsLoggingUtil$DidFinishCallback callback;
  final Context context;
  /**
   * Per-photo listener passed to every saveAll call; a success and a failure both advance the
   * progress bar by one, so the bar counts finished downloads, not successful ones.
   */
  private final FutureCallback<File> downloadCallback;
  /**
   * Receivers for a single image and for several images, keyed by activity in PhotoShareUtil's
   * priority order; both stay null until the task started in the constructor has run on the
   * background executor.
   */
  LinkedHashMap<ActivityInfo, ReceiverAssets> shareReceivers;
  LinkedHashMap<ActivityInfo, ReceiverAssets> sendMultipleReceivers;
  ExecutorService backgroundExecutor;
  private final MediaSaver mediaSaver;
  private final Provider<String> userIdProvider;
  private final ExecutorService uiExecutor;
  private final SyncDataManager syncDataManager;
  /**
   * Future of the most recent saveAll call; cancelSave cancels it only while it is still running.
   */
  private @Nullable ListenableFuture<List<File>> saveFuture;
  /**
   * URIs gathered for the pending share, local ones first and then downloaded ones; startShare
   * sets this and shareActivity back to null after launching.
   */
  @Nullable ArrayList<Uri> pendingUris;
  @Nullable private ActivityInfo shareActivity;
  /**
   * Dialog of the current download, or null once it has been dismissed, because the dismiss
   * listener clears this field; code that runs later checks for null before using it.
   */
  ProgressDialog progressDialog;

  private StringChooser stringChooser;

  private static volatile PhotoActionManager instance;

  @Inject
  public PhotoActionManager(
      final Context context,
      final SyncDataManager syncDataManager,
      @LoggedInUserId Provider<String> userIdProvider,
      @ForUiThread ExecutorService uiExecutor,
      @DefaultExecutorService ExecutorService backgroundExecutor,
      MediaSaver mediaSaver,
      StringChooser stringChooser) {

    this.context = context;
    this.syncDataManager = syncDataManager;
    this.userIdProvider = userIdProvider;
    this.uiExecutor = uiExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.mediaSaver = mediaSaver;
    this.stringChooser = stringChooser;

    // preload sharing intent receivers
    backgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        shareReceivers = PhotoShareUtil.getShareReceivers(
            context.getPackageManager(),
            PhotoActionManager.this.context,
            Intent.ACTION_SEND);
        sendMultipleReceivers = PhotoShareUtil.getShareReceivers(
            context.getPackageManager(),
            PhotoActionManager.this.context,
            Intent.ACTION_SEND_MULTIPLE);
      }
    });

    this.downloadCallback = new FutureCallback<File>() {
      @Override
      public void onSuccess(@Nullable File result) {
        incrementProgress();
      }

      private void incrementProgress() {
        if (progressDialog != null) {
          progressDialog.incrementProgressBy(1);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (progressDialog != null) {
          progressDialog.incrementProgressBy(1);
        }
      }
    };
  }

  /**
   * Lazily builds the process-wide instance with double-checked locking on the volatile field, and
   * returns null while no instance exists and injector is null. The scope set is saved before the
   * singleton scope is entered, and both are restored in finally blocks, so a failure inside
   * buildInstance still leaves the thread's scope stack and the scope set as they were.
   */
  public static PhotoActionManager getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (PhotoActionManager.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.save();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = buildInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.restoreState(previousScope);
          }
        }
      }
    }

    return instance;
  }

  /**
   * Resolves every dependency from the application injector; the UI and default executors are
   * fetched as listening executors and passed on as plain ExecutorService.
   */
  private static PhotoActionManager buildInstance(final InjectorLike injector) {
    return new PhotoActionManager(
        injector.getInstance(Context.class),
        SyncDataManager.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        MediaSaver.getInstance(injector),
        StringChooser.getInstance(injector));
  }

  public final Map<ActivityInfo, ReceiverAssets> getShareReceivers() {
    return shareReceivers;
  }

  public final Map<ActivityInfo, ReceiverAssets> getSendMultipleReceivers() {
    return sendMultipleReceivers;
  }

  public final boolean hasShareReceiver(ActivityInfo activityInfo) {
    return shareReceivers.containsKey(activityInfo);
  }

  public final boolean hasSendMultipleReceiver(ActivityInfo activityInfo) {
    return sendMultipleReceivers.containsKey(activityInfo);
  }

  public final void removeSharedPhotos(ImmutableList<SyncXPlatPhoto> photos) {
    removeOwnedPhotosFromFolders(photos);
  }

  /**
   * Unshares only the photos whose owner UUID equals the logged-in user's id after
   * SyncModelUtils.addFbPrefix; photos owned by others are ignored. Photo UUIDs and asset
   * identifiers are grouped by folder UUID, so each folder gets one unsyncPhotos call and at most
   * one blacklist call. Example: A (folder F, mine, asset a1), B (folder F, someone else's) and C
   * (folder G, mine, no asset) give unsync [A] plus blacklist {a1} for F, and unsync [C] alone for
   * G.
   */
  private void removeOwnedPhotosFromFolders(ImmutableList<SyncXPlatPhoto> photos) {
    ImmutableListMultimap.Builder<String, String> photoUUIDsByFolder = ImmutableListMultimap.builder();
    ImmutableListMultimap.Builder<String, String> assetIdentifiersByFolder = ImmutableListMultimap.builder();
    String currentUserUUID = SyncModelUtils.addFbPrefix(userIdProvider.get());

    for (SyncXPlatPhoto photo : photos) {
      SyncXPlatUser owner = photo.getOwner();
      SyncXPlatFolder folder = photo.getFolder();
      if (StringUtil.isEmpty((CharSequence) null)
          && (folder == null || folder.getObjectUUID() == null)) {
        continue;
      }
      String folderUUID = photo.getFolder().getObjectUUID();
      if (owner != null && currentUserUUID.equals(owner.getUuid())) {
        photoUUIDsByFolder.put(folderUUID, photo.getObjectUUID());
        if (photo.getAssetIdentifier() != null) {
          assetIdentifiersByFolder.put(folderUUID, photo.getAssetIdentifier());
        }
      }
    }

    ImmutableListMultimap<String, String> immutablePhotoUUIDsByFolder = photoUUIDsByFolder.build();
    ImmutableListMultimap<String, String> immutableAssetUUIDsByFolder = assetIdentifiersByFolder.build();
    // Only photos with an asset identifier (one of the user's own device) give the folder's
    // blacklist an entry, so a folder may have photo UUIDs and no asset identifiers.
    for (String folderUUID : immutablePhotoUUIDsByFolder.keySet()) {
      ImmutableList<String> folderPhotoUUIDs = immutablePhotoUUIDsByFolder.get(folderUUID);
      syncDataManager.unsyncPhotos(folderPhotoUUIDs);
      if (immutableAssetUUIDsByFolder.containsKey(folderUUID)) {
        ImmutableList<String> assetUUIDs = immutableAssetUUIDsByFolder.get(folderUUID);
        // The asset identifiers are passed as a set, so duplicates within one folder collapse to a
        // single entry.
        syncDataManager.blacklistAssetsForFolder(Sets.newHashSet(assetUUIDs), folderUUID);
      }
    }
  }


  /**
   * Shares photos with one chosen app, and a null activityInfo fails at once. Photos with a local
   * URI are queued directly; the rest are downloaded as temporary files and exposed through
   * FileProvider before startShare launches the intent. Example: with 5 photos, 2 of them already
   * local, the dialog opens at 2 of 5 and rises by one for each finished download.
   */
  public final void shareVia(
      final Activity activity,
      final FragmentManager manager,
      final ImmutableList<SyncXPlatPhoto> photos,
      @Nullable ActivityInfo activityInfo,
      @Nullable final MomentsLoggingUtil$DidFinishCallback callback) {
    if (activityInfo == null) {
      notifyCallback(callback, false /* success */);
      return;
    }
    // These three fields form the pending share that startShare uses; calling shareVia again
    // before the first share finishes overwrites them.
    this.shareActivity = activityInfo;
    this.pendingUris = Lists.newArrayList();
    this.callback = callback;

    ArrayList<SyncXPlatPhoto> toDownload = Lists.newArrayList();
    for (SyncXPlatPhoto p : photos) {
      Uri uri = PhotoUrlUtil.getExistingLocalUri(p);
      if (uri != null) {
        pendingUris.add(uri);
      } else {
        toDownload.add(p);
      }
    }

    // With nothing to download the share starts at once, but only while the fragment manager is
    // still alive.
    if (toDownload.isEmpty()) {
      if (!manager.isDestroyed()) {
        startShare();
      }
    } else {
      progressDialog = createProgressDialog(
          activity,
          photos.size(),
          photos.size() - toDownload.size(),
          context.getString(R.string.gallery_loading));

      saveFuture = mediaSaver.saveAll(
          MediaSaver.FILE_LONGEVITY.TEMPORARY,
          toDownload,
          downloadCallback,
          new DownloadFutureCallback() {
            @Override
            public void onSuccess(List<File> result) {
              handleDownloads((List<File>) result);
            }

            @Override
            public final void handleDownloads(List<File> files) {
              super.handleDownloads(files);
              progressDialog.dismiss();

              // A partial failure is reported with a toast but does not stop the share of whatever
              // was downloaded.
              if (failureCount > 0) {
                String message = context.getString(
                    R.string.gallery_failed_to_save_photos_toast,
                    failureCount);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
              }

              // Add all photos, even if we only successfully downloaded one photo.
              pendingUris.addAll(downloadedUris);

              // startShare returns false when no URI is pending, for example when every download
              // failed.
              if (manager.isDestroyed() || !startShare()) {
                notifyCallback(callback, false /* success */);
                BLog.log(TAG, "No photos could be shared.");
              }
            }

            @Override
            public void onFailure(Throwable t) {
              // The whole batch failed: the dialog may already have been dismissed, hence the null
              // check, and the caller is told the share failed.
              super.onFailure(t);
              if (progressDialog != null) {
                progressDialog.dismiss();
              }

              notifyCallback(callback, false /* success */);
            }

            @Override
            protected final Uri toUri(File file) {
              // Turns each downloaded file into a content URI under the app's FileProvider
              // authority; the read-permission flag on the share intent lets the receiving app
              // open it.
              return FileProvider.getUriForFile(
                  context,
                  context.getString(R.string.app_fileprovider_authority),
                  file);
            }
          },
          uiExecutor);
    }
  }

  /**
   * Saves photos permanently on the device. Photos that already have a local URI are skipped and
   * counted as done in the dialog; if none need downloading, a toast says so and the caller gets
   * success.
   */
  public final void savePhotos(
      Activity activity,
      ImmutableList<SyncXPlatPhoto> photos,
      @Nullable final MomentsLoggingUtil$DidFinishCallback callback) {

    ArrayList<SyncXPlatPhoto> toDownload = Lists.newArrayList();
    for (SyncXPlatPhoto p: photos) {
      if (PhotoUrlUtil.getExistingLocalUri(p) == null) {
        toDownload.add(p);
      }
    }

    if (toDownload.isEmpty()) {
      String message;
      message = context.getString(R.string.gallery_no_photos_to_download_toast);
      Toast.makeText(context, message, Toast.LENGTH_LONG).show();
      notifyCallback(callback, true /* success */);
    } else {
      progressDialog = createProgressDialog(
          activity,
          photos.size(),
          photos.size() - toDownload.size(),
          context.getString(R.string.gallery_saving_photos));

      saveFuture = mediaSaver.saveAll(
          MediaSaver.FILE_LONGEVITY.PERMANENT,
          toDownload,
          downloadCallback,
          new DownloadFutureCallback() {
            @Override
            public void onSuccess(List<File> result) {
              handleDownloads((List<File>) result);
            }

            @Override
            public final void handleDownloads(List<File> files) {
              super.handleDownloads(files);
              progressDialog.dismiss();

              String message;
              // Success is reported only when no single download failed; one failure makes the
              // caller see the whole save as failed.
              if (failureCount > 0) {

                message = context.getString(
                    R.string.gallery_failed_to_save_photos_toast,
                    failureCount);
                notifyCallback(callback, false /* success */);
              } else {
                message = context.getString(R.string.gallery_successful_save_photos_toast);
                notifyCallback(callback, true /* success */);
              }

              Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Throwable t) {
              super.onFailure(t);
              if (progressDialog != null) {
                progressDialog.dismiss();
              }
              notifyCallback(callback, false /* success */);
            }
          },
          uiExecutor);
    }
  }

  /**
   * Builds and shows a cancellable progress dialog, where initialTotal is the number of photos and
   * initialProgress the number already available locally. Both the Cancel button and the back key
   * cancel the running save; touching outside the dialog does not.
   */
  private ProgressDialog createProgressDialog(
      Activity activity,
      final int initialTotal,
      final int initialProgress,
      String title) {
    ProgressDialog progressDialog = new ProgressDialog(activity);
    progressDialog.setTitle(title);
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);

    progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,
        context.getString(R.string.action_cancel),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            cancelSave();
          }
        });

    // Will only be called if back button is pressed - cancel button will dismiss without
    // triggering this callback.
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        cancelSave();
      }
    });

    progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Clears the shared field, so later download callbacks do not update a dismissed dialog;
        // the local variable in this method shadows that field.
        PhotoActionManager.this.progressDialog = null;
      }
    });

    // A progress bar needs a positive max; with a zero total an indeterminate bar is shown
    // instead.
    if (initialTotal > 0) {
      progressDialog.setIndeterminate(false);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      progressDialog.setProgress(initialProgress);
      progressDialog.setMax(initialTotal);
    } else {
      // Set to indeterminate so that the progress bar will be animated to indicate loading status.
      progressDialog.setIndeterminate(true);
    }
    progressDialog.show();
    return progressDialog;
  }

  /**
   * Cancels the running save, allowing it to be interrupted, and tells the user how many photos
   * were left; does nothing if no save was started or the save has already completed.
   */
  final void cancelSave() {
    if (saveFuture != null && !saveFuture.isDone()) {
      saveFuture.cancel(true);
      showSaveFailureToast();
    }
  }

  /**
   * Counts every photo the dialog has not yet marked finished as failed: with max 5 and progress
   * 3, the toast reports 2. Without a dialog the count stays 0 and the general failure message is
   * used.
   */
  private void showSaveFailureToast() {
    int failureCount = 0;
    if (progressDialog != null) {
      int total = progressDialog.getMax();
      int successCount = progressDialog.getProgress();
      failureCount = total - successCount;
    }

    String message;
    if (failureCount > 0) {
      message = context.getString(R.string.gallery_failed_to_save_photos_count_toast, failureCount);
    } else {
      message = context.getString(R.string.gallery_failed_to_save_photos_toast);
    }
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  /**
   * Launches the share intent from the pending fields. With no target activity or no URIs it
   * reports failure and returns false. On success it clears the pending state, so the same URIs
   * cannot be shared twice, and reports success right after starting the activity without waiting
   * for the other app.
   */
  public final boolean startShare() {
    if (shareActivity == null || pendingUris == null || pendingUris.isEmpty()) {
      notifyCallback(callback, false /* success */);
      return false;
    } else {
      Intent intent = PhotoShareUtil.createShareIntent(pendingUris, shareActivity);
      context.startActivity(intent);

      pendingUris = null;
      shareActivity = null;

      notifyCallback(callback, true /* success */);
      return true;
    }
  }

  /**
   * Asks for confirmation before unsharing. The title counts only the photos the user owns, and
   * one or zero owned photos get the singular title. On confirm all given photos are passed on,
   * and removeOwnedPhotosFromFolders filters them by owner again. The title is read through the
   * injected context, while the message and the dialog use the context passed in; string resource
   * IDs are looked up by name through stringChooser.
   */
  public final void showUnsharePrompt(
      Context context,
      final ImmutableList<SyncXPlatPhoto> photos,
      @Nullable final MomentsLoggingUtil$DidFinishCallback callback) {
    ImmutableList<SyncXPlatPhoto> ownPhotos =
        SyncModelUtils.getPhotosOwnedBy(photos, userIdProvider.get());
    int photoCount = ownPhotos.size();

    String title;
    if (photoCount > 1) {
      title = this.context.getResources().getString(
          stringChooser.getStringResourceId(
              this.context.getResources(), "dialog_unshare_photos_title"),
          photoCount);
    } else {
      title = this.context.getResources().getString(
          stringChooser.getStringResourceId(
              this.context.getResources(), "dialog_unshare_one_photo_title"));
    }
    DialogUtils.showDialog(
          context,
          context.getString(stringChooser.getStringResourceId(context.getResources(), "dialog_unshare_photos_message")),
          title,
          stringChooser.getStringResourceId(context.getResources(), "action_unshare_photos"),
          R.string.action_cancel,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              removeSharedPhotos(photos);
              notifyCallback(callback, true /* success */);
            }
          },
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              notifyCallback(callback, false /* success */);
            }
          });
  }

  /**
   * Notifies the callback, if there is one, of the result.
   */
  public static void notifyCallback(@Nullable final MomentsLoggingUtil$DidFinishCallback callback,
      final boolean isSuccess) {
    if (callback != null) {
      callback.didFinish(isSuccess);
    }
  }
}
