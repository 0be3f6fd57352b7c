/*
 * Lets Jackson turn JSON into CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.
 * The static block builds a shared, immutable map of seven JSON keys to reflected model fields.
 * These are the NodesModel keys without target_url. It then registers an instance in
 * GlobalAutoGenDeserializerCache. getField answers from the map before falling back to the base
 * class, and deserialize chooses per parser between the model's JSON helper and the base class's
 * path.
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
public class CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds the map for every instance. It is null until the first build, then fixed.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Builds the map and registers this deserializer as soon as the class loads.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // Guarded by the class lock and the null check, so the seven lookups and the registration run
    // once. The map is set before the registered instance is created, so lookups from it do not
    // rebuild.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // Keys are written in snake_case and fields in camelCase where they differ. Example:
        // "image_url" maps to imageUrl, while "id" and "name" keep the same spelling.
        builder.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("id")));
        builder.put("name", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("name")));
        builder.put("image_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("imageUrl")));
        builder.put("status_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("statusType")));
        builder.put("first_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("firstMetaline")));
        builder.put("second_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("secondMetaline")));
        builder.put("third_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("thirdMetaline")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // A model field missing under its expected name makes getDeclaredField throw. The
        // exception is rethrown unchecked, failing class initialization before any registration.
        throw Throwables.propagate(e);
      }
      // The cache gets its own new instance of this deserializer.
      GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Example: "status_type" resolves to the statusType entry, while "target_url" is not in this
    // map, so it goes to the base class.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer() {
    // Binds this deserializer to CommerceRetailItemQueryFragmentModel in the base class.
    init(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // On the helper path, the RetailItem model's JSON helper reads the tokens. Otherwise the base
    // class deserializes using the fields looked up through getField.
    return usesJsonHelper(jp) ? CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
