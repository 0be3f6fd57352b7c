/*
 * Turns an experiment's custom_content JSON into a map from parameter names to text. One shared
 * instance and one shared ObjectMapper serve every caller, and getInstance ignores the injector
 * passed to it.
 */
package com.facebook.abtest.qe.db;

import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

/** Reads an experiment's stored parameters: a JSON object of names to values. */
public class CustomContentSerialization {
  private static final CustomContentSerialization INSTANCE = new CustomContentSerialization();
  private static final ObjectMapper MAPPER = new ObjectMapper();

  public static CustomContentSerialization getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** The parameters; none for a missing or unreadable value. */
  public ImmutableMap<String, String> deserialize(@Nullable String customContent) {
    if (customContent == null) {
      return ImmutableMap.of();
    }
    ImmutableMap.Builder<String, String> parameters = ImmutableMap.builder();
    try {
      Iterator<Map.Entry<String, JsonNode>> fields = MAPPER.readTree(customContent).fields();
      while (fields.hasNext()) {
        Map.Entry<String, JsonNode> field = fields.next();
        // asText gives each value as text, so {"size":3,"mode":"big"} yields size 3 and mode big,
        // both as strings.
        parameters.put(field.getKey(), field.getValue().asText());
      }
    } catch (IOException e) {
      // A parse failure discards every parameter already collected and returns the empty map.
      return ImmutableMap.of();
    }
    return parameters.build();
  }
}
