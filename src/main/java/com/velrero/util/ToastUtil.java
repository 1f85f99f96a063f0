/*
 * Shows a message as a toast on the given context, either with Toast.LENGTH_SHORT or with
 * Toast.LENGTH_LONG, and displays it at once.
 */
package com.velrero.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * <b>功能描述：</b> Toast 相关
 *
 * 	    
 */
public class ToastUtil {

	/** 
	 * Toast 的显示时长为2.0s 
	 */

	public static void shortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** 
	 * Toast 的显示时长为3.5s 
	 */

	public static void longToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
