/*
 * Writes a page info model as JSON through its helper, which always emits a single has_next_page
 * boolean. Loading the class registers one instance with FbSerializerProvider.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel.class, new ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes getHasNextPage() as a plain boolean, so a has_next_page that was null when
    // parsed comes back out as false.
    ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper.serialize(jgen, value);
  }
}
