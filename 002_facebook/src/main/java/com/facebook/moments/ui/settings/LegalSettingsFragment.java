/*
 * Legal settings screen with two rows, terms and licenses, both using this fragment as their click
 * listener. onClick tells the rows apart by identity. The terms row opens an external page through
 * an ACTION_VIEW intent, and the licenses row pushes LicensesWebViewFragment inside the app.
 * Dependencies are injected in onFragmentCreate, before onViewCreated builds the title bar and
 * rows, so a click always finds secureContextHelper and transitionManager set.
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
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.TransitionManager;

import javax.inject.Inject;

public class LegalSettingsFragment extends SimpleTransitionableFragment implements View.OnClickListener {
  private static final String TAG = LegalSettingsFragment.class.getSimpleName();

  @Inject
  SecureContextHelper secureContextHelper;
  @Inject
  TransitionManager transitionManager;

  private SyncTitleBar titleBar;
  private SegmentedLinearLayout rowContainer;

  private View termsRow;
  private View licensesRow;

  /**
   * The caller's TransitionManager pushes this screen; the injected transitionManager field is
   * used only for the onward licenses screen.
   */
  public static void show(TransitionManager transitionManager, String loggingTag) {
    LegalSettingsFragment fragment = new LegalSettingsFragment();
    fragment.pushTransition(transitionManager, loggingTag);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Must run before any row is clicked, since onClick uses both injected fields.
    injectMe(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With attachToRoot false the container only supplies layout parameters; the view is returned,
    // not added.
    return inflater.inflate(
        R.layout.sync_settings,
        container,
        false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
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
    return "LegalSettings";
  }

  @SuppressLint("BadMethodUse-android.view.View.setBackgroundColor")
  private void initTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    titleBar.setTitle(R.string.sync_legal_settings_title);
  }

  private void initRows() {
    // Row references are kept in fields because onClick compares the clicked view against them;
    // rows are created first and then added, terms above licenses.
    termsRow = SettingsUtil.createRowWithResId(
        getContext(),
        rowContainer,
        R.string.sync_legal_settings_terms,
        this);
    licensesRow = SettingsUtil.createRowWithResId(
        getContext(),
        rowContainer,
        R.string.sync_legal_settings_licenses,
        this);
    rowContainer.addView(termsRow);
    rowContainer.addView(licensesRow);
  }

  @Override
  public void onClick(View v) {
    // url stays null for the licenses row and for any other view, so only the terms row reaches
    // the intent below; the licenses row is handled by a fragment push instead.
    String url = null;
    if (v == termsRow) {
      url = "https://www.facebook.com/legal/terms";
    } else if (v == licensesRow) {
      LicensesWebViewFragment.show(transitionManager, "LegalSettings");
    }

    if (url != null) {
      // ACTION_VIEW with a web URI hands the page to whatever app handles it, launched through
      // secureContextHelper with the fragment's context.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      secureContextHelper.startExternalActivity(intent, getContext());
    }
  }

  private static <T extends InjectableComponentWithContext> void injectMe(T instance) {
    injectMe(instance, instance.getContext());
  }

  /**
   * Assigns both injected fields from the context's injector; the cast assumes the component is
   * this fragment.
   */
  private static void injectMe(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    LegalSettingsFragment instance = (LegalSettingsFragment) component;
    instance.secureContextHelper = (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector);
    instance.transitionManager = TransitionManager.getInstance(injector);
  }
}
