package com.facebook.imagepipeline.animated.base;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Stands in for the maker's image pipeline library: the decoded frames of an animated image and
 * how long each shows, in milliseconds.
 */
public class AnimatedImageResult {
  private final List<Bitmap> frames;
  private final int[] frameDurationsMs;

  public AnimatedImageResult(List<Bitmap> frames, int[] frameDurationsMs) {
    this.frames = frames;
    this.frameDurationsMs = frameDurationsMs;
  }

  public List<Bitmap> getFrames() {
    return frames;
  }

  public int[] getFrameDurationsMs() {
    return frameDurationsMs;
  }
}
