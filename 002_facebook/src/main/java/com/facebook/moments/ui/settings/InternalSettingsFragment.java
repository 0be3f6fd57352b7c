/*
 * Internal settings screen with four rows: two reset NUX preference flags, and two switch the sync
 * backend between a random sandbox and prod. Dependencies are injected by hand in
 * onFragmentCreate; only after that does onViewCreated build the title bar and rows, so click
 * handlers find prefs and executors already set. Both backend rows rewrite preference keys and
 * then clear the face-recognition caches on the background executor. Once that clear finishes, the
 * UI executor shows the restart-app dialog, whether the clear succeeded or not.
 */
package com.facebook.moments.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.data.facerec.FaceRecStore;
import com.facebook.moments.ui.dialog.DialogUtils;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class InternalSettingsFragment extends SimpleTransitionableFragment {
  private static final String TAG = InternalSettingsFragment.class.getSimpleName();

  @Inject
  FbSharedPreferences prefs;

  @Inject
  FaceRecStore faceRecStore;

  @DefaultExecutorService
  @Inject
  ExecutorService backgroundExecutor;

  @ForUiThread
  @Inject
  ExecutorService uiExecutor;

  private SyncTitleBar titleBar;
  private SegmentedLinearLayout rowContainer;

  /**
   * Each call creates a new instance and pushes it through the given transition manager with the
   * caller's logging tag.
   */
  public static void show(TransitionManager transitionManager, String loggingTag) {
    InternalSettingsFragment fragment = new InternalSettingsFragment();
    fragment.pushTransition(transitionManager, loggingTag);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection follows the base setup because it looks up the injector from the fragment's
    // context, and it must finish before any row can be clicked.
    injectMe(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With attachToRoot false the container only supplies layout parameters; the inflated view is
    // returned, not added here.
    return inflater.inflate(
        R.layout.sync_settings,
        container,
        false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views exist only from this point, so the title bar and row setup live here rather than in
    // onFragmentCreate.
    titleBar = (SyncTitleBar) findViewById(R.id.sync_titlebar);
    rowContainer = (SegmentedLinearLayout) findViewById(R.id.row_container);

    initTitleBar();
    initRows();
  }

  @Override
  protected final View getTransitionView() {
    return findViewById(R.id.settings_container);
  }

  @Override
  protected final String getTransitionTag() {
    return "InternalSettings";
  }

  @SuppressLint("BadMethodUse-android.view.View.setBackgroundColor")
  private void initTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setTitle("Internal Settings");
  }

  /**
   * Rows are appended in this order, so the screen lists them top to bottom as written.
   */
  private void initRows() {
    rowContainer.addView(SettingsUtil.createRow(
        getContext(),
        rowContainer,
        "Clear NUX PrefKeys",
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Resets the flags through SyncNuxUtil, then confirms with a short toast.
            SyncNuxUtil.resetNuxFlags(prefs);
            showToast("NUX PrefKeys cleared.");
          }
        }));
    rowContainer.addView(SettingsUtil.createRow(
            getContext(),
            rowContainer,
            "Clear Messenger Card NUX PrefKey",
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Removes this single preference key and commits the edit before the toast is
                // shown.
                prefs.edit().remove(MomentsPrefKeys.MESSENGER_CARD_SYNC_NUX_SHOWN).commit();
                showToast("Messenger Card NUX PrefKey cleared.");
              }
            }));
    rowContainer.addView(SettingsUtil.createRow(
        getContext(),
        rowContainer,
        "Set to a new sandbox",
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            randomizePrefKeys();
          }
        }));
    rowContainer.addView(SettingsUtil.createRow(
            getContext(),
            rowContainer,
            "Set to prod",
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                clearPrefKeys();
              }
            }));
  }

  /**
   * Writes the first 6 characters of one random UUID string as the sandbox name and the first 4 of
   * another as the cache prefix. Both fall inside a UUID's leading 8 hex digits, so each is plain
   * hex, for example sandbox 3f9a0c and prefix b71e. Each key is committed as a separate edit
   * before the cache clear starts.
   */
  final void randomizePrefKeys() {
    prefs.edit().putString(MomentsPrefKeys.SYNC_SANDBOX, SafeUUIDGenerator.randomUUID().toString().substring(0, 6)).commit();
    prefs.edit().putString(MomentsPrefKeys.SYNC_CACHE_PREFIX, SafeUUIDGenerator.randomUUID().toString().substring(0, 4)).commit();
    showDialogWhenDone();
  }

  /**
   * Removing both keys undoes randomizePrefKeys; the row labels this prod. The same cache clear
   * and restart dialog then follow.
   */
  final void clearPrefKeys() {
    prefs.edit().remove(MomentsPrefKeys.SYNC_SANDBOX).commit();
    prefs.edit().remove(MomentsPrefKeys.SYNC_CACHE_PREFIX).commit();
    showDialogWhenDone();
  }

  /**
   * The callback runs on uiExecutor because the dialog must be shown on the UI thread. onSuccess
   * and onFailure both call showDoneDialog, so the prompt appears whatever the outcome.
   */
  private void showDialogWhenDone() {
    Futures.addCallback(
        submitClearTask(),
        new FutureCallback<Void>() {
          @Override
          public void onSuccess(@Nullable Void result) {
            showDoneDialog();
          }

          @Override
          public void onFailure(Throwable throwable) {
            showDoneDialog();
          }

          private void showDoneDialog() {
            DialogUtils.showRestartAppDialog(getContext());
          }
        }, uiExecutor);
  }

  /**
   * ExecutorService.submit returns a plain Future, so a SettableFuture is completed by hand with
   * null after clearCaches returns, giving the caller a ListenableFuture to attach a callback to.
   */
  private ListenableFuture<Void> submitClearTask() {
    final SettableFuture future = SettableFuture.create();
    backgroundExecutor.submit(
        new Runnable() {
          @Override
          public void run() {
            faceRecStore.clearCaches();
            future.set(null);
          }
        });
    return future;
  }

  private void showToast(String toastText) {
    Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
  }

  private static <T extends InjectableComponentWithContext> void injectMe(T instance) {
    injectMe(instance, instance.getContext());
  }

  /**
   * Fills all four injected fields from the context's injector; the casts narrow provider results
   * to the field types and assume the component is this fragment.
   */
  private static void injectMe(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    InternalSettingsFragment instance = (InternalSettingsFragment) component;
    instance.prefs = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector);
    instance.faceRecStore = FaceRecStore.getInstance(injector);
    instance.backgroundExecutor = (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    instance.uiExecutor = (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
  }
}
