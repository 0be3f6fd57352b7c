/*
 * Holds the list of node models for a thread's last message and moves it between four forms: JSON
 * through the serializer classes named in the annotations, an Android Parcel, a FlatBuffer, and a
 * Builder. Every read goes through getNodes. It fills the field lazily from buffer slot 0 once
 * initFromBuffer has attached a buffer, falls back to an empty list, and caches an ImmutableList.
 * writeToParcel, pack and accept all call getNodes, so they see the same list whichever way the
 * model was filled.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo$LastMessage, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel>() {
        public final ThreadQueriesModels$ThreadInfoModel$LastMessageModel createFromParcel(Parcel source) {
            return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel(source, (byte) 0);
        }

        public final ThreadQueriesModels$ThreadInfoModel$LastMessageModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$LastMessageModel[size];
        }
    };
    /**
     * Set only by initFromBuffer; while it is null, getNodes never touches a buffer and uses the
     * field alone.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferPosition;
    /**
     * Null until a constructor, the JSON reader or getNodes fills it; the JSON formatter copies a
     * non-null value into an ImmutableList and keeps a JSON null as null.
     */
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> nodes;

    /**
     * Reached from CREATOR; the byte argument is ignored and reading is handed to the private
     * Parcel constructor.
     */
    ThreadQueriesModels$ThreadInfoModel$LastMessageModel(Parcel source, byte unused) {
        this(source);
    }

    /**
     * Starts from a fresh Builder, so the field takes whatever value that Builder holds.
     */
    public ThreadQueriesModels$ThreadInfoModel$LastMessageModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$Builder());
    }

    /**
     * Reads back the one list writeToParcel wrote, using the NodesModel class loader so the
     * elements can be rebuilt.
     */
    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel(Parcel source) {
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class.getClassLoader()));
    }

    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> getNodes() {
        // Slot 0 is read only when a buffer is attached and no list is set yet, so a list from a
        // constructor or the JSON reader wins over the buffer.
        if (this.flatBuffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferPosition, 0, ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class));
        }
        // Covers a missing buffer or an empty slot, so callers never get null.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // A plain List from the Builder is converted once and stored; for example, a two-element
        // ArrayList becomes an ImmutableList of the same two nodes on the first call, and later
        // calls return that list directly.
        this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        return (ImmutableList) this.nodes;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the copy shares the buffer reference and the node list with
        // this model.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$Builder builder) {
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 793;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$ThreadInfoModel$LastMessageModel model = this;
        GraphQLVisitableModel graphQLVisitableModel = null;
        if (getNodes() != null) {
            // A null result from visitList means there is no replacement list, and this model is
            // returned unchanged.
            com.google.common.collect.ImmutableList.Builder builder = ModelHelper.visitList(getNodes(), visitor);
            if (builder != null) {
                // The new list is set on the object that ensureCopy returns, and that object, not
                // this one, is returned.
                ThreadQueriesModels$ThreadInfoModel$LastMessageModel model2 = ModelHelper.ensureCopy(null, this);
                model2.nodes = builder.build();
                graphQLVisitableModel = model2;
            }
        }
        return graphQLVisitableModel != null ? graphQLVisitableModel : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The list is written before startObject because FlatBuffers cannot build a nested vector
        // while a table is open.
        int i = builder.createModelList(getNodes());
        builder.startObject(1);
        builder.addReference(0, i);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int currentOffset) {
        // Only records where the data lives; nothing is decoded until getNodes runs, and a list
        // that is already set is kept.
        this.flatBuffer = buffer;
        this.bufferPosition = currentOffset;
    }
}
