/*
 * Root result of the work community peek query: a work-user flag, a list of work user entries and
 * one work community. It can be converted to and from JSON, a Parcel and a three-slot flat buffer
 * table, with the flag in 0, the list in 1 and the community in 2. The list and community are read
 * lazily from a bound buffer through their getters. The flag is a primitive, so initFromBuffer
 * copies it out of slot 0 as soon as a buffer is bound. getWorkUsers never returns null. accept
 * walks both children with the visitor and gathers any replacements on a single copy.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModelDeserializer.class)
@JsonSerialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel implements WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Creator Android uses to rebuild the root; it must read flag byte, list and community in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel> CREATOR = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$1();
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Primitive flag with no not-yet-read state: a JSON null becomes false, and initFromBuffer
     * reads it eagerly instead of a getter.
     */
    @JsonProperty("is_work_user")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_work_user")
    boolean isWorkUser;
    @JsonProperty("work_community")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "work_community")
    @Nullable
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel workCommunity;
    /**
     * Declared as a List but kept as an ImmutableList: the JSON formatter copies with
     * ImmutableList.copyOf, and getWorkUsers converts any other List on first call.
     */
    @JsonProperty("work_users")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "work_users")
    @Nullable
    List<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel> workUsers;

    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel() {
        this(new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$Builder());
    }

    @JsonGetter("is_work_user")
    public final boolean isWorkUser() {
        return this.isWorkUser;
    }

    @JsonGetter("work_users")
    @Nonnull
    public final ImmutableList<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel> getWorkUsers() {
        if (this.flatBuffer != null && this.workUsers == null) {
            // Slot 1 is read as a list of WorkUsersModel tables and wrapped as an immutable list.
            this.workUsers = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.offset, 1, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel.class));
        }
        // If no list was set and none came from the buffer, an empty list is cached, so callers
        // get an empty list rather than null and the buffer is not read again.
        if (this.workUsers == null) {
            this.workUsers = ImmutableList.of();
        }
        // Keep the immutable copy so later calls return the same list.
        this.workUsers = this.workUsers instanceof ImmutableList ? this.workUsers : ImmutableListHelper.toImmutableList(this.workUsers);
        // The unchecked cast holds because the line above leaves only an ImmutableList in the
        // field.
        return (ImmutableList<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel>) this.workUsers;
    }

    @JsonGetter("work_community")
    @Nullable
    public final WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel getWorkCommunity() {
        if (this.flatBuffer != null && this.workCommunity == null) {
            this.workCommunity = this.flatBuffer.getModel(this.offset, 2, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel.class);
        }
        return this.workCommunity;
    }

    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel(Parcel parcel) {
        // Only a byte of exactly 1 gives true; 0 or any other byte gives false.
        boolean workUser = false;
        if (parcel.readByte() == (byte) 1) {
            workUser = true;
        }
        this.isWorkUser = workUser;
        // The list is rebuilt with the WorkUsersModel class loader and turned into an
        // ImmutableList before it is stored.
        this.workUsers = ImmutableListHelper.toImmutableList(parcel.readArrayList(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel.class.getClassLoader()));
        this.workCommunity = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel) parcel.readParcelable(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, which the parcel constructor
        // turns back into a boolean.
        parcel.writeByte((byte) (isWorkUser() ? 1 : 0));
        // Writes the list from getWorkUsers, which is never null, so an entry-less model parcels
        // an empty list.
        parcel.writeList(getWorkUsers());
        parcel.writeParcelable(getWorkCommunity(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The builder's list is stored as given; getWorkUsers converts it to an ImmutableList on first
     * call if it is another kind of List.
     */
    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$Builder builder) {
        this.isWorkUser = builder.isWorkUser;
        this.workUsers = builder.workUsers;
        this.workCommunity = builder.workCommunity;
    }

    @Override
    public final int getTypeId() {
        return 1657;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ImmutableList.Builder visitedWorkUsers;
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel copy = null;
        // A non-null builder from visitList is treated as a change in the list, and the rebuilt
        // list goes onto a new copy.
        if (getWorkUsers() != null && (visitedWorkUsers = ModelHelper.visitList(getWorkUsers(), graphQLModelMutatingVisitor)) != null) {
            copy = ModelHelper.ensureCopy(null, this);
            copy.workUsers = visitedWorkUsers.build();
        }
        if (getWorkCommunity() != null) {
            WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel visitedWorkCommunity = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel) graphQLModelMutatingVisitor.visit(getWorkCommunity());
            if (getWorkCommunity() != visitedWorkCommunity) {
                // Passing the copy made for the list lets one copy carry both replacements; when
                // the list did not change, copy is still null here.
                copy = ModelHelper.ensureCopy(copy, this);
                copy.workCommunity = visitedWorkCommunity;
            }
        }
        // When neither child changed, this instance itself is returned, so an unchanged model
        // keeps its identity.
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The list and the child table are built before startObject(3). The flag needs no prior
        // data, since addBoolean stores it inline in slot 0 rather than by reference.
        int workUsersOffset = flatBufferBuilder.createModelList(getWorkUsers());
        int workCommunityOffset = flatBufferBuilder.createModel(getWorkCommunity());
        flatBufferBuilder.startObject(3);
        // Uses the field directly; after initFromBuffer it already holds slot 0.
        flatBufferBuilder.addBoolean(0, this.isWorkUser);
        flatBufferBuilder.addReference(1, workUsersOffset);
        flatBufferBuilder.addReference(2, workCommunityOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        this.flatBuffer = flatBuffer;
        this.offset = offset;
        // The flag is copied now because a primitive boolean has no null marker to trigger a lazy
        // read in isWorkUser; the list and community stay lazy.
        this.isWorkUser = flatBuffer.getBoolean(offset, 0);
    }
}
