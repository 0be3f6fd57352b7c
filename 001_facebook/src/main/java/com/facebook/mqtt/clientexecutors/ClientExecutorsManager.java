/*
 * Lazily makes one process-wide manager around the executor from the MQTT client single-thread
 * executor provider and hands that executor out unchanged.
 */
package com.facebook.mqtt.clientexecutors;

import com.facebook.common.executors.ListeningExecutorService_MqttClientSingleThreadExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.ExecutorService;

/** Holds the one single-thread executor of the MQTT client's work off the MQTT thread. */
public class ClientExecutorsManager {
  /**
   * Volatile for the double-checked locking in getInstance.
   */
  private static volatile ClientExecutorsManager instance;

  private final ExecutorService executorService;

  ClientExecutorsManager(ExecutorService executorService) {
    this.executorService = executorService;
  }

  /**
   * Only the injector passed on the first call builds the executor; later calls ignore theirs and
   * get the same instance.
   */
  public static ClientExecutorsManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ClientExecutorsManager.class) {
        if (instance == null) {
          instance = new ClientExecutorsManager(
              ListeningExecutorService_MqttClientSingleThreadExecutorServiceMethodAutoProvider
                  .getInstance(injector));
        }
      }
    }
    return instance;
  }

  public ExecutorService getExecutorService() {
    return executorService;
  }
}
