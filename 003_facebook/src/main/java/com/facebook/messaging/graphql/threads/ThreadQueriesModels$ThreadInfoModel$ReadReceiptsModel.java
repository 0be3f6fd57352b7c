/*
 * Holds the list of receipt-info models for a thread and carries it across JSON, Parcel,
 * FlatBuffer and Builder forms. getNodes is the single read path. It reads buffer slot 0 lazily
 * once initFromBuffer has attached a buffer, substitutes an empty list when nothing is there, and
 * caches the result as an ImmutableList. Parcel writing, FlatBuffer packing and visiting all read
 * the list through getNodes, so each sees the same normalized list.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo$ReadReceipts, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel>() {
        public final ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel createFromParcel(Parcel source) {
            return new ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel(source, (byte) 0);
        }

        public final ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel[size];
        }
    };
    /**
     * Stays null unless initFromBuffer runs; the getter checks it before reading slot 0.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferPosition;
    /**
     * The JSON formatter turns a non-null array into an ImmutableList and leaves a JSON null as
     * null, which getNodes later maps to an empty list.
     */
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<ThreadQueriesModels$ReceiptInfoModel> nodes;

    /**
     * CREATOR uses this constructor; the byte is ignored and the work is done by the private
     * Parcel constructor.
     */
    ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel(Parcel source, byte unused) {
        this(source);
    }

    /**
     * Every field starts from a new Builder's values.
     */
    public ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel(Parcel source) {
        // Must mirror writeToParcel, which writes exactly one list; the ReceiptInfoModel class
        // loader lets the Parcel rebuild each element.
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(ThreadQueriesModels$ReceiptInfoModel.class.getClassLoader()));
    }

    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ReceiptInfoModel> getNodes() {
        // Buffer data is used only when nothing else has set the list, so values from a
        // constructor or JSON take precedence.
        if (this.flatBuffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferPosition, 0, ThreadQueriesModels$ReceiptInfoModel.class));
        }
        // A model with no buffer and no list yields an empty list instead of null.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // Converts a Builder-supplied list in place; for example, a three-element ArrayList is
        // replaced on first call by an ImmutableList of those three receipts.
        this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        return (ImmutableList) this.nodes;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy is shallow: it shares the buffer reference and the list with this model.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel$Builder builder) {
        // Stored as given; conversion to ImmutableList waits for the first getNodes call.
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 802;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel model = this;
        GraphQLVisitableModel graphQLVisitableModel = null;
        if (getNodes() != null) {
            // A null builder from visitList means no node was replaced, so the original model
            // comes back.
            com.google.common.collect.ImmutableList.Builder builder = ModelHelper.visitList(getNodes(), visitor);
            if (builder != null) {
                // The replacement list goes on the object from ensureCopy, which is the object
                // returned.
                ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel model2 = ModelHelper.ensureCopy(null, this);
                model2.nodes = builder.build();
                graphQLVisitableModel = model2;
            }
        }
        return graphQLVisitableModel != null ? graphQLVisitableModel : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Built before startObject, since FlatBuffers forbids creating a vector inside an open
        // table; slot 0 matches the getter.
        int i = builder.createModelList(getNodes());
        builder.startObject(1);
        builder.addReference(0, i);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int currentOffset) {
        // Stores the location only; decoding waits for the first getNodes call.
        this.flatBuffer = buffer;
        this.bufferPosition = currentOffset;
    }
}
