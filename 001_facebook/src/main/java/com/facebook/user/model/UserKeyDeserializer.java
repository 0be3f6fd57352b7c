/*
 * Maps the JSON keys type and id to the same-named declared fields of UserKey, found by
 * reflection. The class initializer builds this key table once and registers an instance in the
 * global deserializer cache. getField answers from the table, or from the base class for other
 * keys. getJsonFields returns the union of both key sets.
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
public class UserKeyDeserializer extends FbJsonDeserializer {

  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    // Class loading triggers the build and registration, so the UserKey deserializer is in the
    // global cache before any lookup.
    buildJsonFieldMap();
  }

  /**
   * Synchronized on the class with a null check, so the table is built once even under concurrent
   * calls.
   */
  private synchronized static Map<String, FbJsonField> buildJsonFieldMap() {
      if (jsonFieldMap == null) {
          try {
              ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
              builder.put("type", FbJsonField.jsonField(
                  UserKey.class.getDeclaredField("type")));
              builder.put("id", FbJsonField.jsonField(
                  UserKey.class.getDeclaredField("id")));
              jsonFieldMap = builder.build();
          } catch (Exception e) {
              throw Throwables.propagate(e);
          }
          // Registered only after every field was found; a reflection failure above skips
          // registration.
          GlobalAutoGenDeserializerCache.register(UserKey.class, new UserKeyDeserializer());
      }
      return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = buildJsonFieldMap().get(fieldName);
    // Keys other than type and id go to the base class.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(buildJsonFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null base key set is skipped, leaving just type and id.
    if (superFields != null) {
      result.addAll(superFields);
    }
    return result;
  }

  public UserKeyDeserializer() {
    init(UserKey.class);
  }
}
