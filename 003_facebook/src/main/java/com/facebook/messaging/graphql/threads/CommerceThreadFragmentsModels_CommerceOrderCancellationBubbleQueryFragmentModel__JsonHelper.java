/*
 * Converts an order cancellation bubble model between JSON and Java: an id, a bubble type, a
 * receipt and the cancelled items. parse reads one JSON object and routes each field value to
 * processSingleField. That method sets the id and the enum itself, but hands the receipt and
 * cancelled_items objects to their own JsonHelper classes. serialize writes the same four keys
 * through the model's getters and calls those helpers for the nested objects. Null fields are left
 * out of the output.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel__JsonHelper {
    public static CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel parse(JsonParser jp) throws IOException {
        CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel model = new CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel();
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            // When the parser is not on START_OBJECT, its current value is skipped and the method
            // returns null.
            jp.skipChildren();
            model = null;
        } else {
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                // Moves from the field name onto its value, the token processSingleField inspects.
                jp.nextToken();
                CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel__JsonHelper.processSingleField(model, fieldName, jp);
                // Skips any object or array left unread, which is what happens to fields
                // processSingleField does not recognise, since its result is ignored.
                jp.skipChildren();
            }
        }
        return model;
    }

    private static boolean processSingleField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = true;
        CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel receipt = null;
        String defaultValue = null;
        CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel cancelledItems = null;
        if ("id".equals(str)) {
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                // The parameter str is reused to hold the parsed id; the field name is not needed
                // after the match above.
                str = defaultValue;
            } else {
                str = jsonParser.getText();
            }
            model.id = str;
        } else if ("bubble_type".equals(str)) {
            // The token's text goes straight to GraphQLMessengerCommerceBubbleType.fromString,
            // which alone decides the enum value.
            model.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(jsonParser.getText());
        } else if ("receipt".equals(str)) {
            // A JSON null leaves receipt null. Any other value is parsed by the receipt helper,
            // starting at the current token.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                receipt = CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModel__JsonHelper.parse(jsonParser);
            }
            model.receipt = receipt;
        } else if ("cancelled_items".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                // The nested helper returns null for anything that is not an object, so a scalar
                // here also leaves cancelledItems null.
                cancelledItems = CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper.parse(jsonParser);
            }
            model.cancelledItems = cancelledItems;
        } else {
            handled = false;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel model) throws IOException {
        jsonGenerator.writeStartObject();
        if (model.getId() != null) {
            jsonGenerator.writeStringField("id", model.getId());
        }
        if (model.getBubbleType() != null) {
            // The enum goes out as its toString text and comes back in through fromString in
            // processSingleField.
            jsonGenerator.writeStringField("bubble_type", model.getBubbleType().toString());
        }
        if (model.getReceipt() != null) {
            jsonGenerator.writeFieldName("receipt");
            CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModel__JsonHelper.serialize(jsonGenerator, model.getReceipt());
        }
        if (model.getCancelledItems() != null) {
            // The key must be written before the nested helper runs, because that helper opens its
            // own object with writeStartObject.
            jsonGenerator.writeFieldName("cancelled_items");
            CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper.serialize(jsonGenerator, model.getCancelledItems());
        }
        jsonGenerator.writeEndObject();
    }
}
