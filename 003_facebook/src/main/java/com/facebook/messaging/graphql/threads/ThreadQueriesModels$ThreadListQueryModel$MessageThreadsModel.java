/*
 * Holds one page of message threads: a count, unseen and unread counts, a sync sequence id, a
 * mute-until value, the thread nodes and page info. The page moves between four forms: JSON
 * through the Jackson and JsonField annotations, an Android Parcel, a Builder and a flatbuffer
 * table. initFromBuffer binds the model to a buffer and reads the four ints at once, while the
 * string, list and page info getters load their field from the buffer on first call and cache it.
 * pack writes the same seven slots back. accept lets a mutating visitor replace nodes or page
 * info, copying the model only when one changes.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadListQuery$MessageThreads, Cloneable {
    /**
     * Android rebuilds the model from a Parcel through this creator; createFromParcel relies on
     * the private Parcel constructor reading fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel>() {
        @Override
        public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[] newArray(int i) {
            return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[i];
        }
    };
    /**
     * Set only by initFromBuffer; while it is non-null, each reference getter fills its null field
     * from this buffer at bufferOffset. Models built from JSON, a Parcel or a Builder leave it
     * null, so their getters return the fields as they stand.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * For each int field, the JSON reader stores 0 when the value is an explicit JSON null, so a
     * null count and a count of zero look the same to callers.
     */
    @JsonProperty("count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "count")
    int count;
    @JsonProperty("unseen_count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "unseen_count")
    int unseenCount;
    @JsonProperty("unread_count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "unread_count")
    int unreadCount;
    @JsonProperty("sync_sequence_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "sync_sequence_id")
    @Nullable
    String syncSequenceId;
    @JsonProperty("mute_until")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "mute_until")
    int muteUntil;
    /**
     * A non-null JSON list is copied with ImmutableList.copyOf; a JSON null leaves the field null,
     * which getNodes later turns into an empty list.
     */
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<ThreadQueriesModels$ThreadInfoModel> nodes;
    @JsonProperty("page_info")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "page_info")
    @Nullable
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel pageInfo;

    /**
     * Takes every field from a fresh Builder, so the defaults are whatever that Builder starts
     * with.
     */
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel() {
        this(new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder());
    }

    @JsonGetter("count")
    public final int getCount() {
        return this.count;
    }

    @JsonGetter("unseen_count")
    public final int getUnseenCount() {
        return this.unseenCount;
    }

    @JsonGetter("unread_count")
    public final int getUnreadCount() {
        return this.unreadCount;
    }

    @JsonGetter("sync_sequence_id")
    @Nullable
    public final String getSyncSequenceId() {
        if (this.flatBuffer != null && this.syncSequenceId == null) {
            // Slot 3 must match the addReference index used for this string in pack.
            this.syncSequenceId = this.flatBuffer.getString(this.bufferOffset, 3);
        }
        return this.syncSequenceId;
    }

    @JsonGetter("mute_until")
    public final int getMuteUntil() {
        return this.muteUntil;
    }

    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        // Slot 5 must match the index used for nodes in pack.
        if (this.flatBuffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 5, ThreadQueriesModels$ThreadInfoModel.class));
        }
        // The field is still null here when no buffer is bound, or when the buffer and the JSON
        // gave no list, so callers get an empty list and never null.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // A Builder can hand over any List; it is converted once and stored back, so later calls
        // return the same ImmutableList instance.
        if (!(this.nodes instanceof ImmutableList)) {
            this.nodes = ImmutableListHelper.toImmutableList(this.nodes);
        }
        return (ImmutableList<ThreadQueriesModels$ThreadInfoModel>) this.nodes;
    }

    @JsonGetter("page_info")
    @Nullable
    public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel getPageInfo() {
        if (this.flatBuffer != null && this.pageInfo == null) {
            // Slot 6 must match the index used for page info in pack.
            this.pageInfo = this.flatBuffer.getModel(this.bufferOffset, 6, ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel.class);
        }
        return this.pageInfo;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value. The buffer fields stay unset, so getters here never load
     * lazily.
     */
    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(Parcel parcel) {
        this.count = parcel.readInt();
        this.unseenCount = parcel.readInt();
        this.unreadCount = parcel.readInt();
        this.syncSequenceId = parcel.readString();
        this.muteUntil = parcel.readInt();
        // The class loader lets Parcel rebuild the ThreadInfoModel elements; the list read back is
        // then turned into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader()));
        this.pageInfo = (ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel) parcel.readParcelable(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Getters rather than fields are written, so values still held only in a bound flatbuffer
        // are loaded first, and nodes goes out as an empty list rather than null.
        parcel.writeInt(getCount());
        parcel.writeInt(getUnseenCount());
        parcel.writeInt(getUnreadCount());
        parcel.writeString(getSyncSequenceId());
        parcel.writeInt(getMuteUntil());
        parcel.writeList(getNodes());
        parcel.writeParcelable(getPageInfo(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the flatbuffer, offset, nodes
        // list and page info with this model.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$Builder builder) {
        this.count = builder.count;
        this.unseenCount = builder.unseenCount;
        this.unreadCount = builder.unreadCount;
        this.syncSequenceId = builder.syncSequenceId;
        this.muteUntil = builder.muteUntil;
        this.nodes = builder.nodes;
        this.pageInfo = builder.pageInfo;
    }

    @Override
    public final int getTypeId() {
        return 1666;
    }

    // Returns a copy holding the visited children, or this model when nothing changed.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Stays null until some child changes, so a visit that changes nothing returns this model
        // itself.
        ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel copy = null;
        // getNodes never returns null, so this branch always runs, even for an empty list.
        if (getNodes() != null) {
            ImmutableList.Builder nodesBuilder = ModelHelper.visitList(getNodes(), graphQLModelMutatingVisitor);
            // A null builder from visitList is taken to mean no node changed.
            if (nodesBuilder != null) {
                ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel nodesCopy = ModelHelper.ensureCopy(null, this);
                nodesCopy.nodes = nodesBuilder.build();
                copy = nodesCopy;
            }
        }
        if (getPageInfo() != null) {
            ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel visitedPageInfo = (ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel) graphQLModelMutatingVisitor.visit(getPageInfo());
            // Identity comparison: the visitor signals a change by returning a different object.
            if (getPageInfo() != visitedPageInfo) {
                // copy may already carry the new nodes from the step above; it is passed to
                // ensureCopy along with this model before page info is set on the result.
                copy = ModelHelper.ensureCopy(copy, this);
                copy.pageInfo = visitedPageInfo;
            }
        }
        return copy == null ? this : copy;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string, list and child model are written before startObject, because a flatbuffer
        // table cannot have other objects built inside it; the getters first load any of them
        // still held only in a bound buffer.
        int syncSequenceIdOffset = flatBufferBuilder.createString(getSyncSequenceId());
        int nodesOffset = flatBufferBuilder.createModelList(getNodes());
        int pageInfoOffset = flatBufferBuilder.createModel(getPageInfo());
        // Seven slots, 0 to 6; each index here must match the index its getter or
        // initFromBuffer reads.
        flatBufferBuilder.startObject(7);
        // Scalars come straight from the fields, which initFromBuffer has already filled when a
        // buffer is bound.
        flatBufferBuilder.addInt(0, this.count);
        flatBufferBuilder.addInt(1, this.unseenCount);
        flatBufferBuilder.addInt(2, this.unreadCount);
        flatBufferBuilder.addReference(3, syncSequenceIdOffset);
        flatBufferBuilder.addInt(4, this.muteUntil);
        flatBufferBuilder.addReference(5, nodesOffset);
        flatBufferBuilder.addReference(6, pageInfoOffset);
        // The returned offset is what a parent stores with addReference, as
        // ThreadListQueryModel.pack does with slot 0.
        return flatBufferBuilder.endObject();
    }

    // Scalar fields are read at once; reference fields are read lazily by their getters.
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // Slots 3, 5 and 6 are skipped here; they hold references and are read later by their
        // getters.
        this.count = mutableFlatBuffer.getInt(i, 0);
        this.unseenCount = mutableFlatBuffer.getInt(i, 1);
        this.unreadCount = mutableFlatBuffer.getInt(i, 2);
        this.muteUntil = mutableFlatBuffer.getInt(i, 4);
    }
}
