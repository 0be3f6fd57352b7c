/*
 * Holds one quota record (remaining and total counts, an expiration value and a list of URL
 * strings) and converts it between JSON, Android parcels and a flat buffer. Data enters through a
 * Builder, a Parcel, generated JSON code that writes the package-private fields, or
 * initFromBuffer. initFromBuffer copies the scalars right away and leaves the URL list in slot 2
 * until getUnblockedUrls asks for it. pack and initFromBuffer agree on the slots: 0 remaining, 1
 * total, 2 URLs, 3 expiration. The Parcel constructor reads in exactly the order writeToParcel
 * writes.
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
@JsonDeserialize(using = DialtoneGraphQLModels_FetchDialtonePhotoQuotaModel_DialtonePhotoQuotaModelDeserializer.class)
@JsonSerialize(using = DialtoneGraphQLModels_FetchDialtonePhotoQuotaModel_DialtonePhotoQuotaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel implements DialtoneGraphQLInterfaces$FetchDialtonePhotoQuota$DialtonePhotoQuota, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Builds instances through the private Parcel constructor, so it depends on the write order in
     * writeToParcel.
     */
    public static final Parcelable.Creator<DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel> CREATOR = new Parcelable.Creator<DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel>() {
        @Override
        public final DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel createFromParcel(Parcel parcel) {
            return new DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel(parcel);
        }

        @Override
        public final DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel[] newArray(int size) {
            return new DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel[size];
        }
    };
    /**
     * The generated JSON reader stores 0 for a JSON null, so a null count and a real zero look the
     * same afterwards.
     */
    @JsonProperty("remaining_quota")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "remaining_quota")
    int remainingQuota;
    /**
     * A JSON null expiration becomes 0L, matching the default that pack and initFromBuffer use for
     * slot 3.
     */
    @JsonProperty("expiration")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0l : ${extracted_value}", fieldName = "expiration")
    long expiration;
    /**
     * A JSON null total is stored as 0, as with remaining_quota.
     */
    @JsonProperty("total_quota")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "total_quota")
    int totalQuota;
    /**
     * Written only by initFromBuffer; with flatBuffer it tells getUnblockedUrls where slot 2
     * lives.
     */
    private int bufferOffset;
    /**
     * A non-null JSON array is copied into an ImmutableList, while JSON null leaves the field null
     * for getUnblockedUrls to replace with an empty list.
     */
    @JsonProperty("unblocked_urls")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "unblocked_urls")
    @Nullable
    List<String> unblockedUrls;
    /**
     * Stays null unless initFromBuffer has run, and while it is null no buffer read happens.
     */
    private MutableFlatBuffer flatBuffer;

    /**
     * Takes every field from a new Builder, so the values are whatever that Builder starts with.
     */
    public DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel() {
        this(new DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel$Builder());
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
     * Settles the list once and writes the result back to the field, so later calls return it
     * directly. Example: after initFromBuffer with the field still null, slot 2 is read and
     * cached; with no buffer and no list an empty list is cached; a mutable list from the Builder
     * is converted once. A list already set before initFromBuffer is kept and the buffer is not
     * consulted.
     */
    @Nonnull
    @JsonGetter("unblocked_urls")
    public final ImmutableList<String> getUnblockedUrls() {
        // Lazily read from the backing flat buffer when one is attached.
        if (!(this.flatBuffer == null || this.unblockedUrls != null)) {
            this.unblockedUrls = ImmutableListHelper.toImmutableList(this.flatBuffer.getStringList(this.bufferOffset, 2));
        }
        // Reached with null when there is no buffer or no list, which keeps the method from
        // returning null.
        if (this.unblockedUrls == null) {
            this.unblockedUrls = ImmutableList.of();
        }
        // Converts only a value that is not already an ImmutableList, which makes the cast below
        // hold.
        this.unblockedUrls = this.unblockedUrls instanceof ImmutableList ? this.unblockedUrls : ImmutableListHelper.toImmutableList(this.unblockedUrls);
        return (ImmutableList<String>) this.unblockedUrls;
    }

    @JsonGetter("expiration")
    public final long getExpiration() {
        return this.expiration;
    }

    /**
     * Must mirror writeToParcel: remaining, total, URL list, expiration. Any reordering shifts
     * every later value. No buffer is attached, so the getters work from these fields alone.
     */
    private DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel(Parcel src) {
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
        // getUnblockedUrls never returns null, so a list, possibly empty, is always written.
        dest.writeList(getUnblockedUrls());
        dest.writeLong(getExpiration());
    }

    /**
     * Object.clone gives a shallow copy, so the URL list and any attached flatBuffer are shared
     * with the clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel(DialtoneGraphQLModels$FetchDialtonePhotoQuotaModel$DialtonePhotoQuotaModel$Builder builder) {
        this.remainingQuota = builder.remainingQuota;
        this.totalQuota = builder.totalQuota;
        this.unblockedUrls = builder.unblockedUrls;
        this.expiration = builder.expiration;
    }

    /**
     * Same id as the quota model nested in DialtonePhotoUnblockMutationModel, whose layout matches
     * field for field.
     */
    @Override
    public final int getTypeId() {
        return 272;
    }

    /**
     * There are no child models, so there is nothing to visit and the instance is returned as is.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Built before startObject so the list reference is available when slot 2 is filled.
        int b = flatBufferBuilder.createStringList(getUnblockedUrls());
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addInt(0, this.remainingQuota);
        flatBufferBuilder.addInt(1, this.totalQuota);
        flatBufferBuilder.addReference(2, b);
        // Written with default 0L, the same default initFromBuffer uses when reading slot 3, so 0
        // reads back as 0 either way.
        flatBufferBuilder.addLong(3, this.expiration, 0L);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the scalars eagerly but leaves unblockedUrls alone; the list comes from slot 2 only if
     * getUnblockedUrls later finds the field null.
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
