/*
 * Deserializes a JSON object into an EdgesModel, mapping the "node" key to its field. On class
 * load, the static block calls getFieldMap, which builds the shared field map once and registers a
 * new instance in GlobalAutoGenDeserializerCache. getField and getJsonFields read that map and
 * fall back to, or merge with, the base class's entries. deserialize either delegates to the
 * EdgesModel JsonHelper or defers to the base class.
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

/**
 * Deserializer for {@link ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel}.
 */
public class ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }
  /**
   * Synchronized with a null check, so the map is built and the deserializer registered once. A
   * failed field lookup is rethrown unchecked by Throwables.propagate and fails class
   * initialization.
   */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> fieldMapBuilder = new ImmutableMap.Builder<>();
              // Unlike the edges entry in the ConfigsModel deserializer, no element class is
              // passed here, because node holds a single object and not a list.
              fieldMapBuilder.put("node", FbJsonField.jsonField(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel.class.getDeclaredField("node")));
        fieldMap = fieldMapBuilder.build();
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // This runs only after the first successful build, because it sits inside the null check
      // after fieldMap is set.
      GlobalAutoGenDeserializerCache.register(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel.class, new ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // A key other than "node" goes to the base class lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * Each call builds a new set holding "node" plus the base class's fields, when that call returns
   * non-null.
   */
  public static Set<String> getJsonFields() {
    Set<String> JSON_FIELDS = Sets.newHashSet();
    JSON_FIELDS.addAll(getFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      JSON_FIELDS.addAll(superFields);
    }
    return JSON_FIELDS;
  }

  public ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModelDeserializer() {
    init(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // usesJsonHelper(jp) decides between the JsonHelper parse and the base class's deserialize.
    return (usesJsonHelper(jp)) ? ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }

}
