/*
 * Wraps a single optional quota child for a fetch result and carries it through JSON, Android
 * parcels and a flat buffer. initFromBuffer keeps only the buffer and offset.
 * getDialtonePhotoQuota loads the child from slot 0 on first use and caches it, so writeToParcel,
 * accept and pack all see the same instance. accept lets a visitor swap the child while leaving
 * this object unchanged, and pack writes the child before a one-slot object that refers to it.
 */
package com.facebook.dialtone.protocol;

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
@JsonDeserialize(using = DialtoneGraphQLModels_FetchDialtonePhotoQuotaModelDeserializer.class)
@JsonSerialize(using = DialtoneGraphQLModels_FetchDialtonePhotoQuotaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel implements DialtoneGraphQLInterfaces$FetchDialtonePhotoQuota, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Builds instances with the private Parcel constructor, which reads back the single child
     * written by writeToParcel.
     */
    public static final Parcelable.Creator<DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel> CREATOR = new Parcelable.Creator<DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel>() {
        @Override
        public final DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel createFromParcel(Parcel parcel) {
            return new DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel(parcel);
        }

        @Override
        public final DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel[] newArray(int size) {
            return new DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel[size];
        }
    };
    /**
     * JSON null leaves the child null; otherwise the generated reader stores the parsed child.
     */
    @JsonProperty("dialtone_photo_quota")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "dialtone_photo_quota")
    @Nullable
    DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel dialtonePhotoQuota;
    /**
     * Written only by initFromBuffer and used to find slot 0 for the lazy child load.
     */
    private int bufferOffset;
    /**
     * While this is null, the getter returns the field as it is without any buffer read.
     */
    private MutableFlatBuffer flatBuffer;

    /**
     * Delegates to the Builder constructor with a new Builder, taking its child value.
     */
    public DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel() {
        this(new DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$Builder());
    }

    /**
     * Loads from slot 0 only when a buffer is attached and the field is still null, then caches
     * the result. A child already set by the Builder, a Parcel or JSON stays in place, and null is
     * returned when there is none.
     */
    @Nullable
    @JsonGetter("dialtone_photo_quota")
    public final DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel getDialtonePhotoQuota() {
        // Lazily read from the backing flat buffer when one is attached.
        if (!(this.flatBuffer == null || this.dialtonePhotoQuota != null)) {
            this.dialtonePhotoQuota = this.flatBuffer.getModel(this.bufferOffset, 0, DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel.class);
        }
        return this.dialtonePhotoQuota;
    }

    /**
     * Reads back the one value writeToParcel writes, resolving the child type through its own
     * class loader.
     */
    private DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel(Parcel src) {
        this.dialtonePhotoQuota = (DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel) src.readParcelable(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null child is written as Android's null marker and comes back as null from
        // readParcelable.
        dest.writeParcelable(getDialtonePhotoQuota(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy, so the clone shares the child object and any attached buffer.
        return super.clone();
    }

    private DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$Builder builder) {
        this.dialtonePhotoQuota = builder.dialtonePhotoQuota;
    }

    @Override
    public final int getTypeId() {
        return 1657;
    }

    /**
     * Visits the child and, only if the visitor returns another instance, places it on the object
     * returned by ModelHelper.ensureCopy and returns that object; otherwise it returns this.
     * Example: a visitor that changes nothing yields this.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel fetchDialtonePhotoQuotaModel = null;
        DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel dialtonePhotoQuotaModel;
        if (getDialtonePhotoQuota() != null) {
            dialtonePhotoQuotaModel = (DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel) visitor.visit(getDialtonePhotoQuota());
            // Because the getter caches its load, this compares against the very instance passed
            // to visit.
            if (getDialtonePhotoQuota() != dialtonePhotoQuotaModel) {
                fetchDialtonePhotoQuotaModel = (DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel) ModelHelper.ensureCopy(null, this);
                fetchDialtonePhotoQuotaModel.dialtonePhotoQuota = dialtonePhotoQuotaModel;
            }
        }
        if (fetchDialtonePhotoQuotaModel == null) {
            return this;
        }
        return fetchDialtonePhotoQuotaModel;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child is packed first so its reference is ready for slot 0, the slot the getter
        // reads.
        int a = flatBufferBuilder.createModel(getDialtonePhotoQuota());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, a);
        return flatBufferBuilder.endObject();
    }

    /**
     * Records only where the object lives; the child is loaded on the first getter call.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int bufferOffset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = bufferOffset;
    }
}
