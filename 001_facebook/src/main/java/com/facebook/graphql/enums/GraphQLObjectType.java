package com.facebook.graphql.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * The concrete GraphQL type of a model, given in JSON as {@code "__type__": {"name": "..."}}.
 */
@JsonDeserialize(using = GraphQLObjectType.Deserializer.class)
public class GraphQLObjectType implements Parcelable {
  public static final Parcelable.Creator<GraphQLObjectType> CREATOR = new Parcelable.Creator<GraphQLObjectType>() {
    @Override
    public GraphQLObjectType createFromParcel(Parcel parcel) {
      return new GraphQLObjectType(parcel.readString());
    }

    @Override
    public GraphQLObjectType[] newArray(int size) {
      return new GraphQLObjectType[size];
    }
  };

  private final String name;

  public GraphQLObjectType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /**
   * Reads the type object the parser is on; null (and the value skipped) when it is not an object
   * or has no name.
   */
  @Nullable
  public static GraphQLObjectType deserialize(JsonParser jp) throws IOException {
    // An array is skipped to its end; a scalar or null is left as is, with the parser already on
    // its last token.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    String name = null;
    // If name appears more than once, the last non-null value wins.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String field = jp.getCurrentName();
      // Moves from the field name to its value, so getText reads the value rather than the name.
      jp.nextToken();
      // A JSON null is skipped, so {"name": null} gives null rather than a type named "null".
      if ("name".equals(field) && jp.getCurrentToken() != JsonToken.VALUE_NULL) {
        name = jp.getText();
      }
      // Skips a nested object or array value so the loop's nextToken lands on the next field name;
      // a scalar is left where it is.
      jp.skipChildren();
    }
    return name == null ? null : new GraphQLObjectType(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
  }

  /** Lets any Jackson mapper read the type object. */
  public static class Deserializer extends JsonDeserializer<GraphQLObjectType> {
    @Override
    public GraphQLObjectType deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      return GraphQLObjectType.deserialize(jp);
    }
  }
}
