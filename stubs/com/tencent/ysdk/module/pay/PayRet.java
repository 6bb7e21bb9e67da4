// Stand-in for YSDK, a sign-in and billing service.
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int payState;
	public int flag;
}
