/*
 * Holds a retail item's id, name, image URL, status and three metalines, and moves them between
 * Java fields, an Android Parcel and a flat-buffer table. Each getter loads its field lazily from
 * the buffer once initFromBuffer has set one. The parcel, pack and getModelId paths all read
 * through these getters. Slots 0 to 6 in pack line up one-for-one with the slots the getters read.
 * The status is kept in the buffer as an enum string and turned back into
 * GraphQLMessengerRetailItemStatus on read, with an unset-or-unrecognized value standing in for
 * anything missing.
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

/**
 * Instances come from an empty Builder, a parcel, or JSON through the deserializer named below,
 * and any of them can afterwards be pointed at a buffer.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceRetailItemQueryFragment, Cloneable {
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel>() {
        @Override
        public final CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel(parcel);
        }

        @Override
        public final CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel[] newArray(int i) {
            return new CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel[i];
        }
    };
    /**
     * Null until initFromBuffer; while it is null, getters return their fields unchanged.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Start of this model's table inside flatBuffer; slot numbers in the getters count from here.
     */
    private int offset;

    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;

    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;

    @JsonProperty("image_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image_url")
    @Nullable
    String imageUrl;

    /**
     * Unlike the string fields, status_type is parsed with fromString on the parser's text and
     * written out with toString, so JSON carries the enum as a string.
     */
    @JsonProperty("status_type")
    @JsonField(fieldName = "status_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerRetailItemStatus.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLMessengerRetailItemStatus statusType;

    @JsonProperty("first_metaline")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "first_metaline")
    @Nullable
    String firstMetaline;

    @JsonProperty("second_metaline")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "second_metaline")
    @Nullable
    String secondMetaline;

    @JsonProperty("third_metaline")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "third_metaline")
    @Nullable
    String thirdMetaline;

    public CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel$Builder());
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // A value already in the field, from the builder or a parcel, wins over the buffer; a null
        // field triggers a fresh buffer read on every call.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        // Slot 1; the index must match the one pack gives nameOffset.
        if (this.flatBuffer != null && this.name == null) {
            this.name = this.flatBuffer.getString(this.offset, 1);
        }
        return this.name;
    }

    @JsonGetter("image_url")
    @Nullable
    public final String getImageUrl() {
        if (this.flatBuffer != null && this.imageUrl == null) {
            // Slot 2, matching imageUrlOffset in pack.
            this.imageUrl = this.flatBuffer.getString(this.offset, 2);
        }
        return this.imageUrl;
    }

    @JsonGetter("status_type")
    @Nullable
    public final GraphQLMessengerRetailItemStatus getStatusType() {
        if (this.flatBuffer != null && this.statusType == null) {
            // getEnumString returns the text stored in slot 3 and fromString maps it back to the
            // enum; if that yields null, the check below supplies a default.
            this.statusType = GraphQLMessengerRetailItemStatus.fromString(this.flatBuffer.getEnumString(this.offset, 3));
        }
        // This fallback also runs when there is no buffer, so the getter never returns null
        // despite @Nullable. Because the fallback is stored, a status read before initFromBuffer
        // stays as the unset value and slot 3 is never consulted afterwards.
        if (this.statusType == null) {
            this.statusType = GraphQLMessengerRetailItemStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.statusType;
    }

    @JsonGetter("first_metaline")
    @Nullable
    public final String getFirstMetaline() {
        if (this.flatBuffer != null && this.firstMetaline == null) {
            // Slots 4, 5 and 6 hold the first, second and third metalines in that order, matching
            // pack.
            this.firstMetaline = this.flatBuffer.getString(this.offset, 4);
        }
        return this.firstMetaline;
    }

    @JsonGetter("second_metaline")
    @Nullable
    public final String getSecondMetaline() {
        if (this.flatBuffer != null && this.secondMetaline == null) {
            this.secondMetaline = this.flatBuffer.getString(this.offset, 5);
        }
        return this.secondMetaline;
    }

    @JsonGetter("third_metaline")
    @Nullable
    public final String getThirdMetaline() {
        if (this.flatBuffer != null && this.thirdMetaline == null) {
            this.thirdMetaline = this.flatBuffer.getString(this.offset, 6);
        }
        return this.thirdMetaline;
    }

    /**
     * Reads the values in the same order writeToParcel writes them; the status comes back through
     * readSerializable and is cast to the enum type.
     */
    private CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.imageUrl = parcel.readString();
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
        parcel.writeString(getId());
        parcel.writeString(getName());
        parcel.writeString(getImageUrl());
        // Java enums are Serializable, so the status travels by writeSerializable. Since
        // getStatusType never returns null, a null status is never written from here.
        parcel.writeSerializable(getStatusType());
        parcel.writeString(getFirstMetaline());
        parcel.writeString(getSecondMetaline());
        parcel.writeString(getThirdMetaline());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy from Object.clone: the clone shares flatBuffer and offset, and any field
        // still unloaded is read from that same buffer.
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel$Builder builder) {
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
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 824;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Every field is a string or an enum, with no child models, so there is nothing to hand to
        // the visitor and the model is returned unchanged.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // All seven values are written and their offsets kept before startObject, because no other
        // write may happen while the object is open.
        int idOffset = flatBufferBuilder.createString(getId());
        int nameOffset = flatBufferBuilder.createString(getName());
        int imageUrlOffset = flatBufferBuilder.createString(getImageUrl());
        // The status goes in through createEnum, not createString, to match the getEnumString
        // read. It is never null at this point, so at least the unset value is packed.
        int statusTypeOffset = flatBufferBuilder.createEnum(getStatusType());
        int firstMetalineOffset = flatBufferBuilder.createString(getFirstMetaline());
        int secondMetalineOffset = flatBufferBuilder.createString(getSecondMetaline());
        int thirdMetalineOffset = flatBufferBuilder.createString(getThirdMetaline());
        // 7 is the slot count; changing a field means updating this number, the slot indices below
        // and the getter that reads that slot.
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        flatBufferBuilder.addReference(2, imageUrlOffset);
        flatBufferBuilder.addReference(3, statusTypeOffset);
        flatBufferBuilder.addReference(4, firstMetalineOffset);
        flatBufferBuilder.addReference(5, secondMetalineOffset);
        flatBufferBuilder.addReference(6, thirdMetalineOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only records the buffer and offset; fields already non-null, including a status
        // defaulted earlier, are not cleared and will not be reread.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
    }
}
