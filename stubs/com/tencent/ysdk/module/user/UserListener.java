// Stand-in for YSDK, a sign-in and billing service.
package com.tencent.ysdk.module.user;

public interface UserListener {
	void OnLoginNotify(UserLoginRet ret);

	void OnWakeupNotify(WakeupRet wakeupRet);

	void OnRelationNotify(UserRelationRet relationRet);
}
