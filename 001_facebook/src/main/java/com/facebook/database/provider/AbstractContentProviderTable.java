package com.facebook.database.provider;

import android.database.Cursor;
import android.net.Uri;

/** A table a content provider serves. */
public abstract class AbstractContentProviderTable {
  /**
   * Takes the arguments of ContentProvider.query, in the same order.
   */
  public abstract Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder);
}
