/*
 * Turns JSON into delivery receipts model objects, either through the generated streaming helper
 * or through the reflective base deserializer. A class-wide field table is built once under the
 * class lock. It binds the JSON key "nodes" to the model's declared nodes field, with receipt info
 * elements. The same one-time step registers an instance with the global deserializer cache. Field
 * lookup and field listing both read that table and fall back to the base class for any other key.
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

public class ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until the first successful getFieldMap call and is never replaced afterward, so
     * the table build and the cache registration each happen once.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        // Builds the table and registers the deserializer as soon as the class loads, before any
        // caller asks the cache for it.
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // getDeclaredField throws if the model has no field named nodes, and that
                    // failure reaches the catch below.
                    builder.put("nodes", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class.getDeclaredField("nodes"), ThreadQueriesModels$ReceiptInfoModel.class));
                    fieldMap = builder.build();
                } catch (Exception e) {
                    // Reflection errors are rethrown unchecked; fieldMap stays null and
                    // registration is skipped, so the next call tries the build again.
                    throw Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class, new ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        // Keys not in the local table, e.g. anything other than "nodes", are resolved by the base
        // class.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // The base set may be null, in which case the result holds only "nodes".
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer() {
        init(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // When the parser qualifies for the helper, the streaming parse is used and the context
        // argument goes unused.
        if (usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
