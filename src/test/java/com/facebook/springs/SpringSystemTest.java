/*
 * Drives a spring from the injected spring system to an end value by advancing the Robolectric
 * main looper, and checks the listener events and the values seen along the way. The loop stops as
 * soon as the spring rests.
 */
package com.facebook.springs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.inject.FbInjector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpringSystemTest {
  @Test
  public void aSpringMovedToAnEndValueReachesItAndRests() throws Exception {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    Spring spring = SpringSystem.getInstance(injector).createSpring()
        .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 7));
    final List<Double> steps = new ArrayList<Double>();
    final List<String> events = new ArrayList<String>();
    spring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringActivate(Spring s) {
        events.add("activate");
      }

      @Override
      public void onSpringUpdate(Spring s) {
        steps.add(s.getCurrentValue());
      }

      @Override
      public void onSpringAtRest(Spring s) {
        events.add("rest");
      }
    });

    spring.setEndValue(100);
    // Frames come from the choreographer as the looper's clock moves; the spring's clock is the
    // wall clock, so each frame also lets a little real time pass.
    for (int i = 0; i < 500 && !spring.isAtRest(); i++) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    assertTrue(spring.isAtRest());
    assertEquals(100.0, spring.getCurrentValue(), 0.0);
    // Activation and rest are each heard exactly once, in that order, over the whole run.
    assertEquals(2, events.size());
    assertEquals("activate", events.get(0));
    assertEquals("rest", events.get(1));
    assertTrue(steps.size() > 5);
    // The first update lies strictly between 0 and 50 and the last is exactly 100, so the value
    // moves over more than five updates rather than landing at once.
    assertTrue(steps.get(0) > 0 && steps.get(0) < 50);
    assertEquals(100.0, steps.get(steps.size() - 1), 0.0);
  }
}
