/*
 * Callbacks the game implements; CKSDK relays plug-in results to them unchanged.
 */
package com.ck.sdk;

public interface ICKSDKListener {
	void onInitResult(InitResult result);

	void onPaySuccess(PayParams params);

	void onPayFail(String msg);

	void onLogout();
}
