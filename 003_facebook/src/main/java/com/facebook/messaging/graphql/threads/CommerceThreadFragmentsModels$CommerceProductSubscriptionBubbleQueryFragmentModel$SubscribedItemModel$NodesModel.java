/*
 * Models one subscribed retail item: a target URL, an id, a name, an image URL, a status enum and
 * three metalines. It carries the item through a Builder, an Android Parcel, JSON and a flat
 * buffer table. initFromBuffer only records the buffer and the table offset; each getter then
 * reads its own slot, 0 to 7 in getter order, on first call and caches the result in its field.
 * pack writes those slots in the same order, and the Parcel constructor reads in writeToParcel's
 * order. A new field must therefore take the same position in the getter slots, pack,
 * writeToParcel and the Parcel constructor.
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
import com.facebook.graphql.enums.GraphQLMessengerRetailItemStatus;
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
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel_NodesModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment$SubscribedItem$Nodes, CommerceThreadFragmentsInterfaces$CommerceRetailItemQueryFragment, Cloneable {
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel> CREATOR = new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel$1();
    /**
     * Stays null for models built from a Builder or a Parcel, which makes every getter return its
     * field unchanged.
     */
    private MutableFlatBuffer flatBuffer;
    @JsonProperty("first_metaline")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "first_metaline")
    @Nullable
    String firstMetaline;
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;
    @JsonProperty("image_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image_url")
    @Nullable
    String imageUrl;
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;
    /**
     * Table position inside flatBuffer; every getter pairs it with its own slot index.
     */
    private int offset;
    @JsonProperty("second_metaline")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "second_metaline")
    @Nullable
    String secondMetaline;
    /**
     * Written to JSON as the enum's toString text and parsed back through
     * GraphQLMessengerRetailItemStatus.fromString, instead of using the null check that the string
     * fields use.
     */
    @JsonProperty("status_type")
    @JsonField(fieldName = "status_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerRetailItemStatus.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLMessengerRetailItemStatus statusType;
    @JsonProperty("target_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "target_url")
    @Nullable
    String targetUrl;
    @JsonProperty("third_metaline")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "third_metaline")
    @Nullable
    String thirdMetaline;

    /**
     * Package-visible route into the private Parcel constructor; the byte argument is ignored.
     */
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * A fresh Builder leaves all eight fields null with no buffer, so getStatusType on such a
     * model yields UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
     */
    public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel() {
        this(new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel$Builder());
    }

    @JsonGetter("target_url")
    @Nullable
    public final String getTargetUrl() {
        if (this.flatBuffer != null && this.targetUrl == null) {
            // Slot 0 must match addReference(0, ...) in pack; the getters below follow the same
            // pattern with slots 1 to 7. A null read is not cached, so it is tried again on every
            // call.
            this.targetUrl = this.flatBuffer.getString(this.offset, 0);
        }
        return this.targetUrl;
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 1);
        }
        return this.id;
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.flatBuffer != null && this.name == null) {
            this.name = this.flatBuffer.getString(this.offset, 2);
        }
        return this.name;
    }

    @JsonGetter("image_url")
    @Nullable
    public final String getImageUrl() {
        if (this.flatBuffer != null && this.imageUrl == null) {
            this.imageUrl = this.flatBuffer.getString(this.offset, 3);
        }
        return this.imageUrl;
    }

    @JsonGetter("status_type")
    @Nullable
    public final GraphQLMessengerRetailItemStatus getStatusType() {
        if (this.flatBuffer != null && this.statusType == null) {
            // The status is stored as enum text in slot 4 and mapped back to the enum through
            // fromString.
            this.statusType = GraphQLMessengerRetailItemStatus.fromString(this.flatBuffer.getEnumString(this.offset, 4));
        }
        // Fall back to the "unset" value so callers never see null.
        if (this.statusType == null) {
            // Once this value is set, the buffer read above no longer runs on later calls, so slot
            // 4 is read at most once after a non-null result.
            this.statusType = GraphQLMessengerRetailItemStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.statusType;
    }

    @JsonGetter("first_metaline")
    @Nullable
    public final String getFirstMetaline() {
        if (this.flatBuffer != null && this.firstMetaline == null) {
            this.firstMetaline = this.flatBuffer.getString(this.offset, 5);
        }
        return this.firstMetaline;
    }

    @JsonGetter("second_metaline")
    @Nullable
    public final String getSecondMetaline() {
        if (this.flatBuffer != null && this.secondMetaline == null) {
            this.secondMetaline = this.flatBuffer.getString(this.offset, 6);
        }
        return this.secondMetaline;
    }

    @JsonGetter("third_metaline")
    @Nullable
    public final String getThirdMetaline() {
        if (this.flatBuffer != null && this.thirdMetaline == null) {
            this.thirdMetaline = this.flatBuffer.getString(this.offset, 7);
        }
        return this.thirdMetaline;
    }

    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel(Parcel parcel) {
        // The read order must match writeToParcel exactly: target URL, id, name, image URL,
        // status, then the three metalines.
        this.targetUrl = parcel.readString();
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.imageUrl = parcel.readString();
        // The enum travels as a Serializable, matching the writeSerializable call in
        // writeToParcel.
        this.statusType = (GraphQLMessengerRetailItemStatus) parcel.readSerializable();
        this.firstMetaline = parcel.readString();
        this.secondMetaline = parcel.readString();
        this.thirdMetaline = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Going through the getters loads any buffer-backed values first. The status is written as
        // the fallback value when none is set, so a parceled copy never carries a null status.
        parcel.writeString(getTargetUrl());
        parcel.writeString(getId());
        parcel.writeString(getName());
        parcel.writeString(getImageUrl());
        parcel.writeSerializable(getStatusType());
        parcel.writeString(getFirstMetaline());
        parcel.writeString(getSecondMetaline());
        parcel.writeString(getThirdMetaline());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the buffer, the offset and any
        // strings already cached.
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel$Builder builder) {
        // Copies the Builder's fields one for one. No buffer is attached, so the getters return
        // these values directly.
        this.targetUrl = builder.targetUrl;
        this.id = builder.id;
        this.name = builder.name;
        this.imageUrl = builder.imageUrl;
        this.statusType = builder.statusType;
        this.firstMetaline = builder.firstMetaline;
        this.secondMetaline = builder.secondMetaline;
        this.thirdMetaline = builder.thirdMetaline;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // Uses the id as the model id, so this call can trigger the lazy read of slot 1.
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 824;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Returns itself without calling the visitor, so visiting never yields a changed copy of
        // this model.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The strings and the enum are all created before startObject, because a table cannot be
        // open while they are written. Each getter call also loads its slot from any attached
        // buffer.
        int targetUrlOffset = flatBufferBuilder.createString(getTargetUrl());
        int idOffset = flatBufferBuilder.createString(getId());
        int nameOffset = flatBufferBuilder.createString(getName());
        int imageUrlOffset = flatBufferBuilder.createString(getImageUrl());
        // getStatusType never returns null, so the enum slot always gets a value.
        int statusTypeOffset = flatBufferBuilder.createEnum(getStatusType());
        int firstMetalineOffset = flatBufferBuilder.createString(getFirstMetaline());
        int secondMetalineOffset = flatBufferBuilder.createString(getSecondMetaline());
        int thirdMetalineOffset = flatBufferBuilder.createString(getThirdMetaline());
        // Eight slots, indexed 0 to 7 in the same order the getters read them.
        flatBufferBuilder.startObject(8);
        flatBufferBuilder.addReference(0, targetUrlOffset);
        flatBufferBuilder.addReference(1, idOffset);
        flatBufferBuilder.addReference(2, nameOffset);
        flatBufferBuilder.addReference(3, imageUrlOffset);
        flatBufferBuilder.addReference(4, statusTypeOffset);
        flatBufferBuilder.addReference(5, firstMetalineOffset);
        flatBufferBuilder.addReference(6, secondMetalineOffset);
        flatBufferBuilder.addReference(7, thirdMetalineOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Nothing is read here; each getter pulls its own slot on demand.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
    }
}
