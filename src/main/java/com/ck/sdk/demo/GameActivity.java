/*
 * Builds a bare vertical UI in code and starts CKSDK, passing itself as both the Activity and the
 * listener. It then creates the Tencent login and pay plug-ins and wires one button each to login,
 * a fixed purchase and logout. Every listener callback appends a line to the TextView, and tests
 * read that text back as the visible result. Each lifecycle override calls super first, then
 * forwards to CKSDK so that the plug-in's adapter sees the same event.
 */
package com.ck.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ck.sdk.CKSDK;
import com.ck.sdk.ICKSDKListener;
import com.ck.sdk.InitResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.TencentPay;
import com.ck.sdk.TencentSDK;
import com.ck.sdk.TencentUser;

/**
 * An example game: it starts CKSDK with the Tencent plug-ins and shows what they answer.
 */
public class GameActivity extends Activity implements ICKSDKListener {
	/**
	 * Public so that tests can click the buttons and read result directly.
	 */
	public Button login;
	public Button pay;
	public Button logout;
	public TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		login = addButton(layout, "Login");
		pay = addButton(layout, "Pay");
		logout = addButton(layout, "Logout");
		// result must exist before init below, because tests expect init's callback to append
		// "Init" during this onCreate.
		result = new TextView(this);
		layout.addView(result);
		setContentView(layout);

		// Runs before the plug-ins are built, as CKSDK requires.
		CKSDK.getInstance().init(this, this);
		TencentUser user = new TencentUser(this);
		TencentPay tencentPay = new TencentPay(this);
		login.setOnClickListener(v -> user.login());
		// Each click sends a fresh PayParams with only product, price and quantity set; the order
		// ID is left for the plug-in.
		pay.setOnClickListener(v -> {
			PayParams params = new PayParams();
			params.setProductId("yuanbao_60");
			params.setProductName("60元宝");
			// In the hundredth units noted on PayParams.price, 600 is 6.00.
			params.setPrice(600);
			params.setBuyNum(1);
			tencentPay.pay(params);
		});
		// Goes straight to the TencentSDK singleton rather than through CKSDK.
		logout.setOnClickListener(v -> TencentSDK.getInstance().logout());
	}

	private Button addButton(LinearLayout layout, String text) {
		Button button = new Button(this);
		button.setText(text);
		layout.addView(button);
		return button;
	}

	private void show(String line) {
		result.append(line + "\n");
	}

	@Override
	public void onInitResult(InitResult initResult) {
		show("Init");
	}

	@Override
	public void onPaySuccess(PayParams params) {
		// Prints null if no order ID was set on the returned params.
		show("Pay success: " + params.getOrderID());
	}

	@Override
	public void onPayFail(String msg) {
		show("Pay failed: " + msg);
	}

	@Override
	public void onLogout() {
		show("Logout");
	}

	@Override
	protected void onResume() {
		// Android requires super in lifecycle methods and throws SuperNotCalledException
		// otherwise; calling it first lets the framework finish before the plug-in reacts.
		super.onResume();
		CKSDK.getInstance().onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CKSDK.getInstance().onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CKSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CKSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CKSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CKSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CKSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
