/*
 * Carries one boolean from a paged thread query's page info, telling whether another page exists,
 * and converts it between JSON (through the named generated classes), an Android Parcel as a
 * single byte, and a flatbuffer slot. Unlike the reference-typed models beside it, it has no lazy
 * getter: initFromBuffer copies the boolean out of the buffer at once, and pack writes it to slot
 * 0, the same slot that is read back. accept returns this because there is no child model to
 * visit.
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
@JsonDeserialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MoreThreadsQuery$MessageThreads$PageInfo, Cloneable {
    /**
     * A JSON null token becomes false, so a null answer reads the same as having no next page.
     */
    @JsonProperty(value = "has_next_page")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "has_next_page")
    boolean hasNextPage;
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    public static final Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel>() {
        public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel(parcel);
        }

        public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel[] newArray(int size) {
            return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel[size];
        }
    };

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel$Builder builder) {
        this.hasNextPage = builder.hasNextPage;
    }

    public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel() {
        // Delegates to the builder constructor with a fresh Builder, so the default flag comes
        // from Builder.
        this(new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel$Builder());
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
    public final void writeToParcel(Parcel parcel, int flags) {
        // Encodes true as 1 and false as 0; the Parcel constructor treats only 1 as true, so any
        // other byte reads back as false.
        parcel.writeByte((byte) (getHasNextPage() ? 1 : 0));
    }

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel(Parcel source) {
        this.hasNextPage = source.readByte() == (byte) 1;
    }

    @Override
    public final int getTypeId() {
        return 949;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        return this;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy that shares the buffer reference and copies the flag.
        return super.clone();
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // One slot is reserved, matching the single field that initFromBuffer reads at index 0.
        builder.startObject(1);
        builder.addBoolean(0, this.hasNextPage);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        this.buffer = buffer;
        this.bufferOffset = offset;
        // Read eagerly because a boolean has no null state that a lazy getter could use to tell an
        // unread value from false.
        this.hasNextPage = buffer.getBoolean(offset, 0);
    }
}
