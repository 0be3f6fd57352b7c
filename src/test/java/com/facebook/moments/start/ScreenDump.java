/*
 * Writes a view tree as text, one line per view, for tests to print a screen. Each line is
 * indented by depth and shows the class name, the id name when the view has an id, the bounds, a
 * visibility note and a TextView's text. Children are visited depth first, in child order, after
 * their parent's line.
 */
package com.facebook.moments.start;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Renders a view hierarchy as indented text: class, id name, bounds, text. */
public final class ScreenDump {
  private ScreenDump() {}

  public static String dump(View root) {
    StringBuilder sb = new StringBuilder();
    dump(root, 0, sb);
    return sb.toString();
  }

  private static void dump(View v, int depth, StringBuilder sb) {
    // Two spaces per level, so a child of the root is indented by two spaces and its children by
    // four.
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      sb.append(" #").append(idName(v));
    }
    // Left and top are relative to the parent: a view at 0,48 of size 1080 by 200 prints as [0,48
    // 1080x200].
    sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
     .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v.getVisibility() != View.VISIBLE) sb.append(" (not visible)");
    if (v instanceof TextView) {
      sb.append(" \"").append(((TextView) v).getText()).append('"');
    }
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
    }
  }

  /**
   * Shows the resource entry name with the numeric id in hex, such as "email (0x7f0a0012)".
   */
  private static String idName(View v) {
    try {
      return v.getResources().getResourceEntryName(v.getId())
          + String.format(" (0x%08x)", v.getId());
    } catch (Resources.NotFoundException e) {
      // Ids with no resource entry, such as ones set in code, print as the hex id alone.
      return String.format("0x%08x", v.getId());
    }
  }
}
