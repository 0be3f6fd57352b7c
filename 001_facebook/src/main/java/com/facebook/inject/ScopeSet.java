package com.facebook.inject;

/**
 * The scopes the current thread is in, as bit flags. Code that provides an object saves the flags,
 * enters its scope and restores the saved flags when done, also when providing throws.
 */
public final class ScopeSet {
  private static final ThreadLocal<ScopeSet> CURRENT = new ThreadLocal<ScopeSet>() {
    @Override
    protected ScopeSet initialValue() {
      return new ScopeSet();
    }
  };

  /**
   * One bit per scope: SingletonScope is 1 and ContextScope is 8. A byte holds at most eight
   * scopes.
   */
  private byte scopes;

  private ScopeSet() {
  }

  /** The scope set of the calling thread. */
  public static ScopeSet get() {
    return CURRENT.get();
  }

  /** Returns the current flags, for a later restoreState. */
  public byte save() {
    return scopes;
  }

  /** Adds the scope flag and returns the flags as they were before. */
  public byte push(byte scope) {
    byte previous = scopes;
    // The OR keeps the scopes already entered, so pushing a flag twice changes nothing.
    scopes = (byte) (scopes | scope);
    return previous;
  }

  public void restoreState(byte saved) {
    // Replaces all the flags, so every scope pushed since the save is cleared.
    scopes = saved;
  }
}
