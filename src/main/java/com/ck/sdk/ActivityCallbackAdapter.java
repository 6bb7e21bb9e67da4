/*
 * Lifecycle hooks that do nothing by default. CKSDK forwards Activity events here, and a plug-in
 * overrides only the ones it needs, then registers itself through setActivityCallback.
 */
package com.ck.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
	public void onResume() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent newIntent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
