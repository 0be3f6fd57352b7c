/*
 * Carries two nullable strings for a thread key, another user's id and a thread id, across JSON,
 * Parcel, FlatBuffer and Builder forms. Each getter reads its own buffer slot lazily after
 * initFromBuffer has attached a buffer: slot 0 for the user id and slot 1 for the thread id. pack
 * writes those same two slots, and writeToParcel and the Parcel constructor use the same field
 * order. accept hands back the model as it is, since it holds no nested models.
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

import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo$ThreadKey, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel>() {
        public final ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel createFromParcel(Parcel source) {
            return new ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel(source, (byte) 0);
        }

        public final ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel[size];
        }
    };
    private MutableFlatBuffer flatBuffer;
    private int bufferPosition;
    /**
     * A JSON null token sets null; any other value is stored as read.
     */
    @JsonProperty("other_user_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "other_user_id")
    @Nullable
    String otherUserId;
    @JsonProperty("thread_fbid")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "thread_fbid")
    @Nullable
    String threadFbid;

    /**
     * Called by CREATOR; the byte is ignored and the private Parcel constructor does the reading.
     */
    ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel(Parcel source, byte unused) {
        this(source);
    }

    public ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel$Builder());
    }

    /**
     * Order must match writeToParcel, user id first and then thread id; Parcel strings may be
     * null.
     */
    private ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel(Parcel source) {
        this.otherUserId = source.readString();
        this.threadFbid = source.readString();
    }

    @JsonGetter("other_user_id")
    @Nullable
    public final String getOtherUserId() {
        // A value that is already set wins over the buffer; if the slot yields null, the field
        // stays null and the next call reads the slot again.
        if (this.flatBuffer != null && this.otherUserId == null) {
            this.otherUserId = this.flatBuffer.getString(this.bufferPosition, 0);
        }
        return this.otherUserId;
    }

    @JsonGetter("thread_fbid")
    @Nullable
    public final String getThreadFbid() {
        if (this.flatBuffer != null && this.threadFbid == null) {
            // Same lazy read as getOtherUserId, but from slot 1.
            this.threadFbid = this.flatBuffer.getString(this.bufferPosition, 1);
        }
        return this.threadFbid;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; Parcel.writeString accepts null and readString returns it.
        dest.writeString(getOtherUserId());
        dest.writeString(getThreadFbid());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy: the strings and the buffer reference are shared with this model.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel$Builder builder) {
        // Copies both strings from the Builder, either of which may be null.
        this.otherUserId = builder.otherUserId;
        this.threadFbid = builder.threadFbid;
    }

    @Override
    public final int getTypeId() {
        return 791;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // There is nothing nested to visit, so the visitor is not called and the same instance
        // comes back.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both strings are created before startObject, as FlatBuffers requires, and their offsets
        // then fill slots 0 and 1 to match the getters.
        int i = builder.createString(getOtherUserId());
        int threadFbidOffset = builder.createString(getThreadFbid());
        builder.startObject(2);
        builder.addReference(0, i);
        builder.addReference(1, threadFbidOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int currentOffset) {
        // Records the buffer and position only; the strings are decoded on the first getter call.
        this.flatBuffer = buffer;
        this.bufferPosition = currentOffset;
    }
}
