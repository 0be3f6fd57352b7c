/*
 * Represents a page of messages: a page-info child model plus a list of message models, readable
 * from a builder, a Parcel, or a flat buffer. initFromBuffer only records the buffer position, and
 * both getters fetch their slot on first use and cache it. getNodes normalizes the node list to an
 * immutable, non-null list before returning it. accept lets a visitor replace the page info or
 * individual nodes, copying this model only when something changed.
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
 @JsonDeserialize(using = ThreadQueriesModels_MessagesModelDeserializer.class)
 @JsonSerialize(using = ThreadQueriesModels_MessagesModelSerializer.class)
 @AutoGenJsonDeserializer
 @AutoGenJsonSerializer
 @JsonType
public final class ThreadQueriesModels$MessagesModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$Messages, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$MessagesModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessagesModel>() {
    @Override
    public final ThreadQueriesModels$MessagesModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$MessagesModel(parcel);
    }

    @Override
    public final ThreadQueriesModels$MessagesModel[] newArray(int size) {
      return new ThreadQueriesModels$MessagesModel[size];
    }
  };
  /**
   * Null unless initFromBuffer ran; offset is this table's position, from which slot 0 (page info)
   * and slot 1 (nodes) are read.
   */
  private MutableFlatBuffer flatBuffer;
  private int offset;
  @JsonProperty("page_info")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "page_info")
  @Nullable
  ThreadQueriesModels$MessagesModel$PageInfoModel pageInfo;

  /**
   * A non-null parsed JSON array is copied into an ImmutableList; a null one leaves the field
   * null, which getNodes later turns into an empty list.
   */
  @JsonProperty("nodes")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
  @Nullable
  List<ThreadQueriesModels$MessageInfoModel> nodes;

  ThreadQueriesModels$MessagesModel(Parcel parcel, byte b) {
    this(parcel);
  }

  public ThreadQueriesModels$MessagesModel() {
    this(new ThreadQueriesModels$MessagesModel$Builder());
  }

  @Nullable
  @JsonGetter("page_info")
  public final ThreadQueriesModels$MessagesModel$PageInfoModel getPageInfo() {
    if (this.flatBuffer != null) {
      if (this.pageInfo == null) {
        this.pageInfo = this.flatBuffer.getModel(this.offset, 0, ThreadQueriesModels$MessagesModel$PageInfoModel.class);
      }
    }
    return this.pageInfo;
  }

  /**
   * Resolves the list in steps. It loads slot 1 if a buffer is attached and nothing is cached,
   * falls back to an empty list, and converts any other List type through ImmutableListHelper,
   * caching the result. For instance, a plain two-element list from a builder is converted on the
   * first call, and later calls return the cached immutable list.
   */
  @Nonnull
  @JsonGetter("nodes")
  public final ImmutableList<ThreadQueriesModels$MessageInfoModel> getNodes() {
    if (this.flatBuffer != null) {
      if (this.nodes == null) {
        this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.offset, 1, ThreadQueriesModels$MessageInfoModel.class));
      }
    }
    if (this.nodes == null) {
      this.nodes = ImmutableList.of();
    }
    if (this.nodes instanceof ImmutableList) {
      return (ImmutableList) this.nodes;
    }
    this.nodes = ImmutableListHelper.toImmutableList(this.nodes);
    return (ImmutableList) this.nodes;
  }

  /**
   * Mirrors writeToParcel: page info first, then the node list. readArrayList returns that list as
   * an ArrayList, which is converted to an ImmutableList before it is stored.
   */
  private ThreadQueriesModels$MessagesModel(Parcel parcel) {
    this.pageInfo = (ThreadQueriesModels$MessagesModel$PageInfoModel) parcel.readParcelable(ThreadQueriesModels$MessagesModel$PageInfoModel.class.getClassLoader());
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$MessageInfoModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Goes through the getters so buffer-backed values are loaded and nodes is written as a
    // non-null list.
    parcel.writeParcelable(getPageInfo(), flags);
    parcel.writeList(getNodes());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private ThreadQueriesModels$MessagesModel(ThreadQueriesModels$MessagesModel$Builder builder) {
    this.pageInfo = builder.pageInfo;
    this.nodes = builder.nodes;
  }

  @Override
  public final int getTypeId() {
    return 793;
  }

  /**
   * Page info is compared by reference with the visitor's result, while the nodes go through
   * visitList. ensureCopy receives null first and then the earlier result, so changes to both are
   * set on the one object returned; with no changes, this itself is returned.
   */
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    ThreadQueriesModels$MessagesModel result = null;
    if (getPageInfo() != null) {
      ThreadQueriesModels$MessagesModel$PageInfoModel pageInfoModel = (ThreadQueriesModels$MessagesModel$PageInfoModel) visitor.visit(getPageInfo());
      if (getPageInfo() != pageInfoModel) {
        result = ModelHelper.ensureCopy(null, this);
        result.pageInfo = pageInfoModel;
      }
    }
    if (getNodes() != null) {
      // A non-null builder means at least one node was replaced by the visitor.
      ImmutableList.Builder nodesBuilder = ModelHelper.visitList(getNodes(), visitor);
      if (nodesBuilder != null) {
        result = ModelHelper.ensureCopy(result, this);
        result.nodes = nodesBuilder.build();
      }
    }
    if (result != null) {
      return result;
    }
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Child offsets are created before startObject since the table can only point at objects
    // already in the builder.
    int pageInfoOffset = builder.createModel(getPageInfo());
    int nodesOffset = builder.createModelList(getNodes());
    builder.startObject(2);
    builder.addReference(0, pageInfoOffset);
    builder.addReference(1, nodesOffset);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
    this.flatBuffer = mutableFlatBuffer;
    this.offset = offset;
  }
}
