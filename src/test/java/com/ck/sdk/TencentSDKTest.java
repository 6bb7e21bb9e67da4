/*
 * Robolectric tests that drive GameActivity end to end against YSDKApi. Each test starts logged
 * out and builds a fresh Activity. It then presses buttons or advances the main looper's clock. It
 * checks three things: the login state read back from YSDKApi, the lines YSDKApi logged under its
 * tag, and the text the game shows.
 */
package com.ck.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ck.sdk.demo.GameActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TencentSDKTest {
	private ActivityController<GameActivity> controller;
	private GameActivity game;

	@Before
	public void setUp() {
		// Starts every test logged out, whatever state an earlier test left behind.
		YSDKApi.logout();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
	}

	private static boolean loggedIn() {
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		// Flag 0 means a login record exists; YSDKApi reports 1001 when nobody is logged in.
		return ret.flag == 0;
	}

	private static void idle(int seconds) {
		// Runs the main-looper tasks that fall due within this much simulated time, so delayed
		// posts fire without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String ysdkLog() {
		// Joins, in order and one per line, every message logged under the YSDKApi tag.
		return ShadowLog.getLogsForTag("YSDKApi").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
	}

	private String screen() {
		return game.result.getText().toString();
	}

	@Test
	public void initTellsTheGameThenLogsTheGuestInAfterThreeSeconds() {
		// setup() has already run onCreate, so init's callback has already appended its line.
		assertEquals("Init\n", screen());
		// Nobody is logged in at 2 s and someone is at 3 s, which places the delayed guest login
		// in between.
		idle(2);
		assertFalse(loggedIn());
		idle(1);
		assertTrue(loggedIn());
	}

	@Test
	public void loginLogsTheGuestIn() {
		// Clicking logs in at once, with no looper idle needed.
		game.login.performClick();
		assertTrue(loggedIn());
	}

	@Test
	public void payBuysThroughYSDKAndShowsItsAnswer() {
		// Waits out the delayed guest login so that pay reaches YSDK.
		idle(3);
		game.pay.performClick();
		String orderId = TencentSDK.getInstance().mParam.getOrderID();
		// GameActivity sets price 600 and quantity 1, and YSDK is expected to see price 60, zone 1
		// and the order ID as ysdkExt. The trailing space stops a longer ID from matching.
		assertTrue(ysdkLog().contains("price=60 num=1 zone=1 ysdkExt=" + orderId + " "));
		// buyGoods always answers payState 1, which is expected to reach the game as a failure
		// ending in _1.
		assertEquals("Init\nPay failed: 支付失败_1\n", screen());
	}

	@Test
	public void payWhileLoggedOutLogsInAndTellsTheGameItFailed() {
		// Paying before the guest login fires starts a login instead of a purchase. buyGoods is
		// never logged, and the failure carries the not-logged-in flag 1001.
		game.pay.performClick();
		assertTrue(loggedIn());
		assertFalse(ysdkLog().contains("buyGoods"));
		assertEquals("Init\nPay failed: 支付失败error=1001\n", screen());
	}

	@Test
	public void payListenerHandsEachAnswerToTheGame() {
		idle(3);
		game.pay.performClick();
		String orderId = TencentSDK.getInstance().mParam.getOrderID();
		// Calls the plug-in's listener directly to feed it answers that buyGoods never gives.
		PayListener listener = TencentSDK.getInstance().payListener;
		PayRet ret = new PayRet();
		// A new PayRet has ret 0 and payState 0, which should count as success and show the order
		// ID.
		listener.OnPayNotify(ret);
		assertTrue(screen().endsWith("Pay success: " + orderId + "\n"));

		// Stores the order under its ID so the test can check that a failure removes it.
		TencentUtils.setString(game, orderId, "order");
		ret.payState = -1;
		listener.OnPayNotify(ret);
		assertTrue(screen().endsWith("Pay failed: 支付失败_-1\n"));
		assertNull(TencentUtils.getString(game, orderId, null));

		// payState 3 is expected to add no line: the screen still ends with the -1 failure.
		ret.payState = 3;
		listener.OnPayNotify(ret);
		assertTrue(screen().endsWith("Pay failed: 支付失败_-1\n"));

		TencentUtils.setString(game, orderId, "order");
		// ret -1 with flag 4001 should report the flag rather than payState, and again drop the
		// stored order.
		ret.ret = -1;
		ret.flag = 4001;
		listener.OnPayNotify(ret);
		assertTrue(screen().endsWith("Pay failed: 支付失败error=4001\n"));
		assertNull(TencentUtils.getString(game, orderId, null));
	}

	@Test
	public void logoutLogsOutAndTellsTheGame() {
		// Logs in first so that logout has a session to end.
		idle(3);
		game.logout.performClick();
		assertFalse(loggedIn());
		assertEquals("Init\nLogout\n", screen());
	}

	@Test
	public void lifecycleReachesYSDK() {
		// Drops the logs from setup so that only the calls below are compared.
		ShadowLog.clear();
		controller.pause().stop().restart().resume().newIntent(new Intent());
		// Request code 7 and result code 0 should both appear in the forwarded onActivityResult
		// log line.
		game.startActivityForResult(new Intent(), 7);
		shadowOf(game).receiveResult(new Intent(), 0, null);
		controller.pause().stop().destroy();
		// The expected lines match the Activity calls one for one; newIntent surfaces as
		// handleIntent. This shows that each hook passes through CKSDK and the plug-in's adapter
		// to YSDKApi.
		assertEquals("onPause\nonStop\nonRestart\nonResume\nhandleIntent Intent {  }\nonActivityResult 7 0\n"
				+ "onPause\nonStop\nonDestroy", ysdkLog());
	}

	@Test
	public void localStoreKeepsAndRemovesValues() {
		// Exercises the local key-value store that the pay test keys orders in: set, read, list
		// keys, values and map, remove, then read with a default.
		TencentUtils.setString(game, "1001", "a");
		assertEquals("a", TencentUtils.getString(game, "1001", null));
		assertEquals(List.of("1001"), TencentUtils.getSharedKeys(game));
		assertEquals(List.of("a"), TencentUtils.getSharedValues(game));
		assertEquals(Map.of("1001", "a"), TencentUtils.getSharedMap(game));
		assertTrue(TencentUtils.remove(game, "1001"));
		assertEquals("none", TencentUtils.getString(game, "1001", "none"));
	}
}
