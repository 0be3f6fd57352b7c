/*
 * Holds one nullable retail-items model for a paginated query fragment and moves it between JSON,
 * Parcel and flat-buffer forms. A Builder or Parcel sets the field directly. Binding a buffer
 * through initFromBuffer instead makes getRetailItems read slot 0 on first use and cache the
 * result. pack writes that same slot 0, so both sides must agree on the index. accept hands the
 * nested model to a visitor and returns a modified copy only when the visitor replaces it.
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
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModelSerializer.class)
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceQueryFragmentsInterfaces$CommerceRetailItemsPaginatedQueryFragment, Cloneable {

  /**
   * Parcel entry point; createFromParcel delegates to the private Parcel constructor, which must
   * read fields in the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel[size];
    }
  };

  /**
   * A JSON null stores null here. Once a buffer is bound, this field also serves as the cache for
   * slot 0, so a value that is already set is never overwritten by the buffer.
   */
  @Nullable
  @JsonProperty("retail_items")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_items")
  CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel retailItems;
  /**
   * Set only by initFromBuffer; while it is null, the getter returns the field as it is.
   */
  private com.facebook.flatbuffers.MutableFlatBuffer buffer;
  private int bufferOffset;

  /**
   * The no-arg form routes through a fresh Builder, so every construction path ends in the builder
   * constructor; no buffer is bound.
   */
  public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel() {
    this(new CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$Builder());
  }

  @Nullable
  @JsonGetter("retail_items")
  public final CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel getRetailItems() {
    // The buffer is read only while the cache is null, so a nested model absent from the buffer is
    // looked up again on every call.
    if (buffer != null && retailItems == null) {
      retailItems = buffer.getModel(this.bufferOffset, 0,
        CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class);
    }
    return retailItems;
  }

  private CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel(Parcel parcel) {
    // Restores the nested model with its own class loader. The buffer stays null, so later getter
    // calls just return this value.
    this.retailItems = parcel.readParcelable(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Goes through the getter rather than the field, so a buffer-backed value is loaded before it
    // is written.
    parcel.writeParcelable(getRetailItems(), flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy: the clone shares the buffer, offset and nested model
    // instance.
    return super.clone();
  }

  private CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$Builder builder) {
    this.retailItems = builder.retailItems;
  }

  @Override
  public int getTypeId() {
    return 825;
  }

  @Override
  public GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel result = null;
    Flattenable flattenableRetailItems = null;
    CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel model = (CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel) getRetailItems();
    // The identity comparison decides the outcome. If the visitor returns the same instance,
    // result stays null and this object is returned untouched; with no nested model, the visitor
    // is never called.
    if (model != null && getRetailItems() != (flattenableRetailItems = (CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel) visitor.visit(model))
          ) {
      // copy before mutating so the visited model stays unchanged
      result = (CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel) ModelHelper.ensureCopy(result, this);
      result.retailItems = (CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel) flattenableRetailItems;
    }
    return result == null ? this : result;
  }

  @Override
  public int pack(FlatBufferBuilder builder) {
    int offset_retail_items = 0;
    // The child is serialized first because its offset must exist before startObject opens this
    // table.
    offset_retail_items = builder.createModel(getRetailItems());
    builder.startObject(1);
    builder.addReference(0, offset_retail_items);
    return builder.endObject();
  }

  @Override
  public void initFromBuffer(com.facebook.flatbuffers.MutableFlatBuffer buffer, int offset) {
    // Cached fields are not cleared here, so any value set earlier keeps priority over the
    // buffer's slot 0.
    this.buffer = buffer;
    this.bufferOffset = offset;

  }
}
