/*
 * Converts a media object between JSON and the MediaModel: a type marker, a playable URL string
 * and a nested image. parse walks the object's fields one at a time and hands each one to
 * parseField, which sets the matching model field and passes the image to the ImageModel helper.
 * serialize writes the same three keys back, leaves out null ones, and passes the image to that
 * helper's serialize, so both directions use one nested-object shape.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel__JsonHelper {
    /**
     * Expects the parser to sit on the object's START_OBJECT. Any other token, for example a JSON
     * null or an array, is skipped whole and the method returns null instead of a model.
     */
    public static ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel parse(JsonParser p) throws IOException {
        ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel o = new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel();
        if (p.getCurrentToken() != JsonToken.START_OBJECT) {
            p.skipChildren();
            o = null;
        } else {
            while (p.nextToken() != JsonToken.END_OBJECT) {
                String i = p.getCurrentName();
                // Moves from the FIELD_NAME to its value so that parseField sees the value token.
                p.nextToken();
                parseField(o, i, p);
                // If the field was unknown and its value was an object or array, this skips the
                // rest of that value so the loop resumes at the next field name. After a nested
                // object that was already read, or after a scalar, it does nothing.
                p.skipChildren();
            }
        }
        return o;
    }

    private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel modelInstance, String fieldName, JsonParser jp) throws IOException {
        String inputStrValue = null;
        ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel inputModelValue = null;
        if ("__type__".equals(fieldName)) {
            modelInstance.graphQLObjectType = GraphQLObjectType.deserialize(jp);
            return true;
        } else if ("playable_url".equals(fieldName)) {
            // The null check matters because getText on a JSON null returns the text null, so an
            // explicit null stores a null reference instead. Any other scalar is stored as its
            // text, so 5 becomes "5".
            if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                    inputStrValue = jp.getText();
                }
            }
            modelInstance.playableUrl = inputStrValue;
            return true;
        } else if ("image".equals(fieldName)) {
            if(jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                inputModelValue = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel_ImageModel__JsonHelper.parse(jp);
            }
            modelInstance.image = inputModelValue;
            return true;
        }
        return false;
    }

    public static void serialize(JsonGenerator jg, ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel m) throws IOException {
        jg.writeStartObject();
        // The type is written as an object that holds only its name. parse hands that object back
        // to GraphQLObjectType.deserialize.
        if (m.getGraphQLObjectType() != null) {
            jg.writeFieldName("__type__");
            jg.writeStartObject();
            jg.writeStringField("name", m.getGraphQLObjectType().getName());
            jg.writeEndObject();
        }
        if (m.getPlayableUrl() != null) {
            jg.writeStringField("playable_url", m.getPlayableUrl());
        }
        if (m.getImage() != null) {
            jg.writeFieldName("image");
            ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel_ImageModel__JsonHelper.serialize(jg, m.getImage());
        }
        jg.writeEndObject();
    }
}
