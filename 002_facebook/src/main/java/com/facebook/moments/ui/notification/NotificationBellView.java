package com.facebook.moments.ui.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

/**
 * The bell on the sync tab's title bar that opens the notification list, with the number of
 * notifications not yet seen on it.
 */
public class NotificationBellView extends CustomFrameLayout {
  private FbTextView countView;

  public NotificationBellView(Context context) {
    super(context);
    init();
  }

  public NotificationBellView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setContentView(R.layout.notification_bell_view);
    countView = getView(R.id.badge_count);
    // The badge starts hidden until a count is set.
    setCount(0);
  }

  /** Shows the count on the bell, or no badge when there is nothing new. */
  public void setCount(int count) {
    countView.setText(NotificationTextUtil.formatCount(count));
    // Zero or negative counts hide the badge with GONE, so it takes no space.
    countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
  }
}
