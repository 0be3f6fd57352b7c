/*
 * Lists the names of the media-store buckets (folders) that hold files with media_type 1, leaving
 * out "Moments". fetchBucketNames runs the query on the default executor through TasksManager and,
 * on success, passes the latest list to the caller's Callback. The query result replaces the
 * bucketNames field, which the success callback then reads. getInstance builds a new helper on
 * each call.
 */
package com.facebook.moments.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.futures.DisposableFutureCallback;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class DirectoryInfoHelper {
    /**
     * Replaced by a new list on each load and handed to callbacks by reference; a later load does
     * not change a list a caller already holds.
     */
    List<String> bucketNames;
    private ContentResolver contentResolver;
    private ListeningExecutorService executorService;
    private TasksManager tasksManager;

    /**
     * Index 1 is bucket_display_name, the column loadBucketNames reads.
     */
    private static final String[] queryColumns = new String[]{"_id", "bucket_display_name", "_data"};

    public interface Callback {
        void onBucketNamesLoaded(List<String> bucketNames);
    }

    public static DirectoryInfoHelper getInstance(final InjectorLike injector) {
        return createInstance(injector);
    }

    private static DirectoryInfoHelper createInstance(InjectorLike injector) {
        return new DirectoryInfoHelper(
                ContentResolverMethodAutoProvider.getInstance(injector),
                TasksManager.getInstance(injector),
                ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
    }

    @Inject
    public DirectoryInfoHelper(
            ContentResolver contentResolver,
            TasksManager tasksManager,
            @DefaultExecutorService ListeningExecutorService executorService) {
        this.contentResolver = contentResolver;
        this.tasksManager = tasksManager;
        this.executorService = executorService;
        bucketNames = new ArrayList<>();
    }

    /**
     * Runs the query synchronously on the calling thread; fetchBucketNames calls it from the
     * executor. The format yields "media_type = 1 ) GROUP BY ( bucket_display_name", so the
     * grouping makes one row per bucket.
     */
    final void loadBucketNames() {

        // exclude "Moments" from the list
        // the selection closes the WHERE clause early so that rows are grouped by bucket
        String selectionStr = StringUtil.format("%s = %s ) GROUP BY ( %s",
                new Object[]{"media_type", Integer.valueOf(1), "bucket_display_name"});
        // Rows come newest first by _id. A null cursor leaves the previous list in place.
        Cursor pathsCursor = contentResolver.query(MediaStore.Files.getContentUri("external"), queryColumns, selectionStr, null, "_id DESC");

        if (pathsCursor != null) {
            List<String> names = new ArrayList<>();
            while (pathsCursor.moveToNext()) {
                String bucketName = pathsCursor.getString(1);
                // Comparing from the constant also keeps rows whose bucket name is null.
                if (!"Moments".equals(bucketName)) {
                    names.add(bucketName);
                }
            }
            pathsCursor.close();
            // The list is assigned only after it is fully built, so a reader sees either the old
            // list or the complete new one.
            bucketNames = names;
        }
    }

    /**
     * The task is registered under the key "MediaStoreTask". On failure the callback is never
     * invoked.
     */
    public final void fetchBucketNames(final Callback callback) {
        tasksManager.submit("MediaStoreTask", executorService.submit(new Callable() {
            public Void call() {
                loadBucketNames();
                return null;
            }
        }), new DisposableFutureCallback() {
            public void dispose() {
            }

            public boolean isDisposed() {
                return false;
            }

            public void onSuccess(
                    @Nullable Object result) {
                // Reads the field at completion time; if the cursor was null this is the list from
                // an earlier load, or the empty list set in the constructor.
                callback.onBucketNamesLoaded(bucketNames);
            }

            public void onFailure(
                    Throwable t) {
            }
        });
    }
}
