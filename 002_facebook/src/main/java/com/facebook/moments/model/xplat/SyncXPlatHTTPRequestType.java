package com.facebook.moments.model.xplat;

/**
 * How urgent a request of the store is: the first fetch after start blocks initialisation.
 */
public enum SyncXPlatHTTPRequestType {
  /**
   * Requests of this type hold up initialisation until they answer.
   */
  INIT_BLOCKING,
  NON_BLOCKING,
}
