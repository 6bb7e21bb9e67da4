// Stand-in for YSDK, a sign-in and billing service.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
