/*
 * Reads a shipment's receipt model from a Jackson token stream and writes it back by hand. parse
 * loops over the object's pairs and gives each to parseField, which fills three string fields
 * itself and hands partner_logo to the logo model's helper. serialize mirrors this and leaves out
 * every null field.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel model = new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel();
    // The loop stops at this object's END_OBJECT. A nested logo read by parseField ends on its own
    // END_OBJECT, which skipChildren leaves in place, so the logo's closing brace never ends this
    // loop.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel model, String fieldName, JsonParser jp) throws IOException {
    if ("id".equals(fieldName)) {
      // A JSON null gives a null id; any other scalar is kept as its text, so 42 becomes "42".
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("recipient_name".equals(fieldName)) {
      model.recipientName = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("account_holder_name".equals(fieldName)) {
      model.accountHolderName = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("partner_logo".equals(fieldName)) {
      // This is the only field read by another helper; skipChildren in the loop afterwards skips
      // the value if that helper left the parser on its opening brace.
      model.partnerLogo = CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getRecipientName() != null) {
      jgen.writeStringField("recipient_name", model.getRecipientName());
    }
    if (model.getAccountHolderName() != null) {
      jgen.writeStringField("account_holder_name", model.getAccountHolderName());
    }
    if (model.getPartnerLogo() != null) {
      // The name is written first, so the logo helper supplies only the value.
      jgen.writeFieldName("partner_logo");
      CommerceThreadFragmentsModels_LogoQueryFragmentModel__JsonHelper.serialize(jgen, model.getPartnerLogo());
    }
    jgen.writeEndObject();
  }
}
