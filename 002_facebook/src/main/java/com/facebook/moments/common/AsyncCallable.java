package com.facebook.moments.common;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * Interface for asynchronous calls that return a {@link ListenableFuture}.
 */
public interface AsyncCallable extends Callable<ListenableFuture<?>> {
}
