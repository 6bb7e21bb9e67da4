/*
 * Single payment entry point; the order to buy arrives as PayParams.
 */
package com.ck.sdk;

public interface IPay {
	void pay(PayParams data);
}
