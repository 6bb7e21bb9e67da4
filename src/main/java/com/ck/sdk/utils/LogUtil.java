/*
 * Thin wrappers over android.util.Log.i. Both i and the two iT forms log at info level the same
 * way; the boolean form logs "true" or "false".
 */
package com.ck.sdk.utils;

import android.util.Log;

public class LogUtil {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void iT(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void iT(String tag, boolean msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
