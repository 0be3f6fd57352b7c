/*
 * Converts the top-level CommerceProductSubscriptionBubbleQueryFragmentModel to and from JSON.
 * parse reads id directly and hands subscribed_item and partner_logo to their own helpers, which
 * in turn call the NodesModel helper. serialize follows the same tree, writing each nested object
 * through its helper and leaving out null parts.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel parse(JsonParser jp) throws IOException {
    // A non-object root is skipped and gives null instead of a model.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel model = new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel();
    // The loop ends at this object's closing brace. Keys may arrive in any order.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // A nested helper leaves the parser on its value's last token, so this does nothing after
      // it. For an unknown key with an object or array value, it skips the whole value.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("id".equals(fieldName)) {
      // Any scalar value is kept as its text, so a numeric id such as 7 becomes "7".
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("subscribed_item".equals(fieldName)) {
      // The nested helper reads the whole value. A non-object such as null or [] gives a null
      // subscribedItem.
      model.subscribedItem = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel__JsonHelper.parse(jp);
      return true;
    }
    if ("partner_logo".equals(fieldName)) {
      // Parsed the same way as subscribed_item, so a non-object value leaves partnerLogo null.
      model.partnerLogo = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModel__JsonHelper.parse(jp);
      return true;
    }
    // Unknown keys are ignored here and skipped by parse.
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel model) throws IOException {
    jgen.writeStartObject();
    // A null id is left out instead of being written as null.
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getSubscribedItem() != null) {
      // The key must be written before the nested helper opens its object, since that helper
      // writes only the value.
      jgen.writeFieldName("subscribed_item");
      CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel__JsonHelper.serialize(jgen, model.getSubscribedItem());
    }
    if (model.getPartnerLogo() != null) {
      jgen.writeFieldName("partner_logo");
      // A null logo omits the key. Otherwise the logo helper writes height and width always, and
      // uri only when set.
      CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModel__JsonHelper.serialize(jgen, model.getPartnerLogo());
    }
    jgen.writeEndObject();
  }
}
