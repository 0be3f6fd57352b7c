package com.facebook.moments.ui.sync;

/** What the card of an empty stack offers: only choosing photos, or also seeing suggestions. */
public enum SyncStackEmptyCardView$EmptyCardMode {
  CHOOSE_PHOTO_ONLY,
  SUGGESTION_AND_CHOOSE_PHOTO,
}
