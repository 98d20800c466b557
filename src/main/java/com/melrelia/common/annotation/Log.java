/*
 * Annotation that pairs a readable title with a BusinessType to label an operation.
 */
package com.melrelia.common.annotation;

import com.melrelia.common.enums.*;

public @interface Log {
	String title();

	BusinessType businessType();
}
