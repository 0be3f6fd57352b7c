/*
 * Holds a name's text, its locale and a list of name part models, filled from a builder, a Parcel,
 * JSON or a flat buffer. initFromBuffer only stores the buffer and offset, and each getter loads
 * its slot lazily and caches it. getParts also guarantees a non-null ImmutableList, which
 * writeToParcel, pack and accept rely on. accept runs the visitor over the parts and returns a
 * different model only when visiting yields a changed list. pack writes text, locale and parts
 * into slots 0, 1 and 2, the same slots the getters read.
 */
package com.facebook.graphql.querybuilder.common;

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

@JsonDeserialize(using = CommonGraphQL2Models_DefaultNameFieldsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultNameFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
@FragmentModelWithoutBridge
public final class CommonGraphQL2Models$DefaultNameFieldsModel
    implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultNameFields, Cloneable {
    public static final Parcelable.Creator<CommonGraphQL2Models$DefaultNameFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultNameFieldsModel>() {
        public final CommonGraphQL2Models$DefaultNameFieldsModel createFromParcel(Parcel parcel) {
            return new CommonGraphQL2Models$DefaultNameFieldsModel(parcel);
        }

        public final CommonGraphQL2Models$DefaultNameFieldsModel[] newArray(int i) {
            return new CommonGraphQL2Models$DefaultNameFieldsModel[i];
        }
    };
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "text")
    @JsonProperty("text")
    String text;
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "locale")
    @JsonProperty("locale")
    String locale;
    /**
     * A non-null JSON array is copied into an ImmutableList; a missing value stays null until
     * getParts replaces it with an empty list.
     */
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "parts")
    @JsonProperty("parts")
    List<CommonGraphQL2Models$DefaultNamePartFieldsModel> parts;
    /**
     * Non-null only after initFromBuffer; the getters use it to fill fields that are still null.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    public CommonGraphQL2Models$DefaultNameFieldsModel() {
        this(new CommonGraphQL2Models$DefaultNameFieldsModel$Builder());
    }

    @Override
    @JsonGetter("text")
    @Nullable
    public final String getText() {
        // Reads slot 0; a string that is null in the buffer stays null and is looked up again on
        // the next call.
        if (this.flatBuffer != null && this.text == null) {
            this.text = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.text;
    }

    @JsonGetter("locale")
    @Nullable
    public final String getLocale() {
        if (this.flatBuffer != null && this.locale == null) {
            this.locale = this.flatBuffer.getString(this.bufferOffset, 1);
        }
        return this.locale;
    }

    @Override
    @JsonGetter("parts")
    @Nonnull
    public final ImmutableList<CommonGraphQL2Models$DefaultNamePartFieldsModel> getParts() {
        // When backed by a buffer, loads slot 2 as a list of part models.
        if (this.flatBuffer != null && this.parts == null) {
            this.parts = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 2, CommonGraphQL2Models$DefaultNamePartFieldsModel.class));
        }
        // With no buffer value and no list from the builder, stores an empty list so callers never
        // see null.
        if (this.parts == null) {
            this.parts = ImmutableList.of();
        }
        // A plain List set by the builder is converted once and stored, so later calls skip the
        // conversion and the cast below holds.
        this.parts = this.parts instanceof ImmutableList ? this.parts : ImmutableListHelper.toImmutableList(this.parts);
        return (ImmutableList) this.parts;
    }

   private CommonGraphQL2Models$DefaultNameFieldsModel(Parcel parcel) {
        this.text = parcel.readString();
        this.locale = parcel.readString();
        // The part model's class loader lets the Parcel rebuild the list elements, and the result
        // is wrapped in an ImmutableList.
        this.parts = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getText());
        parcel.writeString(getLocale());
        // getParts is used so that a buffer-backed list is loaded before writing, and an empty
        // list is written instead of null.
        parcel.writeList(getParts());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private CommonGraphQL2Models$DefaultNameFieldsModel(CommonGraphQL2Models$DefaultNameFieldsModel$Builder builder) {
        this.text = builder.text;
        this.locale = builder.locale;
        this.parts = builder.parts;
    }

    @Override
    public final int getTypeId() {
        return 861;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Stays the result unless visiting the parts returns a builder.
        GraphQLVisitableModel graphQLVisitableModel = this;
        CommonGraphQL2Models$DefaultNameFieldsModel copy = null;
        if (getParts() != null) {
            // visitList returns a builder when the visitor produced a changed list, and null
            // otherwise.
            ImmutableList.Builder visitedParts = ModelHelper.visitList(getParts(), graphQLModelMutatingVisitor);
            if (visitedParts != null) {
                // The changed list is set on the model returned by ModelHelper.ensureCopy, and
                // that model is returned instead of this one.
                copy = ModelHelper.ensureCopy(null, this);
                copy.parts = visitedParts.build();
            }
        }
        if (copy != null) {
            return copy;
        }
        return graphQLVisitableModel;
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Nothing is read eagerly here; all three fields load on their first getter call.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both strings and the parts list offset are created before startObject, so the table only
        // records references to them.
        int textOffset = builder.createString(getText());
        int localeOffset = builder.createString(getLocale());
        int partsOffset = builder.createModelList(getParts());
        builder.startObject(3);
        builder.addReference(0, textOffset);
        builder.addReference(1, localeOffset);
        builder.addReference(2, partsOffset);
        return builder.endObject();
    }
}
