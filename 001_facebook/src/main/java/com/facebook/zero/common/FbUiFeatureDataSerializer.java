/*
 * Converts a set of feature names to a JSON array string and back with one shared Jackson
 * ObjectMapper, and hands every injector the same instance.
 */
package com.facebook.zero.common;

import com.facebook.inject.InjectorLike;
import com.facebook.zero.sdk.util.UiFeatureDataSerializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;

/** Keeps a set of UI feature names as a JSON array. */
public class FbUiFeatureDataSerializer implements UiFeatureDataSerializer {
  private static final FbUiFeatureDataSerializer INSTANCE = new FbUiFeatureDataSerializer();
  private static final ObjectMapper MAPPER = new ObjectMapper();

  public static FbUiFeatureDataSerializer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public String serialize(ImmutableSet<String> features) throws IOException {
    return MAPPER.writeValueAsString(features);
  }

  @Override
  public ImmutableSet<String> deserialize(String value) throws IOException {
    ImmutableSet.Builder<String> features = ImmutableSet.builder();
    // Iterates the parsed array's elements and takes each one's text through asText; malformed
    // JSON throws an IOException from readTree.
    for (JsonNode feature : MAPPER.readTree(value)) {
      features.add(feature.asText());
    }
    // Repeated names collapse into one entry, because the builder makes a set.
    return features.build();
  }
}
