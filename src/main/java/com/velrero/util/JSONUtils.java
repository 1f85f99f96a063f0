package com.velrero.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 
 * <b>功能描述：</b>JSON 取值
 */
public class JSONUtils {

	/**
	 * The key's value as text, or defaultValue when the key is missing.
	 */
	public static String getString(String json, String key, String defaultValue) {
		JSONObject object = JSON.parseObject(json);
		if (object == null || !object.containsKey(key)) {
			return defaultValue;
		}
		return object.getString(key);
	}
}
