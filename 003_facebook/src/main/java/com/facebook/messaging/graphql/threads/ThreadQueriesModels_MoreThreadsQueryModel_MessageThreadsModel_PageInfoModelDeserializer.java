/*
 * Supplies the FbJsonDeserializer framework with how to fill
 * ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel, the page_info
 * object inside message_threads. On class load buildFieldMap maps has_next_page to the hasNextPage
 * field and registers an instance with GlobalAutoGenDeserializerCache. Once the map is built,
 * later calls just return it. getField and getJsonFields add the base class's fields beneath it,
 * and deserialize routes to the streaming helper or the base-class path.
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

public class ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelDeserializer extends FbJsonDeserializer {

    /**
     * Written only inside the synchronized buildFieldMap, so concurrent first callers cannot build
     * or register twice.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        buildFieldMap();
    }

    private synchronized static Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<String, FbJsonField>();
                // getDeclaredField finds the field whatever its access modifier; renaming
                // hasNextPage makes it throw.
                builder.put("has_next_page", FbJsonField.jsonField(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
                fieldMap = builder.build();
            } catch(Exception ex) {
                throw Throwables.propagate(ex);
            }
            // Reached only when the map was built without an exception, so a failed build
            // registers nothing.
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel.class, new ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        Map<String, FbJsonField> map = buildFieldMap();
        FbJsonField fbJsonField = (FbJsonField) map.get(str);
        // A null from the local map, as for any key except has_next_page, hands the lookup to the
        // base class.
        if (fbJsonField == null)
            fbJsonField = super.getField(str);
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        Map<String, FbJsonField> map = buildFieldMap();
        set.addAll(map.keySet());
        // The base-class set is merged in only when present.
        Set<String> superClassSet = FbJsonDeserializer.getJsonFields();
        if (superClassSet != null) {
            set.addAll(superClassSet);
        }
        return set;
    }

    public ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelDeserializer() {
        init(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // parsers with IG_JSON_PARSER enabled go through the generated streaming helper
        if(usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper.parse(jsonParser);
        } else {
            return super.deserialize(jsonParser, deserializationContext);
        }
    }
}
