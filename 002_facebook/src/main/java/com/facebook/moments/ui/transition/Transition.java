package com.facebook.moments.ui.transition;

import android.support.v4.app.Fragment;

import javax.annotation.Nullable;

/**
 * One move between screens for TransitionManager: push a fragment over the screen tagged
 * sourceTag under targetTag, pop the top screen, or pop back to the screen tagged targetTag.
 */
public class Transition {
  /** The kind of move. */
  public enum Type {
    PUSH,
    POP,
    POP_TO,
  }

  private final Type type;
  @Nullable private final String sourceTag;
  @Nullable private final String targetTag;
  @Nullable private final Fragment fragment;
  private final boolean hideCurrent;

  /**
   * The fields are copied here, so later setter calls on the builder do not change a built
   * transition.
   */
  private Transition(TransitionBuilder builder) {
    this.type = builder.type;
    this.sourceTag = builder.sourceTag;
    this.targetTag = builder.targetTag;
    this.fragment = builder.fragment;
    this.hideCurrent = builder.hideCurrent;
  }

  public static TransitionBuilder newBuilder() {
    return new TransitionBuilder();
  }

  public Type getType() {
    return type;
  }

  /** The screen the move starts from; a move asked for by a screen no longer on top is dropped. */
  @Nullable
  public String getSourceTag() {
    return sourceTag;
  }

  /** The pushed screen's tag, or the screen a POP_TO returns to. */
  @Nullable
  public String getTargetTag() {
    return targetTag;
  }

  /** The fragment a push adds. */
  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  /** Whether a push hides the covered screen once it has finished. */
  public boolean shouldHideCurrent() {
    return hideCurrent;
  }

  /** Builds a transition. */
  public static class TransitionBuilder {
    /**
     * Has no default: a transition built without setType has a null type.
     */
    private Type type;
    private String sourceTag;
    private String targetTag;
    private Fragment fragment;
    /**
     * True unless addToBackStack is called, so by default a push hides the screen it covers.
     */
    private boolean hideCurrent = true;

    public TransitionBuilder setType(Type type) {
      this.type = type;
      return this;
    }

    public TransitionBuilder setSourceTag(@Nullable String sourceTag) {
      this.sourceTag = sourceTag;
      return this;
    }

    public TransitionBuilder setTargetTag(@Nullable String targetTag) {
      this.targetTag = targetTag;
      return this;
    }

    public TransitionBuilder setFragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    /**
     * Keeps the covered screen on the back stack as it is, visible under the pushed one, instead
     * of hiding it once the push has finished.
     */
    public TransitionBuilder addToBackStack() {
      this.hideCurrent = false;
      return this;
    }

    /**
     * No field is checked, so a PUSH with no fragment builds just the same.
     */
    public Transition build() {
      return new Transition(this);
    }
  }
}
