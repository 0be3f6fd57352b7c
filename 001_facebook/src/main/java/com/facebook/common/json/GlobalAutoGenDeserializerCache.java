package com.facebook.common.json;

import com.fasterxml.jackson.databind.JsonDeserializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

/**
 * The generated deserializers by model class; each registers itself when its class loads, and
 * {@link FbObjectMapper} looks here before asking Jackson.
 */
public final class GlobalAutoGenDeserializerCache {
  private static final Map<Class<?>, JsonDeserializer<?>> DESERIALIZERS = new ConcurrentHashMap<>();

  private GlobalAutoGenDeserializerCache() {
  }

  public static void register(Class<?> type, JsonDeserializer<?> deserializer) {
    // A second registration for a class replaces the first; a null type or deserializer throws.
    DESERIALIZERS.put(type, deserializer);
  }

  @Nullable
  public static JsonDeserializer<?> get(Class<?> type) {
    // Null when no deserializer is registered for the class.
    return DESERIALIZERS.get(type);
  }
}
