package com.facebook.inject;

import android.content.Context;

/** A component (activity, fragment, view) whose fields are injected from its context. */
public interface InjectableComponentWithContext {
  /**
   * The context whose injector fills the fields; it decides which context-scoped objects are
   * given.
   */
  Context getContext();
}
