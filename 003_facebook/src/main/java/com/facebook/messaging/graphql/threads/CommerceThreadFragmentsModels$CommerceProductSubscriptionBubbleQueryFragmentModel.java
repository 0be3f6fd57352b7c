/*
 * Holds a subscription bubble's id, subscribed item and partner logo, and moves them between three
 * forms: Java fields, an Android Parcel and a flat-buffer table. Each getter fills its field from
 * the buffer on first use, once initFromBuffer has supplied one and while the field is still null.
 * Every other method reads through these getters, so parceling, packing and visiting all see
 * buffer-backed values. pack writes the three values into slots 0 to 2, the same slots the getters
 * read. accept hands both child models to a visitor and copies this model only when one comes back
 * as a different object.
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
 * Model for a product-subscription bubble. Fields come from the builder, a parcel, or lazily from
 * a flat buffer once initFromBuffer has set one.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment, Cloneable {
    /**
     * Android finds this field through the Parcelable contract; createFromParcel hands the parcel
     * to the private constructor, which reads fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel>() {
        @Override
        public final CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel(parcel);
        }

        @Override
        public final CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel[] newArray(int i) {
            return new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel[i];
        }
    };
    /**
     * Stays null until initFromBuffer runs; while it is null every getter returns its field as it
     * stands.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this model's table inside flatBuffer; every slot read in the getters is relative
     * to it.
     */
    private int offset;

    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;

    @JsonProperty("subscribed_item")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "subscribed_item")
    @Nullable
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel subscribedItem;

    @JsonProperty("partner_logo")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "partner_logo")
    @Nullable
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel partnerLogo;

    /**
     * The no-argument constructor goes through an empty Builder, so all three fields start with
     * whatever values that builder holds.
     */
    public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$Builder());
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // A null field is looked up again on every call, so an absent id costs a buffer read each
        // time. A non-null value, including one from the builder or a parcel, is never replaced by
        // the buffer's.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    @JsonGetter("subscribed_item")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel getSubscribedItem() {
        if (this.flatBuffer != null && this.subscribedItem == null) {
            // Slot 1 must match the index pack gives subscribedItem; changing one without the
            // other misreads the buffer.
            this.subscribedItem = this.flatBuffer.getModel(this.offset, 1, CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel.class);
        }
        return this.subscribedItem;
    }

    @JsonGetter("partner_logo")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel getPartnerLogo() {
        if (this.flatBuffer != null && this.partnerLogo == null) {
            // Slot 2 must match the index pack gives partnerLogo, as with slot 1 above.
            this.partnerLogo = this.flatBuffer.getModel(this.offset, 2, CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel.class);
        }
        return this.partnerLogo;
    }

    /**
     * Reads the three values in exactly the order writeToParcel writes them; reordering either
     * side shifts every later value.
     */
    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        // The child model's own class loader is passed so readParcelable can locate that class's
        // CREATOR.
        this.subscribedItem = (CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel.class.getClassLoader());
        this.partnerLogo = (CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes through the getters, not the fields, so a buffer-backed model parcels its real
        // values rather than unloaded nulls.
        parcel.writeString(getId());
        parcel.writeParcelable(getSubscribedItem(), i);
        parcel.writeParcelable(getPartnerLogo(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the clone shares flatBuffer, offset and the child
        // model objects with this one.
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$Builder builder) {
        this.id = builder.id;
        this.subscribedItem = builder.subscribedItem;
        this.partnerLogo = builder.partnerLogo;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // The model's identity is its id, so a model without an id returns null here.
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 808;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // copy stays null unless the visitor replaces a child. For example, a visitor that returns
        // the same subscribed item but a new logo produces one copy with only partnerLogo swapped.
        CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel copy = null;
        if (getSubscribedItem() != null) {
            CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel visitedSubscribedItem = (CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel) graphQLModelMutatingVisitor.visit(getSubscribedItem());
            // This is a reference comparison, so only a different object counts as a change, not
            // an equal one.
            if (getSubscribedItem() != visitedSubscribedItem) {
                copy = ModelHelper.ensureCopy(null, this);
                copy.subscribedItem = visitedSubscribedItem;
            }
        }
        if (getPartnerLogo() != null) {
            CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel visitedPartnerLogo = (CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel) graphQLModelMutatingVisitor.visit(getPartnerLogo());
            if (getPartnerLogo() != visitedPartnerLogo) {
                // Here copy, not null, is passed in, carrying any copy already made in the
                // subscribedItem step.
                copy = ModelHelper.ensureCopy(copy, this);
                copy.partnerLogo = visitedPartnerLogo;
            }
        }
        // When nothing changed the original is returned, so a caller can detect no change by
        // identity.
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Strings and child models are written first and their offsets kept, because the object
        // opened by startObject must not have other writes nested inside it.
        int idOffset = flatBufferBuilder.createString(getId());
        int subscribedItemOffset = flatBufferBuilder.createModel(getSubscribedItem());
        int partnerLogoOffset = flatBufferBuilder.createModel(getPartnerLogo());
        // 3 is the slot count; it and the slot indices below must agree with the getters' reads.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, subscribedItemOffset);
        flatBufferBuilder.addReference(2, partnerLogoOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only records where the data lives; nothing is decoded here, and fields that are already
        // non-null keep their values instead of being reread.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
    }
}
