/*
 * Runs the demo as one Robolectric test that prints instead of asserting. Sending ShadowLog to
 * stdout interleaves the SDK and YSDK log lines with the --- markers. After the 3 s guest login it
 * presses the buttons in sequence, cycles pause and resume, and prints the screen.
 */
package com.ck.sdk.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Plays the example game under Robolectric, its host here: mvn -q test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = controller.get();
		System.out.println("--- waiting 3 s for the guest login");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The second pay follows a logout, so it takes the logged-out path before login restores
		// the session for the last pay.
		for (Button button : new Button[] { game.pay, game.logout, game.pay, game.logout, game.login, game.pay }) {
			System.out.println("--- press " + button.getText());
			button.performClick();
		}
		System.out.println("--- pause and resume");
		controller.pause().resume();
		System.out.println("--- screen:\n" + game.result.getText());
	}
}
