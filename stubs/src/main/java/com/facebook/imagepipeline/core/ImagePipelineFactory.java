package com.facebook.imagepipeline.core;

/**
 * Stands in for the maker's image pipeline library: makes the pipeline of a config, once.
 */
public class ImagePipelineFactory {
  private final ImagePipelineConfig config;
  private ImagePipeline imagePipeline;

  public ImagePipelineFactory(ImagePipelineConfig config) {
    this.config = config;
  }

  public synchronized ImagePipeline getImagePipeline() {
    if (imagePipeline == null) {
      imagePipeline = new ImagePipeline(config);
    }
    return imagePipeline;
  }
}
