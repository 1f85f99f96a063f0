/*
 * Small shared helpers: the empty and phone checks the forms use, a seconds timestamp and a random
 * number as strings, and a SHA-1 signature over a list of strings.
 */
package com.velrero.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 
 * <b>功能描述：</b>常用工具
 */
public class UtilTools {

	public static boolean isEmpty(String str) {
		// Only null and the empty string count as empty; a string of spaces does not.
		return str == null || "".equals(str);
	}

	/**
	 * 11位手机号，以1开头
	 */
	public static boolean isPhoneNum(String phone) {
		// matches needs the whole string to fit: 13800000000 passes, while 12345 and 1380000000a
		// fail.
		return phone != null && phone.matches("1\\d{10}");
	}

	/**
	 * 当前时间，单位秒
	 */
	public static String getTimeStamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static String getRandomInt() {
		// Ranges from 0 to Integer.MAX_VALUE minus 1.
		return String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
	}

	/**
	 * The entries sorted and joined, then SHA-1 as lower-case hex. The server checks it the same way.
	 */
	public static String getSignature(List<String> list) {
		// Sorting a copy leaves the caller's list as it was. For example, [b, a] is joined as "ab"
		// before hashing.
		List<String> sorted = new ArrayList<String>(list);
		Collections.sort(sorted);
		StringBuilder joined = new StringBuilder();
		for (String entry : sorted) {
			joined.append(entry);
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(
					joined.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
