/*
 * Holds a thread model's values in one of two modes: plain fields filled from a builder, an
 * Android Parcel or JSON, or a flat buffer whose reference values the getters pull in lazily.
 * initFromBuffer attaches the buffer and copies the scalar slots at once, and each reference
 * getter reads its slot only while its field is still null, caching any non-null result. pack
 * writes all 22 values back to a builder under the same slot indices, and writeToParcel and the
 * Parcel constructor carry them in one fixed order. accept passes each child model to a mutating
 * visitor and returns this object or a copy that holds the replaced children.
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
import com.facebook.graphql.enums.GraphQLMailboxFolder;
import com.facebook.graphql.enums.GraphQLMessageThreadCannotReplyReason;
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

/**
 * The slot numbers are shared by the getters, pack and initFromBuffer, so a field's index has to
 * be the same in all three places. The field order in writeToParcel and the Parcel constructor is
 * a second contract, and it is independent of the slot numbers.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo, Cloneable {
    /**
     * Android finds this through the public static field named CREATOR when it rebuilds the object
     * from a Parcel, so the field must keep that name and stay static.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel> CREATOR = new ParcelCreator();
    /**
     * Null when the object was built from a builder or a Parcel; in that case every getter returns
     * its field unchanged. initFromBuffer sets it, and from then on a null reference field means
     * the value can still be read from the buffer.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this object's table inside flatBuffer, passed as the first argument to every
     * read; it has a meaning only while flatBuffer is non-null.
     */
    private int flatBufferOffset;
    /**
     * Per the assignment template, a JSON null leaves this reference field null instead of parsing
     * a value. The other nullable object and string fields below follow the same template.
     */
    @JsonProperty("all_participant_ids")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "all_participant_ids")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel allParticipantIds;
    @JsonProperty("all_participants")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "all_participants")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel allParticipants;
    /**
     * A JSON null becomes false, so a boolean cannot tell an explicit false from a missing value;
     * the other boolean fields use the same template.
     */
    @JsonProperty("can_viewer_reply")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "can_viewer_reply")
    boolean canViewerReply;
    /**
     * Parsed from the JSON text with fromString and written back with toString.
     * getCannotReplyReason replaces null with the unrecognized constant.
     */
    @JsonProperty("cannot_reply_reason")
    @JsonField(fieldName = "cannot_reply_reason", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessageThreadCannotReplyReason.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLMessageThreadCannotReplyReason cannotReplyReason;
    @JsonProperty("customization_info")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "customization_info")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel customizationInfo;
    @JsonProperty("delivery_receipts")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "delivery_receipts")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel deliveryReceipts;
    /**
     * Handled like cannotReplyReason: parsed with fromString, serialized with toString, and
     * defaulted in getFolder; it is stored in buffer slot 5.
     */
    @JsonProperty("folder")
    @JsonField(fieldName = "folder", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMailboxFolder.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLMailboxFolder folder;
    @JsonProperty("former_participant_ids")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "former_participant_ids")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel formerParticipantIds;
    @JsonProperty("former_participants")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "former_participants")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel formerParticipants;
    @JsonProperty("has_viewer_archived")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "has_viewer_archived")
    boolean hasViewerArchived;
    /**
     * Buffer slot 0. getModelId also returns this value, so reading the model id can trigger the
     * lazy buffer read.
     */
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;
    @JsonProperty("image")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$ImageModel image;
    @JsonProperty("is_group_thread")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_group_thread")
    boolean isGroupThread;
    @JsonProperty("is_viewer_subscribed")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_viewer_subscribed")
    boolean isViewerSubscribed;
    @JsonProperty("last_message")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "last_message")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$LastMessageModel lastMessage;
    @JsonProperty("messages")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "messages")
    @Nullable
    ThreadQueriesModels$MessagesModel messages;
    /**
     * A JSON null becomes 0. In a buffer this value lives in slot 10 as an int, and initFromBuffer
     * copies it at once instead of reading it lazily.
     */
    @JsonProperty("mute_until")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "mute_until")
    int muteUntil;
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;
    @JsonProperty("read_receipts")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "read_receipts")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel readReceipts;
    @JsonProperty("thread_key")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "thread_key")
    @Nullable
    ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel threadKey;
    /**
     * Buffer slot 2. For example, pack writes an unread count of 3 with addInt(2, 3), and
     * initFromBuffer on the resulting buffer reads getInt(offset, 2) back as 3.
     */
    @JsonProperty("unread_count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "unread_count")
    int unreadCount;
    @JsonProperty("updated_time_precise")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "updated_time_precise")
    @Nullable
    String updatedTimePrecise;

    /**
     * Bridges the Parcelable contract to the private Parcel constructor, which this class cannot
     * expose directly.
     */
    static final class ParcelCreator implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel> {
        ParcelCreator() {
        }

        @Override
        public final ThreadQueriesModels$ThreadInfoModel createFromParcel(Parcel source) {
            // The new object has no flat buffer, so its getters return exactly what was read from
            // the parcel.
            return new ThreadQueriesModels$ThreadInfoModel(source);
        }

        @Override
        public final ThreadQueriesModels$ThreadInfoModel[] newArray(int size) {
            // Returns an array of the requested length with every element null, as
            // Parcelable.Creator requires.
            return new ThreadQueriesModels$ThreadInfoModel[size];
        }
    }

    /**
     * Reads must happen in exactly the order writeToParcel writes: id, name, unreadCount,
     * canViewerReply, cannotReplyReason, folder, hasViewerArchived, updatedTimePrecise,
     * isViewerSubscribed, isGroupThread, muteUntil, then the eleven child models. Moving one read
     * shifts every value after it onto the wrong field.
     */
    private ThreadQueriesModels$ThreadInfoModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.unreadCount = parcel.readInt();
        // Booleans travel as one byte each. A written 1 reads back as true, and any other byte
        // value reads as false.
        this.canViewerReply = parcel.readByte() == (byte) 1;
        // The enums go through Java serialization, so the cast expects the same enum type that
        // writeToParcel wrote at this position.
        this.cannotReplyReason = (GraphQLMessageThreadCannotReplyReason) parcel.readSerializable();
        this.folder = (GraphQLMailboxFolder) parcel.readSerializable();
        this.hasViewerArchived = parcel.readByte() == (byte) 1;
        this.updatedTimePrecise = parcel.readString();
        this.isViewerSubscribed = parcel.readByte() == (byte) 1;
        this.isGroupThread = parcel.readByte() == (byte) 1;
        this.muteUntil = parcel.readInt();
        // Each child model is read with its own class's loader so that Parcel can instantiate it.
        // A child that was written as null comes back as null.
        this.threadKey = (ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class.getClassLoader());
        this.image = (ThreadQueriesModels$ThreadInfoModel$ImageModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ImageModel.class.getClassLoader());
        this.allParticipants = (ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel.class.getClassLoader());
        this.allParticipantIds = (ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel.class.getClassLoader());
        this.formerParticipants = (ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel.class.getClassLoader());
        this.formerParticipantIds = (ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.class.getClassLoader());
        this.readReceipts = (ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel.class.getClassLoader());
        this.deliveryReceipts = (ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class.getClassLoader());
        this.messages = (ThreadQueriesModels$MessagesModel) parcel.readParcelable(ThreadQueriesModels$MessagesModel.class.getClassLoader());
        this.lastMessage = (ThreadQueriesModels$ThreadInfoModel$LastMessageModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$LastMessageModel.class.getClassLoader());
        this.customizationInfo = (ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel) parcel.readParcelable(ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel.class.getClassLoader());
    }

    // Reference fields are read lazily from the backing flat buffer on first access.
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // A null field means either "not read yet" or "absent in the buffer". An absent value is
        // re-read from the buffer on every call, because nothing records that the lookup was
        // already done. Slot 0 must match pack.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.flatBufferOffset, 0);
        }
        return this.id;
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        // Slot 1 here must stay in step with the addReference(1, ...) call in pack.
        if (this.flatBuffer != null && this.name == null) {
            // The cached name is reused on later calls; only a null name goes back to the buffer.
            this.name = this.flatBuffer.getString(this.flatBufferOffset, 1);
        }
        return this.name;
    }

    /**
     * Scalar getters never touch the buffer. Their fields were already filled by initFromBuffer,
     * the builder, the Parcel constructor or JSON.
     */
    @JsonGetter("unread_count")
    public final int getUnreadCount() {
        return this.unreadCount;
    }

    @JsonGetter("can_viewer_reply")
    public final boolean getCanViewerReply() {
        return this.canViewerReply;
    }

    @JsonGetter("cannot_reply_reason")
    @Nullable
    public final GraphQLMessageThreadCannotReplyReason getCannotReplyReason() {
        // Enum values are stored in the buffer as strings in slot 4 and turned back into constants
        // by fromString.
        if (this.flatBuffer != null && this.cannotReplyReason == null) {
            this.cannotReplyReason = GraphQLMessageThreadCannotReplyReason.fromString(this.flatBuffer.getEnumString(this.flatBufferOffset, 4));
        }
        // This never returns null, despite the @Nullable annotation. A missing value, whether
        // there is no buffer or the slot is empty, becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE and is
        // stored in the field. Later calls, writeToParcel and pack then see that value
        // instead of null.
        if (this.cannotReplyReason == null) {
            this.cannotReplyReason = GraphQLMessageThreadCannotReplyReason.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.cannotReplyReason;
    }

    @JsonGetter("folder")
    @Nullable
    public final GraphQLMailboxFolder getFolder() {
        // Follows the same pattern as getCannotReplyReason, but reads slot 5 and defaults to
        // GraphQLMailboxFolder.UNSET_OR_UNRECOGNIZED_ENUM_VALUE. After the first call the field is
        // never null again.
        if (this.flatBuffer != null && this.folder == null) {
            this.folder = GraphQLMailboxFolder.fromString(this.flatBuffer.getEnumString(this.flatBufferOffset, 5));
        }
        if (this.folder == null) {
            this.folder = GraphQLMailboxFolder.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.folder;
    }

    @JsonGetter("has_viewer_archived")
    public final boolean getHasViewerArchived() {
        return this.hasViewerArchived;
    }

    @JsonGetter("updated_time_precise")
    @Nullable
    public final String getUpdatedTimePrecise() {
        // String slot 7, read lazily like id and name and sitting between the scalar slots 6 and
        // 8.
        if (this.flatBuffer != null && this.updatedTimePrecise == null) {
            this.updatedTimePrecise = this.flatBuffer.getString(this.flatBufferOffset, 7);
        }
        return this.updatedTimePrecise;
    }

    @JsonGetter("is_viewer_subscribed")
    public final boolean getIsViewerSubscribed() {
        return this.isViewerSubscribed;
    }

    @JsonGetter("is_group_thread")
    public final boolean getIsGroupThread() {
        return this.isGroupThread;
    }

    @JsonGetter("mute_until")
    public final int getMuteUntil() {
        return this.muteUntil;
    }

    @JsonGetter("thread_key")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel getThreadKey() {
        // Nested models are built from the same buffer at slots 11 through 21. The result is
        // cached in the field, so later calls return the same instance. accept relies on
        // that when it compares identities.
        if (this.flatBuffer != null && this.threadKey == null) {
            this.threadKey = this.flatBuffer.getModel(this.flatBufferOffset, 11, ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel.class);
        }
        return this.threadKey;
    }

    @JsonGetter("image")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$ImageModel getImage() {
        if (this.flatBuffer != null && this.image == null) {
            // Image is slot 12. Each child getter from here through getCustomizationInfo uses the
            // next slot, ending with customization info at 21.
            this.image = this.flatBuffer.getModel(this.flatBufferOffset, 12, ThreadQueriesModels$ThreadInfoModel$ImageModel.class);
        }
        return this.image;
    }

    @JsonGetter("all_participants")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel getAllParticipants() {
        if (this.flatBuffer != null && this.allParticipants == null) {
            this.allParticipants = this.flatBuffer.getModel(this.flatBufferOffset, 13, ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel.class);
        }
        return this.allParticipants;
    }

    @JsonGetter("all_participant_ids")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel getAllParticipantIds() {
        if (this.flatBuffer != null && this.allParticipantIds == null) {
            this.allParticipantIds = this.flatBuffer.getModel(this.flatBufferOffset, 14, ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel.class);
        }
        return this.allParticipantIds;
    }

    @JsonGetter("former_participants")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel getFormerParticipants() {
        if (this.flatBuffer != null && this.formerParticipants == null) {
            this.formerParticipants = this.flatBuffer.getModel(this.flatBufferOffset, 15, ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel.class);
        }
        return this.formerParticipants;
    }

    @JsonGetter("former_participant_ids")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel getFormerParticipantIds() {
        if (this.flatBuffer != null && this.formerParticipantIds == null) {
            this.formerParticipantIds = this.flatBuffer.getModel(this.flatBufferOffset, 16, ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel.class);
        }
        return this.formerParticipantIds;
    }

    @JsonGetter("read_receipts")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel getReadReceipts() {
        if (this.flatBuffer != null && this.readReceipts == null) {
            this.readReceipts = this.flatBuffer.getModel(this.flatBufferOffset, 17, ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel.class);
        }
        return this.readReceipts;
    }

    @JsonGetter("delivery_receipts")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel getDeliveryReceipts() {
        if (this.flatBuffer != null && this.deliveryReceipts == null) {
            this.deliveryReceipts = this.flatBuffer.getModel(this.flatBufferOffset, 18, ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel.class);
        }
        return this.deliveryReceipts;
    }

    @JsonGetter("messages")
    @Nullable
    public final ThreadQueriesModels$MessagesModel getMessages() {
        if (this.flatBuffer != null && this.messages == null) {
            // Slot 19 holds a model type that lives outside ThreadInfoModel's own nested types,
            // but it is read and cached the same way as its neighbours.
            this.messages = this.flatBuffer.getModel(this.flatBufferOffset, 19, ThreadQueriesModels$MessagesModel.class);
        }
        return this.messages;
    }

    @JsonGetter("last_message")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$LastMessageModel getLastMessage() {
        if (this.flatBuffer != null && this.lastMessage == null) {
            this.lastMessage = this.flatBuffer.getModel(this.flatBufferOffset, 20, ThreadQueriesModels$ThreadInfoModel$LastMessageModel.class);
        }
        return this.lastMessage;
    }

    @JsonGetter("customization_info")
    @Nullable
    public final ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel getCustomizationInfo() {
        if (this.flatBuffer != null && this.customizationInfo == null) {
            this.customizationInfo = this.flatBuffer.getModel(this.flatBufferOffset, 21, ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel.class);
        }
        return this.customizationInfo;
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through the getters rather than the fields, so a buffer-backed object resolves
        // every lazy value before writing. A null enum is written as its unrecognized constant,
        // because the getter fills that default in.
        parcel.writeString(getId());
        parcel.writeString(getName());
        parcel.writeInt(getUnreadCount());
        // True is written as 1 and false as 0, the encoding the Parcel constructor checks with ==
        // 1.
        parcel.writeByte((byte) (getCanViewerReply() ? 1 : 0));
        parcel.writeSerializable(getCannotReplyReason());
        parcel.writeSerializable(getFolder());
        parcel.writeByte((byte) (getHasViewerArchived() ? 1 : 0));
        parcel.writeString(getUpdatedTimePrecise());
        parcel.writeByte((byte) (getIsViewerSubscribed() ? 1 : 0));
        parcel.writeByte((byte) (getIsGroupThread() ? 1 : 0));
        parcel.writeInt(getMuteUntil());
        // The child models are written in the same order the constructor reads them. A null child
        // is written as a null marker that readParcelable turns back into null.
        parcel.writeParcelable(getThreadKey(), flags);
        parcel.writeParcelable(getImage(), flags);
        parcel.writeParcelable(getAllParticipants(), flags);
        parcel.writeParcelable(getAllParticipantIds(), flags);
        parcel.writeParcelable(getFormerParticipants(), flags);
        parcel.writeParcelable(getFormerParticipantIds(), flags);
        parcel.writeParcelable(getReadReceipts(), flags);
        parcel.writeParcelable(getDeliveryReceipts(), flags);
        parcel.writeParcelable(getMessages(), flags);
        parcel.writeParcelable(getLastMessage(), flags);
        parcel.writeParcelable(getCustomizationInfo(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the clone shares this object's flat buffer and nested
        // model instances and gets its own copy of the scalar fields.
        return super.clone();
    }

    public ThreadQueriesModels$ThreadInfoModel() {
        // Builds from a fresh builder, so every field starts at that builder's default and no
        // buffer is attached.
        this(new ThreadQueriesModels$ThreadInfoModel$Builder());
    }

    /**
     * Copies each builder field one to one. flatBuffer stays null, so the getters return these
     * values without any lazy lookup.
     */
    private ThreadQueriesModels$ThreadInfoModel(ThreadQueriesModels$ThreadInfoModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.unreadCount = builder.unreadCount;
        this.canViewerReply = builder.canViewerReply;
        this.cannotReplyReason = builder.cannotReplyReason;
        this.folder = builder.folder;
        this.hasViewerArchived = builder.hasViewerArchived;
        this.updatedTimePrecise = builder.updatedTimePrecise;
        this.isViewerSubscribed = builder.isViewerSubscribed;
        this.isGroupThread = builder.isGroupThread;
        this.muteUntil = builder.muteUntil;
        this.threadKey = builder.threadKey;
        this.image = builder.image;
        this.allParticipants = builder.allParticipants;
        this.allParticipantIds = builder.allParticipantIds;
        this.formerParticipants = builder.formerParticipants;
        this.formerParticipantIds = builder.formerParticipantIds;
        this.readReceipts = builder.readReceipts;
        this.deliveryReceipts = builder.deliveryReceipts;
        this.messages = builder.messages;
        this.lastMessage = builder.lastMessage;
        this.customizationInfo = builder.customizationInfo;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // Delegates to getId, so on a buffer-backed object this can be the call that first reads
        // slot 0.
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 789;
    }

    // Visits each child model; the first replaced child triggers a copy of this model that receives all replacements.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // Stays null while every visited child comes back as the same instance. The object is
        // duplicated only when some child is actually replaced.
        ThreadQueriesModels$ThreadInfoModel copy = null;
        if (getThreadKey() != null) {
            ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel visitedThreadKey = (ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel) visitor.visit(getThreadKey());
            if (getThreadKey() != visitedThreadKey) {
                // Null is passed here because no replacement can have happened before the first
                // child; the later branches pass the current copy instead.
                copy = ModelHelper.ensureCopy(null, this);
                // The replacement goes into the object that ensureCopy returned, not into this.
                copy.threadKey = visitedThreadKey;
            }
        }
        if (getImage() != null) {
            ThreadQueriesModels$ThreadInfoModel$ImageModel visitedImage = (ThreadQueriesModels$ThreadInfoModel$ImageModel) visitor.visit(getImage());
            if (getImage() != visitedImage) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.image = visitedImage;
            }
        }
        if (getAllParticipants() != null) {
            ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel visitedAllParticipants = (ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel) visitor.visit(getAllParticipants());
            if (getAllParticipants() != visitedAllParticipants) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.allParticipants = visitedAllParticipants;
            }
        }
        if (getAllParticipantIds() != null) {
            ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel visitedAllParticipantIds = (ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel) visitor.visit(getAllParticipantIds());
            if (getAllParticipantIds() != visitedAllParticipantIds) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.allParticipantIds = visitedAllParticipantIds;
            }
        }
        if (getFormerParticipants() != null) {
            ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel visitedFormerParticipants = (ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel) visitor.visit(getFormerParticipants());
            if (getFormerParticipants() != visitedFormerParticipants) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.formerParticipants = visitedFormerParticipants;
            }
        }
        if (getFormerParticipantIds() != null) {
            ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel visitedFormerParticipantIds = (ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel) visitor.visit(getFormerParticipantIds());
            if (getFormerParticipantIds() != visitedFormerParticipantIds) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.formerParticipantIds = visitedFormerParticipantIds;
            }
        }
        if (getReadReceipts() != null) {
            ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel visitedReadReceipts = (ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel) visitor.visit(getReadReceipts());
            if (getReadReceipts() != visitedReadReceipts) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.readReceipts = visitedReadReceipts;
            }
        }
        if (getDeliveryReceipts() != null) {
            ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel visitedDeliveryReceipts = (ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel) visitor.visit(getDeliveryReceipts());
            if (getDeliveryReceipts() != visitedDeliveryReceipts) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.deliveryReceipts = visitedDeliveryReceipts;
            }
        }
        if (getMessages() != null) {
            ThreadQueriesModels$MessagesModel visitedMessages = (ThreadQueriesModels$MessagesModel) visitor.visit(getMessages());
            if (getMessages() != visitedMessages) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.messages = visitedMessages;
            }
        }
        if (getLastMessage() != null) {
            ThreadQueriesModels$ThreadInfoModel$LastMessageModel visitedLastMessage = (ThreadQueriesModels$ThreadInfoModel$LastMessageModel) visitor.visit(getLastMessage());
            if (getLastMessage() != visitedLastMessage) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.lastMessage = visitedLastMessage;
            }
        }
        if (getCustomizationInfo() != null) {
            ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel visitedCustomizationInfo = (ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel) visitor.visit(getCustomizationInfo());
            if (getCustomizationInfo() != visitedCustomizationInfo) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.customizationInfo = visitedCustomizationInfo;
            }
        }
        // When no child was replaced, the visitor's result is this same object. A caller can
        // therefore compare identities to detect a change.
        if (copy == null) {
            return this;
        }
        // For example, if only the image is replaced, the thread key branch leaves copy null, the
        // image branch creates it and sets image, and the remaining branches leave it alone.
        return copy;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // All strings, enums and child models are written before startObject, so their offsets
        // exist by the time the table slots store them. The getters also force any lazy value to
        // be resolved before it is written.
        int idOffset = flatBufferBuilder.createString(getId());
        int nameOffset = flatBufferBuilder.createString(getName());
        // Because getCannotReplyReason and getFolder replace null, a model whose enums were never
        // set is packed with the unrecognized constants, not with empty slots.
        int cannotReplyReasonOffset = flatBufferBuilder.createEnum(getCannotReplyReason());
        int folderOffset = flatBufferBuilder.createEnum(getFolder());
        int updatedTimePreciseOffset = flatBufferBuilder.createString(getUpdatedTimePrecise());
        int threadKeyOffset = flatBufferBuilder.createModel(getThreadKey());
        int imageOffset = flatBufferBuilder.createModel(getImage());
        int allParticipantsOffset = flatBufferBuilder.createModel(getAllParticipants());
        int allParticipantIdsOffset = flatBufferBuilder.createModel(getAllParticipantIds());
        int formerParticipantsOffset = flatBufferBuilder.createModel(getFormerParticipants());
        int formerParticipantIdsOffset = flatBufferBuilder.createModel(getFormerParticipantIds());
        int readReceiptsOffset = flatBufferBuilder.createModel(getReadReceipts());
        int deliveryReceiptsOffset = flatBufferBuilder.createModel(getDeliveryReceipts());
        int messagesOffset = flatBufferBuilder.createModel(getMessages());
        int lastMessageOffset = flatBufferBuilder.createModel(getLastMessage());
        int customizationInfoOffset = flatBufferBuilder.createModel(getCustomizationInfo());
        // 22 slots, indexed as in the getters above
        flatBufferBuilder.startObject(22);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        // Scalars are taken straight from the fields, since initFromBuffer or a constructor has
        // already filled them.
        flatBufferBuilder.addInt(2, this.unreadCount);
        flatBufferBuilder.addBoolean(3, this.canViewerReply);
        flatBufferBuilder.addReference(4, cannotReplyReasonOffset);
        flatBufferBuilder.addReference(5, folderOffset);
        flatBufferBuilder.addBoolean(6, this.hasViewerArchived);
        flatBufferBuilder.addReference(7, updatedTimePreciseOffset);
        flatBufferBuilder.addBoolean(8, this.isViewerSubscribed);
        flatBufferBuilder.addBoolean(9, this.isGroupThread);
        flatBufferBuilder.addInt(10, this.muteUntil);
        flatBufferBuilder.addReference(11, threadKeyOffset);
        flatBufferBuilder.addReference(12, imageOffset);
        flatBufferBuilder.addReference(13, allParticipantsOffset);
        flatBufferBuilder.addReference(14, allParticipantIdsOffset);
        flatBufferBuilder.addReference(15, formerParticipantsOffset);
        flatBufferBuilder.addReference(16, formerParticipantIdsOffset);
        flatBufferBuilder.addReference(17, readReceiptsOffset);
        flatBufferBuilder.addReference(18, deliveryReceiptsOffset);
        flatBufferBuilder.addReference(19, messagesOffset);
        flatBufferBuilder.addReference(20, lastMessageOffset);
        flatBufferBuilder.addReference(21, customizationInfoOffset);
        // The returned offset is where the finished table begins; initFromBuffer on a buffer built
        // from this builder would take it as its offset argument.
        return flatBufferBuilder.endObject();
    }

    // Scalar fields are copied eagerly; reference fields are resolved lazily by the getters.
    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Nothing is copied here except the scalars below; each reference field keeps its current
        // value until its getter runs.
        this.flatBuffer = buffer;
        this.flatBufferOffset = offset;
        // The scalar slots read here must match the addInt and addBoolean indices in
        // pack: 2, 3, 6, 8, 9 and 10.
        this.unreadCount = buffer.getInt(offset, 2);
        this.canViewerReply = buffer.getBoolean(offset, 3);
        this.hasViewerArchived = buffer.getBoolean(offset, 6);
        this.isViewerSubscribed = buffer.getBoolean(offset, 8);
        this.isGroupThread = buffer.getBoolean(offset, 9);
        // Reference fields that are already non-null are not cleared here. If one was set before
        // this call, its getter keeps returning that value instead of the buffer's.
        this.muteUntil = buffer.getInt(offset, 10);
    }
}
