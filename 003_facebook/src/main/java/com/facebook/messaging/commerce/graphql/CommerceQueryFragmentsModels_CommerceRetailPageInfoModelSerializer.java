/*
 * Registers one instance of this serializer for the retail page-info model when the class is
 * initialized. It writes every value by handing the whole object, braces included, to the model's
 * JSON helper.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class CommerceQueryFragmentsModels_CommerceRetailPageInfoModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceRetailPageInfoModel> {
  static {
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceRetailPageInfoModel.class, new CommerceQueryFragmentsModels_CommerceRetailPageInfoModelSerializer());
  }

  @Override
  public final void serialize(CommerceQueryFragmentsModels$CommerceRetailPageInfoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper calls the value's getters directly, so value has to be non-null here.
    CommerceQueryFragmentsModels_CommerceRetailPageInfoModel__JsonHelper.serialize(jgen, value);
  }
}
