/*
 * Holds one read receipt: an optional object type, a precise timestamp kept as a string, and an
 * optional actor child model. The receipt can be loaded from a builder, from JSON, from a Parcel
 * or from a flat buffer. After initFromBuffer, the type name in slot 2 is decoded at once, while
 * the timestamp in slot 0 and the actor in slot 1 are read on the first getter call and cached.
 * pack writes all three slots in that same layout. accept visits only the actor; a changed actor
 * is stored on the object from ModelHelper.ensureCopy, which is returned in place of this.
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
@JsonDeserialize(using = ThreadQueriesModels_ReceiptInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ReceiptInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ReceiptInfoModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ReceiptInfo, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel> CREATOR = new ThreadQueriesModels$ReceiptInfoModel$1();
    /**
     * Non-null only after initFromBuffer. Together with bufferOffset it backs the lazy timestamp
     * and actor reads.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * In JSON this is an object with a name field, rebuilt through
     * GraphQLObjectType.createFromObject.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    /**
     * Kept exactly as the string that arrives; nothing in this class parses it as a number.
     */
    @JsonProperty("timestamp_precise")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "timestamp_precise")
    @Nullable
    String timestampPrecise;
    /**
     * Nested model. When this receipt is buffer-backed, getActor creates the actor from slot 1.
     */
    @JsonProperty("actor")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "actor")
    @Nullable
    ThreadQueriesModels$ReceiptInfoModel$ActorModel actor;

    // Used by the parcelable creator.
    ThreadQueriesModels$ReceiptInfoModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    public ThreadQueriesModels$ReceiptInfoModel() {
        this(new ThreadQueriesModels$ReceiptInfoModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        // No buffer read: initFromBuffer has already set the type from slot 2, or left the earlier
        // value when no name was stored.
        return this.graphQLObjectType;
    }

    @Override
    public final Object getFieldValue(String str) {
        // Returns null for every name, and setFieldValue likewise ignores its arguments.
        return null;
    }

    @Override
    public final void setFieldValue(String str, Object obj, boolean flag) {
    }

    @JsonGetter("timestamp_precise")
    @Nullable
    public final String getTimestampPrecise() {
        // Reads slot 0 only if nothing is cached, so values from the builder, JSON or Parcel take
        // priority.
        if (this.flatBuffer != null && this.timestampPrecise == null) {
            this.timestampPrecise = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.timestampPrecise;
    }

    @JsonGetter("actor")
    @Nullable
    public final ThreadQueriesModels$ReceiptInfoModel$ActorModel getActor() {
        // Same lazy pattern on slot 1. Because the result is cached, repeated calls return the
        // same instance, which the identity check in accept relies on.
        if (this.flatBuffer != null && this.actor == null) {
            this.actor = this.flatBuffer.getModel(this.bufferOffset, 1, ThreadQueriesModels$ReceiptInfoModel$ActorModel.class);
        }
        return this.actor;
    }

    /**
     * The order type, timestamp, actor mirrors writeToParcel; reading in any other order would
     * assign the values to the wrong fields.
     */
    private ThreadQueriesModels$ReceiptInfoModel(Parcel p) {
        this.graphQLObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.timestampPrecise = p.readString();
        this.actor = (ThreadQueriesModels$ReceiptInfoModel$ActorModel) p.readParcelable(ThreadQueriesModels$ReceiptInfoModel$ActorModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The type is written from the field, and the other two through their getters, so
        // buffer-backed values are decoded before writing.
        parcel.writeParcelable(this.graphQLObjectType, flags);
        parcel.writeString(getTimestampPrecise());
        parcel.writeParcelable(getActor(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$ReceiptInfoModel(ThreadQueriesModels$ReceiptInfoModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.timestampPrecise = builder.timestampPrecise;
        this.actor = builder.actor;
    }

    @Override
    public final int getTypeId() {
        return 892;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$ReceiptInfoModel model = null;
        // With a null actor there is nothing to visit, so model stays null and this is returned.
        if (getActor() != null) {
            ThreadQueriesModels$ReceiptInfoModel$ActorModel visitedActor = (ThreadQueriesModels$ReceiptInfoModel$ActorModel) visitor.visit(getActor());
            // A copy is made only when the visitor returns a different instance. An actor that is
            // modified in place returns the same reference, and no copy is made.
            if (getActor() != visitedActor) {
                ThreadQueriesModels$ReceiptInfoModel copy = ModelHelper.ensureCopy(null, this);
                copy.actor = visitedActor;
                model = copy;
            }
        }
        return model == null ? this : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // All three child values are created before startObject opens this table.
        int timestampOffset = builder.createString(getTimestampPrecise());
        int actorOffset = builder.createModel(getActor());
        // A null type yields a null name, which initFromBuffer skips when it reads slot 2 back.
        int typeOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // The table has three slots: 0 timestamp, 1 actor, 2 type name. These indexes must agree
        // with the getters and with initFromBuffer.
        builder.startObject(3);
        builder.addReference(0, timestampOffset);
        builder.addReference(1, actorOffset);
        builder.addReference(2, typeOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        // Slot 2 must match pack. When no name is stored, the type keeps whatever value it already
        // had.
        String typeName = mutableFlatBuffer.getString(offset, 2);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
