/*
 * Holds the list of a thread's former participants as actor models, which can come from JSON, an
 * Android Parcel, a builder or a flat buffer. When initFromBuffer has attached a buffer, getNodes
 * decodes slot 0 on first access and caches the result; otherwise it uses the field as set by a
 * constructor or by JSON. pack writes the same list back to slot 0, so the slot index used in
 * getNodes and in pack must stay equal. accept lets a mutating visitor replace entries, returning
 * a changed copy and leaving this instance as it was.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo$FormerParticipants, Cloneable {
    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$1();
    @JsonProperty("nodes")
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    List<UserInfoModels$MessagingActorInfoModel> nodes;
    private MutableFlatBuffer buffer;
    private int offset;

    ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<UserInfoModels$MessagingActorInfoModel> getNodes() {
        // Reads from the buffer only when one is attached and no list is cached yet, so a list set
        // beforehand is never overwritten.
        if (!(this.buffer == null || this.nodes != null)) {
            this.nodes = ImmutableListHelper.toImmutableList(this.buffer.getModelList(this.offset, 0, UserInfoModels$MessagingActorInfoModel.class));
        }
        // When neither the buffer nor the field supplies a list, an empty list is used, so callers
        // never get null from here.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        return (ImmutableList) this.nodes;
    }

    public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(Parcel parcel) {
        // Reads back what writeToParcel wrote; the class loader lets the platform rebuild each
        // actor model inside the list.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(UserInfoModels$MessagingActorInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Goes through getNodes so that a buffer-backed list is decoded before it is written.
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$Builder builder) {
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 430;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel updatedModel = null;
        if (getNodes() != null) {
            // A non-null builder is taken as a sign that the visitor replaced at least one entry;
            // only then is a copy made and given the new list.
            ImmutableList.Builder builder = ModelHelper.visitList(getNodes(), visitor);
            if (builder != null) {
                updatedModel = ModelHelper.ensureCopy(null, this);
                updatedModel.nodes = builder.build();
            }
        }
        if (updatedModel == null) {
            return this;
        }
        return updatedModel;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The list is written before startObject because FlatBuffers does not allow building
        // nested data while a table is open.
        int nodesOffset = builder.createModelList(getNodes());
        builder.startObject(1);
        builder.addReference(0, nodesOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }
}
