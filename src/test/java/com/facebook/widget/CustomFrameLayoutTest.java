/*
 * Checks that a SearchHeaderRowView, built straight from a context, has inflated its layout, so
 * its label is found by id, sits directly in the row, and shows the text set through setLabelText.
 */
package com.facebook.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.facebook.R;
import com.facebook.moments.ui.search.SearchHeaderRowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomFrameLayoutTest {
  @Test
  public void aViewInflatedFromALayoutFindsItsChildrenById() {
    SearchHeaderRowView row = new SearchHeaderRowView(RuntimeEnvironment.getApplication());
    row.setLabelText("Friends");

    TextView label = (TextView) row.findViewById(R.id.label);
    assertSame(row, label.getParent());
    assertEquals("Friends", label.getText().toString());
  }
}
