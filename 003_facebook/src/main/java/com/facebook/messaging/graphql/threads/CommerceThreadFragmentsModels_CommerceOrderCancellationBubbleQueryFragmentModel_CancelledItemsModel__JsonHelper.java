/*
 * Converts the cancelled-items model, a count plus a list of retail item models, between JSON and
 * Java. parse steps through one JSON object and passes each field's value token to
 * processSingleField. processSingleField sets count, or builds nodes by handing every array
 * element to the retail item JsonHelper. serialize mirrors this, passing each non-null node to
 * that helper's serialize. Input that is not an object yields null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper {
    public static CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel parse(JsonParser jp) throws IOException {
        CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel model = new CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel();
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            // The whole non-object value, such as null or an array, is skipped so the parser ends
            // past it before null is returned.
            jp.skipChildren();
            model = null;
        } else {
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                jp.nextToken();
                CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModel__JsonHelper.processSingleField(model, fieldName, jp);
                // Unknown fields holding objects or arrays are skipped to their end here, because
                // the boolean result of processSingleField is not used.
                jp.skipChildren();
            }
        }
        return model;
    }

    private static boolean processSingleField(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel model, String str, JsonParser jsonParser) throws IOException {
        boolean handled = true;
        List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> list = null;
        if ("count".equals(str)) {
            // A JSON null becomes 0, so a null count and a real zero look the same after parsing.
            // serialize always writes a number.
            model.count = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getIntValue();
        } else if ("nodes".equals(str)) {
            // Anything other than an array, null included, leaves nodes null. Each element is
            // parsed by the retail item helper starting at its first token. Elements for which
            // that parse returns null are left out of the list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                list = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item = CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.parse(jsonParser);
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
            model.nodes = list == null ? null : ImmutableList.copyOf(list);
        } else {
            handled = false;
        }
        return handled;
    }

    public static void serialize(JsonGenerator jsonGenerator, CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel model) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("count", model.getCount());
        // nodes is always present in the output, as an array or as JSON null. Null entries are
        // skipped inside the array.
        jsonGenerator.writeFieldName("nodes");
        if (model.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item : model.getNodes()) {
                if (item != null) {
                    CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.serialize(jsonGenerator, item);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
