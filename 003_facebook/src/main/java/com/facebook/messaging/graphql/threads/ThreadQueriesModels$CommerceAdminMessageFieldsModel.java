/*
 * Carries a single page admin reply-type enum and moves it between a Builder, a flat buffer, an
 * Android Parcel and JSON. getReplyType reads slot 0 of an attached buffer on first use and
 * replaces a missing value with UNSET_OR_UNRECOGNIZED_ENUM_VALUE. Because pack and writeToParcel
 * both go through it, neither ever sees null.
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
import com.facebook.graphql.enums.GraphQLPageAdminReplyType;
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
@JsonDeserialize(using = ThreadQueriesModels_CommerceAdminMessageFieldsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_CommerceAdminMessageFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$CommerceAdminMessageFieldsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$CommerceAdminMessageFields, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$CommerceAdminMessageFieldsModel> CREATOR = new ThreadQueriesModels$CommerceAdminMessageFieldsModel$1();
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * The enum goes to JSON as its toString text and comes back through fromString on the parser
     * text.
     */
    @JsonField(fieldName = "reply_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLPageAdminReplyType.fromString(${parser_object}.getText())")
    @JsonProperty("reply_type")
    @Nullable
    GraphQLPageAdminReplyType replyType;

    ThreadQueriesModels$CommerceAdminMessageFieldsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$CommerceAdminMessageFieldsModel() {
        this(new ThreadQueriesModels$CommerceAdminMessageFieldsModel$Builder());
    }

    @Nullable
    @JsonGetter("reply_type")
    public final GraphQLPageAdminReplyType getReplyType() {
        if (this.flatBuffer != null && this.replyType == null) {
            // The buffer stores the enum as a string, so it is turned back into a constant with
            // fromString.
            this.replyType = GraphQLPageAdminReplyType.fromString(this.flatBuffer.getEnumString(this.bufferOffset, 0));
        }
        // Any null left at this point is replaced, including when no buffer is attached or the
        // slot was empty, so this getter never returns null.
        if (this.replyType == null) {
            this.replyType = GraphQLPageAdminReplyType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.replyType;
    }

    private ThreadQueriesModels$CommerceAdminMessageFieldsModel(Parcel parcel) {
        // Enum constants are Serializable, so readSerializable restores the value that
        // writeToParcel wrote; the cast is needed because readSerializable returns Serializable.
        this.replyType = (GraphQLPageAdminReplyType) parcel.readSerializable();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(getReplyType());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$CommerceAdminMessageFieldsModel(ThreadQueriesModels$CommerceAdminMessageFieldsModel$Builder builder) {
        this.replyType = builder.replyType;
    }

    @Override
    public final int getTypeId() {
        return 930;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // There are no nested models, so the visitor has nothing to replace and the same instance
        // is always returned.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The enum is written before startObject(1), and its offset goes into slot 0, the slot
        // getReplyType reads.
        int replyTypeOffset = flatBufferBuilder.createEnum(getReplyType());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, replyTypeOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Stores the location only; a replyType set earlier keeps precedence because the getter
        // reads the buffer only while the field is null.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }
}
