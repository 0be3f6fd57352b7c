/*
 * Gives a fragment push and pop animations through an injected TransitionAnimator. The animator
 * comes from the injector of the fragment's context when the fragment is created, and it is bound
 * to the subclass's transition view once views exist. TransitionManager calls transitionIn and
 * transitionOut, and the boolean they return tells it whether an animation is now running that
 * will end through the callback.
 */
package com.facebook.moments.ui.transition;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;

import javax.annotation.Nullable;
import javax.inject.Inject;

public abstract class SimpleTransitionableFragment extends FbFragment implements TransitionableFragment {
  @Inject
  TransitionAnimator transitionAnimator;

  public SimpleTransitionableFragment() {
  }

  protected abstract View getTransitionView();
  protected abstract String getTransitionTag();

  /**
   * Builds a PUSH with this fragment as the one to show, under getTransitionTag. sourceTag must be
   * the tag of the fragment on top, or the manager drops the request.
   */
  protected final void pushTransition(TransitionManager transitionManager, String sourceTag) {
    transitionManager.transition(Transition.newBuilder()
        .setType(Transition.Type.PUSH)
        .setTargetTag(getTransitionTag())
        .setSourceTag(sourceTag)
        .setFragment(this)
        .build());
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Relies on inject having set transitionAnimator in onFragmentCreate.
    transitionAnimator.setContainer(getTransitionView());
  }

  @Override
  public boolean transitionIn(String targetTag, TransitionableFragment.Type transitionType, ChainableTransitionCallback callback) {
    // Returning false for a pop lets the manager end the transition at once instead of waiting for
    // this fragment.
    if (transitionType == TransitionableFragment.Type.PUSH) {
      transitionAnimator.animateIn(callback);
      return true;
    }
    return false;
  }

  @Override
  public boolean transitionOut(String targetTag, TransitionableFragment.Type transitionType, ChainableTransitionCallback callback) {
    if (transitionType == TransitionableFragment.Type.POP) {
      transitionAnimator.animateOut(callback);
      return true;
    }
    return false;
  }

  private static <T extends InjectableComponentWithContext> void inject(T component) {
    inject(component, ((InjectableComponentWithContext)component).getContext());
  }

  private static void inject(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((SimpleTransitionableFragment)component).transitionAnimator = TransitionAnimator.getInstance(injector);
  }
}
