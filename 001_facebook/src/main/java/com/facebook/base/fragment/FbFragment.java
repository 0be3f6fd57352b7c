package com.facebook.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.inject.InjectableComponentWithContext;

/**
 * Base of the app's fragments: subclasses set up in onFragmentCreate, and inject their fields
 * from the injector of their context.
 */
public class FbFragment extends Fragment implements InjectableComponentWithContext {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so subclasses set up a fragment the framework has already
    // created.
    onFragmentCreate(savedInstanceState);
  }

  /** Called from onCreate, after the framework's own creation. */
  public void onFragmentCreate(Bundle savedInstanceState) {
  }

  /** The view with the id in this fragment's view, or null (also before the view exists). */
  @SuppressWarnings("unchecked")
  public <T extends View> T findViewById(int id) {
    // Null before the view is created and after it is gone. The cast is unchecked, so a wrong T
    // fails at the caller.
    return getView() == null ? null : (T) getView().findViewById(id);
  }

  /** The view with the id under the given view, or null. */
  protected static View findViewById(View view, int id) {
    // The view must not be null.
    return view.findViewById(id);
  }
}
