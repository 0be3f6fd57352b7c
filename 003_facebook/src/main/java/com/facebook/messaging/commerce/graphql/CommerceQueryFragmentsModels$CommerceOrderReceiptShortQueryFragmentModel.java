/*
 * Models a short order receipt: an id, a status, a display order time, a cancelled flag and a
 * nested retail-items model, filled from a builder, JSON fields, a Parcel or a flat buffer.
 * initFromBuffer records the buffer and offset and reads only the boolean in slot 3. Each of the
 * other getters fetches its slot (id 0, status 1, order time 2, retail items 4) on its first call
 * while the field is null, then caches it. pack must lay out the same slot numbers that the
 * getters read, and the Parcel constructor must read in the order writeToParcel writes. accept
 * puts a changed retail-items model on a copy and leaves this instance as it was.
 */
package com.facebook.messaging.commerce.graphql;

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

@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel
    implements Flattenable, MutableFlattenable, CommerceQueryFragmentsInterfaces$CommerceOrderReceiptShortQueryFragment, Cloneable {

  /**
   * Creates receipts from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel>() {
    public CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel(parcel);
    }

    public CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel[size];
    }
  };

  /**
   * Non-null only after initFromBuffer; the lazy getters read from it at bufferOffset.
   */
  private MutableFlatBuffer flatBuffer;
  private int bufferOffset;
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * A JSON null becomes false; in buffer mode the value is copied once by initFromBuffer instead
   * of being loaded lazily.
   */
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_order_cancelled")
  @JsonProperty("is_order_cancelled")
  boolean isOrderCancelled;
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "order_time_for_display")
  @JsonProperty("order_time_for_display")
  @Nullable
  String orderTimeForDisplay;
  /**
   * Nested model; in buffer mode getRetailItems fetches it from slot 4.
   */
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_items")
  @JsonProperty("retail_items")
  @Nullable
  CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel retailItems;
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "status")
  @JsonProperty("status")
  @Nullable
  String status;

  /**
   * Takes its starting values from a fresh builder through the private builder constructor.
   */
  public CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel() {
    this(new CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$Builder());
  }

  @JsonGetter("id")
  @Nullable
  public final String getId() {
    // Fetches slot 0 only while the field is null, so a value set by a builder, JSON or a Parcel
    // takes precedence over the buffer; while the result stays null, the lookup repeats on every
    // call.
    if (this.flatBuffer != null && this.id == null) {
      this.id = this.flatBuffer.getString(this.bufferOffset, 0);
    }
    return this.id;
  }

  @JsonGetter("status")
  @Nullable
  public final String getStatus() {
    // Follows the same lazy rule as getId, using slot 1.
    if (this.flatBuffer != null && this.status == null) {
      this.status = this.flatBuffer.getString(this.bufferOffset, 1);
    }
    return this.status;
  }

  @JsonGetter("order_time_for_display")
  @Nullable
  public final String getOrderTimeForDisplay() {
    // Follows the same lazy rule, using slot 2.
    if (this.flatBuffer != null && this.orderTimeForDisplay == null) {
      this.orderTimeForDisplay = this.flatBuffer.getString(this.bufferOffset, 2);
    }
    return this.orderTimeForDisplay;
  }

  @JsonGetter("is_order_cancelled")
  public final boolean isOrderCancelled() {
    // No buffer lookup is made here: the flag was copied from slot 3 by initFromBuffer or set when
    // the object was built.
    return this.isOrderCancelled;
  }

  @JsonGetter("retail_items")
  @Nullable
  public final CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel getRetailItems() {
    if (this.flatBuffer != null && this.retailItems == null) {
      // The nested table in slot 4 becomes a RetailItemsModel and is cached, so later calls,
      // including those in accept, get the same instance.
      this.retailItems = this.flatBuffer.getModel(this.bufferOffset, 4, CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel.class);
    }
    return this.retailItems;
  }

  private CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel(Parcel parcel) {
    // Reads the three strings, the flag and the nested model in exactly the order writeToParcel
    // writes them.
    this.id = parcel.readString();
    this.status = parcel.readString();
    this.orderTimeForDisplay = parcel.readString();
    // The flag travels as a single byte, 1 for true and 0 for false; any other byte reads as
    // false.
    this.isOrderCancelled = parcel.readByte() == 1;
    // Uses the RetailItemsModel class loader to rebuild the nested model; a null written by
    // writeParcelable comes back as null.
    this.retailItems = (CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel) parcel.readParcelable(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Uses the getters so that values held only in the buffer are loaded before they are written.
    parcel.writeString(getId());
    parcel.writeString(getStatus());
    parcel.writeString(getOrderTimeForDisplay());
    parcel.writeByte((byte) (isOrderCancelled() ? 1 : 0));
    parcel.writeParcelable(getRetailItems(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy that shares the nested model and the flat buffer.
    return super.clone();
  }

  private CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$Builder builder) {
    this.id = builder.id;
    this.status = builder.status;
    this.orderTimeForDisplay = builder.orderTimeForDisplay;
    this.isOrderCancelled = builder.isOrderCancelled;
    this.retailItems = builder.retailItems;
  }

  @Override
  @Nullable
  public final String getModelId() {
    // The receipt id also serves as the model id, so it is null whenever getId returns null.
    return getId();
  }

  @Override
  public final int getTypeId() {
    return 825;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
    CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel receiptModel;
    if (getRetailItems() != null) {
      // The visitor gets the current retail items; any other object coming back counts as a
      // change.
      CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel visitedRetailItems = (CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel) modelVisitor.visit(getRetailItems());
      // This identity test works because getRetailItems returns the cached field, so an unchanged
      // child is the same reference and no copy is made.
      if (getRetailItems() != visitedRetailItems) {
        // Only the copy gets the visited child, so this instance keeps its original retail items.
        receiptModel = ModelHelper.ensureCopy(null, this);
        receiptModel.retailItems = visitedRetailItems;
      } else {
        receiptModel = null;
      }
    } else {
      receiptModel = null;
    }
    if (receiptModel == null) {
      return this;
    }
    return receiptModel;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // All strings and the nested model are created before startObject, because nested objects
    // can't be built while the table is open; their offsets fill the references below.
    int idOffset = builder.createString(getId());
    int statusOffset = builder.createString(getStatus());
    int orderTimeOffset = builder.createString(getOrderTimeForDisplay());
    int retailItemsOffset = builder.createModel(getRetailItems());
    builder.startObject(5);
    builder.addReference(0, idOffset);
    builder.addReference(1, statusOffset);
    builder.addReference(2, orderTimeOffset);
    // The boolean is stored inline in slot 3, the slot that initFromBuffer reads back.
    builder.addBoolean(3, this.isOrderCancelled);
    builder.addReference(4, retailItemsOffset);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
    this.flatBuffer = buffer;
    this.bufferOffset = offset;
    // Only the flag is read now; the string and model slots wait for their getters.
    this.isOrderCancelled = buffer.getBoolean(offset, 3);
  }
}
