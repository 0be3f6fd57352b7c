/*
 * Holds whether a call was answered as video and as voice, plus an optional GraphQL object type,
 * and moves these three values between JSON, Android parcels and a flat buffer table. Values come
 * in through the Builder constructor, the parcel constructor or initFromBuffer, which reads every
 * value eagerly from the table. They go out through writeToParcel and pack. pack and
 * initFromBuffer share one slot layout: the video flag in slot 0, the voice flag in slot 1 and the
 * type name string in slot 2. The parcel writer and reader share one field order, so each pair
 * must change together.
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
@JsonDeserialize(using = ThreadQueriesModels_AnsweredFieldModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AnsweredFieldModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AnsweredFieldModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AnsweredField, Cloneable {
    /**
     * Android rebuilds instances through this creator, which passes the parcel to the private
     * constructor that reads fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$AnsweredFieldModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AnsweredFieldModel>() {
        @Override
        public final ThreadQueriesModels$AnsweredFieldModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AnsweredFieldModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$AnsweredFieldModel[] newArray(int size) {
            return new ThreadQueriesModels$AnsweredFieldModel[size];
        }
    };
    /**
     * Set together by initFromBuffer and null before then; bufferOffset only has meaning while
     * flatBuffer is non-null.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * Written to JSON as a one-key object holding the type's name and read back with
     * GraphQLObjectType.createFromObject.
     */
    @Nullable
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    GraphQLObjectType graphQLObjectType;
    /**
     * A JSON null for this key is stored as false instead of being assigned to the primitive, so a
     * null answer and an explicit false look the same.
     */
    @JsonProperty("answered_video_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "answered_video_call")
    boolean answeredVideoCall;
    @JsonProperty("answered_voice_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "answered_voice_call")
    boolean answeredVoiceCall;

    ThreadQueriesModels$AnsweredFieldModel(Parcel p, byte b) {
        this(p);
    }

    public ThreadQueriesModels$AnsweredFieldModel() {
        this(new ThreadQueriesModels$AnsweredFieldModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    @JsonGetter("answered_video_call")
    public final boolean getAnsweredVideoCall() {
        return this.answeredVideoCall;
    }

    @JsonGetter("answered_voice_call")
    public final boolean getAnsweredVoiceCall() {
        return this.answeredVoiceCall;
    }

    /**
     * Must read in exactly the order writeToParcel writes: type, then the video byte, then the
     * voice byte. Only a byte equal to 1 becomes true; 0 or any other value reads as false.
     */
    private ThreadQueriesModels$AnsweredFieldModel(Parcel p) {
        this.graphQLObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.answeredVideoCall = p.readByte() == (byte) 1;
        this.answeredVoiceCall = p.readByte() == (byte) 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable accepts a null type and readParcelable then returns null, so a model
        // without a type still round-trips.
        parcel.writeParcelable(this.graphQLObjectType, flags);
        parcel.writeByte((byte) (getAnsweredVideoCall() ? 1 : 0));
        parcel.writeByte((byte) (getAnsweredVoiceCall() ? 1 : 0));
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same type object and flat buffer
     * reference as the original.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$AnsweredFieldModel(ThreadQueriesModels$AnsweredFieldModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.answeredVideoCall = builder.answeredVideoCall;
        this.answeredVoiceCall = builder.answeredVoiceCall;
    }

    /**
     * Fixed identifier for this model class, the same for every instance.
     */
    @Override
    public final int getTypeId() {
        return 780;
    }

    /**
     * The model has no nested models, so the visitor is never called and the same instance is
     * returned unchanged.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The type name string is created before startObject so that its offset already exists
        // when slot 2 references it. A null type gives a null name, which is passed straight to
        // createString.
        String typeName;
        if (this.graphQLObjectType != null) {
            typeName = this.graphQLObjectType.getName();
        } else {
            typeName = null;
        }
        int typeNameOffset = flatBufferBuilder.createString(typeName);
        // Three slots, matching the reads in initFromBuffer. The returned end offset is what an
        // enclosing table uses to reference this one.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addBoolean(0, this.answeredVideoCall);
        flatBufferBuilder.addBoolean(1, this.answeredVoiceCall);
        flatBufferBuilder.addReference(2, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        this.answeredVideoCall = mutableFlatBuffer.getBoolean(offset, 0);
        this.answeredVoiceCall = mutableFlatBuffer.getBoolean(offset, 1);
        // If slot 2 holds no string, the current type is left as it was, so a value set earlier by
        // a constructor survives. Otherwise a new GraphQLObjectType is built from the name.
        String typeName = mutableFlatBuffer.getString(offset, 2);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
