/*
 * A process-wide singleton that sits between the game and a channel plug-in. init must run first:
 * it keeps the Activity and the listener, and it loads key-value settings from a properties file
 * in assets. Plug-ins report results through onInitResult, onLogout and the two pay methods, which
 * pass them straight to the game's listener. The Activity's lifecycle calls go to whichever
 * ActivityCallbackAdapter was set last, which is a do-nothing one by default.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ck.sdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * The game starts it once from its Activity, before the channel plug-ins are created.
 */
public class CKSDK {
	private static final String TAG = CKSDK.class.getSimpleName();
	private static final String SDK_PARAMS_FILE = "ck_sdk_params.properties";
	private static CKSDK instance = null;

	private Activity context;
	private SDKParams sdkParams;
	private ICKSDKListener listener;
	/**
	 * The default is a no-op, so lifecycle forwarding works even before any plug-in registers.
	 */
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

	private CKSDK(){
	}
	public static CKSDK getInstance(){
		if(instance == null){
			instance = new CKSDK();
		}
		return instance;
	}

	/**
	 * If the file is missing or unreadable, this fails fast with IllegalStateException, but
	 * context and listener are already stored by then.
	 */
	public void init(Activity context, ICKSDKListener listener) {
		this.context = context;
		this.listener = listener;
		try (InputStream in = context.getAssets().open(SDK_PARAMS_FILE)) {
			sdkParams = new SDKParams(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read assets/" + SDK_PARAMS_FILE, e);
		}
		LogUtil.iT(TAG, "init");
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	/**
	 * This replaces the adapter rather than adding one, so only one adapter ever receives
	 * lifecycle calls. Passing null makes every later forwarded call throw.
	 */
	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	/**
	 * The listener is set only in init, so these relays throw NullPointerException if called
	 * before it.
	 */
	public void onInitResult(InitResult result) {
		listener.onInitResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onPaySuccess(PayParams params) {
		listener.onPaySuccess(params);
	}

	public void onPayFail(String msg) {
		listener.onPayFail(msg);
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onNewIntent(Intent newIntent) {
		activityCallback.onNewIntent(newIntent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}
}
