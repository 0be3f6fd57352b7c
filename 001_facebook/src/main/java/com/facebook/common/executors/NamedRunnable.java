package com.facebook.common.executors;

/** A runnable that tells what it is: its category and name, as in "tag/name". */
public abstract class NamedRunnable implements Runnable {
  private final String category;
  private final String name;

  protected NamedRunnable(String category, String name) {
    this.category = category;
    this.name = name;
  }

  @Override
  public String toString() {
    // E.g. category "Feed" and name "load" give "Feed/load"; a null prints as "null".
    return category + "/" + name;
  }
}
