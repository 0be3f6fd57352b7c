/*
 * Plugs the generated model code into Jackson. The constructor registers one module with two hooks
 * that look up a type's raw class in static registries: GlobalAutoGenDeserializerCache for reading
 * and FbSerializerProvider for writing. When a registry returns null, Jackson builds its own
 * deserializer or serializer, so classes without generated code still work.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.Serializers;

/**
 * The app's Jackson mapper. It finds the generated (de)serializers in their registries first, and
 * its parsers let the generated deserializers take their JSON helpers
 * ({@link FbJsonDeserializer#usesJsonHelper}).
 */
public class FbObjectMapper extends ObjectMapper {
  public FbObjectMapper() {
    registerModule(new SimpleModule("FbJson") {
      @Override
      public void setupModule(SetupContext context) {
        context.addDeserializers(new Deserializers.Base() {
          @Override
          public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) {
            // getRawClass drops type arguments, so the lookup is keyed by the class alone.
            return GlobalAutoGenDeserializerCache.get(type.getRawClass());
          }
        });
        context.addSerializers(new Serializers.Base() {
          @Override
          public JsonSerializer<?> findSerializer(SerializationConfig config, JavaType type, BeanDescription beanDesc) {
            return FbSerializerProvider.get(type.getRawClass());
          }
        });
      }
    });
  }
}
