/*
 * Shows a photo the user is reporting with two reason rows, and sends the chosen reason to the
 * server as a photo report. showWithPhoto stores the photo in the arguments bundle,
 * onFragmentCreate injects dependencies and reads it back, and onViewCreated builds the title bar,
 * rows and image. A row click runs the API call on a background executor through a SettableFuture
 * while a progress dialog is shown. The callback runs on the UI executor: success toasts and pops
 * back to the screen tagged "Settings", failure toasts and stays. Dismissing the dialog before the
 * report finishes cancels the pending future.
 */
package com.facebook.moments.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.debug.log.BLog;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.fbui.widget.dialog.FBUiProgressDialogFragment;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.api.PhotoReportApiMethod;
import com.facebook.moments.api.PhotoReportApiMethodParam;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.Transition;
import com.facebook.moments.ui.transition.TransitionManager;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This fragment allows user to report photo.
 */
public class ReportPhotoFragment extends SimpleTransitionableFragment implements View.OnClickListener {
  /**
   * Tag used when logging a failed report.
   */
  static final String logTag = ReportPhotoFragment.class.getSimpleName();
  /**
   * Passed with the image request so the image load is attributed to this screen.
   */
  private static final CallerContext callerContext = CallerContext.create(
      ReportPhotoFragment.class,
      AnalyticsTag.UNKNOWN);

  /**
   * Bundle key shared by showWithPhoto, which writes the photo, and onFragmentCreate, which reads
   * it.
   */
  private static final String arg_report_photo = "arg_report_photos";

  @Inject TransitionManager transitionManager;
  @Inject PhotoUrlUtil photoUrlUtil;
  @Inject @DefaultExecutorService ExecutorService defaultExecutorService;
  @Inject @ForUiThread ExecutorService uiExecutorService;
  @Inject ApiMethodRunner apiMethodRunner;
  @Inject PhotoReportApiMethod photoReportApiMethod;
  /**
   * Read on the background thread each time a report is built, so the reporter id is the user
   * logged in at send time.
   */
  @Inject @LoggedInUserId Provider<String> loggedInUserIdProvider;

  private SyncTitleBar titleBar;
  // This contains two rows:
  // 1. This does not belong to moments
  // 2. This is bullying
  private SegmentedLinearLayout rowContainer;
  private FbDraweeView reportedImage;
  private View doesNotBelongRow;
  private View bullyingRow;

  /**
   * Stays null when the fragment was created without arguments, in which case loadPhotoImage draws
   * nothing.
   */
  private SyncXPlatPhoto photo;
  private int imageSize;
  /**
   * Built once per view and shown again for each report; its dismiss listener checks reportFuture,
   * so the future must be assigned before the dialog is shown.
   */
  FBUiProgressDialogFragment progressDialog;
  /**
   * Holds the most recent report only; each row click replaces it.
   */
  ListenableFuture<Void> reportFuture;

  public ReportPhotoFragment() {
    // Required empty constructor
  }

  /**
   * Creates the fragment with the photo in its arguments and pushes it as a transition; the
   * fragment is only usable after the transition manager attaches it.
   */
  public static void showWithPhoto(TransitionManager transitionManager, String uniqueId, SyncXPlatPhoto photo) {
    ReportPhotoFragment fragment = new ReportPhotoFragment();
    Bundle args = new Bundle();
    args.putParcelable(arg_report_photo, photo);
    fragment.setArguments(args);
    fragment.pushTransition(transitionManager, uniqueId);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills the @Inject fields by hand; every later step relies on these being set before views
    // are built.
    injectMembers(this);

    Bundle args = getArguments();
    if (args != null) {
      photo = args.getParcelable(arg_report_photo);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_settings_report_photo, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleBar = (SyncTitleBar) findViewById(R.id.sync_title_bar);
    rowContainer = (SegmentedLinearLayout) findViewById(R.id.row_container);
    reportedImage = (FbDraweeView) findViewById(R.id.reported_image);
    imageSize = getResources().getDimensionPixelSize(R.dimen.settings_report_image_size);
    progressDialog = new FBUiProgressDialogFragment();
    // The dismiss listener also fires when the report callbacks dismiss the dialog; by then the
    // future is done, so the isDone check keeps a finished report from being cancelled.
    progressDialog.builder()
        .setMessage(R.string.sync_report_photo_sending_report)
        .setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (reportFuture != null && !reportFuture.isDone()) {
              // Cancelling only completes the SettableFuture; the runnable from submitReport keeps
              // running, its later set is ignored, and the callback's onFailure receives the
              // cancellation and shows the failure toast.
              reportFuture.cancel(true);
            }
          }
        });

    // These three calls use the views looked up above, so they must come after the findViewById
    // calls.
    setUpTitleBar();
    addReportRows();
    loadPhotoImage();
  }

  @Override
  protected final View getTransitionView() {
    return findViewById(R.id.settings_container);
  }

  @Override
  protected final String getTransitionTag() {
    return "ReportPhoto";
  }

  @SuppressLint("BadMethodUse-android.view.View.setBackgroundColor")
  private void setUpTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setTitle(R.string.sync_report_photo);
  }

  private void addReportRows() {
    // Both rows use this fragment as click listener; onClick tells them apart by identity, so the
    // fields must keep the exact inflated views.
    doesNotBelongRow = SettingsUtil.createRowWithResId(getContext(), rowContainer, R.string.sync_report_photo_does_not_belong_to_moments, this);
    bullyingRow = SettingsUtil.createRowWithResId(getContext(), rowContainer, R.string.sync_report_photo_this_is_bullying, this);
    rowContainer.addView(doesNotBelongRow);
    rowContainer.addView(bullyingRow);
  }

  private void loadPhotoImage() {
    // Skips loading when no high-resolution URL exists, since the URI is requested at HIGH
    // resolution.
    if (photo != null && photo.getHiResURL() != null) {
      Uri url = photoUrlUtil.getUri(photo, PhotoUrlUtil.ResolutionPreference.HIGH);
      reportedImage.setImageURI(url, callerContext);
    }
  }

  @Override
  public void onClick(View clickedView) {
    if (clickedView == doesNotBelongRow) {
      // The reason sent is the same localized label text shown on the row, so the server receives
      // it in the device language.
      sendReport(photo, getResources().getString(R.string.sync_report_photo_does_not_belong_to_moments));
    } else if (clickedView == bullyingRow) {
      sendReport(photo, getResources().getString(R.string.sync_report_photo_this_is_bullying));
    }
  }

  private void sendReport(SyncXPlatPhoto photo, String reason) {
    // The future is assigned before the dialog is shown so the dialog's dismiss listener can
    // always see it.
    reportFuture = submitReport(photo, reason);
    progressDialog.show(getChildFragmentManager(), "ReportPhoto");
    // Callbacks run on the UI executor because they touch the dialog, toasts and transitions.
    Futures.addCallback(reportFuture, new FutureCallback<Void>() {
      @Override
      public void onSuccess(@Nullable Void aVoid) {
        onReportSucceeded();
      }

      private void onReportSucceeded() {
        // State-loss-tolerant dismiss, since the result can arrive after the fragment's state has
        // been saved.
        progressDialog.dismissAllowingStateLoss();

        Toast.makeText(getContext(),
            getResources().getString(R.string.sync_report_photo_successfully_reported), Toast.LENGTH_LONG).show();
        // Leaves the picker screens behind and returns to the settings screen.
        popToSettings();
      }

      @Override
      public void onFailure(Throwable t) {
        BLog.error(logTag, "Failed report photo", t);
        progressDialog.dismissAllowingStateLoss();

        Toast.makeText(getContext(),
            getResources().getString(R.string.sync_report_photo_failed_to_report), Toast.LENGTH_LONG).show();
      }
    }, uiExecutorService);
  }

  final void popToSettings() {
    Transition.TransitionBuilder builder = Transition.newBuilder();
    // "Settings" matches the transition tag SettingsFragment returns, so the stack pops back to
    // that screen.
    Transition transition = builder.setType(Transition.Type.POP_TO).setTargetTag("Settings").build();
    transitionManager.transition(transition);
  }

  /**
   * Returns at once with an unfinished future; the API call runs on the default executor and
   * completes the future with null on success or with the thrown exception.
   */
  private ListenableFuture<Void> submitReport(final SyncXPlatPhoto photo, final String reason) {
    final SettableFuture<Void> result = SettableFuture.create();
    defaultExecutorService.execute(new Runnable() {
      @Override
      public void run() {
        ApiMethodRunnerParams params = new ApiMethodRunnerParams();
        // A fresh random nonce is generated for each submission, so two clicks produce two
        // distinct reports.
        PhotoReportApiMethodParam param = new PhotoReportApiMethodParam(
            photo.getObjectUUID(),
            reason,
            loggedInUserIdProvider.get(), // Reported by
            SafeUUIDGenerator.randomUUID().toString()); //Nonce
        try {
          apiMethodRunner.run(photoReportApiMethod, param, params);
          result.set(null);
        } catch (Exception e) {
          result.setException(e);
        }
      }
    });

    return result;
  }

  /**
   * Uses the component's own context to find the injector.
   */
  private static <T extends InjectableComponentWithContext> void injectMembers(T instance) {
    injectFields(instance, instance.getContext());
  }

  /**
   * Assigns each injected field from the injector; the cast assumes the instance is a
   * ReportPhotoFragment, which holds because only injectMembers(this) calls it.
   */
  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ReportPhotoFragment fragment = (ReportPhotoFragment) instance;
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.photoUrlUtil = PhotoUrlUtil.getInstance(injector);
    fragment.defaultExecutorService = (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    fragment.uiExecutorService = (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    fragment.apiMethodRunner = (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector);
    fragment.photoReportApiMethod = PhotoReportApiMethod.getInstance(injector);
    fragment.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
  }
}
