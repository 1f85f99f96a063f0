/*
 * Keeps the signed-in user's profile and a court and judge record as string entries in a
 * preferences store reached through SharedPreferencesHelper, under the key constants declared
 * here. One shared instance comes from getUserManager, which swaps in the caller's context on
 * every call, so later reads and writes go through the most recent caller's context. getUser and
 * getGGInfo rebuild entity objects from the stored strings and return null when the token or court
 * id is empty. storeUser and storeGGInfo write those entries, and cancelUser and delGGInfo remove
 * them.
 */
package com.velrero.util;

import android.content.Context;

import com.velrero.entity.gg.GGInfoEntity;
import com.velrero.entity.user.User;

public class UserManager {

	/**
	 * Created on the first getUserManager call and reused afterwards.
	 */
	private static UserManager mInstance = null;
	/**
	 * Set by each getUser call and cleared by cancelUser; storeUser does not touch it, so new
	 * values are seen only after the next getUser reads them back.
	 */
	protected User mUser = null;
	protected Context mOwner = null;

	// 与SP文件相关
	public static final String UNAME = "user_name";// 用户名
	/**
	 * In this class PWD and the authentication, real-name, certificate, login-type, background and
	 * grade keys are only removed by cancelUser, never read or written.
	 */
	public static final String UPHONE = "user_phone";// 用户电话
	public static final String UEMAIL = "user_email";// 用户邮件
	public static final String UHEAD = "user_head";// 用户头像
	public static final String UID = "user_id";// 用户id
	public static final String IMEI = "user_imei";// 用户设备id
	public static final String PWD = "user_pwd";// 用户密码
	public static final String GOLD = "user_gold";// 用户工资数额
	public static final String USERTYPE = "user_type";// 用户类型
	public static final String UTOKEN = "user_token";// 用户Token

	public static final String ADUTINGSTATE = "adutingState";// 认证状态
	public static final String ADUTINGUSERTYPE = "adutingUsertype";// 认证类型
	public static final String REALNAME = "realName";// 真实姓名
	public static final String LOGINTPE = "LoginType";// 登录的方式
	public static final String HOMEBACKGROUND = "HomeBackground";// 首页背景
	public static final String RZNUM = "rzNum";// 执业证号
	public static final String RZPLACE = "rzPlace";// 发证机关
	public static final String RZAREA = "rzArea";// 执业区域
	public static final String WORKING = "Working";// 在岗状态
	/*
	 * 法官信息
	 */
	public static final String COURTID = "courtid";
	/**
	 * The court keys are separate from the user keys, so cancelUser leaves them in place and only
	 * delGGInfo clears them.
	 */
	public static final String COURTNAME = "courtname";
	public static final String JUDGENAME = "judgename";
	public static final String JUDGEPHONE = "judgephone";
	/**
	 * 不完善律师认证信息
	 */
	public static final String ACCOUNTSGRADE = "AccountsGrade";// 律师职称

	private UserManager(Context context) {
		this.mOwner = context;
	}

	/**
	 * The context is replaced on every call, even when the instance already exists, so a manager
	 * fetched earlier now uses this caller's context.
	 */
	public static UserManager getUserManager(Context context) {
		if (mInstance == null) {
			mInstance = new UserManager(context);
		} else {
			mInstance.mOwner = context;
		}

		return mInstance;
	}

	public User getUser() {
		String mName = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.UNAME, "");
		String mToken = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.UTOKEN, "");
		String mPhone = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.UPHONE, "");
		String mEmail = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.UEMAIL, "");
		String mID = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.UID, "");
		String mHead = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.UHEAD, "");
		String mType = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.USERTYPE, "");
		String Gold = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.GOLD, "");
		String Working = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.WORKING, "");

		// The token alone decides whether a user exists: with a stored name but an empty token,
		// the result is null. Missing keys read as empty strings, and gold and working state are
		// kept as strings.
		if (!UtilTools.isEmpty(mToken)) {
			mUser = new User();

			mUser.setUserName(mName);
			mUser.setUsertoken(mToken);
			mUser.setTelephone(mPhone);
			mUser.setEmail(mEmail);
			mUser.setUserID(mID);
			mUser.setFace(mHead);
			mUser.setUserType(mType);
			mUser.setGold(Gold);
			mUser.setWorking(Working);
		} else {
			mUser = null;
		}

		return mUser;
	}

	/**
	 * Removes more keys than storeUser writes, including the password and the authentication and
	 * certificate keys, so a logout clears data written elsewhere as well.
	 */
	public void cancelUser() {
		mUser = null;
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.UNAME);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.UTOKEN);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.UPHONE);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.UEMAIL);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.UID);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.UHEAD);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.PWD);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.GOLD);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.USERTYPE);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.ADUTINGSTATE);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.ADUTINGUSERTYPE);
		SharedPreferencesHelper.getInstance(mOwner)
				.remove(UserManager.REALNAME);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.RZAREA);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.RZNUM);
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.RZPLACE);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.LOGINTPE);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.HOMEBACKGROUND);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.WORKING);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.ACCOUNTSGRADE);
	}

	/**
	 * The user must be non-null. It writes the nine profile fields that getUser reads, and no
	 * password, so a round trip through getUser gives back those same fields.
	 */
	public void storeUser(User user) {

		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.UNAME, user.getUserName());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.UTOKEN, user.getUsertoken());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.UPHONE, user.getTelephone());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.UEMAIL, user.getEmail());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.UID, user.getUserID());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.UHEAD, user.getFace());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.GOLD, user.getGold());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.USERTYPE, user.getUserType());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.WORKING, user.getWorking());

	}

	public GGInfoEntity getGGInfo() {

		String mCode = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.COURTID, "");
		String mName = SharedPreferencesHelper.getInstance(mOwner).getString(
				UserManager.COURTNAME, "");
		String mJudgeName = SharedPreferencesHelper.getInstance(mOwner)
				.getString(UserManager.JUDGENAME, "");
		String mJudgePhon = SharedPreferencesHelper.getInstance(mOwner)
				.getString(UserManager.JUDGEPHONE, "");
		GGInfoEntity ggInfoEntity;
		// The court code acts as the presence flag: an empty code returns null even when the court
		// name or judge fields are stored.
		if (!UtilTools.isEmpty(mCode)) {
			ggInfoEntity = new GGInfoEntity();
			ggInfoEntity.setCourtCode(mCode);
			ggInfoEntity.setCourt(mName);
			ggInfoEntity.setJudge(mJudgeName);
			ggInfoEntity.setJudgeTelephone(mJudgePhon);
		} else {
			ggInfoEntity = null;
		}

		return ggInfoEntity;
	}

	/**
	 * The entity must be non-null. Each of its four getters is written under its own court key,
	 * which getGGInfo later reads back.
	 */
	public void storeGGInfo(GGInfoEntity ggInfoEntity) {

		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.COURTID, ggInfoEntity.getCourtCode());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.COURTNAME, ggInfoEntity.getCourt());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.JUDGENAME, ggInfoEntity.getJudge());
		SharedPreferencesHelper.getInstance(mOwner).putStringValue(
				UserManager.JUDGEPHONE, ggInfoEntity.getJudgeTelephone());
	}

	public void delGGInfo() {
		SharedPreferencesHelper.getInstance(mOwner).remove(UserManager.COURTID);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.COURTNAME);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.JUDGENAME);
		SharedPreferencesHelper.getInstance(mOwner).remove(
				UserManager.JUDGEPHONE);
	}
}
