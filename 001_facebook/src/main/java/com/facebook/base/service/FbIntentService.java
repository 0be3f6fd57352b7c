package com.facebook.base.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Base of the app's intent services: each intent is handed to doHandleIntent on the service's
 * worker thread, one at a time.
 */
public abstract class FbIntentService extends IntentService {

  public FbIntentService(String name) {
    super(name);
  }

  @Override
  protected final void onHandleIntent(Intent intent) {
    // Final, so subclasses implement doHandleIntent instead. The intent may be null when the
    // service is restarted.
    doHandleIntent(intent);
  }

  protected abstract void doHandleIntent(Intent intent);
}
