package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's drawee library: told when a controller has shown its image, failed to
 * load it, or released it.
 */
public interface ControllerListener<INFO> {
  /**
   * Fresco's interface also has onSubmit and the intermediate-image hooks; only these three are
   * here.
   */
  void onFinalImageSet(String id, @Nullable INFO imageInfo, @Nullable Animatable animatable);

  void onFailure(String id, Throwable throwable);

  void onRelease(String id);
}
