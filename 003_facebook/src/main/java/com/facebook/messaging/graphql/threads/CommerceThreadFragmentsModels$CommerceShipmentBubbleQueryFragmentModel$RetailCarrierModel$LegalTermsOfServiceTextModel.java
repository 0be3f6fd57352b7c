/*
 * Wraps one optional text string, held in a field, an Android Parcel or slot 0 of a flat-buffer
 * table; getText loads it lazily from the buffer after initFromBuffer, and writeToParcel and pack
 * both read through getText so a buffer-backed value is carried over.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel_LegalTermsOfServiceTextModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModel_LegalTermsOfServiceTextModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailCarrier$LegalTermsOfServiceText, Cloneable {
    /**
     * Required by the Parcelable contract; createFromParcel hands the parcel to the private
     * constructor, which reads the single text value.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel>() {
        @Override
        public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel(parcel);
        }

        @Override
        public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel[] newArray(int i) {
            return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel[i];
        }
    };
    /**
     * Null until initFromBuffer; while it is null, getText simply returns the field.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Start of this model's table in flatBuffer; slot 0 is read relative to it.
     */
    private int offset;
    @JsonProperty("text")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "text")
    @Nullable
    String text;

    /**
     * The no-argument constructor goes through an empty Builder, so text starts with that
     * builder's value.
     */
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel() {
        this(new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel$Builder());
    }

    @JsonGetter("text")
    @Nullable
    public final String getText() {
        // Reads from the buffer only while text is null, so a value set from the builder or a
        // parcel is never overwritten. An absent text is looked up again on every call.
        if (this.flatBuffer != null && this.text == null) {
            this.text = this.flatBuffer.getString(this.offset, 0);
        }
        return this.text;
    }

    /**
     * Reads exactly the one string that writeToParcel writes.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel(Parcel parcel) {
        this.text = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Uses getText rather than the field so an unloaded buffer value is fetched before
        // parceling.
        parcel.writeString(getText());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone gives a shallow copy that shares flatBuffer and offset with this model.
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel$Builder builder) {
        this.text = builder.text;
    }

    @Override
    public final int getTypeId() {
        return 1548;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // The only field is a string, so there is no child model to visit and this model is
        // returned unchanged.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is created before startObject so the open object has no nested writes. Its
        // slot 0 must match the index getText reads.
        int textOffset = flatBufferBuilder.createString(getText());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Stores the buffer location only; an already loaded text keeps its value and is not
        // reread.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
    }
}
