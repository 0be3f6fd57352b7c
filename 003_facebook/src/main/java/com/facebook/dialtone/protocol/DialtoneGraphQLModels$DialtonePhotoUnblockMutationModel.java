/*
 * Wraps a single optional quota child and carries it through JSON, Android parcels and a flat
 * buffer. initFromBuffer only records the buffer and offset. getDialtonePhotoQuota loads the child
 * from slot 0 on first use and caches it, so the other methods that go through the getter see the
 * same instance. accept lets a visitor replace the child without changing this object, and pack
 * writes the child first and then a one-slot object that refers to it.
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
@JsonDeserialize(using = DialtoneGraphQLModels_DialtonePhotoUnblockMutationModelDeserializer.class)
@JsonSerialize(using = DialtoneGraphQLModels_DialtonePhotoUnblockMutationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel implements DialtoneGraphQLInterfaces$DialtonePhotoUnblockMutation, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Creates instances through the private Parcel constructor, which reads back the single child
     * that writeToParcel wrote.
     */
    public static final Parcelable.Creator<DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel> CREATOR = new Parcelable.Creator<DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel>() {
        @Override
        public final DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel createFromParcel(Parcel parcel) {
            return new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel(parcel);
        }

        @Override
        public final DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel[] newArray(int size) {
            return new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel[size];
        }
    };
    /**
     * JSON null sets the child to null; otherwise the generated reader stores the parsed child
     * model.
     */
    @JsonProperty("dialtone_photo_quota")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "dialtone_photo_quota")
    @Nullable
    DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel dialtonePhotoQuota;
    /**
     * Set only by initFromBuffer and used to locate slot 0 when the child is loaded lazily.
     */
    private int bufferOffset;
    /**
     * Null until initFromBuffer runs; while it is null, the getter just returns whatever the field
     * holds.
     */
    private MutableFlatBuffer flatBuffer;

    /**
     * Delegates to the Builder constructor with a new Builder, taking its child value.
     */
    public DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel() {
        this(new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$Builder());
    }

    /**
     * Loads the child only when a buffer is attached and the field is still null, then keeps it. A
     * child set earlier by the Builder, a Parcel or JSON is never overwritten, and the result is
     * null when neither source has one.
     */
    @Nullable
    @JsonGetter("dialtone_photo_quota")
    public final DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel getDialtonePhotoQuota() {
        // Lazily read from the backing flat buffer when one is attached.
        if (!(this.flatBuffer == null || this.dialtonePhotoQuota != null)) {
            this.dialtonePhotoQuota = this.flatBuffer.getModel(this.bufferOffset, 0, DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel.class);
        }
        return this.dialtonePhotoQuota;
    }

    /**
     * Reads the one value writeToParcel writes, using the child's class loader so the child type
     * can be resolved.
     */
    private DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel(Parcel src) {
        this.dialtonePhotoQuota = (DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel) src.readParcelable(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Android's writeParcelable records a null marker for a null child, and readParcelable
        // turns that marker back into null.
        dest.writeParcelable(getDialtonePhotoQuota(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy, so the clone shares the child object and any attached buffer with this
        // object.
        return super.clone();
    }

    private DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$Builder builder) {
        this.dialtonePhotoQuota = builder.dialtonePhotoQuota;
    }

    @Override
    public final int getTypeId() {
        return 687;
    }

    /**
     * Visits the child and, only if the visitor hands back a different instance, sets it on the
     * object returned by ModelHelper.ensureCopy and returns that object; otherwise it returns
     * this. Example: a visitor that returns its argument unchanged leaves the result identical to
     * this.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel dialtonePhotoUnblockMutationModel = null;
        DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel dialtonePhotoQuotaModel;
        if (getDialtonePhotoQuota() != null) {
            dialtonePhotoQuotaModel = (DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel) visitor.visit(getDialtonePhotoQuota());
            // The getter caches its load, so this comparison is against the same instance that was
            // passed to visit.
            if (getDialtonePhotoQuota() != dialtonePhotoQuotaModel) {
                dialtonePhotoUnblockMutationModel = (DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel) ModelHelper.ensureCopy(null, this);
                dialtonePhotoUnblockMutationModel.dialtonePhotoQuota = dialtonePhotoQuotaModel;
            }
        }
        if (dialtonePhotoUnblockMutationModel == null) {
            return this;
        }
        return dialtonePhotoUnblockMutationModel;
    }

    /**
     * The child is packed before startObject so its reference is ready for slot 0, the slot
     * getDialtonePhotoQuota reads.
     */
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int a = flatBufferBuilder.createModel(getDialtonePhotoQuota());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, a);
        return flatBufferBuilder.endObject();
    }

    /**
     * Stores only the location; the child is read on the first getter call, not here.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int bufferOffset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = bufferOffset;
    }
}
