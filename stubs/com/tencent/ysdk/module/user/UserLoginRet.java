// Stand-in for YSDK, a sign-in and billing service.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	public int flag;
	public String open_id;
	public String pf;
	public String pf_key;
	public String payToken;

	public String getPayToken() {
		return payToken;
	}
}
