/*
 * Streams the retail shipment items object to and from JSON: an integer count plus a list of
 * retail item objects under nodes. parse iterates the fields and calls readField for each one. For
 * nodes, readField parses every array element with the retail item helper and freezes the result
 * into an ImmutableList. serialize writes count and the nodes array, handing each element to that
 * same helper.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModel__JsonHelper {
    public static CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel parse(JsonParser parser) throws IOException {
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel = new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel();
        // Any token other than the start of an object produces null, and the value is skipped.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel = null;
        } else {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                parser.nextToken();
                CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModel__JsonHelper.readField(commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel, fieldName, parser);
                parser.skipChildren();
            }
        }
        return commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel;
    }

    private static boolean readField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItemsModel, String fieldName, JsonParser jsonParser) throws IOException {
        List list;
        if ("count".equals(fieldName)) {
            // A JSON null count is stored as 0.
            retailShipmentItemsModel.count = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getIntValue();
            return true;
        } else if (!"nodes".equals(fieldName)) {
            return false;
        } else {
            // Only an array yields a list; any other token, such as null or an object, leaves
            // nodes null rather than empty.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                list = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is parsed from its own first token; an element that is not an
                    // object comes back null and is dropped, so [{...}, null, {...}] gives a
                    // two-item list.
                    CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel node = CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.parse(jsonParser);
                    if (node != null) {
                        list.add(node);
                    }
                }
            } else {
                list = null;
            }
            ImmutableList copyOf;
            if (list == null) {
                copyOf = null;
            } else {
                // The working ArrayList is copied into an ImmutableList, so the model never holds
                // the mutable list.
                copyOf = ImmutableList.copyOf(list);
            }
            retailShipmentItemsModel.nodes = copyOf;
            return true;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItemsModel) throws IOException {
        jsonGenerator.writeStartObject();
        // count is always written, so an absent count comes back as 0.
        jsonGenerator.writeNumberField("count", retailShipmentItemsModel.getCount());
        jsonGenerator.writeFieldName("nodes");
        // Unlike absent scalars, a null nodes list is written as an explicit "nodes": null, and
        // any null element inside the list is skipped.
        if (retailShipmentItemsModel.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel commerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel : retailShipmentItemsModel.getNodes()) {
                if (commerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel != null) {
                    CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.serialize(jsonGenerator, commerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
