/*
 * Builds a deserializer for one node of the last message model. It maps seven JSON names to the
 * model's fields, including the "__type__" name for the GraphQL object type. The map is built once
 * under the class lock during static initialization, which also hands a new instance to
 * GlobalAutoGenDeserializerCache. getField consults the map before the base class, and deserialize
 * picks the node's JSON helper or the base class.
 */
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
public class ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // JSON and Java names differ here, so "__type__" lands in graphQLObjectType and
        // message_sender lands in messageSender. Unlike the list models, none of these entries
        // passes an element class.
        builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getDeclaredField("graphQLObjectType")));
        builder.put("snippet", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getDeclaredField("snippet")));
        builder.put("message", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getDeclaredField("message")));
        builder.put("message_sender", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getDeclaredField("messageSender")));
        builder.put("reply_type", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getDeclaredField("replyType")));
        builder.put("answered_video_call", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getDeclaredField("answeredVideoCall")));
        builder.put("answered_voice_call", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getDeclaredField("answeredVoiceCall")));
        // build throws IllegalArgumentException if any JSON name was put twice. A model lacking
        // any of the seven declared fields makes getDeclaredField throw. Either failure is
        // rethrown unchecked, which fails class initialization with ExceptionInInitializerError
        // and leaves fieldMap null.
        fieldMap = builder.build();
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Because fieldMap is already assigned, a re-entrant getFieldMap call from this new
      // instance's constructor returns the map instead of repeating the build and registration.
      GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class, new ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Names outside the seven mapped ones are resolved by FbJsonDeserializer.
    return field == null ? super.getField(fieldName) : field;
  }

  public ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelDeserializer() {
    init(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // When usesJsonHelper reports true for the parser, the node's JSON helper reads the value.
    // Otherwise the base class deserialize, primed by init with the model class, handles it.
    return usesJsonHelper(jp) ? ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
