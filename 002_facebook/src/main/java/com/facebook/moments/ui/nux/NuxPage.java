/*
 * Lays out one nux page with an optional image above a title and body text, all fixed at
 * construction.
 */
package com.facebook.moments.ui.nux;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

public class NuxPage extends CustomFrameLayout {
  private Drawable drawable;
  private String titleText;
  private String bodyText;


  public NuxPage(Context context, int drawableId, String title, String body) {
    super(context);
    this.titleText = title;
    this.bodyText = body;

    setContentView(R.layout.nux_page);
    ImageView imageView = (ImageView) findViewById(R.id.image_view);
    // A drawableId of 0 means no image: the ImageView is removed from the layout instead of being
    // left blank.
    if (drawableId == 0) {
      imageView.setVisibility(GONE);
    }
    else {
      drawable = getResources().getDrawable(drawableId);
      imageView.setImageDrawable(drawable);
    }
    ((FbTextView) findViewById(R.id.title_text)).setText(titleText);
    ((FbTextView) findViewById(R.id.body_text)).setText(bodyText);
  }
}
