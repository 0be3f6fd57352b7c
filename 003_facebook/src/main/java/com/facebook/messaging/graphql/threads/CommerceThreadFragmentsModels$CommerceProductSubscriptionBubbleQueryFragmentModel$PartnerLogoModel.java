/*
 * Models a partner logo as a width, a height and an image URI, and carries it through a Builder,
 * an Android Parcel, JSON via the annotated fields and getters, and a flat buffer table. Once
 * initFromBuffer has run, width and height are copied out at once, while the URI is read from
 * buffer slot 2 on first access and cached in its field. pack writes the slots in the same order
 * that initFromBuffer and getUri read them back: 0 is width, 1 is height and 2 is the URI. The
 * Parcel constructor reads values in the order writeToParcel writes them.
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
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_PartnerLogoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment$PartnerLogo, Cloneable {
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel> CREATOR = new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel$1();
    /**
     * Set only by initFromBuffer; while it is null, every getter returns its plain field as it
     * stands.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * A JSON null for height is stored as 0 rather than left unset; width below does the same.
     */
    @JsonProperty("height")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "height")
    int height;
    @JsonProperty("uri")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    @Nullable
    String uri;
    /**
     * Table position of this model inside flatBuffer, used together with slot 2 for the lazy URI
     * read.
     */
    private int offset;
    @JsonProperty("width")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "width")
    int width;

    /**
     * Package-visible route into the private Parcel constructor; the byte argument is ignored.
     */
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Starts from a fresh Builder, so the model takes that Builder's values and has no buffer
     * attached.
     */
    public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel() {
        this(new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel$Builder());
    }

    @JsonGetter("width")
    public final int getWidth() {
        return this.width;
    }

    @JsonGetter("height")
    public final int getHeight() {
        return this.height;
    }

    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // Read lazily from the backing flat buffer, if any.
        if (this.flatBuffer != null && this.uri == null) {
            // Slot 2 matches the addReference index in pack. A null result is not cached, so a
            // later call reads the slot again.
            this.uri = this.flatBuffer.getString(this.offset, 2);
        }
        return this.uri;
    }

    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel(Parcel parcel) {
        // The read order of width, height and then uri must match the write order in
        // writeToParcel, or every value would shift.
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
        // Goes through the getters so that a buffer-backed URI is loaded before it is written.
        parcel.writeInt(getWidth());
        parcel.writeInt(getHeight());
        parcel.writeString(getUri());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same flatBuffer and offset.
        // Because the class implements Cloneable, this does not throw.
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel$Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        // The Builder's url field feeds uri. No buffer is attached, so getUri returns this value
        // as set.
        this.uri = builder.url;
    }

    @Override
    public final int getTypeId() {
        return 684;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Returns itself without calling the visitor, so visiting never yields a changed copy of
        // this model.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string has to be created before startObject, because a flat buffer table cannot be
        // open while other objects are written.
        int uriOffset = flatBufferBuilder.createString(getUri());
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addInt(0, this.width);
        flatBufferBuilder.addInt(1, this.height);
        flatBufferBuilder.addReference(2, uriOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
        // Width and height are read eagerly, unlike uri, so the getters keep returning these
        // copies even if the buffer's int slots change later.
        this.width = mutableFlatBuffer.getInt(i, 0);
        this.height = mutableFlatBuffer.getInt(i, 1);
    }
}
