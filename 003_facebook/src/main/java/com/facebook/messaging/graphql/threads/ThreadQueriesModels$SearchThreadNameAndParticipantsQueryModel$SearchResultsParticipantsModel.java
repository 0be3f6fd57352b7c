/*
 * Wraps one list of thread info models, kept under the JSON key nodes, and carries it through JSON
 * via the named serializer and deserializer, an Android Parcel and a flat buffer. A mutating
 * visitor may swap the list for a new one. The list arrives from a Builder, the Parcel constructor
 * or JSON, or is read lazily from a flat buffer once initFromBuffer has stored a buffer and
 * offset. writeToParcel, pack and accept all read the list through getNodes, so buffer-backed data
 * is loaded and normalized before it is written or visited.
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
@JsonDeserialize(using = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$SearchThreadNameAndParticipantsQuery$SearchResultsParticipants, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel> CREATOR = new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel$1();
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * Null means not yet loaded; a JSON list is copied into an ImmutableList when it is assigned,
     * and a JSON null stays null.
     */
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<ThreadQueriesModels$ThreadInfoModel> nodes;

    ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel() {
        this(new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel$Builder());
    }

    /**
     * Never returns null: an absent list becomes an empty ImmutableList, and the result is stored
     * back so later calls skip the buffer read and the conversion.
     */
    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        // Read lazily from the backing flat buffer, if any
        if (this.flatBuffer != null && this.nodes == null) {
            // Slot 0 of the flat buffer object holds the list; this must match the index written
            // by pack, or reads pick up the wrong field.
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 0, ThreadQueriesModels$ThreadInfoModel.class));
        }
        // With no buffer and no list, an empty list is cached; initFromBuffer does not clear this
        // field, so a buffer attached after that call is not read.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // A Builder may supply any List, so it is converted once here; an ImmutableList is kept as
        // is.
        List list = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        this.nodes = list;
        return (ImmutableList) list;
    }

    private ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel(Parcel parcel) {
        // Mirrors writeToParcel, which writes the list as one value; the element class's loader
        // lets the thread info models be recreated.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Goes through getNodes, so a buffer-backed list is read first, and an empty list is
        // written where the field is null.
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel$Builder builder) {
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 1666;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel visitedModel = null;
        if (getNodes() != null) {
            ImmutableList.Builder builder = ModelHelper.visitList(getNodes(), graphQLModelMutatingVisitor);
            // A non-null builder from visitList counts as a changed list: a copy made by
            // ensureCopy receives the rebuilt list, and that copy is returned instead of this.
            if (builder != null) {
                visitedModel = ModelHelper.ensureCopy(null, this);
                visitedModel.nodes = builder.build();
            }
        }
        return visitedModel != null ? visitedModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The list is written before startObject, and only its offset goes into the object;
        // startObject(1) declares a one-field object, so slot 0 is the only valid index.
        int nodesOffset = flatBufferBuilder.createModelList(getNodes());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }
}
