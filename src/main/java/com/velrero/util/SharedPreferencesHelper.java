/*
 * Wraps the app's single private preferences file for strings and booleans. getInstance builds a
 * new wrapper on each call, but every wrapper uses the same file, so a value written through one
 * is read through all.
 */
package com.velrero.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * <b>功能描述：</b>SharedPreferences 相关，整个应用共用一个文件
 */
public class SharedPreferencesHelper {

	private static final String FILE_NAME = "velrero";
	private SharedPreferences sp;

	private SharedPreferencesHelper(Context context) {
		sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static SharedPreferencesHelper getInstance(Context context) {
		return new SharedPreferencesHelper(context);
	}

	public void putStringValue(String key, String value) {
		// apply updates memory at once and the disk in the background, so a read right after sees
		// the new value.
		sp.edit().putString(key, value).apply();
	}

	public void putBooleanValue(String key, boolean value) {
		sp.edit().putBoolean(key, value).apply();
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void remove(String key) {
		sp.edit().remove(key).apply();
	}
}
