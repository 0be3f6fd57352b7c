/*
 * Holds one page of a thread list: a list of thread info models plus a page info model that says
 * whether more pages follow. Data arrives through JSON, a Parcel, the builder, or a flatbuffer
 * attached by initFromBuffer; getNodes and getPageInfo read slots 0 and 1 lazily on first use and
 * cache the result. writeToParcel, accept and pack all go through those getters, so they act the
 * same on buffer-backed and directly set data. accept may replace either child and gathers both
 * changes on a single model instead of this one.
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
@JsonDeserialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MoreThreadsQuery$MessageThreads, Cloneable {
    /**
     * Typed as a plain List so any list can be stored; getNodes converts it to an ImmutableList
     * before returning it. JSON input is copied with ImmutableList.copyOf unless it is null.
     */
    @JsonProperty(value = "nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<ThreadQueriesModels$ThreadInfoModel> nodes;
    @JsonProperty(value = "page_info")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "page_info")
    @Nullable
    ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel pageInfo;
    /**
     * Set with bufferOffset only by initFromBuffer; both getters check it before reading slots.
     */
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    public static final Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel>() {
        public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel(parcel);
        }

        public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel[] newArray(int size) {
            return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel[size];
        }
    };

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$Builder builder) {
        this.nodes = builder.nodes;
        this.pageInfo = builder.pageInfo;
    }

    public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel() {
        this(new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$Builder());
    }

    @Nonnull
    @JsonGetter("nodes")
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        // Three steps keep the @Nonnull promise: load from slot 0 if a buffer is attached, fall
        // back to an empty list, then convert any list that is not immutable. With no buffer and
        // no nodes, for example, the ImmutableList.of() result is stored and returned, and later
        // calls skip all three branches.
        if (this.buffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.buffer.getModelList(this.bufferOffset, 0, ThreadQueriesModels$ThreadInfoModel.class));
        }
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // Without this the cast below would fail for a list in the field that is not an
        // ImmutableList.
        if (!(this.nodes instanceof ImmutableList)) {
            this.nodes = ImmutableListHelper.toImmutableList(this.nodes);
        }
        return (ImmutableList<ThreadQueriesModels$ThreadInfoModel>) this.nodes;
    }

    @Nullable
    @JsonGetter("page_info")
    public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel getPageInfo() {
        // Slot 1 matches the second reference written by pack; a null read is not cached and is
        // tried again on the next call.
        if (this.buffer != null && this.pageInfo == null) {
            this.pageInfo = this.buffer.getModel(this.bufferOffset, 1, ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel.class);
        }
        return this.pageInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order matters: the Parcel constructor reads the list first and then the page info
        // parcelable.
        parcel.writeList(getNodes());
        parcel.writeParcelable(getPageInfo(), flags);
    }

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel(Parcel source) {
        // The list comes back as an ArrayList and is converted here, so getNodes returns it
        // without converting it again.
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader()));
        this.pageInfo = (ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel) source.readParcelable(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel.class.getClassLoader());
    }

    @Override
    public final int getTypeId() {
        return 1666;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel graphQLModel;
        ImmutableList.Builder nodesBuilder;
        if (getNodes() != null) {
            // A non-null builder is taken to mean the visitor changed some node, and its built
            // list replaces nodes on a model from ModelHelper.ensureCopy.
            nodesBuilder = ModelHelper.visitList(getNodes(), visitor);
            if (nodesBuilder != null) {
                graphQLModel = ModelHelper.ensureCopy(null, this);
                graphQLModel.nodes = nodesBuilder.build();
            } else {
                graphQLModel = null;
            }
        } else {
            graphQLModel = null;
        }
        if (getPageInfo() != null) {
            ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel pageInfo = (ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel) visitor.visit(getPageInfo());
            if (getPageInfo() != pageInfo) {
                // Passes along any model already made in the nodes step, so changes to both
                // children end up on one returned model.
                graphQLModel = ModelHelper.ensureCopy(graphQLModel, this);
                graphQLModel.pageInfo = pageInfo;
            }
        }
        if (graphQLModel == null) {
            graphQLModel = this;
        }
        return graphQLModel;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy that shares the list, the page info and the buffer.
        return super.clone();
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both child offsets are made before startObject, since nested objects can't be built
        // while this table is open; slot 0 holds nodes and slot 1 holds page info, as the getters
        // expect.
        int nodesOffset = builder.createModelList(getNodes());
        int pageInfoOffset = builder.createModel(getPageInfo());
        builder.startObject(2);
        builder.addReference(0, nodesOffset);
        builder.addReference(1, pageInfoOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        this.buffer = buffer;
        this.bufferOffset = offset;
    }
}
