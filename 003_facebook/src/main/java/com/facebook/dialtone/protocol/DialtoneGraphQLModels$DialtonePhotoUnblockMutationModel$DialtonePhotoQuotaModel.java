/*
 * Holds one quota record (remaining and total counts, an expiration value and a list of URL
 * strings) and moves it between JSON, Android parcels and a flat buffer. Values come from a
 * Builder, a Parcel, generated JSON code that writes the package-private fields, or
 * initFromBuffer. initFromBuffer reads the three scalars at once and leaves the URL list to be
 * pulled from slot 2 on the first call to getUnblockedUrls. pack and initFromBuffer share one slot
 * layout: 0 remaining, 1 total, 2 URLs, 3 expiration. writeToParcel and the Parcel constructor
 * must keep the same field order.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModelDeserializer.class)
@JsonSerialize(using = DialtoneGraphQLModels_DialtonePhotoUnblockMutationModel_DialtonePhotoQuotaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel implements DialtoneGraphQLInterfaces$DialtonePhotoUnblockMutation$DialtonePhotoQuota, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor, so it depends on the field order
     * writeToParcel uses.
     */
    public static final Parcelable.Creator<DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel> CREATOR = new Parcelable.Creator<DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel>() {
        @Override
        public final DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel createFromParcel(Parcel parcel) {
            return new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel(parcel);
        }

        @Override
        public final DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel[] newArray(int size) {
            return new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel[size];
        }
    };
    /**
     * The generated JSON reader stores 0 when the token is JSON null, so a null count cannot be
     * told apart from a real zero.
     */
    @JsonProperty("remaining_quota")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "remaining_quota")
    int remainingQuota;
    /**
     * JSON null becomes 0L here, the same value that pack and initFromBuffer use as the slot
     * default.
     */
    @JsonProperty("expiration")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0l : ${extracted_value}", fieldName = "expiration")
    long expiration;
    /**
     * Same null handling as remaining_quota: a JSON null total is stored as 0.
     */
    @JsonProperty("total_quota")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "total_quota")
    int totalQuota;
    /**
     * Set only by initFromBuffer; together with flatBuffer it locates this record's slots for the
     * lazy URL read.
     */
    private int bufferOffset;
    /**
     * A non-null JSON array is copied into an ImmutableList, while JSON null leaves the field
     * null, which getUnblockedUrls later turns into an empty list.
     */
    @JsonProperty("unblocked_urls")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "unblocked_urls")
    @Nullable
    List<String> unblockedUrls;
    /**
     * Null unless initFromBuffer has run; while it is null, getUnblockedUrls never reads from a
     * buffer.
     */
    private MutableFlatBuffer flatBuffer;

    /**
     * Takes every field from a fresh Builder, so the values are whatever that Builder starts with.
     */
    public DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel() {
        this(new DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel$Builder());
    }

    @JsonGetter("remaining_quota")
    public final int getRemainingQuota() {
        return this.remainingQuota;
    }

    @JsonGetter("total_quota")
    public final int getTotalQuota() {
        return this.totalQuota;
    }

    /**
     * Resolves the list in up to three steps and stores each result back into the field, so later
     * calls skip the work. Example: after initFromBuffer with the field still null, slot 2 is read
     * and cached; with no buffer and a null field the result is an empty list; a mutable list from
     * the Builder is converted once and then returned as is.
     */
    @Nonnull
    @JsonGetter("unblocked_urls")
    public final ImmutableList<String> getUnblockedUrls() {
        // Lazily read from the backing flat buffer when one is attached.
        if (!(this.flatBuffer == null || this.unblockedUrls != null)) {
            this.unblockedUrls = ImmutableListHelper.toImmutableList(this.flatBuffer.getStringList(this.bufferOffset, 2));
        }
        // Covers both the no-buffer case and an absent list, so the method never returns null.
        if (this.unblockedUrls == null) {
            this.unblockedUrls = ImmutableList.of();
        }
        // Only a value that is not already an ImmutableList, such as one handed over by the
        // Builder, is converted here; the cast below relies on this step.
        this.unblockedUrls = this.unblockedUrls instanceof ImmutableList ? this.unblockedUrls : ImmutableListHelper.toImmutableList(this.unblockedUrls);
        return (ImmutableList<String>) this.unblockedUrls;
    }

    @JsonGetter("expiration")
    public final long getExpiration() {
        return this.expiration;
    }

    /**
     * Reads in the order writeToParcel writes (remaining, total, URL list, expiration); reordering
     * either side shifts every later value. flatBuffer stays null, so the object lives fully in
     * memory.
     */
    private DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel(Parcel src) {
        this.remainingQuota = src.readInt();
        this.totalQuota = src.readInt();
        this.unblockedUrls = ImmutableListHelper.toImmutableList(src.readArrayList(String.class.getClassLoader()));
        this.expiration = src.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getRemainingQuota());
        dest.writeInt(getTotalQuota());
        // getUnblockedUrls never returns null, so a list, possibly empty, is always written here.
        dest.writeList(getUnblockedUrls());
        dest.writeLong(getExpiration());
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the URL list and any attached
     * flatBuffer with this object.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel(DialtoneGraphQLModels$DialtonePhotoUnblockMutationModel$DialtonePhotoQuotaModel$Builder builder) {
        this.remainingQuota = builder.remainingQuota;
        this.totalQuota = builder.totalQuota;
        this.unblockedUrls = builder.unblockedUrls;
        this.expiration = builder.expiration;
    }

    /**
     * The quota model nested in FetchDialtonePhotoQuotaModel returns this same id and has an
     * identical layout.
     */
    @Override
    public final int getTypeId() {
        return 272;
    }

    /**
     * Has no child models, so there is nothing to visit and the instance is returned unchanged.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string list is written before startObject so its reference already exists when slot
        // 2 is filled.
        int b = flatBufferBuilder.createStringList(getUnblockedUrls());
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addInt(0, this.remainingQuota);
        flatBufferBuilder.addInt(1, this.totalQuota);
        flatBufferBuilder.addReference(2, b);
        // 0L is passed as the default, and initFromBuffer reads slot 3 with the same default, so
        // an expiration of 0 reads back as 0 either way.
        flatBufferBuilder.addLong(3, this.expiration, 0L);
        return flatBufferBuilder.endObject();
    }

    /**
     * Copies the scalars right away but leaves unblockedUrls untouched; the list is read from slot
     * 2 only when getUnblockedUrls finds the field null, so a list set earlier is kept.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int bufferOffset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = bufferOffset;
        this.remainingQuota = mutableFlatBuffer.getInt(bufferOffset, 0);
        this.totalQuota = mutableFlatBuffer.getInt(bufferOffset, 1);
        this.expiration = mutableFlatBuffer.getLong(bufferOffset, 3, 0L);
    }
}
