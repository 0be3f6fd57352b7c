/*
 * Reads and writes the animated image attachment object. It holds a type marker under "__type__",
 * the original dimensions, and eight image-info values for the full-screen, small, medium and
 * large forms of both the animated and the static image. parse walks the object's keys, and
 * parseField routes each one: dimensions go to the dimensions helper, image keys to the image-info
 * helper, and the type marker to GraphQLObjectType.deserialize. serialize writes the same keys
 * back in a fixed order and leaves out any that is null. Unknown keys, and containers left unread,
 * are skipped by parse after each field.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThreadQueriesModels_MessageAnimatedImageAttachmentModel__JsonHelper {
    /**
     * Precondition: the parser sits on the object's START_OBJECT. Any other token is skipped and
     * null is returned, while JSON null values for single keys are handled in parseField.
     */
    public static ThreadQueriesModels$MessageAnimatedImageAttachmentModel parse(JsonParser jsonParser) throws IOException {
        ThreadQueriesModels$MessageAnimatedImageAttachmentModel threadQueriesModels$MessageAnimatedImageAttachmentModel = new ThreadQueriesModels$MessageAnimatedImageAttachmentModel();
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$MessageAnimatedImageAttachmentModel = null;
        } else {
            // getCurrentName reads the key, and nextToken then moves to the value, so each branch
            // of parseField starts on the value's first token.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(threadQueriesModels$MessageAnimatedImageAttachmentModel, fieldName, jsonParser);
                // After a helper has consumed a nested object, the parser rests on its END_OBJECT,
                // where skipChildren has no effect; only untouched containers are skipped.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$MessageAnimatedImageAttachmentModel;
    }

    private static boolean parseField(ThreadQueriesModels$MessageAnimatedImageAttachmentModel threadQueriesModels$MessageAnimatedImageAttachmentModel, String str, JsonParser jsonParser) throws IOException {
        // Starts as null and is reused by all eight image branches. The last branch assigns it
        // only for a non-null token, so a JSON null leaves that field null through this initial
        // value.
        ThreadQueriesModels$ImageInfoModel threadQueriesModels$ImageInfoModel = null;
        if ("__type__".equals(str)) {
            // The type marker is read entirely by GraphQLObjectType.deserialize, which receives
            // the parser on the value's first token.
            threadQueriesModels$MessageAnimatedImageAttachmentModel.graphQLObjectType = GraphQLObjectType.deserialize(jsonParser);
            return true;
        } else if ("animated_image_original_dimensions".equals(str)) {
            // JSON null is tested before calling the helper, so the field is set to null without a
            // call. A non-object value also ends as null, because the helper returns null for it.
            ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedImageOriginalDimensions = threadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel;
            return true;
        } else if ("animated_image_full_screen".equals(str)) {
            // Each image key follows the same rule: JSON null gives null, an object gives a parsed
            // ImageInfoModel, and any other token gives null from the helper.
            threadQueriesModels$ImageInfoModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedImageFullScreen = threadQueriesModels$ImageInfoModel;
            return true;
        } else if ("animated_image_small_preview".equals(str)) {
            threadQueriesModels$ImageInfoModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedImageSmallPreview = threadQueriesModels$ImageInfoModel;
            return true;
        } else if ("animated_image_medium_preview".equals(str)) {
            threadQueriesModels$ImageInfoModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedImageMediumPreview = threadQueriesModels$ImageInfoModel;
            return true;
        } else if ("animated_image_large_preview".equals(str)) {
            threadQueriesModels$ImageInfoModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedImageLargePreview = threadQueriesModels$ImageInfoModel;
            return true;
        } else if ("animated_static_image_full_screen".equals(str)) {
            threadQueriesModels$ImageInfoModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedStaticImageFullScreen = threadQueriesModels$ImageInfoModel;
            return true;
        } else if ("animated_static_image_small_preview".equals(str)) {
            threadQueriesModels$ImageInfoModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedStaticImageSmallPreview = threadQueriesModels$ImageInfoModel;
            return true;
        } else if ("animated_static_image_medium_preview".equals(str)) {
            threadQueriesModels$ImageInfoModel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser) : null;
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedStaticImageMediumPreview = threadQueriesModels$ImageInfoModel;
            return true;
        } else if ("animated_static_image_large_preview".equals(str)) {
            // Same result as the branches above, written as an if so that the null case falls back
            // to the initial value of the shared variable.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                threadQueriesModels$ImageInfoModel = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jsonParser);
            }
            threadQueriesModels$MessageAnimatedImageAttachmentModel.animatedStaticImageLargePreview = threadQueriesModels$ImageInfoModel;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keys are written in one fixed order, the same order as the deserializer's field map. A null
     * model field leaves out its key entirely rather than writing JSON null.
     */
    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MessageAnimatedImageAttachmentModel threadQueriesModels$MessageAnimatedImageAttachmentModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getGraphQLObjectType() != null) {
            jsonGenerator.writeFieldName("__type__");
            // Only the type's name is kept, as a one-key object, so nothing else the type carries
            // is written.
            jsonGenerator.writeStartObject();
            jsonGenerator.writeStringField("name", threadQueriesModels$MessageAnimatedImageAttachmentModel.getGraphQLObjectType().getName());
            jsonGenerator.writeEndObject();
        }
        // The dimensions and the eight image values are written by their own helpers, so changes
        // to those nested formats belong there.
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageOriginalDimensions() != null) {
            jsonGenerator.writeFieldName("animated_image_original_dimensions");
            ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageOriginalDimensions());
        }
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageFullScreen() != null) {
            jsonGenerator.writeFieldName("animated_image_full_screen");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageFullScreen());
        }
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageSmallPreview() != null) {
            jsonGenerator.writeFieldName("animated_image_small_preview");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageSmallPreview());
        }
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageMediumPreview() != null) {
            jsonGenerator.writeFieldName("animated_image_medium_preview");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageMediumPreview());
        }
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageLargePreview() != null) {
            jsonGenerator.writeFieldName("animated_image_large_preview");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedImageLargePreview());
        }
        // The static image forms follow the animated ones. A model with only the static
        // full-screen image set writes just that key, plus "__type__" when the type is set.
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageFullScreen() != null) {
            jsonGenerator.writeFieldName("animated_static_image_full_screen");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageFullScreen());
        }
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageSmallPreview() != null) {
            jsonGenerator.writeFieldName("animated_static_image_small_preview");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageSmallPreview());
        }
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageMediumPreview() != null) {
            jsonGenerator.writeFieldName("animated_static_image_medium_preview");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageMediumPreview());
        }
        if (threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageLargePreview() != null) {
            jsonGenerator.writeFieldName("animated_static_image_large_preview");
            ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageAnimatedImageAttachmentModel.getAnimatedStaticImageLargePreview());
        }
        // Closes the object even when every field was null, giving {} for an empty model.
        jsonGenerator.writeEndObject();
    }
}
