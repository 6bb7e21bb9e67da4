/*
 * Routes CK user login requests to the shared TencentSDK guest login.
 */
package com.ck.sdk;

import android.app.Activity;

public class TencentUser extends CKUserAdapter {
	
	public TencentUser(Activity context){}

	@Override
	public void login() {
		TencentSDK.getInstance().login();
	}

}
