/*
 * Lets the shared JSON deserialization code read a configuration parameter set model. A static
 * table maps the JSON keys name, description and parameters to the model's declared fields, with
 * parameters also given its element model class. Loading the class builds that table once and
 * registers an instance in the global deserializer cache. Field lookups try the table first and
 * fall back to the base class. deserialize hands the parser to the generated JSON helper when
 * usesJsonHelper says so, and otherwise to the base class's own path.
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
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class ViewerConfigurationQueryModels_ConfigurationParameterSetModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first getFieldMap call; it is read only through that synchronized method, so
   * the table is built at most once.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Forces the build and the cache registration at class load, before any lookup can run.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        builder.put("name", FbJsonField.jsonField(ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class.getDeclaredField("name")));
        builder.put("description", FbJsonField.jsonField(ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class.getDeclaredField("description")));
        // Unlike the other two entries, this one also passes the element model class of the
        // parameters list.
        builder.put("parameters", FbJsonField.jsonField(ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class.getDeclaredField("parameters"), ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel.class));
        fieldMap = builder.build();
      } catch (Exception e) {
        // A model field that is renamed or missing makes getDeclaredField throw; the exception is
        // rethrown unchecked, so class initialization fails.
        throw Throwables.propagate(e);
      }
      // Runs only after the table has been built, so a failed build registers nothing.
      GlobalAutoGenDeserializerCache.register(ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class, new ViewerConfigurationQueryModels_ConfigurationParameterSetModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    // Adds the base class's names, so the set covers both layers; a new set is built on each call.
    fields.addAll(FbJsonDeserializer.getJsonFields());
    return fields;
  }

  public ViewerConfigurationQueryModels_ConfigurationParameterSetModelDeserializer() {
    init(ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    return usesJsonHelper(jp) ? ViewerConfigurationQueryModels_ConfigurationParameterSetModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
