package com.facebook.imagepipeline.core;

import java.util.concurrent.Executor;

/**
 * Stands in for the maker's image pipeline library: the executors the pipeline runs its work on.
 */
public interface ExecutorSupplier {
  /** Where images are read and decoded. */
  Executor forDecode();
}
