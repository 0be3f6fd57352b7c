/*
 * Checks that TransitionManager's push puts a fragment on top and that its pop takes it off again.
 * Screen uses its fragment tag as its transition tag, so the source tag "Root" and the target tag
 * "Child" map onto fragments. After each transition, settle runs main-looper frames until the
 * manager reports it is at rest, and only then are the back stack and fragment visibility checked.
 */
package com.facebook.moments.ui.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.inject.FbInjector;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionManagerTest {
  /** A screen that slides in when pushed and out when popped. */
  public static class Screen extends SimpleTransitionableFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      return new FrameLayout(inflater.getContext());
    }

    @Override
    protected View getTransitionView() {
      return getView();
    }

    @Override
    protected String getTransitionTag() {
      // Using the fragment's own tag lets one class serve as both "Root" and "Child".
      return getTag();
    }
  }

  @Test
  public void aPushPutsTheScreenOnTopAndAPopTakesItOff() throws Exception {
    FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setContentView(R.layout.moments_activity);
    FragmentManager fragments = activity.getSupportFragmentManager();
    Screen root = new Screen();
    // The root is added under "Root", the same tag the push names as its source.
    fragments.beginTransaction().add(R.id.fragment_container, root, "Root").commitNow();
    TransitionManager manager = TransitionManager.getInstance(FbInjector.get(activity));

    Screen child = new Screen();
    // The push gives the target fragment and both tags; transition returns true when the manager
    // takes it.
    assertTrue(manager.transition(Transition.newBuilder().setType(Transition.Type.PUSH)
        .setSourceTag("Root").setTargetTag("Child").setFragment(child).build()));
    settle(manager);

    // After the push, "Child" is current, one back stack entry exists, the child is shown and the
    // root is hidden.
    assertEquals("Child", manager.getCurrentTag());
    assertEquals(1, fragments.getBackStackEntryCount());
    assertTrue(child.isVisible());
    assertTrue(root.isHidden());

    // A pop needs no tags; it takes off the top of the stack.
    assertTrue(manager.transition(Transition.newBuilder().setType(Transition.Type.POP).build()));
    settle(manager);

    // After the pop, the current tag is null, the child is removed and the root shows again.
    assertNull(manager.getCurrentTag());
    assertEquals(0, fragments.getBackStackEntryCount());
    assertFalse(child.isAdded());
    assertTrue(root.isVisible());
  }

  /** Runs frames until the transition's springs come to rest. */
  private static void settle(TransitionManager manager) throws InterruptedException {
    // At most 500 rounds run; each one sleeps 5 ms of real time and advances the main looper by 16
    // ms, about one frame. That gives up to 8 s of looper time.
    for (int i = 0; i < 500 && !manager.isAtRest(); i++) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    // A final idle runs whatever is still queued, and the assertion fails if 500 rounds did not
    // bring the springs to rest.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(manager.isAtRest());
  }
}
