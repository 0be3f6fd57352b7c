package com.facebook.auth.component;

import com.facebook.http.protocol.BatchComponent;

import javax.annotation.Nullable;

/** A part of the app that has calls of its own to make in the batch that follows a login. */
public interface LoginComponent {
  /** The component's calls; null when it has none. */
  @Nullable
  BatchComponent getBatchComponent();
}
