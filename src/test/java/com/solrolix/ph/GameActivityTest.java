/*
 * Tests GameActivity's start-up and its SDK callbacks. The title screen shows once the main looper
 * runs three seconds after SDK init answers, even when init fails. A pay result with status 1
 * reaches the game as nPaidOk, and one with status 2 does not. runMainLooper advances the main
 * looper's clock by the given number of seconds.
 */
package com.solrolix.ph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKError;

import com.renlania.sanguo.uc.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GameActivityTest extends GameTestCase {
	private static void assertTitleShown(GameActivity activity) {
		// Once the title is shown, coins and items both read 0 and their buttons have backgrounds.
		assertEquals("0", ((TextView) activity.findViewById(R.id.tv_coins)).getText().toString());
		assertEquals("0", ((TextView) activity.findViewById(R.id.tv_items)).getText().toString());
		assertNotNull(activity.findViewById(R.id.btn_coins).getBackground());
		assertNotNull(activity.findViewById(R.id.btn_items).getBackground());
	}

	private static void assertErrorShown(String message) {
		assertEquals(message, shadowOf(dialog()).getMessage().toString());
		assertEquals("错误", shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void startShowsTheTitleThreeSecondsAfterTheSdkIsReady() {
		GameActivity activity = startGame();
		// Right after start the title isn't laid out; it needs three seconds of main-looper time.
		assertNull(activity.findViewById(R.id.btn_coins));
		runMainLooper(3);
		assertTitleShown(activity);
	}

	@Test
	public void aFailedSdkInitStillShowsTheTitle() {
		// A failed init with status -2 still brings the title, and its message appears in the
		// error dialog.
		UCGameSdk.defaultSdk().setInitAnswer(true, -2, "network error");
		GameActivity activity = startGame();
		runMainLooper(3);
		assertTitleShown(activity);
		assertErrorShown("network error");
	}

	@Test
	public void theLoadingTextStepsUntilTheTitleReplacesIt() throws InterruptedException {
		GameActivity activity = startGame();
		TextView text = (TextView) activity.findViewById(R.id.loadingText);
		Set<String> seen = new HashSet<String>();
		// Real 100 ms sleeps drive the loading text, so up to 40 rounds (about 4 s) are allowed to
		// see three different texts starting with loading.
		for (int i = 0; i < 40 && seen.size() < 3; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(text.getText().toString().startsWith("loading"));
			seen.add(text.getText().toString());
		}
		assertEquals(3, seen.size());
		runMainLooper(3);
		// Once the title appears, the loading text view is gone.
		assertNull(activity.findViewById(R.id.loadingText));
		assertTitleShown(activity);
	}

	@Test
	public void aPaidOrderFromTheSdkReachesTheGame() {
		startGame();
		// ATTACH_INFO in the response data carries the value passed to nPaidOk, and the status-2
		// response adds no call.
		UCGameSdk.defaultSdk().reportPay(new Response(101, 2, "{\"ATTACH_INFO\":\"8\"}"));
		UCGameSdk.defaultSdk().reportPay(new Response(101, 1, "{\"ATTACH_INFO\":\"7\"}"));
		assertEquals("[nPaidOk(7)]", gameCalls().toString());
	}

	@Test
	public void aClosedPayPageBringsTheTitle() {
		// While init doesn't answer, the title doesn't appear on its own; a pay response of type
		// 100 brings it.
		UCGameSdk.defaultSdk().setInitAnswer(false, 0, null);
		GameActivity activity = startGame();
		runMainLooper(3);
		assertNull(activity.findViewById(R.id.btn_coins));
		UCGameSdk.defaultSdk().reportPay(new Response(100, 0, null));
		runMainLooper(3);
		assertTitleShown(activity);
	}

	@Test
	public void aPayErrorPaysNothingAndBringsTheTitleWhileInitHasNotAnswered() {
		UCGameSdk.defaultSdk().setInitAnswer(false, 0, null);
		GameActivity activity = startGame();
		// A pay error with a null message shows the default text "SDK occur error!" and brings the
		// title even before init answers.
		UCGameSdk.defaultSdk().reportPayError(new SDKError(null));
		runMainLooper(3);
		assertTitleShown(activity);
		assertFalse(gameCalls().toString().contains("nPaidOk"));
		assertErrorShown("SDK occur error!");
	}

	@Test
	public void gainedFocusHidesTheSystemBarsAndReachesTheGame() {
		GameActivity activity = startGame();
		// Gaining focus sets the immersive-sticky and hide-navigation flags and passes 1 to the
		// game.
		activity.onWindowFocusChanged(true);
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		assertEquals("[nOnWindowFocusChanged(1)]", gameCalls().toString());
	}
}
