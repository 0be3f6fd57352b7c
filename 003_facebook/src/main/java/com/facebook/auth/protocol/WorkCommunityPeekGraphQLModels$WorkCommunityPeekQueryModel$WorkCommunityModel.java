/*
 * Represents a work community with an id, a name and a nested group logo. It can be converted to
 * and from JSON, a Parcel and a three-slot flat buffer table: id in slot 0, name in slot 1, logo
 * model in slot 2. The getters read each slot from a bound buffer on first use and cache the
 * result in the matching field; pack, writeToParcel and accept all read through them. After
 * construction only the name can be changed, through setFieldValue, which also writes into the
 * bound buffer when that buffer is mutable. accept hands the logo to a visitor and, if a different
 * object comes back, puts it on a copy.
 */
package com.facebook.auth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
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
@JsonDeserialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModelDeserializer.class)
@JsonSerialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel implements WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkCommunity, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Creator Android uses to rebuild this model from a Parcel; its reads must follow
     * writeToParcel's order of id, name, logo.
     */
    public static final Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel> CREATOR = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$1();
    /**
     * Buffer bound by initFromBuffer; null means every value comes from the fields alone.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Child logo model, cached after its first read from slot 2; null also means not yet read.
     */
    @JsonProperty("group_logo")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "group_logo")
    @Nullable
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel groupLogo;
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;

    /**
     * The byte is not read; this constructor only forwards to the private Parcel constructor.
     */
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel() {
        this(new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$Builder());
    }

    /**
     * Only name can be read by field name; any other name, including id and group_logo, gives
     * null.
     */
    @Override
    public final Object getFieldValue(String fieldName) {
        return "name".equals(fieldName) ? getName() : null;
    }

    @Override
    public final void setFieldValue(String fieldName, Object value, boolean flag) {
        if ("name".equals(fieldName)) {
            setName((String) value);
        }
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (this.flatBuffer != null && this.id == null) {
            // Slot 0 must stay in step with addReference(0, ...) in pack.
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.flatBuffer != null && this.name == null) {
            // Slot 1 is where pack writes the name and where setName writes it back into the
            // buffer.
            this.name = this.flatBuffer.getString(this.offset, 1);
        }
        return this.name;
    }

    /**
     * Sets the cached field first and then copies the value into slot 1 when the buffer is
     * mutable, so the field and the buffer agree. On a buffer that is not mutable only the field
     * changes. Setting null there makes the next getName read the old buffered name again.
     */
    private void setName(@Nullable String str) {
        this.name = str;
        if (this.flatBuffer != null && this.flatBuffer.isMutable()) {
            this.flatBuffer.setString(this.offset, 1, str);
        }
    }

    @JsonGetter("group_logo")
    @Nullable
    public final WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel getGroupLogo() {
        if (this.flatBuffer != null && this.groupLogo == null) {
            // The logo is built from the reference in slot 2 and cached, so repeat calls return
            // the same instance, which accept relies on when it compares by identity.
            this.groupLogo = this.flatBuffer.getModel(this.offset, 2, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel.class);
        }
        return this.groupLogo;
    }

    /**
     * Reads id, name, logo in the same order writeToParcel writes them; the logo comes back
     * through its own Parcelable creator using its class loader.
     */
    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.groupLogo = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel) parcel.readParcelable(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getId());
        parcel.writeString(getName());
        // A missing logo is written as a null Parcelable and read back as null.
        parcel.writeParcelable(getGroupLogo(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.groupLogo = builder.groupLogo;
    }

    @Override
    @Nullable
    public final String getCommunityId() {
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 552;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // copy stays null unless the visitor swaps the logo, so an unchanged model is returned as
        // itself rather than copied.
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel copy = null;
        if (getGroupLogo() != null) {
            WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel visitedGroupLogo = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkCommunityModel$GroupLogoModel) graphQLModelMutatingVisitor.visit(getGroupLogo());
            if (getGroupLogo() != visitedGroupLogo) {
                // The new logo goes onto the copy from ensureCopy, leaving this model's groupLogo
                // as it was.
                copy = ModelHelper.ensureCopy(null, this);
                copy.groupLogo = visitedGroupLogo;
            }
        }
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both strings and the child table are written before startObject(3). The reference slots
        // 0, 1 and 2 must match the slots read by getId, getName and getGroupLogo.
        int idOffset = flatBufferBuilder.createString(getId());
        int nameOffset = flatBufferBuilder.createString(getName());
        int groupLogoOffset = flatBufferBuilder.createModel(getGroupLogo());
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        flatBufferBuilder.addReference(2, groupLogoOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // No slot is read here; each field is pulled from the buffer on its first getter call,
        // unless a value is already set.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
