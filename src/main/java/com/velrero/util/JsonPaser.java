package com.velrero.util;

import com.alibaba.fastjson.JSON;

/**
 * 
 * <b>功能描述：</b>JSON 解析：JSON 文本转为实体类；实体类的 String 字段收到 JSON 对象时保留其 JSON 文本
 */
public class JsonPaser {

	public static <T> T getObjectDatas(Class<T> clazz, String json) {
		return JSON.parseObject(json, clazz);
	}
}
