/*
 * Parses trimmed text as an int and falls back to a default on any failure.
 */
package com.evmelor.core;

public class ParseInt {
	/** 转换为整数，不是数字时返回默认值 */
	public static int ConvertInt(String value, int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
