/*
 * Stores the signed-in teacher's profile and some app settings in the private "config" preferences
 * file, and offers typed get and save helpers on it. saveLoginInfo and clearLoginInfo write a
 * fixed set of keys, which the getters read back with a default for each key. All access goes
 * through one SharedPreferences handle cached on first use. String lists are stored as Base64 text
 * of a Java-serialized list.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * 用户信息获取
 */

public class UserPreferences {

	/** 用户userId */
	public static final String KEY_USER_ID = "userId";
	/** 昵称 */
	public static final String KEY_NICK_NAME = "nickName";
	/** 用户姓名 */
	public static final String KEY_USER_NAME = "userName";

	public static final String KEY_PHONE = "phone";

	/** 头像URL */
	public static final String KEY_HEAD_URL = "headUrl";

	/**
	 * The key text ends with a space, and stored values are found only under this exact string.
	 */
	public static final String KEY_DIVIDED = "divided ";
	/** 幼儿园ID */
	public static final String KEY_KINDERGARTEN_ID = "kindergardenId";
	/** 所在的幼儿园名称 */
	public static final String KEY_KINDERGARTEN_NAME = "kindergardenName";
	/** 身份 */
	public static final String KEY_IDENTIFY_TYPE = "user_identify_type";
	/** 经度 */
	public static final String KEY_LONGITUDE = "longitude";
	/** 纬度 */
	public static final String KEY_LATITUDE = "latitude";
	/** 市区 */
	public static final String KEY_CITY = "city";

	/**
	 * Settings keys: of these, only the auto-login flag is written here, and only the account and
	 * password are read back here.
	 */
	public static final String KEY_AUTO_LOGIN = "auto_login";
	public static final String KEY_RECORD_ACCOUNT = "record_account";
	public static final String KEY_RECORD_PW = "record_pw";
	public static final String KEY_AUTO_DOWNLOAD_IN_WIFI = "auto_download_inwifi";

	public static final String KEY_LOGIN_TOKEN = "login_token";


	public static final String KEY_ENVIRONMENT = "ENVIRONMENT";

	/**
	 * 用户登录信息保存
	 * @param userInfo
	 */
	public static void saveLoginInfo(LoginResultInfo userInfo){
		// A null result writes nothing, so any earlier profile stays in place.
		if (userInfo != null) {
			//保存用户数据
			savePrefString(App.getInstance(), KEY_USER_ID, userInfo.getTeacherId());
			savePrefString(App.getInstance(), KEY_NICK_NAME, userInfo.getTeacherNickName());
			savePrefString(App.getInstance(), KEY_USER_NAME, userInfo.getTeacherName());
			// Stored as an int; isDivided treats only the value 1 as true.
			savePrefInt(App.getInstance(), KEY_DIVIDED, userInfo.getDivided());
			savePrefString(App.getAppContext(),KEY_HEAD_URL, userInfo.getHeadUrl());
			savePrefString(App.getAppContext(),KEY_KINDERGARTEN_ID,userInfo.getKindergartenId());
			savePrefString(App.getAppContext(),KEY_KINDERGARTEN_NAME,userInfo.getKindergartenName());
			savePrefString(App.getAppContext(),KEY_PHONE,userInfo.getPhone());
			// The teacher type is saved under the identify key that getIdentifyType reads.
			savePrefInt(App.getAppContext(),KEY_IDENTIFY_TYPE,userInfo.getTeacherType());
		}
	}

	/**
	 * Resets the profile fields and turns off auto-login, but keeps the identify type, the
	 * remembered account and password, and the environment.
	 */
	public static void clearLoginInfo(){
		savePrefString(App.getInstance(),KEY_USER_ID, "");
		savePrefString(App.getInstance(), KEY_NICK_NAME, "");
		savePrefString(App.getInstance(), KEY_USER_NAME, "");
		savePrefInt(App.getInstance(), KEY_DIVIDED, 0);
		savePrefString(App.getAppContext(),KEY_HEAD_URL, "");
		savePrefString(App.getAppContext(),KEY_KINDERGARTEN_ID, "");
		savePrefString(App.getAppContext(),KEY_KINDERGARTEN_NAME, "");
		savePrefString(App.getAppContext(),KEY_PHONE, "");
		savePrefBoolean(App.getInstance(), KEY_AUTO_LOGIN, false);
	}

	public static int getIdentifyType(){
		// Returns 2300 when no type has been saved.
		return getPrefInt(App.getInstance(),KEY_IDENTIFY_TYPE, 2300);
	}

	public static String getUserId(){
		return getPrefString(App.getInstance(), KEY_USER_ID, "");
	}

	public static String getKindergartenId(){
		return getPrefString(App.getInstance(),KEY_KINDERGARTEN_ID,"");
	}

	public static String getKindergartenName(){
		return getPrefString(App.getInstance(),KEY_KINDERGARTEN_NAME,"");
	}

	public static String getNickName(){
		// Unlike most getters here, name and nickname default to fixed placeholder text when
		// nothing is saved.
		return getPrefString(App.getInstance(), KEY_NICK_NAME, "默认昵称");
	}

	public static String getUserName(){
		return getPrefString(App.getInstance(), KEY_USER_NAME, "默认名");
	}

	public static String getPhone(){
		return getPrefString(App.getInstance(), KEY_PHONE, "");
	}

	public static String getHeadUrl(){
		return getPrefString(App.getInstance(), KEY_HEAD_URL, "");
	}

	public static boolean isDivided(){
		return getPrefInt(App.getInstance(), KEY_DIVIDED, 0) == 1;
	}

	public static String getRecordAccount(){
		return getPrefString(App.getInstance(), KEY_RECORD_ACCOUNT, "");
	}

	public static String getRecordPw(){
		return getPrefString(App.getInstance(), KEY_RECORD_PW, "");
	}

	public static boolean alwaysTrue(){
		return true;
	}

	/**
	 * Returns 0 when no environment has been saved.
	 */
	public static int getEnvironment(){
		return getPrefInt(App.getInstance(), KEY_ENVIRONMENT, 0);
	}

	/**
	 * 读取经度，结果不使用
	 */
	public static void resetLongitude(){
		getPrefString(App.getAppContext(), KEY_LONGITUDE, "0");
	}

	/**
	 * 读取纬度，结果不使用
	 */
	public static void resetLatitude(){
		getPrefString(App.getAppContext(), KEY_LATITUDE, "0");
	}

	/**
	 * Reads the city and throws the value away; nothing is stored or reset.
	 */
	public static void resetCity(){
		getPrefString(App.getAppContext(), KEY_CITY, "未知");
	}

	// -- 封装的简单的操作SharedPreferences的方法 --
	// sp名称
	private static final String PREFS_NAME = "config";
	/**
	 * Cached handle shared by every helper below, whatever context each one passes.
	 */
	private static SharedPreferences preferences;

	/**
	 * The first non-null context creates the handle, and later contexts are ignored; while nothing
	 * is cached, a null context gives null.
	 */
	private static SharedPreferences getPreferences(Context context) {
		// 缓存对象, 避免重复获取
		if (preferences == null && context != null)
			preferences = context
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return preferences;
	}

	/**
	 * commit writes synchronously, and its success flag is not checked.
	 */
	public static void savePrefString(Context ctx, String key, String val) {
		getPreferences(ctx).edit().putString(key, val).commit();
	}

	public static String getPrefString(Context ctx, String key, String defVal) {
		return getPreferences(ctx).getString(key, defVal);
	}

	public static void savePrefInt(Context ctx, String key, int val) {
		getPreferences(ctx).edit().putInt(key, val).commit();
	}

	public static int getPrefInt(Context ctx, String key, int defVal) {
		return getPreferences(ctx).getInt(key, defVal);
	}

	public static void savePrefLong(Context ctx, String key, long val) {
		getPreferences(ctx).edit().putLong(key, val).commit();
	}

	public static long getPrefLong(Context ctx, String key, long defVal) {
		return getPreferences(ctx).getLong(key, defVal);
	}

	public static void savePrefFloat(Context ctx, String key, float val) {
		getPreferences(ctx).edit().putFloat(key, val).commit();
	}

	public static float getPrefFloat(Context ctx, String key, float defVal) {
		return getPreferences(ctx).getFloat(key, defVal);
	}

	public static void savePrefBoolean(Context ctx, String key, boolean val) {
		getPreferences(ctx).edit().putBoolean(key, val).commit();
	}

	public static boolean getPrefBoolean(Context ctx, String key, boolean defVal) {
		return getPreferences(ctx).getBoolean(key, defVal);
	}

	/**
	 * 保存List
	 * @param context
	 * */
	public static void saveStringList(Context context, List<String> list, String key){
		try {
			// If serialization fails, the error is logged and nothing is saved.
			getPreferences(context).edit().putString(key, serializeList(list)).commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static List<String> getStringList(Context context,String key,List<String> defaultValue){
		// A key never saved, or any read or decode failure, gives defaultValue.
		String listStr = getPreferences(context).getString(key, "");
		//反序列化
		try {
			// A key that was never saved gives an empty string, which decodes to no bytes, so
			// reading the stream header throws an IOException and the default is returned.
			return deserializeList(listStr);
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 序列化一个list
	 * @param datas
	 * @return
	 * @throws IOException
	 */
	public static String serializeList(List<String> datas) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The list is Java-serialized, so its implementation class must be Serializable or
		// writeObject throws an IOException; the bytes are then Base64-encoded with DEFAULT flags,
		// which add line breaks that decoding accepts.
		ObjectOutputStream out = new ObjectOutputStream(bos);
		out.writeObject(datas);
		String listStr = new String(Base64.encode(bos.toByteArray(),
				Base64.DEFAULT));
		out.close();
		return listStr;
	}

	/**
	 * 反序列化一个List
	 * @param str
	 * @return
	 * @throws StreamCorruptedException
	 * @throws IOException
	 * @throws ClassNotFoundException
     */
	@SuppressWarnings("unchecked")
	public static List<String> deserializeList(String str)
			throws StreamCorruptedException, IOException,
			ClassNotFoundException {
		// Reverses serializeList: it Base64-decodes the text, reads one object and casts it to a
		// string list without checking.
		byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		ObjectInputStream in = new ObjectInputStream(bis);
		List<String> list = (List<String>) in.readObject();
		in.close();
		return list;
	}

}
