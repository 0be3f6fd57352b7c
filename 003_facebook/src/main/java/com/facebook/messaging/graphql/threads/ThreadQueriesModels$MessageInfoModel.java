/*
 * Holds one message-info record from the thread queries and moves it between four forms: JSON
 * through the generated Jackson serializer and deserializer, an Android Parcel, a flat buffer
 * table, and plain fields set from a builder. When initFromBuffer binds the model to a buffer, it
 * copies the booleans, ints, longs and the object type out at once. Strings, lists, nested models
 * and the reply type are read later by their getters and cached in the same fields. pack writes
 * every value into a 29-slot table whose slot numbers must match the ones the getters and
 * initFromBuffer read, writeToParcel and the Parcel constructor share one fixed field order, and
 * accept runs a visitor over nested models, copying this model only when a child changes.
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

/**
 * Jackson uses the named generated classes to read and write JSON, while the JsonType and
 * JsonField annotations give per-field templates to a second generated JSON reader, so a field
 * added here needs entries in both.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageInfoModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AnsweredField, ThreadQueriesInterfaces$CommerceAdminMessageFields, ThreadQueriesInterfaces$MessageInfo, ThreadQueriesInterfaces$VideoCallLog, ThreadQueriesInterfaces$VoiceCallLog, Cloneable {
    /**
     * Android calls this creator to rebuild a model sent through a Parcel; it only forwards to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageInfoModel>() {
        @Override
        public final ThreadQueriesModels$MessageInfoModel createFromParcel(Parcel parcel) {
            // The private constructor reads the values in exactly the order writeToParcel writes
            // them, so the two must change together.
            return new ThreadQueriesModels$MessageInfoModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$MessageInfoModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // requires.
            return new ThreadQueriesModels$MessageInfoModel[size];
        }
    };
    /**
     * Null unless initFromBuffer has bound this model to a buffer; every lazy getter tests it to
     * decide whether a buffer read is possible.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this model's table inside flatBuffer; each lazy read passes it together with a
     * slot index from 0 to 28.
     */
    private int bufferOffset;
    /**
     * Written to JSON as an object holding only the type name and parsed back through
     * createFromObject; in a buffer it sits in slot 28 and is filled in by initFromBuffer rather
     * than lazily.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    /**
     * A JSON null token leaves the field null; in the buffer this value is slot 0, loaded on the
     * first getMessageId call.
     */
    @JsonProperty("message_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "message_id")
    @Nullable
    String messageId;
    /**
     * A JSON null token becomes false; in the buffer this is slot 1, copied out at once by
     * initFromBuffer.
     */
    @JsonProperty("is_user_generated")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_user_generated")
    boolean isUserGenerated;
    /**
     * Slot 2 in the buffer; a JSON null token leaves it null.
     */
    @JsonProperty("thread_name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "thread_name")
    @Nullable
    String threadName;
    @JsonProperty("thread_pic_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "thread_pic_url")
    @Nullable
    String threadPicUrl;
    @JsonProperty("timestamp_precise")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "timestamp_precise")
    @Nullable
    String timestampPrecise;
    @JsonProperty("offline_threading_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "offline_threading_id")
    @Nullable
    String offlineThreadingId;
    /**
     * A parsed list is copied into an ImmutableList, while a missing list stays null until
     * getTagsList replaces null with an empty list; slot 6 in the buffer.
     */
    @JsonProperty("tags_list")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "tags_list")
    @Nullable
    List<String> tagsList;
    @JsonProperty("snippet")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "snippet")
    @Nullable
    String snippet;
    /**
     * A JSON null token becomes false; slot 8 in the buffer, copied out by initFromBuffer.
     */
    @JsonProperty("unread")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "unread")
    boolean unread;
    @JsonProperty("p2p_transfer_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "p2p_transfer_id")
    @Nullable
    String p2pTransferId;
    @JsonProperty("admin_text_type")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "admin_text_type")
    @Nullable
    String adminTextType;
    @JsonProperty("theme_color")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "theme_color")
    @Nullable
    String themeColor;
    @JsonProperty("thread_icon_emoji")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "thread_icon_emoji")
    @Nullable
    String threadIconEmoji;
    /**
     * Parsed lists are copied into an ImmutableList; in the buffer this is slot 13, read as a list
     * of participant models.
     */
    @JsonProperty("participants_removed")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "participants_removed")
    @Nullable
    List<UserInfoModels$ParticipantInfoModel> participantsRemoved;
    /**
     * Same handling as participantsRemoved, stored in slot 14.
     */
    @JsonProperty("participants_added")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "participants_added")
    @Nullable
    List<UserInfoModels$ParticipantInfoModel> participantsAdded;
    /**
     * Nested model; a JSON null leaves it null and the buffer copy lives in slot 15.
     */
    @JsonProperty("message")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "message")
    @Nullable
    ThreadQueriesModels$MessageInfoModel$MessageModel message;
    @JsonProperty("extensible_attachment")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "extensible_attachment")
    @Nullable
    ThreadQueriesModels$XMAModel extensibleAttachment;
    @JsonProperty("location")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "location")
    @Nullable
    ThreadQueriesModels$MessageInfoModel$LocationModel location;
    @JsonProperty("sticker")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "sticker")
    @Nullable
    ThreadQueriesModels$MessageInfoModel$StickerModel sticker;
    /**
     * List of nested attachment models, copied into an ImmutableList when parsed and stored in
     * slot 19 of the buffer.
     */
    @JsonProperty("blob_attachments")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "blob_attachments")
    @Nullable
    List<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel> blobAttachments;
    @JsonProperty("message_sender")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "message_sender")
    @Nullable
    UserInfoModels$ParticipantInfoModel messageSender;
    /**
     * Written to JSON with toString and read back with fromString on the token text; in the buffer
     * it is an enum string in slot 21.
     */
    @JsonProperty("reply_type")
    @JsonField(fieldName = "reply_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLPageAdminReplyType.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLPageAdminReplyType replyType;
    /**
     * A JSON null token becomes 0; slot 22 in the buffer, copied out by initFromBuffer.
     */
    @JsonProperty("duration_video_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "duration_video_call")
    int durationVideoCall;
    /**
     * A JSON null token becomes 0L; slot 23, written and read with a default of 0L.
     */
    @JsonProperty("start_time_video_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0l : ${extracted_value}", fieldName = "start_time_video_call")
    long startTimeVideoCall;
    /**
     * A JSON null token becomes 0; slot 24 in the buffer.
     */
    @JsonProperty("duration_voice_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "duration_voice_call")
    int durationVoiceCall;
    /**
     * A JSON null token becomes 0L; slot 25, with a default of 0L.
     */
    @JsonProperty("start_time_voice_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0l : ${extracted_value}", fieldName = "start_time_voice_call")
    long startTimeVoiceCall;
    /**
     * A JSON null token becomes false; slot 26 in the buffer.
     */
    @JsonProperty("answered_video_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "answered_video_call")
    boolean answeredVideoCall;
    /**
     * A JSON null token becomes false; slot 27 in the buffer.
     */
    @JsonProperty("answered_voice_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "answered_voice_call")
    boolean answeredVoiceCall;

    /**
     * Builds from a fresh builder, so every field takes the builder's default; no buffer is
     * attached, so the getters return these fields as they are.
     */
    public ThreadQueriesModels$MessageInfoModel() {
        this(new ThreadQueriesModels$MessageInfoModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getObjectType() {
        return this.graphQLObjectType;
    }

    /**
     * A field that is already non-null, set from JSON, a Parcel or a builder, is never replaced by
     * a buffer read. The first call on a bound model reads slot 0 and caches it, and if the slot
     * yields null the read runs again on every later call, because null also means not yet loaded.
     */
    @JsonGetter("message_id")
    @Nullable
    public final String getMessageId() {
        if (this.flatBuffer != null && this.messageId == null) {
            this.messageId = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.messageId;
    }

    @JsonGetter("is_user_generated")
    public final boolean isUserGenerated() {
        return this.isUserGenerated;
    }

    @JsonGetter("thread_name")
    @Nullable
    public final String getThreadName() {
        // Same lazy read-and-cache pattern as getMessageId, on slot 2.
        if (this.flatBuffer != null && this.threadName == null) {
            this.threadName = this.flatBuffer.getString(this.bufferOffset, 2);
        }
        return this.threadName;
    }

    @JsonGetter("thread_pic_url")
    @Nullable
    public final String getThreadPicUrl() {
        if (this.flatBuffer != null && this.threadPicUrl == null) {
            this.threadPicUrl = this.flatBuffer.getString(this.bufferOffset, 3);
        }
        return this.threadPicUrl;
    }

    @JsonGetter("timestamp_precise")
    @Nullable
    public final String getTimestampPrecise() {
        // Lazy read of slot 4, kept as a string and never converted to a number.
        if (this.flatBuffer != null && this.timestampPrecise == null) {
            this.timestampPrecise = this.flatBuffer.getString(this.bufferOffset, 4);
        }
        return this.timestampPrecise;
    }

    @JsonGetter("offline_threading_id")
    @Nullable
    public final String getOfflineThreadingId() {
        if (this.flatBuffer != null && this.offlineThreadingId == null) {
            this.offlineThreadingId = this.flatBuffer.getString(this.bufferOffset, 5);
        }
        return this.offlineThreadingId;
    }

    @JsonGetter("tags_list")
    @Nonnull
    public final ImmutableList<String> getTagsList() {
        // Works in three steps and never returns null: a bound model first reads slot 6; if the
        // field is still null it becomes an empty list; and any other List, such as one from a
        // builder, is copied once into an ImmutableList and cached. For example, a builder
        // ArrayList of "a" and "b" becomes an ImmutableList on the first call, and later calls
        // return that same instance, which is what makes the final cast valid.
        if (this.flatBuffer != null && this.tagsList == null) {
            this.tagsList = ImmutableListHelper.toImmutableList(this.flatBuffer.getStringList(this.bufferOffset, 6));
        }
        if (this.tagsList == null) {
            this.tagsList = ImmutableList.of();
        }
        if (!(this.tagsList instanceof ImmutableList)) {
            this.tagsList = ImmutableListHelper.toImmutableList(this.tagsList);
        }
        return (ImmutableList) this.tagsList;
    }

    @JsonGetter("snippet")
    @Nullable
    public final String getSnippet() {
        // Lazy read of slot 7; slot 8 between this and the next string holds the unread boolean.
        if (this.flatBuffer != null && this.snippet == null) {
            this.snippet = this.flatBuffer.getString(this.bufferOffset, 7);
        }
        return this.snippet;
    }

    @JsonGetter("unread")
    public final boolean isUnread() {
        return this.unread;
    }

    @JsonGetter("p2p_transfer_id")
    @Nullable
    public final String getP2pTransferId() {
        // Lazy read of slot 9 with the same caching rules as the other strings.
        if (this.flatBuffer != null && this.p2pTransferId == null) {
            this.p2pTransferId = this.flatBuffer.getString(this.bufferOffset, 9);
        }
        return this.p2pTransferId;
    }

    @JsonGetter("admin_text_type")
    @Nullable
    public final String getAdminTextType() {
        if (this.flatBuffer != null && this.adminTextType == null) {
            this.adminTextType = this.flatBuffer.getString(this.bufferOffset, 10);
        }
        return this.adminTextType;
    }

    @JsonGetter("theme_color")
    @Nullable
    public final String getThemeColor() {
        if (this.flatBuffer != null && this.themeColor == null) {
            this.themeColor = this.flatBuffer.getString(this.bufferOffset, 11);
        }
        return this.themeColor;
    }

    @JsonGetter("thread_icon_emoji")
    @Nullable
    public final String getThreadIconEmoji() {
        if (this.flatBuffer != null && this.threadIconEmoji == null) {
            this.threadIconEmoji = this.flatBuffer.getString(this.bufferOffset, 12);
        }
        return this.threadIconEmoji;
    }

    @JsonGetter("participants_removed")
    @Nonnull
    public final ImmutableList<UserInfoModels$ParticipantInfoModel> getParticipantsRemoved() {
        // Same three steps as getTagsList, but slot 13 holds participant models that the buffer
        // rebuilds as UserInfoModels$ParticipantInfoModel instances.
        if (this.flatBuffer != null && this.participantsRemoved == null) {
            this.participantsRemoved = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 13, UserInfoModels$ParticipantInfoModel.class));
        }
        if (this.participantsRemoved == null) {
            this.participantsRemoved = ImmutableList.of();
        }
        if (!(this.participantsRemoved instanceof ImmutableList)) {
            this.participantsRemoved = ImmutableListHelper.toImmutableList(this.participantsRemoved);
        }
        return (ImmutableList) this.participantsRemoved;
    }

    @JsonGetter("participants_added")
    @Nonnull
    public final ImmutableList<UserInfoModels$ParticipantInfoModel> getParticipantsAdded() {
        // Same three steps on slot 14; the result is never null.
        if (this.flatBuffer != null && this.participantsAdded == null) {
            this.participantsAdded = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 14, UserInfoModels$ParticipantInfoModel.class));
        }
        if (this.participantsAdded == null) {
            this.participantsAdded = ImmutableList.of();
        }
        if (!(this.participantsAdded instanceof ImmutableList)) {
            this.participantsAdded = ImmutableListHelper.toImmutableList(this.participantsAdded);
        }
        return (ImmutableList) this.participantsAdded;
    }

    @JsonGetter("message")
    @Nullable
    public final ThreadQueriesModels$MessageInfoModel$MessageModel getMessage() {
        // The buffer rebuilds the nested model from slot 15 as the given class; a null result is
        // retried on the next call.
        if (this.flatBuffer != null && this.message == null) {
            this.message = this.flatBuffer.getModel(this.bufferOffset, 15, ThreadQueriesModels$MessageInfoModel$MessageModel.class);
        }
        return this.message;
    }

    @JsonGetter("extensible_attachment")
    @Nullable
    public final ThreadQueriesModels$XMAModel getExtensibleAttachment() {
        // Lazy read of the nested attachment model in slot 16.
        if (this.flatBuffer != null && this.extensibleAttachment == null) {
            this.extensibleAttachment = this.flatBuffer.getModel(this.bufferOffset, 16, ThreadQueriesModels$XMAModel.class);
        }
        return this.extensibleAttachment;
    }

    @JsonGetter("location")
    @Nullable
    public final ThreadQueriesModels$MessageInfoModel$LocationModel getLocation() {
        // Lazy read of the nested location model in slot 17.
        if (this.flatBuffer != null && this.location == null) {
            this.location = this.flatBuffer.getModel(this.bufferOffset, 17, ThreadQueriesModels$MessageInfoModel$LocationModel.class);
        }
        return this.location;
    }

    @JsonGetter("sticker")
    @Nullable
    public final ThreadQueriesModels$MessageInfoModel$StickerModel getSticker() {
        // Lazy read of the nested sticker model in slot 18.
        if (this.flatBuffer != null && this.sticker == null) {
            this.sticker = this.flatBuffer.getModel(this.bufferOffset, 18, ThreadQueriesModels$MessageInfoModel$StickerModel.class);
        }
        return this.sticker;
    }

    @JsonGetter("blob_attachments")
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel> getBlobAttachments() {
        // Same three steps as the other list getters, on slot 19; the result is never null.
        if (this.flatBuffer != null && this.blobAttachments == null) {
            this.blobAttachments = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 19, ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class));
        }
        if (this.blobAttachments == null) {
            this.blobAttachments = ImmutableList.of();
        }
        if (!(this.blobAttachments instanceof ImmutableList)) {
            this.blobAttachments = ImmutableListHelper.toImmutableList(this.blobAttachments);
        }
        return (ImmutableList) this.blobAttachments;
    }

    @JsonGetter("message_sender")
    @Nullable
    public final UserInfoModels$ParticipantInfoModel getMessageSender() {
        // Lazy read of the sender model in slot 20.
        if (this.flatBuffer != null && this.messageSender == null) {
            this.messageSender = this.flatBuffer.getModel(this.bufferOffset, 20, UserInfoModels$ParticipantInfoModel.class);
        }
        return this.messageSender;
    }

    @JsonGetter("reply_type")
    @Nullable
    public final GraphQLPageAdminReplyType getReplyType() {
        // Never returns null: a bound model converts the enum string in slot 21 with fromString,
        // and if the field is still null afterwards it is set to UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
        // Because that fallback is cached, the buffer is not read again on later calls.
        if (this.flatBuffer != null && this.replyType == null) {
            this.replyType = GraphQLPageAdminReplyType.fromString(this.flatBuffer.getEnumString(this.bufferOffset, 21));
        }
        if (this.replyType == null) {
            this.replyType = GraphQLPageAdminReplyType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.replyType;
    }

    @JsonGetter("duration_video_call")
    public final int getDurationVideoCall() {
        return this.durationVideoCall;
    }

    @JsonGetter("start_time_video_call")
    public final long getStartTimeVideoCall() {
        return this.startTimeVideoCall;
    }

    @JsonGetter("duration_voice_call")
    public final int getDurationVoiceCall() {
        return this.durationVoiceCall;
    }

    @JsonGetter("start_time_voice_call")
    public final long getStartTimeVoiceCall() {
        return this.startTimeVoiceCall;
    }

    @JsonGetter("answered_video_call")
    public final boolean isAnsweredVideoCall() {
        return this.answeredVideoCall;
    }

    @JsonGetter("answered_voice_call")
    public final boolean isAnsweredVoiceCall() {
        return this.answeredVoiceCall;
    }

    /**
     * Reads values in the exact order writeToParcel writes them; any change to one order must be
     * made to the other. Booleans travel as single bytes where 1 means true, lists come back
     * through toImmutableList, and flatBuffer stays null, so the getters serve these values
     * without touching a buffer.
     */
    private ThreadQueriesModels$MessageInfoModel(Parcel parcel) {
        boolean answeredFlag = true;
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.messageId = parcel.readString();
        this.isUserGenerated = parcel.readByte() == 1;
        this.threadName = parcel.readString();
        this.threadPicUrl = parcel.readString();
        this.timestampPrecise = parcel.readString();
        this.offlineThreadingId = parcel.readString();
        // writeToParcel writes lists through getters that never return null, so an empty list, not
        // null, is read back here.
        this.tagsList = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.snippet = parcel.readString();
        this.unread = parcel.readByte() == 1;
        this.p2pTransferId = parcel.readString();
        this.adminTextType = parcel.readString();
        this.themeColor = parcel.readString();
        this.threadIconEmoji = parcel.readString();
        this.participantsRemoved = ImmutableListHelper.toImmutableList(parcel.readArrayList(UserInfoModels$ParticipantInfoModel.class.getClassLoader()));
        this.participantsAdded = ImmutableListHelper.toImmutableList(parcel.readArrayList(UserInfoModels$ParticipantInfoModel.class.getClassLoader()));
        this.message = (ThreadQueriesModels$MessageInfoModel$MessageModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$MessageModel.class.getClassLoader());
        this.extensibleAttachment = (ThreadQueriesModels$XMAModel) parcel.readParcelable(ThreadQueriesModels$XMAModel.class.getClassLoader());
        this.location = (ThreadQueriesModels$MessageInfoModel$LocationModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$LocationModel.class.getClassLoader());
        this.sticker = (ThreadQueriesModels$MessageInfoModel$StickerModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$StickerModel.class.getClassLoader());
        this.blobAttachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getClassLoader()));
        this.messageSender = (UserInfoModels$ParticipantInfoModel) parcel.readParcelable(UserInfoModels$ParticipantInfoModel.class.getClassLoader());
        // The reply type travels as a Java Serializable enum, and since getReplyType never returns
        // null, a real value is always read here.
        this.replyType = (GraphQLPageAdminReplyType) parcel.readSerializable();
        this.durationVideoCall = parcel.readInt();
        this.startTimeVideoCall = parcel.readLong();
        this.durationVoiceCall = parcel.readInt();
        this.startTimeVoiceCall = parcel.readLong();
        this.answeredVideoCall = parcel.readByte() == 1;
        // With answeredFlag fixed at true, this is the same as comparing the byte with 1, like the
        // other booleans.
        this.answeredVoiceCall = parcel.readByte() != 1 ? false : answeredFlag;
    }

    @Override
    public final int describeContents() {
        // 0 tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Starts at 1 and drops to 0 when the voice call was not answered, giving the same 1 or 0
        // byte that the other booleans use.
        int answeredVoiceFlag = 1;
        parcel.writeParcelable(this.graphQLObjectType, i);
        parcel.writeString(getMessageId());
        parcel.writeByte((byte) (isUserGenerated() ? 1 : 0));
        parcel.writeString(getThreadName());
        parcel.writeString(getThreadPicUrl());
        parcel.writeString(getTimestampPrecise());
        parcel.writeString(getOfflineThreadingId());
        // getTagsList never returns null, so an empty list is written where the field was null.
        parcel.writeList(getTagsList());
        parcel.writeString(getSnippet());
        parcel.writeByte((byte) (isUnread() ? 1 : 0));
        parcel.writeString(getP2pTransferId());
        parcel.writeString(getAdminTextType());
        parcel.writeString(getThemeColor());
        parcel.writeString(getThreadIconEmoji());
        parcel.writeList(getParticipantsRemoved());
        parcel.writeList(getParticipantsAdded());
        parcel.writeParcelable(getMessage(), i);
        parcel.writeParcelable(getExtensibleAttachment(), i);
        parcel.writeParcelable(getLocation(), i);
        parcel.writeParcelable(getSticker(), i);
        parcel.writeList(getBlobAttachments());
        parcel.writeParcelable(getMessageSender(), i);
        // getReplyType never yields null, so the fallback value is written rather than null.
        parcel.writeSerializable(getReplyType());
        parcel.writeInt(getDurationVideoCall());
        parcel.writeLong(getStartTimeVideoCall());
        parcel.writeInt(getDurationVoiceCall());
        parcel.writeLong(getStartTimeVoiceCall());
        parcel.writeByte((byte) (isAnsweredVideoCall() ? 1 : 0));
        if (!isAnsweredVoiceCall()) {
            answeredVoiceFlag = 0;
        }
        parcel.writeByte((byte) answeredVoiceFlag);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Copies each builder value into a field one by one; no buffer is attached, so the getters
     * later return these values or, for lists and the reply type, their non-null defaults.
     */
    private ThreadQueriesModels$MessageInfoModel(ThreadQueriesModels$MessageInfoModel$Builder builder) {
        this.graphQLObjectType = builder.objectType;
        this.messageId = builder.threadName;
        this.isUserGenerated = builder.hasUnread;
        this.threadName = builder.snippet;
        this.threadPicUrl = builder.previewText;
        this.timestampPrecise = builder.imageUrl;
        this.offlineThreadingId = builder.iconUrl;
        this.tagsList = builder.tags;
        this.snippet = builder.senderName;
        this.unread = builder.isSeen;
        this.p2pTransferId = builder.subject;
        this.adminTextType = builder.title;
        this.themeColor = builder.description;
        this.threadIconEmoji = builder.emoji;
        this.participantsRemoved = builder.participants;
        this.participantsAdded = builder.otherParticipants;
        this.message = builder.message;
        this.extensibleAttachment = builder.xma;
        this.location = builder.location;
        this.sticker = builder.sticker;
        this.blobAttachments = builder.blobAttachments;
        this.messageSender = builder.actor;
        this.replyType = builder.pageAdminReplyType;
        this.durationVideoCall = builder.sendStatus;
        this.startTimeVideoCall = builder.timestampMs;
        this.durationVoiceCall = builder.flags;
        this.startTimeVoiceCall = builder.lastSeenTimeMs;
        this.answeredVideoCall = builder.isSentByMe;
        this.answeredVoiceCall = builder.isRead;
    }

    @Override
    public final int getTypeId() {
        return 780;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ImmutableList.Builder removedBuilder;
        ThreadQueriesModels$MessageInfoModel mutatedModel = null;
        // A non-null builder from visitList is treated as a changed list; no copy exists yet, so
        // ensureCopy starts from null, and the new list is set on the copy only.
        if (getParticipantsRemoved() != null && (removedBuilder = ModelHelper.visitList(getParticipantsRemoved(), graphQLModelMutatingVisitor)) != null) {
            ThreadQueriesModels$MessageInfoModel copy = ModelHelper.ensureCopy(null, this);
            copy.participantsRemoved = removedBuilder.build();
            mutatedModel = copy;
        }
        if (getParticipantsAdded() != null) {
            ImmutableList.Builder addedBuilder = ModelHelper.visitList(getParticipantsAdded(), graphQLModelMutatingVisitor);
            if (addedBuilder != null) {
                // Passes the copy made so far, if any, so a change to both participant lists can
                // be recorded on one copy.
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.participantsAdded = addedBuilder.build();
            }
        }
        if (getMessage() != null) {
            ThreadQueriesModels$MessageInfoModel$MessageModel visitedMessage = (ThreadQueriesModels$MessageInfoModel$MessageModel) graphQLModelMutatingVisitor.visit(getMessage());
            // The comparison is by identity: a visitor that returns the same instance counts as no
            // change and leaves mutatedModel as it was.
            if (getMessage() != visitedMessage) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.message = visitedMessage;
            }
        }
        if (getExtensibleAttachment() != null) {
            ThreadQueriesModels$XMAModel visitedAttachment = (ThreadQueriesModels$XMAModel) graphQLModelMutatingVisitor.visit(getExtensibleAttachment());
            if (getExtensibleAttachment() != visitedAttachment) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.extensibleAttachment = visitedAttachment;
            }
        }
        if (getLocation() != null) {
            ThreadQueriesModels$MessageInfoModel$LocationModel visitedLocation = (ThreadQueriesModels$MessageInfoModel$LocationModel) graphQLModelMutatingVisitor.visit(getLocation());
            if (getLocation() != visitedLocation) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.location = visitedLocation;
            }
        }
        if (getSticker() != null) {
            ThreadQueriesModels$MessageInfoModel$StickerModel visitedSticker = (ThreadQueriesModels$MessageInfoModel$StickerModel) graphQLModelMutatingVisitor.visit(getSticker());
            if (getSticker() != visitedSticker) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.sticker = visitedSticker;
            }
        }
        if (getBlobAttachments() != null) {
            // Same list handling as the participant lists, for the attachment models.
            ImmutableList.Builder blobBuilder = ModelHelper.visitList(getBlobAttachments(), graphQLModelMutatingVisitor);
            if (blobBuilder != null) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.blobAttachments = blobBuilder.build();
            }
        }
        if (getMessageSender() != null) {
            UserInfoModels$ParticipantInfoModel visitedSender = (UserInfoModels$ParticipantInfoModel) graphQLModelMutatingVisitor.visit(getMessageSender());
            // Same identity check as for the other nested models, applied to the sender.
            if (getMessageSender() != visitedSender) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.messageSender = visitedSender;
            }
        }
        // Returns the changed copy or this same instance, so callers can tell whether anything
        // changed by comparing identity.
        if (mutatedModel != null) {
            return mutatedModel;
        }
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Goes through the getters so that values still held only in a bound buffer are read
        // before they are packed again.
        int messageIdOffset = flatBufferBuilder.createString(getMessageId());
        int threadNameOffset = flatBufferBuilder.createString(getThreadName());
        int threadPicUrlOffset = flatBufferBuilder.createString(getThreadPicUrl());
        int timestampPreciseOffset = flatBufferBuilder.createString(getTimestampPrecise());
        int offlineThreadingIdOffset = flatBufferBuilder.createString(getOfflineThreadingId());
        int tagsListOffset = flatBufferBuilder.createStringList(getTagsList());
        int snippetOffset = flatBufferBuilder.createString(getSnippet());
        int p2pTransferIdOffset = flatBufferBuilder.createString(getP2pTransferId());
        int adminTextTypeOffset = flatBufferBuilder.createString(getAdminTextType());
        int themeColorOffset = flatBufferBuilder.createString(getThemeColor());
        int threadIconEmojiOffset = flatBufferBuilder.createString(getThreadIconEmoji());
        int participantsRemovedOffset = flatBufferBuilder.createModelList(getParticipantsRemoved());
        int participantsAddedOffset = flatBufferBuilder.createModelList(getParticipantsAdded());
        int messageOffset = flatBufferBuilder.createModel(getMessage());
        int extensibleAttachmentOffset = flatBufferBuilder.createModel(getExtensibleAttachment());
        int locationOffset = flatBufferBuilder.createModel(getLocation());
        int stickerOffset = flatBufferBuilder.createModel(getSticker());
        int blobAttachmentsOffset = flatBufferBuilder.createModelList(getBlobAttachments());
        int messageSenderOffset = flatBufferBuilder.createModel(getMessageSender());
        // getReplyType never returns null, so an enum value is always created here.
        int replyTypeOffset = flatBufferBuilder.createEnum(getReplyType());
        // The object type is stored as its name string, or null when the field is unset;
        // initFromBuffer reads it back as an enum string from slot 28.
        int objectTypeOffset = flatBufferBuilder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Declares 29 slots, 0 through 28; each index below must match the one its getter or
        // initFromBuffer reads, for example threadName goes into slot 2, which getThreadName reads
        // with getString(bufferOffset, 2).
        flatBufferBuilder.startObject(29);
        flatBufferBuilder.addReference(0, messageIdOffset);
        // Booleans and numbers are stored inline, while the other slots hold references to the
        // offsets created above.
        flatBufferBuilder.addBoolean(1, this.isUserGenerated);
        flatBufferBuilder.addReference(2, threadNameOffset);
        flatBufferBuilder.addReference(3, threadPicUrlOffset);
        flatBufferBuilder.addReference(4, timestampPreciseOffset);
        flatBufferBuilder.addReference(5, offlineThreadingIdOffset);
        flatBufferBuilder.addReference(6, tagsListOffset);
        flatBufferBuilder.addReference(7, snippetOffset);
        flatBufferBuilder.addBoolean(8, this.unread);
        flatBufferBuilder.addReference(9, p2pTransferIdOffset);
        flatBufferBuilder.addReference(10, adminTextTypeOffset);
        flatBufferBuilder.addReference(11, themeColorOffset);
        flatBufferBuilder.addReference(12, threadIconEmojiOffset);
        flatBufferBuilder.addReference(13, participantsRemovedOffset);
        flatBufferBuilder.addReference(14, participantsAddedOffset);
        flatBufferBuilder.addReference(15, messageOffset);
        flatBufferBuilder.addReference(16, extensibleAttachmentOffset);
        flatBufferBuilder.addReference(17, locationOffset);
        flatBufferBuilder.addReference(18, stickerOffset);
        flatBufferBuilder.addReference(19, blobAttachmentsOffset);
        flatBufferBuilder.addReference(20, messageSenderOffset);
        flatBufferBuilder.addReference(21, replyTypeOffset);
        flatBufferBuilder.addInt(22, this.durationVideoCall);
        // The 0L default here matches the default passed to getLong in initFromBuffer, so both
        // sides treat an absent value as 0.
        flatBufferBuilder.addLong(23, this.startTimeVideoCall, 0L);
        flatBufferBuilder.addInt(24, this.durationVoiceCall);
        flatBufferBuilder.addLong(25, this.startTimeVoiceCall, 0L);
        flatBufferBuilder.addBoolean(26, this.answeredVideoCall);
        flatBufferBuilder.addBoolean(27, this.answeredVoiceCall);
        flatBufferBuilder.addReference(28, objectTypeOffset);
        // endObject returns the table's offset, which a parent table stores in turn as a
        // reference.
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // These slot indexes repeat the ones pack writes: 1, 8 and 22 through 27.
        this.isUserGenerated = mutableFlatBuffer.getBoolean(i, 1);
        this.unread = mutableFlatBuffer.getBoolean(i, 8);
        this.durationVideoCall = mutableFlatBuffer.getInt(i, 22);
        this.startTimeVideoCall = mutableFlatBuffer.getLong(i, 23, 0L);
        this.durationVoiceCall = mutableFlatBuffer.getInt(i, 24);
        this.startTimeVoiceCall = mutableFlatBuffer.getLong(i, 25, 0L);
        this.answeredVideoCall = mutableFlatBuffer.getBoolean(i, 26);
        this.answeredVoiceCall = mutableFlatBuffer.getBoolean(i, 27);
        String typeName = mutableFlatBuffer.getEnumString(i, 28);
        // When slot 28 is empty the earlier graphQLObjectType is left as it was.
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
