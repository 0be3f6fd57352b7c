package com.facebook.common.propertybag;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** Objects kept under keys for the life of their owner (a context). */
public class PropertyBag {
  private final Map<Object, Object> properties = new HashMap<>();

  @Nullable
  public synchronized Object getProperty(Object key) {
    // Null both for a missing key and for a key stored with null.
    return properties.get(key);
  }

  public synchronized void setProperty(Object key, Object value) {
    properties.put(key, value);
  }
}
