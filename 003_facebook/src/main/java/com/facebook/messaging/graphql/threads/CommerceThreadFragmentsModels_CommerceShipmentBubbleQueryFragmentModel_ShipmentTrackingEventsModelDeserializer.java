/*
 * Deserializer for the shipment tracking events model, wired into FbJsonDeserializer. A one-entry
 * static map ties the JSON name "nodes" to the model's nodes field, whose elements are tracking
 * base fragment models. Building the map when the class loads also registers an instance in
 * GlobalAutoGenDeserializerCache. deserialize chooses between the streaming helper and the base
 * class path.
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

public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap;

    static {
        // Because this runs in the static initializer, the cache entry exists as soon as the class
        // is loaded.
        getFieldMap();
    }

    // Builds the field map once and registers this deserializer in the global cache.
    private static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                // The element class tells the base class path how to build each list entry.
                builder.put("nodes", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class.getDeclaredField("nodes"), CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel.class));
                fieldMap = builder.build();
            } catch (Exception e) {
                // Any reflection failure becomes unchecked and aborts class initialization.
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = (FbJsonField) CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModelDeserializer.getFieldMap().get(fieldName);
        // Only "nodes" is answered here; every other name goes to the base class lookup.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModelDeserializer.getFieldMap().keySet());
        // The base set may be null, in which case only "nodes" is returned.
        Set baseFields = FbJsonDeserializer.getJsonFields();
        if (baseFields != null) {
            fields.addAll(baseFields);
        }
        return fields;
    }

    public CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModelDeserializer() {
        init(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // The helper path does not use the field map at all.
        if (usesJsonHelper(jsonParser)) {
            return CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
