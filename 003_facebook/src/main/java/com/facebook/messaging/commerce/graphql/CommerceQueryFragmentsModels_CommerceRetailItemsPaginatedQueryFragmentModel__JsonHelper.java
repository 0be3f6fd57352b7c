/*
 * Reads and writes the paginated retail items fragment, whose single field retail_items holds the
 * nested retail items object, as JSON. parse and serialize pass that object to the nested model's
 * helper, so the count, the nodes and the page info are handled there.
 */
package com.facebook.messaging.commerce.graphql;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel model = new CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel();
    // Per field, reads the name, moves to the value and calls parseField; skipChildren then skips
    // the object or array of any unknown field, and is a no-op after retail_items has been read.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("retail_items".equals(fieldName)) {
      // A value that is not an object, JSON null included, is skipped by the nested helper and
      // leaves retailItems null.
      model.retailItems = CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModel__JsonHelper.parse(jp);
      return true;
    }
    // Any other name is ignored, and parse does not check this result.
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel model) throws IOException {
    jgen.writeStartObject();
    // A null retailItems writes an empty object, {}, and parsing that back again gives a null
    // retailItems.
    if (model.getRetailItems() != null) {
      jgen.writeFieldName("retail_items");
      CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModel__JsonHelper.serialize(jgen, model.getRetailItems());
    }
    jgen.writeEndObject();
  }
}
