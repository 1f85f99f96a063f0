/*
 * Thin static wrappers that pass a tag and message straight to Android's Log at error, info and
 * debug levels.
 */
package com.velrero.util;

import android.util.Log;

/**
 * 
 * <b>功能描述：</b>Log 相关 
 */

public class LogUtil {
	
	public static void loge(String tag,String msg){
		Log.e(tag, msg);
	}
	
	public static void logi(String tag,String msg){
		Log.i(tag, msg);
	}
	
	public static void logd(String tag,String msg){
		Log.d(tag, msg);
	}
	
}
