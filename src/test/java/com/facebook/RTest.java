/*
 * Inflates a layout by its R constant under Robolectric, then checks that an id constant from R
 * finds a view in it, that the view has the class the layout gives it, and that the layout
 * constant maps back to its full resource name.
 */
package com.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written R and the resource apk that aapt builds agree. */
@RunWith(RobolectricTestRunner.class)
public class RTest {

  @Test
  public void layoutInflatesByItsIdAndAViewIsFoundByItsId() {
    View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.moments_activity, null);
    View container = root.findViewById(R.id.fragment_container);
    assertNotNull(container);
    assertEquals(FrameLayout.class, container.getClass());
    // getResourceName returns package, type and entry together, so this single check covers all
    // three parts of the name the layout constant resolves to.
    assertEquals("com.facebook.moments:layout/moments_activity",
        root.getResources().getResourceName(R.layout.moments_activity));
  }
}
