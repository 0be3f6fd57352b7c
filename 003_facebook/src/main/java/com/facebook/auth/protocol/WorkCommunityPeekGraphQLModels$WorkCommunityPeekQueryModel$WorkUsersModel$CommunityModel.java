/*
 * Represents the community attached to a work user entry. It has a name, a login identifier and a
 * logo model, stored in a three-slot flat buffer table: name in 0, login identifier in 1, logo in
 * 2. The getters read a slot from a bound buffer only while the matching field is null, then cache
 * it; pack, writeToParcel and accept all call those getters. Unlike the work community model, it
 * has no setter and no lookup by field name, so its values change only through construction or a
 * visitor. accept passes the logo to the visitor and places any replacement on a copy.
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
@JsonDeserialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModelDeserializer.class)
@JsonSerialize(using = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel_CommunityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel implements WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkUsers$Community, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Creator Android uses to rebuild this model; it must follow writeToParcel's order of name,
     * login identifier, logo.
     */
    public static final Parcelable.Creator<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel> CREATOR = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$1();
    /**
     * Buffer bound by initFromBuffer; null means the fields alone hold the data.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Cached login identifier; null also means slot 1 has not been read yet.
     */
    @JsonProperty("login_identifier")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "login_identifier")
    @Nullable
    String loginIdentifier;
    /**
     * Cached logo child from slot 2; null means absent or not yet read.
     */
    @JsonProperty("logo")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "logo")
    @Nullable
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel logo;
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;

    /**
     * The byte is not read; this constructor only reaches the private Parcel constructor.
     */
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel() {
        this(new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$Builder());
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.flatBuffer != null && this.name == null) {
            // Name is slot 0 here, not slot 1 as in WorkCommunityModel. Keep the slot in step with
            // pack.
            this.name = this.flatBuffer.getString(this.offset, 0);
        }
        return this.name;
    }

    @JsonGetter("login_identifier")
    @Nullable
    public final String getLoginIdentifier() {
        if (this.flatBuffer != null && this.loginIdentifier == null) {
            // Slot 1, matching the second addReference in pack.
            this.loginIdentifier = this.flatBuffer.getString(this.offset, 1);
        }
        return this.loginIdentifier;
    }

    @JsonGetter("logo")
    @Nullable
    public final WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel getLogo() {
        if (this.flatBuffer != null && this.logo == null) {
            // The logo is built from the reference in slot 2 and cached, so accept compares the
            // visited result against one stable instance.
            this.logo = this.flatBuffer.getModel(this.offset, 2, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel.class);
        }
        return this.logo;
    }

    /**
     * Read order name, login identifier, logo must stay the same as the write order in
     * writeToParcel.
     */
    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel(Parcel parcel) {
        this.name = parcel.readString();
        this.loginIdentifier = parcel.readString();
        this.logo = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel) parcel.readParcelable(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getName());
        parcel.writeString(getLoginIdentifier());
        // The logo is nested as a Parcelable; a null logo round-trips as null.
        parcel.writeParcelable(getLogo(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the logo child and bound buffer are shared with
        // the clone.
        return super.clone();
    }

    /**
     * The builder's values go straight into the cache fields, so getters return them without
     * touching any buffer.
     */
    private WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$Builder builder) {
        this.name = builder.name;
        this.loginIdentifier = builder.loginIdentifier;
        this.logo = builder.logo;
    }

    @Override
    public final int getTypeId() {
        return 1690;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel copy = null;
        // Without a logo there is nothing to visit and this model is returned as is.
        if (getLogo() != null) {
            WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel visitedLogo = (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel$CommunityModel$LogoModel) graphQLModelMutatingVisitor.visit(getLogo());
            if (getLogo() != visitedLogo) {
                // Only a different returned object triggers a copy; the replacement logo goes onto
                // the copy, not onto this.
                copy = ModelHelper.ensureCopy(null, this);
                copy.logo = visitedLogo;
            }
        }
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Child data is written before startObject(3); the slots 0, 1, 2 used below are the ones
        // the getters read.
        int nameOffset = flatBufferBuilder.createString(getName());
        int loginIdentifierOffset = flatBufferBuilder.createString(getLoginIdentifier());
        int logoOffset = flatBufferBuilder.createModel(getLogo());
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, nameOffset);
        flatBufferBuilder.addReference(1, loginIdentifierOffset);
        flatBufferBuilder.addReference(2, logoOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Binding reads nothing; each getter fills its own field on first call.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
