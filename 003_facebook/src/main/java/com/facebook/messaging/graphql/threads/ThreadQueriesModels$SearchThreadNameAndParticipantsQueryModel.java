/*
 * Combines the two search result child models, search_results_participants and
 * search_results_thread_name, and moves them through JSON, an Android Parcel and a flat buffer.
 * Each child is read lazily from its own slot of the flat buffer once initFromBuffer has stored a
 * buffer and offset. Parceling, packing and visiting all go through the two getters and handle the
 * children in the same order, participants first. A mutating visitor may replace either child, and
 * in that case a copy carrying the new child is returned.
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
@JsonDeserialize(using = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$SearchThreadNameAndParticipantsQuery, Cloneable {
    /**
     * Android looks up this static Creator when reading the model back from a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel> CREATOR = new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$1();
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * A JSON null for this key leaves the field null rather than creating an empty child model.
     */
    @JsonProperty("search_results_participants")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "search_results_participants")
    @Nullable
    ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel searchResultsParticipants;
    @JsonProperty("search_results_thread_name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "search_results_thread_name")
    @Nullable
    ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel searchResultsThreadName;

    ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel() {
        this(new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$Builder());
    }

    /**
     * Unlike the children's getNodes, this getter supplies no default, so callers must handle
     * null.
     */
    @JsonGetter("search_results_participants")
    @Nullable
    public final ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel getSearchResultsParticipants() {
        // Slot 0 is participants and slot 1 is thread name; both must match the offsets added in
        // pack.
        if (this.flatBuffer != null && this.searchResultsParticipants == null) {
            this.searchResultsParticipants = this.flatBuffer.getModel(this.bufferOffset, 0, ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel.class);
        }
        return this.searchResultsParticipants;
    }

    @JsonGetter("search_results_thread_name")
    @Nullable
    public final ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel getSearchResultsThreadName() {
        // Caches the child on first read; a child already set, for example from a Builder, is
        // returned without consulting the buffer.
        if (this.flatBuffer != null && this.searchResultsThreadName == null) {
            this.searchResultsThreadName = this.flatBuffer.getModel(this.bufferOffset, 1, ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel.class);
        }
        return this.searchResultsThreadName;
    }

    private ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel(Parcel parcel) {
        // Reads participants first and then thread name, the order writeToParcel writes them in;
        // the two reads must keep that order.
        this.searchResultsParticipants = (ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel) parcel.readParcelable(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel.class.getClassLoader());
        this.searchResultsThreadName = (ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel) parcel.readParcelable(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Uses the getters so that buffer-backed children are loaded; each child then parcels its
        // own nodes list through its writeToParcel.
        parcel.writeParcelable(getSearchResultsParticipants(), i);
        parcel.writeParcelable(getSearchResultsThreadName(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy: the clone shares the buffer and both child model objects with this one.
        return super.clone();
    }

    private ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$Builder builder) {
        // Copies both child references from the Builder with no conversion; either may be null.
        this.searchResultsParticipants = builder.searchResultsParticipants;
        this.searchResultsThreadName = builder.searchResultsThreadName;
    }

    @Override
    public final int getTypeId() {
        return 1657;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel visitedModel = null;
        // Each child is visited only when present; the visitor's result is compared by identity,
        // so returning the same object means no change.
        if (getSearchResultsParticipants() != null) {
            ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel visitedParticipants = (ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel) graphQLModelMutatingVisitor.visit(getSearchResultsParticipants());
            if (getSearchResultsParticipants() != visitedParticipants) {
                visitedModel = ModelHelper.ensureCopy(null, this);
                visitedModel.searchResultsParticipants = visitedParticipants;
            }
        }
        if (getSearchResultsThreadName() != null) {
            ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel visitedThreadName = (ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsThreadNameModel) graphQLModelMutatingVisitor.visit(getSearchResultsThreadName());
            if (getSearchResultsThreadName() != visitedThreadName) {
                // Unlike the participants branch, which passes null, this one passes the copy that
                // branch may already have made.
                visitedModel = ModelHelper.ensureCopy(visitedModel, this);
                visitedModel.searchResultsThreadName = visitedThreadName;
            }
        }
        // No copy is made when neither child changed.
        return visitedModel != null ? visitedModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both child objects are packed before startObject(2) opens this one, and their offsets
        // are then stored in the two slots; a null child is passed to createModel as well.
        int participantsOffset = flatBufferBuilder.createModel(getSearchResultsParticipants());
        int threadNameOffset = flatBufferBuilder.createModel(getSearchResultsThreadName());
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, participantsOffset);
        flatBufferBuilder.addReference(1, threadNameOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only stores the buffer location; children already held in fields are kept and take
        // priority over the buffer.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }
}
