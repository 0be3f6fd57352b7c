/*
 * Binds one reflected field of a model object to the JSON value the parser is on. deserialize()
 * chooses a Jackson JavaType from the field's generic type or from the class given at creation. It
 * reads the value through the DeserializationContext and writes it into the target by reflection.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;

import javax.annotation.Nullable;

/**
 * One field of a model as {@link FbJsonDeserializer} fills it from JSON: the value is read through
 * Jackson as the field's declared type, or as a collection of the given class.
 */
public class FbJsonField {
  private final Field field;
  /**
   * When null, the field's own generic type is used. Otherwise this is the element class for a
   * collection field, or the class of the whole value.
   */
  @Nullable
  private final Class<?> elementType;

  private FbJsonField(Field field, @Nullable Class<?> elementType) {
    this.field = field;
    this.elementType = elementType;
    // This is done once here, so set() can later write private fields.
    field.setAccessible(true);
  }

  public static FbJsonField jsonField(Field field) {
    return new FbJsonField(field, null);
  }

  /** A field whose value (or, for a collection, each element) is read as the given class. */
  public static FbJsonField jsonField(Field field, Class<?> type) {
    return new FbJsonField(field, type);
  }

  /** Reads the value the parser is on into the target's field; JSON null leaves a number at 0. */
  public void deserialize(Object target, JsonParser jp, DeserializationContext ctxt) throws IOException {
    // For JSON null, a reference field becomes null and a primitive field keeps the value it
    // already had.
    if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
      if (!field.getType().isPrimitive()) {
        set(target, null);
      }
      return;
    }
    JavaType type;
    if (elementType == null) {
      type = ctxt.getTypeFactory().constructType(field.getGenericType());
    } else if (Collection.class.isAssignableFrom(field.getType())) {
      type = ctxt.getTypeFactory().constructCollectionType(
          field.getType().asSubclass(Collection.class), elementType);
    } else {
      type = ctxt.getTypeFactory().constructType(elementType);
    }
    set(target, ctxt.readValue(jp, type));
  }

  private void set(Object target, @Nullable Object value) {
    try {
      field.set(target, value);
    } catch (IllegalAccessException e) {
      // Reflection failures surface unchecked, so callers only declare IOException.
      throw new IllegalStateException(e);
    }
  }
}
