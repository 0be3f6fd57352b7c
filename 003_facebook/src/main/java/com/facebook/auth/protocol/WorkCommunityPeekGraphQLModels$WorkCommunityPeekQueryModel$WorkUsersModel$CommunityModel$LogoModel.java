/*
 * Holds the nullable uri of a community logo, which belongs to a community inside a work user
 * entry. It moves that uri between JSON, a Parcel and a one-slot flat buffer table. Values from
 * the builder or a parcel sit in the uri field. After initFromBuffer binds a buffer, getUri reads
 * slot 0 the first time it finds the field null. pack, writeToParcel and JSON output all go
 * through getUri. The model has no children to visit.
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
@JsonDeserialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModelDeserializer.class)
@JsonSerialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModel_LogoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel implements WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkUsers$Community$Logo, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Creator Android uses to rebuild this model; it must read back the one string writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel> CREATOR = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel$1();
    /**
     * Buffer set by initFromBuffer; when null, uri holds the only copy of the value.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Table position within flatBuffer; ignored while flatBuffer is null.
     */
    private int offset;
    /**
     * Cached uri; a JSON null and a not-yet-read value both appear as null here.
     */
    @JsonProperty("uri")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    @Nullable
    String uri;

    /**
     * The byte is unused; it only separates this constructor's signature from the private Parcel
     * one.
     */
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel() {
        this(new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel$Builder());
    }

    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // Read lazily from the bound flat buffer.
        if (this.flatBuffer != null && this.uri == null) {
            // Slot 0 is the single slot pack writes; a null result leaves the field null, so the
            // next call reads the buffer again.
            this.uri = this.flatBuffer.getString(this.offset, 0);
        }
        return this.uri;
    }

    /**
     * One string in, matching the one string out in writeToParcel.
     */
    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Reads through getUri so a model still backed by a buffer parcels the buffered uri, not a
        // null field.
        parcel.writeString(getUri());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the bound buffer and offset with this instance.
        return super.clone();
    }

    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Override
    public final int getTypeId() {
        // Returns the same type id as the group logo model, 684.
        return 684;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The uri string is created before startObject(1), because the table can only refer to
        // data already in the builder.
        int uriOffset = flatBufferBuilder.createString(getUri());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Binding only records buffer and offset; a uri already in the field keeps priority over
        // slot 0.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
