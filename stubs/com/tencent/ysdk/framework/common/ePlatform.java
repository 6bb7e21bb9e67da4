// Stand-in for YSDK, a sign-in and billing service.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
	Guest
}
