/*
 * Top-level result of the name search, holding one nested search results model. That child comes
 * from a builder, from a parcel, or lazily from slot 0 of a flatbuffer attached by initFromBuffer.
 * getSearchResults is the only read path, and pack, writeToParcel and accept all go through it.
 * accept passes the child to a visitor, and the visit reaches the node list and each node's
 * picture through their own accept methods.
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
@JsonDeserialize(using = ThreadQueriesModels_CommerceNameSearchQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_CommerceNameSearchQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$CommerceNameSearchQueryModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$CommerceNameSearchQuery, Cloneable {

  /**
   * Parcelable entry point; createFromParcel delegates to the private Parcel constructor.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel>() {
    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel(parcel);
    }

    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel[] newArray(int size) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel[size];
    }
  };

  /**
   * Non-null only after initFromBuffer; getSearchResults reads from it while searchResults is
   * null.
   */
  private MutableFlatBuffer buffer;
  private int offset;

  public ThreadQueriesModels$CommerceNameSearchQueryModel() {
      this(new ThreadQueriesModels$CommerceNameSearchQueryModel$Builder());
   }

   /**
    * Takes the child from the builder and leaves buffer null, so no flatbuffer is read.
    */
   private ThreadQueriesModels$CommerceNameSearchQueryModel(ThreadQueriesModels$CommerceNameSearchQueryModel$Builder builder) {
       this.searchResults = builder.searchResults;
   }

  @JsonProperty("search_results")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "search_results")
  @Nullable
  ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel searchResults;


  @JsonGetter("search_results")
  @Nullable
  public final ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel getSearchResults() {
    // Slot 0 holds the nested results table, built as a SearchResultsModel and cached. A null
    // result here is not cached, so the slot is read again on the next call.
    if (buffer != null && searchResults == null) {
      searchResults = buffer.getModel(offset, 0, ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel.class);
    }
    return searchResults;
  }

  private ThreadQueriesModels$CommerceNameSearchQueryModel(Parcel parcel) {
    // Reads the single parcelable child that writeToParcel wrote, using the child class's loader.
    searchResults = (ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel) parcel.readParcelable(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Goes through the getter, so a child held only in the buffer is read out before it is
    // written.
    dest.writeParcelable(getSearchResults(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 1389;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor mutator) {
    ThreadQueriesModels$CommerceNameSearchQueryModel model = null;

        // A copy is made only when the visitor replaced the search results.
        if (getSearchResults() != null) {
            // The visitor may return the same instance or a replacement. Only a different instance
            // causes a copy below.
            ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel immutableModel = (ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel) mutator.visit(getSearchResults());
            if (getSearchResults() != immutableModel) {
                // The new child is set on the model returned by ModelHelper.ensureCopy rather than
                // assigned to this instance's field directly.
                model = ModelHelper.ensureCopy(null, this);
                model.searchResults = immutableModel;
            }
        }
        return model != null ? model : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The child table is packed first, recursively through its own pack, so that slot 0 of this
    // table can refer to it.
    int searchResultsFlatBufferIndex = builder.createModel(getSearchResults());
    builder.startObject(1);
    builder.addReference(0, searchResultsFlatBufferIndex);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    // Only records where the table is; the child model is built on the first getSearchResults
    // call.
    this.buffer = flatBuffer;
    this.offset = offset;
  }
}
