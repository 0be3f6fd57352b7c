/*
 * Builds the main settings screen: a header with the logged-in user's picture and name, then a
 * column of tappable rows. onFragmentCreate injects dependencies, and onViewCreated looks up views
 * and then fills the header, title bar and rows. onClick compares the clicked view against each
 * stored row: most rows push another screen with "Settings" as the unique id, one starts a bug
 * report, and two open a web page in an external activity. The internal and tutorial rows are only
 * added for verified users. The transition tag "Settings" is also the target that
 * ReportPhotoFragment pops back to.
 */
package com.facebook.moments.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.bugreporter.BugReporter;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.ui.photopicker.SyncPhotoPickerFragment;
import com.facebook.moments.ui.syncnux.SyncNuxFragment;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.resources.ui.FbTextView;
import com.facebook.user.model.PicSquareUrlWithSize;
import com.facebook.user.model.User;

import javax.inject.Inject;
import javax.inject.Provider;

public class SettingsFragment extends SimpleTransitionableFragment implements View.OnClickListener {
  private static final String logTag = SettingsFragment.class.getSimpleName();
  /**
   * Passed with the profile image request so the load is attributed to this screen.
   */
  protected static final CallerContext callerContext = CallerContext.create(SettingsFragment.class, AnalyticsTag.UNKNOWN);
  @Inject BugReporter bugReporter;
  @Inject SecureContextHelper secureContextHelper;
  @Inject TransitionManager transitionManager;
  @Inject @LoggedInUser Provider<User> loggedInUserProvider;

  private SyncTitleBar titleBar;
  private FbDraweeView userImage;
  private FbTextView userName;
  private SegmentedLinearLayout rowContainer;
  private View suggestionsRow;
  private View reportProblemRow;
  private View reportPhotosRow;
  private View helpCenterRow;
  private View privacyRow;
  private View legalRow;
  private View internalRow;
  private View nuxRow;

  public SettingsFragment() {
    // Required empty constructor
  }

  /**
   * Pushes a new instance; the fragment takes no arguments.
   */
  public static void show(TransitionManager transitionManager, String uniqueId) {
    new SettingsFragment().pushTransition(transitionManager, uniqueId);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    injectMembers(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sync_settings_main, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleBar = (SyncTitleBar) findViewById(R.id.sync_titlebar);
    userImage = (FbDraweeView) findViewById(R.id.user_image);
    userName = (FbTextView) findViewById(R.id.user_name);
    rowContainer = (SegmentedLinearLayout) findViewById(R.id.row_container);

    // Runs after the view lookups above, which populateUser, setUpTitleBar and addRows all depend
    // on.
    populateUser();
    setUpTitleBar();
    addRows();
  }

  @Override
  protected final View getTransitionView() {
    return findViewById(R.id.settings_container);
  }

  @Override
  protected final String getTransitionTag() {
    // Other screens pop back here by this tag, so changing it breaks their return transitions.
    return "Settings";
  }

  private void populateUser() {
    User user = loggedInUserProvider.get();
    // Both the picture and the name are only filled when the user has a picture set; otherwise the
    // header keeps its inflated defaults.
    if (user != null && user.getPicSquare() != null) {
      int imageSize = getResources().getDimensionPixelSize(R.dimen.settings_image_size);
      // Asks for the picture closest to the header's pixel size, for example a 100 px dimension
      // picks the best entry for 100 px.
      PicSquareUrlWithSize picUrl = user.getPicSquare().getBestForSize(imageSize);
      if (picUrl != null && picUrl.url != null) {
        userImage.setImageURI(Uri.parse(picUrl.url), callerContext);
      }
      userName.setText(user.getName().getDisplayName());
    }
  }

  @SuppressLint("BadMethodUse-android.view.View.setBackgroundColor")
  private void setUpTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setTitle(R.string.sync_settings_title);
  }

  private void addRows() {
    // Rows appear in the order they are added, with a spacer separating the suggestions row from
    // the rest.
    suggestionsRow = addRow(rowContainer, R.string.settings_suggestions);
    // Spacer
    rowContainer.addView(SettingsUtil.createSpacer(getContext()));

    reportProblemRow = addRow(rowContainer, R.string.sync_settings_report_a_problem);
    reportPhotosRow = addRow(rowContainer, R.string.sync_settings_report_photos);
    helpCenterRow = addRow(rowContainer, R.string.sync_settings_help_center);
    privacyRow = addRow(rowContainer, R.string.sync_settings_privacy);
    legalRow = addRow(rowContainer, R.string.sync_settings_legal);

    User user = loggedInUserProvider.get();
    // The internal and tutorial rows exist only for internal users. Otherwise they stay null.
    if (user != null && user.isVerified()) {
      // Spacer
      rowContainer.addView(SettingsUtil.createSpacer(getContext()));
      internalRow = addRow(rowContainer, R.string.sync_settings_internal);
      nuxRow = addRow(rowContainer, R.string.sync_settings_tutorial);
    }
  }

  /**
   * Inflates against the given parent for layout params, then appends the row to the fragment's
   * row container field and returns it so onClick can match it by identity.
   */
  private View addRow(ViewGroup rowContainer, int resId) {
    View row = SettingsUtil.createRowWithResId(getContext(), rowContainer, resId, this);
    this.rowContainer.addView(row);
    return row;
  }

  @Override
  public void onClick(View clickedView) {
    // Only the help center and privacy rows set this; every other branch acts directly and leaves
    // it null.
    String uri = null;
    if (clickedView == suggestionsRow) {
      SuggestionsSettingsFragment.show(transitionManager, "Settings");
    } else if (clickedView == reportProblemRow) {
      bugReporter.startReport(getContext());
    } else if (clickedView == reportPhotosRow) {
      SyncPhotoPickerFragment.showReportPhotos(transitionManager, "Settings");
    } else if (clickedView == helpCenterRow) {
      uri = "https://m.facebook.com/help/moments/";
    } else if (clickedView == privacyRow) {
      uri = "https://m.facebook.com/about/privacy";
    } else if (clickedView == legalRow) {
      LegalSettingsFragment.show(transitionManager, "Settings");
    } else if (clickedView == internalRow) {
      InternalSettingsFragment.show(transitionManager, "Settings");
    } else if (clickedView == nuxRow) {
      SyncNuxFragment.show(transitionManager, "Settings");
    }

    if (uri != null) {
      // Opens the page with ACTION_VIEW through the secure context helper as an external activity.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
      secureContextHelper.startExternalActivity(intent, getContext());
    }
  }

  private static <T extends InjectableComponentWithContext> void injectMembers(T instance) {
    injectFields(instance, instance.getContext());
  }

  /**
   * Assigns each injected field from the context's injector; the cast holds because only
   * injectMembers(this) calls it.
   */
  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    SettingsFragment fragment = (SettingsFragment) instance;
    fragment.bugReporter = BugReporter.getInstance(injector);
    fragment.secureContextHelper = (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector);
    fragment.transitionManager = TransitionManager.getInstance(injector);
    fragment.loggedInUserProvider = User_LoggedInUserMethodAutoProvider.getProvider(injector);
  }
}
