package com.facebook.content.event;

/** An event sent through an event bus. */
public interface FbEvent {
}
