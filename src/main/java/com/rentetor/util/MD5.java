/*
 * Hashes a byte array with MD5 and returns the digest as hex text.
 */
package com.rentetor.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	/** The digest as 32 lower-case hex digits. */
	public static String getMD5(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// Masking with 0xff keeps a negative byte from sign-extending, so the byte -85
				// prints as ab, and %02x pads 5 to 05.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
