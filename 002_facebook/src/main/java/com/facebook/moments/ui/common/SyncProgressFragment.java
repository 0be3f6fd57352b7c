/*
 * Shows a progress screen while the cached data store refreshes, and removes itself when the store
 * reports a finished update at or past the sequence id it was shown with, after six seconds, or
 * when paused. show() builds the fragment with that id in its arguments and pushes it under the
 * tag SyncProgressFragment. onFragmentCreate reads the id and builds the listener, onResume
 * registers it and starts the refresh, and cleanup unregisters it and pops the same tag.
 */
package com.facebook.moments.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.CachedDataStoreListener;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.transition.TransitionableFragment;

import javax.inject.Inject;

public class SyncProgressFragment
    extends FbFragment implements TransitionableFragment {

  private static final String TAG = SyncProgressFragment.class.getSimpleName();
  private static final String ARG_SEQ_ID = "arg_seq_id";

  @Inject TransitionManager transitionManager;
  @Inject CachedDataStore cachedDataStore;
  @Inject AndroidThreadUtil threadUtil;

  /**
   * Sequence id to wait for; 0 when the fragment was created without arguments.
   */
  int seqId;
  /**
   * Bound to the looper of the thread that constructs the fragment and used only for the
   * six-second timeout.
   */
  private final Handler handler = new Handler();
  private CachedDataStoreListener dataStoreListener;

  public static void show(TransitionManager transitionManager, String triggeredBy, int seqId) {
    Bundle args = new Bundle();
    args.putInt(ARG_SEQ_ID, seqId);
    SyncProgressFragment fragment = new SyncProgressFragment();
    fragment.setArguments(args);
    fragment.pushTransition(transitionManager, triggeredBy);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    injectMembers(this);
    seqId = getArguments() == null ? 0 : getArguments().getInt(ARG_SEQ_ID);
    dataStoreListener =
        new CachedDataStoreListener() {
          @Override
          public final void onUpdate(UpdateType updateType, int seqId) {
            // Only a finished cached-data update counts, and only if its id is not older than
            // ours: with seqId 5, an update with id 4 is ignored while 5 or 7 closes the screen.
            if (updateType == UpdateType.FINISH_CACHED_DATA_UPDATE
                && SyncProgressFragment.this.seqId <= seqId) {
              // cleanup pops a fragment transition, so it is posted to the UI thread rather than
              // run on the callback's thread.
              threadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  cleanup();
                }
              });
            }
          }
        };
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_progress_fragment, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The listener is registered before refresh() so a finish reported during the refresh still
    // reaches it; the delayed run closes the screen after six seconds even if no matching update
    // arrives.
    cachedDataStore.addListener(dataStoreListener);
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        cleanup();
      }
    }, 6 * DateUtils.SECOND_IN_MILLIS);
    cachedDataStore.refresh();
  }

  @Override
  public void onPause() {
    super.onPause();
    cleanup();
  }

  /**
   * Can run more than once (matching update, timeout, pause); the isAdded check stops a later call
   * from popping once the fragment is no longer attached.
   */
  final void cleanup() {
    cachedDataStore.removeListener(dataStoreListener);
    if (isAdded()) {
      transitionManager.pop("SyncProgressFragment");
    }
  }

  private void pushTransition(TransitionManager transitionManager, String triggeredBy) {
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setSourceTag(triggeredBy)
        .setTargetTag("SyncProgressFragment")
        .setFragment(this)
        .addToBackStack()
        .build());
  }

  @Override
  public final boolean transitionIn(
      String triggeredBy, TransitionableFragment.Type transitionableFragmentType,
      ChainableTransitionCallback callback) {
    return false;
  }

  @Override
  public final boolean transitionOut(
      String triggeredBy, TransitionableFragment.Type transitionableFragmentType,
      ChainableTransitionCallback callback) {
    return false;
  }

  private static <T extends InjectableComponentWithContext> void injectMembers(T instance) {
    injectMembers(instance, instance.getContext());
  }

  /**
   * Resolves the three dependencies from the injector of the given context; the cast means it
   * works only for SyncProgressFragment instances.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    SyncProgressFragment instanceAsMembers = (SyncProgressFragment) instance;
    instanceAsMembers.transitionManager = TransitionManager.getInstance(injector);
    instanceAsMembers.cachedDataStore = CachedDataStore.getInstance(injector);
    instanceAsMembers.threadUtil = DefaultAndroidThreadUtil.getInstance(injector);
  }
}
