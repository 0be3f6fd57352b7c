package com.facebook.common.json;

import com.fasterxml.jackson.databind.JsonSerializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

/**
 * The generated serializers by model class; each registers itself when its class loads, and
 * {@link FbObjectMapper} looks here before asking Jackson.
 */
public final class FbSerializerProvider {
  private static final Map<Class<?>, JsonSerializer<?>> SERIALIZERS = new ConcurrentHashMap<>();

  private FbSerializerProvider() {
  }

  public static void register(Class<?> type, JsonSerializer<?> serializer) {
    // A second registration for a class replaces the first; a null type or serializer throws.
    SERIALIZERS.put(type, serializer);
  }

  @Nullable
  public static JsonSerializer<?> get(Class<?> type) {
    // Null when no serializer is registered for the class.
    return SERIALIZERS.get(type);
  }
}
