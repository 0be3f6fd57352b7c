/*
 * Holds one shipment tracking event (id, bubble type, event type, display time, description and a
 * nested location model) and moves it between three forms: JSON through the annotated fields, an
 * Android Parcel, and a flat buffer. Values enter the fields from a builder, a parcel or JSON, or
 * are decoded lazily from a buffer attached by initFromBuffer; in the buffer case each getter
 * reads its slot once and caches it in the field. pack writes the six slots in the same order the
 * getters read them, so slot numbers must stay in step between pack and every getter. accept lets
 * a mutating visitor replace the nested location model.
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
 * ThreadFragment shipment tracking fields and descriptions
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentTrackingBaseQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceShipmentTrackingBaseQueryFragment, Cloneable {

    /**
     * Android uses this factory to rebuild instances; createFromParcel goes through the private
     * Parcel constructor, which fills the fields directly and attaches no buffer.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel>() {
        public final CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel(parcel);
        }

        public final CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel[] newArray(int size) {
            return new CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel[size];
        }
    };

    /**
     * Each field also serves as the cache for its buffer slot: once it is non-null, its getter
     * stops consulting the buffer.
     */
    @Nullable
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    String id;

    /**
     * Written with toString and read back with fromString, as the JsonField formatters say; the
     * getter turns a null here into UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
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
     * Kept as a whole nested model, which accept may swap for the visitor's replacement on a copy.
     */
    @Nullable
    @JsonProperty("messenger_commerce_location")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "messenger_commerce_location")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel messengerCommerceLocation;

    /**
     * Set only by initFromBuffer; while it is null every getter returns its field as it stands.
     * offset is this object's table position in that buffer, read together with the slot numbers 0
     * to 5.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;

    /**
     * Starts from a fresh builder's values, with no buffer attached.
     */
    public CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel$Builder());
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // Reads slot 0 only while the field is null, so a value from a builder or parcel wins over
        // the buffer; a null slot leaves the field null, so the buffer is read again on the next
        // call.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    @JsonGetter("bubble_type")
    @Nullable
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        // Slot 1 stores the enum by name, and fromString maps that name back to a constant.
        if (this.flatBuffer != null && this.bubbleType == null) {
            this.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(this.flatBuffer.getEnumString(this.offset, 1));
        }
        // This fallback runs after the buffer read, so the getter never returns null despite the
        // annotation. An instance built without a bubble type reports
        // UNSET_OR_UNRECOGNIZED_ENUM_VALUE and also packs and parcels that value.
        if (this.bubbleType == null) {
            this.bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.bubbleType;
    }

    @JsonGetter("shipment_tracking_event_type")
    @Nullable
    public final GraphQLShipmentTrackingEventType getShipmentTrackingEventType() {
        if (this.flatBuffer != null && this.shipmentTrackingEventType == null) {
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.fromString(this.flatBuffer.getEnumString(this.offset, 2));
        }
        // Same non-null fallback as the bubble type, applied to slot 2.
        if (this.shipmentTrackingEventType == null) {
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.shipmentTrackingEventType;
    }

    @JsonGetter("tracking_event_time_for_display")
    @Nullable
    public final String getTrackingEventTimeForDisplay() {
        // Slot 3, with the same read-once caching as getId.
        if (this.flatBuffer != null && this.trackingEventTimeForDisplay == null) {
            this.trackingEventTimeForDisplay = this.flatBuffer.getString(this.offset, 3);
        }
        return this.trackingEventTimeForDisplay;
    }

    @JsonGetter("tracking_event_description")
    @Nullable
    public final String getTrackingEventDescription() {
        // Slot 4; a missing description stays null.
        if (this.flatBuffer != null && this.trackingEventDescription == null) {
            this.trackingEventDescription = this.flatBuffer.getString(this.offset, 4);
        }
        return this.trackingEventDescription;
    }

    @JsonGetter("messenger_commerce_location")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getMessengerCommerceLocation() {
        // Slot 5 is decoded into a location model by the buffer's getModel and then cached.
        if (this.flatBuffer != null && this.messengerCommerceLocation == null) {
            this.messengerCommerceLocation = this.flatBuffer.getModel(this.offset, 5, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.messengerCommerceLocation;
    }

    /**
     * Reads in exactly the order writeToParcel writes: a string, two serializables, two strings,
     * then a parcelable. Reordering either side shifts every later field.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.shipmentTrackingEventType = (GraphQLShipmentTrackingEventType) parcel.readSerializable();
        this.trackingEventTimeForDisplay = parcel.readString();
        this.trackingEventDescription = parcel.readString();
        this.messengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes through the getters, not the fields, so buffer-backed values are decoded first
        // and the enums are written as UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead of null.
        parcel.writeString(getId());
        parcel.writeSerializable(getBubbleType());
        parcel.writeSerializable(getShipmentTrackingEventType());
        parcel.writeString(getTrackingEventTimeForDisplay());
        parcel.writeString(getTrackingEventDescription());
        parcel.writeParcelable(getMessengerCommerceLocation(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the nested location model and the buffer reference
        // with its offset are shared with the original.
        return super.clone();
    }

    /**
     * Copies the builder's values straight into the fields; flatBuffer stays null, so the getters
     * return exactly these values.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel(CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel$Builder builder) {
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.shipmentTrackingEventType = builder.shipmentTrackingEventType;
        this.trackingEventTimeForDisplay = builder.trackingEventTimeForDisplay;
        this.trackingEventDescription = builder.trackingEventDescription;
        this.messengerCommerceLocation = builder.messengerCommerceLocation;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // Null when no id is set, either in the fields or in slot 0 of the buffer.
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 827;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
        // A copy is made only when the visitor replaced the nested location model
        CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel model = null;
        // Going through the getter loads the location from the buffer if needed, so buffer-backed
        // models are visited too.
        if (getMessengerCommerceLocation() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceLocationQueryFragmentModel = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) modelVisitor.visit(getMessengerCommerceLocation());
            // The comparison is by reference, so a visitor that returns an equal but distinct
            // object still counts as a replacement.
            if (getMessengerCommerceLocation() != commerceLocationQueryFragmentModel) {
                model = ModelHelper.ensureCopy(null, this);
                model.messengerCommerceLocation = commerceLocationQueryFragmentModel;
            }
        }
        // When nothing was replaced the same instance comes back, so an unchanged tree keeps its
        // identity.
        return model != null ? model : this;
    }

    @Override
    public final int pack(FlatBufferBuilder jtBuilder) {
        // Every child value is created before startObject, because a flat buffer table cannot be
        // open while strings or nested models are being written.
        int idOffset = jtBuilder.createString(getId());
        int bubbleTypeOffset = jtBuilder.createEnum(getBubbleType());
        int eventTypeOffset = jtBuilder.createEnum(getShipmentTrackingEventType());
        int timeOffset = jtBuilder.createString(getTrackingEventTimeForDisplay());
        int descriptionOffset = jtBuilder.createString(getTrackingEventDescription());
        int locationOffset = jtBuilder.createModel(getMessengerCommerceLocation());
        // Opens a table of 6 slots. Each addReference index must match the slot the getter reads;
        // for example, slot 3 is read back by getTrackingEventTimeForDisplay.
        jtBuilder.startObject(6);
        jtBuilder.addReference(0, idOffset);
        jtBuilder.addReference(1, bubbleTypeOffset);
        jtBuilder.addReference(2, eventTypeOffset);
        jtBuilder.addReference(3, timeOffset);
        jtBuilder.addReference(4, descriptionOffset);
        jtBuilder.addReference(5, locationOffset);
        // Returns the finished table's offset for the caller to reference.
        return jtBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Only records where to read, and nothing is decoded until a getter runs. Fields that are
        // already non-null keep their values and hide what the buffer holds.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = offset;
    }
}
