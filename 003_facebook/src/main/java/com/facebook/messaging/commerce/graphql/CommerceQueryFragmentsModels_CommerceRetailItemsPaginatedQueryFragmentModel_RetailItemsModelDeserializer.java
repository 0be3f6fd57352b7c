/*
 * Maps the JSON names of the nested retail items model, count, nodes and page_info, to its Java
 * fields and reads that model from JSON. The first getFieldMap call, made from the static
 * initializer, builds the immutable map by reflection and then registers a new instance in
 * GlobalAutoGenDeserializerCache, and later calls return the same map. deserialize uses the
 * model's JSON helper when usesJsonHelper allows it, and otherwise FbJsonDeserializer.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first build, then shared by every lookup.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Builds the map and registers the deserializer when the class is initialized, not at the
    // first lookup.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // Because the method is synchronized and checks for null, the work runs only once, even with
    // concurrent callers.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        builder.put("count", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class.getDeclaredField("count")));
        // The second argument gives the element class of nodes, the retail item model from the
        // threads package.
        builder.put("nodes", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class.getDeclaredField("nodes"), CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
        // The JSON name page_info maps to the Java field pageInfo; keys must match the names the
        // JSON helper reads.
        builder.put("page_info", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class.getDeclaredField("pageInfo")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // A missing field or other reflection failure is rethrown unchecked, so class
        // initialization fails and nothing is registered.
        throw Throwables.propagate(e);
      }
      // Registration happens only after the map has been built successfully.
      GlobalAutoGenDeserializerCache.register(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class, new CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Names that are not in the map fall back to the base class lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModelDeserializer() {
    init(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // On the helper path, a value that is not an object is skipped and comes back as null.
    return usesJsonHelper(jp) ? CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
