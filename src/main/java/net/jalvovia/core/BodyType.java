package net.jalvovia.core;

/**
 * String_TYPE or BYTE_ARRAY_TYPE
 * 
 */
public enum  BodyType {
	/**
	 * String_TYPE
	 */
	STRING_TYPE,
	/**
	 * BYTE_ARRAY_TYPE
	 */
	BYTE_ARRAY_TYPE
}
