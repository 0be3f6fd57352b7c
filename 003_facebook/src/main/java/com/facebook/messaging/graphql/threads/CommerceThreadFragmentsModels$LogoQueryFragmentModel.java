/*
 * Holds a logo image's width, height and uri, and moves them between four forms: JSON through the
 * generated serializer and deserializer, an Android Parcel, a flat buffer and a builder. Width and
 * height are plain fields, while uri can stay in the buffer until it is first requested.
 * writeToParcel and the private Parcel constructor must agree on the order width, height, uri. The
 * slots that pack writes must match the slots that initFromBuffer and getUri read back.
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
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = CommerceThreadFragmentsModels_LogoQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_LogoQueryFragmentModelSerializer.class)
@JsonType
public final class CommerceThreadFragmentsModels$LogoQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$LogoQueryFragment, Cloneable {
    /**
     * Rebuilds instances on the receiving side of a Parcel; newArray only allocates an empty typed
     * array of the requested size.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$LogoQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$LogoQueryFragmentModel>() {
        @Override
        public final CommerceThreadFragmentsModels$LogoQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$LogoQueryFragmentModel(parcel, (byte) 0);
        }

        @Override
        public final CommerceThreadFragmentsModels$LogoQueryFragmentModel[] newArray(int i) {
            return new CommerceThreadFragmentsModels$LogoQueryFragmentModel[i];
        }
    };
    /**
     * Set only by initFromBuffer; while it is null, getUri returns the uri field as it stands.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this object's table inside flatBuffer, passed along with a slot index to each
     * read.
     */
    private int offset;
    /**
     * When the JSON value is null, height becomes 0; width is handled the same way and uri becomes
     * null.
     */
    @JsonProperty("height")
    @JsonField(fieldName = "height", fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}")
    int height;
    @JsonProperty("uri")
    @JsonField(fieldName = "uri", fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}")
    @Nullable
    String uri;
    @JsonProperty("width")
    @JsonField(fieldName = "width", fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}")
    int width;

    /**
     * Package-visible bridge so that CREATOR can reach the private Parcel constructor; the byte
     * argument is ignored.
     */
    CommerceThreadFragmentsModels$LogoQueryFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Takes its three values from a newly created builder.
     */
    public CommerceThreadFragmentsModels$LogoQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$LogoQueryFragmentModel$Builder());
    }

    @JsonGetter("height")
    public final int getHeight() {
        return this.height;
    }

    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // Read lazily from the backing buffer (slot 2) on first access.
        if (this.flatBuffer != null && this.uri == null) {
            this.uri = this.flatBuffer.getString(this.offset, 2);
        }
        return this.uri;
    }

    @JsonGetter("width")
    public final int getWidth() {
        return this.width;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone would swap width
     * and height or misread the string.
     */
    private CommerceThreadFragmentsModels$LogoQueryFragmentModel(Parcel parcel) {
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getWidth());
        parcel.writeInt(getHeight());
        // Calls getUri rather than reading the field, so a uri still held only in the buffer is
        // resolved before it is written.
        parcel.writeString(getUri());
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same flatBuffer and offset.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private CommerceThreadFragmentsModels$LogoQueryFragmentModel(CommerceThreadFragmentsModels$LogoQueryFragmentModel$Builder commerceThreadFragmentsModels$LogoQueryFragmentModel$Builder) {
        this.width = commerceThreadFragmentsModels$LogoQueryFragmentModel$Builder.width;
        this.height = commerceThreadFragmentsModels$LogoQueryFragmentModel$Builder.height;
        this.uri = commerceThreadFragmentsModels$LogoQueryFragmentModel$Builder.uri;
    }

    @Override
    public final int getTypeId() {
        return 684;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Three slots: 0 = width, 1 = height, 2 = uri.
        int uriOffset = flatBufferBuilder.createString(getUri());
        // The uri string is written before the object is started, and its returned offset is the
        // value slot 2 stores; getUri is used so that a uri not yet read from a buffer is still
        // packed.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addInt(0, this.width);
        flatBufferBuilder.addInt(1, this.height);
        flatBufferBuilder.addReference(2, uriOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Width and height are read eagerly from slots 0 and 1, while uri is left for getUri to fetch
     * when it is needed.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
        this.width = mutableFlatBuffer.getInt(i, 0);
        this.height = mutableFlatBuffer.getInt(i, 1);
    }
}
