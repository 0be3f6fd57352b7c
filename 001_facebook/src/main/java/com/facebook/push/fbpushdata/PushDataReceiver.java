package com.facebook.push.fbpushdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.inject.FbInjector;
import com.facebook.push.PushProperty;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Receives the messages the platform's push service delivers to the app ({@value #ACTION}): the
 * message's data payload, one extra a key, is read as a JSON object and given, with where it came
 * from, its id and when it arrived, to each of the app's push data handlers.
 */
public class PushDataReceiver extends BroadcastReceiver {
  public static final String ACTION = "com.google.android.c2dm.intent.RECEIVE";
  /** The extra in which the push service gives the message's id. */
  public static final String EXTRA_MESSAGE_ID = "google.message_id";
  public static final String SOURCE = "gcm";

  @Override
  public void onReceive(Context context, Intent intent) {
    ObjectNode data = JsonNodeFactory.instance.objectNode();
    Bundle extras = intent.getExtras();
    // A message with no extras still reaches the handlers, as an empty object.
    if (extras != null) {
      for (String key : extras.keySet()) {
        // Every extra becomes a string field, whatever its type; a null extra becomes the text
        // "null".
        data.put(key, String.valueOf(extras.get(key)));
      }
    }
    PushProperty pushProperty = new PushProperty(
        SOURCE, intent.getStringExtra(EXTRA_MESSAGE_ID), System.currentTimeMillis());
    // Handlers run one after another on this thread; one that throws stops the rest.
    for (BaseFbPushDataHandler handler
        : STATICDI_MULTIBIND_PROVIDER$BaseFbPushDataHandler.getSet(FbInjector.get(context))) {
      handler.handlePushData(data, pushProperty);
    }
  }
}
