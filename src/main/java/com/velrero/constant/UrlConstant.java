package com.velrero.constant;

/**
 * The server's addresses. HOST is the one setting that points the app at its server: here the
 * stand-in backend (stubs/backend) on this machine.
 */
public class UrlConstant {

	public static final String HOST = "http://127.0.0.1:18086";

	public static final String GET_YZM = HOST + "/getYzm?telephone=";// 手机号接在后面
	public static final String CHANGE_PWD = HOST + "/changePwd";
	public static final String LOGIN = HOST + "/login";
	public static final String APPLY_GG = HOST + "/applyGG";
	public static final String DEL_NOTICE = HOST + "/delNotice";
	public static final String CHECK_NOTICE = HOST + "/checkNotice?noticeID=";// 公告ID接在后面
	public static final String MODIFY_NOTICE = HOST + "/modifyNotice?noticeID=";// 公告ID接在后面

	// Weex 页面
	public static final String WEEX_COURT = HOST + "/weex/court.js";
	public static final String WEEX_NOTICE_TYPE = HOST + "/weex/noticeType.js";
	public static final String WEEX_JUDGE = HOST + "/weex/judge.js";
	public static final String WEEX_ORDER = HOST + "/weex/order.js";
	public static final String WEEX_UCENTER = HOST + "/weex/ucenter.js";
}
