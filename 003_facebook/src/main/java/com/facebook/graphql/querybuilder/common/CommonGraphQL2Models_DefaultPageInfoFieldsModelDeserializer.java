/*
 * Maps the snake_case JSON keys of a page-info object to the model's camelCase fields, for example
 * start_cursor to startCursor. It sends parsing either to the page-info JSON helper or to the
 * parent class. The map is built once under the class lock, and that first build registers a new
 * instance of this deserializer for the model in the global cache.
 */
package com.facebook.graphql.querybuilder.common;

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

public class CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer extends FbJsonDeserializer
{
  /**
   * This null initializer must stay above the static block. Static initializers run in textual
   * order, so one placed below the block would reset the map the block had just built.
   */
  private static Map<String, FbJsonField> fieldMap = null;

  // Builds the field map and registers this deserializer on class load
  static
  {
    getFieldMap();
  }

  public static Set<String> getJsonFields()
  {
    Set fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();

    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }

  private static synchronized Map<String, FbJsonField> getFieldMap()
  {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        // The JSON key and the Java field name differ, and only the second string has to match a
        // declared field of the model.
        builder.put("start_cursor", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("startCursor")));
        builder.put("end_cursor", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("endCursor")));
        builder.put("has_previous_page", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("hasPreviousPage")));
        builder.put("has_next_page", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("hasNextPage")));
        fieldMap = builder.build();
      }
      catch (Exception ex)
      {
        throw Throwables.propagate(ex);
      }

      GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class, new CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer());
    }

    // No shadowing local here, so the static field is returned directly.
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String name)
  {
    // Names in this map win, and names missing from it go to super.getField.
    FbJsonField field = (FbJsonField)getFieldMap().get(name);

    if (field == null) {
      field = super.getField(name);
    }
    return field;
  }

  public CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer()
  {
    init(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class);
  }

  @Override
  public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException
  {
    if (usesJsonHelper(jsonParser)) {
      return CommonGraphQL2Models_DefaultPageInfoFieldsModel__JsonHelper.parse(jsonParser);
    }
    return super.deserialize(jsonParser, deserializationContext);
  }
}
