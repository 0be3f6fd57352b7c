/*
 * Maps the JSON keys firstName, lastName and displayName to the same-named declared fields of
 * Name, found by reflection. The static initializer builds this table once and registers an
 * instance in the global deserializer cache. Key lookups fall back to the base class for unknown
 * names, and getJsonFields merges both key sets.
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
public class NameDeserializer extends FbJsonDeserializer {

  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    // Runs when the class loads, so the Name deserializer is in the global cache before any
    // lookup.
    buildJsonFieldMap();
  }

  /**
   * The lock and the null check mean the map is built and the instance registered at most once. A
   * missing declared field becomes an unchecked exception and leaves the map null.
   */
  private synchronized static Map<String, FbJsonField> buildJsonFieldMap() {
      if (jsonFieldMap == null) {
          try {
              ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
              builder.put("firstName", FbJsonField.jsonField(
                  Name.class.getDeclaredField("firstName")));
              builder.put("lastName", FbJsonField.jsonField(
                  Name.class.getDeclaredField("lastName")));
              builder.put("displayName", FbJsonField.jsonField(
                  Name.class.getDeclaredField("displayName")));
              jsonFieldMap = builder.build();
          } catch (Exception e) {
              throw Throwables.propagate(e);
          }
          GlobalAutoGenDeserializerCache.register(Name.class, new NameDeserializer());
      }
      return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = buildJsonFieldMap().get(fieldName);
    // A key absent from this table, such as "middleName", is passed to the base class lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(buildJsonFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The base key set may be null; in that case only this class's three keys are returned.
    if (superFields != null) {
      result.addAll(superFields);
    }
    return result;
  }

  public NameDeserializer() {
    init(Name.class);
  }
}
