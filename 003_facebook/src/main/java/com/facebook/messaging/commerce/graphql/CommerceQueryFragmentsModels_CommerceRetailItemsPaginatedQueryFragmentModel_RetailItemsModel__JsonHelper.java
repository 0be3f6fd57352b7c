/*
 * Reads and writes the paginated retail items model as JSON: a count, a list of retail item nodes
 * and a page info object. parse steps through the fields, and parseField fills the model. Each
 * node goes to the retail item helper and page_info goes to the page info helper. serialize always
 * writes the count, then nodes and page_info only when they are not null, in that order.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel model = new CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel();
    // Per field, reads the name, moves to the value and lets parseField consume it; skipChildren
    // then skips an object or array that an unknown field left unread, and is a no-op after a
    // consumed value.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Returns whether the name matched; parse ignores the result, so unknown fields are skipped.
   */
  private static boolean parseField(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("count".equals(fieldName)) {
      // JSON null becomes 0, so null and 0 cannot be told apart afterwards; getIntValue throws on
      // a token that is not a number.
      model.count = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("nodes".equals(fieldName)) {
      List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> values = null;
      // A value that is not an array, null included, leaves nodes null instead of empty.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel value = CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.parse(jp);
          // Elements that are not objects parse to null and are dropped, so [{...}, 5, {...}]
          // gives two nodes; this keeps nulls out of ImmutableList.copyOf, which rejects them.
          if (value != null) {
            values.add(value);
          }
        }
      }
      model.nodes = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    if ("page_info".equals(fieldName)) {
      // The helper returns null for a value that is not an object and skips it, leaving pageInfo
      // null.
      model.pageInfo = CommerceQueryFragmentsModels_CommerceRetailPageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel model) throws IOException {
    jgen.writeStartObject();
    // Written even when it is 0, so a null count read earlier comes back out as 0.
    jgen.writeNumberField("count", model.getCount());
    // A null list leaves nodes out while an empty list writes [], keeping the two different on a
    // round trip.
    if (model.getNodes() != null) {
      jgen.writeFieldName("nodes");
      jgen.writeStartArray();
      for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel value : model.getNodes()) {
        CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    if (model.getPageInfo() != null) {
      // The field name is written here because the page info helper writes only the object.
      jgen.writeFieldName("page_info");
      CommerceQueryFragmentsModels_CommerceRetailPageInfoModel__JsonHelper.serialize(jgen, model.getPageInfo());
    }
    jgen.writeEndObject();
  }
}
