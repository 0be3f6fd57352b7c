/*
 * Holds the retail-items part of an order receipt: an item count and a list of retail item models.
 * Values can come from JSON, a Parcel, a builder, or a flat buffer attached with initFromBuffer.
 * Once a buffer is attached, count is read from slot 0 at once, but the node list is read from
 * slot 1 only on the first getNodes call and then cached. pack writes the same two slots back, and
 * writeToParcel must keep the same field order as the Parcel constructor. accept lets a visitor
 * replace the node list, and returns a copy of the model only when the visitor produced a new
 * list.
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
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModel_RetailItemsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBubbleQueryFragment$RetailItems, Cloneable {
   /**
    * Builds each model through the private Parcel constructor, so that constructor must read
    * fields in the order writeToParcel writes them.
    */
   public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel>() {
      public final CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel createFromParcel(Parcel parcel) {
         return new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel(parcel);
      }

      public final CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel[] newArray(int size) {
         return new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel[size];
      }
   };
   // Backing flat buffer and this model's position in it; null when the model was built directly
   private MutableFlatBuffer flatBuffer;
   private int offset;
   /**
    * An int cannot hold null, so a JSON null for count is stored as 0.
    */
   @JsonProperty("count")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}",
      fieldName = "count"
   )
   int count;
   /**
    * A parsed list is copied into an ImmutableList, so later changes to the parser's list do not
    * reach this model; a JSON null stays null until getNodes turns it into an empty list.
    */
   @JsonProperty("nodes")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})",
      fieldName = "nodes"
   )
   @Nullable
   List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;

   /**
    * Takes its starting values from a fresh builder and has no flat buffer attached.
    */
   public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel() {
      this(new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel$Builder());
   }

   private CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel$Builder builder) {
      this.count = builder.count;
      this.nodes = builder.nodes;
   }

   /**
    * Reads count and then nodes, matching writeToParcel; the item class's loader is passed so the
    * list elements can be unmarshalled.
    */
   private CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel(Parcel parcel) {
      this.count = parcel.readInt();
      this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getClassLoader()));
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @JsonGetter("count")
   public final int getCount() {
      return this.count;
   }

   @JsonGetter("nodes")
   @Nonnull
   public final ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> getNodes() {
      // The buffer is consulted only while no list is cached; the list read from slot 1 is kept in
      // nodes, so later calls skip the buffer.
      if (this.flatBuffer != null && this.nodes == null) {
         this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.offset, 1, CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
      }

      // An absent list becomes an empty ImmutableList, so callers never get null; for example, a
      // model with no buffer and no builder nodes returns an empty list.
      if (this.nodes == null) {
         this.nodes = ImmutableList.of();
      }

      // A list set through the builder may be a plain List; it is converted once here, which makes
      // the unchecked cast below hold.
      this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
      return (ImmutableList) (Object) this.nodes;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Uses getNodes rather than the field, so a buffer-backed model writes its real list instead
      // of a null that was never loaded.
      parcel.writeInt(this.getCount());
      parcel.writeList(this.getNodes());
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
      CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel copy = null;
      if (this.getNodes() != null) {
         // If visitList returns a builder, the model is copied through ensureCopy and the copy
         // takes the built list; if it returns null, this same instance is returned.
         ImmutableList.Builder visitedNodes = ModelHelper.visitList(this.getNodes(), visitor);
         if (visitedNodes != null) {
            copy = ModelHelper.ensureCopy(null, this);
            copy.nodes = visitedNodes.build();
         }
      }

      return copy != null ? copy : this;
   }

   @Override
   public final int getTypeId() {
      return 1361;
   }

   @Override
   public final int pack(FlatBufferBuilder builder) {
      // The list has to be written before startObject opens the table; count goes into slot 0 and
      // the list reference into slot 1, the slots that initFromBuffer and getNodes read.
      int nodesOffset = builder.createModelList(this.getNodes());
      builder.startObject(2);
      builder.addInt(0, this.count);
      builder.addReference(1, nodesOffset);
      int objectOffset = builder.endObject();
      return objectOffset;
   }

   @Override
   public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
      // Any count set earlier is overwritten from slot 0 here, while nodes is left for getNodes to
      // load.
      this.flatBuffer = flatBuffer;
      this.offset = offset;
      this.count = flatBuffer.getInt(offset, 0);
   }
}
