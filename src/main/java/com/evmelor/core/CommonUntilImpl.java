/*
 * Hashes text as UTF-8 with MD5 and returns lowercase hex.
 */
package com.evmelor.core;

import java.security.MessageDigest;

public class CommonUntilImpl {
	/** 小写十六进制的MD5值，密码以此发送和保存 */
	public static String GetMD5Code(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps negative bytes positive, and %02x pads them, so the
				// result is always 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
