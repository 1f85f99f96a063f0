/*
 * Answers connectivity questions through ConnectivityManager. isWIFIConnection and
 * isNetworkConnect each query the active network on the given context.
 * GetConnectionNetWorkIsMobile classifies type and subtype codes the caller already holds.
 */
package com.velrero.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 
 * <b>功能描述：</b>网络相关
 *
 * 	
 */
public class NetUtil {


	/**
	 * 是否Wifi连接
	 * @param context
	 * @return
	 */
	public static boolean isWIFIConnection(Context context) {
		boolean isWIFI = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
		// The sentinel stays in place when there is no active network or reading its type name
		// throws, because the exception below is swallowed.
		String typeName = "null";
		try {
			typeName = activeNetInfo.getTypeName().toLowerCase();
		} catch (Exception ex) {
		}
		if (typeName != "null") {
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return isWIFI = true;
			}
		}
		return isWIFI;
	}

	/**
	 * 返回网络状态
	 */
	public static boolean isNetworkConnect(Context context) {
		boolean isConnect = false;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connManager.getActiveNetworkInfo();
		// With no active network the result stays false; otherwise it follows isAvailable, not
		// whether the network is actually connected.
		if(netInfo != null){
			boolean isAvailable = netInfo.isAvailable();
			if (isAvailable) {
				isConnect = true;
			}
		}
		return isConnect;
	}

	@SuppressLint("ParserError")
	public static boolean GetConnectionNetWorkIsMobile(int NetType,
			int NetSubtype) {
		boolean isMobile = false;
		if (NetType == ConnectivityManager.TYPE_WIFI) {
			// 还需要判断是否符合CMWAP
			isMobile = false;
		} else {
			if (NetType == ConnectivityManager.TYPE_MOBILE) {
				// Both branches set true, so every subtype of a mobile network counts as mobile;
				// Wi-Fi and any other type give false.
				switch (NetSubtype) {
				case TelephonyManager.NETWORK_TYPE_UMTS:
					isMobile = true;
					break;

				default:
					isMobile = true;
					break;
				}
			}
		}
		return isMobile;
	}

}
