package com.facebook.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.inject.InjectableComponentWithContext;

/**
 * Base of the app's fragments: subclasses set up in onFragmentCreate, and inject their fields
 * from the injector of their context.
 */
public class FbFragment extends Fragment implements InjectableComponentWithContext {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onFragmentCreate(savedInstanceState);
  }

  /** Called from onCreate, after the framework's own creation. */
  public void onFragmentCreate(Bundle savedInstanceState) {
  }
}
