package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's drawee library: builds a {@link GenericDraweeHierarchy}. By default
 * there is no placeholder, the placeholder is fitted CENTER_INSIDE, the image CENTER_CROP, and the
 * image fades in over 300 ms.
 */
public class GenericDraweeHierarchyBuilder {
  @Nullable private Drawable placeholderImage;
  private ScalingUtils.ScaleType placeholderImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
  private ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
  @Nullable private Drawable pressedStateOverlay;
  @Nullable private RoundingParams roundingParams;
  private int fadeDuration = 300;

  /**
   * The resources are ignored here; Fresco's builder keeps them to load drawables given by
   * resource id.
   */
  public GenericDraweeHierarchyBuilder(Resources resources) {
  }

  public GenericDraweeHierarchyBuilder setPlaceholderImage(
      @Nullable Drawable placeholder, ScalingUtils.ScaleType scaleType) {
    this.placeholderImage = placeholder;
    this.placeholderImageScaleType = scaleType;
    return this;
  }

  public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
    this.actualImageScaleType = scaleType;
    return this;
  }

  public GenericDraweeHierarchyBuilder setPressedStateOverlay(@Nullable Drawable overlay) {
    this.pressedStateOverlay = overlay;
    return this;
  }

  /** How long the loaded image takes to fade in, in milliseconds; 0 shows it at once. */
  public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
    this.fadeDuration = fadeDuration;
    return this;
  }

  public GenericDraweeHierarchyBuilder setRoundingParams(@Nullable RoundingParams roundingParams) {
    this.roundingParams = roundingParams;
    return this;
  }

  public GenericDraweeHierarchy build() {
    return new GenericDraweeHierarchy(this);
  }

  @Nullable
  Drawable getPlaceholderImage() {
    return placeholderImage;
  }

  ScalingUtils.ScaleType getPlaceholderImageScaleType() {
    return placeholderImageScaleType;
  }

  ScalingUtils.ScaleType getActualImageScaleType() {
    return actualImageScaleType;
  }

  @Nullable
  Drawable getPressedStateOverlay() {
    return pressedStateOverlay;
  }

  @Nullable
  RoundingParams getRoundingParams() {
    return roundingParams;
  }

  int getFadeDuration() {
    return fadeDuration;
  }
}
