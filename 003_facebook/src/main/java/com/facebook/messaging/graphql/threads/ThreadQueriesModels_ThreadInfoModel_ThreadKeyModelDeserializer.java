package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // getDeclaredField matches Java names exactly, so renaming otherUserId or threadFbid
        // throws here, and propagate turns that into a failed class initialization.
        builder.put("other_user_id", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class.getDeclaredField("otherUserId")));
        builder.put("thread_fbid", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class.getDeclaredField("threadFbid")));
        fieldMap = builder.build();
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registration runs only after the table is built, so a failed build registers nothing.
      GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class, new ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  public ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelDeserializer() {
    init(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    return usesJsonHelper(jp) ? ThreadQueriesModels_ThreadInfoModel_ThreadKeyModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
