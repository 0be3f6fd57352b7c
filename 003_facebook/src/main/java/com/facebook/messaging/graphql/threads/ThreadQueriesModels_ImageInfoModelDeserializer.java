/*
 * Deserializer for the image-info model, which maps the JSON keys "uri", "height" and "width" to
 * model fields found by reflection. The map is built once, when the class is initialised, and that
 * build also passes a fresh instance to GlobalAutoGenDeserializerCache.register. getField consults
 * the map before the base class. deserialize either runs the image-info JSON helper or falls back
 * to the base deserializer.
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

public class ThreadQueriesModels_ImageInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Filled lazily by getFieldMap and read under the class lock; it stays null until the first
     * successful build.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        // Forces the map to be built, and the instance registered, as soon as the class loads.
        getFieldMap();
    }

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ThreadQueriesModels_ImageInfoModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    ImmutableMap.Builder builder = new ImmutableMap.Builder();
                    // getDeclaredField throws NoSuchFieldException if a model field is renamed,
                    // and Throwables.propagate turns that into an unchecked exception during class
                    // initialisation.
                    builder.put("uri", FbJsonField.jsonField(ThreadQueriesModels$ImageInfoModel.class.getDeclaredField("uri")));
                    builder.put("height", FbJsonField.jsonField(ThreadQueriesModels$ImageInfoModel.class.getDeclaredField("height")));
                    builder.put("width", FbJsonField.jsonField(ThreadQueriesModels$ImageInfoModel.class.getDeclaredField("width")));
                    fieldMap = builder.build();
                    // Runs only on the call that builds the map, inside the null check.
                    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ImageInfoModel.class, new ThreadQueriesModels_ImageInfoModelDeserializer());
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        // Keys missing from the map go to the base class lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new mutable set on each call: the union of this map's keys and the base class's
     * static set, when that set is non-null.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set inheritedFields = FbJsonDeserializer.getJsonFields();
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }

    public ThreadQueriesModels_ImageInfoModelDeserializer() {
        init(ThreadQueriesModels$ImageInfoModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // When usesJsonHelper is true, parsing goes through
        // ThreadQueriesModels_ImageInfoModel__JsonHelper.parse instead of the base deserialize.
        return usesJsonHelper(jsonParser) ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : super.deserialize(jsonParser, deserializationContext);
    }
}
