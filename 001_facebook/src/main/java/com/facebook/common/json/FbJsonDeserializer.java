package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Base of the generated JSON deserializers. A subclass names its model class (init) and maps JSON
 * names to the model's fields (getField); deserialize then creates the model and fills each named
 * field through Jackson, skipping names it does not know. Models that have a generated
 * {@code __JsonHelper} take it instead when the parser comes from an {@link FbObjectMapper}
 * (usesJsonHelper): the helper reads the fields straight from the token stream.
 */
public class FbJsonDeserializer extends JsonDeserializer<Object> {
  private Class<?> modelClass;

  /**
   * Must run before deserialize, because this is the class that gets constructed.
   */
  protected void init(Class<?> modelClass) {
    this.modelClass = modelClass;
  }

  /** The field a JSON name fills; null for names the model does not have. */
  @Nullable
  public FbJsonField getField(String jsonName) {
    return null;
  }

  /** The JSON names this base class maps (none). */
  public static Set<String> getJsonFields() {
    return Collections.emptySet();
  }

  /** True when the generated helper should read the model: the parser is an FbObjectMapper's. */
  protected static boolean usesJsonHelper(JsonParser jp) {
    return jp.getCodec() instanceof FbObjectMapper;
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    JsonToken token = jp.getCurrentToken();
    // Parsing may start on the opening brace, on the first field name, or on the closing brace of
    // an empty object.
    if (token == JsonToken.START_OBJECT) {
      token = jp.nextToken();
    } else if (token != JsonToken.FIELD_NAME && token != JsonToken.END_OBJECT) {
      // Anything else, such as an array or a scalar, is reported through the context.
      return ctxt.handleUnexpectedToken(modelClass, jp);
    }
    Object model;
    try {
      // The model needs a no-argument constructor, which may be private.
      Constructor<?> constructor = modelClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      model = constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + modelClass.getName(), e);
    }
    for (; token == JsonToken.FIELD_NAME; token = jp.nextToken()) {
      FbJsonField field = getField(jp.getCurrentName());
      // Moves from the name to its value.
      jp.nextToken();
      if (field != null) {
        field.deserialize(model, jp, ctxt);
      } else {
        // Skips the whole nested object or array of an unknown name; a scalar needs no skipping.
        jp.skipChildren();
      }
    }
    // The parser is left on the closing END_OBJECT.
    return model;
  }
}
