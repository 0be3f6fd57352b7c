package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningExecutorService;

/** An executor that runs its tasks one at a time, in the order they were given. */
public interface SerialListeningExecutorService extends ListeningExecutorService {
}
