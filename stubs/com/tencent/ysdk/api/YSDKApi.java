// Stand-in for YSDK, a sign-in and billing service.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.UUID;

/**
 * Keeps a fake session in static fields: login invents ids and reports them at once, logout clears
 * them.
 */
public class YSDKApi {
	private static final String TAG = "YSDKApi";
	private static final int FLAG_NOT_LOGGED_IN = 1001;
	private static UserListener userListener;
	private static String openId;
	private static String payToken;

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void handleIntent(Intent intent) {
		Log.i(TAG, "handleIntent " + intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void setBuglyListener(BuglyListener listener) {
		Log.i(TAG, "setBuglyListener");
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void login(ePlatform platform) {
		// Unlike YSDK, which signs users in through Tencent's service, this stub makes the open id
		// from the platform and a random UUID.
		openId = platform + "-" + UUID.randomUUID();
		payToken = UUID.randomUUID().toString();
		Log.i(TAG, "login " + openId);
		UserLoginRet ret = new UserLoginRet();
		getLoginRecord(ret);
		userListener.OnLoginNotify(ret);
	}

	public static void logout() {
		Log.i(TAG, "logout " + openId);
		openId = null;
		payToken = null;
	}

	public static void getLoginRecord(UserLoginRet ret) {
		ret.flag = openId == null ? FLAG_NOT_LOGGED_IN : 0;
		ret.open_id = openId;
		ret.payToken = payToken;
	}

	public static void buyGoods(boolean isCanChange, String zoneId, PayItem item, String appKey, byte[] appResData,
			String midasExt, String ysdkExt, PayListener listener) {
		Log.i(TAG, "buyGoods id=" + item.id + " name=" + item.name + " price=" + item.price + " num=" + item.num
				+ " zone=" + zoneId + " ysdkExt=" + ysdkExt + " appResData=" + appResData.length + " bytes");
		PayRet ret = new PayRet();
		// Answers at once, with no payment screen and no charge.
		ret.ret = 0;
		ret.payState = 1;// not paid
		listener.OnPayNotify(ret);
	}
}
