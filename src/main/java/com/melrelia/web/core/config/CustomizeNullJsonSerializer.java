/*
 * Defines Jackson serializers that each write one fixed replacement value (empty object, false, 0,
 * empty string or empty array) no matter what they are given, and exposes a shared ObjectMapper
 * bean whose serializer factory is extended with MyBeanSerializerModifier.
 */
package com.melrelia.web.core.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import org.springframework.context.annotation.*;

import java.io.IOException;

@Configuration
public class CustomizeNullJsonSerializer {

    /**
     * 自定义null对象处理
     */
    public static class NullObjectJsonSerializer extends JsonSerializer<Object> {
        @Override
        public void serialize(Object o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
            // The value passed is ignored; the output is always {}.
            jsonGenerator.writeStartObject();
            jsonGenerator.writeEndObject();
        }
    }

    /**
     * 自定义null布尔值处理
     */
    public static class NullBooleanJsonSerializer extends JsonSerializer<Object> {
        @Override
        public void serialize(Object o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
            // Always writes false, whatever value was passed.
            jsonGenerator.writeBoolean(false);
        }
    }

    /**
     * 自定义null数值处理
     */
    public static class NullNumberJsonSerializer extends JsonSerializer<Object> {
        @Override
        public void serialize(Object o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
            // Always writes 0.
            jsonGenerator.writeNumber(0);
        }
    }

    /**
     * 自定义null字符串处理
     */
    public static class NullStringJsonSerializer extends JsonSerializer<Object> {
        @Override
        public void serialize(Object o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
            // Always writes an empty string.
            jsonGenerator.writeString("");
        }
    }

    /**
     * 自定义null 数组处理
     */
    public static class NullArrayJsonSerializer extends JsonSerializer<Object> {
        @Override
        public void serialize(Object o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
            // The value passed is ignored; the output is always [].
            jsonGenerator.writeStartArray();
            jsonGenerator.writeEndArray();
        }
    }

    /**
     * Static and shared: the bean method modifies and returns this same instance.
     */
    public static ObjectMapper objectMapper = new ObjectMapper();

    @Bean
    public static ObjectMapper getObjectMapper(){
        // setSerializerFactory returns the mapper itself, so the bean and the static field are one
        // object.
        return objectMapper.setSerializerFactory(objectMapper.getSerializerFactory().withSerializerModifier(new MyBeanSerializerModifier()));
    }
}
