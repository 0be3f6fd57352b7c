/*
 * Holds a shipment bubble's retail carrier: its name, whether it is a supported carrier, a logo
 * model and a legal-terms model. Values come from JSON through the annotated fields, from a
 * Builder, from a Parcel, or from a flat buffer through initFromBuffer. In the flat-buffer case
 * the getters fill the reference fields on first use. writeToParcel and pack both read through the
 * getters, so a buffer-backed instance is fully loaded before it is written out. accept lets a
 * mutating visitor replace the two nested models, and copies this object only when something
 * changes.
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
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * Model of a retail carrier in a shipment bubble. Backed either by its own fields or by a flat
 * buffer table with slots 0 name, 1 is_supported_carrier, 2 logo, 3 legal terms; getters,
 * pack and initFromBuffer must agree on these slot numbers.
 */
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailCarrier, Cloneable {
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel> CREATOR = new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$1();
    /**
     * Set only by initFromBuffer; while it is null the model is backed purely by its own fields,
     * and the getters return those fields as they are.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Table position inside flatBuffer, meaningful only once flatBuffer is set; every lazy getter
     * passes it along with its own slot number.
     */
    private int flatBufferPosition;
    /**
     * A JSON null leaves this null; for a buffer-backed model it stays null until
     * getLegalTermsOfServiceText loads slot 3.
     */
    @Nullable
    @JsonProperty("legal_terms_of_service_text")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "legal_terms_of_service_text")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel legalTermsOfServiceText;
    @Nullable
    @JsonProperty("logo")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "logo")
    CommerceThreadFragmentsModels$LogoQueryFragmentModel logo;
    @Nullable
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    String name;
    /**
     * Primitive, so a JSON null maps to false, and there is no null value that could mark it as
     * not yet loaded.
     */
    @JsonProperty("is_supported_carrier")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_supported_carrier")
    boolean isSupportedCarrier;

    /**
     * Package-private, unlike the Parcel constructor it forwards to, so other classes in this
     * package can rebuild a model from a Parcel.
     */
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel(Parcel parcel, byte b) {
        this(parcel);
    }

    // Lazily read from the flat buffer when the model is backed by one.
    @JsonGetter("name")
    @Nullable
    public final String getName() {
        // Null doubles as the not-yet-loaded marker, so if the buffer read yields null, the next
        // call reads slot 0 again.
        if (this.flatBuffer != null && this.name == null) {
            this.name = this.flatBuffer.getString(this.flatBufferPosition, 0);
        }
        return this.name;
    }

    /**
     * The boolean has no lazy path: initFromBuffer copies it eagerly from slot 1, and a JSON
     * null becomes false.
     */
    @JsonGetter("is_supported_carrier")
    public final boolean is_supported_carrier() {
        return this.isSupportedCarrier;
    }

    @JsonGetter("logo")
    @Nullable
    public final CommerceThreadFragmentsModels$LogoQueryFragmentModel getLogo() {
        // Same caching as getName, for the model in slot 2; the first non-null result is kept, and
        // later calls skip the buffer.
        if (this.flatBuffer != null && this.logo == null) {
            this.logo = this.flatBuffer.getModel(this.flatBufferPosition, 2, CommerceThreadFragmentsModels$LogoQueryFragmentModel.class);
        }
        return this.logo;
    }

    @JsonGetter("legal_terms_of_service_text")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel getLegalTermsOfServiceText() {
        if (this.flatBuffer != null && this.legalTermsOfServiceText == null) {
            this.legalTermsOfServiceText = this.flatBuffer.getModel(this.flatBufferPosition, 3, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel.class);
        }
        return this.legalTermsOfServiceText;
    }

    /**
     * Builds from a fresh Builder, so the fields take that builder's starting values and no flat
     * buffer is attached.
     */
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel() {
        this(new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$Builder());
    }

    /**
     * Reads in exactly the order writeToParcel writes: the string, one byte for the boolean, then
     * the logo and legal-terms parcelables. Changing either side alone misaligns every later read.
     * Each nested model is read with its own class's loader.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel(Parcel parcel) {
        this.name = parcel.readString();
        boolean z = false;
        // Only byte 1 means true; any other byte, including the 0 written for false, gives false.
        if (parcel.readByte() == (byte) 1) {
            z = true;
        }
        this.isSupportedCarrier = z;
        this.logo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
        this.legalTermsOfServiceText = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Going through the getters loads buffer-backed values first, so a model created by
        // initFromBuffer writes its real name and nested models rather than nulls.
        parcel.writeString(getName());
        parcel.writeByte((byte) (is_supported_carrier() ? 1 : 0));
        parcel.writeParcelable(getLogo(), i);
        parcel.writeParcelable(getLegalTermsOfServiceText(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the flat buffer, its position
        // and any already-loaded nested models with the original.
        return super.clone();
    }

    /**
     * Copies the builder's four values; the flat buffer stays null, so the getters return these
     * values directly.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$Builder builder) {
        this.name = builder.name;
        this.isSupportedCarrier = builder.isSupportedCarrier;
        this.logo = builder.logo;
        this.legalTermsOfServiceText = builder.legalTermsOfServiceText;
    }

    @Override
    public final int getTypeId() {
        return 823;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel copy = null;
        // Each nested model is handed to the visitor, and an identity comparison decides whether
        // it was replaced; a visitor that returns the same instance causes no copy.
        if (getLogo() != null) {
            CommerceThreadFragmentsModels$LogoQueryFragmentModel visitedLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) graphQLModelMutatingVisitor.visit(getLogo());
            if (getLogo() != visitedLogo) {
                // The first replacement creates the copy, and only the copy receives the new logo,
                // so this instance keeps the old one.
                copy = ModelHelper.ensureCopy(null, this);
                copy.logo = visitedLogo;
            }
        }
        if (getLegalTermsOfServiceText() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel visitedLegalTerms = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel$LegalTermsOfServiceTextModel) graphQLModelMutatingVisitor.visit(getLegalTermsOfServiceText());
            if (getLegalTermsOfServiceText() != visitedLegalTerms) {
                // Passing the copy made for the logo, if any, lets both replacements land on one
                // result. For example, when only the legal terms change, copy is still null here
                // and is created now.
                copy = ModelHelper.ensureCopy(copy, this);
                copy.legalTermsOfServiceText = visitedLegalTerms;
            }
        }
        // When nothing was replaced, the same instance is returned, so callers can detect
        // "unchanged" by identity.
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string and nested models are serialized before startObject opens this table, so only
        // their offsets go into it.
        int nameOffset = flatBufferBuilder.createString(getName());
        int logoOffset = flatBufferBuilder.createModel(getLogo());
        int legalTermsOffset = flatBufferBuilder.createModel(getLegalTermsOfServiceText());
        // The size of 4 must cover the highest slot used below, which is 3; a new field needs a
        // larger size and a matching slot in a getter.
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, nameOffset);
        // Read from the field rather than the buffer; for buffer-backed models this is enough,
        // because initFromBuffer already copied the value from slot 1.
        flatBufferBuilder.addBoolean(1, this.isSupportedCarrier);
        flatBufferBuilder.addReference(2, logoOffset);
        flatBufferBuilder.addReference(3, legalTermsOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only records where the table lies. Any name, logo or legal terms already held are kept,
        // since the getters read the buffer only while a field is null.
        this.flatBuffer = mutableFlatBuffer;
        this.flatBufferPosition = i;
        this.isSupportedCarrier = mutableFlatBuffer.getBoolean(i, 1);
    }
}
