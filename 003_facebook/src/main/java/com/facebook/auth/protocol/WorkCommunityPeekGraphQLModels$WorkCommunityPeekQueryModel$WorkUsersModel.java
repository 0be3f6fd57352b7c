/*
 * Holds one work user entry: a name and the community that user belongs to. It can be converted to
 * and from JSON, a Parcel and a two-slot flat buffer table, with the name in slot 0 and the
 * community in slot 1. The root query model reads a list of these from its own slot 1 and visits
 * each one. The getters read from a bound buffer on first use and cache the result in the fields;
 * writeToParcel, pack and accept all go through them. accept passes the community to the visitor
 * and puts any replacement on a copy, leaving this instance unchanged.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModelDeserializer.class)
@JsonSerialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel implements WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkUsers, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Creator Android uses to rebuild an entry; it must read name and then community, as
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel> CREATOR = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$1();
    /**
     * Buffer bound by initFromBuffer; while null, only the fields hold values.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Community child cached after its first read from slot 1; a missing community stays null and
     * is looked up again on each call.
     */
    @JsonProperty("community")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "community")
    @Nullable
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel community;
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;

    /**
     * The byte is not read; this constructor only forwards to the private Parcel constructor.
     */
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel() {
        this(new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$Builder());
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.flatBuffer != null && this.name == null) {
            // Slot 0 must agree with pack. A null name causes a re-read on each call.
            this.name = this.flatBuffer.getString(this.offset, 0);
        }
        return this.name;
    }

    @JsonGetter("community")
    @Nullable
    public final WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel getCommunity() {
        if (this.flatBuffer != null && this.community == null) {
            // Slot 1 holds the reference pack writes with createModel; the cached result gives
            // accept a stable instance to compare with.
            this.community = this.flatBuffer.getModel(this.offset, 1, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel.class);
        }
        return this.community;
    }

    /**
     * The community is restored through its own Parcelable creator using the CommunityModel class
     * loader, after the name string.
     */
    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel(Parcel parcel) {
        this.name = parcel.readString();
        this.community = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel) parcel.readParcelable(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getName());
        // A null community is written and read back as null.
        parcel.writeParcelable(getCommunity(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy that shares the community child and the bound buffer.
        return super.clone();
    }

    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$Builder builder) {
        // Builder values fill the cache fields directly, so no buffer is involved until
        // initFromBuffer is called.
        this.name = builder.name;
        this.community = builder.community;
    }

    @Override
    public final int getTypeId() {
        return 1693;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel copy = null;
        // With no community there is nothing to visit.
        if (getCommunity() != null) {
            WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel visitedCommunity = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel) graphQLModelMutatingVisitor.visit(getCommunity());
            if (getCommunity() != visitedCommunity) {
                // The replacement community is set on the copy from ensureCopy; this model keeps
                // its original child.
                copy = ModelHelper.ensureCopy(null, this);
                copy.community = visitedCommunity;
            }
        }
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The name string and the community table are created before startObject(2), since the
        // table only refers to data already built.
        int nameOffset = flatBufferBuilder.createString(getName());
        int communityOffset = flatBufferBuilder.createModel(getCommunity());
        // Two slots only: name at 0 and community at 1, matching getName and getCommunity.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, nameOffset);
        flatBufferBuilder.addReference(1, communityOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Only binds; slot values are read lazily by the getters.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
