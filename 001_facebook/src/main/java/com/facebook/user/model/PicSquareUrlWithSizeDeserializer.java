/*
 * Reads the JSON keys size and url into the same-named declared fields of PicSquareUrlWithSize.
 * Values in a PicSquare's picSquareUrls list are decoded as this type. As in the sibling
 * deserializers, the class initializer builds the key table once and registers an instance
 * globally. Lookups then check this table before the base class.
 */
package com.facebook.user.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

/**
 * Automatically generated Json Deserializer
 * Please do NOT update this code by hand.
 */
public class PicSquareUrlWithSizeDeserializer extends FbJsonDeserializer {

  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    buildJsonFieldMap();
  }

  private synchronized static Map<String, FbJsonField> buildJsonFieldMap() {
      // The null check under the class lock makes repeated calls cheap: after the first build,
      // they only return the cached map.
      if (jsonFieldMap == null) {
          try {
              ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
              builder.put("size", FbJsonField.jsonField(
                  PicSquareUrlWithSize.class.getDeclaredField("size")));
              builder.put("url", FbJsonField.jsonField(
                  PicSquareUrlWithSize.class.getDeclaredField("url")));
              jsonFieldMap = builder.build();
          } catch (Exception e) {
              // Reflection failures, such as a renamed field, surface as an unchecked exception
              // during class initialization.
              throw Throwables.propagate(e);
          }
          GlobalAutoGenDeserializerCache.register(PicSquareUrlWithSize.class, new PicSquareUrlWithSizeDeserializer());
      }
      return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = buildJsonFieldMap().get(fieldName);
    // Falls back to the base class lookup when the key is neither size nor url.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(buildJsonFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // Merges base keys only when the base class reports some.
    if (superFields != null) {
      result.addAll(superFields);
    }
    return result;
  }

  public PicSquareUrlWithSizeDeserializer() {
    init(PicSquareUrlWithSize.class);
  }
}
