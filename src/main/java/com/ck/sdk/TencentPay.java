/*
 * Forwards CK payment calls to the TencentSDK singleton, which the constructor initializes with
 * the activity and CK parameters.
 */
package com.ck.sdk;

import android.app.Activity;

public class TencentPay implements IPay{

	public TencentPay(Activity context){
		TencentSDK.getInstance().initSDK(context, CKSDK.getInstance().getSDKParams());

	}


	@Override
	public void pay(PayParams data) {
		TencentSDK.getInstance().pay(data);
	}
	



	
}
