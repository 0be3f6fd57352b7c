package com.facebook.imagepipeline.memory;

/**
 * Stands in for the maker's image pipeline library: makes the pipeline's buffer pools, the byte
 * array pool images are decoded into sized by its params. The stand-in pipeline decodes without
 * pools, so nothing asks it for one.
 */
public class PoolFactory {
  private final PoolParams flexByteArrayPoolParams;

  public PoolFactory(PoolParams flexByteArrayPoolParams) {
    this.flexByteArrayPoolParams = flexByteArrayPoolParams;
  }
}
