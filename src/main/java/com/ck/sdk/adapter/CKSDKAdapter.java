/*
 * A base class for a channel plug-in. Subclasses implement login and pay, then call the inherited
 * pay callbacks to reach the game through CKSDK.
 */
package com.ck.sdk.adapter;

import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;

public abstract class CKSDKAdapter {
	public abstract void login();

	public abstract void pay(PayParams data);

	public void onPaySuccess(PayParams params) {
		CKSDK.getInstance().onPaySuccess(params);
	}

	public void onPayFail(String msg) {
		CKSDK.getInstance().onPayFail(msg);
	}
}
