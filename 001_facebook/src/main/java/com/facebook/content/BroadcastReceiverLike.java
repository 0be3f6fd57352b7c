package com.facebook.content;

/** The receiver an ActionReceiver is called from. */
public interface BroadcastReceiverLike {
}
