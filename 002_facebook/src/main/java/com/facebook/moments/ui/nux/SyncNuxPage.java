/*
 * Builds a nux page from a shared template. The given layout resource is inflated into the content
 * frame, and the title and body fill the text block. Callers can fetch that block to adjust its
 * height.
 */
package com.facebook.moments.ui.nux;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

public class SyncNuxPage extends CustomLinearLayout {
  private FrameLayout contentContainer;
  private LinearLayout textContainer;
  private FbTextView titleText;
  private FbTextView bodyText;

  public SyncNuxPage(Context context, int recourceId, @Nullable String title, String body) {
    super(context);
    setOrientation(VERTICAL);

    setContentView(R.layout.sync_nux_page_template);
    contentContainer = (FrameLayout) getView(R.id.nux_content_container);
    textContainer = (LinearLayout) getView(R.id.text_container);
    titleText = (FbTextView) getView(R.id.title_text);
    bodyText = (FbTextView) getView(R.id.body_text);


    LayoutInflater inflater = LayoutInflater.from(context);
    // With no parent passed, the inflated root's layout_ attributes are not applied; addView below
    // gives it the frame's default params instead.
    View content = inflater.inflate(recourceId, null);

    // add content to the frame
    contentContainer.addView(content, 0);
    // A null title hides the title view; the body is always set.
    if (title == null) {
      titleText.setVisibility(GONE);
    }
    else {
      titleText.setVisibility(VISIBLE);
      titleText.setText(title);
    }
    bodyText.setText(body);
  }

  public LinearLayout getTextContainer() {
    return textContainer;
  }
}
