package com.facebook.moments.ui.transition;

/** The screen a push covered (parent) and the screen it put on top (child). */
public final class TransitionUtils$FragmentTagPair {
  public final String parentTag;
  public final String childTag;

  /**
   * Made by TransitionUtils.parseTagPair from a back stack name.
   */
  TransitionUtils$FragmentTagPair(String parentTag, String childTag) {
    this.parentTag = parentTag;
    this.childTag = childTag;
  }
}
