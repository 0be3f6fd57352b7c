/*
 * Converts a ThreadQueriesModels$XMAModel to and from JSON with Jackson's streaming API. parse
 * walks the object and lets parseField store the id, the forwardable flag and a story attachment,
 * which is delegated to the AttachmentStoryFieldsModel helper. serialize writes the same names
 * back, leaving out a null id or a null attachment.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_XMAModel__JsonHelper {
    /**
     * The current token must be START_OBJECT; otherwise the value is skipped and null is returned.
     * On success the parser is left on the object's END_OBJECT.
     */
    public static ThreadQueriesModels$XMAModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$XMAModel model = new ThreadQueriesModels$XMAModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            model = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                ThreadQueriesModels_XMAModel__JsonHelper.parseField(model, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        return model;
    }

    // Reads one field into the model; returns whether the field name was known.
    private static boolean parseField(ThreadQueriesModels$XMAModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = false;
        ThreadQueriesModels$AttachmentStoryFieldsModel storyAttachment = null;
        if ("id".equals(str)) {
            // JSON null gives null. Otherwise getText is used, so a numeric id such as 123 is
            // stored as the string "123".
            model.id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getText() : null;
            handled = true;
        } else if ("is_forwardable".equals(str)) {
            // JSON null gives false. getBooleanValue throws for any token other than true or
            // false.
            model.isForwardable = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue();
            handled = true;
        } else if ("story_attachment".equals(str)) {
            // JSON null leaves storyAttachment null without calling the nested helper.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                storyAttachment = ThreadQueriesModels_AttachmentStoryFieldsModel__JsonHelper.parse(jsonParser);
            }
            model.storyAttachment = storyAttachment;
            handled = true;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$XMAModel model) throws IOException {
        jsonGenerator.writeStartObject();
        // A null id is left out rather than written as JSON null.
        if (model.getId() != null) {
            jsonGenerator.writeStringField("id", model.getId());
        }
        // Always written, so a flag that arrived as JSON null comes out as false.
        jsonGenerator.writeBooleanField("is_forwardable", model.getIsForwardable());
        // Like the id, the attachment is left out when null.
        if (model.getStoryAttachment() != null) {
            jsonGenerator.writeFieldName("story_attachment");
            ThreadQueriesModels_AttachmentStoryFieldsModel__JsonHelper.serialize(jsonGenerator, model.getStoryAttachment());
        }
        jsonGenerator.writeEndObject();
    }
}
