/*
 * Holds the same shipment tracking event data as the base tracking model, plus a nested shipment
 * model, in a different slot order: location is slot 0, shipment slot 1, then id, bubble type,
 * event type, display time and description in slots 2 to 6. Values enter the fields from a
 * builder, a parcel or JSON, or are decoded lazily from a buffer given to initFromBuffer; each
 * getter decodes its slot once and caches it. pack, the getters and the two parcel methods all
 * follow that one field order, so a change to one must be made to all. accept lets a mutating
 * visitor replace the location and shipment models independently.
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
import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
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
 * Implements both the base and the bubble tracking interfaces, so it can be used wherever the base
 * interface is expected while also carrying the shipment model.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentTrackingBubbleQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceShipmentTrackingBaseQueryFragment, CommerceThreadFragmentsInterfaces$CommerceShipmentTrackingBubbleQueryFragment, Cloneable {

    /**
     * Android's rebuild factory; createFromParcel uses the private Parcel constructor, so the
     * rebuilt instance holds plain field values and no buffer.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel>() {
        public final CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel(parcel);
        }

        public final CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel[] newArray(int size) {
            return new CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel[size];
        }
    };

    /**
     * Listed first because it occupies slot 0 here, unlike slot 5 in the base tracking model; the
     * parcel and pack code follow this order as well.
     */
    @Nullable
    @JsonProperty("messenger_commerce_location")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "messenger_commerce_location")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel messengerCommerceLocation;

    /**
     * The shipment model is present only in this bubble variant; it lives in slot 1 and can be
     * replaced by accept.
     */
    @Nullable
    @JsonProperty("shipment")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipment")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel shipment;

    /**
     * As with every field here, a non-null value stops the getter from reading the buffer, so
     * builder or parcel values take priority.
     */
    @Nullable
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    String id;

    /**
     * JSON stores the enum as its string name, through toString and fromString; the getter never
     * returns null.
     */
    @Nullable
    @JsonProperty("bubble_type")
    @JsonField(fieldName = "bubble_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType.fromString(${parser_object}.getText())")
    GraphQLMessengerCommerceBubbleType bubbleType;

    @Nullable
    @JsonProperty("shipment_tracking_event_type")
    @JsonField(fieldName = "shipment_tracking_event_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLShipmentTrackingEventType.fromString(${parser_object}.getText())")
    GraphQLShipmentTrackingEventType shipmentTrackingEventType;

    @Nullable
    @JsonProperty("tracking_event_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking_event_time_for_display")
    String trackingEventTimeForDisplay;

    @Nullable
    @JsonProperty("tracking_event_description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking_event_description")
    String trackingEventDescription;

    /**
     * Set only by initFromBuffer; while it is null, each getter returns its field unchanged.
     * offset locates this object's table and is combined with slot numbers 0 to 6.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;

    /**
     * Starts from a fresh builder's values with no buffer, so the getters just return those
     * values.
     */
    public CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel$Builder());
    }

    @JsonGetter("messenger_commerce_location")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getMessengerCommerceLocation() {
        if (this.flatBuffer != null && this.messengerCommerceLocation == null) {
            // Slot 0 is decoded into a location model once and cached; if the slot is empty the
            // field stays null and is looked up again on the next call.
            this.messengerCommerceLocation = this.flatBuffer.getModel(this.offset, 0, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.messengerCommerceLocation;
    }

    @JsonGetter("shipment")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel getShipment() {
        if (this.flatBuffer != null && this.shipment == null) {
            // Slot 1; same read-once caching as the location.
            this.shipment = this.flatBuffer.getModel(this.offset, 1, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class);
        }
        return this.shipment;
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (this.flatBuffer != null && this.id == null) {
            // The id comes from slot 2 here, not slot 0 as in the base model, because the two
            // nested models come first.
            this.id = this.flatBuffer.getString(this.offset, 2);
        }
        return this.id;
    }

    @JsonGetter("bubble_type")
    @Nullable
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        if (this.flatBuffer != null && this.bubbleType == null) {
            // Slot 3 holds the bubble type by name, which fromString turns back into a constant.
            this.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(this.flatBuffer.getEnumString(this.offset, 3));
        }
        // Runs whether or not a buffer is attached, so the result is never null; for example, an
        // empty builder yields UNSET_OR_UNRECOGNIZED_ENUM_VALUE, which is then packed and
        // parceled.
        if (this.bubbleType == null) {
            this.bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.bubbleType;
    }

    @JsonGetter("shipment_tracking_event_type")
    @Nullable
    public final GraphQLShipmentTrackingEventType getShipmentTrackingEventType() {
        if (this.flatBuffer != null && this.shipmentTrackingEventType == null) {
            // Slot 4, with the same non-null fallback as the bubble type.
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.fromString(this.flatBuffer.getEnumString(this.offset, 4));
        }
        if (this.shipmentTrackingEventType == null) {
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.shipmentTrackingEventType;
    }

    @JsonGetter("tracking_event_time_for_display")
    @Nullable
    public final String getTrackingEventTimeForDisplay() {
        if (this.flatBuffer != null && this.trackingEventTimeForDisplay == null) {
            // Slot 5; a missing value stays null.
            this.trackingEventTimeForDisplay = this.flatBuffer.getString(this.offset, 5);
        }
        return this.trackingEventTimeForDisplay;
    }

    @JsonGetter("tracking_event_description")
    @Nullable
    public final String getTrackingEventDescription() {
        if (this.flatBuffer != null && this.trackingEventDescription == null) {
            // Slot 6, the last one in the table that pack opens.
            this.trackingEventDescription = this.flatBuffer.getString(this.offset, 6);
        }
        return this.trackingEventDescription;
    }

    /**
     * Must read in writeToParcel's order: two parcelables, a string, two serializables, then two
     * strings. Any mismatch misassigns every later field.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel(Parcel parcel) {
        this.messengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.shipment = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getClassLoader());
        this.id = parcel.readString();
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.shipmentTrackingEventType = (GraphQLShipmentTrackingEventType) parcel.readSerializable();
        this.trackingEventTimeForDisplay = parcel.readString();
        this.trackingEventDescription = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes through the getters so buffer-backed values are decoded before they are written,
        // and the enums are written as UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null.
        parcel.writeParcelable(getMessengerCommerceLocation(), flags);
        parcel.writeParcelable(getShipment(), flags);
        parcel.writeString(getId());
        parcel.writeSerializable(getBubbleType());
        parcel.writeSerializable(getShipmentTrackingEventType());
        parcel.writeString(getTrackingEventTimeForDisplay());
        parcel.writeString(getTrackingEventDescription());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so both nested models and the buffer reference with its offset
        // are shared with the original.
        return super.clone();
    }

    /**
     * Takes the builder's values as they are; no buffer is attached, so nothing is decoded later.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel(CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel$Builder builder) {
        this.messengerCommerceLocation = builder.messengerCommerceLocation;
        this.shipment = builder.shipment;
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.shipmentTrackingEventType = builder.shipmentTrackingEventType;
        this.trackingEventTimeForDisplay = builder.trackingEventTimeForDisplay;
        this.trackingEventDescription = builder.trackingEventDescription;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // Delegates to getId, so it is null when no id is available from the fields or slot 2.
        return getId();
    }

    @Override
    public final int getTypeId() {
        // Returns the same constant as the base tracking model.
        return 827;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
        // A copy is made only when the visitor replaced one of the nested models
        CommerceThreadFragmentsModels$CommerceShipmentTrackingBubbleQueryFragmentModel model = null;
        // Calling the getter loads the location from slot 0 if needed, so buffer-backed models are
        // visited too.
        if (getMessengerCommerceLocation() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceLocationQueryFragmentModel = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) modelVisitor.visit(getMessengerCommerceLocation());
            // The comparison is by identity, not equality, so any distinct object the visitor
            // returns counts as a replacement.
            if (getMessengerCommerceLocation() != commerceLocationQueryFragmentModel) {
                model = ModelHelper.ensureCopy(null, this);
                model.messengerCommerceLocation = commerceLocationQueryFragmentModel;
            }
        }
        // Runs even when the location step already produced a copy; in that case ensureCopy
        // receives that model instead of null.
        if (getShipment() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel commerceShipmentBubbleQueryFragmentModel = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel) modelVisitor.visit(getShipment());
            // Reference comparison again, so an unchanged shipment leaves model as the earlier
            // step left it.
            if (getShipment() != commerceShipmentBubbleQueryFragmentModel) {
                model = ModelHelper.ensureCopy(model, this);
                model.shipment = commerceShipmentBubbleQueryFragmentModel;
            }
        }
        // If neither nested model was replaced, model is still null and this same instance is
        // returned.
        return model != null ? model : this;
    }

    @Override
    public final int pack(FlatBufferBuilder jtBuilder) {
        // All child values are built before startObject, since a flat buffer table cannot be open
        // while strings or nested models are written; the two models come first to match slots 0
        // and 1.
        int locationOffset = jtBuilder.createModel(getMessengerCommerceLocation());
        int shipmentOffset = jtBuilder.createModel(getShipment());
        int idOffset = jtBuilder.createString(getId());
        int bubbleTypeOffset = jtBuilder.createEnum(getBubbleType());
        int eventTypeOffset = jtBuilder.createEnum(getShipmentTrackingEventType());
        int timeOffset = jtBuilder.createString(getTrackingEventTimeForDisplay());
        int descriptionOffset = jtBuilder.createString(getTrackingEventDescription());
        // Opens 7 slots, one for each addReference below. Each index must equal the slot its
        // getter reads; for example, slot 2 is read back by getId.
        jtBuilder.startObject(7);
        jtBuilder.addReference(0, locationOffset);
        jtBuilder.addReference(1, shipmentOffset);
        jtBuilder.addReference(2, idOffset);
        jtBuilder.addReference(3, bubbleTypeOffset);
        jtBuilder.addReference(4, eventTypeOffset);
        jtBuilder.addReference(5, timeOffset);
        jtBuilder.addReference(6, descriptionOffset);
        // Hands back the finished table's offset for the caller to reference.
        return jtBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Only stores the buffer position, and decoding happens lazily in the getters. A field
        // that is already set keeps its value instead of the buffer's.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = offset;
    }
}
