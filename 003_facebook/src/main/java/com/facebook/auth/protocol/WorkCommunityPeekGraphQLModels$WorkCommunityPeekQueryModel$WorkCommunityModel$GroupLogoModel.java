/*
 * Holds the single nullable uri of a group logo and moves it between four forms: JSON through the
 * annotated field and getter, an Android Parcel, a one-slot flat buffer table written by pack, and
 * a buffer read back after initFromBuffer binds a buffer and offset. A uri set through the builder
 * or parcel constructor lives in the field. Once a buffer is bound, getUri fills that field from
 * slot 0 on first need. pack, writeToParcel and the JSON getter all read through getUri, so each
 * sees the buffered value even if it was never read before. The model has no child models, so
 * accept returns it unchanged.
 */
package com.facebook.auth.protocol;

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
@JsonDeserialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModelDeserializer.class)
@JsonSerialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel_GroupLogoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel implements WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkCommunity$GroupLogo, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Creator that Android's Parcel machinery uses to rebuild this model; what it reads must match
     * the one string writeToParcel writes.
     */
    public static final Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel> CREATOR = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel$1();
    /**
     * Buffer bound by initFromBuffer; while it is null the model lives only in its fields.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this model's table inside flatBuffer; it means something only while flatBuffer
     * is non-null.
     */
    private int offset;
    /**
     * Cached uri; null stands both for a JSON null and for a value not yet read from the buffer.
     */
    @JsonProperty("uri")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    @Nullable
    String uri;

    /**
     * The byte argument is not read; this package-level constructor only gives access to the
     * private Parcel constructor below.
     */
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel() {
        this(new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel$Builder());
    }

    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // Read lazily from the bound flat buffer.
        if (this.flatBuffer != null && this.uri == null) {
            // Slot 0 must match the index used in pack. A null uri is read again on every
            // call, because null also means not yet read.
            this.uri = this.flatBuffer.getString(this.offset, 0);
        }
        return this.uri;
    }

    /**
     * Reads exactly one string, in step with the single writeString in writeToParcel; if a field
     * is added, both sides must change in the same order.
     */
    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through getUri rather than the field, so a buffer-backed model parcels its buffered
        // value.
        parcel.writeString(getUri());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the clone keeps the same flatBuffer and offset and reads the
        // same buffer.
        return super.clone();
    }

    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel$Builder builder) {
        this.uri = builder.uri;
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
        // The string must exist in the builder before startObject opens the table that points to
        // it; endObject's result is the offset of the finished table.
        int uriOffset = flatBufferBuilder.createString(getUri());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Nothing is read here; a uri already held in the field still wins over the buffer,
        // because getUri reads only when the field is null.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
