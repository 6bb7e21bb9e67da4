/*
 * Looks up a drawable resource ID by name in the app's package, using CKSDK's Activity. It needs
 * init first and gives 0 when no drawable has that name.
 */
package com.ck.sdk.utils;

import android.app.Activity;

import com.ck.sdk.CKSDK;

public class UniR {
	public static int getDrawableId(String name) {
		Activity context = CKSDK.getInstance().getContext();
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
