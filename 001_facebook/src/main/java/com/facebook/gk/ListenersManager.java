/*
 * Maps each name to the listeners added for it, with every method synchronized on the manager.
 * Callers check hasListeners, then get copies from getListenersToNotify to call outside the lock.
 */
package com.facebook.gk;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/** Keeps the listeners of each name. */
class ListenersManager<L> {
  /**
   * ArrayListMultimap keeps duplicates, so a listener added twice for one name is returned twice.
   */
  private final Multimap<String, L> listeners = ArrayListMultimap.create();

  synchronized void addListener(String name, L listener) {
    listeners.put(name, listener);
  }

  synchronized void addListenerForNames(Set<String> names, L listener) {
    for (String name : names) {
      listeners.put(name, listener);
    }
  }

  synchronized boolean hasListeners(List<String> names) {
    for (String name : names) {
      if (listeners.containsKey(name)) {
        return true;
      }
    }
    return false;
  }

  /** The listeners of each of the names that has any, or null when none has. */
  @Nullable
  synchronized Map<String, Collection<L>> getListenersToNotify(List<String> names) {
    Map<String, Collection<L>> result = new HashMap<>();
    for (String name : names) {
      if (listeners.containsKey(name)) {
        // Copied while the lock is held, so callers can go through the list while other threads
        // add listeners.
        result.put(name, ImmutableList.copyOf(listeners.get(name)));
      }
    }
    return result.isEmpty() ? null : result;
  }
}
