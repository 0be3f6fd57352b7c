/*
 * Represents a receipt's id, recipient name, account holder name and nested logo model in JSON,
 * Parcel and flat-buffer forms. Values come directly from a Builder or Parcel, or lazily from a
 * bound buffer, where each getter fills its field on first use. getModelId exposes the id through
 * the same lazy getter. pack, writeToParcel and accept all go through the getters, so
 * buffer-backed values are loaded before they are written or visited. accept copies the receipt
 * only when the visitor returns a different logo instance.
 */
package com.facebook.messaging.commerce.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * Receipt model with id, recipient name, account holder name and partner logo. Fields load lazily
 * from a bound buffer in slots 0 to 3, in the order of pack.
 */
@AutoGenJsonDeserializer
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelSerializer.class)
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel implements Flattenable, MutableFlattenable, CommerceQueryFragmentsInterfaces$CommerceShipmentDetailsQueryFragment$Receipt, Cloneable {

  /**
   * Parcel entry point; createFromParcel delegates to the private Parcel constructor, whose read
   * order must match writeToParcel.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel[size];
    }
  };

  /**
   * In all four fields a JSON null stores null. Null also marks a field as not yet loaded, so its
   * getter will try the buffer again.
   */
  @JsonProperty("id")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
  @Nullable String id;
  @Nullable
  @JsonProperty("recipient_name")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "recipient_name")
  String recipientName;
  @Nullable
  @JsonProperty("account_holder_name")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "account_holder_name")
  String accountHolderName;
  @Nullable
  @JsonProperty("partner_logo")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "partner_logo")
  CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
  /**
   * Both stay unset for Builder or Parcel instances; initFromBuffer is their only writer.
   */
  private com.facebook.flatbuffers.MutableFlatBuffer buffer;
  private int bufferOffset;

  /**
   * The no-arg form delegates to the builder constructor with a fresh Builder and binds no buffer.
   */
  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel() {
    this(new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel$Builder());
  }

  @Nullable
  @JsonGetter("id")
  public final String getId() {
    // Example: after initFromBuffer(buf, 40), the first call reads slot 0 of the table at offset
    // 40 and caches the string. Later calls return the cached value without touching buf.
    if (buffer != null && id == null) {
      id = buffer.getString(this.bufferOffset, 0);
    }
    return id;
  }

  @Nullable
  @JsonGetter("recipient_name")
  public final String getRecipientName() {
    if (buffer != null && recipientName == null) {
      recipientName = buffer.getString(this.bufferOffset, 1);
    }
    return recipientName;
  }

  @Nullable
  @JsonGetter("account_holder_name")
  public final String getAccountHolderName() {
    if (buffer != null && accountHolderName == null) {
      // Slot 2 must match the addReference index used for this field in pack.
      accountHolderName = buffer.getString(this.bufferOffset, 2);
    }
    return accountHolderName;
  }

  @Nullable
  @JsonGetter("partner_logo")
  public final CommerceThreadFragmentsModels$LogoQueryFragmentModel getPartnerLogo() {
    // The logo is materialized as its own model class from slot 3. This cached instance is what
    // accept later hands to the visitor.
    if (buffer != null && partnerLogo == null) {
      partnerLogo = buffer.getModel(this.bufferOffset, 3,
        CommerceThreadFragmentsModels$LogoQueryFragmentModel.class);
    }
    return partnerLogo;
  }

  private CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel(Parcel parcel) {
    // Reads in the order writeToParcel writes: id, recipient name, account holder name, then the
    // logo.
    this.id = parcel.readString();
    this.recipientName = parcel.readString();
    this.accountHolderName = parcel.readString();
    // The loader comes from the logo class so the nested model can be re-created from the Parcel.
    this.partnerLogo = parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getId());
    parcel.writeString(getRecipientName());
    parcel.writeString(getAccountHolderName());
    // Each value is fetched through its getter, so a buffer-backed receipt is fully loaded before
    // it is parcelled.
    parcel.writeParcelable(getPartnerLogo(), flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the buffer, offset and logo instance with the original.
    return super.clone();
  }

  private CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel$Builder builder) {
    this.id = builder.id;
    this.recipientName = builder.recipientName;
    this.accountHolderName = builder.accountHolderName;
    this.partnerLogo = builder.partnerLogo;
  }

  @Override
  @Nullable
  public String getModelId() {
    // May trigger the lazy read of slot 0, so the id is also available for buffer-backed receipts.
    return getId();
  }

  @Override
  public int getTypeId() {
    return 825;
  }

  @Override
  public GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel result = null;
    Flattenable flattenablePartnerLogo = null;
    CommerceThreadFragmentsModels$LogoQueryFragmentModel model = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) getPartnerLogo();
    // When the visitor returns the same logo instance, or there is no logo, no copy is made and
    // this receipt is returned unchanged.
    if (model != null && getPartnerLogo() != (flattenablePartnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) visitor.visit(model))
          ) {
      // copy before mutating so the visited model stays unchanged
      result = (CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel) ModelHelper.ensureCopy(result, this);
      result.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) flattenablePartnerLogo;
    }
    return result == null ? this : result;
  }

  @Override
  public int pack(FlatBufferBuilder builder) {
    int offset_id = 0;
    // All child offsets are built before startObject(4) because nothing may be created while the
    // table is open. The slot indexes passed to addReference must match the getters' indexes 0 to
    // 3.
    offset_id = builder.createString(getId());
    int offset_recipient_name = 0;
    offset_recipient_name = builder.createString(getRecipientName());
    int offset_account_holder_name = 0;
    offset_account_holder_name = builder.createString(getAccountHolderName());
    int offset_partner_logo = 0;
    offset_partner_logo = builder.createModel(getPartnerLogo());
    builder.startObject(4);
    builder.addReference(0, offset_id);
    builder.addReference(1, offset_recipient_name);
    builder.addReference(2, offset_account_holder_name);
    builder.addReference(3, offset_partner_logo);
    return builder.endObject();
  }

  @Override
  public void initFromBuffer(com.facebook.flatbuffers.MutableFlatBuffer buffer, int offset) {
    // Cached fields are not cleared here, so values set before binding keep priority over the
    // buffer's slots.
    this.buffer = buffer;
    this.bufferOffset = offset;

  }
}
