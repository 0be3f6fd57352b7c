package com.facebook.auth.datastore;

import com.facebook.auth.viewercontext.ViewerContext;

import javax.annotation.Nullable;

/** Keeps the credentials the app is signed in with. */
public interface AuthDataStore {
  /** The signed-in user's id and token; null while nobody is logged in. */
  @Nullable
  ViewerContext getViewerContext();
}
