/*
 * Lets Jackson turn JSON into the NodesModel elements of the subscribed item's nodes list. The
 * static block builds a shared, immutable map of eight entries, each linking a snake_case JSON key
 * to a camelCase model field, then registers an instance in GlobalAutoGenDeserializerCache.
 * getField answers from the map and falls back to the base class. deserialize chooses per parser
 * between the NodesModel JSON helper and the base class's path.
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
public class CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel_NodesModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds the key-to-field map for all instances. It is null until built and unchanged afterward.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Triggers the build, and so the registration, when the class loads.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // The check and the build run under the class lock, so the map is built and the instance
    // registered only once. Because fieldMap is set before the instance is constructed, a lookup
    // from that instance finds the map ready.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // JSON keys and Java field names differ here, so each entry pairs them explicitly.
        // Example: "first_metaline" resolves to the firstMetaline field.
        builder.put("first_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("firstMetaline")));
        builder.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("id")));
        builder.put("image_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("imageUrl")));
        builder.put("name", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("name")));
        builder.put("second_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("secondMetaline")));
        // The statusType field holds a GraphQLMessengerRetailItemStatus value, which the helper
        // builds from the JSON text.
        builder.put("status_type", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("statusType")));
        builder.put("target_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("targetUrl")));
        builder.put("third_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getDeclaredField("thirdMetaline")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // If any of the eight fields is missing from the model, getDeclaredField throws. The
        // exception is rethrown unchecked, so class initialization fails before registration.
        throw Throwables.propagate(e);
      }
      // The cache receives a fresh instance of this class, not the one that triggered loading.
      GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class, new CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel_NodesModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Example: "image_url" returns the imageUrl entry, while "imageUrl" is not a key, so it goes
    // to the base class.
    return field == null ? super.getField(fieldName) : field;
  }

  public CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel_NodesModelDeserializer() {
    // Binds this deserializer to NodesModel in the base class.
    init(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // Either path yields a NodesModel. On the helper path, a non-object token yields null.
    return usesJsonHelper(jp) ? CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel_NodesModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
