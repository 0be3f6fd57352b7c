/*
 * Maps JSON keys of a receipt model onto its declared fields for the FbJsonDeserializer path, and
 * registers itself in GlobalAutoGenDeserializerCache the first time that map is built. The static
 * block forces the build at class load, so the map and the cache entry exist before any instance
 * is used. deserialize picks either the model's JSON helper or the base class path.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class ThreadQueriesModels_ReceiptInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first getFieldMap call; it is written and read only inside that synchronized
   * method.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // Each key is a JSON name and each value wraps a model field found by reflection. If a
        // model field is renamed, getDeclaredField throws and the class fails to initialize.
        builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$ReceiptInfoModel.class.getDeclaredField("graphQLObjectType")));
        builder.put("timestamp_precise", FbJsonField.jsonField(ThreadQueriesModels$ReceiptInfoModel.class.getDeclaredField("timestampPrecise")));
        builder.put("actor", FbJsonField.jsonField(ThreadQueriesModels$ReceiptInfoModel.class.getDeclaredField("actor")));
        fieldMap = builder.build();
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registration sits after the try, so it runs only once the map is complete; a failed build
      // leaves fieldMap null and registers nothing.
      GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ReceiptInfoModel.class, new ThreadQueriesModels_ReceiptInfoModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Names outside the map fall back to the base class. For example, "actor" resolves here, while
    // an unknown key goes to super.
    return field == null ? super.getField(fieldName) : field;
  }

  public ThreadQueriesModels_ReceiptInfoModelDeserializer() {
    init(ThreadQueriesModels$ReceiptInfoModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    return usesJsonHelper(jp) ? ThreadQueriesModels_ReceiptInfoModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
