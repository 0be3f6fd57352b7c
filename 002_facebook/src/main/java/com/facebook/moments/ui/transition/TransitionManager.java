/*
 * Runs fragment push and pop transitions for one activity, one at a time, keeping the back stack
 * and the animations in step. While a transition runs, a new request is queued, ignored or made to
 * reset the manager, depending on its mode. A push adds the fragment and its back-stack entry at
 * once and then animates. A pop animates first and lets TransitionManager$PopTransitionCallback
 * remove the entries at the end. Between startTransition and resetState the window ignores
 * touches, and resetState starts the first queued transition on a later UI-thread turn. Each
 * back-stack entry name encodes a parent and a child tag, and tags are read back from it.
 */
package com.facebook.moments.ui.transition;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.common.android.FragmentActivityMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.debug.log.BLog;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class TransitionManager {
  /**
   * Used only when the context has no property bag.
   */
  private static TransitionManager sInstance;
  /**
   * Created once under the class lock; it is both the monitor for instance lookup and the key that
   * stores the instance in a context's property bag.
   */
  private static volatile Object sLock;
  static final String TAG = TransitionManager.class.getSimpleName();

  private FragmentActivity activity;
  private AndroidThreadUtil threadUtil;
  FragmentManager fragmentManager;
  /**
   * Holds DELAYABLE requests made while a transition runs; only the UI thread touches it, since
   * transition asserts that.
   */
  List<Transition> pendingTransitions;
  /**
   * Callback of the running transition, and null at rest.
   */
  @Nullable private ChainableTransitionCallback pendingCallback;
  private TransitionManager$State state;

  @Inject
  public TransitionManager(FragmentActivity activity, AndroidThreadUtil threadUtil) {
    this.activity = activity;
    this.threadUtil = threadUtil;
    this.pendingTransitions = Lists.newArrayList();
    // pendingTransitions must exist before this call because resetState drains the queue; here it
    // is empty, so nothing is posted.
    resetState();
    this.fragmentManager = this.activity.getSupportFragmentManager();
  }

  private void startTransition(ChainableTransitionCallback callback) {
    state = TransitionManager$State.TRANSITIONING;
    pendingCallback = callback;
    blockInput();
  }

  final boolean isAtRest() {
    return state == TransitionManager$State.AT_REST;
  }

  final void resetState() {
    state = TransitionManager$State.AT_REST;
    pendingCallback = null;
    unblockInput();
    // Draining only after the state is back to AT_REST is what lets a delayed transition run.
    drainQueue();
  }

  final boolean isActivityAlive() {
    return this.activity != null && !this.activity.isFinishing();
  }

  private void blockInput() {
    if (isActivityAlive()) {
      this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  private void unblockInput() {
    if (isActivityAlive()) {
      this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  public final void popToRoot() {
    // Passing the first entry's id with flags 0 keeps that entry and drops everything above it,
    // without animation or state change; entries a, b, c leave a.
    if (fragmentManager.getBackStackEntryCount() > 0) {
      fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), 0);
    }
  }

  public final void reset() {
    this.threadUtil.assertOnUiThread();
    // Ending the pending callback runs its completion work, such as popping fragments, and that
    // work itself calls resetState. The queue is cleared only afterwards, so a drain posted from
    // there finds nothing to run.
    cancelPendingCallback();
    clearQueue();
    resetState();
  }

  public final void pop(@Nullable String targetTag) {
    if (!isActivityAlive()) {
      return;
    }

    // The POP branch of transition does not read the target tag. When transition returns false,
    // for example with an empty back stack, the activity's own back handling runs instead.
    if (transition(Transition.newBuilder()
          .setType(Transition.Type.POP)
          .setTargetTag(targetTag)
          .build(), TransitionManager$Mode.DELAYABLE)) {
      return;
    }
    activity.onBackPressed();
  }

  public final boolean transition(Transition transition) {
    return transition(transition, TransitionManager$Mode.DELAYABLE);
  }

  /**
   * Returns true when a transition started, was queued or was ignored. Returns false when the
   * activity is finishing, when the source is no longer on top, or when nothing could be popped.
   */
  public final boolean transition(Transition transition, TransitionManager$Mode mode) {
    boolean transitioned = false;

    this.threadUtil.assertOnUiThread();

    if (!isActivityAlive()) {
      return false;
    }

    if (!isAtRest()) {
      switch (mode) {
        case DELAYABLE:
          enqueue(transition);
          return true;
        case IGNORABLE:
          return true;
        case PREEMPTIVE:
          // Ends the running transition and empties the queue, then goes on to start this one.
          reset();
          break;
        default:
          BLog.error(TAG, "Unknown transition mode: %s", mode);
          return false;
      }
    }

    // Once at rest, anything still queued is discarded, so when drainQueue runs the first queued
    // entry, the ones after it are dropped.
    clearQueue();

    // Example: a top entry with child tag "b" and a source of "a" returns false; a null on either
    // side skips the check.
    String currentTag = getCurrentTag();
    String targetTag = transition.getSourceTag();

    // Transitions requested from a fragment that is no longer on top are dropped.
    if (currentTag != null && targetTag != null && !currentTag.equals(targetTag)) {
      return false;
    }

    switch (transition.getType()) {
      case PUSH:
        transitioned = push(
              transition.getSourceTag(), transition.getTargetTag(),
              transition.getFragment(), transition.shouldHideCurrent());
        break;
      case POP:
        transitioned = popFragment();
        break;
      case POP_TO:
        transitioned = popTo(transition.getTargetTag());
        break;
    }
    return transitioned;
  }

  private void cancelPendingCallback() {
    if (pendingCallback != null) {
      // Ending the callback early still lets a pop callback remove its entries and run its chained
      // callbacks before anything else starts.
      pendingCallback.onTransitionEnd();
      pendingCallback = null;
    }
  }

  private void enqueue(Transition transition) {
    pendingTransitions.add(transition);
  }

  private void drainQueue() {
    if (!isAtRest() || pendingTransitions.isEmpty()) {
      return;
    }
    // Posting defers the next transition to a later UI-thread turn instead of running it inside
    // the callback that just ended. The run re-checks the state and the queue because reset or
    // another transition may have come in between.
    this.threadUtil.postToUiThread(new Runnable() {
      @Override
      public void run() {
        if (isAtRest() && !pendingTransitions.isEmpty()) {
          transition(pendingTransitions.remove(0), TransitionManager$Mode.IGNORABLE);
        }
      }
    });
  }

  private void clearQueue() {
    pendingTransitions.clear();
  }

  private boolean push(String currentTag, String targetTag, Fragment newFragment, boolean hideCurrent) {
    // The fragment and its back-stack entry are added before any animation, so the push takes
    // effect even if nothing animates.
    addFragment(currentTag, targetTag, newFragment);
    transitPush(currentTag, targetTag, newFragment, new TransitionManager$PushTransitionCallback(this, threadUtil), hideCurrent);
    return true;
  }

  private boolean popFragment() {
    int fragmentCount = fragmentManager.getBackStackEntryCount();
    if (fragmentCount == 0) {
      return false;
    }

    // Only the top entry matters: its child is the fragment shown now and its parent is the one to
    // reveal; one entry is popped when the animation ends.
    TransitionUtils$FragmentTagPair tagPair = TransitionUtils.parseTagPair(fragmentManager.getBackStackEntryAt(fragmentCount - 1).getName());
    if (tagPair == null) {
      return false;
    }
    String targetTag = tagPair.childTag;
    transitPop(tagPair.parentTag, targetTag, new TransitionManager$PopTransitionCallback(this, threadUtil, 1));

    return true;
  }

  private boolean popTo(String parent) {
    int fragmentCount = fragmentManager.getBackStackEntryCount();
    String targetTag = null;

    // Walks down from the top. The top entry's child is the fragment animated out, and the first
    // entry whose parent equals parent sets the pop count. Example: with entries (root,a), (a,b),
    // (b,c) and parent "a", the match is at i = 1, so 3 - 1 = 2 entries go and (root,a) is left on
    // top.
    for (int i = fragmentCount - 1; i >= 0; --i) {
      TransitionUtils$FragmentTagPair tagPair = TransitionUtils.parseTagPair(fragmentManager.getBackStackEntryAt(i).getName());
      // An unparseable entry, or a top entry without a child tag, ends the search as a failure.
      if (tagPair == null) {
        break;
      }

      if (targetTag == null) {
        if (tagPair.childTag == null) {
          break;
        }
        targetTag = tagPair.childTag;
      }

      if (Objects.equal(tagPair.parentTag, parent)) {
        transitPop(parent, targetTag, new TransitionManager$PopTransitionCallback(this, threadUtil, fragmentCount - i));
        return true;
      }
    }

    BLog.error(TAG, "Failed to find target fragment: %s", parent);
    return false;
  }

  @Nullable
  public final String getCurrentTag() {
    int count = fragmentManager.getBackStackEntryCount();
    if (count == 0) {
      return null;
    }
    TransitionUtils$FragmentTagPair tagPair = TransitionUtils.parseTagPair(fragmentManager.getBackStackEntryAt(count - 1).getName());
    return tagPair != null ? tagPair.childTag : null;
  }

  private void addFragment(String parentTag, String childTag, Fragment fragment) {
    // The back-stack name stores both tags for parseTagPair to read back, and the fragment's own
    // tag is childTag so findFragmentByTag can find it later.
    String fragmentTag = TransitionUtils.toBackStackName(parentTag, childTag);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(R.id.fragment_container, fragment, childTag);
    transaction.addToBackStack(fragmentTag);
    transaction.commitAllowingStateLoss();
    // Executing now makes the add take effect before transitPush calls transitionIn on the new
    // fragment.
    fragmentManager.executePendingTransactions();
  }

  private void transitPush(String currentTag, String targetTag, Fragment newFragment, ChainableTransitionCallback callback, boolean hideTop) {
    boolean oldFragmentTransitioning = false;
    boolean newFragmentTransitioning = false;

    // Input is blocked and the state is set before the fragments are asked to animate, so
    // callbacks fired during that see a running transition.
    startTransition(callback);

    try {
      Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);
      if (currentFragment == null) {
        BLog.error(TAG, "Failed to transit from %s to %s", currentTag, targetTag);
        return;
      }
      if (hideTop) {
        callback.addCallback(new TransitionManager$HideFragmentTransitionCallback(this, threadUtil, currentFragment));
      }
      oldFragmentTransitioning |= ((TransitionableFragment) currentFragment).transitionOut(targetTag, TransitionableFragment.Type.PUSH, callback);
      newFragmentTransitioning |= ((TransitionableFragment) newFragment).transitionIn(currentTag, TransitionableFragment.Type.PUSH, callback);
    } finally {
      // This also runs on an early return or when a cast throws. If neither fragment started an
      // animation, nothing else will end the callback, so it is ended here to unblock input and
      // return to rest.
      if (!oldFragmentTransitioning && !newFragmentTransitioning) {
        callback.onTransitionEnd();
      }
    }
  }

  /**
   * targetTag names the fragment being revealed (the entry's parent) and currentTag the one
   * leaving; both must be found by tag and implement TransitionableFragment.
   */
  private void transitPop(String targetTag, String currentTag, TransitionManager$PopTransitionCallback callback) {
    boolean oldFragmentTransitioning = false;
    boolean newFragmentTransitioning = false;

    startTransition(callback);

    try {
      TransitionableFragment targetFragment = (TransitionableFragment) fragmentManager.findFragmentByTag(targetTag);
      if (targetFragment == null) {
        BLog.error(TAG, "Failed to find src when exit from %s to %s", currentTag, targetTag);
        return;
      }

      TransitionableFragment currentFragment = (TransitionableFragment) fragmentManager.findFragmentByTag(currentTag);
      if (currentFragment == null) {
        BLog.error(TAG, "Failed to find dst when exit from %s to %s", currentTag, targetTag);
        return;
      }

      // The revealed fragment is shown before it animates in; the back-stack entries are removed
      // later by the pop callback.
      fragmentManager.beginTransaction().show((Fragment) targetFragment).commit();
      newFragmentTransitioning |= targetFragment.transitionIn(currentTag, TransitionableFragment.Type.POP, callback);
      oldFragmentTransitioning |= currentFragment.transitionOut(targetTag, TransitionableFragment.Type.POP, callback);
    } finally {
      if (!oldFragmentTransitioning && !newFragmentTransitioning) {
        callback.onTransitionEnd();
      }
    }
  }

  private static TransitionManager createInstance(InjectorLike component) {
    return new TransitionManager(FragmentActivityMethodAutoProvider.getInstance(component),
        DefaultAndroidThreadUtil.getInstance(component));
  }

  // Returns the instance bound to the current context scope, creating it on first use.
  public static TransitionManager getInstance(InjectorLike component) {
    // sLock is created lazily with double-checked locking, and volatile makes the new object
    // visible to other threads.
    if (sLock == null) {
      synchronized (TransitionManager.class) {
        if (sLock == null) {
          sLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The value returned by push is restored in the finally block, even when provisioning throws.
    byte scopeUnawareScope = scopeSet.push((byte) 8);
    TransitionManager manager;
    try {
      Context context = component.getInjector().getScopeContext().getContext();
      // A null scope context means no context scope is active, so provisioning fails.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = component.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (sLock) {
        // Each context with a property bag gets its own instance, keyed by sLock; without a bag,
        // one static instance is shared.
        if (propertyBag != null) {
          manager = (TransitionManager) propertyBag.getProperty(sLock);
        } else {
          manager = sInstance;
        }
        if (manager == null) {
          InjectorThreadStack threadStack = component.getInjector().getInjectorThreadStack();
          // The instance is created inside the context scope so its dependencies come from the
          // injector for this context.
          contextScope.enterScope(context, threadStack);
          try {
            manager = TransitionManager.createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(sLock, manager);
          } else {
            sInstance = manager;
          }
        }
      }
    } finally {
      scopeSet.restoreState(scopeUnawareScope);
    }
    return manager;
  }
}
