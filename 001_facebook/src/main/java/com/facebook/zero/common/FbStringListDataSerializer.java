package com.facebook.zero.common;

import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/** Writes a list of strings as a JSON array, to keep it in one preference. */
public class FbStringListDataSerializer {
  private static final FbStringListDataSerializer INSTANCE = new FbStringListDataSerializer();
  /**
   * One ObjectMapper is shared by every call; Jackson mappers can be used from several threads
   * once configured.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();

  public static FbStringListDataSerializer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public String serialize(List<String> values) throws IOException {
    // ["a", "b"] is written as ["a","b"]; an empty list gives [] and a null list gives null.
    return MAPPER.writeValueAsString(values);
  }
}
