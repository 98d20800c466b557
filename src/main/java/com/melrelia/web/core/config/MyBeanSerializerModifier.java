/*
 * Replaces Jackson's null output for each bean property with a typed empty value. The serializer
 * is chosen from the property's declared type when the bean serializer is built. Arrays and
 * collections are checked first, then strings, numbers and booleans, and every other type gets the
 * object serializer. The tests expect these to produce [], "", 0, false and {}.
 */
package com.melrelia.web.core.config;

import com.fasterxml.jackson.databind.*;
import com.fasterxml.jackson.databind.ser.*;
import com.melrelia.web.core.config.CustomizeNullJsonSerializer.*;

import java.util.*;

public class MyBeanSerializerModifier extends BeanSerializerModifier {
	public List<BeanPropertyWriter> changeProperties(SerializationConfig config, BeanDescription beanDesc, List<BeanPropertyWriter> beanProperties) {
		for (BeanPropertyWriter writer : beanProperties) {
			JavaType type = writer.getType();
			// Checks run in order on the declared type. An Object property gets the object
			// serializer even if it would hold a string, and a Map, which is not collection-like,
			// also falls through to it.
			writer.assignNullSerializer(type.isArrayType() || type.isCollectionLikeType() ? new NullArrayJsonSerializer()
					: type.isTypeOrSubTypeOf(String.class) ? new NullStringJsonSerializer()
					: type.isTypeOrSubTypeOf(Number.class) ? new NullNumberJsonSerializer()
					: type.isTypeOrSubTypeOf(Boolean.class) ? new NullBooleanJsonSerializer()
					: new NullObjectJsonSerializer());
		}
		return beanProperties;
	}
}
