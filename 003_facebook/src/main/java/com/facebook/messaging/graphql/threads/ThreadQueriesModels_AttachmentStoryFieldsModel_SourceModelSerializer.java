/*
 * Registers itself with FbSerializerProvider when the class loads and writes a SourceModel by
 * delegating to the SourceModel JsonHelper's serialize. That method writes an object with text
 * when text is set.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel> {
    static {
        // Registration runs only during class initialization, so it happens once per class load.
        FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelSerializer());
    }

    public final void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel obj, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        serializeModel((ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel) obj, jg);
    }

    private static void serializeModel(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel m, JsonGenerator jg) throws IOException {
        ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModel__JsonHelper.serialize(jg, m);
    }
}
