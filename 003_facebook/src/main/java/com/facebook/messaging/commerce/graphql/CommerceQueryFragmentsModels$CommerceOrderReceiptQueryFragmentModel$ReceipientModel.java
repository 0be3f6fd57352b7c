/*
 * Models a receipt recipient that carries no data of its own. Each way of moving it is empty but
 * kept in step with the others. The parcel constructor reads nothing, writeToParcel writes
 * nothing, pack emits an object with zero fields and initFromBuffer reads nothing. A round trip
 * through a Parcel or a flat buffer therefore yields another empty model.
 */
package com.facebook.messaging.commerce.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The recipient of a receipt.
 * Its fields are not part of what the app reads; JSON gives an empty model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Lets Android rebuild the model from a Parcel. It always goes through the private parcel
   * constructor.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel[size];
    }
  };

  public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel() {
  }

  /**
   * Reads nothing, matching writeToParcel. Adding a field means changing both in the same order.
   */
  private CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel(Parcel parcel) {
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy. It does not throw, because the class implements
    // Cloneable.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 1621;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // There are no child models to visit, so the visitor is never called and the same instance
    // comes back.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Starts a table with zero field slots. The offset returned by endObject is what a parent
    // stores as its reference.
    builder.startObject(0);
    return builder.endObject();
  }

  /**
   * Nothing is read, and neither the buffer nor the position is kept.
   */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
  }
}
