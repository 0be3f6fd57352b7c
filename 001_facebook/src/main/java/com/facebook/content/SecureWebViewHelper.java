/*
 * A single shared instance checks a URL's scheme before any page is loaded.
 */
package com.facebook.content;

import android.net.Uri;
import android.webkit.WebView;

import com.facebook.inject.InjectorLike;

/** Loads pages into web views, over https only. */
public class SecureWebViewHelper {
  private static final SecureWebViewHelper INSTANCE = new SecureWebViewHelper();

  public static SecureWebViewHelper getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public void loadUrl(WebView webView, String url) {
    if (!"https".equals(Uri.parse(url).getScheme())) {
      throw new IllegalArgumentException("Not an https url: " + url);
    }
    webView.loadUrl(url);
  }
}
