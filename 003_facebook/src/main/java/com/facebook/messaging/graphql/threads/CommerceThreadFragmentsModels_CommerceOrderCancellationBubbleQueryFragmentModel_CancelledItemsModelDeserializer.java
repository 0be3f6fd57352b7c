/*
 * Provides the field map and Jackson deserializer for the cancelled-items part of an order
 * cancellation bubble, which holds a count and a nodes list. The static initializer builds the map
 * from JSON names to model fields once and registers an instance of this deserializer with
 * GlobalAutoGenDeserializerCache. getField and getJsonFields read that map. deserialize chooses
 * between the generated JsonHelper and the base class's own path.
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

public class CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFields;

    static {
        CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelDeserializer.getJsonFieldMap();
    }

    /**
     * The lock and the null check mean racing first callers build the map only once. If the build
     * throws, the exception leaves the method before the registration line, so nothing is
     * registered.
     */
    private static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFields == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("count", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class.getDeclaredField("count")));
                // Unlike count, nodes also passes CommerceRetailItemQueryFragmentModel, the same
                // type the JsonHelper parses each element of the nodes array into.
                builder.put("nodes", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class.getDeclaredField("nodes"), CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
                jsonFields = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Registers this deserializer for the model class
            GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class, new CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelDeserializer());
        }
        return jsonFields;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelDeserializer.getJsonFieldMap().get(str);
        // A name missing from this two-entry map is passed to the base class's getField instead of
        // being answered with null here.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(getJsonFieldMap().keySet());
        // The base class's static method is named explicitly because this static method hides it
        // rather than overriding it.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelDeserializer() {
        init(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // usesJsonHelper alone decides the route. On the helper route the base deserialize is
        // never called, and the helper returns null if the parser is not on an object start.
        if (usesJsonHelper(jsonParser)) {
            return CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
