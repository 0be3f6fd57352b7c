/*
 * Holds one list of thread info models under the JSON key nodes and converts it between JSON, an
 * Android Parcel and a flat buffer. A mutating visitor can replace the list. Data enters through
 * the Builder or Parcel constructors, through JSON, or through a buffer and offset stored by
 * initFromBuffer. getNodes turns whichever source is present into a cached ImmutableList. The
 * Parcel and flat buffer writers read through getNodes, so each writes exactly what that getter
 * returns.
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
@JsonDeserialize(using = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsThreadNameModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsThreadNameModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$SearchThreadNameAndParticipantsQuery$SearchResultsThreadName, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel> CREATOR = new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel$1();
    /**
     * Set only by initFromBuffer; while it is null, getNodes never touches the buffer and relies
     * on the field alone.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<ThreadQueriesModels$ThreadInfoModel> nodes;

    /**
     * Package-visible path to the private Parcel constructor; the byte argument is unused.
     */
    ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel() {
        this(new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel$Builder());
    }

    /**
     * Callers can rely on a non-null ImmutableList; the first call fixes the value in the field,
     * and later calls return that same object.
     */
    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        // Read lazily from the backing flat buffer, if any
        if (this.flatBuffer != null && this.nodes == null) {
            // Slot 0 of the flat buffer object holds the list and must match the index used in
            // pack.
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 0, ThreadQueriesModels$ThreadInfoModel.class));
        }
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // A list set from a Builder may be any List type; it is wrapped once here and stored back.
        List list = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        this.nodes = list;
        return (ImmutableList) list;
    }

    private ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel(Parcel parcel) {
        // Expects the single list written by writeToParcel; the thread info class loader is needed
        // to recreate its elements.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy: the clone shares the buffer reference, the offset and the same nodes
        // list.
        return super.clone();
    }

    private ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel$Builder builder) {
        // Keeps the Builder's reference as it is, null included; getNodes deals with both null and
        // mutable lists later.
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 1666;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Remains null when the visitor changes nothing, so the same instance is returned and no
        // copy is made.
        ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel visitedModel = null;
        if (getNodes() != null) {
            ImmutableList.Builder builder = ModelHelper.visitList(getNodes(), graphQLModelMutatingVisitor);
            if (builder != null) {
                visitedModel = ModelHelper.ensureCopy(null, this);
                visitedModel.nodes = builder.build();
            }
        }
        return visitedModel != null ? visitedModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int nodesOffset = flatBufferBuilder.createModelList(getNodes());
        // The field count is 1 because the object holds only the nodes reference; the list offset
        // must already exist, so createModelList comes first.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Records the location only and decodes nothing; a nodes value already held, even a cached
        // empty list, takes priority over this buffer.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }
}
