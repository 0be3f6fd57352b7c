/*
 * WebView subclass with only the constructor that layout inflation calls, passing context and
 * attributes straight to WebView.
 */
package com.facebook.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's web view. */
public class FacebookWebView extends WebView {
  public FacebookWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
