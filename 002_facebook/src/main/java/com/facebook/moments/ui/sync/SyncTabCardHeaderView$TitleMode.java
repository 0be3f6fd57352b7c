/*
 * Selects between the regular and permalink wording of a sync card header.
 */
package com.facebook.moments.ui.sync;

public enum SyncTabCardHeaderView$TitleMode {
  REGULAR,
  PERMALINK,
}
