/*
 * A Jackson serializer for the seat-assignment model that passes all output to the model's
 * JsonHelper. Its static block registers an instance with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.messaging.graphql.threads.business;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelSerializer extends JsonSerializer<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> {
    static {
        FbSerializerProvider.register(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class, new AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelSerializer());
    }

    /**
     * The SerializerProvider is not used; the output matches the helper's serialize, which omits
     * null fields.
     */
    public final void serialize(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model = (AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel) obj;
        writeModel(model, jsonGenerator);
    }

    /**
     * All writing goes through the helper, so this serializer and the delayed-bubble helper emit
     * identical objects.
     */
    private static void writeModel(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel model, JsonGenerator jsonGenerator) throws IOException {
        AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModel__JsonHelper.serialize(jsonGenerator, model);
    }
}
