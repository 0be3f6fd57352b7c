/*
 * Checks a popover's show and dismiss cycle. After it is shown on a laid-out anchor view, it
 * reports showing and its container is attached to a window. After an animated dismiss, it keeps
 * showing until the animation has run, and then it is detached. The test advances the main
 * looper's clock in 16 ms steps so the animation can progress.
 */
package com.facebook.fbui.popover;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.inject.FbInjector;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopoverWindowTest {
  @Test
  public void aPopoverShownOnAnAnchorShowsUntilItsDismissAnimationEnds() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FbInjector.createApplicationInjector(activity);
    View anchor = new View(activity);
    activity.setContentView(anchor, new FrameLayout.LayoutParams(100, 40));
    // Lets the anchor be laid out and attached before the popover is shown on it.
    shadowOf(Looper.getMainLooper()).idle();

    PopoverWindow popover = new PopoverWindow(activity, 1);
    TextView content = new TextView(activity);
    content.setText("Hello");
    popover.setContentView(content);
    popover.show(anchor);
    // Runs the main-looper work that the show posted before the state is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(popover.isShowing());
    // Reads the popover's container field directly, which is visible from this package.
    assertTrue(popover.container.isAttachedToWindow());

    popover.dismissWithAnimation();
    // Allows up to 300 passes, each advancing the looper 16 ms, about 4.8 seconds of looper time.
    // The loop stops once the popover stops reporting showing.
    for (int i = 0; i < 300 && popover.isShowing(); i++) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    assertFalse(popover.isShowing());
    assertFalse(popover.container.isAttachedToWindow());
  }
}
