/*
 * Deserializer for the retail shipment items model that plugs into the shared FbJsonDeserializer
 * machinery. A static map ties the JSON names "count" and "nodes" to the model's declared fields.
 * The map is built once, when the class loads, and that same step registers an instance in
 * GlobalAutoGenDeserializerCache for the model class. deserialize either takes the streaming
 * helper path or falls back to the base class path, which looks fields up through getField.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap;

    static {
        // Forces the map build and cache registration during class initialization, so the model is
        // registered before any lookup through the cache.
        getFieldMap();
    }

    // Builds the field map once and registers this deserializer in the global cache.
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("count", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getDeclaredField("count")));
                // The second argument gives the element type of the nodes list, so the base class
                // path knows what each entry should be built as.
                builder.put("nodes", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getDeclaredField("nodes"), CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
                fieldMap = builder.build();
            } catch (Exception e) {
                // A declared field that cannot be found, for example after a model field is
                // renamed, surfaces here as an unchecked exception during class initialization.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = (FbJsonField) CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer.getFieldMap().get(fieldName);
        // A name missing from this map falls through to the base class lookup.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer.getFieldMap().keySet());
        // Joins this model's names with the names the base class reports, and copes with a null
        // base set.
        Set baseFields = FbJsonDeserializer.getJsonFields();
        if (baseFields != null) {
            fields.addAll(baseFields);
        }
        return fields;
    }

    public CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer() {
        init(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // When the base class says the helper applies, parsing goes through the streaming helper
        // instead of the field-map path.
        if (usesJsonHelper(jsonParser)) {
            return CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
