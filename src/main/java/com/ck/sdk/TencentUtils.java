/*
 * Static helpers over one private SharedPreferences file named "tencent_sharedpreferences". Every
 * call opens the file afresh from the given context, so no state is kept except the last editor.
 */
package com.ck.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TencentUtils {
	private static final String TENCENT_PREFERENCES_NAME = "tencent_sharedpreferences";
	/**
	 * Replaced on each setString call; the other writers use their own editor.
	 */
	private static SharedPreferences.Editor mEditor;

	public static void setString(Context context, String key, String value) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(TENCENT_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		mEditor = mSharedPreferences.edit();
		mEditor.putString(key, value);
		// commit writes synchronously, and its boolean result is discarded here.
		mEditor.commit();
	}

	public static String getString(Context context, String key, String defValue) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(TENCENT_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		return mSharedPreferences.getString(key, defValue);
	}

	/**
	 * 遍历:获取SharedPreferences的全部值放在list集合中
	 */
	public static List<String> getSharedValues(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(TENCENT_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		Map<String, ?> map = mSharedPreferences.getAll();
		List<String> list = new ArrayList<String>();
		for (String key : map.keySet()) {
			// The cast throws ClassCastException if a non-string value has been stored under any
			// key.
			list.add((String) map.get(key));
		}
		return list;
	}

	/**
	 * 遍历:获取SharedPreferences的全部值的key放在list集合中
	 */
	public static List<String> getSharedKeys(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(TENCENT_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		Map<String, ?> map = mSharedPreferences.getAll();
		List<String> list = new ArrayList<String>();
		for (String key : map.keySet()) {
			list.add(key);
		}
		return list;
	}

	/**
	 * 删除方法
	 *
	 * @param key
	 *            （传入存储数据的key）
	 */
	public static boolean remove(Context context, String key) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(TENCENT_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		// Returns commit's result, so a failed write gives false.
		return mSharedPreferences.edit().remove(key).commit();
	}

	/**
	 * 遍历:获取SharedPreferences的全部值和键组装成Map
	 */
	public static Map<String, ?> getSharedMap(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(TENCENT_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		// Returns getAll's map directly, holding every key and value in the file.
		return mSharedPreferences.getAll();
	}
}
