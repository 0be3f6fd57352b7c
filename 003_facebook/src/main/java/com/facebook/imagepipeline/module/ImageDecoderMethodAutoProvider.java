/*
 * Hands every caller the one ImageDecoder made when this class loads. The injector is ignored, so
 * each call returns that same object.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.inject.InjectorLike;

/**
 * Provides the decoder the pipeline decodes images with.
 */
public final class ImageDecoderMethodAutoProvider {
  private static final ImageDecoder INSTANCE = new ImageDecoder();

  private ImageDecoderMethodAutoProvider() {}

  public static ImageDecoder getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
