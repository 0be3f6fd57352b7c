/*
 * Converts a legal-terms text object between JSON and its model, where the only field it
 * recognizes is "text". parse walks the object's fields and passes each one to readField, then
 * skips whatever value readField left unread. serialize writes the same single field back, so a
 * parsed model round-trips to an equivalent object.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel_LegalTermsOfServiceTextModel__JsonHelper {
    public static CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel parse(JsonParser parser) throws IOException {
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel = new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel();
        // When the current token is not the start of an object (for example a bare string or a
        // JSON null), the value is skipped and null is returned instead of an empty model, so
        // callers must handle null.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel = null;
        } else {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Moves from the field name to its value so readField sees the value token; the
                // skipChildren after it consumes any nested object or array that readField
                // ignored, keeping the loop aligned on the next field name.
                parser.nextToken();
                CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel_LegalTermsOfServiceTextModel__JsonHelper.readField(commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel, fieldName, parser);
                parser.skipChildren();
            }
        }
        return commerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel;
    }

    private static boolean readField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel legalTermsOfServiceTextModel, String fieldName, JsonParser jsonParser) throws IOException {
        String text = null;
        // An unknown name returns false and leaves the model untouched; the caller then skips its
        // value.
        if (!"text".equals(fieldName)) {
            return false;
        }
        if (!(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() == JsonToken.VALUE_NULL)) {
            // A JSON null leaves text as null; any other scalar token is stored in its text form,
            // so the number 5 becomes "5".
            text = jsonParser.getText();
        }
        legalTermsOfServiceTextModel.text = text;
        return true;
    }

    public static void serialize(JsonGenerator jsonGenerator, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel legalTermsOfServiceTextModel) throws IOException {
        jsonGenerator.writeStartObject();
        // A null text is left out entirely rather than written as JSON null, so an empty model is
        // written as {}.
        if (legalTermsOfServiceTextModel.getText() != null) {
            jsonGenerator.writeStringField("text", legalTermsOfServiceTextModel.getText());
        }
        jsonGenerator.writeEndObject();
    }
}
