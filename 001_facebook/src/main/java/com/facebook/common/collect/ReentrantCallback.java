package com.facebook.common.collect;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of callbacks that may be walked while a callback being run changes the list: each walk
 * sees the callbacks as they were when it began.
 */
public class ReentrantCallback<T> implements Iterable<T> {
  private final CopyOnWriteArrayList<T> callbacks = new CopyOnWriteArrayList<T>();

  @Override
  public Iterator<T> iterator() {
    // Walks a snapshot: changes show from the next walk on, and the iterator's remove is
    // unsupported.
    return callbacks.iterator();
  }
}
