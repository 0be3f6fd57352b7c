package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's drawee library: a {@link ControllerListener} whose hooks do nothing
 * unless overridden.
 */
public class BaseControllerListener<INFO> implements ControllerListener<INFO> {
  @Override
  public void onFinalImageSet(String id, @Nullable INFO imageInfo, @Nullable Animatable animatable) {
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
  }

  @Override
  public void onRelease(String id) {
  }
}
