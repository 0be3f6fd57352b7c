/*
 * Holds a partner logo's width, height and uri, filled from a builder, a Parcel or a flat buffer.
 * Width and height are copied out of the buffer eagerly in initFromBuffer, while uri is read from
 * slot 2 on the first getUri call and then cached. pack, initFromBuffer and getUri share one slot
 * layout, and writeToParcel and the Parcel constructor share the field order width, height, uri.
 * The model has no child models, so accept never makes a copy.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel_PartnerLogoModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel_PartnerLogoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel
        implements Flattenable, MutableFlattenable,
        CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment$PartnerLogo,
        CommerceThreadFragmentsInterfaces$LogoQueryFragment,
        StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment$PartnerLogo, Cloneable {
    /**
     * Android's Parcelable contract requires this public static creator to rebuild instances that
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel> CREATOR = new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel$1();
    private MutableFlatBuffer mutableFlatBuffer;
    private int position;
    /**
     * A JSON null becomes 0, so a missing size cannot be told apart from a real zero; the same
     * holds for height.
     */
    @JsonProperty("width")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "width")
    int width;
    @JsonProperty("height")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "height")
    int height;
    @JsonProperty("uri")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    @Nullable
    String uri;

    StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel() {
        this(new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel$Builder());
    }

    /**
     * Returns the field directly, because for a buffer-backed model it already holds the value
     * copied in initFromBuffer.
     */
    @JsonGetter("width")
    public final int getWidth() {
        return width;
    }

    @JsonGetter("height")
    public final int getHeight() {
        return height;
    }

    // Read lazily from the flat buffer when the model is backed by one.
    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // A null uri slot is read again on every call because null is never cached; a non-null
        // value set earlier wins over the buffer.
        if (mutableFlatBuffer != null && uri == null) {
            uri = mutableFlatBuffer.getString(position, 2);
        }
        return uri;
    }

    /**
     * Must read in writeToParcel's order: two ints, then a string.
     */
    private StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel(Parcel parcel) {
        width = parcel.readInt();
        height = parcel.readInt();
        uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // getUri is called so that a buffer-backed model writes its uri rather than an uncached
        // null.
        parcel.writeInt(getWidth());
        parcel.writeInt(getHeight());
        parcel.writeString(getUri());
    }

    /**
     * Shallow copy; the clone shares the flat buffer and position when they are set.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * With a fresh builder, as from the public constructor, width and height are 0 and uri is
     * null.
     */
    private StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel$Builder builder) {
        width = builder.width;
        height = builder.height;
        uri = builder.uri;
    }

    @Override
    public final int getTypeId() {
        return 684;
    }

    /**
     * There are no child models, so the visitor is never called and the same instance is returned.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string is created before startObject because a table can only reference data already
        // written.
        int uriOffset = builder.createString(getUri());
        builder.startObject(3);
        // The slot indices must match initFromBuffer and getUri: width 0, height 1, uri 2.
        builder.addInt(0, width);
        builder.addInt(1, height);
        builder.addReference(2, uriOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
        this.mutableFlatBuffer = buffer;
        this.position = position;
        // Width and height are overwritten from slots 0 and 1 at once, unlike uri, which keeps any
        // earlier value and is read lazily.
        width = buffer.getInt(position, 0);
        height = buffer.getInt(position, 1);
    }
}
