/*
 * Abstract login entry point that a channel plug-in implements.
 */
package com.ck.sdk;

public abstract class CKUserAdapter {
	public abstract void login();
}
