package com.facebook.graphql.executor;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Sends again the GraphQL mutations made while offline. This app sends no GraphQL mutations: its
 * changes go through the native store, which sends them again itself.
 */
public class OfflineMutationsManager implements INeedInit {
  private static final OfflineMutationsManager INSTANCE = new OfflineMutationsManager();

  /**
   * Every caller shares this one instance; the injector is not read.
   */
  public static OfflineMutationsManager getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * There are no queued mutations to send again.
   */
  @Override
  public void init() {
  }
}
