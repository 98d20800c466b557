/*
 * Kinds of operation that an endpoint can be tagged with through the Log annotation.
 */
package com.melrelia.common.enums;

public enum BusinessType {
	INSERT, UPDATE, DELETE, EXPORT
}
