/*
 * Binds the single JSON key picSquareUrls to the PicSquare field mPicSquareUrlsWithSizes, passing
 * PicSquareUrlWithSize as the extra type for its values. The class initializer builds the table
 * once and registers an instance in the global deserializer cache. getField and getJsonFields
 * consult this table first and then the base class.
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
public class PicSquareDeserializer extends FbJsonDeserializer {

  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    buildJsonFieldMap();
  }

  private synchronized static Map<String, FbJsonField> buildJsonFieldMap() {
      if (jsonFieldMap == null) {
          try {
              ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
              // The JSON key and the Java field name differ on purpose here, so the lookup must
              // use the field name exactly as declared.
              builder.put("picSquareUrls", FbJsonField.jsonField(
                  PicSquare.class.getDeclaredField("mPicSquareUrlsWithSizes"),
                  PicSquareUrlWithSize.class));
              jsonFieldMap = builder.build();
          } catch (Exception e) {
              throw Throwables.propagate(e);
          }
          // Registration happens inside the null check and after the map is built, so it occurs
          // once and only if every field was found.
          GlobalAutoGenDeserializerCache.register(PicSquare.class, new PicSquareDeserializer());
      }
      return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = buildJsonFieldMap().get(fieldName);
    // Unknown keys go to the base class lookup instead of returning null directly.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(buildJsonFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // Base keys are optional; a null set adds nothing.
    if (superFields != null) {
      result.addAll(superFields);
    }
    return result;
  }

  public PicSquareDeserializer() {
    init(PicSquare.class);
  }
}
