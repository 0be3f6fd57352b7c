/*
 * Carries a single has-next-page flag for a page of message threads across JSON, Parcel,
 * FlatBuffer and Builder forms. The flag is a primitive, so initFromBuffer decodes it at once
 * instead of a getter reading it lazily, and getHasNextPage just returns the field. pack writes
 * the field to slot 0, the same slot initFromBuffer reads.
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
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadListQuery$MessageThreads$PageInfo, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel>() {
        public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel createFromParcel(Parcel source) {
            return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel(source, (byte) 0);
        }

        public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel[size];
        }
    };
    private MutableFlatBuffer flatBuffer;
    private int bufferPosition;
    /**
     * A JSON null token is stored as false, since a primitive cannot hold null.
     */
    @JsonProperty("has_next_page")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "has_next_page")
    boolean hasNextPage;

    /**
     * Called by CREATOR; the byte is ignored and reading goes to the private Parcel constructor.
     */
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel(Parcel source, byte unused) {
        this(source);
    }

    /**
     * The flag starts from whatever value a new Builder holds.
     */
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel() {
        this(new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel$Builder());
    }

    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel(Parcel source) {
        boolean fallback = false;
        // Reads the one byte writeToParcel wrote: a byte of 1 gives true, and any other value,
        // such as 0, gives false.
        this.hasNextPage = (byte) source.readByte() == (byte) 1 ? true : fallback;
    }

    @JsonGetter("has_next_page")
    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Encodes the flag as one byte, 1 for true and 0 for false, matching the Parcel
        // constructor.
        dest.writeByte((byte) (getHasNextPage() ? 1 : 0));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy: the flag is copied by value and the buffer reference is shared.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel$Builder builder) {
        // Takes the Builder's flag as is.
        this.hasNextPage = builder.hasNextPage;
    }

    @Override
    public final int getTypeId() {
        return 949;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // No nested models, so the same instance is returned without calling the visitor.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        builder.startObject(1);
        // Writes the field directly rather than through the getter; slot 0 is where initFromBuffer
        // reads it back.
        builder.addBoolean(0, this.hasNextPage);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int currentOffset) {
        this.flatBuffer = buffer;
        this.bufferPosition = currentOffset;
        // Replaces any value set by a constructor or the JSON reader with the buffer's slot 0
        // value.
        this.hasNextPage = buffer.getBoolean(currentOffset, 0);
    }
}
