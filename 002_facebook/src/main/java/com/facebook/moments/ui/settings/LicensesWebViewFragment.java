/*
 * In-app screen that shows a fixed licenses web page inside the layout's web view. show creates a
 * fresh instance and pushes it through a TransitionManager. onFragmentCreate injects the web view
 * helper, and then onViewCreated finds the title bar and web view, styles the title and loads the
 * page through the helper. The helper must be injected before onViewCreated runs, since
 * initWebView dereferences it.
 */
package com.facebook.moments.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.content.SecureWebViewHelper;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.moments.ui.titlebar.SyncTitleBar;
import com.facebook.moments.ui.transition.SimpleTransitionableFragment;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.webview.FacebookWebView;

import javax.inject.Inject;

public class LicensesWebViewFragment extends SimpleTransitionableFragment {
  // url for mobile facebook (m.facebook.com) license page.
  private final static String WEBVIEW_URL = "https://m.facebook.com/legal/thirdpartynotices";

  /**
   * Set only by injectMe; it loads the page into the web view.
   */
  @Inject
  SecureWebViewHelper webViewHelper;

  private SyncTitleBar titleBar;
  private FacebookWebView webView;

  public static void show(TransitionManager transitionManager, String loggingTag) {
    LicensesWebViewFragment fragment = new LicensesWebViewFragment();
    fragment.pushTransition(transitionManager, loggingTag);
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Runs before the view exists, so webViewHelper is set by the time initWebView needs it.
    injectMe(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
        R.layout.setting_licenses_webview,
        container,
        false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleBar = (SyncTitleBar) findViewById(R.id.sync_titlebar);
    // Both views must be found before the two init calls, which use them.
    webView = (FacebookWebView) findViewById(R.id.moments_webview);
    initTitleBar();
    initWebView();
  }

  @Override
  protected final View getTransitionView() {
    // The transition animates fragment_container from this fragment's own layout.
    return findViewById(R.id.fragment_container);
  }

  @Override
  protected final String getTransitionTag() {
    return "license_webview";
  }

  @SuppressLint("BadMethodUse-android.view.View.setBackgroundColor")
  private void initTitleBar() {
    titleBar.setBackgroundColor(Color.WHITE);
    titleBar.setPrimaryColor(getResources().getColor(R.color.sync_primary_color));
    titleBar.setNavIcon(getResources().getDrawable(R.drawable.nav_icon_back));
    // The title reuses the licenses row label string, so the screen title matches the row that
    // opened it.
    titleBar.setTitle(R.string.sync_legal_settings_licenses);
  }

  private void initWebView() {
    // The page is loaded through the helper rather than by calling loadUrl on the web view
    // directly.
    webViewHelper.loadUrl(webView, WEBVIEW_URL);
  }

  private static <T extends InjectableComponentWithContext> void injectMe(T instance) {
    injectMe(instance, instance.getContext());
  }
  /**
   * The cast assumes the component is this fragment, which holds for the one caller above.
   */
  private static void injectMe(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((LicensesWebViewFragment) component).webViewHelper = SecureWebViewHelper.getInstance(injector);
  }
}
