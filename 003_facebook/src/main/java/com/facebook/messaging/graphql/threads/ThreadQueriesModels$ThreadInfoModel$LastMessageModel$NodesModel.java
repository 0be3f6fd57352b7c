/*
 * Describes one node of a thread's last message: its snippet, nested message text, sender, page
 * admin reply type, whether a video or voice call was answered, and its GraphQL object type. Data
 * can come from JSON, a Parcel, a builder or a flat buffer. With a buffer attached, the
 * object-valued getters decode their slot on first use and cache it, while initFromBuffer reads
 * the two booleans and the type name at once. pack and the getters share one slot layout: 0
 * snippet, 1 message, 2 sender, 3 reply type, 4 and 5 the call flags, and 6 the type name. accept
 * lets a visitor swap the message or the sender, returning a copy when either changes.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageAdminReplyType;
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AnsweredField, ThreadQueriesInterfaces$CommerceAdminMessageFields, ThreadQueriesInterfaces$ThreadInfo$LastMessage$Nodes, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$1();
    @JsonProperty("__type__")
    @Nullable
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    GraphQLObjectType graphQLObjectType;
    @JsonProperty("snippet")
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "snippet")
    String snippet;
    @JsonProperty("message")
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "message")
    ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel message;
    @JsonProperty("message_sender")
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "message_sender")
    UserInfoModels$ParticipantInfoModel messageSender;
    @JsonProperty("reply_type")
    @Nullable
    @JsonField(fieldName = "reply_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLPageAdminReplyType.fromString(${parser_object}.getText())")
    GraphQLPageAdminReplyType replyType;
    @JsonProperty("answered_video_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "answered_video_call")
    boolean answeredVideoCall;
    @JsonProperty("answered_voice_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "answered_voice_call")
    boolean answeredVoiceCall;
    private MutableFlatBuffer buffer;
    private int offset;

    ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Unlike the other object getters, this never reads the buffer, because initFromBuffer fills
     * the field at attach time.
     */
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    @JsonGetter("snippet")
    @Nullable
    public final String getSnippet() {
        // Each lazy getter reads its buffer slot only when a buffer is attached and the field is
        // still null; a null result is not cached, so the slot is read again on the next call.
        if (!(this.buffer == null || this.snippet != null)) {
            this.snippet = this.buffer.getString(this.offset, 0);
        }
        return this.snippet;
    }

    @JsonGetter("message")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel getMessage() {
        if (!(this.buffer == null || this.message != null)) {
            this.message = this.buffer.getModel(this.offset, 1, ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel.class);
        }
        return this.message;
    }

    @JsonGetter("message_sender")
    @Nullable
    public final UserInfoModels$ParticipantInfoModel getMessageSender() {
        if (!(this.buffer == null || this.messageSender != null)) {
            this.messageSender = this.buffer.getModel(this.offset, 2, UserInfoModels$ParticipantInfoModel.class);
        }
        return this.messageSender;
    }

    @JsonGetter("reply_type")
    @Nullable
    public final GraphQLPageAdminReplyType getReplyType() {
        if (!(this.buffer == null || this.replyType != null)) {
            // The enum is stored in the buffer by name, so it is converted back with fromString.
            this.replyType = GraphQLPageAdminReplyType.fromString(this.buffer.getEnumString(this.offset, 3));
        }
        // Falls back to UNSET_OR_UNRECOGNIZED_ENUM_VALUE so this getter never returns null; the
        // fallback is cached, so the buffer is not read again.
        if (this.replyType == null) {
            this.replyType = GraphQLPageAdminReplyType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.replyType;
    }

    @JsonGetter("answered_video_call")
    public final boolean getAnsweredVideoCall() {
        // Plain field read: for a buffer-backed instance, initFromBuffer has already copied the
        // value in.
        return this.answeredVideoCall;
    }

    @JsonGetter("answered_voice_call")
    public final boolean getAnsweredVoiceCall() {
        return this.answeredVoiceCall;
    }

    public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes: type, snippet, message, sender, reply
        // type, then the two flags. Changing one side alone shifts every later field.
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.snippet = parcel.readString();
        this.message = (ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel.class.getClassLoader());
        this.messageSender = (UserInfoModels$ParticipantInfoModel) parcel.readParcelable(UserInfoModels$ParticipantInfoModel.class.getClassLoader());
        // The reply type travels as a Serializable, unlike the Parcelable models read around it.
        this.replyType = (GraphQLPageAdminReplyType) parcel.readSerializable();
        // Any byte other than 1 reads as false; writeToParcel writes 1 for true and 0 for false.
        this.answeredVideoCall = parcel.readByte() == (byte) 1;
        this.answeredVoiceCall = parcel.readByte() == (byte) 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The type is written from the field because it has no lazy path; the other values go
        // through their getters so that buffer-backed values are decoded first.
        parcel.writeParcelable(this.graphQLObjectType, i);
        parcel.writeString(getSnippet());
        parcel.writeParcelable(getMessage(), i);
        parcel.writeParcelable(getMessageSender(), i);
        // Because getReplyType never returns null, an instance with no reply type comes back with
        // UNSET_OR_UNRECOGNIZED_ENUM_VALUE after a round trip.
        parcel.writeSerializable(getReplyType());
        parcel.writeByte((byte) (getAnsweredVideoCall() ? 1 : 0));
        parcel.writeByte((byte) (getAnsweredVoiceCall() ? 1 : 0));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.snippet = builder.snippet;
        this.message = builder.message;
        this.messageSender = builder.messageSender;
        this.replyType = builder.replyType;
        this.answeredVideoCall = builder.answeredVideoCall;
        this.answeredVoiceCall = builder.answeredVoiceCall;
    }

    @Override
    public final int getTypeId() {
        return 780;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel updatedModel = null;
        // getMessage is checked first, so an absent message is never handed to the visitor.
        if (getMessage() != null) {
            ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel visitedMessage = (ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel) visitor.visit(getMessage());
            // Identity comparison: only a different instance returned by the visitor counts as a
            // change and triggers a copy, leaving this object unmodified.
            if (getMessage() != visitedMessage) {
                updatedModel = ModelHelper.ensureCopy(null, this);
                updatedModel.message = visitedMessage;
            }
        }
        if (getMessageSender() != null) {
            UserInfoModels$ParticipantInfoModel visitedSender = (UserInfoModels$ParticipantInfoModel) visitor.visit(getMessageSender());
            if (getMessageSender() != visitedSender) {
                // Passes in any copy already made for message, so both replacements end up on one
                // copy.
                updatedModel = ModelHelper.ensureCopy(updatedModel, this);
                updatedModel.messageSender = visitedSender;
            }
        }
        if (updatedModel == null) {
            return this;
        }
        return updatedModel;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // All strings, child models and the enum are created before startObject, since FlatBuffers
        // cannot build nested data while a table is open.
        int snippetOffset = builder.createString(getSnippet());
        int messageOffset = builder.createModel(getMessage());
        int messageSenderOffset = builder.createModel(getMessageSender());
        int replyTypeOffset = builder.createEnum(getReplyType());
        // With no object type, null is passed to createString for slot 6.
        int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        builder.startObject(7);
        builder.addReference(0, snippetOffset);
        builder.addReference(1, messageOffset);
        builder.addReference(2, messageSenderOffset);
        builder.addReference(3, replyTypeOffset);
        // Booleans are stored inline in the table, so unlike the reference slots they need no
        // offset prepared beforehand.
        builder.addBoolean(4, this.answeredVideoCall);
        builder.addBoolean(5, this.answeredVoiceCall);
        builder.addReference(6, typeNameOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
        // The flags are primitives with no null to mark them as not yet loaded, so they are read
        // here at once instead of lazily.
        this.answeredVideoCall = buffer.getBoolean(offset, 4);
        this.answeredVoiceCall = buffer.getBoolean(offset, 5);
        // Slot 6 holds the type name that pack wrote; when it is absent, the field keeps whatever
        // value it already had.
        String typeName = buffer.getEnumString(offset, 6);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
