/*
 * Maps the snake_case JSON keys of a location fragment onto the model's declared Java fields, then
 * hands parsing either to the model's JSON helper or to the generic base deserializer. Loading the
 * class runs the static block, which builds the map once and registers a new instance of this
 * deserializer for the model class. getField answers from the map first and falls back to the base
 * class.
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
public class CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the first getFieldMap call, and afterwards holds the same immutable map for
   * every lookup.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // Synchronization together with this check means the map is built, and the deserializer
    // registered, at most once, even when several threads call in at the same time. If a field
    // lookup fails, fieldMap stays null and no registration happens.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        builder.put("streets", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("streets")));
        builder.put("city", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("city")));
        builder.put("state", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("state")));
        // The JSON key and the Java name differ here: postal_code fills postalCode.
        // getDeclaredField throws NoSuchFieldException when the model does not declare the named
        // field.
        builder.put("postal_code", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("postalCode")));
        builder.put("country", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("country")));
        builder.put("timezone", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("timezone")));
        builder.put("latitude", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("latitude")));
        builder.put("longitude", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getDeclaredField("longitude")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // Throwables.propagate rethrows the checked exception as a RuntimeException. Thrown during
        // static initialization, that surfaces as ExceptionInInitializerError.
        throw Throwables.propagate(e);
      }
      // Registration comes only after fieldMap is assigned, so the new instance can already answer
      // getField from the finished map.
      GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // A name missing from the map, such as a key the model does not declare, goes to the base
    // class lookup instead.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer() {
    init(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // usesJsonHelper picks, for each parser, between the helper's direct token walk and the base
    // class path.
    return usesJsonHelper(jp) ? CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
