/*
 * Wraps the list of result nodes returned by the name search. The list comes from a builder, from
 * a parcel, or lazily from slot 0 of an attached flatbuffer. getNodes is the single place that
 * turns those sources into an ImmutableList, and it never returns null. pack, writeToParcel and
 * accept all read the list through getNodes. accept passes each node to a visitor and replaces the
 * list on a copy only when some node changed.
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
@JsonDeserialize(using = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$CommerceNameSearchQuery$SearchResults, Cloneable {

  /**
   * Parcelable entry point; createFromParcel delegates to the private Parcel constructor.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel>() {
    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel(parcel);
    }

    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel[] newArray(int size) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel[size];
    }
  };

  /**
   * Attached only by initFromBuffer. getNodes reads the node list from it while nodes is still
   * null.
   */
  private MutableFlatBuffer buffer;
  private int offset;

  public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel() {
      this(new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$Builder());
   }

   /**
    * Keeps the builder's list as given; getNodes converts it to an ImmutableList on the first
    * call.
    */
   private ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$Builder builder) {
       this.nodes = builder.nodes;
   }

  @JsonProperty("nodes")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
  @Nullable
  List<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel> nodes;


  @JsonGetter("nodes")
  @Nonnull
  public final ImmutableList<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel> getNodes() {
    // Slot 0 is a list of node tables. Each entry is built as a NodesModel, and the converted list
    // is cached in the field.
    if (buffer != null && nodes == null) {
      nodes = ImmutableListHelper.toImmutableList(buffer.getModelList(offset, 0, ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel.class));
    }
    // Absent data becomes an empty list rather than null. For example, with no buffer and no
    // builder list, the first call stores and returns an empty list with zero nodes.
    if (nodes == null){
      nodes = ImmutableList.of();
    }
    // A plain List, such as one passed in through the builder, is replaced once by an immutable
    // version and stored. This is why the cast on the next line holds.
    nodes = nodes instanceof ImmutableList ? nodes : ImmutableListHelper.toImmutableList(nodes);
    return (ImmutableList) nodes;
  }

  private ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel(Parcel parcel) {
    // Reads back the list that writeToParcel wrote with writeList, using the node class's loader
    // so each parcelable node can be rebuilt.
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Goes through getNodes, so an empty list is written instead of null, and buffer-backed nodes
    // are read out first.
    dest.writeList(getNodes());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 1390;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor mutator) {
    ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel model = null;

        // A copy is made only when the visitor changed any of the nodes.
        if (getNodes() != null) {
            // The list builder is null when ModelHelper.visitList reports no change, which leaves
            // model null.
            ImmutableList.Builder<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel> immutableModel = ModelHelper.visitList(getNodes(), mutator);
            if (immutableModel != null) {
                // The rebuilt list is set on the model returned by ModelHelper.ensureCopy, not
                // assigned to this instance's field directly.
                model = ModelHelper.ensureCopy(null, this);
                model.nodes = immutableModel.build();
            }
        }
        return model != null ? model : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The node list is written before startObject so the table can refer to it; slot 0 matches the
    // slot that getNodes reads.
    int nodesFlatBufferIndex = builder.createModelList(getNodes());
    builder.startObject(1);
    builder.addReference(0, nodesFlatBufferIndex);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    // Only records where the table is; the nodes are read on the first getNodes call.
    this.buffer = flatBuffer;
    this.offset = offset;
  }
}
