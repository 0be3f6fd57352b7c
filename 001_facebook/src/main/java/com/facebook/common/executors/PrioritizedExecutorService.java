/*
 * Wraps another listening executor and hands every call on to it through Guava's forwarding base
 * class. The package-private constructor means only code in this package can build one.
 */
package com.facebook.common.executors;

import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;

/** The executor image cache requests run on. */
public class PrioritizedExecutorService extends ForwardingListeningExecutorService {
  private final ListeningExecutorService delegate;

  PrioritizedExecutorService(ListeningExecutorService delegate) {
    this.delegate = delegate;
  }

  @Override
  protected ListeningExecutorService delegate() {
    return delegate;
  }
}
