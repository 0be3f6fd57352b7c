/*
 * Models an order receipt bubble: a location, a partner logo, retail items, a bubble type, and
 * strings for id, status, receipt id and url, payment method, tax, subtotal and total. Values come
 * from JSON, a Parcel, a builder, or a flat buffer attached by initFromBuffer. With a buffer
 * attached, each getter reads its own slot, 0 to 11, on first use and caches the result in its
 * field; a field that is already set is returned without touching the buffer. pack writes those
 * same slots back, writeToParcel and the Parcel constructor share one field order, and accept lets
 * a visitor swap the three child models, copying this model only when one of them changes.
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
import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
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
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBubbleQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBaseQueryFragment, CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBubbleQueryFragment, Cloneable {
   /**
    * Delegates to the private Parcel constructor, whose read order must mirror writeToParcel.
    */
   public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel>() {
      public final CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel createFromParcel(Parcel parcel) {
         return new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel(parcel);
      }

      public final CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel[] newArray(int size) {
         return new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel[size];
      }
   };
   // Backing flat buffer and this model's position in it; null when the model was built directly
   private MutableFlatBuffer flatBuffer;
   private int offset;
   /**
    * A JSON null leaves the address null. The same null rule applies to every nullable field below
    * except bubble_type.
    */
   @JsonProperty("structured_address")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "structured_address"
   )
   @Nullable
   CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;
   @JsonProperty("partner_logo")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "partner_logo"
   )
   @Nullable
   CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
   @JsonProperty("retail_items")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "retail_items"
   )
   @Nullable
   CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel retailItems;
   @JsonProperty("id")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "id"
   )
   @Nullable
   String id;
   /**
    * The bubble type is parsed from its text with fromString and written back with toString; its
    * assignment has no null-token check, unlike the other fields.
    */
   @JsonProperty("bubble_type")
   @JsonField(
      fieldName = "bubble_type",
      serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())",
      valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType.fromString(${parser_object}.getText())"
   )
   @Nullable
   GraphQLMessengerCommerceBubbleType bubbleType;
   @JsonProperty("status")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "status"
   )
   @Nullable
   String status;
   @JsonProperty("receipt_id")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "receipt_id"
   )
   @Nullable
   String receiptId;
   @JsonProperty("receipt_url")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "receipt_url"
   )
   @Nullable
   String receiptUrl;
   @JsonProperty("order_payment_method")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "order_payment_method"
   )
   @Nullable
   String orderPaymentMethod;
   @JsonProperty("tax")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "tax"
   )
   @Nullable
   String tax;
   @JsonProperty("subtotal")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "subtotal"
   )
   @Nullable
   String subtotal;
   @JsonProperty("total")
   @JsonField(
      fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
      fieldName = "total"
   )
   @Nullable
   String total;

   /**
    * Starts from a fresh builder's values with no flat buffer attached, so the getters return only
    * what the builder held, apart from the bubble type default.
    */
   public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel() {
      this(new CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$Builder());
   }

   /**
    * The read order is three parcelables, then id, then the bubble type as a Serializable, then
    * seven strings from status to total. If it drifts from writeToParcel, values shift into the
    * wrong fields.
    */
   private CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel(Parcel parcel) {
      this.structuredAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel)parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
      this.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel)parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
      this.retailItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel)parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class.getClassLoader());
      this.id = parcel.readString();
      this.bubbleType = (GraphQLMessengerCommerceBubbleType)parcel.readSerializable();
      this.status = parcel.readString();
      this.receiptId = parcel.readString();
      this.receiptUrl = parcel.readString();
      this.orderPaymentMethod = parcel.readString();
      this.tax = parcel.readString();
      this.subtotal = parcel.readString();
      this.total = parcel.readString();
   }

   /**
    * Copies the builder's values; flatBuffer stays null, so no getter ever consults a buffer for
    * this instance.
    */
   private CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$Builder builder) {
      this.structuredAddress = builder.structuredAddress;
      this.partnerLogo = builder.partnerLogo;
      this.retailItems = builder.retailItems;
      this.id = builder.id;
      this.bubbleType = builder.bubbleType;
      this.status = builder.status;
      this.receiptId = builder.receiptId;
      this.receiptUrl = builder.receiptUrl;
      this.orderPaymentMethod = builder.orderPaymentMethod;
      this.tax = builder.tax;
      this.subtotal = builder.subtotal;
      this.total = builder.total;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   @Nullable
   public final String getModelId() {
      return this.getId();
   }

   @JsonGetter("bubble_type")
   @Nullable
   public final GraphQLMessengerCommerceBubbleType getBubbleType() {
      // Slot 4 holds the enum as a string, which fromString maps to a constant.
      if (this.flatBuffer != null && this.bubbleType == null) {
         this.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(this.flatBuffer.getEnumString(this.offset, 4));
      }

      // Any null left at this point, from an empty slot or from having no buffer, becomes
      // UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so the value returned here is never null and pack and
      // writeToParcel always see a constant.
      if (this.bubbleType == null) {
         this.bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
      }

      return this.bubbleType;
   }

   @JsonGetter("id")
   @Nullable
   public final String getId() {
      // A value read from the buffer is cached in the field, but a slot that yields null is looked
      // up again on each call, because the null check still passes. The same holds for the other
      // string getters.
      if (this.flatBuffer != null && this.id == null) {
         this.id = this.flatBuffer.getString(this.offset, 3);
      }

      return this.id;
   }

   @JsonGetter("order_payment_method")
   @Nullable
   public final String getOrderPaymentMethod() {
      if (this.flatBuffer != null && this.orderPaymentMethod == null) {
         this.orderPaymentMethod = this.flatBuffer.getString(this.offset, 8);
      }

      return this.orderPaymentMethod;
   }

   @JsonGetter("partner_logo")
   @Nullable
   public final CommerceThreadFragmentsModels$LogoQueryFragmentModel getPartnerLogo() {
      // The logo is read with getModel from slot 1 and cached, so later calls return the same
      // instance; accept relies on this when it compares children by reference.
      if (this.flatBuffer != null && this.partnerLogo == null) {
         this.partnerLogo = this.flatBuffer.getModel(this.offset, 1, CommerceThreadFragmentsModels$LogoQueryFragmentModel.class);
      }

      return this.partnerLogo;
   }

   @JsonGetter("receipt_id")
   @Nullable
   public final String getReceiptId() {
      if (this.flatBuffer != null && this.receiptId == null) {
         this.receiptId = this.flatBuffer.getString(this.offset, 6);
      }

      return this.receiptId;
   }

   @JsonGetter("receipt_url")
   @Nullable
   public final String getReceiptUrl() {
      if (this.flatBuffer != null && this.receiptUrl == null) {
         this.receiptUrl = this.flatBuffer.getString(this.offset, 7);
      }

      return this.receiptUrl;
   }

   @JsonGetter("retail_items")
   @Nullable
   public final CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel getRetailItems() {
      // Slot 2 is the retail items child, which pack stores by reference.
      if (this.flatBuffer != null && this.retailItems == null) {
         this.retailItems = this.flatBuffer.getModel(this.offset, 2, CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class);
      }

      return this.retailItems;
   }

   @JsonGetter("status")
   @Nullable
   public final String getStatus() {
      if (this.flatBuffer != null && this.status == null) {
         this.status = this.flatBuffer.getString(this.offset, 5);
      }

      return this.status;
   }

   @JsonGetter("structured_address")
   @Nullable
   public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getStructuredAddress() {
      // Slot 0 is the first reference that pack writes.
      if (this.flatBuffer != null && this.structuredAddress == null) {
         this.structuredAddress = this.flatBuffer.getModel(this.offset, 0, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
      }

      return this.structuredAddress;
   }

   @JsonGetter("subtotal")
   @Nullable
   public final String getSubtotal() {
      // Subtotal uses slot 10, between tax at 9 and total at 11; these indexes must stay aligned
      // with pack.
      if (this.flatBuffer != null && this.subtotal == null) {
         this.subtotal = this.flatBuffer.getString(this.offset, 10);
      }

      return this.subtotal;
   }

   @JsonGetter("tax")
   @Nullable
   public final String getTax() {
      if (this.flatBuffer != null && this.tax == null) {
         this.tax = this.flatBuffer.getString(this.offset, 9);
      }

      return this.tax;
   }

   @JsonGetter("total")
   @Nullable
   public final String getTotal() {
      if (this.flatBuffer != null && this.total == null) {
         this.total = this.flatBuffer.getString(this.offset, 11);
      }

      return this.total;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Writes through the getters so a buffer-backed model sends its full data; a child that is
      // null is written as a null parcelable.
      parcel.writeParcelable(this.getStructuredAddress(), flags);
      parcel.writeParcelable(this.getPartnerLogo(), flags);
      parcel.writeParcelable(this.getRetailItems(), flags);
      parcel.writeString(this.getId());
      // The enum is written as a Serializable, and getBubbleType guarantees it is not null.
      parcel.writeSerializable(this.getBubbleType());
      parcel.writeString(this.getStatus());
      parcel.writeString(this.getReceiptId());
      parcel.writeString(this.getReceiptUrl());
      parcel.writeString(this.getOrderPaymentMethod());
      parcel.writeString(this.getTax());
      parcel.writeString(this.getSubtotal());
      parcel.writeString(this.getTotal());
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // super.clone makes a shallow copy, so the clone shares the flat buffer, offset and child
      // models with this instance.
      return super.clone();
   }

   @Override
   public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
      CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel copy = null;
      // Each child is visited only when it is present. A replacement is detected by reference
      // inequality; because the getters cache children, an unchanged child compares equal.
      if (this.getStructuredAddress() != null) {
         CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel)visitor.visit(this.getStructuredAddress());
         if (this.getStructuredAddress() != visitedAddress) {
            copy = ModelHelper.ensureCopy(null, this);
            copy.structuredAddress = visitedAddress;
         }
      }

      if (this.getPartnerLogo() != null) {
         CommerceThreadFragmentsModels$LogoQueryFragmentModel visitedLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel)visitor.visit(this.getPartnerLogo());
         if (this.getPartnerLogo() != visitedLogo) {
            // The copy from an earlier step is passed in to ensureCopy, and the model it returns
            // receives the new logo.
            copy = ModelHelper.ensureCopy(copy, this);
            copy.partnerLogo = visitedLogo;
         }
      }

      if (this.getRetailItems() != null) {
         CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel visitedItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel)visitor.visit(this.getRetailItems());
         if (this.getRetailItems() != visitedItems) {
            copy = ModelHelper.ensureCopy(copy, this);
            copy.retailItems = visitedItems;
         }
      }

      // Returns this instance when the visitor changed no child, so callers can detect a change by
      // identity.
      return copy != null ? copy : this;
   }

   @Override
   public final int getTypeId() {
      return 825;
   }

   @Override
   public final int pack(FlatBufferBuilder builder) {
      // All child and string offsets must be created before builder.startObject(12) opens the table; the
      // slot numbers 0 to 11 must match the getter indexes.
      int structuredAddressOffset = builder.createModel(this.getStructuredAddress());
      int partnerLogoOffset = builder.createModel(this.getPartnerLogo());
      int retailItemsOffset = builder.createModel(this.getRetailItems());
      // Strings and the enum are created as separate objects and stored by offset. For example,
      // idOffset lands in slot 3, which getId reads back with getString(offset, 3).
      int idOffset = builder.createString(this.getId());
      int bubbleTypeOffset = builder.createEnum(this.getBubbleType());
      int statusOffset = builder.createString(this.getStatus());
      int receiptIdOffset = builder.createString(this.getReceiptId());
      int receiptUrlOffset = builder.createString(this.getReceiptUrl());
      int orderPaymentMethodOffset = builder.createString(this.getOrderPaymentMethod());
      int taxOffset = builder.createString(this.getTax());
      int subtotalOffset = builder.createString(this.getSubtotal());
      int totalOffset = builder.createString(this.getTotal());
      builder.startObject(12);
      builder.addReference(0, structuredAddressOffset);
      builder.addReference(1, partnerLogoOffset);
      builder.addReference(2, retailItemsOffset);
      builder.addReference(3, idOffset);
      builder.addReference(4, bubbleTypeOffset);
      builder.addReference(5, statusOffset);
      builder.addReference(6, receiptIdOffset);
      builder.addReference(7, receiptUrlOffset);
      builder.addReference(8, orderPaymentMethodOffset);
      builder.addReference(9, taxOffset);
      builder.addReference(10, subtotalOffset);
      builder.addReference(11, totalOffset);
      int objectOffset = builder.endObject();
      return objectOffset;
   }

   @Override
   public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
      // Only records the buffer position and reads no field here. Every value is pulled lazily by
      // its getter, and fields that are already set keep their values.
      this.flatBuffer = flatBuffer;
      this.offset = offset;
   }
}
