/*
 * Keeps an ordered, lock-protected selection of items, each stored under a key that a subclass
 * defines, and tells registered listeners about every change. Every mutating and query method
 * synchronizes on the controller. Each mutation reports the items it touched together with the
 * selection size before and after. Listeners are held weakly, so a listener stays registered only
 * while something else keeps a reference to it.
 */
package com.facebook.moments.ui.base;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Controller that contains list of user selection
 */
@ThreadSafe
public abstract class SelectionController<K, T> {
  /** Told when items are selected or deselected, with the selection's size before and after. */
  public interface Listener<T> {
    void onSelectionChanged(Set<T> changedItems, int beforeSize, int afterSize);
  }

  /**
   * Backed by a WeakHashMap, so a listener that nothing else references can be dropped by garbage
   * collection without removeListener being called; callers must keep their own reference.
   */
  private final Set<Listener<T>> listeners = Collections.synchronizedSet(
      Collections.newSetFromMap(new WeakHashMap<Listener<T>, Boolean>()));

  /**
   * Insertion-ordered, so getSelectedItems returns items in the order they were first selected;
   * putting an existing key again replaces the value but keeps its position.
   */
  @GuardedBy("this") private final LinkedHashMap<K, T> selectedItems = new LinkedHashMap<>();

  public final void addListener(Listener<T> listener) {
    listeners.add(listener);
  }

  public final void removeListener(Listener<T> listener) {
    listeners.remove(listener);
  }

  private void notifyListeners(
      Set<T> changedItems,
      int beforeSize,
      int afterSize) {
    // Iterating a synchronized set requires locking it by hand. Callbacks run on the caller's
    // thread while this lock, and the controller's monitor taken by the mutators, are held.
    synchronized (listeners) {
      Iterator<Listener<T>> i = listeners.iterator();
      while (i.hasNext()) {
        Listener<T> listener = i.next();
        if (listener != null) {
          listener.onSelectionChanged(changedItems, beforeSize, afterSize);
        }
      }
    }
  }

  /**
   * Returns the key under which the item is kept in the selection.
   */
  public abstract K getKey(T item);

  /**
   * Toggle the selection state of the item.
   */
  public final synchronized void toggleSelected(T item) {
    if (item == null) {
      return;
    }
    // Presence is tested by key, so a different object with the same key deselects the stored one.
    int beforeSize = selectedItems.size();
    if (selectedItems.get(getKey(item)) != null) {
      selectedItems.remove(getKey(item));
    } else {
      selectedItems.put(getKey(item), item);
    }
    Set<T> set = new HashSet<>();
    set.add(item);
    notifyListeners(set, beforeSize, selectedItems.size());
  }

  /**
   * Set selected state of item.
   */
  public final synchronized void setSelected(T item, boolean selected) {
    if (item == null) {
      return;
    }

    // Listeners are told even when nothing changed: selecting an already selected item reports it
    // with equal before and after sizes, for example 3 and 3.
    int beforeSize = selectedItems.size();
    if (selected) {
      selectedItems.put(getKey(item), item);
    } else {
      selectedItems.remove(getKey(item));
    }

    Set<T> set = new HashSet<>();
    set.add(item);
    notifyListeners(set, beforeSize, selectedItems.size());
  }

  /**
   * Set selected state of multiple items.
   */
  public final synchronized void setAllSelected(Collection<T> selectedItems, boolean selected) {
    if (selectedItems == null) {
      return;
    }

    int beforeSize = this.selectedItems.size();
    for (T item : selectedItems) {
      if (selected) {
        this.selectedItems.put(getKey(item), item);
      } else {
        this.selectedItems.remove(getKey(item));
      }
    }

    // The reported set holds every passed item, including ones whose state did not change; an
    // empty collection reports an empty set with equal sizes.
    Set<T> set = new HashSet<>();
    set.addAll(selectedItems);
    notifyListeners(set, beforeSize, this.selectedItems.size());
  }

  /**
   * Empties the selection without calling any listener.
   */
  public final synchronized void clearSelection() {
    selectedItems.clear();
  }

  public final synchronized boolean isSelected(T item) {
    return item != null && selectedItems.get(getKey(item)) != null;
  }

  public final synchronized boolean hasSelection() {
    return !selectedItems.isEmpty();
  }

  /**
   * Returns a snapshot copy, so later selection changes do not alter the returned list.
   */
  public final synchronized ImmutableList<T> getSelectedItems() {
    return ImmutableList.copyOf(selectedItems.values());
  }

  public final synchronized int getSelectionCount() {
    return selectedItems.size();
  }
}
