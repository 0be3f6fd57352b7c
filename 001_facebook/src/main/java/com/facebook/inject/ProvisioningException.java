package com.facebook.inject;

/** Thrown when an object can't be provided, e.g. a context scoped one outside a context. */
public class ProvisioningException extends RuntimeException {
  /**
   * Unchecked, so it passes through get and getInstance without being declared.
   */
  public ProvisioningException(String message) {
    super(message);
  }
}
