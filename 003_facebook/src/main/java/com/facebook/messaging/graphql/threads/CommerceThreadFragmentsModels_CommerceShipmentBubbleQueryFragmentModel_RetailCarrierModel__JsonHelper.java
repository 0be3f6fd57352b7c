/*
 * Reads and writes a retail carrier object with four fields: name, is_supported_carrier, logo and
 * legal_terms_of_service_text. parse loops over the object's fields and hands each value to
 * readField. readField stores the scalars directly and passes the two nested objects to their own
 * helpers' parse methods. serialize mirrors this and calls those helpers' serialize methods for
 * the nested values. Each nested helper starts at the value token and returns null when the value
 * is not an object.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel__JsonHelper {
    public static CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel parse(JsonParser parser) throws IOException {
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel = new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel();
        // Input that is not an object, including JSON null, yields null rather than a partly
        // filled model.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel = null;
        } else {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Moves onto the value token; the skipChildren after readField consumes any unread
                // nested structure, so an unknown field holding an object or array does not throw
                // the loop out of step.
                parser.nextToken();
                CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel__JsonHelper.readField(commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel, fieldName, parser);
                parser.skipChildren();
            }
        }
        return commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel;
    }

    private static boolean readField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrierModel, String fieldName, JsonParser jsonParser) throws IOException {
        String name = null;
        CommerceThreadFragmentsModels$LogoQueryFragmentModel logoQueryFragmentModel = null;
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel legalTermsOfServiceTextModel;
        if ("name".equals(fieldName)) {
            if (!(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)) {
                name = jsonParser.getText();
            }
            retailCarrierModel.name = name;
            return true;
        } else if ("is_supported_carrier".equals(fieldName)) {
            // A JSON null maps to false, so after parsing a null flag looks the same as an
            // explicit false.
            retailCarrierModel.isSupportedCarrier = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue();
            return true;
        } else if ("logo".equals(fieldName)) {
            // The nested logo is parsed by its own helper, which returns null when the value is
            // not an object; a string logo, for example, ends up as null.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                logoQueryFragmentModel = CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.parse(jsonParser);
            }
            retailCarrierModel.logo = logoQueryFragmentModel;
            return true;
        } else if (!"legal_terms_of_service_text".equals(fieldName)) {
            return false;
        } else {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                legalTermsOfServiceTextModel = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel_LegalTermsOfServiceTextModel__JsonHelper.parse(jsonParser);
            } else {
                legalTermsOfServiceTextModel = null;
            }
            retailCarrierModel.legalTermsOfServiceText = legalTermsOfServiceTextModel;
            return true;
        }
    }

    public static void serialize(JsonGenerator jsonGenerator, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrierModel) throws IOException {
        jsonGenerator.writeStartObject();
        if (retailCarrierModel.getName() != null) {
            jsonGenerator.writeStringField("name", retailCarrierModel.getName());
        }
        // The flag is always written, even when the input never had it, so a round trip turns an
        // absent flag into "is_supported_carrier": false.
        jsonGenerator.writeBooleanField("is_supported_carrier", retailCarrierModel.is_supported_carrier());
        // A nested value is written as a field name followed by the helper's object; a null nested
        // value is left out entirely.
        if (retailCarrierModel.getLogo() != null) {
            jsonGenerator.writeFieldName("logo");
            CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.serialize(jsonGenerator, retailCarrierModel.getLogo());
        }
        if (retailCarrierModel.getLegalTermsOfServiceText() != null) {
            jsonGenerator.writeFieldName("legal_terms_of_service_text");
            CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel_LegalTermsOfServiceTextModel__JsonHelper.serialize(jsonGenerator, retailCarrierModel.getLegalTermsOfServiceText());
        }
        jsonGenerator.writeEndObject();
    }
}
