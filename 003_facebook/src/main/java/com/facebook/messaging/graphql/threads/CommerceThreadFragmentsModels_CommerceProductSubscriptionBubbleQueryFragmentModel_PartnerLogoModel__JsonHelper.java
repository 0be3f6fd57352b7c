/*
 * Maps the PartnerLogoModel to and from JSON by walking parser tokens by hand. parse creates a
 * model and hands each key and value to parseField, which sets height, uri or width. serialize
 * writes the same three keys back.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel parse(JsonParser jp) throws IOException {
    // skipChildren jumps past an array or object and does nothing on a scalar, so a logo given as
    // [..] or 5 is consumed and yields null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel model = new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel();
    // At the start of each pass the parser is on a field name. The loop ends on the object's
    // closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the key to its value, which parseField expects to be the current token.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // For an unknown key whose value is an object or array, this skips to the value's end, so
      // the next nextToken lands on the following key. For scalars it does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("height".equals(fieldName)) {
      // JSON null becomes 0, so a null height and a height of 0 look the same afterward. A
      // repeated key overwrites the earlier value. Example: {"height":null,"width":120} gives
      // height 0 and width 120.
      model.height = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("uri".equals(fieldName)) {
      model.uri = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("width".equals(fieldName)) {
      model.width = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    // Unknown keys return false. parse ignores the result and only skips the value.
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel model) throws IOException {
    jgen.writeStartObject();
    // Height and width are written even when 0, while a null uri drops the key entirely.
    jgen.writeNumberField("height", model.getHeight());
    if (model.getUri() != null) {
      jgen.writeStringField("uri", model.getUri());
    }
    jgen.writeNumberField("width", model.getWidth());
    jgen.writeEndObject();
  }
}
