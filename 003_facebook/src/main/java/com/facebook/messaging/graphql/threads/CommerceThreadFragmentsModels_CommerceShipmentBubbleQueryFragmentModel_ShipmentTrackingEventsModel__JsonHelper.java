/*
 * Streams the shipment tracking events object, whose single field nodes holds a list of tracking
 * base objects. parse walks the fields and calls readField for each one. readField parses each
 * array element with the tracking base helper, drops elements that come back null, and stores an
 * ImmutableList or null. serialize writes the list back element by element through the same
 * helper.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModel__JsonHelper {
    public static CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel parse(JsonParser parser) throws IOException {
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel = new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel();
        // Input that is not an object, including JSON null, returns null after its value is
        // skipped.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel = null;
        } else {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Puts the parser on the value token before readField; the skipChildren that
                // follows discards unread nested content, so the loop resumes at the next field
                // name.
                parser.nextToken();
                CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModel__JsonHelper.readField(commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel, fieldName, parser);
                parser.skipChildren();
            }
        }
        return commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel;
    }

    private static boolean readField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEventsModel, String fieldName, JsonParser jsonParser) throws IOException {
        ImmutableList immutableList = null;
        // Any other name is left unread, and the caller skips its value.
        if (!"nodes".equals(fieldName)) {
            return false;
        }
        List list;
        // A value that is not an array leaves nodes null, while an empty array [] gives an empty
        // list, so the two cases stay distinct.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel node;
            list = new ArrayList<>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                // Each call starts on the element's first token; an element that is not an object
                // is skipped by the helper and returned as null, and is then dropped here.
                node = CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModel__JsonHelper.parse(jsonParser);
                if (node != null) {
                    list.add(node);
                }
            }
        } else {
            list = null;
        }
        if (list != null) {
            immutableList = ImmutableList.copyOf(list);
        }
        shipmentTrackingEventsModel.nodes = immutableList;
        return true;
    }

    public static void serialize(JsonGenerator jsonGenerator, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEventsModel) throws IOException {
        jsonGenerator.writeStartObject();
        // The field name is always written, so nodes appears either as an array or as an explicit
        // null and is never left out.
        jsonGenerator.writeFieldName("nodes");
        if (shipmentTrackingEventsModel.getNodes() != null) {
            jsonGenerator.writeStartArray();
            for (CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel commerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel : shipmentTrackingEventsModel.getNodes()) {
                // Null entries are skipped rather than written as JSON null.
                if (commerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel != null) {
                    CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModel__JsonHelper.serialize(jsonGenerator, commerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }
}
