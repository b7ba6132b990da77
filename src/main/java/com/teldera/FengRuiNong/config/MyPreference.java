package com.teldera.FengRuiNong.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single store over one SharedPreferences file. Every setter writes through the shared editor and
 * commits at once. Every getter supplies a fixed default, so a key that was never saved reads as
 * that default.
 */
public class MyPreference {

	/**
	 * This is the file name on disk; changing it opens an empty store and leaves every earlier
	 * saved value unread.
	 */
	private static final String SAVE_NAME = "FengRuiNong";

	// 普通信息
	public static final String isLog = "ISLOG";
	/**
	 * The string values, not the field names, are the stored keys and are case-sensitive. Changing
	 * a value makes data saved under the old key unreachable.
	 */
	public static final String user_Id = "USERID";
	public static final String user_Pwd = "USER_PASSWORD";
	public static final String user_phone = "USER_PHONE";
	public static final String user_name = "USER_NAME";
	public static final String head_url = "HEAD_URL";
	public static final String job = "JOB";
	public static final String RENZHENG_STATUS = "RENZHENG_STATUS";
	public static final String AD_IMG = "AD_IMG";
	public static final String TOKEN = "TOKEN";

	public static final String main_json = "MAIN_JSON";
	public static final String is_first = "IS_FIRST";

	public static final String GRAY_DATA = "GRAY_DATA";
	public final static String IS_GRAY = "IS_GRAY";

	/**
	 * 屏幕宽高
	 */
	public static final String width = "WIDTH";
	public static final String height = "HEIGHT";
	public static final String TEMP = "TEMP";

	public static final String SHARE_TYPE = "SHARE_TYPE";
	public static final String REFUSE_TIME = "REFUSE_TIME";

	public static final String getui_client_id = "getui_client_id";
	public static final String is_set_getui_client_id = "is_set_getui_client_id";
	public static final String is_chart = "IS_CHART";
	public static final String is_shop = "IS_SHOP";

	public static final String village_job = "VILLAGE_JOB";
	public static final String HUMIDITY = "HUMIDITY";

	/**
	 * Both are static and assigned only on the first getInstance call. One editor is shared by
	 * every caller, so staged changes from one caller are written by any other caller's next
	 * commit.
	 */
	private static SharedPreferences settings;
	private static SharedPreferences.Editor editor;
	private Context mContext = null;
	private static MyPreference instance = null;
	public static final String MESSAGE_NOTICE = "MESSAGE_NOTICE";
	public static final String MPUSH_NOTICE = "MPUSH_NOTICE";
	public static final String PERSONALIZED = "PERSONALIZED";

	/**
	 * This removes every stored value and commits at once.
	 */
	public void clear(){
		editor.clear();
		editor.commit();
	}

	private MyPreference(Context context) {
		mContext = context;
	}

	/**
	 * The context is used only on the first call. Later calls return the same instance and ignore
	 * the argument.
	 */
	public static MyPreference getInstance(Context mContext) {
		if (instance == null) {
			instance = new MyPreference(mContext);
			// MODE_PRIVATE is the static Context constant read through the instance; the file
			// belongs to this app only.
			settings = mContext.getSharedPreferences(SAVE_NAME, mContext.MODE_PRIVATE);
			editor = settings.edit();
		}
		return instance;
	}

	/**
	 * 设置屏幕宽
	 */
	public void setWidth(int width) {
		editor.putInt(MyPreference.width, width);
		// commit writes synchronously before returning, and its boolean result is discarded here
		// and in every other setter.
		editor.commit();
	}

	public int getWidth() {
		// With nothing saved, width reads 720 and height reads 1080.
		return settings.getInt(MyPreference.width, 720);
	}

	/**
	 * 设置屏幕高
	 */
	public void setHeight(int height) {
		editor.putInt(MyPreference.height, height);
		editor.commit();
	}

	public int getHeight() {
		return settings.getInt(MyPreference.height, 1080);
	}

	/**
	 * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
	 * unboxed for putBoolean. The same holds for every Boolean setter here.
	 */
	public void setIsLog(Boolean is) {
		editor.putBoolean(isLog, is);
		editor.commit();
	}

	public boolean getIsLog() {
		return settings.getBoolean(isLog, false);
	}

	public static final String IS_SAVE_CONTACT = "IS_SAVE_CONTACT";
	public void setIsSaveContact(Boolean is) {
		editor.putBoolean(IS_SAVE_CONTACT, is);
		editor.commit();
	}

	public boolean getIsSaveContact() {
		return settings.getBoolean(IS_SAVE_CONTACT, false);
	}

	public void setMessageNotice(Boolean is) {
		editor.putBoolean(MESSAGE_NOTICE, is);
		editor.commit();
	}

	public boolean getMessageNotice() {
		// Message, push and personalized flags read true until something explicitly stores false.
		return settings.getBoolean(MESSAGE_NOTICE, true);
	}

	public void setPushNotice(Boolean is) {
		editor.putBoolean(MPUSH_NOTICE, is);
		editor.commit();
	}

	public boolean getPushNotice() {
		return settings.getBoolean(MPUSH_NOTICE, true);
	}

	public void setPersonalized(Boolean is) {
		editor.putBoolean(PERSONALIZED, is);
		editor.commit();
	}

	public boolean getPersonalized() {
		return settings.getBoolean(PERSONALIZED, true);
	}

	public static final String IS_FIRST_REQUEST_LOCATION_PERMISSION = "IS_FIRST_REQUEST_LOCATION_PERMISSION";

	public void setIsFirstRequestLocationPermission(Boolean is) {
		editor.putBoolean(IS_FIRST_REQUEST_LOCATION_PERMISSION, is);
		editor.commit();
	}

	public boolean getFirstRequestLocationPermission() {
		// The permission "first request" flags default to true, so a fresh install counts as a
		// first request until false is stored.
		return settings.getBoolean(IS_FIRST_REQUEST_LOCATION_PERMISSION, true);
	}

	public static final String IS_FIRST_REQUEST_AUDIO_PERMISSION = "IS_FIRST_REQUEST_AUDIO_PERMISSION";

	public void setIsFirstRequestAudioPermission(Boolean is) {
		editor.putBoolean(IS_FIRST_REQUEST_AUDIO_PERMISSION, is);
		editor.commit();
	}

	public boolean getFirstRequestAudioPermission() {
		return settings.getBoolean(IS_FIRST_REQUEST_AUDIO_PERMISSION, true);
	}

	public static final String IS_AGREE_PROTOCOL = "IS_AGREE_PROTOCOL";

	public void setIsAgreeProtocol(Boolean is) {
		editor.putBoolean(IS_AGREE_PROTOCOL, is);
		editor.commit();
	}
	public static final String IS_FIRST_REQUEST_CAMERA_PERMISSION = "IS_FIRST_REQUEST_CAMERA_PERMISSION";
	public boolean getFirstRequestCameraPermission() {
		return settings.getBoolean(IS_FIRST_REQUEST_CAMERA_PERMISSION, true);
	}

	public void setIsFirstRequestCameraPermission(Boolean is) {
		editor.putBoolean(IS_FIRST_REQUEST_CAMERA_PERMISSION, is);
		editor.commit();
	}

	public static final String IS_FIRST_REQUEST_FILE_PERMISSION = "IS_FIRST_REQUEST_FILE_PERMISSION";
	public boolean getFirstRequestFilePermission() {
		return settings.getBoolean(IS_FIRST_REQUEST_FILE_PERMISSION, true);
	}

	public void setIsFirstRequestFilePermission(Boolean is) {
		editor.putBoolean(IS_FIRST_REQUEST_FILE_PERMISSION, is);
		editor.commit();
	}

	public boolean getIsAgreeProtocol() {
		return settings.getBoolean(IS_AGREE_PROTOCOL, false);
	}

	public static final String CAN_OPEN_FILE = "CAN_OPEN_FILE";

	public void setCanOpenFile(Boolean is) {
		editor.putBoolean(CAN_OPEN_FILE, is);
		editor.commit();
	}

	public boolean getCanOpenFile() {
		return settings.getBoolean(CAN_OPEN_FILE, false);
	}

	/**
	 * This key is stored in lowercase and must stay that way to match existing data.
	 */
	public static final String is_relog = "is_relog";

	public void setIsReLog(Boolean is) {
		editor.putBoolean(is_relog, is);
		editor.commit();
	}

	public boolean getIsReLog() {
		return settings.getBoolean(is_relog, false);
	}

	/**
	 * The key value is lowercase although the field name is upper case.
	 */
	public static final String IS_HAVE_NEW_FRIEND = "is_have_new_friend";

	public static final String IS_SHOW_PROPRIETARY = "IS_SHOW_PROPRIETARY";

	public void setIsShowProprietary(Boolean is) {
		editor.putBoolean(IS_SHOW_PROPRIETARY, is);
		editor.commit();
	}

	public boolean getIsShowProprietary() {
		return settings.getBoolean(IS_SHOW_PROPRIETARY, false);
	}

	/**
	 * 设置用户账号
	 */
	public void setUserId(String userId) {
		editor.putString(user_Id, userId);
		editor.commit();
	}

	/**
	 * 获取用户帐号
	 */
	public String getUserId() {
		// String getters return "" rather than null when nothing is stored, so callers should test
		// for empty.
		return settings.getString(MyPreference.user_Id, "");
	}

	public void setGrayData(String data) {
		editor.putString(GRAY_DATA, data);
		editor.commit();
	}

	public String getGrayData() {
		return settings.getString(MyPreference.GRAY_DATA, "");
	}

	public void setRefuseTime(long data) {
		editor.putLong(REFUSE_TIME, data);
		editor.commit();
	}

	public long getRefuseTime() {
		// Reads 0 when no time has been stored.
		return settings.getLong(MyPreference.REFUSE_TIME, 0L);
	}

	/**
	 * 设置认证状态
	 */
	public void setRenzhengStatus(String status) {
		editor.putString(RENZHENG_STATUS, status);
		editor.commit();
	}

	/**
	 * 获取认证状态
	 */
	public String getRenzhengStatus() {
		return settings.getString(RENZHENG_STATUS, "");
	}

	/**
	 * 设置用户身份
	 */
	public void setJob(String userJob) {
		editor.putString(job, userJob);
		editor.commit();
	}

	/**
	 * 获取用户身份
	 */
	public String getJob() {
		return settings.getString(job, "");
	}

	/**
	 * 设置Token
	 */
	public void setToken(String token) {
		editor.putString(TOKEN, token);
		editor.commit();
	}

	/**
	 * 获取Token
	 */
	public String getToken() {
		return settings.getString(TOKEN, "");
	}

	public void setIsGray(String gray) {
		editor.putString(IS_GRAY, gray);
		editor.commit();
	}

	public String getIsGray() {
		return settings.getString(IS_GRAY, "");
	}

	public void setAd(String ad) {
		editor.putString(AD_IMG, ad);
		editor.commit();
	}

	public String getAdImg() {
		return settings.getString(AD_IMG, "");
	}

	/**
	 * 设置用户村级身份
	 */
	public void setVillage_job(String villageJob) {
		editor.putString(village_job, villageJob);
		editor.commit();
	}

	/**
	 * 获取用户村级身份
	 */
	public String getVillage_job() {
		return settings.getString(village_job, "");
	}

	/**
	 * 设置主页信息
	 */
	public void setMainJson(String json) {
		editor.putString(main_json, json);
		editor.commit();
	}

	public String getMainJson() {
		return settings.getString(main_json, "");
	}

	/**
	 * 设置用户密码
	 */
	public void setUserPwd(String pwd) {
		editor.putString(user_Pwd, pwd);
		editor.commit();
	}

	/**
	 * 获取用户密码
	 */
	public String getUserPwd() {
		return settings.getString(user_Pwd, "");
	}

	/**
	 * 设置用户电话
	 */
	public void setUserPhone(String phone) {
		editor.putString(user_phone, phone);
		editor.commit();
	}

	/**
	 * 获取用户电话
	 */
	public String getUserPhone() {
		return settings.getString(user_phone, "");
	}

	/**
	 * 设置分享类型
	 */
	public void setShareType(String shareType) {
		editor.putString(SHARE_TYPE, shareType);
		editor.commit();
	}

	/**
	 * 获取分享类型
	 */
	public String getShareType() {
		return settings.getString(SHARE_TYPE, "");
	}

	/*
	 * 设置头像
	 */
	public void setHeadUrl(String headUrl) {
		editor.putString(head_url, headUrl);
		editor.commit();
	}

	/*
	 * 获取头像
	 */
	public String getHeadUrl() {
		return settings.getString(head_url, "");
	}

	public void setUserName(String username) {
		editor.putString(user_name, username);
		editor.commit();
	}

	public String getUserName() {
		return settings.getString(user_name, "");
	}

	public static final String main_cache = "MAIN_CACHE";

	public void setMainCache(String json) {
		editor.putString(main_cache, json);
		editor.commit();
	}

	public String getMainCache() {
		return settings.getString(main_cache, "");
	}

	public static final String school_type_cache = "SCHOOL_TYPE_CACHE";

	public void setSchoolTypeCache(String json) {
		editor.putString(school_type_cache, json);
		editor.commit();
	}

	public String getSchoolTypeCache() {
		return settings.getString(school_type_cache, "");
	}

	public static final String school_cache = "SCHOOL_CACHE";

	public void setSchoolCache(String json) {
		editor.putString(school_cache, json);
		editor.commit();
	}

	public String getSchoolCache() {
		return settings.getString(school_cache, "");
	}

	// 圈子缓存
	public static final String circle_cache = "CIRCLE_CACHE";

	public void setCircleCache(String json) {
		editor.putString(circle_cache, json);
		editor.commit();
	}

	public String getCircleCache() {
		return settings.getString(circle_cache, "");
	}

	public void setClientId(String clientId) {
		editor.putString(getui_client_id, clientId);
		editor.commit();
	}

	public String getClientId() {
		return settings.getString(getui_client_id, "");
	}

	public void setIsChart(boolean isChart) {
		editor.putBoolean(is_chart, isChart);
		editor.commit();
	}

	public boolean getIschart() {
		return settings.getBoolean(is_chart, false);
	}

	public void isSetClientId(boolean isSet) {
		editor.putBoolean(is_set_getui_client_id, isSet);
		editor.commit();
	}

	public boolean getIsSetClientId() {
		return settings.getBoolean(is_set_getui_client_id, false);
	}

	/**
	 * 设置是否第一次使用
	 */
	public void setIsFirst(boolean isFirst) {
		editor.putBoolean(is_first, isFirst);
		editor.commit();
	}

	/**
	 * 获取是否第一次使用
	 */
	public boolean getIsFirst() {
		// Defaults to true, so only an explicit setIsFirst(false) changes the result on later
		// launches.
		return settings.getBoolean(is_first, true);
	}

	/**
	 * 设置商店
	 */
	public void setIsShop(boolean isShop) {
		editor.putBoolean(is_shop, isShop);
		editor.commit();
	}

	/**
	 * 获取商店
	 */
	public boolean getIsShop() {
		return settings.getBoolean(is_shop, false);
	}

	public static final String health_flag = "HEALTH_FLAG";

	public void setHealth(String flag) {
		editor.putString(health_flag, flag);
		editor.commit();
	}

	public String getHealth() {
		// Unlike the other string getters, the default here is "0", not "".
		return settings.getString(health_flag, "0");
	}

	/**
	 * 设置是否有新的好友请求
	 */
	public void setIsHaveNewFriend(boolean isHaveNewFriend) {
		editor.putBoolean(IS_HAVE_NEW_FRIEND, isHaveNewFriend);
		editor.commit();
	}

	/**
	 * 获取是否有新的好友请求
	 */
	public boolean getIsHaveNewFriend() {
		return settings.getBoolean(IS_HAVE_NEW_FRIEND, false);
	}

}
