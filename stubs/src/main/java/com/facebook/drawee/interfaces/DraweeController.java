package com.facebook.drawee.interfaces;

/**
 * Stands in for the maker's drawee library: loads the image of a drawee view into its hierarchy
 * while the view is attached to a window.
 */
public interface DraweeController {
  void setHierarchy(DraweeHierarchy hierarchy);

  DraweeHierarchy getHierarchy();

  void onAttach();

  void onDetach();
}
