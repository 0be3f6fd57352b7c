/*
 * Gives the FbJsonDeserializer framework the field layout for
 * ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel, the object found under
 * message_threads. buildFieldMap runs once at class load, mapping nodes and page_info to the
 * model's nodes and pageInfo fields, and registers an instance with
 * GlobalAutoGenDeserializerCache. The instance methods consult that map before the base class, and
 * deserialize chooses between the streaming helper and the base-class path.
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

public class ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelDeserializer extends FbJsonDeserializer {

    /**
     * Null until the first successful build; the synchronized null check in buildFieldMap keeps
     * later calls from rebuilding it.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        buildFieldMap();
    }

    private synchronized static Map<String, FbJsonField> buildFieldMap() {
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<String, FbJsonField>();
                // Unlike page_info, nodes also passes ThreadQueriesModels$ThreadInfoModel.class,
                // the same type the streaming helper parses each nodes element into.
                builder.put("nodes", FbJsonField.jsonField(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class.getDeclaredField("nodes"), ThreadQueriesModels$ThreadInfoModel.class));
                builder.put("page_info", FbJsonField.jsonField(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class.getDeclaredField("pageInfo")));
                fieldMap = builder.build();
            } catch(Exception ex) {
                // A renamed model field surfaces here as an unchecked exception; thrown during
                // static initialization, it stops the class from loading, and no instance is
                // registered.
                throw Throwables.propagate(ex);
            }
            GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class, new ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        Map<String, FbJsonField> map = buildFieldMap();
        FbJsonField fbJsonField = (FbJsonField) map.get(str);
        // Names outside {nodes, page_info} fall through to the base class.
        if (fbJsonField == null)
            fbJsonField = super.getField(str);
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A new mutable set is built on each call; without base fields the result is {nodes,
        // page_info}.
        Set<String> set = Sets.newHashSet();
        Map<String, FbJsonField> map = buildFieldMap();
        set.addAll(map.keySet());
        Set<String> superClassSet = FbJsonDeserializer.getJsonFields();
        if (superClassSet != null) {
            set.addAll(superClassSet);
        }
        return set;
    }

    public ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelDeserializer() {
        init(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // parsers with IG_JSON_PARSER enabled go through the generated streaming helper
        if(usesJsonHelper(jsonParser)) {
            return ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel__JsonHelper.parse(jsonParser);
        } else {
            return super.deserialize(jsonParser, deserializationContext);
        }
    }
}
