/*
 * Maps JSON onto ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel for the
 * FbJsonDeserializer framework, following the same scheme as the active-parameter-set
 * deserializer. The lazily built static map has one entry, linking the JSON key "edges" to the
 * reflected edges field with ParameterSetsModel$EdgesModel elements. Building that map registers
 * an instance of this class in GlobalAutoGenDeserializerCache. deserialize hands the parser to
 * ParameterSetsModel__JsonHelper when usesJsonHelper allows, and otherwise to the superclass.
 */
package com.facebook.abtest.qe.protocol.sync.full;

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

public class ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = getFieldMap();

    private static synchronized Map<String, FbJsonField> getFieldMap() {
        // fieldMap is null only until the first successful build. The class initializer triggers
        // that build, so registration comes with class loading.
        if (fieldMap == null) {
            try {
                ImmutableMap.Builder builder = new ImmutableMap.Builder();
                builder.put("edges", FbJsonField.jsonField(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel.class.getDeclaredField("edges"), ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel.class));
                fieldMap = builder.build();
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel.class, new ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String str) {
        FbJsonField fbJsonField = (FbJsonField) getFieldMap().get(str);
        // Any key other than edges falls back to the superclass.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // The superclass set may be null, hence the check. The result is the union of both sets
        // and always includes edges.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModelDeserializer() {
        init(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        if (usesJsonHelper(jsonParser)) {
            return ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel__JsonHelper.parse(jsonParser);
        }
        return super.deserialize(jsonParser, deserializationContext);
    }
}
